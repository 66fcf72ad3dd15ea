/*
 * Pairs an optional tag with a PlayerHost callback, and toString prints the tag joined by a dash
 * to the default identity-based hash code.
 */
package com.heytap.longvideo.detail.utils

import lifecycle.host.PlayerHost

class CallbackEntry(
    val tag: String?,
    val callback: PlayerHost
) {
    override fun toString(): String {
        return "$tag-${hashCode()}"
    }
}
