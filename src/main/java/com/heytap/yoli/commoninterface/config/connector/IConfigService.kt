/*
 * ARouter provider for common configuration, looked up by its path; only registerListener has no
 * default body.
 */
package com.heytap.yoli.commoninterface.config.connector

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import config.MultiPlayerConfig

@Service(path = "/config/common_config_path")
interface IConfigService : IProvider {


    override fun init(context: Context) {
    }

    fun registerListener(config: MultiPlayerConfig)

    /**
     * The default ignores both timestamps, so even an inverted range returns true.
     */
    fun isWithinPeriod(startTimestamp: Long, endTimestamp: Long): Boolean {
        return true
    }
}
