/*
 * Runs the host activities under Robolectric against a StubServer that starts once for the class,
 * and resets the base-domain preference to the server's address before each test. The intents are
 * built from the Bundle that Router produces for a static-data section, so the hosts get what
 * Router would send. The tests then check the hosted fragment, toolbar and banner, the forwarding
 * of an activity result, the permission callbacks and the error screen for code 1.
 */
package com.evdenia.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.sections.staticdata.list.StaticDataListFragment;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BaseActivity2;
import com.google.android.ads.Router;
import com.google.android.gms.ads.AdView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Issue 6: the host screens with the bundle Router gives, results, permissions and the error screen. */
@RunWith(RobolectricTestRunner.class)
public class HostActivitiesTest {
    /**
     * Shared by all tests: created in startServer and stopped in stopServer.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        // Before each test, stores the stub server's address under PREFKEY_BASE_DOMAIN;
        // startServer must have run first.
        AppContainer.getInstance().getPrefs().putString2(RuntimeEnvironment.getApplication(), "PREFKEY_BASE_DOMAIN", server.baseUrl());
    }

    /**
     * Builds a new section on each call, so no test sees another test's changes; the toolbar check
     * expects its title, Facts.
     */
    private static Section facts() {
        Section section = new Section();
        section.uuid = "b2000002-0000-4000-8000-000000000007";
        section.title = "Facts";
        section.sectionType = 7L;
        section.itemCount = 25L;
        return section;
    }

    /** The static-data list as Router hands it to a host. */
    private static Intent factsIn(Class<? extends Activity> host) {
        // A one-element array, because the lambda may only write to an effectively final local.
        Bundle[] bundle = new Bundle[1];
        // With a null activity and a callback, Router hands its Bundle to the callback; the next
        // line needs this to happen before the call returns, or bundle[0] is still null.
        Router.getInstance().openStaticDataList(null, facts(), false, b -> bundle[0] = b);
        return new Intent(RuntimeEnvironment.getApplication(), host).putExtras(bundle[0]);
    }

    @Test
    public void eachHostShowsTheFragmentTitleBackArrowAndBanner() {
        // Consent is asked on the landing screen; afterwards the hosts may request banners.
        BaseActivity2 first = Robolectric.buildActivity(ChildActivity.class).setup().get();
        AppContainer.getInstance().getAdsModule().initConsent(first, ok -> { });

        List<Class<? extends BaseActivity2>> hosts = new ArrayList<>();
        hosts.add(ChildActivity.class);
        hosts.add(TransparentToolbarChildActivity.class);
        hosts.add(WithNativeAdsChildActivity.class);
        for (Class<? extends BaseActivity2> host : hosts) {
            BaseActivity2 activity = Robolectric.buildActivity(host, factsIn(host)).setup().get();
            // Idling the main looper runs posted work, such as the fragment transaction, before
            // the lookups below.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(host.getSimpleName(), activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof StaticDataListFragment);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertEquals("Facts", toolbar.getTitle().toString());
            assertNotNull(toolbar.getNavigationIcon());
            LinearLayout banner = activity.findViewById(R.id.LinearLayout_adViewContainer);
            // The first child of the banner container must be an AdView; the host name labels a
            // failure.
            assertTrue(host.getSimpleName(), banner.getChildAt(0) instanceof AdView);

            // The home item is the toolbar's back arrow, and clicking it must finish the host.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void aLikedListGetsTheResultOfTheScreenItOpened() {
        ChildActivity opener = Robolectric.buildActivity(ChildActivity.class).setup().get();
        List<ActivityResult> results = new ArrayList<>();
        opener.setActivityResultListener(results::add);
        // With an activity and the liked flag set, Router starts the list for a result, which the
        // next line takes from the shadow.
        Router.getInstance().openStaticDataList(opener, facts(), true, null);
        Intent started = shadowOf(opener).getNextStartedActivityForResult().intent;
        // The listener must receive this result exactly once, with its code and the refresh extra
        // intact.
        shadowOf(opener).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", true));
        assertEquals(1, results.size());
        assertEquals(Activity.RESULT_OK, results.get(0).getResultCode());
        assertTrue(results.get(0).getData().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false));
    }

    @Test
    public void aPermissionRequestReachesItsCallback() {
        ChildActivity activity = Robolectric.buildActivity(ChildActivity.class).setup().get();
        List<String> answers = new ArrayList<>();
        activity.requestPermission(activity, 103, "camera please", (granted, code) -> answers.add(granted + ":" + code));
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Answering request 103 with DENIED must call its callback with false.
        activity.onRequestPermissionsResult(103, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});

        // With camera and storage granted beforehand, request 105 reaches its callback as granted
        // without any result call.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, activity.getStoragePermission());
        activity.requestPermission(activity, 105, "both please", (granted, code) -> answers.add(granted + ":" + code));
        assertEquals(List.of("false:103", "true:105"), answers);
    }

    @Test
    public void errorCode1ShowsTheUnsupportedDeviceMessageAndOpensThePlayStore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ErrorActivity.class).putExtra("ERROR_CODE", 1);
        ErrorActivity activity = Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.txtErrorMessage)).getText().toString().startsWith("This version of our app does not support your device."));
        Button button = activity.findViewById(R.id.btnAction);
        assertEquals("Get App from Google Play", button.getText().toString());
        // The click must start an ACTION_VIEW intent whose data names the app's package.
        button.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("com.evdenia.dopewallpapers"));
    }
}
