/*
 * Supplies a fixed, ordered list of 24 GIF image URLs.
 */
package com.heytap.unified.comment.interaction.util

object GifUrlProvider {
    /**
     * Each call builds a new ArrayList, so a caller that adds, removes or reorders entries does
     * not change the list other callers receive.
     */
    fun getGifUrls() = arrayListOf(
        "https://images.example/gif/01.gif",
        "https://images.example/gif/02.gif",
        "https://images.example/gif/03.gif",
        "https://images.example/gif/04.gif",
        "https://images.example/gif/05.gif",
        "https://images.example/gif/06.gif",
        "https://images.example/gif/07.gif",
        "https://images.example/gif/08.gif",
        "https://images.example/gif/09.gif",
        "https://images.example/gif/10.gif",
        "https://images.example/gif/11.gif",
        "https://images.example/gif/12.gif",
        "https://images.example/gif/13.gif",
        "https://images.example/gif/14.gif",
        "https://images.example/gif/15.gif",
        "https://images.example/gif/16.gif",
        "https://images.example/gif/17.gif",
        "https://images.example/gif/18.gif",
        "https://images.example/gif/19.gif",
        "https://images.example/gif/20.gif",
        "https://images.example/gif/21.gif",
        "https://images.example/gif/22.gif",
        "https://images.example/gif/23.gif",
        "https://images.example/gif/24.gif"
    )
}
