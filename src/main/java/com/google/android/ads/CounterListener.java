/*
 * Receives events as an integer code and a long value, optionally with text.
 */
package com.google.android.ads;

public interface CounterListener {
    void onEvent(int code, long value);

    void onEventWithDetail(int code, long value, String detail);
}
