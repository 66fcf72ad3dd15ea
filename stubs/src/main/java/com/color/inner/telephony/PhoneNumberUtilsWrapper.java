// Stand-in for com.color.inner.telephony.PhoneNumberUtilsWrapper, a wrapper of the phone maker's
// OS framework (ColorOS inner API, served by no registry); it wraps Android's own
// PhoneNumberUtils call, which the stand-in makes.
package com.color.inner.telephony;

import android.telephony.PhoneNumberUtils;

public final class PhoneNumberUtilsWrapper {
    private PhoneNumberUtilsWrapper() {
    }

    public static String cdmaCheckAndProcessPlusCode(String dialString) {
        return PhoneNumberUtils.cdmaCheckAndProcessPlusCode(dialString);
    }
}
