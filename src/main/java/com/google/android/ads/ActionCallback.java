/*
 * Contract for objects told when an action starts and when it stops.
 */
package com.google.android.ads;

public interface ActionCallback
{
    public void onStart();
    public void onStop();
}
