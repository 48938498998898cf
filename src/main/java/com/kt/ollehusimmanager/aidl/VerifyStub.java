/*
 * Service-side base for IVerify: a subclass implements requestVerify, startVerify and
 * registerCallback, and onTransact decodes each incoming Parcel by transaction code and calls the
 * matching method. Each numbered case checks the interface token first. It then reads arguments in
 * the order VerifyProxy writes them and converts the client's binder into an IVerifyConnection via
 * VerifyConnectionStub.asInterface.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VerifyStub extends Binder implements IVerify {

	public static IVerify asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// This yields an IVerify only when the binder itself registered this descriptor in this
		// process; otherwise the binder is wrapped in a VerifyProxy.
		IInterface iin = obj.queryLocalInterface("com.kt.ollehusimmanager.aidl.IVerify");
		if (iin != null && iin instanceof IVerify) {
			return (IVerify) iin;
		}
		return new VerifyProxy(obj);
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString("com.kt.ollehusimmanager.aidl.IVerify");
			return true;
		}
		case 1: {
			data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerify");
			String serviceId = data.readString();
			String signDN = data.readString();
			// Any non-zero int reads as true, matching VerifyProxy's 1/0 encoding.
			boolean mode = data.readInt() != 0;
			IBinder ClientStubBinder = data.readStrongBinder();
			// A null binder gives a null ClientStubInf, and a binder from another process becomes
			// a VerifyConnectionProxy, so callbacks reach the client over Binder.
			IVerifyConnection ClientStubInf = VerifyConnectionStub.asInterface(ClientStubBinder);
			this.requestVerify(serviceId, signDN, mode, ClientStubInf);
			// Writing the no-exception marker is what lets VerifyProxy's readException return
			// normally.
			reply.writeNoException();
			return true;
		}
		case 2: {
			data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerify");
			String serviceId = data.readString();
			String signDN = data.readString();
			String certId = data.readString();
			int mode = data.readInt();
			IBinder ClientStubBinder = data.readStrongBinder();
			IVerifyConnection ClientStubInf = VerifyConnectionStub.asInterface(ClientStubBinder);
			this.startVerify(serviceId, signDN, certId, mode, ClientStubInf);
			reply.writeNoException();
			return true;
		}
		case 3: {
			data.enforceInterface("com.kt.ollehusimmanager.aidl.IVerify");
			IBinder ClientStubBinder = data.readStrongBinder();
			IVerifyConnection ClientStubInf = VerifyConnectionStub.asInterface(ClientStubBinder);
			this.registerCallback(ClientStubInf);
			reply.writeNoException();
			return true;
		}
		}
		// Codes other than 1 to 3 and the descriptor query fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}

}
