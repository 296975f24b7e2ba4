/*
 * Calls the app's backend code, ContentRepository, NetworkModule and the file helper, against a
 * stub server, and compares the answers with the stub's content.json. Each call answers on another
 * thread, so its listener or callback writes the answer into a Result, and Result.get polls
 * through await while idling the main looper. Before each test, the prefs point the app at the
 * server and the shadow connectivity service reports a connected network. goOffline clears that
 * network, which is how the tests reach the offline paths.
 */
package com.google.android.ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.UpdateLogEntity;
import com.evdenia.utils.ErrorCodes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import stubserver.StubServer;

/** The app's backend calls against the stub server that the PREFKEY_BASE_DOMAIN setting names. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {
    /**
     * Shared by all tests; started once per class and stopped after the last test.
     */
    static StubServer server;
    /**
     * The parsed content.json; tests read expected titles, counts and section ids from it rather
     * than hard-coding them.
     */
    static JsonObject content;
    static final String QUOTES = "b2000002-0000-4000-8000-000000000003";

    /**
     * An empty BaseActivity subclass, so the download test has an activity that can report its
     * storage permission.
     */
    public static class Host extends BaseActivity {
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        content = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/content.json").toPath()))).getAsJsonObject();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    NetworkModule network;

    @Before
    public void pointAppAtServer() {
        network = AppContainer.getInstance().getConnectivity();
        // Written through the context NetworkModule itself uses, so its requests go to this run's
        // server port.
        AppContainer.getInstance().getPrefs().putString2(network.context, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        // A connected Wi-Fi network as the active one; without it NetworkModule answers with
        // INTERNET_OFFLINE, as the offline test shows.
        connectivity().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until the value arrives (the HTTP calls run on other threads). */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds, then the value is
        // returned even if it is still null.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value.get();
    }

    static final class Result<T> {
        /**
         * Holds the first answer as an array, so either callback style can be read by index: 0 is
         * success, 1 the result, 2 the code or error.
         */
        final AtomicReference<Object[]> got = new AtomicReference<>();

        ResultListener<T> listener() {
            // ResultListener answers carry an ErrorCodes value in slot 2.
            return (success, result, message, code) -> got.set(new Object[]{success, result, code});
        }

        <C> ContentRepository.Callback<C> callback() {
            // Callback answers count as successful only when the result is non-null, and slot 2
            // holds the error, which the offline test compares with an ErrorCodes name.
            return (result, error) -> got.set(new Object[]{result != null, result, error});
        }

        Object[] get() throws InterruptedException {
            // Polls until a callback has stored its array; it can return null if none arrives
            // before await gives up.
            return await(got::get);
        }
    }

    /** The connectivity service of the context NetworkModule checks. */
    private org.robolectric.shadows.ShadowConnectivityManager connectivity() {
        // Uses the same context as NetworkModule, so changes to this shadow are what the module
        // sees.
        return shadowOf((ConnectivityManager) network.context.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    private void goOffline() {
        // A null active network is what makes the offline branches run.
        connectivity().setActiveNetworkInfo(null);
    }

    @Test
    public void landingChainReturnsTheContentFileAndStoresIt() throws Exception {
        JsonObject app = content.getAsJsonObject("apps").getAsJsonObject("YOUR_APP_UUID");
        Result<App> a = new Result<>();
        ContentRepository.getInstance().fetchApp(null, "YOUR_APP_UUID", a.callback());
        assertEquals(app.get("title").getAsString(), ((App) a.get()[1]).getTitle());
        // The fetched app is also stored in AppContainer; storing happens after the callback, so
        // it is awaited separately.
        assertEquals(app.get("title").getAsString(), await(() -> AppContainer.getInstance().getApp()).getTitle());

        JsonArray menus = content.getAsJsonObject("menus").getAsJsonArray("YOUR_APP_UUID");
        Result<List<Menu>> m = new Result<>();
        ContentRepository.getInstance().fetchMenus(null, "YOUR_APP_UUID", null, m.callback());
        List<Menu> menuList = (List<Menu>) m.get()[1];
        assertEquals(menus.size(), menuList.size());
        // The second menu is used because the sections file has entries keyed by that menu's uuid.
        String menuUuid = menus.get(1).getAsJsonObject().get("uuid").getAsString();

        Result<List<Section>> s = new Result<>();
        ContentRepository.getInstance().fetchMenuSections(null, menuUuid, null, s.callback());
        JsonArray sections = content.getAsJsonObject("sections").getAsJsonArray(menuUuid);
        assertEquals(sections.get(0).getAsJsonObject().get("title").getAsString(), ((List<Section>) s.get()[1]).get(0).getTitle());

        JsonArray quotes = content.getAsJsonObject("items").getAsJsonArray(QUOTES);
        Result<List<Quote>> q = new Result<>();
        ContentRepository.getInstance().fetchQuotes(null, QUOTES, null, q.callback());
        assertEquals(quotes.get(2).getAsJsonObject().get("content").getAsString(), ((List<Quote>) q.get()[1]).get(2).getContent());
        assertEquals(quotes.size(), await(() -> {
            List<Quote> stored = AppContainer.getInstance().getLocalDb().getQuotesBySection(QUOTES);
            // Returns null until every quote has been saved, because await only stops on a
            // non-null value.
            return stored.size() == quotes.size() ? stored : null;
        }).size());

        // Offline, the stored quotes answer; once the timestamps flag the section, the failed refresh
        // still answers them, and the flag stays for the next refresh.
        goOffline();
        Result<List<Quote>> cached = new Result<>();
        ContentRepository.getInstance().fetchQuotes(null, QUOTES, null, cached.callback());
        assertEquals(quotes.size(), ((List<Quote>) cached.get()[1]).size());
        // Long.MAX_VALUE makes the stored time later than any timestamp, so the section's update
        // flag is set.
        AppContainer.getInstance().getLocalDb().setUpdateTimeAsync("section_" + QUOTES, Long.MAX_VALUE);
        // The write is asynchronous; false becomes null so await keeps polling until the flag is
        // seen.
        await(() -> AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + QUOTES) ? true : null);
        Result<List<Quote>> stale = new Result<>();
        ContentRepository.getInstance().fetchQuotes(null, QUOTES, null, stale.callback());
        assertEquals(quotes.size(), ((List<Quote>) stale.get()[1]).size());
        AtomicReference<Boolean> flag = new AtomicReference<>(); // read on the store's loader, after the writes it queued
        AsyncLoader.getInstance().execute(() -> AppContainer.getInstance().getLocalDb().isUpdateFlagSet("section_" + QUOTES), flag::set);
        assertEquals(Boolean.TRUE, await(flag::get));
    }

    @Test
    public void timestampsSetTheRefreshFlagsAndAppConfig() throws Exception {
        // The key is built from the first entry of the timestamps list, the section that
        // updateAppTimestamps should flag.
        String flagged = "section_" + content.getAsJsonObject("timestamps").getAsJsonArray("h").get(0).getAsJsonObject().get("a").getAsString();
        AppContainer.getInstance().getLocalDb().clearUpdateLogsAsync();
        // Clears every update log first, so the flag checked below can only come from this
        // refresh.
        await(() -> BoxStoreProvider.getStore().boxFor(UpdateLogEntity.class).count() == 0 ? true : null);
        Result<Object> r = new Result<>();
        network.updateAppTimestamps(r.listener());
        assertEquals(ErrorCodes.SUCCESS, r.get()[2]);
        // The timestamps answer also carries app config, which is stored as a string pref.
        assertEquals("true", AppContainer.getInstance().getPrefs().getString2(network.context, "PREFKEY_enableBuyMeCoffeeLink"));
        assertEquals(Boolean.TRUE, await(() -> AppContainer.getInstance().getLocalDb().isUpdateFlagSet(flagged) ? true : null));
    }

    @Test
    public void linksStaticDataAndBrandingGoThroughTheServer() throws Exception {
        Result<String> link = new Result<>();
        // Property 12 answers with a link on the server, so the expected value is built from
        // baseUrl.
        network.fetchPropValue("12", link.listener());
        assertEquals(server.baseUrl() + "/api/images/about.html", link.get()[1]);

        Result<StaticDataListResult> page = new Result<>();
        network.fetchStaticDataList("b2000002-0000-4000-8000-000000000007", "", 20, page.listener());
        StaticDataListResult result = (StaticDataListResult) page.get()[1];
        // The total counts every matching item, not just the page returned.
        assertEquals(25, result.getTotal());
        assertEquals("Moon", result.getItems().get(0).getTitle());
        Result<StaticDataListResult> search = new Result<>();
        network.fetchStaticDataList("b2000002-0000-4000-8000-000000000007", "ur", 0, search.listener());
        // A non-empty search term narrows the total to the four matching items.
        assertEquals(4, ((StaticDataListResult) search.get()[1]).getTotal());

        com.evdenia.dtos.entity.BrandingEntity branding = new com.evdenia.dtos.entity.BrandingEntity();
        branding.setPersonalName("Ann Example");
        Result<BrandingResponse> saved = new Result<>();
        network.uploadBranding(branding, saved.listener());
        String id = ((BrandingResponse) saved.get()[1]).getDeviceProfileId();
        assertEquals("Ann Example", server.branding(id).get("p_name").getAsString());
        // The device profile id from the upload answer is kept by NetworkModule for later calls.
        assertEquals(id, network.getDeviceProfileId());
    }

    @Test
    public void offlineAndServerErrorsReachTheCaller() throws Exception {
        Result<String> missing = new Result<>();
        network.fetchPropValue("no-such-key", missing.listener());
        // A missing property key comes back as SERVER_ERROR with no result.
        assertEquals(ErrorCodes.SERVER_ERROR, missing.get()[2]);
        assertNull(missing.get()[1]);
        Result<List<Quote>> unknown = new Result<>();
        ContentRepository.getInstance().fetchContacts(null, "no-such-section", null, unknown.callback());
        // ContentRepository reports errors as the ErrorCodes name string, not the enum value.
        assertEquals(ErrorCodes.SERVER_ERROR.name(), unknown.get()[2]);

        goOffline();
        Result<String> offline = new Result<>();
        network.fetchPropValue("12", offline.listener());
        assertEquals(ErrorCodes.INTERNET_OFFLINE, offline.get()[2]);
    }

    @Test
    public void downloadLandsAsAFile() throws Exception {
        // Built without setup; the download only needs it as a context and to report its storage
        // permission.
        Host host = Robolectric.buildActivity(Host.class).get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(host.getStoragePermission());
        File source = new File("stubs/server/media/sample.pdf");
        ImageShareManager files = AppContainer.getInstance().getFileHelper();
        AtomicReference<File> got = new AtomicReference<>();
        // The expected size is the local source file's length, and the URL is built by the file
        // helper for the same file name on the server.
        files.downloadMedia(host, source.length(), files.getImageUrl2(host, "sample.pdf"), new FileCallback<File>() {
            @Override
            public void onSuccess(File file) {
                got.set(file);
            }

            @Override
            public void onError(String message, Throwable t) {
            }
        });
        File file = await(got::get);
        assertTrue(file.exists());
        // Byte-for-byte equality shows the download saved the whole served file unchanged.
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(file.toPath()));
    }
}
