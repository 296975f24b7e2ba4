package com.google.android.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * AsyncLoader task: compresses the bitmap into the open stream, closes it and returns the Uri the
 * stream belongs to, or null when the bitmap could not be written.
 */
public class BitmapStreamSaveTask implements Callable<Uri> {
    private final Bitmap bitmap;
    private final FileOutputStream out;
    private final Bitmap.CompressFormat format;
    private final Uri uri;

    public BitmapStreamSaveTask(Context context, Bitmap bitmap, FileOutputStream out, Bitmap.CompressFormat format, Uri uri) {
        this.bitmap = bitmap;
        this.out = out;
        this.format = format;
        this.uri = uri;
    }

    @Override
    public Uri call() throws Exception {
        try (FileOutputStream stream = out) {
            return bitmap.compress(format, 100, stream) ? uri : null;
        }
    }
}
