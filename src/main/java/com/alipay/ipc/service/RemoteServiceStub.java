package com.alipay.ipc.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side dispatch for IRemoteService. Codes 1-5 must match RemoteServiceProxy. Each case
 * checks the token, reads arguments in proxy order and writes no-exception before any result.
 */
public abstract class RemoteServiceStub extends Binder implements IRemoteService {
    public RemoteServiceStub() {
        attachInterface(this, "com.alipay.f.a.a");
    }

    public static IRemoteService asInterface(IBinder iBinder) {
        if (iBinder != null) {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.alipay.f.a.a");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteService)) {
                return new RemoteServiceProxy(iBinder);
            }
            return (IRemoteService) queryLocalInterface;
        }
        return null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int _id, Parcel parcel, Parcel parcel2, int i) throws RemoteException {
        boolean _result;
        switch (_id) {
            case 1:
                parcel.enforceInterface("com.alipay.f.a.a");
                String _value = getValue(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(_value);
                _result = true;
                break;
            case 2:
                parcel.enforceInterface("com.alipay.f.a.a");
                String _version = getVersion();
                parcel2.writeNoException();
                parcel2.writeString(_version);
                _result = true;
                break;
            case 3:
                parcel.enforceInterface("com.alipay.f.a.a");
                // The binder goes through RemoteListenerStub.asInterface, so a listener from
                // another process arrives as a proxy.
                registerListener(RemoteListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                _result = true;
                break;
            case 4:
                parcel.enforceInterface("com.alipay.f.a.a");
                unregisterListener(RemoteListenerStub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                _result = true;
                break;
            case 5:
                parcel.enforceInterface("com.alipay.f.a.a");
                String _queryValue = queryValue(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(_queryValue);
                _result = true;
                break;
            // IBinder.INTERFACE_TRANSACTION replies with this service's descriptor.
            case 1598968902:
                parcel2.writeString("com.alipay.f.a.a");
                _result = true;
                break;
            // Unknown codes fall back to Binder's default handling.
            default:
                _result = super.onTransact(_id, parcel, parcel2, i);
                break;
        }
        return _result;
    }
}
