/*
 * Shows the user's liked web URLs from every section in a pull-to-refresh list, and opens one when
 * it is tapped. onCreateView binds the list view, reads the title argument, builds a
 * WebUrlListPresenter in favourites mode, wires the adapter and starts a load. The presenter
 * answers through showWebUrls, which refills the adapter and stops the spinner. An activity-result
 * listener reloads the list when a returning screen asks for it. The presenter and adapter must
 * both exist before refresh is called.
 */
package com.evdenia.sections.weburl.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.ads.WebUrlListView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.WebUrlListPresenter;
import androidx.activity.result.ActivityResult;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.evdenia.base.ActivityCallbacks;
import com.evdenia.base.WrapContentLinearLayoutManager;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.services.ads.AdmobAdsModule;

import java.util.List;

public class FavWebUrlListFragment extends BaseFragment implements WebUrlListView {

    @BindView(R.id.RecyclerView_quotes)
    SuperRecyclerView recyclerView;

    /**
     * Host activity, cast from getActivity in onCreateView and used for progress, the empty view
     * and result callbacks; it is null until the view is created.
     */
    BaseActivity activity;

    private final String tag = "FavWebUrlListFragment";
    private WebUrlListPresenter presenter = null;
    private WebUrlListCursorAdapter adapter = null;
    /**
     * Title suffix from the arguments: empty when the key is absent, and still null when there are
     * no arguments at all.
     */
    private String screenTitle = null;


    public FavWebUrlListFragment() {
    }

    public static Fragment newInstance(Bundle args) {
        Fragment fragmentQuotes = new FavWebUrlListFragment();
        fragmentQuotes.setArguments(args);
        return fragmentQuotes;
    }

    /**
     * read fragmentArgs for updating fragmentUI and Logic
     */
    private void readArguments() {
        Bundle fragmentArgs = getArguments();
        // With no arguments, only a log line is written and the title stays null.
        if (fragmentArgs == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }

        // The empty-string default means a missing title key adds nothing to the screen title.
        screenTitle = fragmentArgs.getString("BUNDLE_KEY_SCREEN_TITLE", "");

    }

    private void setupAdapter() {
        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        // Passes liked as false and a medium native ad type to the base media adapter, the same
        // settings the section list uses.
        adapter = new WebUrlListCursorAdapter(activity, false, AdmobAdsModule.NativeAdType.MEDIUM);
        adapter.setListener(new WebUrlListCursorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, WebUrl webUrl) {
                // The tapped row view goes to the share manager's disableClickTemporarily with 5
                // before the open request is made.
                AppContainer.getInstance().getImageShareManager().disableClickTemporarily(itemView, 5);
                // Favourites come from many sections and this fragment holds none, so each item's
                // section is looked up in the local database by its section UUID.
                Section section = AppContainer.getInstance().getLocalDb().getSectionByUuid(webUrl.getSectionUuid());
                presenter.openWebUrl(section, webUrl);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    ////////////////Override///////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_list, container, false);
        // The cast assumes the host extends BaseActivity; any other host throws ClassCastException
        // here.
        activity = (BaseActivity) getActivity();

        //BUTTERKNIFE
        ButterKnife.bind(this, view);
        readArguments();

        //ADAPTER
        presenter = new WebUrlListPresenter(activity, this, true);
        // setupAdapter must follow presenter creation because its click listener calls
        // presenter.openWebUrl; refresh then shows the spinner and requests favourites.
        setupAdapter();
        refresh(false);
        AppContainer.getInstance().getAppFlowModule().applyBgImage(view,activity);
        activity.setActivityResultListener(new ActivityCallbacks.ActivityResultListener() {
                                               @Override
                                               public void onActivityResult(ActivityResult activityResult) {
                                                   // Only an OK result whose intent carries
                                                   // BUNDLE_KEY_REFRESH_FAV_PAGE set to true reloads
                                                   // the list; a cancelled result or a missing flag
                                                   // leaves it unchanged.
                                                   if(activityResult.getResultCode() == Activity.RESULT_OK) {
                                                       if (activityResult.getData() != null) {
                                                           boolean refresh = activityResult.getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false);
                                                           if (refresh) refresh(false);
                                                       }
                                                   }
                                               }

        });
        return view;

    }

    @Override
    public String getScreenTitle() {
        // Example: with screenTitle "Links", the title is the liked_ string followed directly by
        // "Links".
        return getString(R.string.liked_) + screenTitle;
    }

    /**
     *  shows the given web urls
     * @param webUrlList
     */
    @Override
    public void showWebUrls(List<WebUrl> webUrlList, boolean status) {
        // The progress indicator is hidden first, whatever the list holds.
        activity.hideProgress();

        //fill adapter
        // Cleared first, so a reload replaces the rows instead of adding them again.
        adapter.clearItems();
        // A null or empty list leaves the adapter empty after the clear.
        if (webUrlList != null && webUrlList.size() > 0) adapter.addItems(webUrlList);

        adapter.attachRecyclerView(recyclerView);

        //notify to view updated dataset
        adapter.notifyDataSetChanged();
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        String msg = null;
        // A message is chosen only when the adapter counts zero items; otherwise null goes to
        // showEmptyView.
        if(adapter.getItemCount()==0) msg=activity.getResources().getString(R.string.fav_weburl_list_content_not_found);
        activity.showEmptyView(recyclerView, msg);
    }

    /**
     * The forced flag is not read: every call shows the spinner and reloads favourites, and the
     * result arrives in showWebUrls.
     */
    public void refresh(boolean forced) {
        recyclerView.getSwipeToRefresh().setRefreshing(true);
        presenter.loadFavorites();
    }


}
