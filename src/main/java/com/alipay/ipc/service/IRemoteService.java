/*
 * Binder interface of a remote service that offers two string lookups, a version string, and
 * adding and removing IRemoteListener callbacks.
 */
package com.alipay.ipc.service;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    String getValue(String order) throws RemoteException;

    String getVersion() throws RemoteException;

    void registerListener(IRemoteListener listener) throws RemoteException;

    String queryValue(String order) throws RemoteException;

    void unregisterListener(IRemoteListener listener) throws RemoteException;
}
