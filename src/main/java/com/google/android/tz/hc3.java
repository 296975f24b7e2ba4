/*
 * Immutable AdapterStatus value holding an initialization state, a description and a latency, all
 * fixed at construction; each getter returns its stored field unchanged.
 */
package com.google.android.tz;

import com.google.android.gms.ads.initialization.AdapterStatus;

public final class hc3 implements AdapterStatus {

    private final AdapterStatus.State a;

    private final String b;

    private final int c;

    /**
     * Arguments are stored as given, with no null or range checks.
     */
    public hc3(AdapterStatus.State state, String description, int latency) {
        this.a = state;
        this.b = description;
        this.c = latency;
    }

    @Override
    public final String getDescription() {
        return this.b;
    }

    @Override
    public final AdapterStatus.State getInitializationState() {
        return this.a;
    }

    @Override
    public final int getLatency() {
        return this.c;
    }
}
