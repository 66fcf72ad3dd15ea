package letv

import com.letv.android.sdk.LetvPlayerSDK

/**
 * The Letv player's side of the app's foreground and background changes: its CDE stream is
 * paused while the app is in the background and resumed when it comes back.
 */
object ErrorCodes {

    @JvmStatic
    fun onForeground() {
        LetvPlayerSDK.newInstance().resumeCde()
    }

    @JvmStatic
    fun onBackground() {
        LetvPlayerSDK.newInstance().pauseCde()
    }
}
