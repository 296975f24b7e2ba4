/*
 * Builds a home screen from a menu list: a grid of square icon buttons, three per row, in a
 * TableLayout above a vertical list of rows in a LinearLayout. onCreateView binds the panels,
 * creates the presenter with this fragment as its view and asks it to load the app's menus; search
 * from the options menu asks the same presenter for matching menus. onMenusLoaded receives either
 * result, sorts it, splits it by the uuid list into topButtonMenus and listMenus, adds fixed
 * entries such as share, settings and rate, and then buildMenuViews turns both collections into
 * views. Grid clicks on fixed entries go to Router or the app flow module; every other click goes
 * to presenter.openMenu.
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
import com.google.android.ads.Router;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.features.menu.AppPromotionPageType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeLayoutSixFragment extends BaseFragment implements MenuListView {
    /**
     * Assigned by ButterKnife.bind in onCreateView; null before that, so nothing that touches the
     * panels may run earlier.
     */
    @BindView(R.id.mainPanelButtons)
    TableLayout mainPanelButtons;
    @BindView(R.id.mainPanelMenus)
    LinearLayout mainPanelMenus;

    private final String tag = "MenuListWithTopBtnRowFragment";

    /**
     * Stays null until onCreateView runs; the click handlers and search listeners all call through
     * this field.
     */
    private MenuListPresenter presenter;
    BaseActivity activity;

    private String screenTitle;

    View rootView;

    /**
     * Package-level static access to the presenter; returns null if onCreateView has not yet run.
     */
    static MenuListPresenter getPresenter(HomeLayoutSixFragment fragment) {
        return fragment.presenter;
    }

    /**
     * The bundle is kept by setArguments and read back in readArguments, which looks for a
     * BUNDLE_KEY_SCREEN_TITLE string.
     */
    public static HomeLayoutSixFragment newInstance(Bundle args) {
        HomeLayoutSixFragment fragment = new HomeLayoutSixFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Menus shown as buttons in the top grid; all others go to the list below
    List<String> topButtonUuids = Arrays.asList("14446a04-946c-11eb-ab7d-005056910262",
            "17ae5ff8-946d-11eb-ab7d-005056910262",
            "58d86286-9471-11eb-ab7d-005056910262",
            "c3abbe56-96af-11ed-a1eb-0242ac120002",
            "7bcdee0c-96b3-11ed-a1eb-0242ac120002",
            "3b905a58-9f48-11ed-a8fc-0242ac120002",
            "myFavMenu",
            "shareAppMenu",
            "moreAppMenu",
            "settingMenu",
            "rateUsMenu",
            "buyMeACoffeeMenu"

    );
    /**
     * Keyed by uuid and filled in onMenusLoaded; the LinkedHashMap keeps insertion order, which
     * becomes the grid order. Putting a uuid already present replaces the menu but keeps its first
     * position, so a loaded menu whose uuid is "shareAppMenu" is replaced by the fixed entry yet
     * stays where it was first placed.
     */
    Map<String, Menu> topButtonMenus = new LinkedHashMap<>();

    /**
     * Menus whose uuid is not in topButtonUuids, in sorted order; drawn as rows under the grid.
     */
    List<Menu> listMenus = new ArrayList<>();

    /**
     * A missing bundle is only logged and leaves screenTitle null; a bundle without the key yields
     * the empty string.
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
     * Assigned only in onCreateOptionsMenu, and only when the SEARCH_BAR tag is set.
     */
    SearchView searchView;

    private void setupListeners() {
    }

    /**
     * Needs rootView, activity and both bound panels to be set, so it can only run after
     * onCreateView. Views are appended to the panels, which onMenusLoaded empties first.
     */
    private void buildMenuViews() {
        LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
        if (topButtonMenus != null && topButtonMenus.size() > 0) {
            Collection<Menu> values = topButtonMenus.values();
            int counter = 0;
            TableRow row = null;
            for (Menu menu : values) {

                // Inflated without a parent, so layout parameters from the item's root XML are not
                // applied; the size and margins are set below instead.
                View itemView = inflater.inflate(R.layout.home_button_view, null);

                ImageView icon = itemView.findViewById(R.id.imgToolIcon);
                TextView label = itemView.findViewById(R.id.txtTool);
                String logoLink = AppContainer.getInstance().getImageShareManager().getImageUrl2(rootView.getContext(), menu.getLogo());
                // A null URL skips loading and falls back to a drawable picked by uuid; uuids with
                // no branch below keep whatever image the layout gives.
                if (logoLink != null) {
                    // When getSafeContext returns null the load is skipped and the icon keeps its
                    // layout image.
                    Context context = AppContainer.getInstance().getAppFlowModule().getSafeContext(activity);
                    if (context != null) {
                        Glide.with(context).load(logoLink).placeholder(R.drawable.progress_animation).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(icon);
                    }
                } else {
                    if (menu.getUuid().equals("moreAppMenu")) {
                        icon.setImageResource(R.drawable.ic_apps);
                    } else if (menu.getUuid().equals("shareAppMenu")) {
                        icon.setImageResource(R.drawable.ic_share);
                    } else if (menu.getUuid().equals("myFavMenu")) {
                        icon.setImageResource(R.drawable.ic_fav_section_default_logo);
                    } else if (menu.getUuid().equals("buyMeACoffeeMenu")) {
                        icon.setImageResource(R.drawable.ic_coffee);
                    } else if (menu.getUuid().equals("rateUsMenu")) {
                        icon.setImageResource(android.R.drawable.star_big_on);
                    } else if (menu.getUuid().equals("settingMenu")) {
                        icon.setImageResource(R.drawable.ic_settings);
                    } else if (menu.getUuid().equals("promotedAppsMenu")) {
                        icon.setImageResource(R.drawable.ic_action_name);
                    }
                }
                label.setText(menu.getTitle());
                // Each button is a square of 120 converted by toPixels for this context, with
                // 10-pixel margins on every side.
                int size = AppContainer.getInstance().getAppFlowModule().toPixels(120, rootView.getContext());
                TableRow.LayoutParams params = new TableRow.LayoutParams(size, size);
                params.setMargins(10, 10, 10, 10);
                itemView.setLayoutParams(params);
                // A new row starts at every third button. With 8 buttons counter is 0, 3 and 6 at
                // the row starts, giving rows of 3, 3 and 2; the first pass always has counter 0,
                // so row is set before row.addView runs.
                if (counter % 3 == 0) {
                    row = new TableRow(rootView.getContext());
                    TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                    mainPanelButtons.addView(row, params2);
                }
                counter++;
                // Dispatch is by uuid: the fixed entries open their own screens or actions, and
                // the menu captured here is the one this button was built for.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menu.getUuid().equals("moreAppMenu")) {
                            Router.getInstance().openAppLinks(activity, AppPromotionPageType.ALL);
                        } else if (menu.getUuid().equals("shareAppMenu")) {
                            AppContainer.getInstance().getAppFlowModule().shareApp(activity, false);
                        } else if (menu.getUuid().equals("myFavMenu")) {
                            Router.getInstance().openFavourites(activity);
                        } else if (menu.getUuid().equals("buyMeACoffeeMenu")) {
                            Router.getInstance().openFaqPage(activity);
                        } else if (menu.getUuid().equals("rateUsMenu")) {
                            Router.getInstance().rateThisApp(activity);
                        } else if (menu.getUuid().equals("settingMenu")) {
                            Router.getInstance().openSettings(activity, null);
                        } else if (menu.getUuid().equals("promotedAppsMenu")) {
                            Router.getInstance().openAppLinks(activity, AppPromotionPageType.PROMOTED);
                        } else {
                            // Any uuid not handled above, including the loaded top-grid menus,
                            // goes to the presenter.
                            presenter.openMenu(v, menu);
                        }
                    }
                });
                row.addView(itemView);
            }
        }

        if (listMenus != null && listMenus.size() > 0) {
            for (Menu menu : listMenus) {
                // Same parent-less inflation as the buttons, but no layout parameters are set, so
                // the LinearLayout's defaults apply.
                View itemView = inflater.inflate(R.layout.menus_list_item, null);

                ImageView imageViewLogo = itemView.findViewById(R.id.ImageView_logo);
                TextView textViewTitle = itemView.findViewById(R.id.TextView_title);

                // Unlike the grid, a null or empty logo skips the URL lookup entirely and the row
                // keeps the layout's image.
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
                        presenter.openMenu(v, menu);
                    }
                });
                // Rows are appended in listMenus order, after onMenusLoaded has removed the old
                // ones.
                mainPanelMenus.addView(itemView);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.optionmenu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        // The SEARCH_BAR tag decides visibility here and again in onPrepareOptionsMenu; listeners
        // are attached only when it is set.
        boolean enableSearch = AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR");
        if (enableSearch) {
            searchMenuItem.setVisible(true);
            searchView = (SearchView) searchMenuItem.getActionView();
            // Configure the search info and add any event listeners...
            searchView.setIconifiedByDefault(true);
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    // Closing the search reloads the full menu set for the current app; returning
                    // false keeps the SearchView's own close handling.
                    presenter.loadMenus(AppContainer.getInstance().getApp().getUuid());
                    return false;
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // Typing searches only from three characters: "ab" makes no call and leaves
                    // the last result on screen, "abc" searches. Returning true marks the change
                    // as handled.
                    if (query != null && query.length() >= 3) {
                        presenter.searchMenus(query);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Submit searches whatever was typed, even under three characters, after
                    // dropping focus from the field.
                    searchView.clearFocus();
                    presenter.searchMenus(query);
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
        // attachToRoot is false because the fragment's container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_home_layout_six, container, false);
        // The host must be a BaseActivity or this cast throws; hideProgress in onMenusLoaded uses
        // it.
        activity = (BaseActivity) getActivity();

        // Binding precedes loadMenus because onMenusLoaded clears both bound panels.
        ButterKnife.bind(this, rootView);

        readArguments();

        presenter = new MenuListPresenter(activity, this);
        setupListeners();

        // Results arrive through onMenusLoaded.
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
        // Recomputed each time the menu is prepared, so the search item follows the current
        // SEARCH_BAR tag.
        item.setVisible(AppContainer.getInstance().getAppFlowModule().hasTag("SEARCH_BAR"));
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public void onMenusLoaded(List<Menu> menus, boolean noRecordsFound) {
        // hideProgress runs first, including for a null or empty result.
        activity.hideProgress();
        // Each load or search result replaces the menus and views shown before.
        topButtonMenus.clear();
        listMenus.clear();
        mainPanelButtons.removeAllViews();
        mainPanelMenus.removeAllViews();
        // On a null or empty list both panels stay empty and no fixed entries are added.
        if (menus != null && menus.size() > 0) {
            // Sorts the caller's list in place by Menu's natural order; loaded menus keep that
            // order in both the grid and the list.
            Collections.sort(menus);
            for (Menu menu : menus) {
                // Routed by uuid membership; the grid shows sorted loaded menus first, then the
                // fixed entries in the order they are put below.
                if (topButtonUuids.contains(menu.getUuid())) {
                    topButtonMenus.put(menu.getUuid(), menu);
                } else {
                    listMenus.add(menu);
                }
            }

            // Exactly one of favourites or promoted apps is added, chosen by isLikeEnabled; no
            // logo is set on any of these fixed entries.
            Menu menuFav = new Menu();
            if (AppContainer.getInstance().getAppFlowModule().isLikeEnabled()) {
                menuFav.setTitle(getResources().getString(R.string.my_favourites));
                menuFav.setUuid("myFavMenu");
                topButtonMenus.put("myFavMenu", menuFav);
            } else {
                menuFav.setTitle(getResources().getString(R.string.popular_apps));
                menuFav.setUuid("promotedAppsMenu");
                topButtonMenus.put("promotedAppsMenu", menuFav);
            }

            Menu menuShare = new Menu();
            menuShare.setTitle(getResources().getString(R.string.share_app));
            menuShare.setUuid("shareAppMenu");
            topButtonMenus.put("shareAppMenu", menuShare);

            Menu menuMoreApp = new Menu();
            menuMoreApp.setTitle(getResources().getString(R.string.more_apps));
            menuMoreApp.setUuid("moreAppMenu");
            topButtonMenus.put("moreAppMenu", menuMoreApp);

            Menu menuSettings = new Menu();
            menuSettings.setTitle(getResources().getString(R.string.settings));
            menuSettings.setUuid("settingMenu");
            topButtonMenus.put("settingMenu", menuSettings);

            Menu menuRate = new Menu();
            menuRate.setTitle(getResources().getString(R.string.rate_us));
            menuRate.setUuid("rateUsMenu");
            topButtonMenus.put("rateUsMenu", menuRate);

            Menu menuBuyMeCoffee = new Menu();
            menuBuyMeCoffee.setTitle(getResources().getString(R.string.buy_me_a_coffee));
            menuBuyMeCoffee.setUuid("buyMeACoffeeMenu");
            topButtonMenus.put("buyMeACoffeeMenu", menuBuyMeCoffee);

            // Draws from the collections just filled.
            buildMenuViews();
        }

    }

}
