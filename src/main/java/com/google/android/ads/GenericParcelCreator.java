/*
 * Creator that rebuilds ParcelableEntry instances from a Parcel and allocates ParcelableEntry
 * arrays of a requested length.
 */
package com.google.android.ads;

import android.os.Parcel;
import android.os.Parcelable;

final class GenericParcelCreator implements Parcelable.Creator {
    GenericParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableEntry(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableEntry[i];
    }
}
