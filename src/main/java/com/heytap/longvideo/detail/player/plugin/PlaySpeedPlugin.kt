/*
 * Shows a playback-speed picker when the speed button is clicked, applies the chosen speed to the
 * player and reports speed changes to play statistics. onCreate fetches two view models from the
 * context's store owner and observes hover mode so an open dialog is resized. showSpeedDialog
 * builds the dialog lazily, fills it from playerInfo and installs the item click handler. A
 * dismiss listener clears the held reference. A configuration change, leaving landscape or player
 * state 5 close the dialog, both through that reference and by fragment tag.
 */
package com.heytap.longvideo.detail.player.plugin

import android.content.DialogInterface
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.log4.YoliLog
import app.service.ServiceRouter
import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.dialog.SpeedDialog
import com.heytap.longvideo.detail.widget.dialog.adapter.FilmSpeedDialogAdapter
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.utils.dismissDialogByTag
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.mid_kit.common.hover.HoverModeUtils
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.player.PlayerStatisticsImpl
import plugin.PluginContext
import playerlistener.PlayerStateListener

class PlaySpeedPlugin : AbsPlayerViewPlugin(), PlayerEventCallback, PermissionResultHandler,
    PlayerPluginFeatures, PlayerStateListener {

    companion object {
        private const val TAG = "PlaySpeedPlugin"
    }

    /**
     * Non-null only while a dialog exists. The dismiss listener resets it to null, so the next
     * click builds a fresh dialog.
     */
    private var speedDialog: SpeedDialog? = null
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null

    override fun onCreate(pluginContext: PluginContext?) {
        super<PlayerPluginFeatures>.onCreate(pluginContext)

        viewModel =
            ViewModelProvider(context.viewModelStoreOwner).get(
                FilmDetailViewModel::class.java
            )

        playModel =
            ViewModelProvider(context.viewModelStoreOwner).get(
                FilmDetailPlayModel::class.java
            )

        if (pluginContext != null) {
            // The observer is bound to the view lifecycle owner, and speedDialog may be null when
            // it fires; the value is passed to updateDialogHeight as-is.
            playModel?.playerViewModel?.hoverMode?.observe(pluginContext.viewLifecycleOwner) {
                HoverModeUtils.updateDialogHeight(speedDialog, it)
            }
        }
    }

    private fun showSpeedDialog() {
        val player = playerInfo
        if (player == null) {
            YoliLog.error(TAG, "onSpeedClick(), but player is null")
            return
        }
        if (null == speedDialog) {
            // The initial height comes from the current hover mode value; later changes arrive
            // through the observer set up in onCreate.
            speedDialog = SpeedDialog.newInstance(
                HoverModeUtils.getHeightByHoverModeBean(
                    playModel?.playerViewModel?.hoverMode?.value
                )
            )
            speedDialog?.setOnDismissListener(DialogInterface.OnDismissListener { speedDialog = null })
        }
        speedDialog?.setSpeeds(player.playSpeedList)
        speedDialog?.setSpeed(player.getPlaySpeedFor(player.getPlayerId2()))
        speedDialog?.showDialog(
            (context.activity as AppCompatActivity).supportFragmentManager,
            "tag_speed_dialog"
        )
        // Set after showDialog on every call, replacing any earlier listener. The old speed is
        // read at click time, not when the dialog opened.
        speedDialog?.setItemClickListener { adapter: FilmSpeedDialogAdapter, index: Int ->
            val oldSpeed = player.getPlaySpeedFor(player.getPlayerId2())
            val oldIndex = speedToIndex(oldSpeed)
            val speed = adapter.data[index] as Float
            // The chosen speed is written under five fixed player keys at once, not only under the
            // current player id.
            player.setPlaySpeedFor("bus_fs", speed)
            player.setPlaySpeedFor("bus_sh", speed)
            player.setPlaySpeedFor("bus_mg", speed)
            player.setPlaySpeedFor("bus_letv", speed)
            player.setPlaySpeedFor("bus_yst", speed)

            speedDialog?.setSpeed(speed)
            speedDialog?.notifyAdapterChanged()
            speedDialog?.dismiss()
            setPlaySpeed(speed)

            val newIndex = speedToIndex(speed)
            // Reports only when the mapped index changes. For example, 1.0 to 1.25 maps 0 to 3 and
            // reports, while 0.5 to an unlisted speed maps 1 to 1 and sends nothing.
            if (newIndex != oldIndex) {
                // The cast is chosen by the minors restriction: restricted uses MinorsPlayerView,
                // otherwise FilmPlayerView. Any other view type makes the cast throw
                // ClassCastException.
                val isMinors = ServiceRouter.getService(IMinorsService::class.java)
                    .isMinorsRestricted(mContext.activity)
                val playerStatisticsImpl: PlayerStatisticsImpl? = if (isMinors) {
                    (playerView2 as MinorsPlayerView).playerStatisticsImpl
                } else {
                    (playerView2 as FilmPlayerView).playerStatisticsImpl
                }
                playerStatisticsImpl?.getStatisticsPlay()
                    ?.withSpeedChange(
                        oldIndex.toString(),
                        newIndex.toString(),
                        "change"
                    )?.report()
            }
        }
    }

    private fun removeSpeedDialogFragment() {
        val activity: AppCompatActivity = context.activity as AppCompatActivity
        val fragmentManager: FragmentManager = activity.supportFragmentManager
        fragmentManager.dismissDialogByTag("tag_speed_dialog")
    }

    private fun setPlaySpeed(speed: Float) {
        playModel?.detailInfoHolder?.setVolume(speed)
    }

    private fun hideSpeedDialog() {
        // Dismiss runs only for a visible dialog. The tag-based removal below runs in every case,
        // which also covers a tagged fragment this field no longer references.
        if (null != speedDialog && speedDialog!!.isVisible) {
            speedDialog?.dismiss()
        }
        removeSpeedDialogFragment()
    }

    // Maps a playback speed to the index reported in play statistics
    private fun speedToIndex(speed: Float): Int {
        // Matching uses exact float equality, so a speed such as 1.2f falls to else and gets index
        // 1, the same index as 0.5f.
        return when (speed) {
            0.5f -> 1
            0.75f -> 2
            1.0f -> 0
            1.25f -> 3
            1.50f -> 4
            2f -> 5
            else -> 1
        }
    }

    override fun onSpeedClick(): Boolean {
        showSpeedDialog()
        return true
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        hideSpeedDialog()
        return false
    }

    override fun onFullScreenChange(isLandscape: Boolean): Boolean {
        if (!isLandscape) hideSpeedDialog()
        return false
    }

    override fun onStateChange(state: Int): Boolean {
        // Only state value 5 closes the dialog; other states leave it open.
        if (5 == state) {
            hideSpeedDialog()
        }
        return false
    }

    /**
     * The plugin id is the same string as the log tag.
     */
    override fun getPluginId(): String {
        YoliLog.debug(TAG, "pluginId ---> PlaySpeedPlugin")
        return TAG
    }
}
