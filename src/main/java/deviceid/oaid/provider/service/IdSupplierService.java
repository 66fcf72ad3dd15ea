package deviceid.oaid.provider.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the phone maker's device id service (IDeviceIdService), as
 * SamsungOaidProvider calls it: the OAID is transaction 1.
 */
public interface IdSupplierService extends IInterface {

    String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";

    abstract class Stub extends Binder implements IdSupplierService {

        /** The local service when the binder is in this process, else a proxy to the remote one. */
        public static IdSupplierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IdSupplierService) {
                return (IdSupplierService) local;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IdSupplierService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** The OAID, or null when the remote call fails. */
            public String getOaid() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } catch (RemoteException e) {
                    return null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
