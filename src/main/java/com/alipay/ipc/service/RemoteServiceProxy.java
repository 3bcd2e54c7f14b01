/*
 * Client side of IRemoteService for a binder in another process. Each method obtains two parcels,
 * writes the interface token and its arguments, and calls transact with the method's code. It then
 * rethrows any remote exception or reads the result, and recycles both parcels in finally. The
 * codes and argument order match what RemoteServiceStub.onTransact reads: 1 getValue, 2
 * getVersion, 3 registerListener, 4 unregisterListener and 5 queryValue.
 */
package com.alipay.ipc.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteServiceProxy implements IRemoteService {
    private IBinder remote;

    RemoteServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getValue(String mpaasLoggerId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.a");
            _data.writeString(mpaasLoggerId);
            // Flag 0 makes a two-way call, so this thread waits for the reply.
            this.remote.transact(1, _data, _reply, 0);
            // Rethrows any exception the remote side wrote, before the string result is read.
            _reply.readException();
            String _result = _reply.readString();
            return _result;
        } finally {
            // Recycling in finally returns both parcels even when transact or readException
            // throws.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void unregisterListener(IRemoteListener iRemoteListener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.a");
            // A null listener is sent as a null binder, which the stub turns back into null
            // through asInterface.
            _data.writeStrongBinder(iRemoteListener != null ? iRemoteListener.asBinder() : null);
            this.remote.transact(4, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final String getVersion() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.a");
            this.remote.transact(2, _data, _reply, 0);
            _reply.readException();
            String _result = _reply.readString();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void registerListener(IRemoteListener iRemoteListener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.a");
            // Sends the listener's binder, through which the service side can call back into this
            // listener.
            _data.writeStrongBinder(iRemoteListener != null ? iRemoteListener.asBinder() : null);
            this.remote.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final String queryValue(String appKey) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.alipay.f.a.a");
            _data.writeString(appKey);
            this.remote.transact(5, _data, _reply, 0);
            _reply.readException();
            String _result = _reply.readString();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
