package com.ixtavio.cmn.an.syssvc.tel;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Telephony information.
 */
public final class TelMgrTool {
    private TelMgrTool() {
    }

    /** The MCC+MNC of the registered network operator, "" without a network or a SIM. */
    public static String getNetOperator(Context context) {
        if (context == null) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = tm == null ? null : tm.getNetworkOperator();
            return operator == null ? "" : operator;
        } catch (Throwable t) {
            return "";
        }
    }
}
