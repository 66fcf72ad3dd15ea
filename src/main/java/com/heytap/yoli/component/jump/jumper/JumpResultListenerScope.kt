/*
 * Collects routing hooks through setter calls and turns them into one RouterCallback for
 * YoliRouterCallbackRegister.register. Each setter stores a lambda in a field. The object from
 * createRouterCallback reads those fields only when a hook runs, so a setter called after building
 * still changes that callback. Unset hooks do not handle the event and leave paths and uris
 * unchanged.
 */
package com.heytap.yoli.component.jump.jumper

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink

class JumpResultListenerScope {

    private var onArriveCallback: ((Context?, Postcard?) -> Boolean)? = null
    private var onLostCallback: ((Context?, Postcard?) -> Boolean)? = null
    private var replacePathCallback: ((String) -> String?)? = null
    private var replaceUriCallback: ((Uri) -> Uri?)? = null
    /**
     * Both intercept blocks default to false, so interceptRedirecting declines until
     * setInterceptors is called.
     */
    private var shouldInterceptBlock: (Postcard?, CommonDeeplink.Builder?) -> Boolean = { _, _ -> false }
    private var interceptorBlock: (Postcard?, CommonDeeplink.Builder?) -> Boolean = { _, _ -> false }

    fun setInterceptors(
        shouldIntercept: (Postcard?, CommonDeeplink.Builder?) -> Boolean,
        interceptor: (Postcard?, CommonDeeplink.Builder?) -> Boolean
    ) {
        this.shouldInterceptBlock = shouldIntercept
        this.interceptorBlock = interceptor
    }

    fun setOnArrive(onArrive: (Context?, Postcard?) -> Boolean) {
        this.onArriveCallback = onArrive
    }

    fun setOnLost(onLost: (Context?, Postcard?) -> Boolean) {
        this.onLostCallback = onLost
    }

    fun setReplacePath(replacePath: (String) -> String?) {
        this.replacePathCallback = replacePath
    }

    fun setReplaceUri(replaceUri: (Uri) -> Uri?) {
        this.replaceUriCallback = replaceUri
    }

    /** A uri interceptor: the uri it returns (null keeps the original) replaces the route's uri. */
    fun setUriInterceptor(interceptor: (Uri) -> Uri?) = setReplaceUri(interceptor)

    /** A jump interceptor, asked when no route takes the postcard: true when it handled the jump. */
    fun setJumpInterceptor(interceptor: (Context?, Postcard?) -> Boolean) = setOnLost(interceptor)

    /** Builds the callback with the hooks set so far, at [priority] (lower first), keyed by [block]. */
    fun build(priority: Int, block: () -> String): RouterCallback = createRouterCallback(priority, block)

    fun createRouterCallback(priority: Int, block: () -> String): RouterCallback {
        return object : RouterCallback() {
            override val priority: Int = priority
            /**
             * The key lambda runs on every read, so it must return the same string each time.
             * addListener, removeListener and RouterNavigationCallback.onLost all match listeners
             * by key.
             */
            override val key: String
                get() = block()

            override fun interceptRedirecting(
                postcard: Postcard?,
                builder: CommonDeeplink.Builder?
            ): Boolean {
                // interceptorBlock runs only when shouldInterceptBlock returns true, and its
                // answer becomes the result. Otherwise the redirect is not intercepted.
                return if (shouldInterceptBlock.invoke(postcard, builder)) {
                    interceptorBlock(postcard, builder);
                } else {
                    false
                }
            }

            override fun onArrive(context: Context?, postcard: Postcard?): Boolean {
                // A missing onArrive hook reports false, so RouterNavigationCallback.onArrival
                // moves on to the next listener.
                return onArriveCallback?.invoke(context, postcard) ?: false
            }

            override fun onLost(context: Context?, postcard: Postcard?): Boolean {
                return onLostCallback?.invoke(context, postcard) ?: false
            }

            override fun replacePath(path: String): String {
                // A null hook result keeps the input. For example, a hook returning null for "/a"
                // leaves "/a".
                return replacePathCallback?.invoke(path) ?: path
            }

            override fun replaceUri(uri: Uri): Uri {
                return replaceUriCallback?.invoke(uri) ?: uri
            }
        }
    }
}
