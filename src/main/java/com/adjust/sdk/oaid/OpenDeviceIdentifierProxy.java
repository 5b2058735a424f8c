/*
 * Client-side Binder proxy that reads an identifier and a tracking-limit flag from a remote
 * service through raw Parcel transactions. Each call writes the interface token, sends one
 * transaction code, rethrows any remote exception, then decodes the reply.
 */
package com.adjust.sdk.oaid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifierService {
    public final IBinder binder;

    public OpenDeviceIdentifierProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token must match the service's descriptor, or the remote side rejects the call.
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(1, data, reply, 0);
            // Rethrows an exception written by the remote side before the reply is read.
            reply.readException();
            return reply.readString();
        } finally {
            // Runs on success and on failure, so both pooled Parcels are always returned.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean isOaidTrackLimited() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            binder.transact(2, data, reply, 0);
            reply.readException();
            // The flag travels as an int: any non-zero value means true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
