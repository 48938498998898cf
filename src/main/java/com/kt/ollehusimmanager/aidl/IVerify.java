/*
 * Declares a Binder verification service with three calls, each taking an IVerifyConnection so the
 * service can call the client back.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVerify extends IInterface {
	void registerCallback(IVerifyConnection callback)
			throws RemoteException;

	void startVerify(String serviceId, String signDN, String certId, int mode,
			IVerifyConnection ClientStub) throws RemoteException;

	void requestVerify(String serviceId, String signDN, boolean mode,
			IVerifyConnection ClientStub) throws RemoteException;
}
