/*
 * Converts a caller's parameter map into click parameters via a fresh ClickBean and sends them
 * through the PlayerStatisticReporter singleton as EVENT_CLICK; nothing is kept between calls.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.ClickBean;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

import java.util.HashMap;

public class ClickReporter {

    public void reportClick(Context context, HashMap<String, String> paramMap) {
        ClickBean clickBean = new ClickBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_CLICK, clickBean.getClickParams(), null);
    }
}
