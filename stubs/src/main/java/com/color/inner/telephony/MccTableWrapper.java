// Stand-in for com.color.inner.telephony.MccTableWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry). Off those phones there is no MCC table:
// no language (null).
package com.color.inner.telephony;

public final class MccTableWrapper {
    private MccTableWrapper() {
    }

    public static String defaultLanguageForMcc(int mcc) {
        return null;
    }
}
