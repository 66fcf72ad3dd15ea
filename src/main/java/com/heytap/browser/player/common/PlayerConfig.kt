package com.heytap.browser.player.common

/**
 * A player's settings as key/value pairs (keys from PlayerConfigKeys: player type, repeat mode,
 * volume, speed, ...). A config may hold other configs under business ids, so one map can carry
 * the settings of every business; `PlayerConfig(other)` copies one as the start of another.
 */
open class PlayerConfig() : HashMap<String, Any?>() {

    constructor(other: Map<String, Any?>?) : this() {
        if (other != null) putAll(other)
    }
}
