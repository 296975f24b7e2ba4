/*
 * Turns an IBinder into a ContentAdLoadedListener: null stays null, a local object registered
 * under the listener descriptor that implements the interface is returned directly, and any other
 * binder is wrapped in ContentAdLoadedListenerProxy.
 */
package com.google.android.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class OnContentAdLoadedListenerStub extends com.google.android.gms.internal.ads.d2 implements ContentAdLoadedListener {
  public static ContentAdLoadedListener asInterface(IBinder binder) {
    if (binder == null) return null;
    IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnContentAdLoadedListener");
    if (local instanceof ContentAdLoadedListener) {
      return (ContentAdLoadedListener) local;
    }
    return new ContentAdLoadedListenerProxy(binder);
  }

  protected OnContentAdLoadedListenerStub() {
    super(null);
  }
}
