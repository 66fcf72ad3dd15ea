/*
 * Serializable record of a tag's id, name, type, description and optional url.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

data class BlockingTag(
    var id: String = "",
    var name: String = "",
    var type: Int = 0,
    var desc: String = "",
    var url: String? = ""
) : Serializable
