/*
 * Shows a four-cell collage screen. Tapping a cell records it as the selected cell and asks the
 * base activity for an image. The image then delivered to onImageSelected is stored and shown in
 * that cell. selectedCell is the state that links the tap to the later callback. Save renders the
 * canvas view through CreationSaver, and onSaved either returns the file path to the caller or
 * opens sharing.
 */
package com.evdenia.features.collage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.evdenia.base.ImageSelectorBaseActivity;
import com.evdenia.dopewallpapers.R;
import com.evdenia.sections.photoeditor.editor.CreationSaver;
import com.google.android.ads.AppContainer;

import java.io.File;

/**
 * A collage of four photos, each cell filled from the camera or the gallery. Save puts the
 * collage into "your creations"; in pick mode (SELECT_COLLAGE) its path goes back to the caller
 * under BUNDLE_KEY_URL, otherwise the share screen opens.
 */
public class CollageEditorActivity extends ImageSelectorBaseActivity {
    View collageCanvas;
    /**
     * cells and cellFiles share indexes 0 to 3, which follow collageCell0 to collageCell3 in the
     * id array below.
     */
    final ImageView[] cells = new ImageView[4];
    final File[] cellFiles = new File[4];
    /**
     * Set by each tap before the picker starts and read when the result arrives, so the image
     * always lands in the last tapped cell; it starts at 0, the first cell.
     */
    int selectedCell = 0;

    @Override
    public String getScreenTitle() {
        return getString(R.string.collage_editor);
    }

    @Override
    public int getAdContainerId() {
        return R.id.LinearLayout_adViewContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppContainer.getInstance().getAppFlowModule().hideTitleBar(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        collageCanvas = findViewById(R.id.collageCanvas);
        int[] ids = {R.id.collageCell0, R.id.collageCell1, R.id.collageCell2, R.id.collageCell3};
        for (int i = 0; i < ids.length; i++) {
            // The lambda needs a final copy of i, so each listener keeps its own cell index;
            // tapping the third cell, for example, sets selectedCell to 2.
            final int cell = i;
            cells[i] = findViewById(ids[i]);
            // Camera or gallery only: the collage itself is not offered as a source here.
            cells[i].setOnClickListener(v -> {
                selectedCell = cell;
                requestPermissionThen(3, null);
            });
        }
    }

    @Override
    public void onImageSelected(ActivityResult result, File file, MediaSource source) {
        // A null file leaves both the cell image and its stored file as they were.
        if (file != null) {
            cellFiles[selectedCell] = file;
            Glide.with(this).load(file).into(cells[selectedCell]);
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
            // The rendered canvas view is what gets saved, not the files in cellFiles; the
            // resulting file, or null, comes back through onSaved.
            CreationSaver.save(this, collageCanvas, this::onSaved);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void onSaved(File file) {
        // A null file means the save did not produce a file; the user gets a toast and stays on
        // the screen.
        if (file == null) {
            showToast(getString(R.string.creation_not_saved));
        } else if (getIntent().getBooleanExtra("SELECT_COLLAGE", false)) {
            setResult(RESULT_OK, new Intent().putExtra("BUNDLE_KEY_URL", file.getAbsolutePath()));
            finish();
        } else {
            CreationSaver.share(this, file, getScreenTitle());
        }
    }
}
