/*
 * Builds a menu screen with a three-column grid of icon buttons in a TableLayout above a vertical
 * list in a LinearLayout. onCreateView binds the panels, creates the presenter with this fragment
 * as its view and asks it to load the app's menus; the options-menu search asks the same presenter
 * for matches. onMenusLoaded takes either result in the order given, puts menus whose uuid is in
 * the six-entry topButtonUuids into the grid map and all others into the list, and buildMenuViews
 * draws both. Every click in either panel goes to presenter.openMenu.
 */
package com.evdenia.home.landing.verticalbuttons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.BaseFragment;
import com.google.android.ads.MenuListPresenter;
import com.google.android.ads.MenuListView;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MenuListWithTopBtnRowFragment extends BaseFragment implements MenuListView {
    /**
     * Set by ButterKnife.bind in onCreateView; code touching the panels must not run before it.
     */
    @BindView(R.id.mainPanelButtons)
    TableLayout mainPanelButtons;
    @BindView(R.id.mainPanelMenus)
    LinearLayout mainPanelMenus;

    private final String tag = "MenuListWithTopBtnRowFragment";

    /**
     * Null until onCreateView; the handlers reach it through getPresenter.
     */
    private MenuListPresenter presenter;
    BaseActivity activity;

    private String screenTitle;

    View rootView;

    /**
     * Returns the current presenter, or null before onCreateView has run.
     */
    static MenuListPresenter getPresenter(MenuListWithTopBtnRowFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The bundle is read back in readArguments.
     */
    public static MenuListWithTopBtnRowFragment newInstance(Bundle args) {
        MenuListWithTopBtnRowFragment fragment = new MenuListWithTopBtnRowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Menus shown as buttons in the top grid; all others go to the list below
    List<String> topButtonUuids = Arrays.asList("14446a04-946c-11eb-ab7d-005056910262",
            "17ae5ff8-946d-11eb-ab7d-005056910262",
            "58d86286-9471-11eb-ab7d-005056910262",
            "c3abbe56-96af-11ed-a1eb-0242ac120002",
            "7bcdee0c-96b3-11ed-a1eb-0242ac120002",
            "3b905a58-9f48-11ed-a8fc-0242ac120002"
    );
    /**
     * Insertion-ordered by uuid, so grid order follows the loaded list; a repeated uuid replaces
     * the earlier menu but keeps its slot.
     */
    Map<String, Menu> topButtonMenus = new LinkedHashMap<>();

    /**
     * Every loaded menu not in topButtonUuids, in the order received.
     */
    List<Menu> listMenus = new ArrayList<>();

    /**
     * A null bundle is logged and leaves screenTitle null; a missing key gives the empty string.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            AppContainer.getInstance().getLogger().log(tag, "Bundle is null");
            return;
        }
        screenTitle = args.getString("BUNDLE_KEY_SCREEN_TITLE", "");
    }

    /**
     * Set only when the SEARCH_BAR tag enables search.
     */
    SearchView searchView;

    private void setupListeners() {
    }

    /**
     * Requires onCreateView to have run. Buttons fill rows of three, so six top menus make two
     * full rows. Views are appended to the panels, which onMenusLoaded empties first.
     */
    private void buildMenuViews() {
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        if (topButtonMenus != null && topButtonMenus.size() > 0) {
            Collection<Menu> values = topButtonMenus.values();
            int counter = 0;
            TableRow row = null;
            for (Menu menu : values) {

                // No parent is passed, so size and margins are set explicitly below.
                View itemView = inflater.inflate(R.layout.home_button_view, null);

                ImageView icon = itemView.findViewById(R.id.imgToolIcon);
                TextView label = itemView.findViewById(R.id.txtTool);
                String logoLink = AppContainer.getInstance().getImageShareManager().getImageUrl2(rootView.getContext(), menu.getLogo());
                // A null URL leaves the icon with the layout's image; there is no fallback
                // drawable here.
                if (logoLink != null) {
                    // A null context skips the load the same way.
                    Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
                    if (context != null) {
                        Glide.with(context).load(logoLink).placeholder(R.drawable.progress_animation).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(icon);
                    }
                }
                label.setText(menu.getTitle());
                // Square buttons of 120 passed through toPixels, with 10-pixel margins.
                int size = AppContainer.getInstance().getAppFlowModule().toPixels(120, rootView.getContext());
                TableRow.LayoutParams params = new TableRow.LayoutParams(size, size);
                params.setMargins(10, 10, 10, 10);
                itemView.setLayoutParams(params);
                // Rows start at counter 0, 3 and so on; with four top menus that gives a row of 3
                // and a row of 1. row is never used before the first pass creates it.
                if (counter % 3 == 0) {
                    row = new TableRow(rootView.getContext());
                    TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    mainPanelButtons.addView(row, params2);
                }
                counter++;
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button's own menu is handed to the presenter along with the clicked
                        // view.
                        getPresenter(MenuListWithTopBtnRowFragment.this).openMenu(v, menu);
                    }
                });
                row.addView(itemView);
            }
        }

        if (listMenus != null && listMenus.size() > 0) {
            for (Menu menu : listMenus) {
                View itemView = inflater.inflate(R.layout.menus_list_item, null);

                ImageView imageViewLogo = itemView.findViewById(R.id.ImageView_logo);
                TextView textViewTitle = itemView.findViewById(R.id.TextView_title);

                // A null or empty logo skips the lookup and keeps the layout image.
                if (menu.getLogo() != null && menu.getLogo().length() > 0) {
                    String imageurl = AppContainer.getInstance().getImageShareManager().getImageUrl2(rootView.getContext(), menu.getLogo());

                    if (imageurl != null) {
                        Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
                        if (context != null) {
                            Glide.with(context).load(imageurl).placeholder(R.drawable.progress_animation).fitCenter().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageViewLogo);
                        }
                    }
                }
                textViewTitle.setText(menu.getTitle());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter(MenuListWithTopBtnRowFragment.this).openMenu(v, menu);
                    }
                });
                // Appended in listMenus order.
                mainPanelMenus.addView(itemView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed for the options-menu callbacks below to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The SEARCH_BAR tag controls both listeners and visibility; onPrepareOptionsMenu rechecks
        // it.
        boolean enableSearch = AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR");
        if (enableSearch) {
            searchMenuItem.setVisible(true);
            searchView = (SearchView) searchMenuItem.getActionView();
            // Configure the search info and add any event listeners...
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing reloads all menus for the current app; false lets SearchView finish
                    // its default close.
                    getPresenter(MenuListWithTopBtnRowFragment.this).loadMenus(AppContainer.getInstance().getApp().getUuid());
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Searches from three characters on; with "ab" the previous result stays
                    // shown.
                    if (query != null && query.length() >= 3) {
                        getPresenter(MenuListWithTopBtnRowFragment.this).searchMenus(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit searches at any length after the field loses focus.
                    searchView.clearFocus();
                    getPresenter(MenuListWithTopBtnRowFragment.this).searchMenus(query);
                    return true;
                }
            });
        } else {
            searchMenuItem.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment host adds the returned view.
        rootView = inflater.inflate(R.layout.fragment_menu_list_with_top_btn_row, container, false);
        // The cast fails unless the host is a BaseActivity, which onMenusLoaded needs for
        // hideProgress.
        activity = (BaseActivity) getActivity();

        // Must precede loadMenus, since onMenusLoaded clears the bound panels.
        ButterKnife.bind(this, rootView);

        readArguments();

        presenter = new MenuListPresenter(activity, this);
        setupListeners();

        // The result comes back through onMenusLoaded.
        presenter.loadMenus(AppContainer.getInstance().getApp().getUuid());
        AppContainer.getInstance().getAppFlowModule().applyBgImage(rootView, activity);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(android.view.Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        // Re-read on every prepare so visibility follows the current tag.
        item.setVisible(AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR"));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public void onMenusLoaded(List<Menu> menus, boolean noRecordsFound) {
        // Progress is hidden even when the result is empty.
        activity.hideProgress();
        // Each load or search result replaces the menus and views shown before.
        topButtonMenus.clear();
        listMenus.clear();
        mainPanelButtons.removeAllViews();
        mainPanelMenus.removeAllViews();
        // A null or empty list leaves both panels cleared.
        if (menus != null && menus.size() > 0) {
            for (Menu menu : menus) {
                // Menus are not sorted here, unlike HomeLayoutSixFragment; a null uuid matches no
                // entry and goes to the list panel.
                if (topButtonUuids.contains(menu.getUuid())) {
                    topButtonMenus.put(menu.getUuid(), menu);
                } else {
                    listMenus.add(menu);
                }
            }
            // Draws both collections just filled.
            buildMenuViews();
        }

    }

}
