/*
 * Feeds live-room play statistics into a PlayerStatisticsImpl bound to one PlayerView. Each
 * bindPlayerView call creates a fresh statistics object, moves the state-notify registration from
 * the old view to the new one, and installs business and content callbacks. These callbacks read
 * livePlayBean and fromPage when a report is built, not when they are installed, so later setter
 * calls still show up. The setters return this for chaining and can run before or after binding; a
 * bean set before binding is handed to the new statistics object.
 */
package com.heytap.yoli.livedetail.util

import com.heytap.browser.player.ui.PlayerView
import com.heytap.player.PlayerStatisticsImpl
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.yoli.commoninterface.player.bean.PauseReason
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.livedetail.bean.LivePlayBean

/**
 * 打点工具类
 */
class LivePlayerStatisticsBinder {
    /**
     * Null until the first bindPlayerView call, so stopTracking and getStatisticsPlay do nothing
     * or return null before binding.
     */
    private var statistics: PlayerStatisticsImpl? = null

    private var livePlayBean: LivePlayBean? = null

    private var boundPlayerView: PlayerView? = null

    // 页面来源
    private var fromPage: String? = "-1"

    /**
     * A null view is ignored and keeps the existing binding. The old view is unregistered with the
     * old statistics object before it is replaced, so the old view stops notifying an object no
     * longer in use.
     */
    fun bindPlayerView(playerView: PlayerView?) {
        if (playerView == null) {
            return
        }
        statistics?.let {
            boundPlayerView?.unRegisterPlayerStateNotify(it)
        }
        boundPlayerView = playerView
        this.statistics = PlayerStatisticsImpl()
        livePlayBean?.let {
            statistics?.setPlayable(it)
        }
        statistics?.let {
            attachStatCallback(it)
            attachPlayerInfoCallback(it)
            // Registered last, so the first state notification already finds the playable and both
            // callbacks set.
            playerView.registerPlayerStateNotify((it))
        }
    }


    /**
     * A null bean clears the stored bean, but the statistics object keeps the playable it was
     * given earlier.
     */
    fun setLivePlayBean(livePlayBean: LivePlayBean?): LivePlayerStatisticsBinder {
        this.livePlayBean = livePlayBean
        livePlayBean?.let {
            statistics?.setPlayable(it)
        }
        return this
    }

    private fun attachStatCallback(statistics: PlayerStatisticsImpl) {
        statistics.setBusinessInfo(object : PlayerStatisticsImpl.BusinessInfo {
            override fun getPauseType(): String {
                val pauseReason = PlayerTrackerHelper.getPlayerTracker()
                    ?.playState
                    ?.businessData
                    ?.pauseReason
                    ?.value
                // Null or unrecognised pause reasons all map to "else".
                return when (pauseReason) {
                    PauseReason.BUTTON_CLICK.value -> "button_click"
                    PauseReason.CLICK.value -> "one_click"
                    PauseReason.DOUBLE_CLICK.value -> "two_click"
                    PauseReason.NETWORK.value -> "network"
                    else -> "else"
                }
            }

            override fun getScene(): String {
                // toString on the nullable level yields the text "null" when the seat, definition
                // or level is missing.
                return livePlayBean?.mCurrentSeatType?.currentDefinition?.level.toString()
            }

            override fun getChannel(): String {
                return "formal"
            }

            override fun getRequestId(): String? {
                // Reports the tracker's playMode value, or null when any step of the chain is
                // absent.
                return PlayerTrackerHelper.getPlayerTracker()
                    ?.playState
                    ?.businessData
                    ?.playMode
                    ?.value
            }

            override fun getPageType():String? {
                return fromPage
            }
        })
    }

    private fun attachPlayerInfoCallback(statistics: PlayerStatisticsImpl) {
        // Only title, series name, sid and album id come from the current bean; the other fields
        // return fixed strings.
        statistics.setContentInfo(object : PlayerStatisticsImpl.ContentInfo {
            override fun getTitle(): String? {
                return livePlayBean?.mCurrentSeatType?.title
            }

            override fun getSeriesName(): String? {
                return livePlayBean?.mCurrentSeatType?.eid
            }

            override fun getResolution(): String {
                return "30"
            }

            override fun getSid(): String? {
                return livePlayBean?.mLiveDetailBean?.sid
            }

            override fun getDefinition(): String {
                return "live"
            }

            override fun getCategory(): String {
                return "liveVideo"
            }

            override fun getAlbumId(): String? {
                // The album id reported is the live detail title, not a separate id field.
                return livePlayBean?.mLiveDetailBean?.title
            }

            override fun getOwnerName(): String {
                return "mgmobile"
            }
        })
    }

    /**
     * Does not unregister from the bound view, so a later bindPlayerView still detaches it
     * correctly.
     */
    fun stopTracking() {
        statistics?.switchToDefaultPlayer()
    }

    fun getStatisticsPlay(): StatisticsPlay? {
        return statistics?.getStatisticsPlay()
    }

    fun setFromPage(fromPage: String?): LivePlayerStatisticsBinder {
        this.fromPage=fromPage
        return this
    }
}
