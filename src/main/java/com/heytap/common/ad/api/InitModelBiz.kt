/*
 * Pairs the login domain with the player that one ad source uses. As a data class, two instances
 * are equal when both values are equal.
 */
package com.heytap.common.ad.api

import com.heytap.login.webservice.UniformLoginDomain
import player.api.MediaPlayer2

data class InitModelBiz(
    val uniformLoginDomain: UniformLoginDomain,
    val player: MediaPlayer2
)
