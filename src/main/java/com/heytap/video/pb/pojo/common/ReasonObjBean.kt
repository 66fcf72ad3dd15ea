/*
 * Serializable tree of reasons: each node nests its children in items, and only selected is
 * mutable.
 */
package com.heytap.video.pb.pojo.common

import java.io.Serializable

data class ReasonObjBean(
    val id: String? = null,
    val name: String? = null,
    var selected: Boolean = false,
    val url: String? = null,
    val items: List<ReasonObjBean> = emptyList()
) : Serializable
