/*
 * The same shape as the vertical feed config, but registered separately through AdInterface.init
 * for horizontal feeds.
 */
package com.heytap.common.ad.api

interface YoliHorizontalFeedAdConfigInter : BaseYoliFeedAdConfigInter {
    fun getInsert1StPos(): Int  //横版广告第一次插入位置
    fun getInsert2ndPos(): Int  //横版广告第二次插入位置
}
