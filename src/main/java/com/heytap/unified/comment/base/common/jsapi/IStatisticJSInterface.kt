/*
 * Declares two hooks, each with no parameters, for like and dislike click statistics.
 */
package com.heytap.unified.comment.base.common.jsapi

import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister

/**
 * 点赞统计 JSAPI
 */
interface IStatisticJSInterface : IUnifiedJSInterface, IUnifiedPrivateBusKeyRegister {

    fun statLikeClickEvent()

    fun statdisLikeClickEvent()
}
