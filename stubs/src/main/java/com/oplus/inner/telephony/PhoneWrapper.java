// Stand-in for com.oplus.inner.telephony.PhoneWrapper, a wrapper of the phone maker's OS
// framework (its inner API, shipped on its phones, served by no registry). Its preferred network
// mode mirrors AOSP's internal Phone constant.
package com.oplus.inner.telephony;

public final class PhoneWrapper {
    public static final int PREFERRED_NT_MODE = com.android.internal.telephony.PhoneInternalInterface.PREFERRED_NT_MODE;

    private PhoneWrapper() {
    }
}
