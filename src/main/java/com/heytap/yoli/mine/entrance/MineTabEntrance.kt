/*
 * A router-registered provider that joins app startup and, once the main init tasks are done,
 * registers a jump callback. That callback sends each URI through a history URI interceptor and is
 * built with 5 and a fixed key.
 */
package com.heytap.yoli.mine.entrance

import android.app.Application
import android.content.Context
import app.history.HistoryUriInterceptor
import app.launch.AppInitCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister

@Route(path = "/mine/entrance/MineTabEntrance")
class MineTabEntrance : AppInitCallback, IProvider {
    /**
     * Nothing is set up when the router creates this provider; all registration waits for
     * afterMainTaskInit.
     */
    override fun init(context: Context?) {
    }

    override fun onARouteInit(application: Application) = Unit

    override fun afterMainTaskInit(application: Application) {
        registerJumperCallback()
    }

    private fun registerJumperCallback() {
        YoliRouterCallbackRegister.register {
            // One interceptor is captured by the lambda below and reused for every URI it
            // receives.
            val historyUriInterceptor = HistoryUriInterceptor()
            setUriInterceptor { uri ->
                historyUriInterceptor.interceptUri(uri)
            }
            build(5) { "HISTORY_CALLBACK_KEY" }
        }
    }
}
