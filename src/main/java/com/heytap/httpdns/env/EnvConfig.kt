/*
 * Derives China-region and release flags from an API environment and a region code.
 */
package com.heytap.httpdns.env

import java.util.Locale

class EnvConfig(val apiEnv: ApiEnv = ApiEnv.TEST, val region: String) {
    val isCn = region.uppercase(Locale.getDefault()) == "CN"
    val isRelease = apiEnv == ApiEnv.RELEASE
}
