/*
 * Binder callback interface through which a remote side can ask whether the listener is enabled
 * and can deliver state changes and results, the results with an optional Bundle.
 */
package com.alipay.ipc.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteListener extends IInterface {
    boolean isEnabled() throws RemoteException;

    void onStateChanged(boolean enable, String message) throws RemoteException;

    void onResult(String description, String mpaasLoggerId, int result, Bundle bundle) throws RemoteException;
}
