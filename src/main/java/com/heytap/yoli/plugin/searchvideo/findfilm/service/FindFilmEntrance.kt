/*
 * ARouter provider that hooks the film-finding URI rewriting into app routing. During router
 * initialisation it registers a callback with YoliRouterCallbackRegister. The callback builds a
 * RouteFilmFindInterceptor and sets it as the URI interceptor, then passes the priority 5 and the
 * key constant to build.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.service

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister
import app.launch.AppInitCallback

@Route(path = "/YoliSearch/entrance/FindFilmEntrance")
class FindFilmEntrance : AppInitCallback, IProvider {

    override fun onARouteInit(application: Application) {
        YoliRouterCallbackRegister.register {
            RouteFilmFindInterceptor().also { jumpInterceptor ->
                jumpInterceptor.apply {
                    // Delegates each URI to the same interceptor instance created just above.
                    setUriInterceptor { jumpInterceptor.interceptUri(it) }
                }
            }
            build(FIND_FILM_CALLBACK_PRIORITY) { FIND_FILM_CALLBACK_KEY }
        }
    }

    /**
     * Nothing is set up here; all registration happens in onARouteInit.
     */
    override fun init(context: Context?) {
    }

    override fun afterMainTaskInit(application: Application) {
    }

    companion object {
        const val FIND_FILM_CALLBACK_PRIORITY = 5

        const val FIND_FILM_CALLBACK_KEY = "FIND_FILM_CALLBACK_KEY"
    }
}
