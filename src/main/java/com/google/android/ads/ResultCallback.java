/*
 * Callback receiving a result and a throwable from one completed operation.
 */
package com.google.android.ads;

public interface ResultCallback<T> {

    void onComplete(T data, Throwable throwable);
}
