/*
 * Reports a task-center statistics event through ModelStat, adding source page details when they
 * are given.
 */
package com.heytap.mid_kit.common.stat_impl;

import android.content.Context;

import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

public class AwardsStatUtils {

    /**
     * 激励中心上报
     */
    public static void fire(Context context, SourcePageInfo sourcePageInfo, String eventId) {
        // Without a context nothing is reported.
        if (context == null) {
            return;
        }

        // With page info the stat is built on the application context and carries the slot fields
        // plus spageID; without it a plain stat is built on the given context. Both paths then get
        // event group "10001".
        ModelStat modelStat = sourcePageInfo != null
                ? ModelStat.createPageWithSlot(
                        context.getApplicationContext(),
                        sourcePageInfo.getPageID(),
                        sourcePageInfo.getModulePos(),
                        sourcePageInfo.getModuleID(),
                        sourcePageInfo.getPosition(),
                        sourcePageInfo.getSlot())
                .put("spageID", sourcePageInfo.getSPageID())
                : ModelStat.create(context);

        modelStat.setEventId(eventId)
                .setEventGroup("10001")
                .report();
    }

}
