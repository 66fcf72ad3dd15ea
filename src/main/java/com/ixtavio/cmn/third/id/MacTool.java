package com.ixtavio.cmn.third.id;

import android.content.Context;

/**
 * The device MAC address. Android does not give apps the hardware address (since Android 6 they
 * read a fixed placeholder), so no MAC is reported: the answer is always "".
 */
public final class MacTool {
    private MacTool() {
    }

    public static String getMacAddress(Context context) {
        return "";
    }
}
