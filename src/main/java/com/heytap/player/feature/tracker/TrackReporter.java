/*
 * Builds and sends statistic events through ModelStat. When source page info is given, the event
 * is created as a page-with-slot stat. Its page and source page ids fall back to their detail
 * values when they read "video", and the page fields come from the info while the caller's own
 * copies of three of them are dropped. Without page info, a plain module stat is made. Both paths
 * stamp the client time, mark push-insert documents, merge the caller's map and report. Play
 * events always use group "10001"; reportEvent takes the group as an argument and backs the click
 * and exposure shortcuts.
 */
package com.heytap.player.feature.tracker;

import android.content.Context;

import com.heytap.mid_kit.common.utils.PushInsertHelper;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.Map;

public class TrackReporter {


    /**
     * The caller's map must be non-null and mutable: it is edited in place and keeps those edits
     * after the call. Example: with pageID "video" and pageDetail "hot", the stat is created for
     * page "hot" and "pageDetail" carries "hot".
     */
    public static void reportPlayEvent(Context context, Map<String, String> statMaps, SourcePageInfo sourcePageInfo,String eventId) {

        ModelStat modelStat = null;
        if (sourcePageInfo != null) {
            String pageId = sourcePageInfo.getPageID();
            if ("video".equals(pageId)) {
                pageId = sourcePageInfo.getPageDetail();
            }
            String spageId = sourcePageInfo.getSPageID();
            if ("video".equals(spageId)) {
                spageId = sourcePageInfo.getSPageDetail();
            }
            modelStat = ModelStat.createPageWithSlot(context, pageId,
                    sourcePageInfo.getModulePos(), sourcePageInfo.getModuleID(),
                    sourcePageInfo.getPosition(), 0);
            modelStat.setEventId(eventId)
                    .setEventGroup("10001");
            modelStat.put("pageDetail", sourcePageInfo.getPageDetail());
            modelStat.put("spageID", spageId);
            modelStat.put("spageDetail", sourcePageInfo.getSPageDetail());
            modelStat.put("resType", sourcePageInfo.getResType());
            modelStat.put("resID", sourcePageInfo.getResID());
            // The caller's values for these keys are dropped so putAll below does not bring them
            // in beside the page info's values.
            statMaps.remove("pageDetail");
            statMaps.remove("spageID");
            statMaps.remove("spageDetail");
        } else {
            // Without page info, only the module group and event id are set; no page fields are
            // added.
            modelStat = ModelStat.createModule(context, "10001", null);
            modelStat.setEventId(eventId);
        }
        // Milliseconds since the epoch at report time, replacing any value the caller set.
        statMaps.put("clientTime", String.valueOf(System.currentTimeMillis()));
        // add for insert
        if (PushInsertHelper.INSTANCE.isPushInsertData(statMaps.get("docID"))) {
            // Push-insert documents get inserted "3" and playMode "pushinsertauto", replacing any
            // values the caller set for those keys.
            statMaps.put("inserted", "3");
            statMaps.put("playMode", "pushinsertauto");
        }

        // Merged after the page fields, so keys the caller left in the map, such as resType or
        // resID, are added after them.
        modelStat.putAll(statMaps);
        modelStat.report();
    }



    /**
     * Same flow as reportPlayEvent, but the caller picks the event group for both the page stat
     * and the module stat; reportParams is edited in place the same way.
     */
    public static void reportEvent(Context context, String eventId, String eventGroup,                                   SourcePageInfo
                                           videoInfo, Map<String, String> reportParams) {
        String pageId;
        String spageId;
        ModelStat modelStat = null;
        if (videoInfo != null) {
            pageId = videoInfo.getPageID();
            if ("video".equals(pageId)) {
                pageId = videoInfo.getPageDetail();
            }
            spageId = videoInfo.getSPageID();
            if ("video".equals(spageId)) {
                spageId = videoInfo.getSPageDetail();
            }
            modelStat = ModelStat.createPageWithSlot(context, pageId,
                    videoInfo.getModulePos(), videoInfo.getModuleID(),
                    videoInfo.getPosition(), 0);
            modelStat.setEventId(eventId)
                    .setEventGroup(eventGroup);
            modelStat.put("pageDetail", videoInfo.getPageDetail());
            modelStat.put("spageID", spageId);
            modelStat.put("spageDetail", videoInfo.getSPageDetail());
            modelStat.put("resType", videoInfo.getResType());
            modelStat.put("resID", videoInfo.getResID());
            reportParams.remove("pageDetail");
            reportParams.remove("spageID");
            reportParams.remove("spageDetail");
        } else {
            modelStat = ModelStat.createModule(context, eventGroup, null);
            modelStat.setEventId(eventId);
        }
        reportParams.put("clientTime", String.valueOf(System.currentTimeMillis()));
        // add for insert

        if (PushInsertHelper.INSTANCE.isPushInsertData(reportParams.get("docID"))) {
            reportParams.put("inserted", "3");
            reportParams.put("playMode", "pushinsertauto");
        }
        modelStat.putAll(reportParams);
        modelStat.report();
    }

    /**
     * The tree gives no event id for a refused play: the event is named after what it reports.
     */
    public static final String EVENT_PLAY_INTERCEPTED = "playIntercepted";

    /**
     * A play the policy refused (the map's "reason": 1 empty url, 2 no network), reported as a
     * play event.
     */
    public static void reportPlayIntercepted(Context context, SourcePageInfo sourcePageInfo, Map<String, String> statMaps) {
        reportPlayEvent(context, statMaps, sourcePageInfo, EVENT_PLAY_INTERCEPTED);
    }

    public static void reportClickEvent(Context context, SourcePageInfo
            videoInfo, Map<String, String> reportParams){
        // Fixed event id with group "10002"; reportExposureEvent differs only in its event id.
        reportEvent(context, "20180157", "10002", videoInfo, reportParams);
    }

    public static void reportExposureEvent(Context context, SourcePageInfo
            videoInfo, Map<String, String> reportParams){
        reportEvent(context, "20180171", "10002", videoInfo, reportParams);
    }
}
