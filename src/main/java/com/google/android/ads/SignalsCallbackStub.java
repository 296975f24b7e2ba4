/*
 * Turns binder transactions into callbacks. Code 1 passes a success string to onSuccess, code 2
 * passes a failure string to onFailure, and code 3 passes a zze read through its CREATOR to
 * onFailureWithError. Other codes return false. Each handled code writes its reply only after its
 * callback returns.
 */
package com.google.android.ads;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;

public abstract class SignalsCallbackStub extends com.google.android.gms.internal.ads.d2 implements SignalsCallback {
    public SignalsCallbackStub() {
        super("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }

    @Override
    protected final boolean zzbJ(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i == 1) {
            String readString = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            onSuccess(readString);
        } else if (i == 2) {
            String readString2 = parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
            onFailure(readString2);
        } else if (i != 3) {
            return false;
        } else {
            // Code 3 carries a typed zze object, not a string.
            zze adError = (zze) ParcelUtils.readTypedObject(parcel, zze.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            onFailureWithError(adError);
        }
        // The reply is written after the callback, so an exception thrown by a callback skips it.
        parcel2.writeNoException();
        return true;
    }
}
