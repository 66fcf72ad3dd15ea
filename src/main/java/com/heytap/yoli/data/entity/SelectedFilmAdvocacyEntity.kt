/*
 * Wraps one play URI as a Playable, using it as id, play URL and player id alike, with an empty
 * type.
 */
package com.heytap.yoli.data.entity

import androidx.annotation.Keep
import player.api.Playable
import java.io.Serializable

/**
 * 精选类型的安利Entity
 */
@Keep
data class SelectedFilmAdvocacyEntity(
    val playUri: String
): Playable, Serializable {
    override fun getId() = getPlayUrl()

    override fun getPlayUrl() = playUri

    override fun getPlayerId() = getPlayUrl()

    override fun getType() = ""
}
