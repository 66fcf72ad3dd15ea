/*
 * Serializable record of one material: an id, a URL and a width and height that default to 0.
 */
package com.heytap.common.ad.bean

import java.io.Serializable

data class MatInfo(
        val matId: String?,
        val matUrl: String,
        val width: Int? = 0,
        val height: Int? = 0): Serializable {

    override fun toString(): String {
        return "MatInfo: id=$matId, url=$matUrl, size=($width-$height)"
    }
}
