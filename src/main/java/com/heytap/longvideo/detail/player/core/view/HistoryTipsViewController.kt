/*
 * Decides whether to offer resuming from saved watch history and shows that offer inside the
 * player. Play states 0 and 1 arm a one-shot flag. needShowHistoryTipsView checks the flag
 * together with the fields of the bean, and on success it clears the flag and calls back. The
 * caller then passes the same data to showHistoryTipsView, which lazily adds the view and starts a
 * timer. A close tap or the timer's expiry marks the bean so that later checks reject it, while
 * dismissHistoryTipsView hides without marking.
 */
package com.heytap.longvideo.detail.player.core.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.plugin.LifecycleTimeCount
import com.heytap.longvideo.detail.player.plugin.PopTipsPlugin
import com.heytap.longvideo.framework.player.bean.TormeFenTipBean
import app.log4.YoliLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Shows the last-watched history tips in the player.
 *
 * The view is lazily inflated as a child of the plugin container and
 * shown/hidden via visibility.
 */
class HistoryTipsViewController {

    /**
     * Inflated once on the first show, then only switched between VISIBLE and GONE; setHistoryView
     * can replace it from outside.
     */
    private var historyView: View? = null
    private val timeCount = LifecycleTimeCount()
    /**
     * Guards showHistoryTipsView against showing twice; set when the view is made visible and
     * cleared by every hide.
     */
    private var historyShowing = false
    /**
     * Armed by play states 0 or 1 and consumed by a passing check, so each arming lets the tip
     * pass at most once.
     */
    private var needShowHistoryTips = false
    /**
     * The last bean checked, kept so that a close tap or timeout can mark it.
     */
    private var historyTipBean: TormeFenTipBean? = null
    private val TAG = "HistoryTipsViewController"

    fun getHistoryView(): View? = historyView

    fun setHistoryView(view: View?) {
        historyView = view
    }

    fun getTimeCount(): LifecycleTimeCount = timeCount

    fun dismissHistoryTipsView() {
        hideHistoryTipsView(markHistoryTipsNotShow = false)
    }

    fun isHistoryTipsVisible(): Boolean = historyView?.visibility == View.VISIBLE

    fun onPlayStateChange(state: Int) {
        if (state == 0 || state == 1) {
            needShowHistoryTips = true
        }
    }

    /**
     * Returns `true` and invokes [onPass] when all conditions for showing
     * the history tips are met.
     */
    fun needShowHistoryTipsView(
        historyTipBean: TormeFenTipBean?,
        isTrySee: Boolean,
        isAdPlaying: Boolean,
        onPass: (HistoryDataEntity, TormeFenTipBean) -> Unit,
    ): Boolean {
        if (historyTipBean == null) return false
        this.historyTipBean = historyTipBean
        val historyDataEntity = historyTipBean.historyDataEntity
        // Counts as configured online only when both targetEid and playSource are non-empty.
        val isOnlineConfig = !historyTipBean.targetEid.isNullOrEmpty()
            && !historyTipBean.playSource.isNullOrEmpty()
        val showHistoryTips = historyDataEntity != null
        val configStartTime = historyTipBean.targetPlayPositionSec >= 0
        // Equal positions mean the saved progress is just the configured start, so there is
        // nothing to resume; a null entity compares unequal, but showHistoryTips already rejects
        // it.
        val isConfigStartTime = historyDataEntity?.second == historyTipBean.targetPlayPositionSec
        val isOthers = historyTipBean.watchType == 2
        val localJump = historyTipBean.localHistoryType == 1
            || historyTipBean.localHistoryType == 2
        val firstHistoryValid = historyTipBean.isFirstHistoryValid
        YoliLog.debug(
            TAG, "needShowHistoryTipsView  " +
                "isTrySee:${!isTrySee} showHistoryTips:$showHistoryTips  " +
                "isOnlineConfig:$isOnlineConfig  isTheSampleStartTime:${!isConfigStartTime} " +
                "isTrailer:${!isOthers} localJump:${!localJump} configStartTime:$configStartTime " +
                "isAdPlaying:$isAdPlaying needShowHistoryTips:$needShowHistoryTips " +
                "firstHistoryValid:$firstHistoryValid"
        )
        // All flags must agree: for example, a bean whose localHistoryType was set to 1 by a close
        // or timeout fails through localJump.
        if (!isTrySee && !isAdPlaying && showHistoryTips && isOnlineConfig && !isConfigStartTime
            && !isOthers && !localJump && configStartTime && needShowHistoryTips
            && !firstHistoryValid
        ) {
            // Cleared before the callback so that repeat checks return false until a new play
            // state 0 or 1 arms it again.
            needShowHistoryTips = false
            // The non-null assertion holds because showHistoryTips required historyDataEntity !=
            // null.
            onPass(historyDataEntity!!, historyTipBean)
            return true
        }
        return false
    }

    fun showHistoryTipsView(
        context: Context,
        pluginView: ViewGroup,
        popTipsPlugin: PopTipsPlugin,
        historyDataEntity: HistoryDataEntity,
        historyTipBean: TormeFenTipBean,
        onJump: () -> Unit,
    ) {
        YoliLog.debug(TAG, "showHistoryTipsView $historyShowing")
        if (historyShowing) return

        if (historyView == null) {
            // Inflated without a parent, then attached to pluginView at WRAP_CONTENT size;
            // placement is left to updateTipsLayout.
            historyView = LayoutInflater.from(context).inflate(R.layout.view_history_tips, null)
            pluginView.addView(historyView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        popTipsPlugin.updateTipsLayout(historyView)

        historyView?.let { view ->
            view.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_history_tips)?.apply {
                // The template gets the episode title (empty when null) and the saved position,
                // e.g. 125 s as "02:05".
                val text = String.format(
                    context.getString(R.string.bizcom_ad_last_watch),
                    nonNullString(historyTipBean.historyEpisodeTitle),
                    formatTime(historyDataEntity.second.toLong())
                )
                setText(text)
            }
            view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                // A manual close marks the bean so that the same history is not offered again.
                hideHistoryTipsView(true)
            }
            view.setOnClickListener {
                onJump()
            }
            historyShowing = true
            // When the timer finishes, timeCountCallback hides the tip and marks the bean the same
            // way a close tap does.
            timeCount.start(timeCountCallback)
        }
    }

    private fun hideHistoryTipsView(markHistoryTipsNotShow: Boolean) {
        YoliLog.debug(TAG, "hideHistoryTipsView markNotShow:$markHistoryTipsNotShow")
        if (markHistoryTipsNotShow) {
            // localHistoryType 1 makes localJump true, so needShowHistoryTipsView rejects this
            // bean afterwards.
            historyTipBean?.localHistoryType = 1
        }
        historyView?.visibility = View.GONE
        historyShowing = false
    }

    private val timeCountCallback: LifecycleTimeCount.TimeCountCallback =
        LifecycleTimeCount.TimeCountCallback {
            YoliLog.debug(TAG, "historyTimeCallback hideHistoryTipsView ")
            hideHistoryTipsView(true)
        }

    /**
     * Treats the seconds as an offset from the epoch: 3725 s uses HH:mm:ss and gives "01:02:05",
     * while 125 s uses mm:ss and gives "02:05".
     */
    private fun formatTime(second: Long): String {
        val time = Date(TimeUnit.SECONDS.toMillis(second))
        val format: SimpleDateFormat
        if (second >= TimeUnit.HOURS.toSeconds(1L)) {
            format = SimpleDateFormat("HH:mm:ss")
        } else {
            format = SimpleDateFormat("mm:ss")
        }
        // GMT keeps the device time zone from shifting the hour field of what is a duration, not a
        // wall-clock time.
        format.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return format.format(time)
    }

    private fun nonNullString(value: String?): String = value ?: ""
}
