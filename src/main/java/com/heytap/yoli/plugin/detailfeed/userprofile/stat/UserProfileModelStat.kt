/*
 * Builds and reports one statistics event about a user profile's media header. getMediaInfo packs
 * the media fields and a tab code into a ParamsBuilder. fire wraps them in a ModelStat page event
 * with fixed page arguments and event group, adds the page id, and reports it.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.stat

import app.AppContextHolder
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.component.statistic_api.stat.ParamsBuilder

object UserProfileModelStat {

    /**
     * A null page id or source code becomes an empty string, so both values are always sent.
     */
    private fun fire(
        pageId: String?,
        sourceCode: String?,
        eventId: String?,
        params: ParamsBuilder
    ) {
        ModelStat.createPage(
            AppContextHolder.getInstance().context,
            sourceCode ?: "",
            0,
            "5003",
            0
        ).setEventId(eventId)
            .setEventGroup("10009")
            .put("spageID", pageId ?: "")
            .addParams(params)
            .report()
    }

    fun getMediaInfo(
        pageId: String?,
        mediaData: UserProfileMediaData,
        showRecommend: Boolean,
        showFollow: Boolean
    ) {
        val paramsBuilder = ParamsBuilder.create()
            .put("mediaID", mediaData.id)
            .put("mediaName", mediaData.name)
            .put("contentProvider", mediaData.source)
            .putInt("following", if (mediaData.isFollowed) 1 else 0)
            .putInt("followButton", if (mediaData.isShowFollowButton) 1 else 0)
            .putInt("tab",
                when {
                    // The tab code comes from the two flags: both shown gives 2, only recommend
                    // gives 0, only follow gives 1, and neither gives 3.
                    showRecommend && showFollow -> 2
                    showRecommend -> 0
                    showFollow -> 1
                    else -> 3
                })
        // The source code depends only on showFollow; showRecommend affects the tab code alone.
        fire(pageId, if (showFollow) "7001" else "7002", "20180004", paramsBuilder)
    }
}
