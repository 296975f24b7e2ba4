package com.google.android.ads;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * AsyncLoader task: compresses the bitmap into the file (parent folders created) and returns it,
 * or null when the bitmap could not be written.
 */
public class BitmapFileSaveTask implements Callable<File> {
    private final Bitmap bitmap;
    private final File file;
    private final Bitmap.CompressFormat format;

    public BitmapFileSaveTask(Context context, Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        this.bitmap = bitmap;
        this.file = file;
        this.format = format;
    }

    @Override
    public File call() throws Exception {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file : null;
        }
    }
}
