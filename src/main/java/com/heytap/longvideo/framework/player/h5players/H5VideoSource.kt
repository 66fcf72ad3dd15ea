/*
 * Enumerates H5 video sources, each carrying a lowercase string value.
 */
package com.heytap.longvideo.framework.player.h5players

enum class H5VideoSource(val value: String) {
    Obrilor("obrilor")
}
