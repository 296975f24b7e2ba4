/*
 * Walks the text-card editor in a single Robolectric test, using the navigation and picker helpers
 * of PhotoEditorsTest. One stub server is shared by the class, and its base URL is written into
 * preferences before each test. The test opens the text-card section through Router from a host
 * activity. It then applies in turn a font, a gradient, the transparent toggle, a picked
 * background image, a picked quote and a date inserted at the cursor, and checks the card after
 * each step. Save is checked last: it starts the share screen and finishes the editor with the
 * card's text and a file path.
 */
package com.evdenia.features.texteditor;

import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.await;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.chooseInDialog;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.creativeTools;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.forgetFileProviderRoots;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.next;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.nextForResult;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.pickFirstFile;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.pickInSheet;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.returnInto;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.rows;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.section;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.skipStarted;
import static com.evdenia.sections.photoeditor.editor.PhotoEditorsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.evdenia.base.ChildActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.home.landing.LandingDriver;
import com.evdenia.sections.photoeditor.editor.backgrounds.BackgoundsActivity;
import com.evdenia.sections.photoeditor.editor.quotes.QuoteSelectionActivity;
import com.evdenia.services.flow.SectionType;
import com.evdenia.widget.ShareContentActivity;
import com.google.android.ads.AppContainer;
import com.google.android.ads.Router;
import com.google.android.ads.TextPayload;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;

/**
 * The text editor: opened from the text-card section, its tools style the card, its pickers
 * return into it, and Save keeps the card in "your creations", shares it and returns it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextEditorTest {
    /**
     * Static, so it is started once in startServer and shared by every test in the class.
     */
    static StubServer server;
    Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        forgetFileProviderRoots();
        app = RuntimeEnvironment.getApplication();
        // Points the app's base-domain preference at the stub, so requests built from it reach
        // this server.
        AppContainer.getInstance().getPrefs().putString2(app, "PREFKEY_BASE_DOMAIN", server.baseUrl());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void textCardSectionOpensTheEditorWhoseToolsStyleTheCardThenSavesSharesAndReturnsIt() {
        ChildActivity host = creativeTools(app);
        // Router starts the editor for a result from the host, and the editor is then built from
        // that launch intent.
        Router.getInstance().openSectionByType(host, section(SectionType.SECTION_TEXTCARD), null);
        TextEditorActivity editor = start(TextEditorActivity.class, nextForResult(host).intent);
        assertEquals("Text cards", editor.getScreenTitle());
        TextView card = editor.bannerTextView;

        // A font the provider cannot fetch (no provider here) comes from its same-named copy.
        editor.btnTextFont.performClick();
        RecyclerView fonts = LandingDriver.find(editor.fontDialog.getWindow().getDecorView(), RecyclerView.class);
        rows(fonts, 3);
        // Font rows fill in asynchronously, so the test waits until row 0 shows its name before
        // reading its typeface.
        await(() -> "Lobster".equals(((TextView) fonts.findViewHolderForAdapterPosition(0).itemView).getText().toString()));
        Typeface lobster = ((TextView) fonts.findViewHolderForAdapterPosition(0).itemView).getTypeface();
        assertNotNull(lobster);
        fonts.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The card uses the very Typeface shown in the picked row.
        assertEquals(lobster, card.getTypeface());

        editor.btnGredient.performClick();
        // Commits the dialog fragment transaction so the fragment can be found by its class-name
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        TextGredientDialogFragment gradient = (TextGredientDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(TextGredientDialogFragment.class.getSimpleName());
        // Rows 0 and 3 of the gradient list are picked, and Done then applies the gradient, which
        // sets a GradientDrawable as the card background.
        gradient.listView.performItemClick(gradient.listView.getChildAt(0), 0, 0);
        gradient.listView.performItemClick(gradient.listView.getChildAt(3), 3, 3);
        gradient.btnDone.performClick();
        assertTrue(card.getBackground() instanceof GradientDrawable);
        // Transparent hides the background only while it is ticked.
        editor.checkboxTransparentBg.performClick();
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) card.getBackground()).getColor());
        editor.checkboxTransparentBg.performClick();
        assertTrue(card.getBackground() instanceof GradientDrawable);

        editor.btnBgImage.performClick();
        // The request is kept so the picker's result can be returned into the editor with
        // returnInto.
        ShadowActivity.IntentForResult request = nextForResult(editor);
        returnInto(editor, request, pickFirstFile(start(BackgoundsActivity.class, request.intent), 2, 3));
        // The picked image is applied asynchronously, and the card then shows a BitmapDrawable.
        await(() -> card.getBackground() instanceof BitmapDrawable);

        editor.btnQuoteSelection.performClick();
        request = nextForResult(editor);
        QuoteSelectionActivity quotes = start(QuoteSelectionActivity.class, request.intent);
        String quote = ((TextView) pickInSheet(quotes, "QuotePickerSheet", 3, 0)).getText().toString();
        returnInto(editor, request, quotes);
        // The picked quote replaces the card's text.
        assertEquals(quote, card.getText().toString());

        // The cursor is moved to the end so the date is inserted after the quote.
        editor.bannerTextView.setSelection(card.length());
        editor.btnDateFormatSelection.performClick();
        chooseInDialog(3);
        // Dialog item 3 is expected to insert today's date as yyyy-MM-dd right after the quote.
        String text = quote + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(text, card.getText().toString());

        skipStarted(editor);
        shadowOf(editor).clickMenuItem(R.id.action_save_creation);
        // Saving starts the share screen.
        assertEquals(ShareContentActivity.class.getName(), next(editor).getComponent().getClassName());
        // Saving also finishes the editor with RESULT_OK, the card text under "PAYLOAD" and, under
        // "BUNDLE_KEY_URL", the path of a non-empty saved file.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        TextPayload returned = shadowOf(editor).getResultIntent().getParcelableExtra("PAYLOAD");
        assertEquals(text, returned.getText());
        assertTrue(new java.io.File(shadowOf(editor).getResultIntent().getStringExtra("BUNDLE_KEY_URL")).length() > 0);
    }
}
