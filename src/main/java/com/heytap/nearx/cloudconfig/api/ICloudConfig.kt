package com.heytap.nearx.cloudconfig.api

import android.content.Context

/** What the module's own parts call on their controller. */
interface ICloudConfig {

    fun debuggable(): Boolean

    fun <T : Any> getComponent(clazz: Class<T>): T?

    fun <T> regComponent(clazz: Class<T>, impl: T)

    fun onConfigItemChecked(configType: Int, configId: String, version: Int)

    fun onUnexpectedException(msg: String, throwable: Throwable)

    fun recordCustomEvent(context: Context, categoryId: String, eventId: String, map: Map<String, String>)
}
