/*
 * Lists the three kinds of outcome a UrlGetResult can carry.
 */
package com.heytap.longvideo.framework.player.sources.obrilor

enum class UrlGetResultType {
    FAILED,
    DEFINITION,
    RECEIVED
}
