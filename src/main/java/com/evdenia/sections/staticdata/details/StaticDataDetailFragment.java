/*
 * Shows one static data item as formatted HTML text, with favourite, copy and share buttons, in a
 * fragment built from an arguments Bundle. onCreateView inflates and binds the layout, reads the
 * arguments, wires the buttons, then creates the presenter. If the passed item already carries a
 * property map it is rendered at once. Otherwise the presenter is asked to load it, and the
 * onStaticDataLoaded callback stores the loaded item and renders it. The staticData field is
 * shared by every button handler and is replaced when loading finishes. Toggling a favourite sets
 * an activity result so the calling screen can refresh its favourites list.
 */
package com.evdenia.sections.staticdata.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.ClipboardHelper;
import com.google.android.ads.StaticDataDetailPresenter;
import com.google.android.ads.StaticDataDetailView;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;

public class StaticDataDetailFragment extends BaseFragment implements StaticDataDetailView {

    private final String logTag = StaticDataDetailFragment.class.getSimpleName();
    /**
     * Filled in by the generated view binding during ButterKnife.bind in onCreateView.
     */
    @BindView(R.id.TextView_quote)
    TextView TextView_quote;
    @BindView(R.id.addFavBtn)
    FloatingActionButton addFavBtn;
    @BindView(R.id.copyBtn)
    FloatingActionButton copyBtn;
    @BindView(R.id.shareBtn)
    FloatingActionButton shareBtn;
    /**
     * Host activity, cast and stored in onCreateView; the button handlers and callbacks use it for
     * results, progress and clipboard access.
     */
    BaseActivity activity;
    private StaticDataDetailPresenter presenter;
    private Menu menu = null;
    private Section section = null;
    private String screenTitle = null;
    /**
     * When true, the favourite button is shown even if the UI helper's like rule would hide it.
     */
    private boolean isFavSection = false;
    /**
     * Item being shown: it starts as the one from the arguments and is replaced by
     * onStaticDataLoaded; while null, every button does nothing and loadData returns early.
     */
    private StaticData staticData = null;

    /**
     * The bundle is read later by readArguments, so it should carry the current section and
     * selected item under the keys used there.
     */
    public static StaticDataDetailFragment newInstance(Bundle bundle) {
        StaticDataDetailFragment staticDataDetailFragment = new StaticDataDetailFragment();
        staticDataDetailFragment.setArguments(bundle);
        return staticDataDetailFragment;
    }

    /**
     * Runs before the presenter exists; this works only because the listeners dereference
     * presenter when clicked, not when they are set.
     */
    private void setupButtons() {

        // The favourite button is only offered where favourites are enabled for the section
        if (isFavSection || AppContainer.getInstance().getUiHelper().isLikeAllowed(activity, section)) {

            addFavBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (staticData != null) {
                        // Blocks repeated taps briefly before the toggle runs.
                        AppContainer.getInstance().getFeedbackHelper().disableClickTemporarily(addFavBtn, 5);

                        presenter.toggleFavorite(staticData);
                        // Result flag read by FavStaticDataListFragment, which reloads its list on
                        // RESULT_OK with this extra set to true.
                        Intent intent = new Intent();
                        intent.putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true);
                        activity.setResult(Activity.RESULT_OK, intent);

                        // The icon is re-read from the presenter after toggling rather than
                        // flipped locally, so it shows the stored state.
                        updateFavIcon(presenter.isFavorite(staticData.getId()));
                    }
                }
            });

        } else {
            // GONE also removes the button's layout space, not just its image.
            addFavBtn.setVisibility(View.GONE);
        }


        copyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (staticData != null) {
                    AppContainer.getInstance().getFeedbackHelper().disableClickTemporarily(copyBtn, 5);
                    // The same presenter-built string is both logged and copied.
                    String textToShare = presenter.getCopyText(section, staticData);

                    AppContainer.getInstance().getAnalyticsHelper().logEvent(activity, "StaticData->copy", textToShare);

                    ClipboardHelper.copyText(activity, textToShare);
                }
            }
        });


        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (staticData != null) {
                    AppContainer.getInstance().getFeedbackHelper().disableClickTemporarily(shareBtn, 5);
                    // The share text is built once, logged, then handed back to the presenter to
                    // send.
                    String textToShare = presenter.getShareText(section, staticData);

                    AppContainer.getInstance().getAnalyticsHelper().logEvent(activity, "StaticData->share", textToShare);

                    presenter.shareText(section, staticData, textToShare);
                }
            }
        });

    }

    /**
     * Does nothing when the item is null or has no property map; otherwise it renders the
     * presenter's HTML and syncs the favourite icon.
     */
    private void showQuote() {
        if (staticData != null && staticData.getPropertyMap() != null) {

            String htmlStr = presenter.getHtmlText(section, staticData);

            // FROM_HTML_MODE_COMPACT needs API 24; older devices fall back to the one-argument
            // fromHtml.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Api level 24 or above
                TextView_quote.setText(Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_COMPACT));
            } else {
                TextView_quote.setText(Html.fromHtml(htmlStr));
            }


            updateFavIcon(presenter.isFavorite(staticData.getId()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        // Both menu resources are inflated into the same menu, so their items appear together,
        // with the share menu's items added first.
        inflater.inflate(R.menu.optionmenu_share, menu);
        inflater.inflate(R.menu.optionmenu_app_links_common, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Stored in the inherited rootView field, which is also passed to the background helper
        // below.
        rootView = inflater.inflate(R.layout.fragment_staticdata_details, container, false);

        activity = (BaseActivity) getActivity();
        // Must run before setupButtons, which sets listeners on the bound buttons.
        ButterKnife.bind(this, rootView);

        // Must come before setupButtons, which reads section and isFavSection, and before the
        // presenter is built from staticData.
        readArguments();

        setupButtons();

        presenter = new StaticDataDetailPresenter(activity, this, staticData);

        // An item with no property map is treated as a stub and fetched in full; a null item
        // reaches loadData, which returns without loading.
        if (staticData != null && staticData.getPropertyMap() != null) {

            showQuote();
        } else {

            loadData();
        }

        AppContainer.getInstance().getUiHelper().applySectionBgImage(rootView, activity, section.getBgImageUrl());

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the reload item is handled here; every item, including reload, still goes to the
        // superclass for its return value.
        switch (item.getItemId()) {
            case R.id.action_reload:
                loadData();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Precedence: the item's title if an item is set (even a null title), else screenTitle, else
     * the section title. After readArguments, screenTitle is never null because getString falls
     * back to "", so the section title is used only before the arguments are read.
     */
    @Override
    public String getScreenTitle() {
        String title = "";
        if (staticData != null) {
            title = staticData.getTitle();
        } else {
            if (this.screenTitle != null) {
                title = this.screenTitle;
            } else if (section != null && section.getTitle() != null) {
                title = section.getTitle();
            }
        }
        return title;
    }

    /**
     * Assumes the fragment was created with arguments; missing keys leave the parcelables null,
     * the title "" and the flag false.
     */
    public void readArguments() {
        Bundle bundle = getArguments();
        menu = bundle.getParcelable("BUNDLE_KEY_CURRENT_MENU");
        section = bundle.getParcelable("BUNDLE_KEY_CURRENT_SECTION");
        screenTitle = bundle.getString("BUNDLE_KEY_SCREEN_TITLE", "");
        isFavSection = bundle.getBoolean("BUNDLE_KEY_IS_FAV_SECTION", false);
        staticData = bundle.getParcelable("BUNDLE_KEY_SELECTED_ITEM");
    }

    @Override
    public void updateFavIcon(boolean isFav) {

        addFavBtn.setImageResource(isFav ? R.drawable.ic_action_favorite_liked : R.drawable.ic_action_favorite);

    }

    /**
     * Hides the progress shown by the activity, then swaps in the loaded item so the buttons act
     * on it.
     */
    @Override
    public void onStaticDataLoaded(StaticData staticData) {

        activity.hideProgress();
        this.staticData = staticData;

        showQuote();
    }

    /**
     * Needs a seed item to know what to load; with none it returns silently. It is called both at
     * creation and from the reload menu item.
     */
    public void loadData() {

        if (staticData == null) {
            return;
        }
        presenter.loadStaticData(section, staticData);

    }
}
