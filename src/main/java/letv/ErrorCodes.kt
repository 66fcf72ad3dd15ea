package letv

import com.letv.android.sdk.LeResponse
import com.letv.android.sdk.LetvPlayerSDK
import com.letv.android.sdk.bean.VideoResult

/**
 * The Letv player's side of the app's foreground and background changes: its CDE stream is
 * paused while the app is in the background and resumed when it comes back.
 */
object ErrorCodes {

    /** The error a Letv video that needs VIP stops with; the VIP plug-in opens its purchase view on it. */
    const val LETV_VIP_CODE = 6800001
    const val LETV_VIP_MESSAGE = "letv has no permission"

    /**
     * The same VIP stop as the error and statistics plug-ins test for, beside the YST code 6800002:
     * neither shows nor reports it as a playback failure.
     */
    const val DEVICE_INFO_CALL_FAILED = LETV_VIP_CODE
    const val IGNORED_CODE = LETV_VIP_CODE
    const val UNKNOWN = LETV_VIP_CODE

    /** The Letv SDK could not be set up for playback. */
    const val LETV_INIT_FAILED_CODE = 6800003
    const val LETV_INIT_FAILED_MSG = "letv init failed"

    /** Asks the Letv SDK for the play url of [vid] at [rate]; [response] gets the result. */
    @JvmStatic
    fun fetchVideo(vid: String, rate: String, response: LeResponse) {
        LetvPlayerSDK.newInstance().getRealPlayUrl(vid, rate, block = response)
    }

    /** [fetchVideo] with the answer handed to [block] (the cast url fetcher's form). */
    @JvmStatic
    fun requestVideo(vid: String?, rate: String, block: (VideoResult) -> Unit) {
        fetchVideo(vid.orEmpty(), rate, object : LeResponse {
            override fun onResult(result: VideoResult) = block(result)
        })
    }

    @JvmStatic
    fun onForeground() {
        LetvPlayerSDK.newInstance().resumeCde()
    }

    @JvmStatic
    fun onBackground() {
        LetvPlayerSDK.newInstance().pauseCde()
    }
}
