/*
 * Runnable that, when run, calls WorkOwner.flush on the owner given at construction.
 */
package com.google.android.ads;

final class OwnerFlushTask implements Runnable {

    final WorkOwner owner;

    OwnerFlushTask(WorkOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        WorkOwner.flush(this.owner);
    }
}
