// Stand-in for com.color.inner.telephony.TelephonyManagerWrapper, a wrapper of the phone maker's
// OS framework (ColorOS inner API, served by no registry). Its network class constants are
// AOSP's hidden TelephonyManager values, which the wrapper mirrors.
package com.color.inner.telephony;

public final class TelephonyManagerWrapper {
    public static final int NETWORK_CLASS_2_G = 1;
    public static final int NETWORK_CLASS_3_G = 2;
    public static final int NETWORK_CLASS_4_G = 3;

    private TelephonyManagerWrapper() {
    }
}
