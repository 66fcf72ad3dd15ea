/*
 * Converts a caller's parameter map into crash parameters through a fresh SystemErrorBean's
 * getSoCrashParams and sends them via the PlayerStatisticReporter singleton as EVENT_CRASH, with
 * null as the third argument.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.SystemErrorBean;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

import java.util.HashMap;

public class SystemErrorReporter {

    public void reportSoCrash(Context context, HashMap<String, String> paramMap) {
        SystemErrorBean systemErrorBean = new SystemErrorBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_CRASH, systemErrorBean.getSoCrashParams(), null);
    }

}
