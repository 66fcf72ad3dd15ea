/*
 * An immutable-by-construction carrier of everything one deeplink jump needs.
 * DeeplinkRequestBuilder collects the values through chained with* calls, and build() copies them
 * into a new DeeplinkRequest.
 */
package com.heytap.yoli.component.jump.deeplink

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.callback.NavigationCallback

/**
 * The constructor is private, so instances come only from build(). Each field copies the builder's
 * value at that moment, so later builder changes do not reach an existing request, although all
 * fields stay writable afterwards.
 */
class DeeplinkRequest private constructor(builder: DeeplinkRequestBuilder) {
    var context: Context? = builder.context
    var path: String? = builder.path
    var view: View? = builder.view
    /**
     * Never null: an empty string is the default.
     */
    var backUpUrl: String = builder.backUpUrl
    var handler: DeeplinkHandler? = builder.handler
    var navigationCallback: NavigationCallback? = builder.navigationCallback
    var result: DeeplinkResult? = builder.result
    var commonBuilder: CommonDeeplink.Builder? = builder.commonBuilder
    var jsonStr: String? = builder.jsonStr

    class DeeplinkRequestBuilder {
        var context: Context? = null
        var path: String? = null
        var view: View? = null
        var jsonStr: String? = null
        var backUpUrl: String = ""
        var handler: DeeplinkHandler? = null
        var navigationCallback: NavigationCallback? = null
        var result: DeeplinkResult? = null
        var commonBuilder: CommonDeeplink.Builder? = null

        /**
         * Can be called repeatedly; each call yields a separate request holding the same
         * referenced objects.
         */
        fun build(): DeeplinkRequest {
            return DeeplinkRequest(this)
        }

        /**
         * The parameter is non-null even though the field is nullable, so a context can only be
         * set here, not cleared.
         */
        fun withContext(context: Context) = apply {
            this.context = context
        }

        fun withResult(result: DeeplinkResult?) = apply {
            this.result = result
        }

        fun withView(view: View) = apply {
            this.view = view
        }

        fun withBackUpUrl(backUpUrl: String) = apply {
            this.backUpUrl = backUpUrl
        }

        fun withPath(path: String) = apply {
            this.path = path
        }

        fun withJsonStr(jsonStr: String) = apply {
            this.jsonStr = jsonStr
        }

        fun withHandler(handler: DeeplinkHandler?) = apply {
            this.handler = handler
        }

        fun withCommonBuilder(commonBuilder: CommonDeeplink.Builder?) = apply {
            this.commonBuilder = commonBuilder
        }

        fun withNavigationCallback(navigationCallback: NavigationCallback?) = apply {
            this.navigationCallback = navigationCallback
        }


    }
}
