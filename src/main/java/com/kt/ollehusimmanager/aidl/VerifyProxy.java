/*
 * Client-side proxy for IVerify that serializes each call into a Parcel and sends it to the remote
 * binder. It uses code 1 for requestVerify, 2 for startVerify and 3 for registerCallback, matching
 * VerifyStub.onTransact. Client callbacks travel as binders, so the service can call back into the
 * caller's IVerifyConnection.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class VerifyProxy implements IVerify {
	private IBinder mRemote;

	VerifyProxy(IBinder remote) {
		mRemote = remote;
	}

	@Override
	public final IBinder asBinder() {
		return mRemote;
	}

	@Override
	public final void requestVerify(String serviceId, String signDN,
			boolean mode, IVerifyConnection clientStub) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerify");
			_data.writeString(serviceId);
			_data.writeString(signDN);
			// The boolean is sent as 1 or 0, and VerifyStub turns any non-zero int back into true.
			_data.writeInt((mode) ? 1 : 0);
			// A null callback is sent as a null binder, and VerifyStub then passes null through to
			// requestVerify.
			_data.writeStrongBinder((clientStub != null) ? clientStub
					.asBinder() : null);
			mRemote.transact(1, _data, _reply, 0);
			_reply.readException();

		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void startVerify(String serviceId, String signDN,
			String certId, int mode, IVerifyConnection ClientStub)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerify");
			_data.writeString(serviceId);
			_data.writeString(signDN);
			_data.writeString(certId);
			// Unlike requestVerify, mode here is a full int and crosses unchanged; for example 2
			// arrives as 2.
			_data.writeInt(mode);
			_data.writeStrongBinder((ClientStub != null) ? ClientStub
					.asBinder() : null);

			mRemote.transact(2, _data, _reply, 0);
			// The call blocks until the service returns, and rethrows any exception the service
			// reported.
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public final void registerCallback(IVerifyConnection callback)
			throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.kt.ollehusimmanager.aidl.IVerify");
			_data.writeStrongBinder((callback != null) ? callback.asBinder()
					: null);
			mRemote.transact(3, _data, _reply,
					0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
