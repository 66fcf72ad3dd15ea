/*
 * Serializable media-account record whose fields all have defaults; only relationType is a var, so
 * it alone can change after construction.
 */
package com.heytap.video.pb.pojo.shortvideo

import java.io.Serializable

data class MediumBean(
    val mediaNo: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val summary: String? = null,
    val articles: String? = null,
    val followers: String? = null,
    val followStatus: Boolean = false,
    val mediaSource: String? = null,
    var relationType: Int = 0,
) : Serializable
