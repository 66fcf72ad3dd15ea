/*
 * The base feed config plus a flag that decides whether back patch ads are requested.
 */
package com.heytap.common.ad.api

interface YoliBackAldaNorConfigInter : BaseYoliFeedAdConfigInter {
    fun requestBackAldaNor() : Boolean //是否请求后退贴片广告
}
