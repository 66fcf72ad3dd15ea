/*
 * Service callback that turns a binder into the identifier interface and makes two raw binder
 * calls on it: transaction 1 reads a string identifier, and transaction 2 reads an int that
 * becomes a boolean. Both answers come back together as a Pair, or null when no interface was
 * given. The constructor takes a provider but keeps nothing from it.
 */
package device.id.providers;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.analytics4.ServiceConnector;

import com.bytedance.dr.aidl.OpenDeviceIdInterface;
import com.bytedance.dr.aidl.OpenDeviceIdInterface.OpenDeviceIdStub;
import com.bytedance.dr.aidl.OpenDeviceIdInterface.OpenDeviceIdStub.OpenDeviceIdProxy;

public class OpenDeviceIdConnector implements ServiceConnector.ServiceCallback<OpenDeviceIdInterface, Pair<String, Boolean>> {

    @Override
    public OpenDeviceIdInterface asInterface(IBinder service) {
        return OpenDeviceIdStub.asInterface(service);
    }

    @Override
    public Pair<String, Boolean> invoke(OpenDeviceIdInterface openDeviceIdInterface) throws RemoteException {
        if (openDeviceIdInterface == null) {
            return null;
        }

        // Calls the remote service directly through the proxy's binder
        OpenDeviceIdProxy proxy = (OpenDeviceIdProxy) openDeviceIdInterface;

        String id;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // Each call writes the same interface token first, then checks for a remote exception
            // before reading its payload.
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(1, data, reply, 0);
            reply.readException();
            id = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        // The second call runs only after the first has finished and recycled its parcels; an
        // exception in the first skips it.
        boolean trackingEnabled;
        Parcel flagData = Parcel.obtain();
        Parcel flagReply = Parcel.obtain();
        try {
            flagData.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            proxy.remote.transact(2, flagData, flagReply, 0);
            flagReply.readException();
            // Any non-zero int counts as true: 1 or -1 give true, 0 gives false.
            trackingEnabled = flagReply.readInt() != 0;
        } finally {
            flagReply.recycle();
            flagData.recycle();
        }
        // The identifier is passed on exactly as read, so it can be null inside a non-null Pair.
        return new Pair<>(id, trackingEnabled);
    }

    /**
     * The provider argument is not used.
     */
    public OpenDeviceIdConnector(OpenDeviceIdProvider provider) {
    }
}
