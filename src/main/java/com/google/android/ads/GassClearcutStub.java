/*
 * Handles binder transactions for the clearcut interface named by the descriptor string. zzbJ
 * switches on the transaction code, reads the argument types each code carries, and answers with a
 * no-exception reply. Codes outside the handled set return false.
 */
package com.google.android.ads;

import android.os.Parcel;

public abstract class GassClearcutStub extends com.google.android.gms.internal.ads.d2 implements GassClearcut {
    public GassClearcutStub() {
        // The interface descriptor string is passed to the superclass constructor.
        super("com.google.android.gms.gass.internal.clearcut.IGassClearcut");
    }

    // Incoming transactions are read and validated, but their contents are discarded.
    @Override
    protected final boolean zzbJ(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 2 carries a strong binder, wrapped as a RemoteObject, followed by one string.
        if (i == 2) {
            RemoteObject.Stub.asInterface(parcel.readStrongBinder());
            parcel.readString();
            ParcelUtils.enforceNoDataAvail(parcel);
        } else if (i == 3) {
        } else {
            // Code 3 carries no arguments and goes straight to the reply; code 4 carries an int
            // array and code 5 a byte array.
            if (i == 4) {
                parcel.createIntArray();
                ParcelUtils.enforceNoDataAvail(parcel);
            } else if (i == 5) {
                parcel.createByteArray();
                ParcelUtils.enforceNoDataAvail(parcel);
            } else if (i == 6 || i == 7) {
                parcel.readInt();
                ParcelUtils.enforceNoDataAvail(parcel);
            } else if (i != 8) {
                // Any code other than 2 through 8 returns false without writing a reply.
                return false;
            } else {
                // Code 8 carries a binder followed by two strings.
                RemoteObject.Stub.asInterface(parcel.readStrongBinder());
                parcel.readString();
                parcel.readString();
                ParcelUtils.enforceNoDataAvail(parcel);
            }
        }
        // Each accepted code ends here, so every handled transaction gets the same empty success
        // reply.
        parcel2.writeNoException();
        return true;
    }
}
