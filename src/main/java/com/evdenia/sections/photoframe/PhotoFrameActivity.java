/*
 * Shows a frame image from BUNDLE_KEY_URL in imgFrame and a photo in imgPhoto, both inside
 * frameCanvas. The photo starts as the BUNDLE_KEY_BG_URL image and is replaced whenever
 * onImageSelected delivers a non-null File. Only imgPhoto gets a DragTouchListener, so the frame
 * stays fixed while the photo moves. Saving passes frameCanvas, with whatever offset the photo
 * has, to CreationSaver.
 */
package com.evdenia.sections.photoframe;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.evdenia.base.ImageSelectorBaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.sections.photoeditor.editor.CreationSaver;
import com.evdenia.sections.photoeditor.editor.DragTouchListener;
import com.google.android.ads.AppContainer;

import java.io.File;

/**
 * Puts a photo behind a frame (BUNDLE_KEY_URL). Until a photo is taken or picked the section's
 * background (BUNDLE_KEY_BG_URL) fills the frame; the photo can be dragged into place. Save puts
 * the framed photo into "your creations" and opens the share screen.
 */
public class PhotoFrameActivity extends ImageSelectorBaseActivity {
    FrameLayout frameCanvas;
    ImageView imgPhoto;
    ImageView imgFrame;
    Object photo;

    @Override
    public String getScreenTitle() {
        String title = getIntent().getStringExtra("BUNDLE_KEY_SCREEN_TITLE");
        return title != null ? title : getString(R.string.photo_frame);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_frame);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        frameCanvas = findViewById(R.id.frameCanvas);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgFrame = findViewById(R.id.imgFrame);
        // Dragging changes only imgPhoto's translation, so the photo moves under a fixed frame.
        imgPhoto.setOnTouchListener(new DragTouchListener());
        findViewById(R.id.btnPickPhoto).setOnClickListener(v -> requestPermissionThen(5, null));

        // The frame is loaded once here and is never changed by picking a photo.
        Glide.with(this).load(getIntent().getStringExtra("BUNDLE_KEY_URL")).into(imgFrame);
        setPhoto(getIntent().getStringExtra("BUNDLE_KEY_BG_URL"));
    }

    void setPhoto(Object image) {
        photo = image;
        // Glide replaces any earlier load into imgPhoto, so the last image set is the one shown.
        Glide.with(this).load(image).into(imgPhoto);
    }

    @Override
    public void onImageSelected(ActivityResult result, File file, MediaSource source) {
        // A null file keeps the current photo.
        if (file != null) {
            setPhoto(file);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.optionmenu_editor_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save_creation) {
            // The capture covers frameCanvas, so it includes both the frame and the photo.
            CreationSaver.saveAndShare(this, frameCanvas, getScreenTitle());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
