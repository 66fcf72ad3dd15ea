/*
 * Routes caught exceptions to a callback kept as a component on HeyCenter. setUnexpectedCallback
 * registers it and reportUnexpectedException looks it up.
 */
package com.heytap.common.iinterface

import com.heytap.nearx.taphttp.core.HeyCenter

/**
 * 被捕获的异常的处理类
 */
interface IUnexpectedCallback {

    fun onUnexpectedException(msg: String, throwable: Throwable)
}

/**
 * Does nothing when the receiver is null or getComponent yields null, so reporting needs no
 * registered callback.
 */
internal fun HeyCenter?.reportUnexpectedException(msg: String, throwable: Throwable) {
    this?.getComponent(IUnexpectedCallback::class.java)?.onUnexpectedException(msg, throwable)
}

fun HeyCenter.setUnexpectedCallback(callback: IUnexpectedCallback) {
    regComponent(IUnexpectedCallback::class.java, callback)
}
