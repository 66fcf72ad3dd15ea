/*
 * Carries device-search results across a Binder connection. A caller holding a remote binder gets
 * a Proxy from asInterface, whose onDeviceSearched writes the interface token, the result code and
 * the DeviceInfo list into a Parcel and sends it synchronously. On the receiving side,
 * Stub.onTransact reads the values back in the same order and calls the local onDeviceSearched. A
 * process-wide default implementation, stored once on Proxy, takes the call when the transaction
 * comes back unhandled.
 */
package com.android.dlna.service.sdk;

import android.os.RemoteException;

import java.util.List;

/**
 * The callback to notify the search results of remote devices
 *
 */
public interface IDeviceSearchListener extends android.os.IInterface {
	/**
	 * Default implementation for IDeviceSearchListener.
	 */
	public static class Default implements IDeviceSearchListener {
		@Override
		public android.os.IBinder asBinder() {
			return null;
		}

		@Override
		public void onDeviceSearched(int nRet, List<DeviceInfo> arrDeviceList) throws RemoteException {
		}
	}

	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements IDeviceSearchListener {
		private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDeviceSearchListener";

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IDeviceSearchListener interface, generating a proxy if needed.
		 */
		public static IDeviceSearchListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			// queryLocalInterface returns the attached object when the binder lives in this
			// process, so calls go to it directly without marshalling; otherwise the binder is
			// wrapped in a new Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IDeviceSearchListener))) {
				return ((IDeviceSearchListener) iin);
			}
			return new IDeviceSearchListener.Stub.Proxy(obj);
		}

		public static IDeviceSearchListener getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		public static boolean setDefaultImpl(IDeviceSearchListener impl) {
			// The default implementation can only be set once.
			if (Proxy.sDefaultImpl != null) {
				return false;
			}
			// A null argument leaves the slot empty and reports false.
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
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_onDeviceSearched: {
					// Checks the token written by the Proxy's writeInterfaceToken and throws if
					// the descriptor differs, so a parcel meant for another interface is never
					// unmarshalled.
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					List<DeviceInfo> _arg1;
					// Reads must mirror the Proxy's writes: the int first, then the list; a list
					// written as null comes back as null.
					_arg1 = data.createTypedArrayList(DeviceInfo.CREATOR);
					this.onDeviceSearched(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				default: {
					return super.onTransact(code, data, reply, flags);
				}
			}
		}

		/**
		 * Shared by the Proxy's transact call and the Stub's switch, so both sides agree on which
		 * method a parcel targets.
		 */
		public static final int TRANSACTION_onDeviceSearched = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

		public static class Proxy implements IDeviceSearchListener {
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

			public void onDeviceSearched(int nRet, List<DeviceInfo> arrDeviceList) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(nRet);
					_data.writeTypedList(arrDeviceList);
					// Flag 0 makes the call block until the reply arrives. A false status means
					// the remote did not handle the code, and only then is the default
					// implementation called locally.
					boolean _status = mRemote.transact(Stub.TRANSACTION_onDeviceSearched, _data, _reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null))) {
						Stub.getDefaultImpl().onDeviceSearched(nRet, arrDeviceList);
						return;
					}
					// Rethrows in this process any exception the remote side wrote into the reply.
					_reply.readException();
				} finally {
					// Runs on every path, including the early return and thrown exceptions, so
					// both pooled parcels are always given back.
					_reply.recycle();
					_data.recycle();
				}
			}

			/**
			 * Static, so one value serves every Proxy of this interface in the process.
			 */
			public static IDeviceSearchListener sDefaultImpl;
		}
	}

	/**
	 * Notify the result of searching remote devices.
	 *
	 * @param nRet
	 *            the result code of the search.
	 * @param arrDeviceList
	 *            the result of devices searched out.
	 */
	public void onDeviceSearched(int nRet, List<DeviceInfo> arrDeviceList) throws android.os.RemoteException;
}
