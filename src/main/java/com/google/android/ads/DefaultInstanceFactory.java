/*
 * Factory whose create returns a new DefaultInstance on every call.
 */
package com.google.android.ads;

public final class DefaultInstanceFactory implements Factory {
    @Override
    public final Object create() {
        return new DefaultInstance();
    }
}
