package com.google.android.ads;

import com.evdenia.utils.ErrorCodes;

/**
 * One backend call's outcome. NetworkModule calls onStart before the request and onResult once
 * with the data, a message and the ErrorCodes value; result is null unless success is true.
 */
public interface ResultListener<T> {
    default void onStart() {
    }

    void onResult(boolean success, T result, String message, ErrorCodes errorCode);

    default void onFailure() {
    }

    default void onComplete() {
    }
}
