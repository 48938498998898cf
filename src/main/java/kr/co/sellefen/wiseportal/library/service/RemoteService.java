package kr.co.sellefen.wiseportal.library.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface (AIDL form, written out) of WMService: a template screen registers a
 * RemoteServiceCallback to receive what the service gets from the site server.
 */
public interface RemoteService extends IInterface {

	void registerCallback(RemoteServiceCallback cb) throws RemoteException;

	void unregisterCallback(RemoteServiceCallback cb) throws RemoteException;

	abstract class Stub extends Binder implements RemoteService {
		private static final String DESCRIPTOR = "kr.co.sellefen.wiseportal.library.service.RemoteService";
		static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static RemoteService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin instanceof RemoteService) {
				return (RemoteService) iin;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == TRANSACTION_registerCallback || code == TRANSACTION_unregisterCallback) {
				data.enforceInterface(DESCRIPTOR);
				RemoteServiceCallback cb = RemoteServiceCallback.Stub.asInterface(data.readStrongBinder());
				if (code == TRANSACTION_registerCallback) {
					registerCallback(cb);
				} else {
					unregisterCallback(cb);
				}
				reply.writeNoException();
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements RemoteService {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void registerCallback(RemoteServiceCallback cb) throws RemoteException {
				call(TRANSACTION_registerCallback, cb);
			}

			@Override
			public void unregisterCallback(RemoteServiceCallback cb) throws RemoteException {
				call(TRANSACTION_unregisterCallback, cb);
			}

			private void call(int code, RemoteServiceCallback cb) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeStrongBinder(cb != null ? cb.asBinder() : null);
					mRemote.transact(code, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
