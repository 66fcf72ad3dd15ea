// Stand-in for com.color.inner.telephony.CarrierConfigManagerWrapper, a wrapper of the phone
// maker's OS framework (ColorOS inner API, shipped on its phones, served by no registry). Off
// those phones there is none: no default carrier config (null).
package com.color.inner.telephony;

public final class CarrierConfigManagerWrapper {
    private CarrierConfigManagerWrapper() {
    }

    public static android.os.PersistableBundle getDefaultConfig() {
        return null;
    }
}
