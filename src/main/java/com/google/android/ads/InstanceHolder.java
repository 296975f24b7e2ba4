/*
 * Returns one SharedInstance, created at class initialization, on every call.
 */
package com.google.android.ads;

final class InstanceHolder {
    private static final SharedInstance INSTANCE = new SharedInstance();
    static SharedInstance get() {
        return INSTANCE;
    }
}
