/*
 * Drives the branding feature end to end under Robolectric against a stub backend, on a fake
 * connected Wi-Fi network with camera and media permissions granted. Each test opens the branding
 * screens through the landing menu or directly, fills a profile, saves it, and then checks three
 * places: what the backend received, what the app's repository and preferences hold, and what a
 * reopened screen shows. The helpers are chained in a fixed order. openFromMenu answers the menu
 * dialog through chooseItem, and openEditor follows the add screen's launch intent.
 * pickAndCropLogo feeds a generated image through the gallery result and the crop screen,
 * pickColor confirms the colour dialog, and uploaded polls the backend until a field carries the
 * expected value. All of them share state through the AppContainer singleton.
 */
package com.evdenia.features.branding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.evdenia.dopewallpapers.R;
import com.evdenia.features.branding.editor.AddBrandingActivity;
import com.evdenia.features.branding.profile.EditBrandingActivity;
import com.evdenia.home.landing.DrawerMenuActivity;
import com.evdenia.home.landing.LandingDriver;
import com.evdenia.sections.photoeditor.editor.PhotoEditorsTest;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.ads.AppContainer;
import com.google.android.ads.ImageCropper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowResolveInfo;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/** Branding from the branding menu: both profiles filled, given a cropped logo and colours, saved, reopened and uploaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrandingTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test has its own backend; uploaded
     * reads saved profiles from it.
     */
    StubServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before the backend starts and before any screen is built, so every test begins from
        // the state clearCache leaves.
        LandingDriver.clearCache();
        server = LandingDriver.startBackend();
        // Reports an active, connected Wi-Fi network to ConnectivityManager, so code that checks
        // connectivity goes on to call the backend.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Granted up front so the logo picker and file writes do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Registers one activity for image ACTION_GET_CONTENT intents so the gallery intent
        // resolves; the test later answers that intent itself in pickAndCropLogo.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(pick, ShadowResolveInfo.newResolveInfo("Gallery", "com.example.gallery", "com.example.gallery.Pick"));
        PhotoEditorsTest.forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        // Stops this test's server so the next test's setUp can start its own.
        server.stop();
    }

    /** The landing screen's branding menu: its choice dialog, answered with item `index`, opens the add-branding screen. */
    AddBrandingActivity openFromMenu(int index) {
        DrawerMenuActivity landing = LandingDriver.launch();
        LandingDriver.tap(LandingDriver.landing(landing), "Branding");
        // The dialog appears only after the tap's work has run, so this waits until the latest
        // dialog exists and is showing before a row is chosen.
        LandingDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        chooseItem(index);
        // Robolectric does not launch the started activity itself, so the add screen is built from
        // the intent the landing activity started for a result.
        return Robolectric.buildActivity(AddBrandingActivity.class, shadowOf(landing).getNextStartedActivityForResult().intent).setup().get();
    }

    /**
     * Taps row `index` of the latest AppCompat list dialog; the trailing waitFor has a condition
     * that is already true and serves only as a one-step settle after the click.
     */
    static void chooseItem(int index) {
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // getChildAt(index) works only while that row is one of the laid-out children; the index
        // is also passed as position and id.
        list.performItemClick(list.getChildAt(index), index, index);
        LandingDriver.waitFor(() -> true);
    }

    /**
     * Follows the add screen's edit button: the intent it started for a result is popped and built
     * into the editor.
     */
    static EditBrandingActivity openEditor(AddBrandingActivity add) {
        add.findViewById(R.id.btnEditBranding).performClick();
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(EditBrandingActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly on the EditText found by id; the cast fails if the id is not an
     * EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Camera-or-gallery choice, a gallery pick of a 40x30 image, then the crop screen's "Crop". */
    Uri pickAndCropLogo(EditBrandingActivity editor, int buttonId) throws Exception {
        editor.findViewById(buttonId).performClick();
        // Row 1 of the camera-or-gallery dialog is the gallery choice, whose intent is answered
        // below.
        chooseItem(1);
        File picked = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 40x30 ARGB bitmap written as PNG; the quality of 100 has no effect for
            // lossless PNG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent galleryIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Answers the gallery request with a file Uri of the generated PNG, as a gallery app
        // would.
        shadowOf(editor).receiveResult(galleryIntent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The editor starts the crop screen only after handling the gallery result, so this waits
        // for that second launch.
        LandingDriver.waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null);
        Intent cropIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
        ImageCropper.CropActivity crop = Robolectric.buildActivity(ImageCropper.CropActivity.class, cropIntent).setup().get();
        // Tapping "Crop" makes the crop screen set its own result code and data.
        LandingDriver.find(crop.getWindow().getDecorView(), "Crop").performClick();
        Intent cropped = shadowOf(crop).getResultIntent();
        // Hands the crop screen's own result code and data back to the editor, the same path a
        // real return takes.
        shadowOf(editor).receiveResult(cropIntent, shadowOf(crop).getResultCode(), cropped);
        // The cropped Uri is returned so the business test can compare it with the logo the
        // repository stored.
        return cropped.getData();
    }

    /** Taps the colour wheel in the dialog of the colour button and confirms; gives the picked colour. */
    static int pickColor(Activity a, int buttonId, float x, float y) {
        a.findViewById(buttonId).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = LandingDriver.find(dialog.getWindow().getDecorView(), ColorPickerView.class);
        // A single ACTION_DOWN at (x, y) in the wheel's coordinates selects a colour; downTime,
        // eventTime and metaState are all 0.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the positive button before the colour is read and compared with what
        // the app stored.
        shadowOf(Looper.getMainLooper()).idle();
        return wheel.getSelectedColor();
    }

    /** The profile the stub backend holds under the id the app stored from its last upload, once it has `key`. */
    JsonObject uploaded(String key, String value) {
        // A one-element array lets the polling lambda hand the last fetched profile back out.
        JsonObject[] profile = new JsonObject[1];
        LandingDriver.waitFor(() -> {
            String id = AppContainer.getInstance().getSettings().getDeviceProfileId();
            // The stored profile id stays null until a sync has stored it, so the backend is
            // queried only once an id exists.
            profile[0] = id == null ? null : server.branding(id);
            // Requires an exact value so an earlier upload cannot end the wait; for example, after
            // the second save this waits for "Acme Two", not the older name.
            return profile[0] != null && profile[0].has(key) && profile[0].get(key).getAsString().equals(value);
        });
        return profile[0];
    }

    @Test
    public void businessProfileIsFilledSavedReopenedAndUploaded() throws Exception {
        // the first-launch sync gives the device its profile id (header "bpi")
        AppContainer.getInstance().getNetworkHelper().updateAppTimestamps((success, result, message, code) -> { });
        // The header-driven sync stores the id asynchronously, so the test waits for it before
        // opening any screen.
        LandingDriver.waitFor(() -> AppContainer.getInstance().getSettings().getDeviceProfileId() != null);
        String profileId = AppContainer.getInstance().getSettings().getDeviceProfileId();
        assertNotNull(profileId);
        // Menu row 0 leads to the business profile form that this test fills.
        AddBrandingActivity add = openFromMenu(0);
        // With nothing saved yet, the add screen shows its no-design placeholder.
        assertEquals(View.VISIBLE, add.findViewById(R.id.txtNoDesign).getVisibility());
        EditBrandingActivity editor = openEditor(add);
        type(editor, R.id.EditText_brandName, "Acme");
        type(editor, R.id.EditText_brandAddress, "1 Main St");
        type(editor, R.id.EditText_brandContactNumber, "555 0100");
        type(editor, R.id.EditText_brandWebsite, "acme.example");
        type(editor, R.id.EditText_brandEmailId, "hi@acme.example");
        type(editor, R.id.EditText_brandTwitterId, "@acme");
        editor.findViewById(R.id.RadioButton_businessFacebook).performClick();
        // The cropped logo Uri is kept so it can be compared with the stored business logo after
        // saving.
        Uri logo = pickAndCropLogo(editor, R.id.ImageButton_editBrandLogo);
        editor.findViewById(R.id.RadioButton_textColorOption3).performClick();
        // The returned colour is compared with the stored text-colour preference below.
        int textColor = pickColor(editor, R.id.ImageButton_selectTextColorBtn, 10, 10);
        editor.findViewById(R.id.btnSaveBusinessProfile).performClick();

        // Blocks until the backend holds a business name equal to the typed one, so the remaining
        // assertions see the finished upload.
        JsonObject profile = uploaded("b_name", "Acme");
        assertEquals("1 Main St", profile.get("b_address").getAsString());
        // The radio choice reaches the backend as its zero-based position: the second option is
        // sent as "1".
        assertEquals("the social-media logo is sent as its position (Facebook, 2nd)", "1", profile.get("b_social_media_logo").getAsString());
        // The preference keeps the picked colour as the decimal string of its int value.
        assertEquals(String.valueOf(textColor), AppContainer.getInstance().getPreferences().getString2(app, "BusinessBrandingTextColor"));
        assertNotNull(AppContainer.getInstance().getRepository().getBranding().getBusinessLogoBase64());

        // Rebuilding the editor from the same intent shows that saved values are read back into
        // the form and the radio buttons.
        EditBrandingActivity reopened = Robolectric.buildActivity(EditBrandingActivity.class, editor.getIntent()).setup().get();
        assertEquals("Acme", ((EditText) reopened.findViewById(R.id.EditText_brandName)).getText().toString());
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.RadioButton_businessFacebook)).isChecked());
        assertTrue(((android.widget.RadioButton) reopened.findViewById(R.id.RadioButton_textColorOption3)).isChecked());
        assertEquals(logo.toString(), AppContainer.getInstance().getRepository().getBranding().getBusinessLogo());

        // a restart on the same store shows the saved profile; saving again updates the device's one backend profile
        AppContainer.init(app);
        EditBrandingActivity restarted = Robolectric.buildActivity(EditBrandingActivity.class, editor.getIntent()).setup().get();
        assertEquals("1 Main St", ((EditText) restarted.findViewById(R.id.EditText_brandAddress)).getText().toString());
        type(restarted, R.id.EditText_brandName, "Acme Two");
        restarted.findViewById(R.id.btnSaveBusinessProfile).performClick();
        assertEquals("1 Main St", uploaded("b_name", "Acme Two").get("b_address").getAsString());
        // The device keeps the same profile id, so the second save updated the existing backend
        // profile instead of creating another.
        assertEquals(profileId, AppContainer.getInstance().getSettings().getDeviceProfileId());
    }

    @Test
    public void personalProfileIsSavedUploadedAndDrawnInTheBrandingStrip() throws Exception {
        // Menu row 1 leads to the personal profile form.
        AddBrandingActivity add = openFromMenu(1);
        EditBrandingActivity editor = openEditor(add);
        type(editor, R.id.EditText_personalName, "Ann Lee");
        type(editor, R.id.EditText_personalDesignation, "Designer");
        type(editor, R.id.EditText_personalMobile, "555 0101");
        type(editor, R.id.EditText_personalWebsite, "ann.example");
        type(editor, R.id.EditText_personalEmailId, "ann@example.org");
        type(editor, R.id.EditText_personalSocialMediaId, "@ann");
        pickAndCropLogo(editor, R.id.ImageButton_editPersonalLogo);
        editor.findViewById(R.id.RadioButton_personalTextColorOption3).performClick();
        int textColor = pickColor(editor, R.id.ImageButton_personalTextColorBtn, 0, 0);
        // Two different points on the wheel give the text and background colours that the strip is
        // later expected to use.
        int bgColor = pickColor(editor, R.id.ImageButton_personalBgColorBtn, 100, 0);
        editor.findViewById(R.id.btnSavePersonalProfile).performClick();
        assertEquals("Designer", uploaded("p_name", "Ann Lee").get("p_designation").getAsString());

        // Delivers RESULT_OK for the editor's request, as if the editor had closed, and the add
        // screen then redraws its branding strip from the saved profile.
        shadowOf(add).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
        LandingDriver.waitFor(() -> true);
        TextView name = add.findViewById(R.id.txtBrandName);
        assertEquals("Ann Lee", name.getText().toString());
        // The personal designation is shown in the strip's address view.
        assertEquals("Designer", ((TextView) add.findViewById(R.id.txtBrandAddress)).getText().toString());
        assertEquals("the strip reads the colours the personal form wrote", textColor, name.getCurrentTextColor());
        assertEquals(bgColor, ((ColorDrawable) add.findViewById(R.id.contentParentRL).getBackground()).getColor());
    }

    @Test
    public void anEmptyMandatoryFieldIsMarkedAndTheSaveNotConfirmed() {
        // Opens the editor directly with the selected-item extra that the business form here
        // relies on, without going through the menu.
        EditBrandingActivity editor = Robolectric.buildActivity(EditBrandingActivity.class,
                new Intent(app, EditBrandingActivity.class).putExtra("BUNDLE_KEY_SELECTED_ITEM", 101)).setup().get();
        type(editor, R.id.EditText_brandName, "Acme");
        // The address is left empty so the mandatory-field check fails.
        type(editor, R.id.EditText_brandAddress, "");
        editor.findViewById(R.id.btnSaveBusinessProfile).performClick();
        // The empty field is marked with an error rather than the save going through.
        assertNotNull(((EditText) editor.findViewById(R.id.EditText_brandAddress)).getError());
        assertEquals(app.getString(R.string.branding_warn_msg_to_provide_input), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The name typed before the failed save still reaches the repository, even though the save
        // is not confirmed.
        assertEquals("a filled field is still kept", "Acme", AppContainer.getInstance().getRepository().getBranding().getBusinessName());
    }
}
