/*
 * Carries four nullable tag strings with no defaults, so every constructor call must pass each
 * one.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class TellaToTagConfig(
    val jumpUrl: String?,
    val tag: String?,
    val bgColor: String?,
    val textColor: String?
) : Serializable
