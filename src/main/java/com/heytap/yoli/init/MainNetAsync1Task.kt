/*
 * Runs the "main_net_async1" start-up step: it touches the AppDatabase singleton and the database
 * service reached through ARouter, then calls flush on the AppInitiator singleton. Each step is
 * labelled for LaunchTracer by methodStart when tracing is enabled, or by printMethodStart
 * otherwise.
 */
package com.heytap.yoli.init

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.yoli.commoninterface.app.database.AppDatabase
import com.heytap.yoli.commoninterface.app.init.InitTask
import com.heytap.yoli.commoninterface.app.init.TaskStrategy
import app.init.AppInitiator
import app.valdanix.LaunchTracer

class MainNetAsync1Task(strategy: TaskStrategy) :
        InitTask("main_net_async1", strategy) {

    override fun run() {
        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.AppDatabase") {
                // Both return values are ignored; only the side effects of getInstance and of
                // navigating to the route path matter, and both run before flush.
                AppDatabase.getInstance()
                // 不直接引用数据库服务而是通过 AROUTER 的方式引用
                ARouter.getInstance().build("/database/service/database").navigation()
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.AppDatabase")
            AppDatabase.getInstance()
            // 不直接引用数据库服务而是通过 AROUTER 的方式引用
            ARouter.getInstance().build("/database/service/database").navigation()
        }

        if (LaunchTracer.isEnabled()) {
            LaunchTracer.methodStart("LaunchInit.onAppInitPrivacyAllowedAsync") {
                AppInitiator.getInstance().flush()
            }
        } else {
            LaunchTracer.printMethodStart("LaunchInit.onAppInitPrivacyAllowedAsync")
            AppInitiator.getInstance().flush()
        }
    }
}
