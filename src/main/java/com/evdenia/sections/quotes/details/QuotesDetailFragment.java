/*
 * Reads the quote, its section, the favourites flag and the title from the fragment arguments in
 * onCreateView, then binds the text and three buttons. The like button appears only when the
 * fragment was opened from favourites or when the app flow allows likes for the section.
 * toggleLike flips Quote.liked, saves the quote to the local store and sets an OK result carrying
 * BUNDLE_KEY_REFRESH_FAV_PAGE, the flag that FavQuotesListFragment listens for before it reloads.
 */
package com.evdenia.sections.quotes.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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
import com.google.android.ads.QuotesListPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;

/**
 * One quote (109): its text, with like (where the section allows likes), copy and share.
 */
public class QuotesDetailFragment extends BaseFragment {

    private BaseActivity activity;
    private FloatingActionButton addFavBtn;
    private Quote quote;
    private Section section;
    private boolean isFavSection;
    private String screenTitle;

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new QuotesDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_staticdata_details, container, false);
        activity = (BaseActivity) getActivity();
        // requireArguments throws IllegalStateException when the fragment was created without a
        // bundle, so newInstance must always be given one.
        Bundle args = requireArguments();
        quote = args.getParcelable("BUNDLE_KEY_QUOTE");
        section = args.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        isFavSection = args.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
        // An empty default keeps getScreenTitle from returning null when the key is missing.
        screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");

        ((TextView) rootView.findViewById(R.id.TextView_quote)).setText(HtmlUtils.fromHtml(quote.getContent()));
        addFavBtn = rootView.findViewById(R.id.addFavBtn);
        if (isFavSection || AppContainer.getInstance().getAppFlowModule().isLikeAllowed(activity, section)) {
            updateFavIcon();
            addFavBtn.setOnClickListener(v -> toggleLike());
        } else {
            addFavBtn.setVisibility(View.GONE);
        }
        rootView.findViewById(R.id.copyBtn).setOnClickListener(v -> ClipboardHelper.copyText(activity, quote.getContent()));
        // A new presenter with no list view attached is built on each share tap.
        rootView.findViewById(R.id.shareBtn).setOnClickListener(v -> new QuotesListPresenter(activity, null, isFavSection).shareQuote(quote));
        // Without a section, no section background is applied.
        if (section != null) {
            AppContainer.getInstance().getAppFlowModule().applySectionBgImage(rootView, activity, section.getBgImageUrl());
        }
        return rootView;
    }

    /** Likes or unlikes the quote, stores it, and tells the screen that opened this one. */
    private void toggleLike() {
        // Blocks repeated taps for a short while, so a quick double tap cannot flip the like
        // twice.
        AppContainer.getInstance().getImageShareManager().disableClickTemporarily(addFavBtn, 5);
        // The flag is flipped before saving, so the stored quote and the icon both show the new
        // state.
        quote.setLiked(!quote.isLiked());
        AppContainer.getInstance().getLocalDb().saveQuote(quote);
        updateFavIcon();
        activity.showMessage(Gravity.CENTER_VERTICAL, getString(quote.isLiked() ? R.string.added_in_your_favourites : R.string.removed_from_your_favourites));
        // The result reaches the opener only when the activity finishes. Every toggle sets it
        // again, so even two toggles that return to the original state still ask for a refresh.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true));
    }

    private void updateFavIcon() {
        addFavBtn.setImageResource(quote.isLiked() ? R.drawable.ic_action_favorite_liked : R.drawable.ic_action_favorite);
    }

    @Override
    public String getScreenTitle() {
        return screenTitle;
    }
}
