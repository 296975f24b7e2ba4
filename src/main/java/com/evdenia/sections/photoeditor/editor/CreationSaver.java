package com.evdenia.sections.photoeditor.editor;

import android.graphics.Bitmap;
import android.view.View;

import com.evdenia.dopewallpapers.R;
import com.evdenia.services.flow.SectionType;
import com.google.android.ads.AppContainer;
import com.google.android.ads.AsyncLoader;
import com.google.android.ads.BaseActivity;
import com.google.android.ads.FileShareHelper;
import com.google.android.ads.ImageShareManager;
import com.google.android.ads.ShareContent;

import java.io.File;

/**
 * The editors' last step: the canvas view becomes a PNG in "your creations" (the app root
 * directory), which the share screen then offers.
 */
public final class CreationSaver {

    private CreationSaver() {
    }

    /** The callback gets the saved file, or null when the canvas could not be written. */
    public static void save(BaseActivity act, View canvas, AsyncLoader.LoadCallback<File> callback) {
        canvas.clearFocus();
        ImageShareManager images = AppContainer.getInstance().getImageShareManager();
        Bitmap bitmap = images.captureView(act, canvas);
        images.saveBitmapAsPng(act, "creation_" + System.currentTimeMillis() + ".png", bitmap, callback);
    }

    /** Saves the canvas and opens the share screen with it, or says that it was not saved. */
    public static void saveAndShare(BaseActivity act, View canvas, String title) {
        save(act, canvas, file -> {
            if (file != null) {
                share(act, file, title);
            } else {
                act.showToast(act.getString(R.string.creation_not_saved));
            }
        });
    }

    /** Back from the share screen opens the creations gallery (its section type says so). */
    public static void share(BaseActivity act, File file, String title) {
        String uri = FileShareHelper.getUriForFile(act, file).toString();
        ShareContent content = new ShareContent(title, title, null, uri, "image/png", null,
                SectionType.SECTION_YOUR_CREATIONS_GALLERY.name());
        AppContainer.getInstance().getImageShareManager().shareContent(act, content);
    }
}
