/*
 * Reads the OAID from a device-ID service of the named package through AIDL. The package name is
 * passed to the ServiceProvider superclass. The intent targets that package's DeviceIdService
 * class, and the adapter converts the binder with IdSupplierService.Stub before reading the id
 * through the proxy.
 */
package deviceid.oaid.provider;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import deviceid.oaid.provider.service.IdSupplierService;

public final class SamsungOaidProvider extends ServiceProvider<IdSupplierService> {

    public SamsungOaidProvider() {
        super("com.samsung.android.deviceidservice");
    }

    @Override
    public Intent createIntent(Context context) {
        return new Intent().setClassName("com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
    }

    @Override
    public BoundServiceCaller.ServiceAdapter<IdSupplierService, String> createFetcher() {
        return new BoundServiceCaller.ServiceAdapter<IdSupplierService, String>() {
            @Override
            public IdSupplierService asService(IBinder service) {
                return IdSupplierService.Stub.asInterface(service);
            }

            // The cast requires asInterface to have returned a proxy. When this adapter runs under
            // BoundServiceCaller.fetch, a failed cast is caught and fetch returns null.
            @Override
            public String extractResult(IdSupplierService service) {
                // the OAID getter is called on the binder proxy
                return ((IdSupplierService.Stub.Proxy) service).getOaid();
            }
        };
    }
}
