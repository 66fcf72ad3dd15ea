/*
 * Serializable holder pairing an integer track type with an optional URL list.
 */
package com.heytap.video.pb.pojo.shortvideo

import java.io.Serializable

data class TrackInfoBean(
        val type: Int = 0,
        val urls: List<String>? = null
) : Serializable
