/*
 * Hooks the short-video URI interceptor into the router when ARouter initialises. init and
 * afterMainTaskInit do nothing. Each register block creates one interceptor, and its URI and path
 * hooks both delegate to it. The callback is created with priority 5 and the key constant defined
 * in the companion object.
 */
package com.heytap.yoli.plugin.detailfeed.provider

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import app.launch.AppInitCallback
import com.heytap.yoli.component.jump.jumper.YoliRouterCallbackRegister

@Route(path = "/shortvideofeed/entrance/ShortVideoFeedEntrance")
class ShortVideoFeedEntrance : AppInitCallback, IProvider {

    override fun init(context: Context?) {

    }

    override fun afterMainTaskInit(application: Application) {

    }

    override fun onARouteInit(application: Application) {
        YoliRouterCallbackRegister.register {
            // One instance is shared by both the replaceUri and replacePath lambdas.
            val mInterceptor =
                ShortVideoDetailRouteJumpInterceptor()
            setReplaceUri {
                mInterceptor.interceptUri(it)
            }
            setReplacePath {
                mInterceptor.interceptPath(it)
            }
            createRouterCallback(SHORT_VIDEO_FEED_CALLBACK_PRIORITY) {
                SHORT_VIDEO_FEED_CALLBACK_KEY
            }
        }
    }

    companion object {
        const val SHORT_VIDEO_FEED_CALLBACK_PRIORITY = 5
        const val SHORT_VIDEO_FEED_CALLBACK_KEY = "SHORT_VIDEO_FEED_CALLBACK_KEY"
    }
}
