/*
 * Typed views over ItemContext extras: each getter reads its string key and falls back to an empty
 * string or false when the extra is absent or has another type; each setter overwrites that key.
 */
package com.heytap.longvideo.cybebex

import adapteritem.ItemContext

/**
 * Extension properties on [ItemContext] in the cybebex module.
 */
var ItemContext.activationMode: String
    get() = getExtra("activationMode") as? String ?: ""
    set(value) { putExtra("activationMode", value) }

var ItemContext.deeplink: String
    get() = getExtra("deeplink") as? String ?: ""
    set(value) { putExtra("deeplink", value) }

/**
 * Stored under "taskInfo"-style key "taskInvalid", not the property name, so other readers of the
 * extras must use that key.
 */
var ItemContext.isTaskInvalid: Boolean
    get() = getExtra("taskInvalid") as? Boolean ?: false
    set(value) { putExtra("taskInvalid", value) }

var ItemContext.taskRule: String
    get() = getExtra("taskRule") as? String ?: ""
    set(value) { putExtra("taskRule", value) }

var ItemContext.vipType: String
    get() = getExtra("vipType") as? String ?: ""
    set(value) { putExtra("vipType", value) }
