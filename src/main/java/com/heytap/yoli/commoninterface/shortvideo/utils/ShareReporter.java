/*
 * Sends one statistics event that describes a share action, built from a ShareInfo plus the share
 * source and target.
 */
package com.heytap.yoli.commoninterface.shortvideo.utils;

import android.content.Context;

import com.heytap.yoli.commoninterface.share.model.ShareInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

public class ShareReporter {

    private ShareReporter() {
        throw new IllegalStateException("Utility class");
    }

    private static final int INVALID_POSITION = -1;

    /**
     * shareInfo must not be null, because its id, title and URL are read before the event is
     * built. Both positions use INVALID_POSITION, and the keys, such as "subjectTitile", are sent
     * exactly as spelled.
     */
    public static void reportShare(Context applicationContext,String pageName, ShareInfo shareInfo, String shareSource, String shareTo) {
        String subjectId = shareInfo.getId();
        String subjectTitle = shareInfo.getTitle();
        String subjectUrl = shareInfo.getShareUrl();
        ModelStat.createPageWithSlot(applicationContext,
                pageName, INVALID_POSITION, "-1",
                INVALID_POSITION, 0)
                .setEventId("20180009").setEventGroup("10012")
                .put("subjectID", subjectId)
                .put("subjectTitile", subjectTitle)
                .put("url", subjectUrl)
                .put("shareSource", shareSource)
                .put("shareTo", shareTo)
                .report();
    }

}
