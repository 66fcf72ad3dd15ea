package com.heytap.longvideo.cybebex

import adapteritem.ItemContext

/*
 * The task page's adapter reads the [ItemContext] extras of CybeBexExtKt.kt through these
 * getters; each gives what the extension property of the same name gives.
 */

fun ItemContext.getVipType(): String = vipType

fun ItemContext.getTaskRule(): String = taskRule

fun ItemContext.getActivationMode(): String = activationMode

fun ItemContext.getDeeplink(): String = deeplink
