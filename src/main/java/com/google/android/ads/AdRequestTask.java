/*
 * Runnable that, when run, looks up the listener for its loader's provider through
 * AdServiceProvider and reports its stored request to that listener as a failure.
 */
package com.google.android.ads;

import com.google.android.gms.ads.internal.client.zze;

public final class AdRequestTask implements Runnable {
    public final AdLoader2 loader;
    public final zze request;

    public AdRequestTask(AdLoader2 loader, zze request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        AdLoader2 loader = this.loader;
        zze request = this.request;
        AdServiceProvider.getListener(loader.provider).onFailure(request);
    }
}
