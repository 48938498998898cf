/*
 * Declares the callback interface a verification client exposes. connect and notifyConnected
 * receive two binders, notifyConnected also gets text, and onDisconnected receives a reason
 * string.
 */
package com.kt.ollehusimmanager.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IVerifyConnection extends IInterface {
    public void connect(IBinder mStubINterface, IBinder mStub)
            throws RemoteException;

    public void onDisconnected(String reason) throws RemoteException;

    public void notifyConnected(IBinder mStubINterface, IBinder mStub,
                                String ctext) throws RemoteException;
}
