/*
 * Describes one person listed in a film's persons; every field may be null.
 */
package com.heytap.yoli.data.entity

import androidx.annotation.Keep

@Keep
data class SelectedFilmPersonEntity(
    val personSid: String?,
    val personName: String?,
    val headImg: String?,
    val roleType: String?,
    val squareImg: String?
)
