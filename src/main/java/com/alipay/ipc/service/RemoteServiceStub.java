/*
 * Server side of IRemoteService. Subclasses implement the five operations. onTransact checks the
 * interface token, unpacks each call's arguments, invokes the matching method and writes a
 * no-exception marker followed by any string result. asInterface returns the local object when it
 * is in this process and implements IRemoteService; otherwise it returns a RemoteServiceProxy
 * around the binder.
 */
package com.alipay.ipc.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IRemoteService {
    public RemoteServiceStub() {
        attachInterface(this, "com.alipay.f.a.a");
    }

    public static IRemoteService asInterface(IBinder iBinder) {
        if (iBinder != null) {
            // Matches by descriptor string: a binder attached under this descriptor in the same
            // process is returned directly, so its calls skip parceling.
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
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean _result;
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException when the parcel's token differs from
                // this descriptor, the token RemoteServiceProxy writes before every call.
                data.enforceInterface("com.alipay.f.a.a");
                String _value = getValue(data.readString());
                reply.writeNoException();
                // A null result is written as a null string.
                reply.writeString(_value);
                _result = true;
                break;
            case 2:
                data.enforceInterface("com.alipay.f.a.a");
                String _version = getVersion();
                reply.writeNoException();
                reply.writeString(_version);
                _result = true;
                break;
            case 3:
                data.enforceInterface("com.alipay.f.a.a");
                // Converts the listener binder with RemoteListenerStub.asInterface, so a listener
                // from this process arrives as the original object and one from another process as
                // a proxy.
                registerListener(RemoteListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                _result = true;
                break;
            case 4:
                data.enforceInterface("com.alipay.f.a.a");
                unregisterListener(RemoteListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                _result = true;
                break;
            case 5:
                data.enforceInterface("com.alipay.f.a.a");
                String _queryValue = queryValue(data.readString());
                reply.writeNoException();
                reply.writeString(_queryValue);
                _result = true;
                break;
            // Replies with this service's descriptor.
            case IBinder.INTERFACE_TRANSACTION:
                reply.writeString("com.alipay.f.a.a");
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
