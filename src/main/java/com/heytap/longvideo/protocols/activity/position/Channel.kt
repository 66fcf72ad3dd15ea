/*
 * Serializable channel entry; position matching compares its code, never desc.
 */
package com.heytap.longvideo.protocols.activity.position

import java.io.Serializable

open class Channel(
    var code: String? = null,

    var desc: String? = null
) : Serializable
