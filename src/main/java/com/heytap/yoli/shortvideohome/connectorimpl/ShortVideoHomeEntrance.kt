/*
 * Hooks this module into app startup. When routing is initialized, it registers URI and path
 * rewriting through ShortVideoUriInterceptor and creates a router callback under a fixed type and
 * key. The other lifecycle hooks do nothing.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import app.launch.AppInitCallback

@Route(path = "/shortvideohome/entrance/ShortVideoHomeEntrance")
class ShortVideoHomeEntrance : IProvider, AppInitCallback {
    companion object {
        const val CALLBACK_TYPE = 5
        const val CALLBACK_KEY = "SHORT_VIDEO_HOME_CALLBACK_KEY"
    }

    override fun init(context: Context?) {

    }

    override fun afterMainTaskInit(application: Application) {
    }

    override fun onARouteInit(application: Application) {
        // A single interceptor is created here and shared by both the path replacer and the URI
        // replacer.
        YoliRouterCallbackRegister.register {
            val uriInterceptor = ShortVideoUriInterceptor()
            setReplacePath {
                return@setReplacePath uriInterceptor.interceptPath(it)
            }

            setReplaceUri {
                return@setReplaceUri uriInterceptor.interceptUri(it)
            }

            // The callback is created with CALLBACK_TYPE, and its block yields CALLBACK_KEY.
            createRouterCallback(CALLBACK_TYPE) {
                CALLBACK_KEY
            }
        }
    }

}
