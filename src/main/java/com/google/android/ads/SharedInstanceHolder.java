/*
 * Holds one static, volatile InstanceProvider, which starts as a DefaultInstanceProvider built
 * with null and is returned by getInstance.
 */
package com.google.android.ads;

public final class SharedInstanceHolder {
    private static final InstanceProvider defaultInstance = new DefaultInstanceProvider(null);
    private static volatile InstanceProvider instance = defaultInstance;

    public static InstanceProvider getInstance() {
        return instance;
    }
}
