/*
 * Work.Listener that ignores all four events: added, removed, started and finished.
 */
package com.google.android.ads;

public class NoOpWorkListener implements Work.Listener {
    @Override
    public void onAdded(Work work) {

    }

    @Override
    public void onRemoved(Work work) {

    }

    @Override
    public void onStarted(Work work) {

    }

    @Override
    public void onFinished(Work work) {

    }
}
