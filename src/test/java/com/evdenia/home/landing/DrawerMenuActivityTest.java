/*
 * Drives DrawerMenuActivity and FirstLaunchDataService under Robolectric against the stub backend,
 * through LandingDriver. Each test starts from an empty local store, so the first launch fetches
 * from the backend and stores what it gets, and later launches in the same test read that store.
 * Tests that change stored config launch once to fill the store, edit the cached App, Menu or
 * Section rows, then launch again to see the change. Navigation checks take the started intents
 * one at a time, in the order the activity started them.
 */
package com.evdenia.home.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.home.landing.verticalmenu.MenuListFragment;
import com.evdenia.home.sections.SectionsFragment;
import com.evdenia.services.data.db.DataModule;
import com.evdenia.services.flow.SectionType;
import com.evdenia.settings.SettingsActivity;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.objectbox.Box;

import stubserver.StubServer;

/** The start and the drawer, on the stub backend's content. */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenuActivityTest {
    private StubServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The store is emptied before the backend starts, so the first launch cannot be served by
        // rows an earlier test cached and the backend path is always exercised.
        LandingDriver.clearCache();
        server = LandingDriver.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void startShowsBackendMenusThenCachedOnes() {
        List<String> menus = Arrays.asList("Wallpapers and media", "Reading", "Creative tools", "Branding", "Template messages", "Settings");
        DrawerMenuActivity first = LandingDriver.launch();
        assertTrue(LandingDriver.landing(first) instanceof MenuListFragment);
        assertEquals(menus, LandingDriver.texts(LandingDriver.landing(first)));

        // With the backend gone, the second launch can only get its menus from the store the first
        // launch filled, so an equal list shows the cache keeps every menu in the same order.
        server.stop();
        DrawerMenuActivity again = LandingDriver.launch();
        assertEquals(menus, LandingDriver.texts(LandingDriver.landing(again)));

        // a content update is announced, then the backend is gone: the cache answers, the flag waits for the next start
        DataModule db = AppContainer.getInstance().getLocalDb();
        db.setUpdateFlagAsync("app", true);
        db.setUpdateFlagAsync("menu", true);
        // The flags are written off the main thread, so the test waits until both read back as set
        // before the next launch starts.
        LandingDriver.waitFor(() -> db.isUpdateFlagSet("app") && db.isUpdateFlagSet("menu"));
        DrawerMenuActivity offline = LandingDriver.launch();
        assertEquals(menus, LandingDriver.texts(LandingDriver.landing(offline)));
        assertTrue(db.isUpdateFlagSet("menu"));
    }

    @Test
    public void firstLaunchSyncStoresTheServerConfig() {
        FirstLaunchDataService service = Robolectric.buildService(FirstLaunchDataService.class).create().get();
        // onHandleWork is called directly instead of enqueueing work, and the stored preference
        // appears only later, hence the wait of up to 10 s that the assertion checks.
        service.onHandleWork(new Intent());
        assertTrue(LandingDriver.waitFor(() -> AppContainer.getInstance().getPrefs().getBoolean(context, "PREFKEY_enableBuyMeCoffeeLink")));
    }

    @Test
    public void drawerShowsItsItemsAndOpensTheirScreens() {
        Robolectric.buildService(FirstLaunchDataService.class).create().get().onHandleWork(new Intent());
        // Waiting until the pro-version package reads as an empty string means the synced config
        // is stored before the drawer is built.
        LandingDriver.waitFor(() -> "".equals(AppContainer.getInstance().getPrefs().getString2(context, "PREFKEY_primiumAppPkg")));
        DrawerMenuActivity activity = LandingDriver.launch();
        // the server's config (first-launch sync): favourites on, buy-me-a-coffee on, no pro version
        assertEquals(Arrays.asList("Home", "My Favourites", "Settings", "Rate Us", "Share App", "Popular Apps",
                "Similar Apps", "More Apps", "Buy me a coffee"), LandingDriver.drawerItems(activity));

        NavigationView nav = activity.findViewById(R.id.navigationView);
        // getNextStartedActivity removes each intent it returns, so the second check sees only the
        // More Apps intent and its fragment id 134.
        nav.getMenu().performIdentifierAction(R.id.settingBtn, 0);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.moreAppsMenuBtn, 0);
        assertEquals(134, shadowOf(activity).getNextStartedActivity().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1));
    }

    @Test
    public void drawerVisibilityRules() {
        DrawerMenuActivity activity = LandingDriver.launch();
        // Both keys change after the launch, so the drawer reflects them only through the explicit
        // updateMenuVisibility call.
        AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_enableBuyMeCoffeeLink", "false");
        AppContainer.getInstance().getPrefs().putString2(context, "PREFKEY_primiumAppPkg", "com.x.pro");
        activity.updateMenuVisibility();
        assertTrue(LandingDriver.drawerItems(activity).contains("Pro Version"));
        assertFalse(LandingDriver.drawerItems(activity).contains("Buy me a coffee"));

        // A KIDS tag on the stored app hides the Pro Version item that was just shown, along with
        // the others, and leaves three items.
        LandingDriver.changeStoredApp(app -> app.tags = Collections.singletonList("KIDS"));
        activity.updateMenuVisibility();
        assertEquals(Arrays.asList("Home", "Rate Us", "Share App"), LandingDriver.drawerItems(activity));
    }

    @Test
    public void singleMenuAppOpensItsFirstMenu() {
        // The first launch only fills the store; with the cached App set to one item, the second
        // launch lands on that menu's sections, with Wallpapers as the first text.
        LandingDriver.launch();
        LandingDriver.changeStoredApp(app -> app.itemCount = 1);
        DrawerMenuActivity activity = LandingDriver.launch();
        assertTrue(LandingDriver.landing(activity) instanceof SectionsFragment);
        assertEquals("Wallpapers", LandingDriver.texts(LandingDriver.landing(activity)).get(0));
    }

    @Test
    public void aSingleSectionOfAnotherTypeOpensTheHomeLayout() {
        LandingDriver.launch();
        LandingDriver.changeStoredApp(app -> app.itemCount = 1);
        // The app and every menu now count one item, and the first menu gets a quote section in
        // the store; the launch still becomes ready and stays on the menu list instead of opening
        // that section.
        Box<Menu> menus = BoxStoreProvider.getStore().boxFor(Menu.class);
        for (Menu menu : menus.getAll()) {
            menu.itemCount = 1;
            menus.put(menu);
        }
        Section quotes = new Section();
        quotes.uuid = "single-quotes-section";
        quotes.menuUuid = "a1000001-0000-4000-8000-000000000001";
        quotes.title = "Quotes";
        quotes.sectionType = SectionType.SECTION_QUOTE.getId();
        BoxStoreProvider.getStore().boxFor(Section.class).put(quotes);
        DrawerMenuActivity activity = LandingDriver.launch();
        assertTrue(activity.contentReady);
        assertTrue(LandingDriver.landing(activity) instanceof MenuListFragment);
    }
}
