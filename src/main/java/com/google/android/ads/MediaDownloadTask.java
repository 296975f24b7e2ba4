/*
 * Streams an HTTP response body into a ".part" file beside the destination, then renames it into
 * place, so destPath only names a finished download. execute runs this on a shared cached thread
 * pool and posts the outcome back through a main-looper Handler, with success carrying the
 * absolute path.
 */
package com.google.android.ads;

import android.os.Handler;
import android.os.Looper;

import com.evdenia.utils.ErrorCodes;

import java.io.File;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one URL into destPath off the main thread. The callback runs on the main thread with
 * the written path on success; a failed request or write gives SERVER_ERROR and leaves no file.
 */
public class MediaDownloadTask {
    /**
     * One client and one pool serve every task, so connections and idle threads are reused across
     * downloads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService DOWNLOADS = Executors.newCachedThreadPool();
    private final String url;
    private final String destPath;
    private final NetworkModule.ApiCallback<String> callback;

    public MediaDownloadTask(BaseActivity act, Long size, String url, String destPath, NetworkModule.ApiCallback<String> callback) {
        this.url = url;
        this.destPath = destPath;
        this.callback = callback;
    }

    /** On a download thread of its own, so that the loads and saves queued on AsyncLoader do not wait for it. */
    public void execute() {
        // Created on the calling thread but bound to the main looper, so the post below lands on
        // the main thread whichever thread called execute.
        Handler main = new Handler(Looper.getMainLooper());
        DOWNLOADS.execute(() -> {
            String path = null;
            try {
                path = download();
            } catch (IOException e) {
                AppContainer.getInstance().getLogger().logError("MediaDownloadTask", "download failed: " + url, e);
            }
            // Copied into an effectively final local because path is reassigned above and so
            // cannot be captured by the lambda.
            String result = path;
            main.post(() -> {
                if (result != null) {
                    callback.onResult(true, result, null, ErrorCodes.SUCCESS, null);
                } else {
                    callback.onResult(false, null, null, ErrorCodes.SERVER_ERROR, null);
                }
            });
        });
    }

    private String download() throws IOException {
        File dest = new File(destPath);
        File part = new File(destPath + ".part");
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status or a missing body returns null here, before any file is created,
            // and execute reports that as SERVER_ERROR.
            if (!response.isSuccessful() || response.body() == null) {
                AppContainer.getInstance().getLogger().log("MediaDownloadTask", "error code=" + response.code() + " for " + url);
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            // Removes a half-written part on a network or disk failure before rethrowing the
            // exception to execute.
            part.delete();
            throw e;
        }
        // Only a part whose whole body was copied gets here; if the rename fails, the part is
        // removed as well.
        if (!part.renameTo(dest)) {
            part.delete();
            throw new IOException("cannot write " + destPath);
        }
        return dest.getAbsolutePath();
    }
}
