/*
 * Produces a new random UUID string on each call, keeping no state.
 */
package com.heytap.browser.player.core.impl.mutiplayer.playerpool

import java.util.UUID

class IdGenerator {
    companion object {
        fun generateId(): String {
            return UUID.randomUUID().toString()
        }
    }
}
