/*
 * Runs an ad through two ordered lists of TagHolder checks, one for the request scene and one for
 * the show scene, and stops at the first check whose canPlay refuses. Each check receives the
 * video, the autoplay flag, the position and a blocked flag that this class supplies. The four
 * index fields record where the last pass of each kind stopped, and they are reset to -1 after a
 * pass in which every check agreed.
 */
package ad.buoy.strategy

import app.business.tag.TagHolder
import app.garrotia.GarroTiaPlayCondition
import app.garrotia.BuoyRollTimeCondition
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import common.CommonSceneStrategy
import show.PrimaryShowStrategy
import show.SecondaryShowStrategy

/**
 * 浮标广告策略管理器
 */
class GarroTiaStrategyChain {
    companion object {
        /**
         * 广告类型
         */
        const val AD_TYPE = "garroTia"
        private const val REQUEST_SCENE = "request"
        private const val SHOW_SCENE = "show"
    }

    /**
     * Order matters here: checks run front to back and the first refusal ends the pass, so
     * CommonSceneStrategy is consulted before the two request conditions.
     */
    private val requestStrategies = mutableListOf<TagHolder>(
        CommonSceneStrategy(REQUEST_SCENE),
        GarroTiaPlayCondition(REQUEST_SCENE),
        BuoyRollTimeCondition(REQUEST_SCENE),
    )
    private val showStrategies = mutableListOf<TagHolder>(
        CommonSceneStrategy(SHOW_SCENE),
        PrimaryShowStrategy(SHOW_SCENE),
        SecondaryShowStrategy(SHOW_SCENE),
    )

    /**
     * -1 means no refusal is recorded for the last request pass; after a refusal it holds the
     * index of the check that refused.
     */
    private var currentRequestIndex = -1
    private var failedRequestIndex = -1
    private var currentShowIndex = -1
    private var failedShowIndex = -1

    /**
     * 添加请求策略，index 小于等于 -1 时追加到末尾，否则插入到指定位置
     */
    fun addRequestStrategy(abstractStrategy: TagHolder, index: Int = -1) {
        // Any negative index appends, not just -1. A non-negative index shifts later checks back
        // by one, and an index above the list size makes MutableList.add throw
        // IndexOutOfBoundsException.
        if (index <= -1) {
            requestStrategies.add(abstractStrategy)
        } else {
            requestStrategies.add(index, abstractStrategy)
        }
    }

    /**
     * 检查所有的请求策略
     */
    fun checkRequest(videoDetailBean: VideoDetailBean, isAutoPlay: Boolean, position: Long): Boolean {
        // The blocked flag is read again for each check. An empty list runs no checks and returns
        // true.
        requestStrategies.forEachIndexed { index, strategy ->
            currentRequestIndex = index
            if (!strategy.canPlay(videoDetailBean, isAutoPlay, position, isRequestBlocked())) {
                // A failure leaves the current and failed indices both pointing at the refusing
                // strategy, e.g. 1 when GarroTiaPlayCondition refuses.
                failedRequestIndex = index
                // This returns from checkRequest itself, because forEachIndexed is inline, so
                // later checks and the reset below are skipped.
                return false
            }
        }
        // Clearing both indices means a later read does not see a stale refusal from an earlier
        // pass.
        currentRequestIndex = -1
        failedRequestIndex = -1
        return true
    }

    /**
     * 检查所有的展示策略
     */
    fun checkShow(videoDetailBean: VideoDetailBean, isAutoPlay: Boolean, position: Long): Boolean {
        // This mirrors checkRequest. For example, if PrimaryShowStrategy refuses, both show
        // indices stay at 1 and SecondaryShowStrategy is never consulted.
        showStrategies.forEachIndexed { index, strategy ->
            currentShowIndex = index
            if (!strategy.canPlay(videoDetailBean, isAutoPlay, position, isShowBlocked())) {
                failedShowIndex = index
                return false
            }
        }
        currentShowIndex = -1
        failedShowIndex = -1
        return true
    }

    /**
     * 请求是否被拦截，当前始终为 false
     */
    private fun isRequestBlocked(): Boolean {
        return false
    }

    /**
     * Returns a constant false that checkShow hands to every show check.
     */
    private fun isShowBlocked(): Boolean {
        return false
    }
}
