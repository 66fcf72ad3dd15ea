/*
 * Immutable record of a feed refresh: its time, batch index and trigger reason code.
 */
package com.heytap.common.ad.bean

data class PagePositionInfo (val refreshTime: String?, // 页面刷新时间
                             val listPosition: Int = 0, //批次序号，表示第x批信息流
                             val issuedReason: String?) //触发批量下发的原因code 值
