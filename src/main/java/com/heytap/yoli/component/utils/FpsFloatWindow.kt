package com.heytap.yoli.component.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.perfmonitor.framerate.PerfFrameRateMonitor

/**
 * The developer option's floating frame-rate window: a small overlay that shows the frame rate
 * and the share of dropped frames that PerfFrameRateMonitor measures each second.
 */
object FpsFloatWindow {

    private const val TAG = "FpsFloatWindow"

    private val mainHandler = Handler(Looper.getMainLooper())
    private var textView: TextView? = null

    private val frameRateCallback: (Long, Double) -> Unit = { fps, dropRate ->
        mainHandler.post { textView?.text = "FPS: $fps  drop: ${(dropRate * 100).toInt()}%" }
    }

    /** Adds the window (once) and starts showing the measured frame rate. */
    @SuppressLint("SetTextI18n")
    @JvmStatic
    fun show() {
        if (textView != null) {
            return
        }
        val context = AppContextHolder.getInstance().context ?: return
        val view = TextView(context).apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0xB0000000.toInt())
            setPadding(12, 6, 12, 6)
            text = "FPS: -"
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.END }
        try {
            windowManager(context).addView(view, params)
        } catch (e: RuntimeException) {
            YoliLog.error(TAG, "show: the overlay can't be added, $e")
            return
        }
        textView = view
        PerfFrameRateMonitor.addFrameRateCallback(frameRateCallback)
    }

    /**
     * Removes the window. [byUser] is true when the developer option was turned off, false when
     * the app only went to the background (the window comes back on the next foreground).
     */
    @JvmStatic
    @JvmOverloads
    fun hide(byUser: Boolean = true) {
        val view = textView ?: return
        PerfFrameRateMonitor.removeFrameRateCallback(frameRateCallback)
        textView = null
        try {
            windowManager(view.context).removeView(view)
        } catch (e: RuntimeException) {
            YoliLog.error(TAG, "hide: $e")
        }
        YoliLog.info(TAG, "hidden, byUser=$byUser")
    }

    private fun windowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
}
