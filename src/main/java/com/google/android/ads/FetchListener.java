/*
 * Listener that receives either a fetch response with its origin and source, or a fetch error.
 */
package com.google.android.ads;

public interface FetchListener {
    void onResult(FetchResponse response, FetchOrigin from, FetchSource source);
    void onError(FetchError error);
}
