/*
 * Serializable page id with two string maps, both empty by default; @Keep retains the class during
 * shrinking.
 */
package com.heytap.yoli.component.stat.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TrackPageExtra(
    val pageId: String? = null,
    val trackExtra: Map<String, String> = emptyMap(),
    val stayExtra: Map<String, String> = emptyMap()
) : Serializable
