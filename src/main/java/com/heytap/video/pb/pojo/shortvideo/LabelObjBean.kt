/*
 * Serializable label of a name and a colour string, both null by default.
 */
package com.heytap.video.pb.pojo.shortvideo

import java.io.Serializable

data class LabelObjBean(
    val name: String? = null,
    val colour: String? = null
) : Serializable
