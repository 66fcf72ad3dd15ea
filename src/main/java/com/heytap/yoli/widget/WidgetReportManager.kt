/*
 * Sends the float button's click and exposure statistics, each with the current video id and
 * VideoWidgetManager's source package. Click reports read the player's playable at once. Exposure
 * reports wait one second on the main thread. If the context is neither the player's current
 * context nor a listed detail page, they report an empty id. Otherwise they report the current id,
 * or wait for the player's next onPrepare when the playable has no id yet, holding at most one
 * pending listener.
 */
package com.heytap.yoli.widget

import android.app.Activity
import android.content.Context
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.unified.comment.base.common.utils.runMainThreadDelay
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.stat.StatReporter2
import player.api.Playable
import player.api.PlayerListener2

object WidgetReportManager {
    /**
     * Simple class names of activities treated as player pages for exposure even when they are not
     * the player's current context.
     */
    private val pageNames: MutableList<String> =
        mutableListOf("FilmDetailActivity", "DetailFeedActivity")

    private const val KEY_DETAIL_TOP_DOC_ID = "detailTopdocID"
    private const val KEY_SOURCE_PACKAGE = "sourcePackage"

    /**
     * Holds the listener still waiting for onPrepare, so a later exposure call can remove it
     * before adding a new one and a single prepare does not report twice.
     */
    private var pendingExposeListener: PlayerListener2? = null

    fun reportFloatBtnClick(context: Context) {

        // vid is "" when the context isn't the player's current one and null when there is no
        // playable; the elvis operator below turns null into "".
        val vid =
            if (PlayerStrategyUtils.isCurrentContext(PlayControlPanel.getInstance(), context)) {
                PlayControlPanel.getInstance().getPlayer().playable?.let {
                    when(it) {
                        is VideoDetailBean -> it.vid
                        is DrareVanContentEntity -> it.id
                        else -> it.id
                    }
                }
            } else ""
        StatReporter2().apply {
            putParam(KEY_DETAIL_TOP_DOC_ID, vid ?: "")
            putParam(KEY_SOURCE_PACKAGE, VideoWidgetManager.getSourcePackage())
        }.report("10011", "23021102")
    }

    fun reportFloatBtnExpose(context: Context) {
        // The check runs 1000 ms later on the main thread, so it sees the player state at that
        // moment rather than at attach time.
        runMainThreadDelay({
            if (!PlayerStrategyUtils.isCurrentContext(PlayControlPanel.getInstance(), context) &&
                !pageNames.contains(context.javaClass.simpleName)) {
                reportWithId("")
            } else {
                pendingExposeListener?.let { PlayControlPanel.getInstance().getPlayer().removePlayerListener(it) }
                pendingExposeListener = null
                if (PlayControlPanel.getInstance().getPlayer().playable?.id.isNullOrEmpty()) {
                    // no id yet: report once the player has prepared
                    val listener = object : PlayerListener2 {
                        override fun onPrepare(playable: Playable?, activityName: String?) {
                            super.onPrepare(playable, activityName)
                            PlayControlPanel.getInstance().getPlayer().removePlayerListener(this)
                            // The identity check stops a newer pending listener from being cleared
                            // by an older one that fires.
                            if (pendingExposeListener === this) pendingExposeListener = null
                            val activity = context as? Activity
                            // Non-Activity contexts always report; activities report only while
                            // they are neither finishing nor destroyed.
                            if (activity == null || (!activity.isFinishing && !activity.isDestroyed)) {
                                reportWithId(getCurrentVid())
                            }
                        }
                    }
                    pendingExposeListener = listener
                    PlayControlPanel.getInstance().getPlayer().addPlayerListener(listener)
                } else {
                    reportWithId(getCurrentVid())
                }
            }
        }, 1000L)
    }

    private fun getCurrentVid(): String {
        // VideoDetailBean contributes its vid and any other playable its id, and no playable gives
        // "".
        return PlayControlPanel.getInstance().getPlayer().playable?.let {
            when (it) {
                is VideoDetailBean -> it.vid
                is DrareVanContentEntity -> it.id
                else -> {
                    it.id
                }
            }
        } ?: ""
    }

    private fun reportWithId(vid: String) {

        StatReporter2().apply {
            putParam(KEY_DETAIL_TOP_DOC_ID, vid)
            putParam(KEY_SOURCE_PACKAGE, VideoWidgetManager.getSourcePackage())
        }.report("10011", "23021101")
    }
}
