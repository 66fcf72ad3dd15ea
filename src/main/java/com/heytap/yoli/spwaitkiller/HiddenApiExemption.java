/*
 * Below Android 9, where hidden API checks don't apply, it reports success without doing anything.
 * From Android 9 on it asks for an exemption for QueuedWork members and returns that result, or
 * false after logging if the call throws.
 */
package com.heytap.yoli.spwaitkiller;

import android.content.Context;
import android.os.Build;

import app.log4.YoliLog;

import hiddenapi.HiddenApiAccess;

public class HiddenApiExemption implements HiddenApiExemptionPolicy {
    @Override
    public boolean exemptHiddenApi(Context context) {
        boolean ret = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ret = false;
            try {
                ret = HiddenApiAccess.addExemptions("Landroid/app/QueuedWork;");
            } catch (Throwable t) {
                YoliLog.warn("SpWaitKiller", "addHiddenApiExemptions fail, msg = " + t.getMessage());
            }
        }

        return ret;
    }
}
