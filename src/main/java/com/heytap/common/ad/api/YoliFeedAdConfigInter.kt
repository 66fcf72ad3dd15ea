/*
 * The base feed config with two insert positions, registered through AdInterface.init as the
 * vertical feed config.
 */
package com.heytap.common.ad.api

interface YoliFeedAdConfigInter : BaseYoliFeedAdConfigInter {
    fun getInsert1StPos(): Int  //标准广告第一次插入位置
    fun getInsert2ndPos(): Int  //标准广告第二次插入位置
}
