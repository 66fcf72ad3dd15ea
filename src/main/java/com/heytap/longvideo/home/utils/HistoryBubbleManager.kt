/*
 * Shows an image bubble anchored to a view, at most a configured number of times per calendar day.
 * showHistoryBubble checks that the anchor is attached, that the daily count is below the limit
 * and that no bubble is showing or loading. It then preloads the picture, and only when the image
 * arrives does it create, show and count the bubble. The count is stored as "<date>_<count>" and
 * read back as zero once the date differs. Two flags coordinate this: isLoading is cleared by the
 * Glide listener on success or failure, and isBubbleShowing is cleared by the bubble's dismiss
 * listener.
 */
package com.heytap.longvideo.home.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.getDp
import com.heytap.config.business.HistoryBubbleConfigManager
import com.heytap.longvideo.home.widget.CustomBubble
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 历史记录气泡提示管理器
 * 负责气泡的显示逻辑、频次控制和图片加载
 */
object HistoryBubbleManager {

    private const val AUTO_DISMISS_DELAY_MS = 5000L
    const val DISPLAY_DURATION_MS = 5000L

    /**
     * Weak, so a bubble released elsewhere is not kept alive; dismissBubble then does nothing.
     */
    private var bubbleRef: WeakReference<CustomBubble>? = null

    /**
     * Set before each preload and cleared by GlideLoadListener, so a second call while an image is
     * loading returns false instead of starting another load.
     */
    private var isLoading = false

    //-------------------------------------- 频次控制 ----------------------------------------
    private val todayShowCount: Int
        get() {
            val preferenceHistoryCount: String? = PrefsHelper.getHistoryBubble()
            if (TextUtils.isEmpty(preferenceHistoryCount)) {
                return 0
            }
            val strArr =
                preferenceHistoryCount!!.split("_".toRegex()).toTypedArray()
            // Only a record for today counts: "<today>_3" gives 3, a record from another day gives
            // 0, and a negative stored count is raised to 0.
            return if (TextUtils.equals(strArr[0], todayDateKey)) {
                strArr[1].toInt().coerceAtLeast(0)
            } else {
                0
            }
        }

    /**
     * A limit of 0 or less blocks every show, because todayShowCount is never below 0.
     */
    private val maxShowCount: Int
        get() = HistoryBubbleConfigManager.getDailyHistoryBubbleLimit()

    @get:SuppressLint("SimpleDateFormat")
    private val todayDateKey: String
        get() = SimpleDateFormat("yyyy/MM/dd").format(Date())


    /**
     * 预加载气泡图片
     * @param url 图片URL
     * @param callback 加载完成回调
     */
    private fun preloadBubbleImage(context: Context, url: String, callback: (Drawable) -> Unit) {
        isLoading = true
        ImageManager.getInstance().preloadImage(
            context, url, GlideLoadListener(callback, url)
        )
    }

    private fun recordShowCount() {
        // On the first show of a new day todayShowCount reads 0, so a record from an earlier day
        // is replaced by "<today>_1".
        val count = todayShowCount + 1
        val newPref = "${todayDateKey}_${count}"
        PrefsHelper.saveTabHistoryBubble(newPref)
    }

    /**
     * 显示历史记录气泡
     *
     * @param context 上下文
     * @param picUrl 图片URL
     * @param anchor 锚点View
     * @param callback 气泡回调
     * @return 是否成功显示（图片加载中时返回false）
     */
    fun showHistoryBubble(
        context: Context,
        tips: String,
        picUrl: String,
        anchor: View,
        callback: CustomBubble.BubbleCallback
    ): Boolean {
        if (anchor.windowToken == null) {
            return false
        }
        if (todayShowCount >= maxShowCount) {
            return false
        }
        // 避免重复显示
        if (isBubbleShowing) {
            return false
        }

        if (isLoading) {
            return false
        }
        // 预加载图片，加载完成后显示气泡
        preloadBubbleImage(context, picUrl) {
            val bubble = CustomBubble(context)
            bubble.bindContent(tips, picUrl)
            bubble.listener = callback
            bubble.setDismissTouchOutside(true) //气泡外点击可dismiss气泡
            // The only place isBubbleShowing is reset, whether the bubble closes by outside touch,
            // by the timer or through dismissBubble.
            bubble.setOnDismissListener {
                isBubbleShowing = false
                bubbleRef = null
            }
            // Closes the bubble 5000 ms after it is shown, even if the user never touches it.
            anchor.postDelayed({ bubble.dismissAnimated() }, AUTO_DISMISS_DELAY_MS)
            bubble.setFocusable(false);
            bubble.setOutsideTouchable(false);
            bubbleRef = WeakReference(bubble)
            bubble.showAt(anchor, getDp(-16))
            isBubbleShowing = true
            //历史记录显示加1
            recordShowCount()
        }
        return true
    }

    /**
     * 是否正在显示气泡
     */
    private var isBubbleShowing = false


    /**
     * 隐藏气泡
     */
    fun dismissBubble(isJustSetInvisible: Boolean = true) {
        // isJustSetInvisible is passed straight to the bubble's dismissAnimated.
        bubbleRef?.get()?.dismissAnimated(isJustSetInvisible)
    }

    private class GlideLoadListener(
        private val callback: (Drawable) -> Unit, private val url: String
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            YoliLog.debug("setDataAndShow", "GlideException: ${e?.message}")
            // Clearing the flag on failure lets the next showHistoryBubble call try again.
            isLoading = false
            return false // 返回false，让Target处理错误
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {

            // The bubble is shown inside the callback before isLoading is cleared; returning true
            // tells Glide this listener handled the resource, so the target does not receive it.
            callback.invoke(resource)
            isLoading = false
            return true
        }
    }
}
