/*
 * Shows a one-time tooltip guide on a film channel list, anchored to the banner of a matching
 * visible item found through FilmChannelAnchorHelper. showOnList checks a persisted flag, finds an
 * anchor whose first inner entity has an accepted source, shows the tooltip, starts the anchor
 * animation and an 8-second timer, then records the guide as shown. Dismissal by outside touch or
 * by the timer runs the dismiss listener, which hides the anchor and cancels the timer.
 */
package com.heytap.longvideo.home.utils

import android.content.Context
import android.os.CountDownTimer
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.tooltips.COUIToolTips
import com.heytap.longvideo.home.R
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.longvideo.datalist.ui.adapter.FilmChannelAdapter
import com.heytap.yoli.longvideo.datalist.utils.SourceFilter
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper

class LongPressGuideManager(
    private val context: Context
) {
    companion object {
        private const val dismissDelay = 8000L
        private const val tag = "LongPressGuideManager"
    }

    /**
     * Holds the anchor from the latest showOnList call so the dismiss listener can hide it.
     */
    private var currentAnchor: FilmChannelAnchorHelper.Anchor? = null
    private val popTips by lazy {
        COUIToolTips(context).apply {
            setDismissOnTouchOutside(true)
            isFocusable = false
            setContent(ResourceUtils.getString(R.string.intro_hide_long_press_view_content))
            setOnDismissListener {
                YoliLog.info(tag, "longPress dismiss")
                currentAnchor?.onHide()
                countdownTimer.cancel()
            }
        }
    }

    /**
     * The interval equals the total delay, so only onFinish matters: it dismisses popTips 8000 ms
     * after start.
     */
    private val countdownTimer: DismissTimer by lazy {
        DismissTimer(dismissDelay, dismissDelay, popTips)
    }

    // 只显示一次引导动画
    private var isShown: Boolean
        get() = PrefsHelper.getChannelLongPressGuide()
        set(value) {
            PrefsHelper.setChannelLongPressGuide(value)
        }

    fun showOnList(
        recyclerView: RecyclerView,
        adapter: FilmChannelAdapter,
        type: Int
    ) {
        if (isShown) {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(tag, "hasShown")
            }
            return
        }
        val anchorHelper = FilmChannelAnchorHelper(recyclerView, adapter)
        // Accepts only UnifiedSquaredEntity items. When the first inner entity has no linkType,
        // isSupportedSource checks the source alone; otherwise isAllowedSource checks both values.
        currentAnchor = anchorHelper.findAnchor(type) {
            var flag = false
            if (it is UnifiedSquaredEntity) {
                val linkType = it.getInnerEntity(0)?.content?.linkType
                val source = it.getInnerEntity(0)?.content?.source
                if (BuildFlags.DEBUG) {
                    YoliLog.debug(tag, "linkTye=${linkType}, source=${source}")
                }
                flag = if (linkType == null) {
                    SourceFilter.isSupportedSource(source)
                } else {
                    SourceFilter.isAllowedSource(linkType, source)
                }
            }
            flag
        }
        if (currentAnchor?.getAnchorView() == null) {
            if (BuildFlags.DEBUG) {
                YoliLog.debug(tag, "no find anchor")
            }
            return
        }
        popTips.show(currentAnchor?.getAnchorView(), false)
        currentAnchor?.onShow()
        this.countdownTimer.start()

        // Set only after a successful show, so a call that finds no anchor leaves the flag false
        // and a later call can try again.
        isShown = true
    }

    class DismissTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        popupWindow: PopupWindow,
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        private var popupWindow: PopupWindow? = popupWindow

        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // The reference is cleared after dismissing, so a second finish on the same timer does
            // nothing.
            popupWindow?.dismiss()
            popupWindow = null
        }
    }
}
