/*
 * Exposes the 2G, 3G and 4G network-class constants of TelephonyManagerWrapper as boxed Objects.
 * Callers read them through these methods instead of referring to the wrapper directly.
 */
package app.telephony.compat;

import com.color.inner.telephony.TelephonyManagerWrapper;

public class NetworkClasses {
    public static Object getNetworkClass2G() {
        return TelephonyManagerWrapper.NETWORK_CLASS_2_G;
    }

    public static Object getNetworkClass3G() {
        return TelephonyManagerWrapper.NETWORK_CLASS_3_G;
    }

    public static Object getNetworkClass4G() {
        return TelephonyManagerWrapper.NETWORK_CLASS_4_G;
    }
}
