/*
 * Checks the menu list and the home layouts 135 and 136 on the stub backend's menus. Each test
 * launches DrawerMenuActivity from an empty store, and the layout tests set the cached App's
 * homeLayoutType before a second launch picks it up. Screens are read as visible texts in layout
 * order; search goes through the toolbar's SearchView, and shownAfter polls until the landing's
 * texts change, so search results and reloads are in place before they are compared.
 */
package com.evdenia.home.landing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.home.landing.verticalbuttons.HomeLayoutSixFragment;
import com.evdenia.home.landing.verticalbuttons.MenuListWithTopBtnRowFragment;
import com.evdenia.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The menu list (101) and the home layouts 135 and 136, on the stub backend's content. */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        LandingDriver.clearCache();
        server = LandingDriver.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts the search item is visible before using its action view, so a layout that hides
     * search fails here instead of later.
     */
    private static SearchView searchView(DrawerMenuActivity activity) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        assertTrue(item.isVisible());
        return (SearchView) item.getActionView();
    }

    /** The texts the landing shows once the action has changed them. */
    private static List<String> shownAfter(DrawerMenuActivity activity, Runnable action) {
        List<String> before = LandingDriver.texts(LandingDriver.landing(activity));
        action.run();
        // If the action leaves the texts unchanged, waitFor gives up after 10 s and the unchanged
        // texts are returned, so the caller's assertion reports the mismatch.
        LandingDriver.waitFor(() -> !before.equals(LandingDriver.texts(LandingDriver.landing(activity))));
        return LandingDriver.texts(LandingDriver.landing(activity));
    }

    /** Submits a query in the landing's search item. */
    private static List<String> search(DrawerMenuActivity activity, String query) {
        return shownAfter(activity, () -> searchView(activity).setQuery(query, true));
    }

    /** Empties and closes the search item, which loads the menus again. */
    private static List<String> closeSearch(DrawerMenuActivity activity) {
        SearchView searchView = searchView(activity);
        return shownAfter(activity, () -> {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        });
    }

    @Test
    public void tapOnAMenuOpensItsSections() {
        DrawerMenuActivity activity = LandingDriver.launch();
        LandingDriver.tap(LandingDriver.landing(activity), "Reading");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChildActivity.class.getName(), opened.getComponent().getClassName());
        // The intent opens the sections screen (105) and carries the Reading menu's uuid, so the
        // tap passes the tapped menu and not the first one.
        assertEquals(105, opened.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1));
        Menu menu = opened.getParcelableExtra("BUNDLE_KEY_CURRENT_MENU");
        assertEquals("a1000001-0000-4000-8000-000000000002", menu.getUuid());
    }

    @Test
    public void layoutSixShowsButtonRowsOverTheMenus() {
        LandingDriver.launch();
        LandingDriver.changeStoredApp(app -> app.homeLayoutType = 136L);
        DrawerMenuActivity activity = LandingDriver.launch();
        assertTrue(LandingDriver.landing(activity) instanceof HomeLayoutSixFragment);
        List<String> shown = LandingDriver.texts(LandingDriver.landing(activity));
        // Settings appears twice: once among the three entries above the buttons, and once as a
        // button.
        assertEquals(Arrays.asList("Branding", "Template messages", "Settings", "My Favourites", "Share App", "More Apps",
                "Settings", "Rate Us", "Buy me a coffee", "Wallpapers and media", "Reading", "Creative tools"), shown);

        List<String> found = Arrays.asList("My Favourites", "Share App", "More Apps", "Settings", "Rate Us", "Buy me a coffee", "Reading");
        // The search keeps all six buttons and filters only the menu entries: the three top
        // entries go, and of the rest only Reading matches.
        assertEquals(found, search(activity, "Read"));
        assertEquals(shown, closeSearch(activity));

        LandingDriver.tap(LandingDriver.landing(activity), "Rate Us");
        // Rate Us opens the store page for the app's own package.
        assertEquals("https://play.google.com/store/apps/details?id=com.evdenia.dopewallpapers", shadowOf(activity).getNextStartedActivity().getDataString());
        // find takes the first "Settings" in layout order, the top entry, and that one starts
        // SettingsActivity as well.
        LandingDriver.tap(LandingDriver.landing(activity), "Settings");
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuListWithTopButtonRowShowsLoadedMenusOnly() {
        LandingDriver.launch();
        LandingDriver.changeStoredApp(app -> app.homeLayoutType = 135L);
        DrawerMenuActivity activity = LandingDriver.launch();
        assertTrue(LandingDriver.landing(activity) instanceof MenuListWithTopBtnRowFragment);
        // The same six menus as the plain list, with the last three moved above the first three,
        // and no button texts.
        List<String> shown = Arrays.asList("Branding", "Template messages", "Settings", "Wallpapers and media", "Reading", "Creative tools");
        assertEquals(shown, LandingDriver.texts(LandingDriver.landing(activity)));
        // Unlike layout 136, nothing but the matching menu remains after the search.
        assertEquals(Collections.singletonList("Reading"), search(activity, "Read"));
        assertEquals(shown, closeSearch(activity));
        LandingDriver.tap(LandingDriver.landing(activity), "Creative tools");
        assertEquals(105, shadowOf(activity).getNextStartedActivity().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1));
    }
}
