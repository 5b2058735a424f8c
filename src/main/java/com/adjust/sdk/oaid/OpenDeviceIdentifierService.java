package com.adjust.sdk.oaid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote OAID service's calls, as OpenDeviceIdentifierProxy makes them over its binder.
 */
public interface OpenDeviceIdentifierService extends IInterface {
    String getOaid() throws RemoteException;

    boolean isOaidTrackLimited() throws RemoteException;
}
