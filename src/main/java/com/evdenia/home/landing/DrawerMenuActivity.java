/*
 * Hosts the landing screen: a drawer-and-toolbar activity that loads the app configuration,
 * narrows it down to a menu or section, and shows the page fragment that this produces. onCreate
 * binds the views, wires the drawer toggle and ad consent, then calls fetchAppConfig.
 * handleAppConfig, handleMenuList and openFirstSection then narrow the choice, and openHomeScreen
 * hands one shared LoadCallback to the Router. That callback's onLoaded places the fragment,
 * re-enables interstitial ads, updates drawer item visibility and sets contentReady. The pre-draw
 * listener from deferDrawUntilReady waits for contentReady before letting the screen draw.
 * currentApp, set by handleAppConfig, steers routing, drawer handling and the theme choice.
 */
package com.evdenia.home.landing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ads.BaseLandingActivity;
import com.google.android.ads.AsyncLoader;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.ThemeUtils;
import com.google.android.ads.Router;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ConsentCallback;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.HomeLayoutType;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.features.menu.AppPromotionPageType;
import com.evdenia.services.flow.SectionType;

import java.util.List;

public class DrawerMenuActivity extends BaseLandingActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.navigationView)
    NavigationView navigationView;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * App configuration from fetchAppConfig, or the container's copy as a fallback. It stays null
     * until handleAppConfig runs, and while it is null drawer selections return false and the
     * theme uses type 1L.
     */
    private App currentApp;
    private final String logTag = "DrawerMenuActivity";
    /**
     * Intent handed to FirstLaunchDataService; it is non-null only after this instance has
     * enqueued the first-launch work.
     */
    Intent firstLaunchIntent = null;
    // true once the landing content is loaded
    boolean contentReady = false;

    /**
     * Starts the asynchronous routing chain. The repository's app and error code go to
     * handleAppConfig, together with the callback that must finally receive the page bundle.
     */
    private void fetchAppConfig(AsyncLoader.LoadCallback<Bundle> onCompleteCallback) {
        ContentRepository.getInstance().fetchApp(this, "YOUR_APP_UUID", (app, errorCode) -> handleAppConfig(onCompleteCallback, app, errorCode));
    }

    /**
     * Last step of the single-menu path; listMenu is non-empty here because only handleMenuList's
     * non-empty branch calls it. With sections [A, B] it opens A with the first menu. With no
     * sections both arguments are null, so openHomeScreen goes to the home layout rather than the
     * menu's section list.
     */
    private void openFirstSection(List<Menu> listMenu, AsyncLoader.LoadCallback containerLoadCallback, List<Section> listSec, String errorMessage) {
        if (listSec != null && listSec.size() > 0) {
            openHomeScreen(listMenu.get(0), listSec.get(0), containerLoadCallback);
        } else { //no section exist
            openHomeScreen(null, null, containerLoadCallback);
        }
    }

    /**
     * Only the first menu's item count decides. When it equals 1, that menu's sections are fetched
     * and routing continues in openFirstSection; otherwise the first menu is opened directly. A
     * null or empty list goes to the home layout.
     */
    private void handleMenuList(AsyncLoader.LoadCallback containerLoadCallback, List<Menu> listMenu, String errorMessage) {
        if (listMenu != null && listMenu.size() > 0) {
            if (listMenu.get(0).getItemCount().equals(1)) { // only one menu exists
                ContentRepository.getInstance().fetchMenuSections(this, listMenu.get(0).getUuid(), null, (listSec, errorMessage1) -> openFirstSection(listMenu, containerLoadCallback, listSec, errorMessage1));
            } else { // more than one menu so open the first menu
                openHomeScreen(listMenu.get(0), null, containerLoadCallback);
            }
        } else { // no menu exist
            openHomeScreen(null, null, containerLoadCallback);
        }
    }

    /**
     * A null fetch result falls back to the container's app, so routing can still use the
     * container's copy. Only an app whose item count is exactly 1 goes on to load menus; any other
     * count, or no app at all, shows the home layout at once.
     */
    private void handleAppConfig(AsyncLoader.LoadCallback containerLoadCallback, App app, String errorCode) {
        currentApp = app;
        if (currentApp == null)
            currentApp = AppContainer.getInstance().getApp();
        if (currentApp != null && currentApp.getItemCount().intValue() == 1) {
            ContentRepository.getInstance().fetchMenus(this, currentApp.getUuid(), null, (listMenu, errorMessage) -> handleMenuList(containerLoadCallback, listMenu, errorMessage));
        } else {
            openHomeScreen(null, null, containerLoadCallback);
        }
    }

    /**
     * Re-checks the single-item app condition because callers may pass nulls. With a menu and a
     * section it opens that section; with only a menu it opens that menu's section list; every
     * other case goes to openHomeLayout. The boolean result is ignored by the lambdas that call
     * this.
     */
    private boolean openHomeScreen(Menu menu, Section section, AsyncLoader.LoadCallback<Bundle> onCompleteCallback) {
        if (currentApp != null && currentApp.getItemCount().intValue() == 1 && menu != null) {
            if (section != null)
                return openSection(this, section, onCompleteCallback);
            else
                return Router.getInstance().openMenuSections(this, menu, onCompleteCallback);
        } else
            return openHomeLayout(onCompleteCallback);
    }

    /**
     * Maps the app's home layout type to a Router screen, testing MENU_LIST, HOME_LAYOUT_SIX and
     * MENU_LIST_WITH_TOP_BTN_ROW in that order.
     */
    private boolean openHomeLayout(AsyncLoader.LoadCallback<Bundle> callback) {
        if (currentApp != null && currentApp.getHomeLayoutType() != null) {
            if (currentApp.getHomeLayoutType().equals(HomeLayoutType.MENU_LIST))
                return Router.getInstance().openMenuList(this, callback);
            else if (currentApp.getHomeLayoutType().equals(HomeLayoutType.HOME_LAYOUT_SIX))
                return Router.getInstance().openHomeLayoutSix(this, callback);
            else if (currentApp.getHomeLayoutType().equals(HomeLayoutType.MENU_LIST_WITH_TOP_BTN_ROW))
                return Router.getInstance().openMenuListWithTopBtn(this, callback);
        }
        // A null or unrecognised layout type gets the same call as HomeLayoutType.MENU_LIST.
        AppContainer.getInstance().getLogger().log(logTag, "getHomeLayoutType is null so opening default menu list");
        return Router.getInstance().openMenuList(this, callback);
    }

    /**
     * Dispatches on the section type id, which must be non-null because equals is called on it
     * directly. Static data, image gallery, story and web URL sections each get their own Router
     * screen. Sounds, audio, ringtone and PDF sections share the media-file screen.
     */
    private boolean openSection(BaseActivity activityContext, Section section, AsyncLoader.LoadCallback<Bundle> callback) {
        Long sectionType = section.getSectionType();
        if (sectionType.equals(SectionType.SECTION_STATIC_DATA.getId())) {
            return Router.getInstance().openStaticDataList(activityContext, section, false, callback);
        } else if (sectionType.equals(SectionType.SECTION_SOUNDS.getId()) || sectionType.equals(SectionType.SECTION_AUDIO.getId()) || sectionType.equals(SectionType.SECTION_RINGTONE.getId()) || sectionType.equals(SectionType.SECTION_PDF.getId())) {
            // The home layout is opened first and its result is discarded. Both calls receive the
            // same callback, and only openMediaFile's result is returned.
            openHomeLayout(callback);
            return Router.getInstance().openMediaFile(activityContext, null, section, false, callback);
        } else if (sectionType.equals(SectionType.SECTION_IMAGEGALLERY.getId())) {
            return Router.getInstance().openImageGallerySection(activityContext, section, false, callback);
        } else if (sectionType.equals(SectionType.SECTION_STORY.getId())) {
            return Router.getInstance().openStoriesSection(activityContext, section, false, callback);
        } else if (sectionType.equals(SectionType.SECTION_WEB_URL.getId())) {
            return Router.getInstance().openWebUrlSection(activityContext, section, false, callback);
        } else {
            // Unrecognised section types show the home layout, which receives the callback.
            return openHomeLayout(callback);
        }
    }

    /********************
     Handle drawer menu item selection
     ********************/
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        //close drawer
        if (currentApp == null){
            // With no loaded app, no drawer action runs: the drawer closes and false tells the
            // NavigationView not to mark the item as selected.
            drawer.closeDrawer(GravityCompat.START);
            return false;
        }
        // Each known item id maps to one action. An unlisted id does nothing, but the drawer still
        // closes and true is returned.
        if (item.getItemId() == android.R.id.home) {
            AppContainer.getInstance().getAppFlowModule().showExitDialog(this);
        } else if (item.getItemId() == R.id.myfavouriteBtn) {
            Router.getInstance().openFavourites(this);
        } else if (item.getItemId() == R.id.settingBtn) {
            Router.getInstance().openSettings(this, null);
        } else if (item.getItemId() == R.id.rateUsMenuBtn) {
            Router.getInstance().rateThisApp(this);
        } else if (item.getItemId() == R.id.shareAppMenuBtn) {
            AppContainer.getInstance().getAppFlowModule().shareApp(this, false);
        } else if (item.getItemId() == R.id.popularAppsMenuBtn) {
            // The three app-link items share one Router call and differ only in the promotion page
            // type: PROMOTED, SIMILAR or ALL.
            Router.getInstance().openAppLinks(this, AppPromotionPageType.PROMOTED);
        } else if (item.getItemId() == R.id.similarAppsMenuBtn) {
            Router.getInstance().openAppLinks(this, AppPromotionPageType.SIMILAR);
        } else if (item.getItemId() == R.id.moreAppsMenuBtn) {
            Router.getInstance().openAppLinks(this, AppPromotionPageType.ALL);
        } else if (item.getItemId() == R.id.proVersionLinkMenuBtn) {
            Router.getInstance().openPremiumApp(this);
        } else if (item.getItemId() == R.id.buyMeACoffeeBtn) {
            Router.getInstance().openBuyMeACoffeePage(this);
        }
        //close drawer
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Shows or hides drawer items based on app flow settings and stored preferences; it is called
     * from the page-load callback in onCreate after the fragment is placed. The two steps use
     * separate try blocks, so an exception in the first still lets the KIDS step run. Items after
     * the failing call in that block keep their previous visibility.
     */
    public void updateMenuVisibility() {
        android.view.Menu navigationViewMenu = navigationView.getMenu();

        //Favourite, premium and buy-me-a-coffee items
        try {
            navigationViewMenu.findItem(R.id.myfavouriteBtn).setVisible(AppContainer.getInstance().getAppFlowModule().isLikeEnabled());
            String premiumPackageName = AppContainer.getInstance().getImageShareManager().getString2(this, "PREFKEY_primiumAppPkg");
            // The pro-version item shows only when the stored package name is longer than five
            // characters. For example, "a.b.c" (5) hides it, "com.x.y" (7) shows it, and a missing
            // value hides it.
            if (premiumPackageName != null && premiumPackageName.length() > 5) {
                navigationViewMenu.findItem(R.id.proVersionLinkMenuBtn).setVisible(true);
            } else {
                navigationViewMenu.findItem(R.id.proVersionLinkMenuBtn).setVisible(false);
            }

            if (AppContainer.getInstance().getImageShareManager().getBoolean(this, "PREFKEY_enableBuyMeCoffeeLink")) {
                navigationViewMenu.findItem(R.id.buyMeACoffeeBtn).setVisible(true);
            } else {
                navigationViewMenu.findItem(R.id.buyMeACoffeeBtn).setVisible(false);
            }
        } catch (Exception ex) {
            AppContainer.getInstance().getLogger().log(logTag, "Handle visibility of favourit drawer menu: " + ex.getMessage());
        }

        //if app category is KIDS, Make some menu gone
        try {
            // Runs after the first step, so for a KIDS-tagged app it overrides any item the first
            // step made visible. For other apps it changes nothing.
            if (AppContainer.getInstance().getAppFlowModule().hasTag("KIDS")) {
                navigationViewMenu.findItem(R.id.popularAppsMenuBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.moreAppsMenuBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.similarAppsMenuBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.proVersionLinkMenuBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.settingBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.myfavouriteBtn).setVisible(false);
                navigationViewMenu.findItem(R.id.buyMeACoffeeBtn).setVisible(false);
            }
        } catch (Exception ex) {
            AppContainer.getInstance().getLogger().log(logTag, "Handle visibility of drawer menu app category 'KIDS': " + ex.getMessage());
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back key never finishes the activity directly.
        // An open drawer is closed first; otherwise leaving goes through the exit dialog.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AppContainer.getInstance().getAppFlowModule().showExitDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a store, the activity opens the error screen and finishes before any view is
        // set, so none of the setup below runs.
        if (BoxStoreProvider.getStore() == null) {
            Router.getInstance().openError(this, 1);
            finish();
            return;
        }

        /******************************
         DEFER DRAW UNTIL CONTENT IS READY.
         *******************************/
        deferDrawUntilReady();

        /********************
         SHOW CONTENT VIEW
         ********************/
        setContentView(R.layout.activity_drawer_menu);
        //record current time as last popup ad display time
        AppContainer.getInstance().getImageShareManager().putString2(this, "PREFKEY_POPUP_ADS_LASTDISPLAYED_TIME", String.valueOf(System.currentTimeMillis()));
        //bind the view
        ButterKnife.bind(this);
        //setup toolBar
        setSupportActionBar(toolbar);

        //setup navigation view
        int numberOfHearderViews = navigationView.getHeaderCount();
        // Only the last header view is filled, at index count minus one (0 when there is a single
        // header). A navigation view without headers skips this step.
        if (numberOfHearderViews > 0) {
            View headerView = navigationView.getHeaderView(numberOfHearderViews - 1);
            TextView appName = headerView.findViewById(R.id.TextView_appName);
            TextView punchLine = headerView.findViewById(R.id.TextView_punchLine);
            // Header text and icon are fixed values, not taken from the loaded app.
            appName.setText("Dope Wallpapers: HD images, Free Pics download");
            punchLine.setText("Dope mobile wallpapers, download free HD wallpapers and Pics");
            ImageView iconView = headerView.findViewById(R.id.imageView);
            iconView.setImageResource(R.mipmap.launcher);
        }
        navigationView.setNavigationItemSelectedListener(this);

        //drawer //drawer open <---> close trigger
        ActionBarDrawerToggle abToSlideDrawer = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Registering the toggle as a drawer listener animates the toolbar indicator along with
        // the drawer. syncState then matches the indicator to the drawer's current open or closed
        // state.
        drawer.addDrawerListener(abToSlideDrawer);
        abToSlideDrawer.syncState();
        /**
         * Admob
         */
        AppContainer.getInstance().getAdsModule().initConsent(this, new ConsentCallback() {
            @Override
            public void onConsentResult(boolean isSuccess) {
                // Ads are loaded whether or not consent setup succeeded. Only a success rebuilds
                // the options menu, which makes onCreateOptionsMenu re-read whether the privacy
                // item is required.
                AppContainer.getInstance().getLogger().log(logTag, "setupGoogleMobileAdsConsent isSuccess=" + isSuccess);
                loadAds();

                if (isSuccess) {
                    //refresh menu
                    invalidateOptionsMenu();
                }
            }
        });

        //disable fullscreen Ads
        AppContainer.getInstance().getImageShareManager().putString2(this, "PREFKEY_enableInterstitialAds", "false");

        /***************************
         * OPEN LAND INGPAGE
         **********************/
        fetchAppConfig(new AsyncLoader.LoadCallback<Bundle>() {
            // Runs when routing delivers the page bundle. Interstitial ads, switched off earlier
            // in onCreate, are switched back on here. contentReady is set last, so the pre-draw
            // block lifts only after the fragment is in place.
            @Override
            public void onLoaded(Bundle dataContainer) {
                //create page layout fragment and set the layout data to view
                int fragId = dataContainer.getInt("BUNDLE_KEY_FRAGMENT_ID", -1);
                // A bundle without a fragment id yields -1, which is passed to createFragment
                // unchanged.
                androidx.fragment.app.Fragment fragment = Router.getInstance().createFragment(DrawerMenuActivity.this, fragId, dataContainer);
                AppContainer.getInstance().getAppFlowModule().replaceFragment(DrawerMenuActivity.this, R.id.fragment_container, fragment);

                //enable fullscreen Ads
                AppContainer.getInstance().getImageShareManager().putString2(DrawerMenuActivity.this, "PREFKEY_enableInterstitialAds", "true");

                //update drawer menu visibility
                updateMenuVisibility();
                //IS_NOT_FIRST_LAUNCH
                if (!AppContainer.getInstance().getImageShareManager().getBoolean(DrawerMenuActivity.this, "PREFKEY_IS_NOT_FIRST_LAUNCH")) {
                    // The first-launch flag is written only while it is still unset, so later
                    // loads leave it alone.
                    AppContainer.getInstance().getImageShareManager().putString2(DrawerMenuActivity.this, "PREFKEY_IS_NOT_FIRST_LAUNCH", "true");
                }

                //set content ready flag
                contentReady = true;
            }
        });

        // First-launch work is enqueued only when the activity starts without saved state, so a
        // recreation (including the recreate after the consent form) does not repeat it.
        if (savedInstanceState == null && firstLaunchIntent == null) {
            firstLaunchIntent = new Intent();
            firstLaunchIntent.setAction("");
            FirstLaunchDataService.enqueueFirstLaunch(this, firstLaunchIntent);
        }
    }

    /**
     * Defers drawing the content view until the landing content is ready.
     */
    private void deferDrawUntilReady() {
        // The content view is what we defer drawing until content is ready
        View contentView = findViewById(android.R.id.content);

        // Wait for content to be ready
        contentView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Returning false cancels each pending draw, so the screen stays blank
                        // until onLoaded sets contentReady; if loading never completes, nothing is
                        // drawn. Once content is ready, the listener removes itself, so later
                        // frames skip this check.
                        if (contentReady) {
                            // The content is ready;
                            // start drawing by removing the listener
                            contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                            // Reveal content
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
    }


    @Override
    public String getScreenTitle() {
        return "Dope Wallpapers: HD images, Free Pics download";
    }

    @Override
    public void applyTheme() {
        // While currentApp is still null, the landing theme for type 1L is used. Night mode is
        // forced on app-wide regardless of the app's theme type.
        setTheme(ThemeUtils.getLandingTheme(currentApp != null ? currentApp.getThemeType() : 1L));
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    }

    /**
     * Set up the options menu
     *
     * @param menu The options menu in which you place your items.
     * @return You must return true for the menu to be displayed;
     * if you return false it will not be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.consent_action_menu, menu);
        // The more-actions item shows only when the ads module reports that privacy options are
        // required. invalidateOptionsMenu in the consent callback re-runs this check.
        menu.findItem(R.id.action_more).setVisible(AppContainer.getInstance().getAdsModule().isPrivacyOptionsRequired());
        return true;
    }


    /**
     * Handles presses on the action bar menu items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button calls the superclass back handling directly, bypassing this class's
        // onBackPressed, so neither the drawer check nor the exit dialog applies.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        // Handle presses on the action bar items
        View view = findViewById(item.getItemId());
        // The popup is anchored to the view that carries the clicked item's id; when no such view
        // is found, no popup appears.
        if (view != null) {
            /* Create a PopupMenu, giving it the clicked view for an anchor*/
            PopupMenu popup = new PopupMenu(this, view);

            /* Inflate our menu resource into the PopupMenu's Menu*/
            popup.getMenuInflater().inflate(R.menu.consent_popup_menu, popup.getMenu());

            popup.show();

            // The listener is attached after show(), but item clicks can only arrive later, so it
            // is in place before any selection.
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem clicked) {
                    if (clicked.getItemId() == R.id.privacy_settings) {
                        // Handle option consent_privacy Settings button
                        AppContainer.getInstance().getAdsModule().showPrivacyOptionsForm(DrawerMenuActivity.this, new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError consentFormError) {
                                // Any form error is shown as a toast before the recreate below.
                                if (consentFormError != null) {
                                    Toast.makeText(DrawerMenuActivity.this, consentFormError.getMessage(), Toast.LENGTH_SHORT).show();
                                }

                                // Regardless of the error, the consent may have changed, so recreate.
                                recreate();
                            }
                        });
                        return true;
                    }
                    // Only the privacy settings entry is consumed; any other popup item returns
                    // false.
                    return false;
                }
            });
        }

        // The superclass result is returned even when a popup was shown.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Id of the container that hosts the ad view.
     */
    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }
}
