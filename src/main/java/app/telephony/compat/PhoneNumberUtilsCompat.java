/*
 * Forwards CDMA plus-code processing of a dial string to PhoneNumberUtilsWrapper and returns the
 * result untyped. PhoneNumberPlusCode takes this path on Q.
 */
package app.telephony.compat;

import com.color.inner.telephony.PhoneNumberUtilsWrapper;

public class PhoneNumberUtilsCompat {
    public static Object cdmaCheckAndProcessPlusCode(String dialString) {
        return PhoneNumberUtilsWrapper.cdmaCheckAndProcessPlusCode(dialString);
    }
}
