/*
 * Converts a caller's parameter map into DRM parameters via a fresh PhoneDrmBean and sends them
 * through the PlayerStatisticReporter singleton as EVENT_DRM; nothing is kept between calls.
 */
package com.cyvenor.data.aphone.core.report;

import android.content.Context;

import com.cyvenor.data.aphone.core.bean.PhoneDrmBean;
import com.cyvenor.data.aphone.core.constants.EventContants;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;

import java.util.HashMap;

public class DrmReporter {

    public void reportDrm(Context context, HashMap<String, String> paramMap) {
        PhoneDrmBean phoneDrmBean = new PhoneDrmBean(context, paramMap);
        PlayerStatisticReporter.getInstance().sendEvent(EventContants.EventType.EVENT_DRM, phoneDrmBean.getDrmParams(), null);
    }

}
