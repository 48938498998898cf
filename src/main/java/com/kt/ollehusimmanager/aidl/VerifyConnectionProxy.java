/*
 * Client-side proxy that turns IVerifyConnection calls into Binder transactions on a remote
 * IBinder. Each method packs an interface token and its arguments into a pooled Parcel and sends
 * it with a fixed code: 1 for connect, 2 for onDisconnected and 3 for notifyConnected. It then
 * unpacks any remote exception from the reply. VerifyConnectionStub.onTransact reads the same
 * codes in the same argument order, so the two classes must change together.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class VerifyConnectionProxy implements IVerifyConnection {
    private IBinder mRemote;

    VerifyConnectionProxy(IBinder remote) {
        mRemote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return mRemote;
    }

    @Override
    public final void connect(IBinder mStubINterface, IBinder mStub)
            throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token must equal the descriptor VerifyConnectionStub enforces, or the receiving
            // side rejects the call with a SecurityException.
            _data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerifyConnection");
            _data.writeStrongBinder(mStubINterface);
            _data.writeStrongBinder(mStub);
            // Flags 0 makes the transaction synchronous, so this blocks until the other side's
            // onTransact returns.
            mRemote.transact(1, _data, _reply, 0);
            // Rethrows an exception the remote side wrote into the reply. A normal reply carries
            // only the no-exception marker.
            _reply.readException();
        } finally {
            // Both parcels return to the pool in finally even if transact throws, and neither may
            // be touched after recycle.
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void onDisconnected(String reasonText) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerifyConnection");
            // A null reasonText is allowed, because Parcel encodes null strings and the stub reads
            // them back as null.
            _data.writeString(reasonText);
            mRemote.transact(2, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void notifyConnected(IBinder mStubINterface, IBinder mStub,
                                      String ctext) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerifyConnection");
            _data.writeStrongBinder(mStubINterface);
            _data.writeStrongBinder(mStub);
            _data.writeString(ctext);
            mRemote.transact(3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }
}
