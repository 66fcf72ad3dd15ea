// Stand-in for com.bytedance.dr.aidl.SamsungDeviceIdInterface, the applog SDK's copy of the
// Samsung device id service's binder interface (IDeviceIdService; served by no registry): the id
// (OAID) is its transaction 1.
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SamsungDeviceIdInterface extends IInterface {

    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    abstract class SamsungDeviceIdStub extends Binder implements SamsungDeviceIdInterface {

        public static SamsungDeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SamsungDeviceIdInterface) {
                return (SamsungDeviceIdInterface) local;
            }
            return new SamsungDeviceIdProxy(binder);
        }

        public static class SamsungDeviceIdProxy implements SamsungDeviceIdInterface {
            public IBinder remote;

            public SamsungDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
