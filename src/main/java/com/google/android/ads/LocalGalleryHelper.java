package com.google.android.ads;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The "your creations" gallery: the images the editors saved in the app's root directory
 * (ImageShareManager.getAppRootDirectory), shared as FileProvider URIs.
 */
public class LocalGalleryHelper {
    private static LocalGalleryHelper instance;

    public static synchronized LocalGalleryHelper getInstance() {
        if (instance == null) {
            instance = new LocalGalleryHelper();
        }
        return instance;
    }

    /** Newest first. */
    public ArrayList<Uri> getImages(Context context) {
        ArrayList<Uri> images = new ArrayList<>();
        File[] files = AppContainer.getInstance().getImageShareManager().getAppRootDirectory(context)
                .listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(png|jpe?g|webp)$"));
        if (files == null) {
            return images;
        }
        Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : files) {
            Uri uri = FileShareHelper.getUriForFile(context, file);
            if (uri != null) {
                images.add(uri);
            }
        }
        return images;
    }

    /**
     * Deletes through the content resolver. Throws when an image is not deleted, so the caller
     * can send the user to the phone's gallery app instead; requestCode is kept for the callers'
     * delete requests.
     */
    public void deleteImages(BaseActivity activity, int requestCode, List<Uri> uris) {
        for (Uri uri : uris) {
            if (activity.getContentResolver().delete(uri, null, null) == 0) {
                throw new IllegalStateException("not deleted: " + uri);
            }
        }
    }
}
