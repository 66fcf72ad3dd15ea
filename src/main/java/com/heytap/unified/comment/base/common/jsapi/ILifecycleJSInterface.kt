/*
 * Declares a single onDestroy callback, which ILoginJSInterface inherits.
 */
package com.heytap.unified.comment.base.common.jsapi

/**
 * 生命周期 JSAPI
 */
interface ILifecycleJSInterface {
    fun onDestroy()
}
