package com.heytap.browser.player.core.impl.mutiplayer.playerpool

/**
 * The names the multi-player core and the play strategies use for one player of the pool: each
 * is the pool's [MultiPlayer] (the player that [PlayerItemsPool] keeps and hands to callbacks).
 */
typealias PlayerItem = MultiPlayer

typealias PoolPlayer = MultiPlayer

typealias PooledPlayer = MultiPlayer
