/*
 * Reports follow-related statistics events through the ModelStat builder. Each function creates a
 * page stat from the app context, a page ID and pageCode. It then sets an event group and a fixed
 * event ID, adds the fields for that event, merges any extraMap entries and calls report. The
 * functions live in a companion object and keep no state; callers choose which one to call for a
 * click, a success, a failure or a list load.
 */
package com.heytap.yoli.plugin.follow

import app.AppContextHolder
import com.heytap.yoli.commoninterface.follow.model.FollowStateParam
import com.heytap.yoli.component.statistic_api.stat.ModelStat

class FollowStateHelper {
    companion object {
        /**
         * The event group is fixed, and only the media fields, the action and the error text are
         * sent; extraMap entries are added last through putAll, and a null map adds nothing.
         */
        fun followFail(stateParam: FollowStateParam, followAction: String, errorMsg: String, pageCode: String?, extraMap: Map<String, String>?) {
            ModelStat.createPage(AppContextHolder.getInstance().appContext, stateParam.sourcePageInfo.pageID, -1, pageCode, 0)
                    .setEventGroup("10009")
                    .put("mediaID", stateParam.mediaID)
                    .put("mediaName", stateParam.mediaName)
                    .put("contentProvider", stateParam.contentProvider)
                    .put("followAction", followAction)
                    .put("errorMsg", errorMsg)
                    .setEventId("20180187").also { stat ->
                        extraMap?.let { map ->
                            stat.putAll(map)
                        }
                    }.report()
        }

        /**
         * Unlike the other reports, the event group comes from the caller's categoryCode, and the
         * event carries the fullest field set, including source page, resource, title, docID and
         * category.
         */
        fun followClick(stateParam: FollowStateParam, followAction: String, pageCode: String?, extraMap: Map<String, String>?) {
            ModelStat.createPage(AppContextHolder.getInstance().appContext, stateParam.sourcePageInfo.pageID, -1, pageCode, 0)
                .setEventGroup(stateParam.categoryCode)
                .put("pageDetail", stateParam.sourcePageInfo.pageDetail)
                .put("spageID", stateParam.sourcePageInfo.sPageID)
                .put("spageDetail", stateParam.sourcePageInfo.sPageDetail)
                .put("resType", stateParam.sourcePageInfo.resType)
                .put("resID", stateParam.sourcePageInfo.resID)
                .put("title", stateParam.title)
                .put("docID", stateParam.docID)
                .put("mediaID", stateParam.mediaID)
                .put("mediaName", stateParam.mediaName)
                .put("category", stateParam.category)
                .put("contentProvider", stateParam.contentProvider)
                .put("followAction", followAction)
                .setEventId("20180178").also { stat ->
                    extraMap?.let { map ->
                        stat.putAll(map)
                    }
                }.report()
        }

        /**
         * pageCode comes before followAction here, the reverse of followFail and followClick; both
         * are Strings, so swapped arguments still compile.
         */
        fun followSuccess(stateParam: FollowStateParam, pageCode: String?, followAction: String, extraMap: Map<String, String>?) {
            ModelStat.createPage(AppContextHolder.getInstance().appContext, stateParam.sourcePageInfo.pageID, -1, pageCode, 0)
                .setEventGroup("10009")
                .put("pageDetail", stateParam.sourcePageInfo.pageDetail)
                .put("spageID", stateParam.sourcePageInfo.sPageID)
                .put("spageDetail", stateParam.sourcePageInfo.sPageDetail)
                .put("mediaID", stateParam.mediaID)
                .put("mediaName", stateParam.mediaName)
                .put("contentProvider", stateParam.contentProvider)
                .put("followAction", followAction)
                .setEventId("20180186").also { stat ->
                    extraMap?.let { map ->
                        stat.putAll(map)
                    }
                }.report()
        }

        /**
         * No FollowStateParam is used here: the page ID is the fixed "7003", followCount is sent
         * as an int, and a null spageId is reported as an empty string.
         */
        fun loadFollowList(followCount: Int, pageCode: String?, spageId: String?) {
            ModelStat.createPage(AppContextHolder.getInstance().appContext, "7003", -1, pageCode, 0)
                .setEventGroup("10009")
                .putInt("followCount", followCount)
                .setEventId("20180004")
                .put("spageID", spageId ?: "")
                .report()
        }
    }
}
