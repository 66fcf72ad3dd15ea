/*
 * Playable wrapper that passes an ad's id and play URL to the player.
 */
package com.heytap.common.ad.bean

import com.heytap.browser.player.core.impl.mutiplayer.playerpool.IdGenerator

import player.api.Playable

class AdPlayerBean(
    private val adId: String,
    private val adVideoType: String,
    private val adPlayUrl: String
) :
    Playable {

    /**
     * Generated once per instance, so two beans with the same adId still get distinct player ids.
     */
    private val playerId: String = IdGenerator.generateId()

    override fun getPlayerId(): String {
        return playerId
    }

    override fun getId(): String {
        return adId
    }

    override fun getPlayUrl(): String {
        return adPlayUrl
    }

    /**
     * The type is always an empty string, and adVideoType is never returned here.
     */
    override fun getType(): String {
        return ""
    }
}
