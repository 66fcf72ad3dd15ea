/*
 * Single-field record holding an image string, empty by default, kept from shrinking.
 */
package com.heytap.yoli.mine.information.viewmodel.bean

import androidx.annotation.Keep

@Keep
data class VideosItem(val image: String = "")
