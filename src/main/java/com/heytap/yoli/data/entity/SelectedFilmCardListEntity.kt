/*
 * Pairs a list of selected-film cards with a single currentIssue value.
 */
package com.heytap.yoli.data.entity

import androidx.annotation.Keep

@Keep
data class SelectedFilmCardListEntity(
    val columns: List<SelectedFilmCardEntity>,
    val currentIssue: Long
)
