/*
 * Callbacks for picture-in-picture entry and exit, changes in playback and ad playback, and title
 * updates.
 */
package com.heytap.longvideo.detail.widget

interface DetailPipListener {

    fun onPipEntered()

    fun onPipExited()

    fun onPlayingChanged(isPlaying: Boolean)

    fun onAdPlayingChanged(isAdPlaying: Boolean)

    fun onTitleChanged(title: String)
}
