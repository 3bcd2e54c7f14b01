package com.alipay.ipc.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteListenerStub extends Binder implements IRemoteListener {
    public RemoteListenerStub() {
        // Both sides must use this descriptor; enforceInterface rejects transactions written with
        // any other token.
        attachInterface(this, "com.alipay.f.a.d");
    }

    /**
     * Returns the local object when the binder lives in this process, otherwise wraps it in a
     * proxy. A null binder gives null.
     */
    public static IRemoteListener asInterface(IBinder iBinder) {
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.f.a.d");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteListener)) {
                return new RemoteListenerProxy(iBinder);
            }
            return (IRemoteListener) queryLocalInterface;
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean _result;
        switch (i) {
            case 1:
                parcel.enforceInterface("com.alipay.f.a.d");
                // The reading order is fixed: two strings, an int, then a non-zero presence flag
                // before the optional Bundle.
                onResult(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                _result = true;
                break;
            case 2:
                parcel.enforceInterface("com.alipay.f.a.d");
                onStateChanged(parcel.readInt() != 0, parcel.readString());
                parcel2.writeNoException();
                _result = true;
                break;
            case 3:
                parcel.enforceInterface("com.alipay.f.a.d");
                boolean isEnabled = isEnabled();
                parcel2.writeNoException();
                parcel2.writeInt(isEnabled ? 1 : 0);
                _result = true;
                break;
            // IBinder.INTERFACE_TRANSACTION replies with the descriptor, without an interface
            // token check.
            case 1598968902:
                parcel2.writeString("com.alipay.f.a.d");
                _result = true;
                break;
            default:
                _result = super.onTransact(i, parcel, parcel2, i2);
                break;
        }
        return _result;
    }
}
