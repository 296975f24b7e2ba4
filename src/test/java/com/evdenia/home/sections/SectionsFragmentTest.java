/*
 * Tests the sections screen for a menu, hosted in ChildActivity, opened either by a tap on the
 * landing's Reading row or from the bundle that Router.openMenuSections builds. Each test launches
 * the landing once first, so the app config is stored. The search test then edits a stored Section
 * and expects the filtered list to show the stored state. The failure test stops the backend
 * before the sections are requested.
 */
package com.evdenia.home.sections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.Section_;
import com.evdenia.home.landing.DrawerMenuActivity;
import com.evdenia.home.landing.LandingDriver;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.ads.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import io.objectbox.Box;

import stubserver.StubServer;

/** A menu's sections (105) as Router opens them, on the stub backend's content. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class SectionsFragmentTest {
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

    /** ChildActivity with the bundle that Router.openMenuSections gives for this menu, after a start. */
    private ChildActivity open(String uuid, String title) {
        // Launching first stores the app config, as a normal start would, before the sections
        // screen opens.
        LandingDriver.launch();
        Menu menu = new Menu();
        menu.setUuid(uuid);
        menu.setTitle(title);
        // A one-element array lets the callback hand its Bundle out of the lambda; the intent
        // below reads it right after the call, so the callback must have run by then.
        Bundle[] bundle = new Bundle[1];
        Router.getInstance().openMenuSections(null, menu, b -> bundle[0] = b);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtras(bundle[0]);
        return Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
    }

    private static Fragment shown(ChildActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void listsSearchesAndOpensASectionByType() {
        DrawerMenuActivity landing = LandingDriver.launch();
        LandingDriver.tap(LandingDriver.landing(landing), "Reading");
        // The intent the landing started is replayed as a real ChildActivity, the way Android
        // would launch it.
        ChildActivity activity = Robolectric.buildActivity(ChildActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        LandingDriver.waitFor(() -> !LandingDriver.texts(shown(activity)).isEmpty());
        assertEquals(Arrays.asList("Web links", "Quotes", "Stories", "Greeting pages", "Contacts", "Facts"), LandingDriver.texts(shown(activity)));

        // the stored Quotes section has no logo: the row it reuses drops the one it showed
        Box<Section> sections = BoxStoreProvider.getStore().boxFor(Section.class);
        Section quotes = sections.query(Section_.title.equal("Quotes")).build().findFirst();
        quotes.logo = "";
        sections.put(quotes);
        ((SectionsFragment) shown(activity)).searchView.setQuery("quo", true);
        // The submitted search answers later, so the test waits for a single row instead of
        // reading the list while it still shows all six.
        LandingDriver.waitFor(() -> LandingDriver.texts(shown(activity)).size() == 1);
        assertEquals(Collections.singletonList("Quotes"), LandingDriver.texts(shown(activity)));
        // The logo view is looked up in the parent of the matched text, which is the row.
        View row = (View) LandingDriver.find(shown(activity).getView(), "Quotes").getParent();
        assertNull(((ImageView) row.findViewById(R.id.ImageView_logo)).getDrawable());

        LandingDriver.tap(shown(activity), "Quotes");
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(108, opened.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1));
    }

    @Test
    public void aFailedLoadSaysSomethingWentWrong() {
        LandingDriver.launch();
        // Stopping after the launch keeps the stored app config but makes the sections request
        // fail, and the error is then the screen's only text.
        server.stop();
        ChildActivity failed = open("a1000001-0000-4000-8000-000000000001", "Wallpapers and media");
        LandingDriver.waitFor(() -> !LandingDriver.texts(shown(failed)).isEmpty());
        assertEquals(Collections.singletonList("Something went wrong"), LandingDriver.texts(shown(failed)));
    }
}
