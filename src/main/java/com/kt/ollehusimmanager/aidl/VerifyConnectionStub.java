/*
 * Receiving side of IVerifyConnection: a subclass implements the three callbacks, and onTransact
 * unpacks incoming Parcels and dispatches them by transaction code. asInterface gives callers an
 * IVerifyConnection for any binder. That is either the object itself when it lives in the same
 * process, or a VerifyConnectionProxy that marshals calls across processes.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VerifyConnectionStub extends Binder
        implements IVerifyConnection {
    public VerifyConnectionStub() {
        // Registering the descriptor lets queryLocalInterface find this object, which is how
        // asInterface skips the proxy for in-process callers.
        this.attachInterface(this, "com.kt.ollehusimmanager.aidl.IVerifyConnection");
    }

    public static IVerifyConnection asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        // This is non-null only for a binder that attached this exact descriptor in the current
        // process. A remote binder yields null and falls through to the proxy.
        IInterface iin = obj.queryLocalInterface("com.kt.ollehusimmanager.aidl.IVerifyConnection");
        if (((iin != null) && (iin instanceof IVerifyConnection))) {
            return ((IVerifyConnection) iin);
        }
        return new VerifyConnectionProxy(obj);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data,
                              Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered without
            // checking a token.
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.kt.ollehusimmanager.aidl.IVerifyConnection");
                return true;
            }
            case 1: {
                // enforceInterface throws SecurityException if the caller's token differs from
                // this descriptor, so mismatched callers never reach connect.
                data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerifyConnection");
                IBinder mStubINterface = data.readStrongBinder();
                // Reads must follow the order VerifyConnectionProxy wrote: mStubINterface first,
                // then mStub.
                IBinder mStub = data.readStrongBinder();
                this.connect(mStubINterface, mStub);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerifyConnection");
                IBinder mStubINterface = data.readStrongBinder();
                IBinder mStub = data.readStrongBinder();
                String ctext = data.readString();
                notifyConnected(mStubINterface, mStub, ctext);
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerifyConnection");
                String reasonText = data.readString();
                onDisconnected(reasonText);
                reply.writeNoException();
                return true;
            }
        }
        // Unknown codes go to Binder.onTransact, which handles the framework's own codes and
        // returns false for the rest.
        return super.onTransact(code, data, reply, flags);
    }
}
