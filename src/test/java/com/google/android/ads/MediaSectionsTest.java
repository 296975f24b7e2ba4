/*
 * Runs each media section end to end against a local StubServer that is started once for the class
 * and stopped after it. Before every test, the stored base domain is pointed at that server, and
 * the app config is fetched and awaited, because the sections read it. A test gets the section's
 * starting bundle from Router, builds the host activity with Robolectric, and polls through
 * await() until rows load. It then taps a row with tap() and follows each started intent into the
 * next screen, checking fragment ids, payloads and on-screen text.
 */
package com.google.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.CREATIVE_MENU;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.await;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.forgetFileProviderRoots;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.next;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.section;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evdenia.base.ChildActivity;
import com.evdenia.base.TransparentToolbarChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Section;
import com.evdenia.home.landing.LandingDriver;
import com.evdenia.sections.audio.SoundPlayerActivity;
import com.evdenia.sections.imggallery.collections.detailedlist.MediaDetailedListFragment;
import com.evdenia.sections.imggallery.collections.grid.FavMediaGridFragment;
import com.evdenia.sections.imggallery.collections.grid.MediaGridFragment;
import com.evdenia.sections.imggallery.collections.list.MediaListFragment;
import com.evdenia.sections.pdf.PdfReaderActivity;
import com.evdenia.sections.video.VideoPlayerActivity;
import com.evdenia.services.flow.SectionType;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Image galleries, media files and puzzles on the stub backend's media: each section opens
 * through Router as the app opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSectionsTest {
    /**
     * Menu id that the section fixtures are built under; the row counts awaited below (3 images, 2
     * sounds, 2 ringtones) come from the server's media for this menu.
     */
    private static final String MEDIA_MENU = "a1000001-0000-4000-8000-000000000001";
    private static StubServer server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port argument is 0; the address actually used is read back through baseUrl() in
        // pointAtServer.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // The base domain is stored before fetchApp below, so the config request already goes to
        // the stub server.
        AppContainer.getInstance().getPrefs().putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        // Granted up front because Robolectric reports permissions as denied until they are
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The landing screen has loaded the app's config before any section opens.
        ContentRepository.getInstance().fetchApp(null, "YOUR_APP_UUID", (result, error) -> { });
        // The fetch callback ignores its result; the test only waits until the config is stored in
        // AppContainer.
        await(() -> AppContainer.getInstance().getConfig() != null);
    }

    private <A extends Activity> A start(Class<A> cls, Bundle extras) {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully up
        // when it is returned.
        return Robolectric.buildActivity(cls, new Intent(app, cls).putExtras(extras)).setup().get();
    }

    /** The section's list screen, from the bundle Router hands to a hosting screen. */
    private ChildActivity openSection(Section s) {
        // With no activity and a bundle consumer, the test collects the bundle Router produces and
        // starts the host itself; out.get(0) throws if Router handed nothing over.
        List<Bundle> out = new ArrayList<>();
        Router.getInstance().openMediaFile(null, null, s, false, out::add);
        return start(ChildActivity.class, out.get(0));
    }

    private static Fragment screen(Activity a) {
        // Returns null until a fragment has been placed in fragment_container.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static RecyclerView rows(Activity a, int count) {
        // SuperRecyclerView wraps the RecyclerView that holds the adapter.
        RecyclerView rv = ((SuperRecyclerView) a.findViewById(R.id.recyclerView)).getRecyclerView();
        // Rows grow when their image arrives, so only the first is sure to be on screen.
        await(() -> rv.getAdapter().getItemCount() == count && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    @Test
    public void galleryGridOpensThePagerAtTheTappedImageWithLikeAndShare() {
        ChildActivity grid = openSection(section(MEDIA_MENU, SectionType.SECTION_IMAGEGALLERY));
        assertTrue(screen(grid) instanceof MediaGridFragment);
        // Position 2 is the third image, and the pager must open on it.
        Intent pager = tap(grid, rows(grid, 3), 2, 0);
        assertEquals(110, pager.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));

        // The pager's extras are replayed into a fresh host, as a started activity would receive
        // them.
        TransparentToolbarChildActivity gallery = start(TransparentToolbarChildActivity.class, pager.getExtras());
        ViewPager viewPager = gallery.findViewById(R.id.HackyViewPager_pager);
        // The page count must match the grid's 3 and the current item the tapped position before a
        // page can be read.
        await(() -> viewPager.getAdapter() != null && viewPager.getAdapter().getCount() == 3 && viewPager.getCurrentItem() == 2);
        await(() -> currentPage(gallery) != null);
        MediaFile shown = currentPage(gallery).getArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED");
        assertEquals("the tapped third image, in the grid's order", "Blue", shown.getTitle());
        View page = currentPage(gallery).getView();
        assertEquals("Like", ((Button) page.findViewById(R.id.btnLike)).getText().toString());

        // Like and Unlike are the button's two labels; liking stores the file in the local
        // database and sets a result asking the favourites page to refresh.
        page.findViewById(R.id.btnLike).performClick();
        assertEquals("Unlike", ((Button) page.findViewById(R.id.btnLike)).getText().toString());
        // get(0) works because this is the only liked file so far.
        assertEquals(shown.getUuid(), AppContainer.getInstance().getLocalDb().getLikedMediaFiles().get(0).getUuid());
        assertTrue(shadowOf(gallery).getResultIntent().getBooleanExtra("BUNDLE_KEY_REFRESH_FAV_PAGE", false));

        page.findViewById(R.id.btnShare).performClick();
        assertEquals("com.evdenia.widget.ShareContentActivity", next(gallery).getComponent().getClassName());

        page.findViewById(R.id.btnSave).performClick();
        // Saving goes through the system DownloadManager, whose Robolectric shadow records
        // requests rather than downloading them.
        DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        await(() -> shadowOf(dm).getRequestCount() > 0);
        // The request is looked up at index 0 and then 1, taking whichever the shadow holds.
        DownloadManager.Request saved = shadowOf(dm).getRequest(0) != null ? shadowOf(dm).getRequest(0) : shadowOf(dm).getRequest(1);
        // The saved address must end in the file's url, so the request points at the shown image.
        assertTrue(shadowOf(saved).getUri().toString().endsWith("/" + shown.getUrl()));

        // The first image is liked too; the liked grid (125) shows both, and its second opens the liked pager on it.
        viewPager.setCurrentItem(0);
        // After switching to page 0, the test waits until that page has resumed and shows "Red".
        await(() -> "Red".equals(shownTitle(gallery)));
        currentPage(gallery).getView().findViewById(R.id.btnLike).performClick();
        // Called with an activity, Router starts the liked screen itself; next() picks up that
        // intent so its extras can build the host.
        Router.getInstance().openFavImages(gallery);
        ChildActivity liked = start(ChildActivity.class, next(gallery).getExtras());
        assertTrue(screen(liked) instanceof FavMediaGridFragment);
        // Two files are liked, Blue and then Red; position 1, the second liked image, must open
        // the liked pager on Red.
        TransparentToolbarChildActivity likedPager = start(TransparentToolbarChildActivity.class, tap(liked, rows(liked, 2), 1, 0).getExtras());
        await(() -> shownTitle(likedPager) != null);
        assertEquals("Red", shownTitle(likedPager));
    }

    /** The pager resumes only the page on screen. */
    private static Fragment currentPage(Activity gallery) {
        // getFragments also returns pages the pager keeps off screen, so the resumed one is
        // searched for, giving null before any page has resumed.
        for (Fragment page : screen(gallery).getChildFragmentManager().getFragments()) {
            if (page.isResumed()) return page;
        }
        return null;
    }

    private static String shownTitle(Activity gallery) {
        Fragment page = currentPage(gallery);
        return page == null ? null : ((MediaFile) page.getArguments().getParcelable("BUNDLE_KEY_IMAGEGALLERY_SELECTED")).getTitle();
    }

    @Test
    public void galleryLayoutListAndPhotoFramesPickTheirListScreens() {
        Section gallery = section(MEDIA_MENU, SectionType.SECTION_IMAGEGALLERY);
        // A LIST layout in the section's detail switches the list screen from the grid to
        // MediaListFragment.
        gallery.detail = "{\"layout\":\"LIST\"}";
        ChildActivity list = openSection(gallery);
        assertTrue(screen(list) instanceof MediaListFragment);
        // The same three images load as rows in the list layout.
        rows(list, 3);

        // Given a running activity and no consumer, Router starts the next screen itself, and
        // next(list) reads that intent.
        Router.getInstance().openMediaFile(list, null, section(CREATIVE_MENU, SectionType.SECTION_PHOTOFRAME), false, null);
        Intent detailed = next(list);
        assertEquals(1124, detailed.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        ChildActivity frames = start(ChildActivity.class, detailed.getExtras());
        assertTrue(screen(frames) instanceof MediaDetailedListFragment);
        // The photo-frame section under the creative menu shows two rows.
        rows(frames, 2);
    }

    @Test
    public void soundIsDownloadedThenPlayed() {
        ChildActivity sounds = openSection(section(MEDIA_MENU, SectionType.SECTION_SOUNDS));
        // By the time tap returns the player intent, the payload's file already has the server
        // file's full size.
        Intent player = tap(sounds, rows(sounds, 2), 0, 0);
        MediaPayload payload = player.getParcelableExtra("PAYLOAD");
        assertEquals(new File("stubs/server/media/tone.mp3").length(), new File(payload.getFilePath()).length());
        assertEquals(2, payload.getSlideImages().size());

        // Robolectric's MediaPlayer only prepares data sources registered here; 3000 ms is the
        // duration that yields "0:03" below, and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(payload.getFilePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SoundPlayerActivity activity = Robolectric.buildActivity(SoundPlayerActivity.class, player).setup().get();
        // The codec is the host's stand-in: the file reached MediaPlayer, which prepared and plays.
        TextView time = activity.findViewById(R.id.txtTime);
        // The text reads position / duration and appears once the player has prepared.
        await(() -> time.getText().toString().equals("0:00 / 0:03"));
        Button play = activity.findViewById(R.id.btnPlayPause);
        // The label names the next action, so "Play" after the first click means that click paused
        // a sound that was already playing.
        play.performClick();
        assertEquals("Play", play.getText().toString());
        play.performClick();
        assertEquals("Pause", play.getText().toString());

        activity.findViewById(R.id.btnShare).performClick();
        Intent share = next(activity);
        assertEquals("com.evdenia.widget.ShareContentActivity", share.getComponent().getClassName());
        // The shared text must include the sound's address.
        assertTrue(((ShareContent) share.getParcelableExtra("PAYLOAD")).getText().contains(payload.getUrl()));
    }

    @Test
    public void ringtoneOpensInTheSoundPlayer() {
        ChildActivity ringtones = openSection(section(MEDIA_MENU, SectionType.SECTION_RINGTONE));
        Intent player = tap(ringtones, rows(ringtones, 2), 0, 0);
        assertEquals(SoundPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Beep", ((MediaPayload) player.getParcelableExtra("PAYLOAD")).getTitle());

        // a sound without a picture, from an app whose logo no image address comes for, is shared as text
        LandingDriver.changeStoredApp(config -> config.logo = "");
        // Row 1 is the second ringtone; like any sound, it needs media info registered before its
        // player is built.
        Intent hum = tap(ringtones, rows(ringtones, 2), 1, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(((MediaPayload) hum.getParcelableExtra("PAYLOAD")).getFilePath()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        SoundPlayerActivity humPlayer = Robolectric.buildActivity(SoundPlayerActivity.class, hum).setup().get();
        humPlayer.findViewById(R.id.btnShare).performClick();
        assertEquals("text/plain", ((ShareContent) next(humPlayer).getParcelableExtra("PAYLOAD")).getMimeType());
    }

    @Test
    public void pdfAndVideoAreDownloadedThenOpened() {
        // The ringtone list only serves as a running activity for Router to start from.
        ChildActivity host = openSection(section(MEDIA_MENU, SectionType.SECTION_RINGTONE));
        // One-item sections open their item at once.
        Router.getInstance().openMediaFile(host, null, section(MEDIA_MENU, SectionType.SECTION_PDF), false, null);
        Intent pdf = next(host);
        assertEquals(PdfReaderActivity.class.getName(), pdf.getComponent().getClassName());
        MediaPayload payload = pdf.getParcelableExtra("PAYLOAD");
        // The downloaded PDF must have the server file's full size.
        assertEquals(new File("stubs/server/media/sample.pdf").length(), new File(payload.getFilePath()).length());
        // PdfRenderer cannot run under the host (SDK 35's PdfProcessor needs a hidden FileDescriptor
        // call), so the reader is checked up to onStart, where it opens the file.
        PdfReaderActivity reader = Robolectric.buildActivity(PdfReaderActivity.class, pdf).create().get();
        // The page label shows the document's title after create alone.
        assertEquals("Sample document", ((TextView) reader.findViewById(R.id.txtPageNumber)).getText().toString());

        Router.getInstance().openMediaFile(host, null, section(MEDIA_MENU, SectionType.SECTION_VIDEO), false, null);
        Intent video = next(host);
        String uri = ((MediaPayload) video.getParcelableExtra("PAYLOAD")).getFilePath();
        assertTrue(uri.startsWith("content://"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, video).setup().get();
        VideoView view = player.findViewById(R.id.simpleVideoView);
        assertEquals(uri, shadowOf(view).getVideoURIString());
        // The player starts playback by itself after setup, with no click.
        assertTrue(view.isPlaying());
    }

    @Test
    public void failedDownloadShowsTheCodesMessage() {
        Section sounds = section(MEDIA_MENU, SectionType.SECTION_SOUNDS);
        ChildActivity host = openSection(sounds);
        // A file the server does not have, with a declared size of 10 bytes.
        MediaFile missing = new MediaFile();
        missing.url = "missing.mp3";
        missing.fileSize = 10L;
        Router.getInstance().openMediaFile(host, missing, sounds, false, null);
        await(() -> app.getString(R.string.something_went_wrong).equals(ShadowToast.getTextOfLatestToast()));
        // On a failed download, only the toast appears and no activity is started.
        assertTrue(shadowOf(host).peekNextStartedActivity() == null);
    }

    @Test
    public void failedSectionLoadShowsTheErrorNotNoRecords() {
        Section unknown = new Section();
        // An id the server does not know; itemCount is 3, so an empty list must not be shown as
        // having no records but as the load error.
        unknown.uuid = "b2000002-0000-4000-8000-0000000000ff";
        unknown.sectionType = SectionType.SECTION_SOUNDS.getId();
        unknown.itemCount = 3L;
        ChildActivity list = openSection(unknown);
        TextView empty = list.findViewById(R.id.txtEmptyMessage);
        await(() -> app.getString(R.string.something_went_wrong).contentEquals(empty.getText()));
    }

    @Test
    public void puzzleTilesSwapUntilSolved() {
        ChildActivity list = openSection(section(MEDIA_MENU, SectionType.SECTION_IMAGEPUZZLE));
        Intent opened = tap(list, rows(list, 2), 0, 0);
        // The tapped puzzle opens under fragment id 1122.
        assertEquals(1122, opened.getIntExtra("BUNDLE_KEY_FRAGMENT_ID", 0));
        TransparentToolbarChildActivity activity = start(TransparentToolbarChildActivity.class, opened.getExtras());
        GridLayout grid = activity.findViewById(R.id.puzzleGrid);
        TextView status = activity.findViewById(R.id.puzzleStatus);
        PuzzleFragment puzzle = (PuzzleFragment) screen(activity);
        // The section's background image is cut into the tiles.
        await(() -> grid.getChildAt(8).getBackground() instanceof BitmapDrawable);
        assertEquals(app.getString(R.string.puzzle_tap_two_tiles), status.getText().toString());
        // Selection sort by taps: tile n belongs in cell n.
        for (int cell = 0; cell < 9; cell++) {
            for (int j = cell + 1; j < 9; j++) {
                if (puzzle.order[j] == cell) {
                    grid.getChildAt(cell).performClick();
                    grid.getChildAt(j).performClick();
                }
            }
        }
        // Once every tile sits in its own cell, the status switches to the solved text.
        assertEquals(app.getString(R.string.puzzle_solved), status.getText().toString());
    }

    @Test
    public void writingPadDrawsOverTheTappedImageAndClears() {
        ChildActivity list = openSection(section(MEDIA_MENU, SectionType.SECTION_WRITINGPAD));
        Intent pad = tap(list, rows(list, 2), 1, 0);
        // Row 1, the second entry, is the "Purple pad" image.
        assertEquals("Purple pad", ((MediaFile) pad.getParcelableExtra("BUNDLE_KEY_IMAGEGALLERY_SELECTED")).getTitle());
        ChildActivity activity = start(ChildActivity.class, pad.getExtras());
        WritingPadFragment fragment = (WritingPadFragment) screen(activity);
        long t = SystemClock.uptimeMillis();
        // A down at (10,10) and a move to (60,80) 5 ms later make one stroke, enough to leave the
        // pad non-blank.
        fragment.pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        fragment.pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_MOVE, 60, 80, 0));
        assertFalse(fragment.pad.isBlank());
        // Clear must wipe the stroke, leaving the pad blank again.
        activity.findViewById(R.id.btnClear).performClick();
        assertTrue(fragment.pad.isBlank());
    }
}
