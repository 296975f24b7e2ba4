/*
 * Drives the image editors end to end under Robolectric against a local stub server. Each test
 * reaches an editor the way the app does: through the creative-tools menu, a section and its image
 * list, or a direct intent. It then plays each picker screen by hand. Robolectric only records the
 * activities a screen starts, so next and nextForResult take the recorded intent, start builds the
 * target activity from it, and returnInto delivers the picker's result back to the caller. The
 * server and the AppContainer singletons are shared by all tests, and setUp resets FileProvider
 * roots, the backend address and permissions before each one.
 */
package com.evdenia.sections.photoeditor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.dtos.entity.Section;
import com.evdenia.features.collage.CollageEditorActivity;
import com.evdenia.features.texteditor.TextEditorActivity;
import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.evdenia.sections.photoeditor.editor.quotes.QuoteSelectionActivity;
import com.evdenia.sections.photoeditor.editor.stickers.StickerActivity;
import com.evdenia.sections.photoframe.PhotoFrameActivity;
import com.evdenia.services.flow.SectionType;
import com.evdenia.widget.ShareContentActivity;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ContentRepository;
import com.google.android.ads.Router;
import com.google.android.ads.ShareContent;
import com.google.android.ads.TextPayload;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The image editors on the stub backend: each opens from its section with its image, the pickers
 * return into it, and Save puts the result into "your creations" and opens the share screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoEditorsTest {
    /**
     * Menu uuid that section(type) searches for sections and creativeTools opens as the sections
     * screen.
     */
    public static final String CREATIVE_MENU = "a1000001-0000-4000-8000-000000000003";
    /**
     * Started once for the class and stopped after its last test, so every test talks to the same
     * server and base URL.
     */
    static StubServer server;
    Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 is passed, so the tests never rely on a fixed port and always read the address
        // from baseUrl().
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** FileProvider keeps each authority's roots in a static cache; every test has new app folders. */
    public static void forgetFileProviderRoots() throws Exception {
        // The private static field is read with get(null). Clearing the map makes FileProvider
        // work out its roots again from the current app folders the next time a URI is made.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        // Runs first so that no FileProvider URI made in this test uses roots cached by an earlier
        // one.
        forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // Points the app's backend address at the stub server before any screen or repository call
        // reads it.
        AppContainer.getInstance().getPrefs().putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        // Granted up front so screens that check these permissions go on without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers a fake camera app for ACTION_IMAGE_CAPTURE, so resolving a capture intent
        // finds an activity. The captures themselves are answered by hand with receiveResult.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * Runs up to 1000 rounds, each moving the main looper clock 10 ms and sleeping 15 ms so
     * background threads get real time. The condition is checked once more after the loop, so a
     * condition that turns true in the last round still passes; otherwise assertTrue fails with
     * "timed out".
     */
    public static void await(BooleanSupplier cond) {
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so views exist and
     * onResume work has run when it returns.
     */
    public static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits for a startActivityForResult call, then takes it off the shadow's queue so a later
     * call sees the request after it. The request is kept because returnInto needs its intent to
     * route the result back.
     */
    public static ShadowActivity.IntentForResult nextForResult(Activity a) {
        await(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Same wait for plain starts; the intent is removed from the queue, so two calls in a row
     * return two different starts.
     */
    public static Intent next(Activity a) {
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps a row (viewId 0) or one of its buttons, and returns what that starts. */
    public static Intent tap(Activity a, RecyclerView rv, int position, int viewId) {
        // Scrolling lets the RecyclerView bind the row; the wait covers the layout pass, after
        // which the view holder lookup is no longer null.
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        return next(a);
    }

    /** Forgets what the screen started so far (pickers and camera are listed there too). */
    public static void skipStarted(Activity a) {
        // Each getNextStartedActivity call removes one intent, so the empty loop drains the queue
        // until it returns null.
        while (shadowOf(a).getNextStartedActivity() != null) {
        }
    }

    /** Taps item which of the dialog on top (chooser, filter list). */
    public static void chooseInDialog(int which) {
        // Idling first lets a dialog posted by the preceding tap actually show, so getLatestDialog
        // returns it rather than an older one.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both AlertDialog kinds are handled because a screen may build either; any other dialog
        // type fails the cast.
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
        // performItemClick needs a row view, so one is made from the adapter even if the list has
        // not laid out its rows; which serves as both position and id.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // Runs the work the click posted before the test looks at its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the adapter shows exactly count item rows and, when count is above zero, row 0
     * is bound; it then returns the same RecyclerView for chaining. Because the count must be
     * exact, a list with extra rows times out instead of passing.
     */
    public static RecyclerView rows(RecyclerView rv, int count) {
        // A native-ad row joins a list once the consent answer is in; only item rows are counted.
        // Rows grow when their image arrives, so only the first is sure to be on screen.
        await(() -> rv.getAdapter() != null && itemRows(rv) == count
                && (count == 0 || rv.findViewHolderForAdapterPosition(0) != null));
        return rv;
    }

    /**
     * Counts every position unless the adapter is a BaseMediaAdapter; for that adapter, positions
     * whose view type is VIEW_TYPE_AD are skipped. For example, eleven positions with one ad row
     * give 10.
     */
    private static int itemRows(RecyclerView rv) {
        int n = 0;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (!(rv.getAdapter() instanceof com.google.android.ads.BaseMediaAdapter)
                    || rv.getAdapter().getItemViewType(i) != com.google.android.ads.BaseMediaAdapter.VIEW_TYPE_AD) {
                n++;
            }
        }
        return n;
    }

    /** Runs a started picker and hands what it returns back to the screen that asked. */
    public static void returnInto(Activity caller, ShadowActivity.IntentForResult request, Activity picker) {
        // The picker's result code and intent are read only once it is finishing. receiveResult is
        // given the original request intent so the caller's onActivityResult gets the request code
        // it asked with.
        await(picker::isFinishing);
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs what onActivityResult posted before the caller is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks row pos of the bottom sheet a picker shows (StickerPickerSheet, QuotePickerSheet). */
    public static View pickInSheet(FragmentActivity picker, String sheet, int count, int pos) {
        // The sheet fragment appears asynchronously, so it is looked up by tag only after the
        // wait; its dialog holds the list under R.id.rvEmoji.
        await(() -> picker.getSupportFragmentManager().findFragmentByTag(sheet) != null);
        Dialog dialog = ((DialogFragment) picker.getSupportFragmentManager().findFragmentByTag(sheet)).getDialog();
        // count is the number of item rows the sheet must show before the pick, which also
        // confirms that the picker's data has loaded.
        RecyclerView rv = rows(dialog.findViewById(R.id.rvEmoji), count);
        rv.scrollToPosition(pos);
        await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        // The row is returned so a caller can read what was picked, as the quote step reads its
        // text.
        row.performClick();
        return row;
    }

    public static Section section(SectionType type) {
        return section(CREATIVE_MENU, type);
    }

    /** The first section of the type among the menu's sections, as the app loads them. */
    public static Section section(String menu, SectionType type) {
        // fetchMenuSections reports through its callback, possibly later, so the result is held in
        // a list and awaited. The error argument is ignored, and sections are matched by comparing
        // getSectionType() with the type's id.
        List<List<Section>> out = new ArrayList<>();
        ContentRepository.getInstance().fetchMenuSections(null, menu, null, (list, error) -> out.add(list));
        await(() -> !out.isEmpty());
        for (Section s : out.get(0)) {
            // The first match wins, so with two sections of one type the earlier one in the
            // returned order is used.
            if (s.getSectionType().equals(type.getId())) return s;
        }
        throw new AssertionError("no section " + type);
    }

    /** The app loaded, then the sections screen of its "Creative tools" menu, as the landing screen opens it. */
    public static ChildActivity creativeTools(Application app) {
        List<Object> loaded = new ArrayList<>();
        ContentRepository.getInstance().fetchApp(null, "YOUR_APP_UUID", (a, error) -> loaded.add(a));
        // The wait covers both the callback and the app being set in AppContainer, which the
        // Router and menu screens read next.
        await(() -> !loaded.isEmpty() && AppContainer.getInstance().getApp() != null);
        com.evdenia.dtos.entity.Menu menu = new com.evdenia.dtos.entity.Menu();
        menu.setUuid(CREATIVE_MENU);
        List<Bundle> out = new ArrayList<>();
        // The bundle is read straight after this call, so the Router must hand it over through the
        // callback before returning; otherwise out.get(0) fails.
        Router.getInstance().openMenuSections(null, menu, out::add);
        return start(ChildActivity.class, new Intent(app, ChildActivity.class).putExtras(out.get(0)));
    }

    /** The editor the first image of the section's image list opens. */
    Intent openFirstImage(SectionType type) {
        // Chain of screens: the sections screen, then openMediaFile for the section's image list,
        // then a tap on the first image. Each screen is started from the intent the previous one
        // recorded.
        ChildActivity menu = creativeTools(app);
        Router.getInstance().openMediaFile(menu, null, section(type), false, null);
        ChildActivity list = start(ChildActivity.class, next(menu));
        RecyclerView rv = ((com.malinskiy.superrecyclerview.SuperRecyclerView) list.findViewById(R.id.recyclerView)).getRecyclerView();
        // The list must show exactly two images before the first is tapped. The editor intent it
        // starts is returned unstarted, so each test picks the activity class to build.
        rows(rv, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(list);
    }

    /** Save, then the share screen gets the new creation with "back to the creations gallery". */
    static void savesIntoCreationsAndShares(Activity editor) {
        // The creations folder is counted before and after Save, so the check holds whatever files
        // earlier tests left there.
        File creations = AppContainer.getInstance().getImageShareManager().getAppRootDirectory(editor);
        int before = creations.list((dir, name) -> name.endsWith(".png")).length;
        // Clears earlier starts such as pickers and the camera so that next() returns what Save
        // starts.
        skipStarted(editor);
        shadowOf(editor).clickMenuItem(R.id.action_save_creation);
        Intent share = next(editor);
        assertEquals(ShareContentActivity.class.getName(), share.getComponent().getClassName());
        ShareContent content = share.getParcelableExtra("PAYLOAD");
        assertEquals(SectionType.SECTION_YOUR_CREATIONS_GALLERY.name(), content.getSectionType());
        assertNotNull(content.getFileUri());
        // Save must add exactly one .png to the creations folder.
        assertEquals(before + 1, creations.list((dir, name) -> name.endsWith(".png")).length);
    }

    @Test
    public void photoEditorOpensWithItsImageTakesEachPickerAndSavesAndShares() {
        // The first image of the photo-editor section is served as backdrop.jpg, and baseImage
        // keeps it as the full URL string.
        Intent intent = openFirstImage(SectionType.SECTION_PHOTOEDITOR);
        PhotoEditorActivity editor = start(PhotoEditorActivity.class, intent);
        assertEquals(server.baseUrl() + "/api/images/backdrop.jpg", editor.baseImage);

        // The canvas gains one child per pick: the quote lands at index 1, then the sticker makes
        // 3 children and the text card 4. This means one child is already there before any pick.
        editor.findViewById(R.id.btnQuote).performClick();
        ShadowActivity.IntentForResult request = nextForResult(editor);
        QuoteSelectionActivity quotes = start(QuoteSelectionActivity.class, request.intent);
        // Row 1 of the three quotes in the sheet is picked, and its text is kept for the canvas
        // check.
        CharSequence quote = ((TextView) pickInSheet(quotes, "QuotePickerSheet", 3, 1)).getText();
        returnInto(editor, request, quotes);
        assertEquals(quote.toString(), ((TextView) editor.editorCanvas.getChildAt(1)).getText().toString());

        editor.findViewById(R.id.btnSticker).performClick();
        request = nextForResult(editor);
        // pickFirstFile takes a BackgoundsActivity, so StickerActivity is one of those. One
        // sticker set with two files must load before the first file is picked.
        assertEquals(StickerActivity.class.getName(), request.intent.getComponent().getClassName());
        returnInto(editor, request, pickFirstFile(start(StickerActivity.class, request.intent), 1, 2));
        assertEquals(3, editor.editorCanvas.getChildCount());

        editor.findViewById(R.id.btnText).performClick();
        request = nextForResult(editor);
        TextPayload payload = request.intent.getParcelableExtra("PAYLOAD");
        assertEquals(PhotoEditorActivity.TEXT_PAYLOAD_TYPE, payload.getType());
        TextEditorActivity card = start(TextEditorActivity.class, request.intent);
        ((TextView) card.findViewById(R.id.bannerTextView)).setText("Hello");
        // The text card is closed through the same save menu item id that the editors use.
        shadowOf(card).clickMenuItem(R.id.action_save_creation);
        returnInto(editor, request, card);
        assertEquals(4, editor.editorCanvas.getChildCount());

        editor.findViewById(R.id.btnFilter).performClick();
        // Item 3 of the filter dialog is expected to set editor.filter to
        // PhotoSpecialFilter.Pixel.
        chooseInDialog(3);
        assertEquals(com.evdenia.sections.photoeditor.editor.filters.specialeffects.PhotoSpecialFilter.Pixel, editor.filter);

        savesIntoCreationsAndShares(editor);
    }

    /** Backgrounds and stickers: a set is tapped, its images load into the sheet, the first is picked. */
    public static Activity pickFirstFile(BackgoundsActivity picker, int sets, int files) {
        rows(picker.findViewById(R.id.stickersRecyclerView), sets).findViewHolderForAdapterPosition(0).itemView.performClick();
        pickInSheet(picker, "StickerPickerSheet", files, 0);
        return picker;
    }

    @Test
    public void cameraCaptureAndPickedCollageAndBackgroundBecomeTheImage() {
        // With CAPTURE_IMAGE as the URL, the editor asks for a camera capture as soon as it
        // starts, which the next request check picks up.
        Intent intent = new Intent(app, PhotoEditorActivity.class).putExtra("BUNDLE_KEY_URL", "CAPTURE_IMAGE")
                .putExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", true);
        PhotoEditorActivity editor = start(PhotoEditorActivity.class, intent);
        ShadowActivity.IntentForResult camera = nextForResult(editor);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // RESULT_OK with no data intent is enough for baseImage to change from the marker string
        // to a File.
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertTrue(editor.baseImage instanceof File);

        editor.findViewById(R.id.btnPickPhoto).performClick();
        // Option 2 of the photo-source dialog opens the collage editor as a picker, marked by
        // SELECT_COLLAGE being true.
        chooseInDialog(2);
        ShadowActivity.IntentForResult request = nextForResult(editor);
        assertTrue(request.intent.getBooleanExtra("SELECT_COLLAGE", false));
        CollageEditorActivity collage = start(CollageEditorActivity.class, request.intent);
        // Cell 0 gets its image the same way as the editor: dialog option 0 starts a request that
        // is answered with RESULT_OK and no data.
        collage.findViewById(R.id.collageCell0).performClick();
        chooseInDialog(0);
        ShadowActivity.IntentForResult cell = nextForResult(collage);
        shadowOf(collage).receiveResult(cell.intent, Activity.RESULT_OK, null);
        shadowOf(collage).clickMenuItem(R.id.action_save_creation);
        returnInto(editor, request, collage);
        // The collage returns its saved file path under BUNDLE_KEY_URL, and the editor's base
        // image becomes a File with that same path.
        assertEquals(shadowOf(collage).getResultIntent().getStringExtra("BUNDLE_KEY_URL"), ((File) editor.baseImage).getAbsolutePath());

        editor.findViewById(R.id.btnChangeBg).performClick();
        request = nextForResult(editor);
        // Background picker: two sets, with three files in the first. The first file is red.png,
        // which becomes baseImage as a URL string.
        returnInto(editor, request, pickFirstFile(start(BackgoundsActivity.class, request.intent), 2, 3));
        assertEquals(server.baseUrl() + "/api/images/red.png", editor.baseImage);
    }

    @Test
    public void photoFrameShowsTheFrameOverACapturedPhotoAndSavesAndShares() {
        Intent intent = openFirstImage(SectionType.SECTION_PHOTOFRAME);
        // The photo-frame image list hands the frame image URL itself to the frame screen.
        assertEquals(server.baseUrl() + "/api/images/purple.png", intent.getStringExtra("BUNDLE_KEY_URL"));
        PhotoFrameActivity frame = start(PhotoFrameActivity.class, intent);
        frame.findViewById(R.id.btnPickPhoto).performClick();
        // Option 0 of the pick-photo dialog starts the capture request, answered with RESULT_OK
        // and no data as in the other camera steps.
        chooseInDialog(0);
        ShadowActivity.IntentForResult camera = nextForResult(frame);
        shadowOf(frame).receiveResult(camera.intent, Activity.RESULT_OK, null);
        savesIntoCreationsAndShares(frame);
    }

    @Test
    public void collageFromItsSectionSavesAndShares() {
        ChildActivity host = creativeTools(app);
        // openSectionByType is called directly on the sections screen, without a list tap.
        Router.getInstance().openSectionByType(host, section(SectionType.SECTION_IMAGE_COLLAGE_MAKER), null);
        Intent intent = next(host);
        // With a default of true, this passes only if the extra is present and false, so the
        // collage opens as its own editor rather than as a picker.
        assertFalse(intent.getBooleanExtra("SELECT_COLLAGE", true));
        savesIntoCreationsAndShares(start(CollageEditorActivity.class, intent));
    }
}
