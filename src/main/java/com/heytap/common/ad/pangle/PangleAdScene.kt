/*
 * Enumerates the pages and slots where a Pangle ad can appear. PangleAdSceneConfig maps only the
 * first seven to a code id and a switch. The remaining six get an empty code there and are always
 * disabled.
 */
package com.heytap.common.ad.pangle

enum class PangleAdScene{

    /**
     * 短频道列表
     */
    SHORT_CHANNEL_PAGE_LIST,
    /**
     * 短详情列表
     */
    SHORT_DETAIL_LIST,
    /**
     * 长追剧
     */
    LONG_CHASING,
    /**
     * 长独播
     */
    LONG_EPISODE,
    /**
     * 作者主页
     */
    AUTHOR_PAGE,
    /**
     * 详情feed流
     */
    DETAIL_FEED,
    /**
     * 用户中心
     */
    MINE,

    /**
     *短剧页-竖版背面
     */
    SHORT_PATCH_BACK,

    /**
     *短剧页-横版
     */
    SHORT_LANDSCAPE,

    /**
     * 长剧详情顶部banner广告
     */
    LONG_DETAIL_TOP_BANNER,

    /**
     * 长剧2N
     */
    LONG_LIST_2N,

    /**
     * 长剧卡片
     */
    LONG_LIST_CARD,

    /**
     * 长剧瀑布流
     */
    LONG_LIST_WATERFALLS_FLOW
}
