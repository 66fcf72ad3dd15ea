/*
 * Decides how a live room starts playing a LivePlayBean on the shared PlayControlPanel player. It
 * stops early when the bean or its start/end times are missing, and posts a status code and stops
 * when server time is outside that window. Otherwise it either resumes the current player, if it
 * already plays the same seat and definition under "bus_live_room_mg", or restarts. A restart
 * posts state 0, initializes MgTv asynchronously, and on success syncs the account and plays. It
 * also returns state 4 on failure. The isLivePlayInit flag lives in this singleton across calls,
 * and small helpers cover pay status and screen orientation.
 */
package com.heytap.yoli.livedetail.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.framework.player.sources.mgtv.MgTVManager
import com.heytap.longvideo.framework.utils.DeviceUtil
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.yoli.component.utils.ServerClock
import com.heytap.yoli.livedetail.bean.LiveDetailBean
import com.heytap.yoli.livedetail.bean.LivePlayBean
import com.heytap.yoli.livedetail.view.LivePlayerView
import com.heytap.yoli.livedetail.viewmodel.LivePlayerStatusViewModel
import film.FilmPlayerService
import film.LongVideoPlayerPolicy
import player.api.PlayerContainer

object LiveDetailUtil {
    private const val LOG_TAG = "LiveDetailUtil"
    /**
     * False until the first startPlay call that passes the time check, then stays true; nothing
     * here resets it.
     */
    private var isLivePlayInit = false


    /**
     * Restarts when there is no player view, no player, or the posted status state is 0; it only
     * tries to resume when the current business key is "bus_live_room_mg", and restarts in every
     * other case.
     */
    fun startPlay(
        liveBean: LivePlayBean?,
        livePlayerView: LivePlayerView,
        livePlayerStatusModel: LivePlayerStatusViewModel
    ) {
        liveBean ?: return
        // Runs before the time checks, so the controller lock is refreshed even when playback is
        // then refused.
        livePlayerView.refreshControllerLock()
        // A missing start or end time returns without posting any status, so observers keep their
        // previous state.
        val startTime = liveBean.mLiveDetailBean.startTime ?: return
        val endTime = liveBean.mLiveDetailBean.endTime ?: return
        val canPlay = checkTimePeriod(liveBean, startTime, endTime, livePlayerStatusModel)
        if (!canPlay) {
            return
        }
        // Letv is allowed only on the first call that gets past the time check; for example the
        // first start passes true and every later start passes false.
        LongVideoPlayerPolicy.setLetvAllowed(!isLivePlayInit)
        isLivePlayInit = true
        LongVideoPlayerPolicy.setMobileDataAllowed(false)

        val currentPlayerType = PlayerStrategyUtils.getCurrentBusinessKey(PlayControlPanel.getInstance())
        val playerView = PlayControlPanel.getInstance().getPlayer().getPlayerView()
        livePlayerView.setSurfaceType(4)
        val playerStatusIdle =
            livePlayerStatusModel.status.value?.state == 0
        YoliLog.info(LOG_TAG, "getPlayerStatusModel: ${livePlayerStatusModel.status.value?.state}")
        if (playerView == null || playerView.player == null || playerStatusIdle) {
            restartPlay(liveBean, livePlayerView, livePlayerStatusModel)
        } else {
            if ("bus_live_room_mg" == currentPlayerType) {
                resumeOrRestart(playerView, liveBean, livePlayerView, livePlayerStatusModel)
            } else {
                restartPlay(liveBean, livePlayerView, livePlayerStatusModel)
            }
        }

    }

    /**
     * Resumes only when the player state is outside the listed codes and the playing LivePlayBean
     * has the same seat eid and the same definition level as the new bean; for example playing eid
     * "a" at level 2 and asking for eid "a" at level 3 restarts. Two null eids or levels compare
     * equal.
     */
    private fun resumeOrRestart(
        playerView: PlayerContainer,
        liveBean: LivePlayBean,
        livePlayerView: LivePlayerView,
        livePlayerStatusModel: LivePlayerStatusViewModel
    ) {
        val currentState = playerView.player.state
        val mCurrentSeatType = (playerView.player.playable as LivePlayBean).mCurrentSeatType
        // player states in which the current playback cannot be resumed
        var canResume =
            currentState != 1 && currentState != 4 &&
                    currentState != 5 && currentState != 6 &&
                    currentState != 7
        canResume = canResume &&
                mCurrentSeatType?.eid == liveBean.mCurrentSeatType?.eid &&
                mCurrentSeatType?.currentDefinition?.level == liveBean.mCurrentSeatType?.currentDefinition?.level
        if (canResume) {
            // The view is rebound before the special-model check, so special models also restart
            // inside livePlayerView.
            PlayControlPanel.getInstance().getPlayer().setPlayerView(livePlayerView)
            if (DeviceUtil.isSpecialModel()) {
                restartPlay(liveBean, livePlayerView, livePlayerStatusModel)
            } else {
                // Posts state 2 before resuming, so observers are told playback continues without
                // going through state 0.
                val playerStatus = LivePlayerStatusViewModel.PlayerStatus(2, liveBean)
                livePlayerStatusModel.status.postValue(playerStatus)
                PlayerStrategyUtils.resume(PlayControlPanel.getInstance())
            }
        } else {
            restartPlay(liveBean, livePlayerView, livePlayerStatusModel)
        }

    }


    @SuppressLint("CheckResult")
    private fun restartPlay(
        liveBean: LivePlayBean,
        livePlayerView: LivePlayerView,
        livePlayerStatusModel: LivePlayerStatusViewModel
    ) {
        // Posted before the asynchronous MgTv init, so observers see state 0 while initialization
        // is still pending.
        val playerStatus = LivePlayerStatusViewModel.PlayerStatus(0, liveBean)
        livePlayerStatusModel.status.postValue(playerStatus)
        livePlayerView.resetAdState()
        val initMgTv = FilmPlayerService().initMgTv()
        // A true result syncs the MgTv account before playback starts; a false result posts state
        // 4 and nothing is played.
        initMgTv.subscribe { result ->
            if (result) {
                MgTVManager.getInstance().syncAccountInfo()
                startPlayInternal(liveBean, livePlayerView)
            } else {
                val playerStatus = LivePlayerStatusViewModel.PlayerStatus(4, liveBean)
                livePlayerStatusModel.status.postValue(playerStatus)
            }
        }
    }

    /**
     * Applies the repeat mode for the business key only when the seat has a current definition,
     * using its level, then plays the bean inside livePlayerView.
     */
    private fun startPlayInternal(liveBean: LivePlayBean, livePlayerView: LivePlayerView) {

        val livePlayControl = PlayControlPanel.getInstance().getPlayer()
        liveBean.mCurrentSeatType?.currentDefinition?.let {
            livePlayControl.setRepeatModeFor(
                "bus_live_room_mg",
                it.level
            )
        }
        livePlayControl.playWithView(
            "bus_live_room_mg",
            liveBean,
            0,
            container = livePlayerView
        )
    }

    /**
     * Both bounds are inclusive: with start 1000 and end 2000, a server time of 1000 or 2000
     * returns true, 999 posts state 6 with the bean, and 2001 posts statusOf(7) without it.
     */
    private fun checkTimePeriod(
        liveBean: LivePlayBean,
        startTime: Long,
        endTime: Long,
        livePlayerStatusModel: LivePlayerStatusViewModel
    ): Boolean {
        val currentServerTime = ServerClock.getServerTime()
        if (currentServerTime < startTime) {
            val playerStatus = LivePlayerStatusViewModel.PlayerStatus(6, liveBean)

            livePlayerStatusModel.status.postValue(
                playerStatus
            )
            return false
        } else if (currentServerTime > endTime) {
            val playerStatus = LivePlayerStatusViewModel.statusOf(7)
            livePlayerStatusModel.status.postValue(playerStatus)
            return false
        }
        return true
    }

    /**
     * Without a current definition, a paying user gets one generated from the seat type and the
     * call returns true, while a non-paying user gets state 5 and false; with a definition, a
     * paying user or an unlocked definition returns true, and anything else posts state 5.
     */
    private fun canPlayDefinition(
        liveBean: LivePlayBean,
        livePlayerStatusModel: LivePlayerStatusViewModel
    ): Boolean {
        val mCurrentDefinition = liveBean.mCurrentSeatType?.currentDefinition
        val filmVipService = ServiceRouter.getService(IFilmVipService::class.java) as IFilmVipService
        return if (mCurrentDefinition == null) {
            if (filmVipService.isPaying) {
                liveBean.mCurrentSeatType?.let {
                    LiveDetailBean.generateDefinitionBySeatType(
                        it,
                        LiveDetailBean.findCurrentDefinition(it)
                    )
                }
                true
            } else {
                val playerStatus = LivePlayerStatusViewModel.PlayerStatus(5, liveBean)
                livePlayerStatusModel.status.postValue(playerStatus)
                false
            }
        } else {
            if (filmVipService.isPaying || !isDefinitionLocked(mCurrentDefinition)) {
                true
            } else {
                val playerStatus = LivePlayerStatusViewModel.PlayerStatus(5, liveBean)
                livePlayerStatusModel.status.postValue(playerStatus)
                false
            }
        }

    }

    fun isSeatPaid(seatTypeBean: LiveDetailBean.SeatTypeBean): Boolean {
        // Only payStatus 1 counts as paid; every other value, including unknown ones, returns
        // false.
        return seatTypeBean.payStatus == 1
    }

    /**
     * 清晰度是否需要支付
     */
    fun isDefinitionLocked(definitionTypeBean: LiveDetailBean.DefinitionTypeBean?): Boolean {
        // A null definition is treated as locked, so a non-paying user is refused when no
        // definition is chosen.
        return definitionTypeBean == null || definitionTypeBean.payStatus == 1
    }

    fun setLandscape(activity: Activity, isLandScape: Boolean) {
        // Only two orientations are set here: false always requests portrait, never the sensor or
        // reverse variants.
        if (isLandScape) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
