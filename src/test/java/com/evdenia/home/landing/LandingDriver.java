package com.evdenia.home.landing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.App;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import io.objectbox.Box;

import stubserver.StubServer;

/**
 * Test helper: starts the stub backend with the app pointed at it, runs the landing screen and
 * reads what it shows.
 */
public class LandingDriver {

    /** Starts the stub backend on a free port and points the app at it (PREFKEY_BASE_DOMAIN). */
    public static StubServer startBackend() throws IOException {
        // The landing screen forces night mode for the whole process, which recreates the
        // activities that earlier tests left behind: let that happen before this test starts.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException staleActivity) {
            // an earlier test's activity that no longer finds its data
        }
        StubServer server = StubServer.start(0);
        AppContainer.getInstance().getPrefs().putString2(RuntimeEnvironment.getApplication(), "PREFKEY_BASE_DOMAIN", server.baseUrl());
        return server;
    }

    /** Empties the local store, so the next start reads from the backend. */
    public static void clearCache() {
        BoxStoreProvider.getStore().removeAllObjects();
    }

    /** Changes the app config that the last start stored, as a later start reads it from the cache. */
    public static void changeStoredApp(Consumer<App> change) {
        Box<App> box = BoxStoreProvider.getStore().boxFor(App.class);
        App app = box.query().build().findFirst();
        change.accept(app);
        box.put(app);
    }

    /** Runs the main looper while background work goes on, until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    /** Launches DrawerMenuActivity and waits until its landing fragment shows some text. */
    public static DrawerMenuActivity launch() {
        DrawerMenuActivity activity = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
        waitFor(() -> activity.contentReady && !texts(landing(activity)).isEmpty());
        return activity;
    }

    public static Fragment landing(DrawerMenuActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** The texts that a fragment shows, in layout order. */
    public static List<String> texts(Fragment fragment) {
        List<String> out = new ArrayList<>();
        if (fragment != null && fragment.getView() != null) {
            collect(fragment.getView(), out);
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The titles of the drawer items that are visible. */
    public static List<String> drawerItems(DrawerMenuActivity activity) {
        NavigationView nav = activity.findViewById(R.id.navigationView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (item.isVisible()) {
                out.add(item.getTitle().toString());
            }
        }
        return out;
    }

    /** Taps the row or button of the fragment that shows this text. */
    public static void tap(Fragment fragment, String text) {
        View view = find(fragment.getView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view, depth first, that shows the text. */
    public static View find(View view, String text) {
        return findFirst(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first view, depth first, of the type. */
    public static <V extends View> V find(View view, Class<V> type) {
        return type.cast(findFirst(view, type::isInstance));
    }

    /** The first view, depth first, that matches. */
    private static View findFirst(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findFirst(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
