/*
 * Speeds up playback while a long press is held on the player, shows a fast-forward dialog
 * meanwhile, and restores the speed on release. onLongPress handles both directions by calling
 * showFastForwardDialog or hideFastForwardDialog. It compares the speed code before and after that
 * call, and when the codes differ it reports the change. The dialog reference also marks a press
 * in progress: non-null means a press is active.
 */
package com.heytap.longvideo.detail.player.plugin

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.log4.YoliLog
import app.log2.PlaybackUtils
import pluginapi.PlayerEventCallback
import plugin.PluginContext
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.dialog.FilmFastForwardDialog
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.yoli.component.utils.VibratorHelper

class LongPressPlugin : AbsPlayerViewPlugin(), PlayerEventCallback {
    
    companion object {
        private const val TAG7 = "LongPressPlugin"
    }
    
    private var viewModel: FilmDetailViewModel? = null
    private var playModel: FilmDetailPlayModel? = null
    private var fastForwardDialog: FilmFastForwardDialog? = null
    
    /**
     * Starts at 3.0 but is replaced by the stored preference each time the dialog is shown.
     */
    private var fastForwardSpeed = 3.0f
    private var pressStartTime = 0L
    private var pressEndTime = 0L
    
    override fun setContext(pluginContext: PluginContext?) {
        super.setContext(pluginContext)
        playModel = ViewModelProvider(context.viewModelStoreOwner)[FilmDetailPlayModel::class.java]
        viewModel = ViewModelProvider(context.viewModelStoreOwner)[FilmDetailViewModel::class.java]
    }
    
    override fun onLongPress(longPress: Boolean): Boolean {
        YoliLog.debug(TAG7, "onLongPress $longPress")
        // The speed is sampled before and after the dialog call, so a report is sent only when
        // that call changed it, e.g. 1f ("0") to 3f ("6"). Nothing is reported when the stored
        // fast speed is 1f or the item is not prepared.
        val oldPlaySpeedCode = speedToCode(playerInfo?.playSpeed ?: 1f)
        if (longPress) {
            showFastForwardDialog()
        } else {
            hideFastForwardDialog()
        }
        val newPlaySpeedCode = speedToCode(playerInfo?.playSpeed ?: 1f)

        val service: IMinorsService = ServiceRouter.getService(IMinorsService::class.java)
        // The minors restriction decides which player view class playerView is cast to for its
        // statistics object.
        val isMinors = service.isMinorsRestricted(mContext.activity)
        // 当前播放信息
        val statisticsImpl: PlayerStatisticsImpl?
        if (isMinors) {
            statisticsImpl = (playerView as MinorsPlayerView).playerStatisticsImpl
        } else {
            statisticsImpl = (playerView as FilmPlayerView).playerStatisticsImpl
        }

        // Hold reports carry no duration. Release reports the time between dialog creation and
        // dismissal, e.g. 3500 - 1000 = 2500 ms.
        if (newPlaySpeedCode != oldPlaySpeedCode && statisticsImpl != null) {
            statisticsImpl.getStatisticsPlay()?.speedChange(
                oldPlaySpeedCode,
                newPlaySpeedCode,
                if (longPress) "hold" else "release",
                if (longPress) null else pressEndTime - pressStartTime
            )?.report()
        }

        // 不消耗掉事件
        return false
    }

    private fun showFastForwardDialog() {
        // if prepared
        if (!PlaybackUtils.isPreparedItem(playerInfo, playerInfo.playable)) {
            return
        }
        // The dialog is created once per press, so repeated hold callbacks keep the original start
        // time.
        if (fastForwardDialog == null) {
            // start pressing
            pressStartTime = System.currentTimeMillis()
            val activity: Activity = mContext.activity
            val playerWidth: Int = playerView2?.width ?: 0
            fastForwardDialog = FilmFastForwardDialog(activity, playerWidth).apply {
                this.showLayout(playModel?.videoDetailHolder?.controlsShown?.value == true)
                updateSpeedText()
            }
        }
        
        // Vibration and the speed change happen only on the transition to showing, not on repeat
        // calls.
        if (fastForwardDialog?.isShowing == false) {
            VibratorHelper.vibrate(100L)
            // Show Dialog
            fastForwardDialog?.show()
            
            if (playerInfo != null) {
                fastForwardSpeed = PrefsHelper.getLongVideoSpeed()
                playerInfo.setPlaySpeedFor(playerInfo?.getPlayerId2(), fastForwardSpeed)
            }
        }
    }

    private fun hideFastForwardDialog() {
        // Acts only while a press is active, so a release with no shown dialog leaves the speed
        // and pressEndTime alone.
        if (fastForwardDialog != null) {
            pressEndTime = System.currentTimeMillis()
            fastForwardDialog?.dismiss()
            fastForwardDialog = null
            // Restores the speed from detailInfoHolder.volume, falling back to 1f when that value
            // is missing.
            playerInfo?.setPlaySpeedFor(
                playerInfo?.getPlayerId2(),
                playModel?.detailInfoHolder?.volume?.value ?: 1f
            )
        }
    }


    /**
     * Maps exact float speeds to report codes. Normal speed and any unlisted speed, e.g. 2.5f,
     * both give "0".
     */
    private fun speedToCode(playSpeed: Float): String {
        return when (playSpeed) {
            0.5f -> 1
            0.75f -> 2
            1f -> 0
            1.25f -> 3
            1.5f -> 4
            2f -> 5
            3f -> 6
            else -> 0
        }.toString()
    }

    override fun getPluginName() = "LongPressPlugin".also {
        YoliLog.debug(TAG7, "pluginId ---> $it")
    }
}
