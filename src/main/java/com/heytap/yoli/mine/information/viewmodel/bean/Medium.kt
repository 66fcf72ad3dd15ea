/*
 * Media account fields carried inside a Resource, each defaulting to an empty string.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import androidx.annotation.Keep

@Keep
data class Medium(
    val mediaNo:String = "",
    val name:String = "",
    val avatar:String ="",
    val mediaSource:String = ""
)
