/*
 * Keep-annotated data holders for a named, versioned list of scripts, each with match strings and
 * a script URL.
 */
package com.heytap.config.serverconfig.bean

import androidx.annotation.Keep

@Keep
data class AdBlockBean(
    val name: String?,
    val version: String?,
    val description: String?,
    val scripts: List<AdBlock>
) {
    @Keep
    data class AdBlock(
        val name: String?,
        val key: String?,
        val matches: List<String>?,
        val scriptURL: String?
    )
}
