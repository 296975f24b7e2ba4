/*
 * Creates a new ContextComponent on each call, built from the Context that the injected dependency
 * supplies.
 */
package com.google.android.ads;

import android.content.Context;

public final class ContextBoundProvider implements Factory {
    private final Dependency contextSource;

    public ContextBoundProvider(Dependency contextSource) {
        this.contextSource = contextSource;
    }

    @Override
    public final Object create() {
        // The cast requires the dependency to be an ApplicationContextModule; any other type
        // throws ClassCastException.
        Context context = ((ApplicationContextModule) this.contextSource).getContext();
        return new ContextComponent(context);
    }
}
