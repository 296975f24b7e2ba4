/*
 * Lists liked quotes through QuotesListPresenter in favourites mode, which answers through the
 * QuotesListView callbacks showQuotes and onQuoteChanged. refresh turns on the swipe spinner and
 * asks for favourites; showQuotes gives the list to the adapter, turns the spinner off and shows
 * an empty message when nothing is liked. Row taps and shares go to the presenter, copy goes to
 * the clipboard, and edit opens the text editor with the quote's text.
 */
package com.evdenia.sections.quotes.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ClipboardHelper;
import com.google.android.ads.HtmlUtils;
import com.google.android.ads.Router;
import com.google.android.ads.TextPayload;
import com.google.android.ads.QuotesListView;
import com.google.android.ads.QuotesListPresenter;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

/**
 * Liked quotes of every section (127), with the quote list's actions. Reloads when a quote screen
 * it opened reports a changed like.
 */
public class FavQuotesListFragment extends BaseFragment implements QuotesListView {

    private SuperRecyclerView recyclerView;
    private BaseActivity activity;
    private QuotesListPresenter presenter;
    private QuotesListAdapter adapter;
    /**
     * Stays empty when there are no arguments, so the title is then just the liked_ prefix.
     */
    private String screenTitle = "";

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new FavQuotesListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_quotes_list, container, false);
        activity = (BaseActivity) getActivity();
        recyclerView = rootView.findViewById(R.id.RecyclerView_quotes);
        if (getArguments() != null) {
            screenTitle = getArguments().getString("BUNDLE_KEY_SCREEN_TITLE", "");
        }
        // true puts the presenter in favourites mode, the mode that loadFavorites and the share
        // action use here.
        presenter = new QuotesListPresenter(activity, this, true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(activity));
        // No native ads are mixed in, and the last argument keeps each row's liked mark visible.
        adapter = new QuotesListAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM, true);
        adapter.setQuoteClickListener(new QuotesListAdapter.QuoteClickListener() {
            @Override
            public void onQuoteClick(View view, Quote quote, int position) {
                // Each action disables its tapped view for a short while to swallow repeated taps.
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
                // The row position read at click time goes with the quote, so a later
                // onQuoteChanged can name that row.
                presenter.openQuote(quote, position);
            }

            @Override
            public void onShareClick(View view, Quote quote) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
                presenter.shareQuote(quote);
            }

            @Override
            public void onCopyClick(View view, Quote quote) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
                ClipboardHelper.copyText(activity, quote.getContent());
            }

            @Override
            public void onEditClick(View view, Quote quote, TextView tvQuoteContent) {
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(view, 5);
                // The payload is type 102 and carries plain text: the HTML content is converted
                // with HtmlUtils.fromHtml and turned into a String.
                TextPayload payload = new TextPayload();
                payload.setType(102);
                payload.setText(HtmlUtils.fromHtml(quote.getContent()).toString());
                // The editor's answer goes to the activity's shared resultLauncher and not to a
                // launcher owned by this fragment.
                Router.getInstance().openTextEditor(activity, getScreenTitle(), payload, activity.resultLauncher);
            }
        });
        recyclerView.setAdapter(adapter);
        // Pulling down the list runs the same reload as the first load.
        recyclerView.setRefreshListener(this::refresh);
        // Installed on the hosting activity. Only an OK result with the refresh flag reloads, e.g.
        // returning from QuotesDetailFragment after a like change; any other result is ignored.
        activity.setActivityResultListener(result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false)) {
                refresh();
            }
        });
        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView, activity);
        // First load; the spinner stays on until showQuotes answers.
        refresh();
        return rootView;
    }

    private void refresh() {
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.loadFavorites();
    }

    @Override
    public String getScreenTitle() {
        // The title is the liked_ string with the section title appended; with no arguments, only
        // the prefix remains.
        return getString(R.string.liked_) + screenTitle;
    }

    @Override
    public void showQuotes(List<Quote> quotes, boolean status) {
        activity.hideProgress();
        adapter.setItems(quotes);
        adapter.attachRecyclerView(recyclerView);
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // A null message is passed when rows exist, and the empty text is shown only when the
        // adapter holds no items.
        activity.showEmptyView(recyclerView, adapter.getItemCount() == 0 ? getString(R.string.fav_quote_list_content_not_found) : null);
    }

    @Override
    public void onQuoteChanged(boolean changed, int position) {
        // Only the reported row is rebound, which redraws its like icon without reloading the
        // list.
        adapter.notifyItemChanged(position);
    }
}
