/*
 * Routing-registered provider for a presenter feature. Its defaults report it disabled and ignore
 * init and activation, so implementations override only what they support.
 */
package com.heytap.yoli.commoninterface.persenter.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

@Service(path = "/operator/presenter")
interface IPresenterService : IProvider {

    fun isPresenterEnabled() : Boolean = false

    override fun init(context: Context) {
    }

    /**
     * 设置播报状态是否开启
     *
     * @param active 是否开启
     */
    fun setPresenterActive(active : Boolean) {}

}
