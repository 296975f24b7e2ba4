package com.evdenia.home.landing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.google.android.ads.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The host's stand-in (not a test; Surefire's default includes skip it): under Robolectric it
 * starts the stub backend, points the app at it through PREFKEY_BASE_DOMAIN, launches the real
 * AppController and DrawerMenuActivity and prints what the landing screen shows.
 * Run: mvn -B test -Dtest=LandingHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LandingHost {

    @Test
    public void run() throws Exception {
        StubServer server = LandingDriver.startBackend();
        try {
            System.out.println("Stub backend: " + server.baseUrl());
            DrawerMenuActivity activity = LandingDriver.launch();
            App app = AppContainer.getInstance().getApp();
            System.out.println("App: " + (app == null ? "(none)" : app.getTitle() + " (uuid " + app.getUuid()
                    + ", home layout " + app.getHomeLayoutType() + ", theme " + app.getThemeType() + ")"));
            System.out.println("Toolbar: " + activity.getSupportActionBar().getTitle());
            System.out.println("Landing screen: " + LandingDriver.landing(activity).getClass().getSimpleName());
            for (String text : LandingDriver.texts(LandingDriver.landing(activity))) {
                System.out.println("  " + text);
            }
            System.out.println("Drawer: " + String.join(", ", LandingDriver.drawerItems(activity)));
            // The first menu of the landing screen, opened as a user taps it: its sections.
            String first = LandingDriver.texts(LandingDriver.landing(activity)).get(0);
            LandingDriver.tap(LandingDriver.landing(activity), first);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                ChildActivity child = Robolectric.buildActivity(ChildActivity.class, next).setup().get();
                Fragment shown = child.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                LandingDriver.waitFor(() -> !LandingDriver.texts(shown).isEmpty());
                System.out.println("Tap on " + first + ": " + shown.getClass().getSimpleName());
                for (String text : LandingDriver.texts(shown)) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            server.stop();
        }
    }
}
