/*
 * Shows playback progress as an overlay that takes no focus or touches. setDuration stores the
 * total length first. setDialogView then inflates the layout, uses that length as the bar maximum
 * and as the " / total" text, and pins the window to the top start. setProgress and setMessage
 * update the bar and message afterwards. The duration is read only inside setDialogView, so a
 * later setDuration changes neither the maximum nor the shown total.
 */
package com.heytap.yoli.component.view.dialog

import com.heytap.yoli.component.R
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import android.widget.ProgressBar
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class VideoProcessDialog : Dialog {

    private var context: Context? = null

    private var progressBar: ProgressBar? = null

    private var messageView: TextView? = null

    private var durationView: TextView? = null

    private var duration: Long = 0

    constructor(context: Context) : super(context, 0) {
        this.context = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
    }

    fun setMessage(message: String?) {
        messageView?.text = message
    }

    @SuppressLint("SetTextI18n")
    fun setDialogView(width: Int, height: Int, immersive: Boolean) {
        val mView = LayoutInflater.from(context).inflate(R.layout.st_progress_dialog, null)
        progressBar = mView.findViewById(R.id.progressBar)
        messageView = mView.findViewById(R.id.tv_progress_message)
        durationView = mView.findViewById(R.id.tv_duration)
        // With the default duration of 0 the bar's maximum is 0 and the total reads " / 00:00".
        progressBar?.max = duration.toInt()
        durationView?.text = " / " + formatTime(duration)
        setContentView(mView)
        window!!.addFlags(FLAG_NOT_FOCUSABLE)
        window!!.addFlags(FLAG_NOT_TOUCH_MODAL)
        window!!.addFlags(FLAG_NOT_TOUCHABLE)
        val layoutParams = window!!.attributes
        layoutParams.width = width
        layoutParams.height = height
        layoutParams.gravity = Gravity.START or Gravity.TOP
        // Only immersive callers get FLAG_FULLSCREEN, while the focus and touch flags above apply
        // in every case.
        if (immersive) {
            window!!.addFlags(FLAG_FULLSCREEN)
        }
        window!!.attributes = layoutParams
    }

    fun setProgress(progress: Int) {
        progressBar?.progress = progress
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    companion object {
        /**
         * Treats time as milliseconds and formats it in GMT, so no local offset shifts it. A
         * leading zero hour is dropped: 65000 becomes "00:01:05" and then "01:05", while 3723000
         * stays "01:02:03". If formatting throws, the empty string is returned.
         */
        fun formatTime(time: Long): String {
            val d = Date(time)
            var temp = ""
            try {
                val formatter = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
                formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
                temp = formatter.format(d)
            } catch (e: Exception) {
                e.printStackTrace()
                return temp
            }
            try {
                if (temp.startsWith("00:")) {
                    temp = temp.substring(3)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return temp
            }
            return temp
        }
    }
}
