/*
 * ARouter provider contract at /Statistics/PublicParams for fetching shared statistics parameters
 * as a string and refreshing them.
 */
package com.heytap.yoli.commoninterface.state.connector

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/Statistics/PublicParams")
interface IStatisticsParamsService : IProvider {
    /**
     * 获取统一参数
     */
    fun getPublicParams(): String = ""

    /**
     * 刷新
     */
    fun refresh() = Unit

    /**
     * No-op default, so implementers override only what they need.
     */
    override fun init(context: Context) = Unit
}
