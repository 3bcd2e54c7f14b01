/*
 * Receiving side of IRemoteListener over Binder. Subclasses implement the three callbacks, and
 * onTransact unpacks each incoming parcel into a call on one of them: code 1 is onResult, 2 is
 * onStateChanged and 3 is isEnabled. asInterface returns the local object when the binder is in
 * this process and implements IRemoteListener; otherwise it wraps the binder in
 * RemoteListenerProxy.
 */
package com.alipay.ipc.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteListenerStub extends Binder implements IRemoteListener {
    public RemoteListenerStub() {
        // Registers this object under the descriptor, so queryLocalInterface with the same string
        // finds it within the process.
        attachInterface(this, "com.alipay.f.a.d");
    }

    public static IRemoteListener asInterface(IBinder iBinder) {
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.f.a.d");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteListener)) {
                return new RemoteListenerProxy(iBinder);
            }
            return (IRemoteListener) queryLocalInterface;
        }
        // A null binder gives null rather than a proxy.
        return null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean _result;
        switch (code) {
            case 1:
                data.enforceInterface("com.alipay.f.a.d");
                // Reads arguments in the order they were written: two strings, an int, then an int
                // flag that is nonzero only when a Bundle follows.
                onResult(data.readString(), data.readString(), data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                _result = true;
                break;
            case 2:
                data.enforceInterface("com.alipay.f.a.d");
                // The boolean arrives as an int, with any nonzero value meaning true.
                onStateChanged(data.readInt() != 0, data.readString());
                reply.writeNoException();
                _result = true;
                break;
            case 3:
                data.enforceInterface("com.alipay.f.a.d");
                boolean isEnabled = isEnabled();
                reply.writeNoException();
                // Writes the boolean as 1 or 0 after the no-exception marker.
                reply.writeInt(isEnabled ? 1 : 0);
                _result = true;
                break;
            // Replies with the descriptor, without an interface token check.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.alipay.f.a.d");
                _result = true;
                break;
            default:
                // Any other code falls back to Binder's default handling.
                _result = super.onTransact(code, data, reply, flags);
                break;
        }
        return _result;
    }
}
