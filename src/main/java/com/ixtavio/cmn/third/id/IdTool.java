package com.ixtavio.cmn.third.id;

import android.content.Context;

/**
 * Open ids (OUID, DUID) come from the system's identity service. That service is not present
 * here, so the ids are empty and the OUID status is off.
 */
public final class IdTool {
    private IdTool() {
    }

    public static String getOUID(Context context) {
        return "";
    }

    public static String getDUID(Context context) {
        return "";
    }

    public static boolean getOUIDStatus(Context context) {
        return false;
    }

    /** Asks the identity service to refresh its ids; without the service there is nothing to do. */
    public static void updateOpenId(Context context) {
    }
}
