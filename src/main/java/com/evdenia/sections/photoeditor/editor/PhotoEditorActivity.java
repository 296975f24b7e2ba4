/*
 * Shows one base image in imgPhoto and stacks draggable overlay views on editorCanvas above it.
 * Four activity-result launchers send picker results through onPicked into setBaseImage,
 * addImageOverlay or addTextOverlay, and a File from the base activity arrives through
 * onImageSelected. baseImage and filter are the shared state: changing either one reloads imgPhoto
 * through loadBaseImage, so a chosen filter stays applied when the base image changes. Saving
 * hands the whole editorCanvas, overlays included, to CreationSaver.
 */
package com.evdenia.sections.photoeditor.editor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evdenia.base.ImageSelectorBaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.sections.photoeditor.editor.filters.specialeffects.PhotoSpecialFilter;
import com.google.android.ads.AppContainer;
import com.google.android.ads.HtmlUtils;
import com.google.android.ads.AsyncLoader;
import com.google.android.ads.Router;
import com.google.android.ads.TextPayload;

import java.io.File;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * Edits one image: the one given under BUNDLE_KEY_URL, or one taken with the camera
 * ("CAPTURE_IMAGE"), picked from the gallery or made in the collage editor. Backgrounds replace
 * it; stickers, quotes and text cards are placed on it and can be dragged; a special filter
 * redraws it. Save puts the result into "your creations" and opens the share screen.
 */
public class PhotoEditorActivity extends ImageSelectorBaseActivity {
    /**
     * Stamped on the TextPayload that the Text button sends to the text editor;
     * FavQuotesListFragment sends type 102 for its edit action instead.
     */
    public static final int TEXT_PAYLOAD_TYPE = 103;

    Toolbar toolbar;
    FrameLayout editorCanvas;
    ImageView imgPhoto;
    /** The image under the overlays: a URL or path (String) or a File. */
    Object baseImage;
    /**
     * Starts as NONE; loadBaseImage reads it on every reload, including reloads caused by a new
     * base image.
     */
    PhotoSpecialFilter filter = PhotoSpecialFilter.NONE;

    /**
     * Each launcher is tied to one picker and to one way of using its answer; keeping them as
     * fields lets the click listeners reuse them.
     */
    ActivityResultLauncher<Intent> backgroundLauncher;
    ActivityResultLauncher<Intent> stickerLauncher;
    ActivityResultLauncher<Intent> quoteLauncher;
    ActivityResultLauncher<Intent> textLauncher;

    @Override
    public String getScreenTitle() {
        // A missing title extra falls back to the photo_editor string.
        String title = getIntent().getStringExtra("BUNDLE_KEY_SCREEN_TITLE");
        return title != null ? title : getString(R.string.photo_editor);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        toolbar = findViewById(R.id.toolbar);
        editorCanvas = findViewById(R.id.editorCanvas);
        imgPhoto = findViewById(R.id.imgPhoto);
        setupToolbar(toolbar);

        // registerForActivityResult has to run before the activity is STARTED, so all four
        // launchers are created here in onCreate and not inside the click handlers. Background and
        // sticker URLs first pass through getImageUrl2, and its return value is what gets loaded.
        backgroundLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPicked(result, url -> setBaseImage(AppContainer.getInstance().getImageShareManager().getImageUrl2(this, url))));
        stickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPicked(result, url -> addImageOverlay(AppContainer.getInstance().getImageShareManager().getImageUrl2(this, url))));
        // A picked quote's text becomes a text overlay directly.
        quoteLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPicked(result, this::addTextOverlay));
        // The text editor answers with a file path, which is wrapped in a File so Glide loads the
        // rendered card from disk.
        textLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onPicked(result, path -> addImageOverlay(new File(path))));

        // Both buttons stay hidden unless the opener sets their extra to true; a missing extra
        // counts as false.
        findViewById(R.id.btnChangeBg).setVisibility(getIntent().getBooleanExtra("BUNDLE_KEY_SHOW_CHANGE_BG_BTN", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnBranding).setVisibility(getIntent().getBooleanExtra("BUNDLE_KEY_SHOW_BRANDING_BTN", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnChangeBg).setOnClickListener(v -> Router.getInstance().pickBackground(this, getString(R.string.select_background), backgroundLauncher));
        // A picked photo comes back through onImageSelected, which replaces the base image.
        findViewById(R.id.btnPickPhoto).setOnClickListener(v -> requestPermissionThen(5, null));
        findViewById(R.id.btnSticker).setOnClickListener(v -> Router.getInstance().pickSticker(this, stickerLauncher));
        findViewById(R.id.btnQuote).setOnClickListener(v -> Router.getInstance().pickQuote(this, quoteLauncher));
        // A fresh payload is built on each tap, so no state is carried over from a previous text
        // edit.
        findViewById(R.id.btnText).setOnClickListener(v -> {
            TextPayload payload = new TextPayload();
            payload.setType(TEXT_PAYLOAD_TYPE);
            Router.getInstance().openTextEditor(this, getString(R.string.text_editor), payload, textLauncher);
        });
        // which is the tapped row index, and the same string array is read again to get that row's
        // label, e.g. tapping the third row passes element 2 to getPhotoSpecialFilter.
        findViewById(R.id.btnFilter).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.filter)
                .setItems(R.array.photo_special_filters, (dialog, which) -> setFilter(
                        PhotoSpecialFilter.getPhotoSpecialFilter(getResources().getStringArray(R.array.photo_special_filters)[which])))
                .show());
        findViewById(R.id.btnBranding).setOnClickListener(v -> chooseBranding());

        // The camera path runs only for the exact marker string; any other value, null included,
        // goes straight to setBaseImage.
        String url = getIntent().getStringExtra("BUNDLE_KEY_URL");
        if ("CAPTURE_IMAGE".equals(url)) {
            requestPermissionThen(1, null);
        } else {
            setBaseImage(url);
        }
    }

    /** Pickers answer RESULT_OK with their pick (a URL or a text) under BUNDLE_KEY_URL. */
    private void onPicked(ActivityResult result, AsyncLoader.LoadCallback<String> use) {
        // A cancelled picker, a missing Intent or a missing extra is dropped without any message,
        // and the editor keeps its current state.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String picked = result.getData().getStringExtra("BUNDLE_KEY_URL");
            if (picked != null) {
                use.onLoaded(picked);
            }
        }
    }

    @Override
    public void onImageSelected(ActivityResult result, File file, MediaSource source) {
        // A null file leaves the current base image and filter in place.
        if (file != null) {
            setBaseImage(file);
        }
    }

    /**
     * Both setters store the field first and reload afterwards, because loadBaseImage reads
     * baseImage and filter from the fields.
     */
    void setBaseImage(Object image) {
        baseImage = image;
        loadBaseImage();
    }

    void setFilter(PhotoSpecialFilter photoSpecialFilter) {
        filter = photoSpecialFilter;
        loadBaseImage();
    }

    private void loadBaseImage() {
        // Glide.with(this) binds the request to this activity's lifecycle, and loading into
        // imgPhoto replaces any earlier request on that view.
        RequestBuilder<?> request = Glide.with(this).load(baseImage);
        BitmapTransformation transformation = PhotoSpecialFilter.getBitmapTransformation(filter);
        // When the filter has no transformation, the image loads unchanged.
        if (transformation != null) {
            request = request.transform(transformation);
        }
        request.into(imgPhoto);
    }

    void addImageOverlay(Object image) {
        ImageView view = new ImageView(this);
        Glide.with(this).load(image).into(view);
        // 160 dp in pixels; for example, a density of 2.625 gives 420 px. The int cast drops any
        // fraction.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        // Every image overlay starts as a centred square of that size.
        addOverlay(view, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    void addTextOverlay(String text) {
        TextView view = new TextView(this);
        view.setText(HtmlUtils.fromHtml(text).toString().trim());
        view.setTextColor(Color.WHITE);
        // Shadow radius 4 px with a 2 px offset right and down, in black under the white text, and
        // the text size is 22 sp.
        view.setShadowLayer(4, 2, 2, Color.BLACK);
        view.setTextSize(22);
        view.setGravity(Gravity.CENTER);
        // Text overlays wrap their content and start centred on the canvas.
        addOverlay(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void addOverlay(View view, FrameLayout.LayoutParams params) {
        // Each overlay gets its own DragTouchListener because that listener keeps the last touch
        // position in its own fields; a shared listener would mix the positions of different
        // views.
        view.setOnTouchListener(new DragTouchListener());
        // In a FrameLayout, later children draw over earlier ones, so each new overlay sits above
        // the ones already placed.
        editorCanvas.addView(view, params);
    }

    /** The branding screen takes the image under edit with the branding type chosen here. */
    private void chooseBranding() {
        // The row order decides the type: index 0 (business) is passed as 1 and index 1 (personal)
        // is passed as 2.
        String[] items = {getString(R.string.business_templates), getString(R.string.personal_templates)};
        // A File base image is sent as its absolute path and anything else is cast to String, so a
        // null base image is passed as null.
        AppContainer.getInstance().getDialogHelper().showChoiceDialog(this, getString(R.string.select_branding_type), items,
                (index, item) -> Router.getInstance().openAddBranding(this,
                        baseImage instanceof File ? ((File) baseImage).getAbsolutePath() : (String) baseImage, index + 1, false, null));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_editor_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_creation) {
            // Returning true consumes the save item, so the superclass never sees it.
            CreationSaver.saveAndShare(this, editorCanvas, getScreenTitle());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
