/*
 * Converts the plus code in a CDMA dial string, choosing the implementation by OS level. On R and
 * later it calls the public PhoneNumberUtils method. On Q it goes through PhoneNumberUtilsCompat
 * and casts the result to String. Before Q it throws UnSupportedApiVersionException.
 */
package app.telephony.compat;

import android.os.Build;
import android.telephony.PhoneNumberUtils;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;

public class PhoneNumberPlusCode {
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static String processCdmaPlusCode(String dialString)
                throws UnSupportedApiVersionException {
        // The R check comes first, so any device that passes it takes the platform call rather
        // than the wrapper.
        if (app.compat.OsVersion.isAtLeastR()) {
            return PhoneNumberUtils.cdmaCheckAndProcessPlusCode(dialString);
        } else if (app.compat.OsVersion.isAtLeastQ()) {
            return (String) processPlusCodeCompat(dialString);
        } else {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
    }

    @OplusCompatibleMethod
    private static Object processPlusCodeCompat(String dialString) {
        return PhoneNumberUtilsCompat.cdmaCheckAndProcessPlusCode(dialString);
    }

    private PhoneNumberPlusCode() {
    }
}
