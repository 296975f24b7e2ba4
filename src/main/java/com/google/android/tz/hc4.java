/*
 * On each zzb call, wraps the qp3 value from the source, cast to va4, in a new gc4.
 */
package com.google.android.tz;

public final class hc4 implements t47 {

    private final i57 a;

    public hc4(i57 source) {
        this.a = source;
    }

    @Override
    public final Object zzb() {
        qp3 value = ((va4) this.a).zzb();
        return new gc4(value);
    }
}
