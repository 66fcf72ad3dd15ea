/*
 * Callbacks for an ad window's close and fullscreen buttons; both default to doing nothing.
 */
package app.detail.action

import media.playback.PlaybackState2

interface AdActionListener {

    /**
     * 点击广告小窗口的关闭按钮
     */
    fun onAdCloseClick(){}

    /**
     * 点击广告小窗口的全屏按钮
     */
    fun onFullscreenClick(state: PlaybackState2?){}
}
