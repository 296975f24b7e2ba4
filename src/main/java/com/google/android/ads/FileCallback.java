package com.google.android.ads;

/**
 * Answer of a file or image fetch (ImageShareManager.downloadMedia, downloadImageAsBitmap2):
 * the result on success, or a message and the cause (which may be null) on failure.
 */
public interface FileCallback<T> {
    void onSuccess(T result);

    void onError(String message, Throwable error);
}
