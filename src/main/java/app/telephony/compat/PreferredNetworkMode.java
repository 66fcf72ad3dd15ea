/*
 * Resolves the preferred network mode once, at class initialization, and stores it in a static
 * int. The source is chosen in order: the internal Phone constant when that API is present, then
 * the oplus inner PhoneWrapper, and otherwise the color inner wrapper through PhoneNetworkMode.
 */
package app.telephony.compat;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.android.internal.telephony.Phone;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.telephony.PhoneWrapper;

public class PreferredNetworkMode {
    private static final String TAG = "PhoneNative";

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static int preferredNtMode = (int) getPreferredNtMode();

    @OplusCompatibleMethod
    private static Object getPreferredNtMode() {
        if (app.compat.OsVersion.hasInternalPhoneApi()) {
            return Phone.PREFERRED_NT_MODE;
        } else {
            if (app.compat.OsVersion.supportsOplusInner()) {
                return PhoneWrapper.PREFERRED_NT_MODE;
            } else {
                return PhoneNetworkMode.getPhoneNetworkMode();
            }
        }
    }

    private PreferredNetworkMode() {
    }
}
