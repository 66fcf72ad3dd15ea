/*
 * Integer codes for detail-page ad layouts: plain text, carousel, or both.
 */
package com.heytap.common.ad.scene.detailfeed

object DetailAdType {

    //纯文本
    const val DETAIL_AD_TYPE_TEXT = 1

    //轮播
    const val DETAIL_AD_TYPE_CAROUSEL = 2

    //文本+轮播
    const val DETAIL_AD_TYPE_TEXT_CAROUSEL = 3
}
