/*
 * Serializable value holder for one integer type, compared field-wise.
 */
package com.heytap.longvideo.cybebex.bean

import java.io.Serializable

data class CybeBexItemEntity(
        val type: Int
) : Serializable
