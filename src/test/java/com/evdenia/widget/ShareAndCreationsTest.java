/*
 * Drives the share screen, the creations gallery, favourites, app links, settings pages and
 * feedback through Router, as the app opens them. Each test starts from a SettingsActivity host,
 * takes the intent a screen starts with next, and builds the screen from that intent with start,
 * so one screen leads to the next. The stub server is shared by every test in the class, and its
 * address is written into the app's prefs before each test. setUp also waits for the app config,
 * which these screens read.
 */
package com.evdenia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.await;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.forgetFileProviderRoots;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.next;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.rows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.AppLink;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.PromotedAppLinkEntity;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.features.favourites.FavouritesFragment;
import com.evdenia.features.menu.AppPromotionPageType;
import com.evdenia.home.landing.LandingDriver;
import com.evdenia.settings.FeedbackActivity;
import com.evdenia.settings.SettingsActivity;
import com.evdenia.widget.localgallery.LocalGalleryDetailActivity;
import com.evdenia.widget.localgallery.LocalGalleryGridActivity;
import com.google.android.ads.AppContainer;
import com.google.android.ads.BoxStoreProvider;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.LocalGalleryHelper;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The share screen, "your creations", favourites, app links, settings, link pages and
 * feedback, each opened through Router as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareAndCreationsTest {
    /**
     * Static so it outlives single tests; the app-links test stops it and starts a replacement, so
     * it must be reassigned rather than captured.
     */
    private static StubServer server;
    private Application app;
    private SettingsActivity host;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, which is why every URL is built from
        // server.baseUrl() instead of a fixed address.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Each test has its own files dir, while Glide and FileProvider keep what they built for
        // the previous test in static fields.
        Glide.tearDown();
        forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // Must come before fetchApp below, so the config request goes to this test's stub server
        // rather than an address left from an earlier test or server.
        AppContainer.getInstance().getPrefs().putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        // Without these grants the gallery and download paths would stop at a permission check
        // instead of reaching the code under test.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The landing screen has stored the app's config by the time any of these screens opens.
        ContentRepository.getInstance().fetchApp(null, "YOUR_APP_UUID", (app, error) -> { });
        // fetchApp answers on other threads, so the callback is empty and the test waits on the
        // stored config instead.
        await(() -> AppContainer.getInstance().getAppConfig() != null);
        // A fully set up SettingsActivity serves both as the context Router starts screens from
        // and as the settings screen whose buttons the last tests press.
        host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private <A extends Activity> A start(Class<A> cls, Intent intent) {
        // Copying the intent before setClass leaves the caller's intent unchanged, which the
        // creations test relies on when it opens the same detail intent twice.
        return Robolectric.buildActivity(cls, new Intent(intent).setClass(app, cls)).setup().get();
    }

    private ShareContentActivity openShare(ShareContent content) {
        // Router only starts the share activity; the returned activity is built separately from
        // the intent host recorded.
        Router.getInstance().shareContent(host, content);
        return start(ShareContentActivity.class, next(host));
    }

    @Test
    public void shareScreenSendsTheTextThroughTheChooser() {
        // Text-only content with no image URL, so the preview shows and the download and set-as
        // buttons stay hidden.
        ShareContentActivity share = openShare(new ShareContent("Share via:", "A subject", "Hello", null, "text/plain", null, null));
        assertEquals(View.VISIBLE, share.TextView_preview.getVisibility());
        assertEquals(View.GONE, share.fabDownload.getVisibility());
        assertEquals(View.GONE, share.fabSetAs.getVisibility());

        share.fabShare.performClick();
        // The share button wraps the ACTION_SEND intent in a chooser, so the send intent is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // startsWith rather than equals, so the test still passes if the screen appends to the
        // shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello"));
        assertEquals("A subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareScreenDownloadsAWebImageAndShareAppOpensIt() {
        String url = server.baseUrl() + "/api/images/blue.png";
        // An image MIME type with a web URL is what makes the download button visible.
        ShareContentActivity share = openShare(new ShareContent("Share via:", null, null, null, "image/*", url, null));
        assertEquals(View.VISIBLE, share.fabDownload.getVisibility());
        share.fabDownload.performClick();
        DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        await(() -> shadowOf(dm).getRequestCount() > 0);
        // Takes the request at index 0, or the one at index 1 when the shadow holds none at 0.
        DownloadManager.Request request = shadowOf(dm).getRequest(0) != null ? shadowOf(dm).getRequest(0) : shadowOf(dm).getRequest(1);
        assertEquals(url, shadowOf(request).getUri().toString());

        AppContainer.getInstance().getAppFlowModule().shareApp(host, false);
        Intent shareApp = next(host);
        assertEquals(ShareContentActivity.class.getName(), shareApp.getComponent().getClassName());
        // shareApp sends the app's own ShareContent through the same share screen, carried in the
        // PAYLOAD extra.
        assertEquals("Share App", ((ShareContent) shareApp.getParcelableExtra("PAYLOAD")).getTitle());

        // a configured logo that no image address comes for: the app is shared as text
        LandingDriver.changeStoredApp(config -> config.logo = "");
        AppContainer.getInstance().getAppFlowModule().shareApp(host, false);
        assertEquals("text/plain", ((ShareContent) next(host).getParcelableExtra("PAYLOAD")).getMimeType());
    }

    /**
     * Writes a real 4x4 PNG into the app's root directory so the gallery finds an image file it
     * can decode, and stamps its modified time.
     */
    private File creation(String name, long modified) throws Exception {
        File file = new File(AppContainer.getInstance().getImageShareManager().getAppRootDirectory(app), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // setLastModified reports failure by returning false, so the assertion stops the test
        // before the ordering below rests on a time that never took effect.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void creationsGridOpensTheTappedImageWhichViewsEditsAndDeletes() throws Exception {
        // The times are 1,000,000 ms and 2,000,000 ms, so new.png is the newer file; the assertion
        // on position 0 below shows the grid lists newest first.
        creation("old.png", 1_000_000L);
        File newest = creation("new.png", 2_000_000L);
        assertEquals(2, LocalGalleryHelper.getInstance().getImages(app).size());
        Router.getInstance().openGallery(host);
        LocalGalleryGridActivity grid = start(LocalGalleryGridActivity.class, next(host));
        assertEquals(grid.getString(R.string.creations_gallery), grid.getSupportActionBar().getTitle());
        RecyclerView rv = ((SuperRecyclerView) grid.findViewById(R.id.recyclerView)).getRecyclerView();
        rows(rv, 2);

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detailIntent = next(grid);
        LocalGalleryDetailActivity detail = start(LocalGalleryDetailActivity.class, detailIntent);
        // FILES holds the URIs handed to the detail screen; the first entry is the tapped image,
        // new.png.
        Uri shown = detailIntent.<Uri>getParcelableArrayListExtra("FILES").get(0);
        assertTrue(shown.toString().endsWith("new.png"));

        // Viewing hands the creation itself to a viewer and reports no deletion.
        detail.findViewById(R.id.fabOpenInSystemGallery).performClick();
        Intent view = next(detail);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(shown, view.getData());
        // Viewing must leave the detail screen open, unlike deleting, which ends it with a result.
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.fabEditImage).performClick();
        assertEquals("com.evdenia.sections.photoeditor.editor.PhotoEditorActivity", next(detail).getComponent().getClassName());

        // A fresh detail screen from the same, still unchanged intent, so the delete result is
        // read from an activity that has done nothing else.
        LocalGalleryDetailActivity again = start(LocalGalleryDetailActivity.class, detailIntent);
        again.findViewById(R.id.fabDeleteImage).performClick();
        assertFalse(newest.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        // RESULT_OK with RELOAD_REQUESTED tells the grid to rebuild its list now that the file is
        // gone.
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("RELOAD_REQUESTED", false));
    }

    @Test
    public void favouritesListLikedCategoriesAndOpenTheirLists() {
        // One liked image and one liked quote, so the favourites list should show exactly two
        // categories.
        MediaFile image = new MediaFile();
        image.setLiked(true);
        AppContainer.getInstance().getLocalDb().saveMediaFile(image);
        Quote quote = new Quote();
        quote.liked = true;
        AppContainer.getInstance().getLocalDb().saveQuote(quote);

        Router.getInstance().openFavourites(host);
        Intent all = next(host);
        // Router picks the favourites screen through this fragment id inside the generic
        // ChildActivity.
        assertEquals(123, all.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        ChildActivity favourites = start(ChildActivity.class, all);
        assertTrue(fragment(favourites) instanceof FavouritesFragment);
        ListView list = favourites.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Quotes", list.getAdapter().getItem(1));

        // Tapping the Quotes row opens another ChildActivity, picked by a different fragment id.
        list.performItemClick(null, 1, 0);
        assertEquals(127, next(favourites).getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
    }

    /**
     * Returns the fragment ChildActivity placed in its container, so the test can check which
     * screen the id selected.
     */
    private static Object fragment(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void appLinksListTheBackendsAppsStoreThemAndOpenTheStorePage() throws Exception {
        Router.getInstance().openAppLinks(host, AppPromotionPageType.PROMOTED);
        ChildActivity links = start(ChildActivity.class, next(host));
        ListView list = links.findViewById(R.id.listView);
        // The list fills only after the backend answers on another thread, so the count is awaited
        // before it is checked.
        await(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.colourcards", next(links).getDataString());
        // The fetched link is also saved to the object box; the offline half of the test depends
        // on that copy.
        await(() -> BoxStoreProvider.getStore().boxFor(PromotedAppLinkEntity.class).count() == 1);

        // stored links answer without the backend
        server.stop();
        try {
            Router.getInstance().openAppLinks(host, AppPromotionPageType.PROMOTED);
            ListView stored = start(ChildActivity.class, next(host)).findViewById(R.id.listView);
            await(() -> stored.getAdapter().getCount() > 0);
            assertEquals("Colour Cards", ((AppLink) stored.getAdapter().getItem(0)).getTitle());
        } finally {
            // Runs even when an assertion fails, so later tests, which read server.baseUrl() in
            // setUp, still find a running server.
            server = StubServer.start(0);
        }
    }

    @Test
    public void settingsOpenTheBackendLinkPagesInTheBrowserAndAboutPage() {
        host.findViewById(R.id.btnTermsPage).performClick();
        Intent terms = next(host);
        assertEquals(118, terms.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        String url = terms.getStringExtra("BUNDLE_KEY_WEBURL");
        // The terms URL comes from the backend, so it starts with the stub server's address; the
        // URL is also the assertion message.
        assertTrue(url, url.startsWith(server.baseUrl()));
        ChildActivity browser = start(ChildActivity.class, terms);
        // The browser screen must load exactly the URL it received in BUNDLE_KEY_WEBURL.
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());

        host.findViewById(R.id.btnAboutUs).performClick();
        ChildActivity about = start(ChildActivity.class, next(host));
        about.findViewById(R.id.btnPrivacyPolicy).performClick();
        // The privacy link on the about page reaches the same web-page fragment id as the terms
        // button.
        assertEquals(118, next(about).getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
    }

    @Test
    public void feedbackMailsTheTextUnderTheDeviceDetails() {
        host.findViewById(R.id.btnFeedback).performClick();
        FeedbackActivity feedback = start(FeedbackActivity.class, next(host));
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        // Sending with an empty text box starts no activity at all.
        assertEquals(null, shadowOf(feedback).peekNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.edtFeedback)).setText("Great app");
        feedback.findViewById(R.id.btnSendFeedback).performClick();
        Intent mail = next(feedback);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body puts the device details first and the user's text last.
        assertTrue(body.startsWith("DEVICE= ") && body.endsWith("Great app"));
    }
}
