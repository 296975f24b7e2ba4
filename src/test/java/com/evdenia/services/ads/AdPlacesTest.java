/*
 * Checks where ads sit in the app's flow, under Robolectric with a stub backend. One test checks
 * that an interstitial is shown and replaced before a tapped story opens, and skipped when
 * switched off; the other checks where a list puts its native-ad row. Each test empties the object
 * store and starts its own server, then builds screens from Router bundles with helpers that wait
 * on the main looper. The AdmobAdsModule comes from the shared AppContainer, so its cached
 * interstitial and consent state carry over between tests.
 */
package com.evdenia.services.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.home.landing.DrawerMenuActivity;
import com.evdenia.widget.nativeadsview.TemplateView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.ads.ImageShareManager;
import com.google.android.ads.Router;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Issue 5: interstitials before the next screen, and the native-ad rows of lists. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown.
     */
    private StubServer server;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The preference store the app reads its backend address, ad switches and threshold from.
     */
    private final ImageShareManager prefs = AppContainer.getInstance().getPrefs();

    @Before
    public void setUp() throws Exception {
        // Emptying the store first means lists load from this test's server rather than from rows
        // left by an earlier test.
        BoxStoreProvider.getStore().removeAllObjects();
        server = StubServer.start(0);
        prefs.putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper while background work goes on, until the condition holds (10 s at most). */
    private static boolean waitFor(BooleanSupplier condition) {
        // Each round moves the looper clock 20 ms and sleeps 10 ms. An interrupt returns false at
        // once, and callers wrap the result in assertTrue.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * A minimal Section for the Router: type selects the kind of list and count becomes its
     * itemCount.
     */
    private static Section section(String uuid, long type, long count) {
        Section section = new Section();
        section.uuid = uuid;
        section.title = "List";
        section.sectionType = type;
        section.itemCount = count;
        return section;
    }

    private static ChildActivity open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChildActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ChildActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(Activity activity, int count) {
        // Two layouts use different list ids; RecyclerView_quotes is tried first and recyclerView
        // is used when it is absent.
        SuperRecyclerView list = activity.findViewById(R.id.RecyclerView_quotes);
        if (list == null) {
            list = activity.findViewById(R.id.recyclerView);
        }
        RecyclerView rv = list.getRecyclerView();
        // Unlike the editor tests' helper, ad rows count here. The list needs at least count
        // positions, then the last wanted position is scrolled to and bound; with count 11 that is
        // position 10.
        assertTrue(waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count));
        rv.scrollToPosition(count - 1);
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(count - 1) != null));
        return rv;
    }

    private static int openedScreen(Activity activity) {
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The opened screen is identified by BUNDLE_KEY_FRAGMENT_ID, and -1 means the extra is
        // missing.
        return shadowOf(activity).getNextStartedActivity().getIntExtra("BUNDLE_KEY_FRAGMENT_ID", -1);
    }

    @Test
    public void aTappedStoryOpensAfterTheInterstitialWhenEnabledAndAtOnceWhenDisabled() {
        // The landing screen asks for consent and then preloads an interstitial.
        AdmobAdsModule ads = AppContainer.getInstance().getAdsModule();
        // Cleared so that the wait below sees the interstitial the landing screen loads, not one
        // left by an earlier test.
        ads.interstitialAd = null;
        DrawerMenuActivity landing = Robolectric.buildActivity(DrawerMenuActivity.class).setup().get();
        assertTrue(waitFor(() -> ads.interstitialAd != null
                && "true".equals(prefs.getString2(app, "PREFKEY_enableInterstitialAds"))));
        prefs.putString2(app, "PREFKEY_popupThresold", "0");

        // A stories section of type 4 with two items; the Router records the ChildActivity intent
        // on the landing screen.
        Router.getInstance().openStoriesSection(landing, section("b2000002-0000-4000-8000-000000000004", 4, 2), false, null);
        ChildActivity stories = Robolectric.buildActivity(ChildActivity.class, shadowOf(landing).getNextStartedActivity()).setup().get();
        RecyclerView rv = rows(stories, 2);

        // Kept so the shown ad can be told apart from its replacement.
        InterstitialAd preloaded = ads.interstitialAd;
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The same fragment id, 106, is expected both with the ad switched on and switched off.
        assertEquals(106, openedScreen(stories));
        // Shown and dismissed: the next one loads in its place.
        assertTrue(waitFor(() -> ads.interstitialAd != null && ads.interstitialAd != preloaded));

        InterstitialAd cached = ads.interstitialAd;
        // With the switch off at run time, the next tap still opens the story, and assertSame
        // shows the cached ad was left unused.
        prefs.putString2(app, "PREFKEY_enableInterstitialAds", "false");
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(106, openedScreen(stories));
        assertSame(cached, ads.interstitialAd);
    }

    @Test
    public void aListPutsANativeAdPlaceAfterEachTenRecords() {
        Bundle[] list = new Bundle[1];
        // Called without an activity: the bundle arrives through the callback and is opened twice
        // below. The section is a static-data list of type 7 with 25 records.
        Router.getInstance().openStaticDataList(null, section("b2000002-0000-4000-8000-000000000007", 7, 25), false, b -> list[0] = b);
        // before consent is gathered no ad view goes into the place
        LinearLayout early = rows(open(list[0]), 11).findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.LinearLayout_adViewContainer);
        assertEquals(0, early.getChildCount());
        // the landing screen gathers consent
        AdmobAdsModule ads = AppContainer.getInstance().getAdsModule();
        // Built only for its consent step; the landing activity itself is not used afterwards.
        Robolectric.buildActivity(DrawerMenuActivity.class).setup();
        assertTrue(waitFor(ads::canRequestAds));

        // A fresh screen from the same bundle, so its ad place is built after consent.
        ChildActivity facts = open(list[0]);
        RecyclerView rv = rows(facts, 11);
        // View type 0 is a record row and type 1 is the ad place.
        assertEquals(0, rv.getAdapter().getItemViewType(9));
        assertEquals(1, rv.getAdapter().getItemViewType(10));
        LinearLayout place = rv.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.LinearLayout_adViewContainer);
        TemplateView adView = (TemplateView) place.getChildAt(0);
        assertNotNull(adView);
        // No ad arrives from the stand-in, so the place stays empty and hidden.
        assertEquals(View.GONE, adView.getVisibility());
    }
}
