/*
 * Delivers the outcome of a DLNA permission check across a Binder connection as one of three
 * argument-free callbacks: allowed, disallowed or canceled. A caller turns a binder into an
 * IDlnaPermissionResultListener with asInterface, getting the local object in the same process or
 * a Proxy otherwise. Each Proxy method sends only the interface token under its own transaction
 * code and waits for the reply. Stub.onTransact checks the token and calls the matching local
 * method. When a transaction is not handled, the Proxy falls back to the single process-wide
 * default implementation set through setDefaultImpl.
 */
package com.android.dlna.service.sdk;

import android.os.RemoteException;

/**
 * The callback of checking the DLNA permission result.
 *
 */
public interface IDlnaPermissionResultListener extends android.os.IInterface {
	/**
	 * Default implementation for IDlnaPermissionResultListener.
	 */
	public static class Default implements IDlnaPermissionResultListener {
		@Override
		public android.os.IBinder asBinder() {
			return null;
		}

		@Override
		public void onPermissionAllowed() throws RemoteException {
		}

		@Override
		public void onPermissionDisallowed() throws RemoteException {
		}

		@Override
		public void onPermissionCanceled() throws RemoteException {
		}
	}

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements IDlnaPermissionResultListener {
		private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDlnaPermissionResultListener";

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IDlnaPermissionResultListener
		 * interface, generating a proxy if needed.
		 */
		public static IDlnaPermissionResultListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A same-process binder yields the attached Stub itself, so callbacks run directly; a
			// remote one gets a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IDlnaPermissionResultListener))) {
				return ((IDlnaPermissionResultListener) iin);
			}
			return new IDlnaPermissionResultListener.Stub.Proxy(obj);
		}

		public static IDlnaPermissionResultListener getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		public static boolean setDefaultImpl(IDlnaPermissionResultListener impl) {
			// The default implementation can only be set once.
			if (Proxy.sDefaultImpl != null) {
				return false;
			}
			// Null is rejected and reports false, so getDefaultImpl still returns null afterwards.
			if (impl != null) {
				Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply,
				int flags) throws android.os.RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION: {
					// Answers a descriptor query with the interface name so callers can identify
					// this binder.
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onPermissionAllowed: {
					// Each case rejects a parcel whose token does not match this descriptor before
					// calling the callback.
					data.enforceInterface(DESCRIPTOR);
					this.onPermissionAllowed();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onPermissionDisallowed: {
					data.enforceInterface(DESCRIPTOR);
					this.onPermissionDisallowed();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_onPermissionCanceled: {
					data.enforceInterface(DESCRIPTOR);
					this.onPermissionCanceled();
					reply.writeNoException();
					return true;
				}
				default: {
					// Unknown codes go to Binder's default handling, which covers the system-level
					// transactions.
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		/**
		 * The three codes are consecutive offsets from the first user code, and each Proxy method
		 * sends the code that the Stub's switch maps back to the same callback; changing an offset
		 * on one side only would route calls to the wrong method.
		 */
		public static final int TRANSACTION_onPermissionAllowed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		public static final int TRANSACTION_onPermissionDisallowed = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		public static final int TRANSACTION_onPermissionCanceled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

		public static class Proxy implements IDlnaPermissionResultListener {
			private android.os.IBinder mRemote;

			public Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			public android.os.IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			public void onPermissionAllowed() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Blocks until the remote finishes. A false status with a default
					// implementation set sends the call to that implementation locally instead of
					// reading a reply.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onPermissionAllowed, _data, _reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null))) {
						Stub.getDefaultImpl().onPermissionAllowed();
						return;
					}
					// Rethrows any exception that the remote recorded in the reply.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onPermissionDisallowed() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Same flow as onPermissionAllowed, but under the disallowed transaction code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onPermissionDisallowed, _data, _reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null))) {
						Stub.getDefaultImpl().onPermissionDisallowed();
						return;
					}
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void onPermissionCanceled() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Same flow again, under the canceled transaction code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onPermissionCanceled, _data, _reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null))) {
						Stub.getDefaultImpl().onPermissionCanceled();
						return;
					}
					_reply.readException();
				} finally {
					// The finally block recycles both pooled parcels even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Static field shared by all Proxy instances and read through Stub.getDefaultImpl.
			 */
			public static IDlnaPermissionResultListener sDefaultImpl;
		}
	}

	/**
	 * Notify the DLNA permission has been allowed
	 */
	public void onPermissionAllowed() throws android.os.RemoteException;

	/**
	 * Notify the DLNA permission has been disallowed
	 */
	public void onPermissionDisallowed() throws android.os.RemoteException;

	/**
	 * Notify the DLNA permission request has been canceled
	 */
	public void onPermissionCanceled() throws android.os.RemoteException;
}
