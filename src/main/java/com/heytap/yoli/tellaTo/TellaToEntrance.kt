/*
 * Registers a routing callback with YoliRouterCallbackRegister when ARouter initializes, and its
 * interceptors pass deep-link URIs to a TellaToDeepLinkHandler. The class is both an app init
 * callback and an ARouter provider reached by its route path. Only onARouteInit does any work,
 * since init and afterMainTaskInit are empty.
 */
package com.heytap.yoli.tellaTo

import android.app.Application
import android.content.Context
import app.launch.AppInitCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.TellaToDeepLinkHandler
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister

@Route(path = "/ellatia/entrance/TellaToEntrance")
class TellaToEntrance : AppInitCallback, IProvider {
    companion object {
        // 跳转路由 回调标识 key值
        const val CALLBACK_KEY = "SHORT_DRAMA_CALLBACK_KEY"

        //跳转路由 回调跳转的code
        const val CALLBACK_CODE = 7
    }

    override fun init(context: Context?) {
    }

    override fun onARouteInit(application: Application) {
        registerRouterJumperCallback()
    }

    override fun afterMainTaskInit(application: Application) {
    }

    private fun registerRouterJumperCallback() {
        YoliRouterCallbackRegister.register {
            // One handler instance is shared by both interceptor lambdas of this registration.
            val tellaToDeepLinkInterceptor = TellaToDeepLinkHandler()
            // The first lambda decides through isQuickUri whether the handler claims the
            // postcard's URI, and the second lets handleQuickUri act on it. Both pass a possibly
            // null uri and ignore realUri.
            setInterceptors(
                { postcard, realUri ->
                    tellaToDeepLinkInterceptor.isQuickUri(postcard?.uri)
                },
                { postcard, realUri ->
                    tellaToDeepLinkInterceptor.handleQuickUri(postcard?.uri)
                }
            )
            // CALLBACK_KEY is registered at priority 7 (CALLBACK_CODE).
            build(CALLBACK_CODE) {
                return@build CALLBACK_KEY
            }
        }
    }
}
