/*
 * Exposes the default carrier configuration by delegating to CarrierConfigManagerWrapper and
 * returns it untyped, as an Object.
 */
package app.telephony.compat;

import com.color.inner.telephony.CarrierConfigManagerWrapper;

public class CarrierConfigCompat {

    public static Object getDefaultConfig() {
        return CarrierConfigManagerWrapper.getDefaultConfig();
    }
}
