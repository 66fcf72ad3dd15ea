/*
 * Receives the result of a preload URL request: a delivered URL is stored on the film, and then
 * the preload action runs. Failures are only logged, so the preload action never runs on failure.
 */
package com.heytap.longvideo.framework.player.listplay.players

import com.`milavia`.xm.Definition
import com.`milavia`.xm.ExtraInfo
import com.obrilor.playsdk.constant.FSError
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.yoli.commoninterface.longvideo.bean.IFilmPlayable
import logging.AppLog
import player.api.Playable

class UrlLoadCallback(private val preloadAction: () -> Unit,
                      private val playable: Playable) : ObrilorPlayerManager.PlayCallback {
    override fun onFailed(e: FSError?) {
        AppLog.info("NewChannelObriLorPlayerStrategy", "obrilor load res fail code:${e?.errorCode} msg: ${e?.errorMessage}")
    }

    override fun onReceiveUrl(s: String?, info: ExtraInfo?) {
        // The cast assumes the playable is an IFilmPlayable. preloadAction still runs when s is
        // null.
        s?.let {
            (playable as IFilmPlayable).setFilmUrl(it)
        }
        preloadAction()
    }

    override fun onDefinition(list: MutableList<Definition>?, definition: Definition?) {
    }
}
