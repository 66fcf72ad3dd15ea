/*
 * Gets a device identifier from a vendor device-ID service through BaseIdProvider's bind-and-call
 * flow. The intent names the service class directly, and the callback casts the interface to its
 * proxy and calls getId on it. The package name passed to the superclass is what the support check
 * looks for.
 */
package device.id.providers;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import app.analytics4.ServiceConnector;

import com.bytedance.dr.aidl.SamsungDeviceIdInterface;
import com.bytedance.dr.aidl.SamsungDeviceIdInterface.SamsungDeviceIdStub;
import com.bytedance.dr.aidl.SamsungDeviceIdInterface.SamsungDeviceIdStub.SamsungDeviceIdProxy;

public final class SamsungIdProvider extends BaseIdProvider<SamsungDeviceIdInterface> {

    public SamsungIdProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent buildIntent(Context context) {
        Intent intent = new Intent();
        // setClassName sets an explicit package and class as the bind target, with no action.
        intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
        return intent;
    }

    @Override
    public ServiceConnector.ServiceCallback<SamsungDeviceIdInterface, String> createConnector() {
        return new ServiceConnector.ServiceCallback<SamsungDeviceIdInterface, String>() {
            @Override
            public SamsungDeviceIdInterface asInterface(IBinder service) {
                return SamsungDeviceIdStub.asInterface(service);
            }

            @Override
            public String invoke(SamsungDeviceIdInterface samsungDeviceIdInterface) throws RemoteException {
                // The cast relies on asInterface returning the proxy type, which it does for a
                // binder that lives in another process.
                return ((SamsungDeviceIdProxy) samsungDeviceIdInterface).getId();
            }
        };
    }

    @Override
    public String getName() {
        return "Samsung";
    }
}
