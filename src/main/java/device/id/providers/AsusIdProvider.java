/*
 * Reads a device identifier from a vendor's supplementary identifier service by binding to it and
 * making one raw binder call. BaseIdProvider uses buildIntent to reach the service and the
 * callback from createConnector to turn the binder into an interface and fetch the string. The
 * package name passed to the superclass is what the support check looks for.
 */
package device.id.providers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.analytics4.ServiceConnector;

import com.bytedance.dr.aidl.AsusDidInterface;
import com.bytedance.dr.aidl.AsusDidInterface.AsusDidInterfaceStub;
import com.bytedance.dr.aidl.AsusDidInterface.AsusDidInterfaceStub.AsusDidInterfaceProxy;

public final class AsusIdProvider extends BaseIdProvider<AsusDidInterface> {

    public AsusIdProvider() {
        super("com.asus.msa.SupplementaryDID");
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.asus.msa.action.ACCESS_DID");
        // The intent carries both an action and an explicit component, so the bind is aimed at
        // that one service class in the package.
        intent.setComponent(new ComponentName("com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService"));
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<AsusDidInterface, String> createConnector() {
        return new ServiceConnector.ServiceCallback<AsusDidInterface, String>() {
            @Override
            public AsusDidInterface asInterface(IBinder service) {
                return AsusDidInterfaceStub.asInterface(service);
            }

            @Override
            public String invoke(AsusDidInterface asusDidInterface) throws RemoteException {
                // With no interface there is nothing to call, so null is returned instead of
                // attempting the cast.
                if (asusDidInterface == null) {
                    return null;
                }

                // Calls the remote service directly through the proxy's binder
                AsusDidInterfaceProxy proxy = (AsusDidInterfaceProxy) asusDidInterface;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Standard AIDL layout: the interface token goes first, then transaction code
                    // 3 is sent with no arguments, and readException rethrows any exception the
                    // remote side wrote before the string is read.
                    data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
                    proxy.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws, so
                    // they always go back to the pool.
                    reply.recycle();
                    data.recycle();
                }
            }
        };
    }

    @Override
    public String getName() {
        return "ASUS";
    }
}
