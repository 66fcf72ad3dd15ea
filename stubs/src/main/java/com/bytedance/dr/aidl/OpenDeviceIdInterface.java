// Stand-in for com.bytedance.dr.aidl.OpenDeviceIdInterface, the applog SDK's copy of the open
// device identifier service's binder interface (served by no registry). OpenDeviceIdConnector
// makes its calls itself through the proxy's binder, so only asInterface and the proxy stand here.
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenDeviceIdInterface extends IInterface {

    String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";

    abstract class OpenDeviceIdStub extends Binder implements OpenDeviceIdInterface {

        public static OpenDeviceIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof OpenDeviceIdInterface) {
                return (OpenDeviceIdInterface) local;
            }
            return new OpenDeviceIdProxy(binder);
        }

        public static class OpenDeviceIdProxy implements OpenDeviceIdInterface {
            public IBinder remote;

            public OpenDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
