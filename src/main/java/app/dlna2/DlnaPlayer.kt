package app.dlna2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.log2.LogHelper
import app.media3.AdEventListener
import app.media3.AdPlayListener
import player.api.VideoLoader

/**
 * The sohu channel's DLNA (cast) loader: resolves a video id to the address a TV plays, with the
 * channel's DLNA key from the player config. The sohu SDK's request layer sends no request here
 * (its server is not in the tree), so every load reports an error to the event listener.
 */
class DlnaPlayer(private val context: Context, private val dlnaKey: String) : VideoLoader {

    override fun loadVideoById(
        id: Long,
        index: Int,
        adEventListener: AdEventListener?,
        adPlayListener: AdPlayListener?
    ) {
        LogHelper.info("PlayerCore", TAG, "loadVideoById id:%d, playType:%d, key set:%b", id, index, dlnaKey.isNotEmpty())
        val error = if (dlnaKey.isEmpty()) ERROR_NO_KEY else ERROR_UNAVAILABLE
        Handler(Looper.getMainLooper()).post { adEventListener?.onDlnaError(error) }
    }

    companion object {
        private const val TAG = "DlnaPlayer"
        const val ERROR_NO_KEY = "dlna key missing"
        const val ERROR_UNAVAILABLE = "dlna service unavailable"
    }
}
