// Stand-in for com.bytedance.dr.aidl.AsusDidInterface, the applog SDK's copy of the ASUS
// supplementary device id service's binder interface (served by no registry). AsusIdProvider
// makes its call itself through the proxy's binder, so only asInterface and the proxy stand here.
package com.bytedance.dr.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AsusDidInterface extends IInterface {

    String DESCRIPTOR = "com.asus.msa.SupplementaryDID.IDidAidlInterface";

    abstract class AsusDidInterfaceStub extends Binder implements AsusDidInterface {

        public static AsusDidInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AsusDidInterface) {
                return (AsusDidInterface) local;
            }
            return new AsusDidInterfaceProxy(binder);
        }

        public static class AsusDidInterfaceProxy implements AsusDidInterface {
            public IBinder remote;

            public AsusDidInterfaceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
