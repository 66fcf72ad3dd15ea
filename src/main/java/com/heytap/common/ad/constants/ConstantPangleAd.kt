/*
 * Serves ad code position IDs by passing each read to the adCodeIds provider, and also holds an
 * optional switch config.
 */
package com.heytap.common.ad.constants

import com.heytap.common.ad.pangle.IPangleAdCodeIds
import com.heytap.common.ad.pangle.IPangleAdCodeSwitches

object ConstantPangleAd {

    /**
     * Must be assigned before any getter below is read, or the read throws
     * UninitializedPropertyAccessException. Each getter reads it again on every access, so
     * assigning a new provider changes every later result.
     */
    lateinit var adCodeIds: IPangleAdCodeIds

    //穿山甲广告代码位ID--迷你列表
    val pangleAdCodeIdShortChannelPageList: String get() {
        return adCodeIds.pangleAdCodeIdShortChannelPageList
    }

    //穿山甲广告代码位ID--短视频弹层列表
    val pangleAdCodeIdShortDetailList: String get() {
        return adCodeIds.pangleAdCodeIdShortDetailList
    }

    //穿山甲广告代码位ID--我的追剧
    val pangleAdCodeIdLongChasing: String get() {
        return adCodeIds.pangleAdCodeIdLongChasing
    }

    //穿山甲广告代码位ID--长视频选集
    val pangleAdCodeIdLongEpisode: String get() {
        return adCodeIds.pangleAdCodeIdLongEpisode
    }

    //穿山甲广告代码位ID--"我的"页面
    val pangleAdCodeIdMine: String get() {
        return adCodeIds.pangleAdCodeIdMine
    }

    //穿山甲广告代码位ID--创作者主页广告
    val pangleAdCodeIdAuthorPage: String get() {
        return adCodeIds.pangleAdCodeIdAuthorPage
    }


    //穿山甲广告代码位ID--详情页信息流
    val pangleAdCodeIdDetailFeed: String get() {
        return adCodeIds.pangleAdCodeIdDetailFeed
    }

    /**
     * Nullable and unset by default, so readers must handle a missing switch config.
     */
    var adCodeSwitchConfig: IPangleAdCodeSwitches? = null

}
