/*
 * Receiving side of a binder interface registered under the ICertData descriptor. asInterface
 * returns the in-process CertData when the binder's local interface is one, and otherwise wraps
 * the binder in a CertDataProxy. dispatchTransaction runs getCertData for code 1 and getCertCount
 * for code 2 and writes each result into the reply.
 */
package com.google.android.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStub implements CertData
{

    public CertDataStub()
    {
        super("com.google.android.gms.common.internal.ICertData");
    }

    public static CertData asInterface(IBinder binder)
    {
        IInterface androidinterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
        if (androidinterface instanceof CertData)
        {
            return (CertData)androidinterface;
        } else
        {
            return new CertDataProxy(binder);
        }
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel1, int j)
            throws RemoteException
    {
        // Other codes return false as not handled; each handled code writes the no-exception
        // marker before its result.
        switch (i)
        {
        default:
            return false;

        case 1:
            CertDataResult certdataresult = getCertData();
            parcel1.writeNoException();
            ParcelUtils.writeParcelable(parcel1, certdataresult);
            break;

        case 2:
            int k = getCertCount();
            parcel1.writeNoException();
            parcel1.writeInt(k);
            break;
        }
        return true;
    }
}
