/*
 * Sends each listener call across a Binder by packing it into a pooled Parcel and making a
 * synchronous transact. Each call then reads the reply parcel, so an exception thrown on the other
 * side is raised again here. Both parcels are recycled in finally on every path, including a
 * failed transact.
 */
package com.alipay.ipc.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side marshaling for IRemoteListener. Each call writes the interface token, then its
 * arguments in the order RemoteListenerStub reads them, under the same codes 1-3.
 */
class RemoteListenerProxy implements IRemoteListener {
    private IBinder remote;

    RemoteListenerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onResult(String description, String mpaasLoggerId, int result, Bundle bundle) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token must match the one the receiving side checks before it reads any
            // arguments.
            _data.writeInterfaceToken("com.alipay.f.a.d");
            _data.writeString(description);
            _data.writeString(mpaasLoggerId);
            _data.writeInt(result);
            // The presence flag the stub reads before the optional Bundle.
            if (bundle != null) {
                _data.writeInt(1);
                bundle.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Flag 0 makes this a two-way call that blocks until the other side has handled it and
            // written the reply.
            this.remote.transact(1, _data, _reply, 0);
            // Rethrows an exception that the remote side recorded in the reply, before any reply
            // value is read.
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onStateChanged(boolean enable, String message) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.d");
            // A boolean travels as int 1 or 0.
            _data.writeInt(enable ? 1 : 0);
            _data.writeString(message);
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final boolean isEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.d");
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
            // The stub's answer arrives as an int; any nonzero value means enabled.
            return _reply.readInt() != 0;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
