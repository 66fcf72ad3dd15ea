/*
 * Mutable holder whose fields all default to null or 0: region, environment code, device model,
 * brand, OS version and extra string pairs, kept by @Keep.
 */
package com.oplus.base.global

import androidx.annotation.Keep

@Keep
class ContextConfig(
    var region: String? = null,
    var env: Int = 0,
    var model: String? = null,
    var osVersion: String? = null,
    var pkgRegion: String? = null,
    var brand: String? = null,
    var extras: Map<String, String>? = null
)
