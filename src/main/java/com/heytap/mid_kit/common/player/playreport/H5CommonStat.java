/*
 * Reports H5 content page events through ModelStat objects built with createPageWithSlot, mostly
 * under page code "8007". Enter events whose URL lacks "video_content_theme" use "8001" instead.
 * commonStat and the vanguard branch of onItemClicked forward a caller map, taking "event" and
 * "category" out of it before the remaining entries become fields. contentPageEnter and the
 * non-vanguard click branch set fixed event ids and fill fields from a URL or a
 * StartPlayDetailDesc. For non-vanguard clicks, the H5ContentPageMetaData parsed from the
 * description's contentPageMeta adds guide, media and landing page fields.
 */
package com.heytap.mid_kit.common.player.playreport;

import android.net.Uri;

import com.heytap.video.unified.biz.entity.DrareVanContentEntity;
import com.heytap.yoli.component.statistic_api.stat.ModelStat;

import java.util.Map;

import app.AppContextHolder;

public class H5CommonStat {

    /**
     * params must be non-null and is modified. "event" and "category" are removed so they are sent
     * as event id and group and not repeated as plain fields.
     */
    public static void commonStat(Map<String, String> params) {
        ModelStat stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8007", 0, "-1", 0, 0);
        stat.setEventId(params.remove("event"));
        stat.setEventGroup(params.remove("category"));
        stat.putAll(params);
        stat.report();
    }


    /**
     * 上报H5内容页进入事件
     *
     * @param url          链接
     * @param taskCenterId 任务中心id
     * @param source       渠道来源
     * @param isThemePre   为true时附带任务中心id和渠道来源上报
     */
    public static void contentPageEnter(String url, String taskCenterId, String source, boolean isThemePre) {

        // Every exception is swallowed, so a failed report never reaches the caller. In the first
        // branch this includes a null url failing at contains.
        try {

            if (!isThemePre) {

                ModelStat stat;
                // Theme URLs take source from the openFrom query and the landing page id from the
                // last path segment, so "123.html" gives "123". Other URLs report only pageUrl
                // under "8001".
                if (url.contains("video_content_theme")) {
                    Uri uri = Uri.parse(url);
                    stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8007", 0, "-1", 0, 0);
                    stat.put("source", uri.getQueryParameter("openFrom"));
                    stat.put("landingpageID", H5ContentPageMetaData.resolveLandingPageId(uri.getLastPathSegment()));
                } else {
                    stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8001", 0, "-1", 0, 0);
                }
                stat.setEventId("20666608");
                stat.setEventGroup("10002");
                stat.put("pageUrl", url);
                stat.report();

            } else {
                // A themed preview reports the caller's task center id and source directly instead
                // of deriving them from the URL.
                ModelStat stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8007", 0, "-1", 0, 0);
                stat.setEventId("20666608");
                stat.setEventGroup("10002");
                stat.put("pageUrl", url);
                stat.put("taskCenterID", taskCenterId);
                stat.put("source", source);
                stat.report();
            }
        } catch (Exception ignore) {

        }
    }

    public static void onItemClicked(StartPlayDetailDesc detailDesc, Map<String, String> params, boolean fromVanguard) {
        String eventId = params == null ? "" : params.get("event");
        // Ids "20180006" and "20180007" select group "10008". Every other id selects "10002",
        // including the empty one used when params is null.
        String category = "20180006".equals(eventId) || "20180007".equals(eventId) ? "10008" : "10002";
        if (fromVanguard) {
            // This branch needs non-null params and removes "event" from it, as commonStat does.
            ModelStat stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8007", 0, "-1", 0, 0);
            stat.setEventId(params.remove("event"));
            stat.setEventGroup(category);
            stat.putAll(params);
            stat.report();
        } else {
            // detailDesc must be non-null here. Converting exposes the parsed contentPageMeta as
            // the entity's parameter, which is read below.
            DrareVanContentEntity entity = detailDesc.convert();
            if (entity == null) {
                return;
            }
            ModelStat stat = ModelStat.createPageWithSlot(AppContextHolder.getInstance().getContext(), "8007", 0, "-1", detailDesc.listPosition, 0)
                    .setEventId("20666606")
                    .setEventGroup(category)
                    .put("title", detailDesc.title)
                    .put("docID", detailDesc.articleId)
                    .put("videoUrl", detailDesc.videoUrl)
                    .put("mediaNo", detailDesc.mediaNo)
                    .put("pageUrl", detailDesc.pageUrl)
                    .put("actionId", detailDesc.actionId)
                    .putInt("listPosition", detailDesc.listPosition)
                    .put("playSource", detailDesc.playSource)
                    .put("playMode", detailDesc.playMode)
                    .putLong("startPlayPosition", detailDesc.startPlayPosition)
                    .put("category", detailDesc.category)
                    .put("sid", detailDesc.sid)
                    .put("sidName", detailDesc.sidName);
            // The parameter is H5ContentPageMetaData only when contentPageMeta was non-empty.
            // Otherwise only the description's own fields are reported.
            if (entity.getParameter() instanceof H5ContentPageMetaData) {
                H5ContentPageMetaData h5ContentPageMetaData = (H5ContentPageMetaData) entity.getParameter();
                stat.put("positionType", h5ContentPageMetaData.getPositionType())
                        .put("guideID", h5ContentPageMetaData.getGuideID())
                        .put("guideTitle", h5ContentPageMetaData.getGuideTitle())
                        .put("guidePosition", h5ContentPageMetaData.getGuidePosition())
                        .put("contentList", h5ContentPageMetaData.getContentList())
                        .put("landingpageID", h5ContentPageMetaData.getLandingpageID())
                        .put("mediaID", h5ContentPageMetaData.getMediaID())
                        .put("mediaName", h5ContentPageMetaData.getMediaName())
                        .put("contentProvider", h5ContentPageMetaData.getContentProvider())
                        .put("source", h5ContentPageMetaData.getSource());
            }
            stat.report();
        }
    }

}
