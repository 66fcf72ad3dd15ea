/*
 * Base type for routing listeners. Subclasses supply a priority and key. Each hook by default
 * leaves the event unhandled or returns its input unchanged.
 */
package com.heytap.yoli.component.jump.jumper

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink

/**
 * Callback for ARouter
 */
abstract class RouterCallback {

    /**
     * 按优先级升序排列，数值小的先处理
     */
    abstract val priority: Int

    /**
     * Listener identity: registration ignores a second listener with an existing key.
     */
    abstract val key: String

    open fun interceptRedirecting(postcard: Postcard?, builder: CommonDeeplink.Builder?): Boolean = false

    open fun onArrive(context: Context?, postcard: Postcard?): Boolean = false

    open fun onLost(context: Context?, postcard: Postcard?): Boolean = false

    open fun replacePath(path: String): String = path

    open fun replaceUri(uri: Uri): Uri = uri

}
