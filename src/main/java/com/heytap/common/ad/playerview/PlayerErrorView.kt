/*
 * Shows a retry panel over an ad player after a network or playback failure and restarts playback
 * when the user asks. Both handlers take one shared error view, created on first use and reused
 * afterwards, and fill it with a message, a button label and a click listener. Either button hides
 * the panel through hideError. Retrying goes through playAsync, which replays the current player
 * or starts the playable again through AdPlayUtil. It reports a missing playable to the optional
 * IPlayError callback.
 */
package com.heytap.common.ad.playerview

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import app.player3.LayoutParamsFactory
import com.heytap.browser.player.ui.PlayerView
import com.heytap.browser.player.ui.widget.DialogView
import com.heytap.common.ad.utils.AdPlayUtil
import com.heytap.common.ad.utils.isFocusPlayable
import com.heytap.common.ad.utils.isStateReady
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx

class PlayerErrorView {

    interface IPlayError{
        fun playableIsNull();
    }

    /**
     * Creates the view only once and caches it in mErrorView, so later calls return it even when
     * they pass a different playerRoot. With a null playerRoot the view is still created and
     * cached but never attached.
     */
    private fun getErrorView(context: Context, playerRoot: ViewGroup?): ErrorView {
        var errorView = mErrorView
        if (errorView == null) {
            errorView = ErrorView(context)
            errorView.apply {
                visibility = View.GONE
                isClickable = true
                setBackgroundColor(context.resources.getColor(R.color.default_mode_color_ffffff_night))
            }
            playerRoot?.addView(errorView, LayoutParamsFactory.create())
            mErrorView = errorView
        }
        return errorView
    }

    private var mErrorView: ErrorView? = null


    fun handleNoNet(
        adSourceModule: Int,
        businessId: String,
        context: Context,
        playerView: PlayerView,
        container: ViewGroup,
        iPlayError: IPlayError?,
    ) {
        // The connection state is read once here and captured by the listener below, so it
        // reflects the moment the panel was shown, not the moment the button is tapped.
        val isNetWorkAvailable = NetworkObserver.NetworkCacheUtils.isNetworkConnected()

        val buttonResId = if (isNetWorkAvailable) R.string.retry else R.string.set_network
        val tipsResId = if (isNetWorkAvailable) R.string.network_error else R.string.no_network

        context.resources.run {
            getErrorView(context, container).showNegativeConfirm(
                getString(tipsResId),
                getString(buttonResId),
                object : DialogView.ClickListener {
                    override fun onPositiveClick() {
                        hideError() // 只执行了这个
                    }

                    override fun onNegativeClick() {
                        // The state is checked again at click time. If the network came back, it
                        // hides the panel and resumes from the player's current position, or from
                        // 0 when there is no player.
                        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                            hideError()
                            playAsync(adSourceModule, businessId, playerView.player?.currentPosition ?: 0L, playerView, iPlayError)
                        } else {
                            // Offline when shown and still offline opens Wi-Fi settings. Online
                            // when shown but offline now only shows the no-network toast.
                            if (!isNetWorkAvailable) {
                                context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                            } else {
                                ToastEx.makeText(context, R.string.no_network).show()
                            }
                        }
                    }
                }
            )
        }

    }

    fun handleDefaultError(
        adSourceModule: Int,
        businessId: String,
        context: Context,
        playerView: PlayerView,
        container: ViewGroup,
        errorCode: Int,
        iPlayError: IPlayError?
    ) {
        context.resources.let {
            val errorView = getErrorView(context, container)
            // The label string is followed directly by the code, so code 1002 gives the label text
            // ending in 1002.
            val errorMsg = String.format("%s%d", it.getString(R.string.video_error_code), errorCode)
            errorView.showNegativeConfirm(
                errorMsg,
                it.getString(R.string.retry),
                object : DialogView.ClickListener {

                    override fun onPositiveClick() {
                        hideError() // 只执行了这个
                    }

                    override fun onNegativeClick() {
                        hideError()
                        playAsync(adSourceModule, businessId, playerView.player?.currentPosition ?: 0L, playerView, iPlayError)
                    }
                }
            )
        }
    }

    fun playAsync(
        moduleId: Int,
        businessId: String,
        start: Long,
        playerView: PlayerView,
        error: IPlayError?
    ) {
        // A missing playable is reported at once, and nothing is posted to the view.
        if (playerView.playable == null) {
            error?.playableIsNull()
            return
        }
        // The work is posted to the view's message queue, so it runs after the current click
        // handling has finished.
        playerView.post {
            val playable =  playerView.player
            // Elvis binds tighter than &&, so this reads as (focus check, or false) && (ready
            // check, or false). A null player therefore always falls through to AdPlayUtil.play
            // with the given start.
            val isPlay = playable?.let {
                isFocusPlayable(
                    it,
                    playerView.playable
                )
            } ?: false && playable?.let { isStateReady(it) } ?: false
            if (isPlay) {
                playerView.player?.replay()
            } else {
                AdPlayUtil.play(moduleId, businessId, playerView.playable, start, playerView)
            }
        }
    }

    /**
     * Does nothing until an error view has been created.
     */
    fun hideError() {
        mErrorView?.hide()
    }
}
