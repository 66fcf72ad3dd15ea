// Stand-in for com.color.inner.telephony.PhoneWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry). Its preferred network mode mirrors
// AOSP's internal Phone constant.
package com.color.inner.telephony;

public final class PhoneWrapper {
    public static final int PREFERRED_NT_MODE = com.android.internal.telephony.PhoneInternalInterface.PREFERRED_NT_MODE;

    private PhoneWrapper() {
    }
}
