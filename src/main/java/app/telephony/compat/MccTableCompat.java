/*
 * Looks up the default language for a mobile country code through MccTableWrapper and returns it
 * as an Object.
 */
package app.telephony.compat;

import com.color.inner.telephony.MccTableWrapper;

public class MccTableCompat {
    public static Object getDefaultLanguageForMcc(int mcc) {
        return MccTableWrapper.defaultLanguageForMcc(mcc);
    }
}
