/*
 * Feed ad configuration for short videos, adding whether draw ads load and their insert position.
 */
package com.heytap.common.ad.api

interface YoliSmallVideoAdConfigInter : BaseYoliFeedAdConfigInter {

    /**
     * 小视频是否要加载穿山甲广告
     */
    fun shouldLoadTTDrawAd(): Boolean

    /**
     * 穿山甲广告插入的位置
     */
    fun getTTDrawAdInsertPos(): Int


}
