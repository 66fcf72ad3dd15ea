package com.heytap.common.ad.constants

import com.heytap.common.ad.pangle.IPangleAdCodeIds
import com.heytap.common.ad.pangle.IPangleAdCodeSwitches

/**
 * adCodeIds is lateinit, so each getter throws if called before it is assigned.
 */
object ConstantPangleAd {

    lateinit var adCodeIds: IPangleAdCodeIds

    //穿山甲广告代码位ID--迷你列表
    fun getPangleAdCodeIdShortChannelPageList(): String {
        return adCodeIds.pangleAdCodeIdShortChannelPageList
    }

    //穿山甲广告代码位ID--短视频弹层列表
    fun getPangleAdCodeIdShortDetailList(): String {
        return adCodeIds.pangleAdCodeIdShortDetailList
    }

    //穿山甲广告代码位ID--我的追剧
    fun getPangleAdCodeIdLongChasing(): String {
        return adCodeIds.pangleAdCodeIdLongChasing
    }

    //穿山甲广告代码位ID--长视频选集
    fun getPangleAdCodeIdLongEpisode(): String {
        return adCodeIds.pangleAdCodeIdLongEpisode
    }

    //穿山甲广告代码位ID--"我的"页面
    fun getPangleAdCodeIdMine(): String {
        return adCodeIds.pangleAdCodeIdMine
    }

    //穿山甲广告代码位ID--创作者主页广告
    fun getPangleAdCodeIdAuthorPage(): String {
        return adCodeIds.pangleAdCodeIdAuthorPage
    }


    //穿山甲广告代码位ID--详情页信息流
    fun getPangleAdCodeIdDetailFeed(): String {
        return adCodeIds.pangleAdCodeIdDetailFeed
    }

    /**
     * Nullable, unlike adCodeIds, so callers must handle it not being set.
     */
    var adCodeSwitchConfig: IPangleAdCodeSwitches? = null

}
