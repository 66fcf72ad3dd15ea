/*
 * Sends statistics for the view model's current videoInfo. Each method does nothing when videoInfo
 * is null. pageExposureAfterCreate reports an exposure event with -1 and null arguments.
 * reportClick first fills a missing deeplink from viewModel.deepUri, then builds and reports
 * content statistics.
 */
package com.heytap.yoli.plugin.detailfeed.push

import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.MultiTypeCombinedDetailFeedViewModel
import feeds.stat.FeedsStatisticsHelper

/**
 * 多类型聚合详情页-统计
 */
class StatisticsMultiTypeDetailFeed(val viewModel: MultiTypeCombinedDetailFeedViewModel) {


    fun pageExposureAfterCreate() {
        viewModel.videoInfo?.apply {
            FeedsStatisticsHelper.reportEvent(
                this,
                -1,
                null,
                null,
                null,
                null,
                System.currentTimeMillis()
            )
        }
    }

    /**
     * clickType falls back to -1 when the caller leaves it out.
     */
    fun reportClick(positionType: String, clickType: Int = -1) {
        viewModel.videoInfo?.apply {
            if (this is UnifiedVideoArticleEntity) {
                // When deeplink is null or empty, this writes deepUri into the article entity
                // itself, so later reports also see that value.
                if (videoArticle.deeplink.isNullOrEmpty()) {
                    videoArticle.deeplink = viewModel.deepUri
                }
            }
            FeedsStatisticsHelper.buildContentStatistics(
                this,
                clickType,
                positionType,
                null,
                null,
                null,
                System.currentTimeMillis(),
                null
            ).report()
        }
    }
}
