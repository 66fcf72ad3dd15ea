/*
 * Describes one recommended search word with its tag, top flag, jump target and update time; every
 * property is read-only and defaulted.
 */
package com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean

import java.io.Serializable

data class SearchHomeRecommendWordEntity(
    val id: Long = 0,
    val word: String = "",
    val tag: String = "",
    val top: Boolean = false,
    val jumpType: Int = 0,
    val jumpUrl: String = "",
    val updateTime: String = "",
) : Serializable
