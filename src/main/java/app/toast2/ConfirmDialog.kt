/*
 * Shows a COUI security alert dialog whose positive button ignores taps until a per-second
 * countdown ends. configure must run first: it stores the activity and text resources and builds
 * the builder. show then displays the dialog, looks up the buttons and checkbox, and posts the
 * countdown runnable to a main-thread handler. Each tick rewrites the positive text and color. Any
 * dismissal cancels the countdown and copies the checkbox state into MinorsModeStore.
 */
package app.toast2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.log4.YoliLog
import com.garberex.appcompat.checkbox.COUICheckBox
import com.garberex.appcompat.dialog.COUISecurityAlertDialogBuilder
import com.heytap.yoli.component.utils.ResourceUtils
import com.support.appcompat.R
import minors.MinorsModeStore

class ConfirmDialog {
    companion object {
        const val TAG = "SecurityDialogUtils"
        const val COUNTDOWN_INTERVAL_MS = 1000L
    }

    private var builder: COUISecurityAlertDialogBuilder? = null
    private var dialog: AlertDialog? = null
    private var listener: DialogActionListener? = null

    private var activity: Activity? = null
    private var positiveButton: Button? = null
    private var negativeButton: Button? = null
    private var checkBox: COUICheckBox? = null

    // 计时文字资源ID
    private var countdownTextRes = 0
    private var finishedTextRes = 0
    // 计时中颜色资源ID
    private val countdownColor = 2131102608
    // 结束计时颜色
    private val finishedColor = 2131103157

    // 是否可点击
    var confirmEnabled: Boolean = true
        private set
    /**
     * Used by configure for the initial positive text; show overwrites it with its seconds
     * argument.
     */
    private var countdownSeconds = 5

    /**
     * Bound to the main looper so the countdown updates the buttons on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val countdownTask = object : Runnable {
        override fun run() {
            // For show(3), ticks run at 3, 2 and 1 with countdown text and taps blocked; at 0 the
            // finished text is shown, taps are allowed, and nothing is reposted.
            confirmEnabled = if (countdownSeconds < 1) {
                cancelCountdown()
                updateButtons(finishedTextRes,finishedColor)
                true
            } else if (activity == null) {
                updateButtons(finishedTextRes,finishedColor)
                true
            } else {
                YoliLog.debug(TAG, "countdown time: $countdownSeconds")
                handler.postDelayed(this, COUNTDOWN_INTERVAL_MS)
                updateButtons(countdownTextRes,countdownColor)
                false
            }
            // Runs in every branch, so the finished tick leaves the count at -1.
            countdownSeconds--
        }
    }

    fun configure(
        activity: Activity,
        cancelable: Boolean= true,
        hasCheckBox: Boolean = true,
        checked: Boolean = true,
        title: String,
        message: String,
        checkContent: String,
        negative: String,
        countdownTextRes:Int = 2131888873,
        finishedTextRes:Int = 2131888872
    ){
        this.activity = activity
        this.countdownTextRes = countdownTextRes
        this.finishedTextRes = finishedTextRes

        val builder = COUISecurityAlertDialogBuilder(activity).apply {
            setCancelable(cancelable)
            setHasCheckBox(hasCheckBox)
            setChecked(checked)
            setTitle(title)
            setMessage(message)
            setCheckBoxString(checkContent)
            setNegativeString(negative)
            // The listener is read at click time, so setListener may be called after configure.
            setNegativeButton(negative) { dialog, which ->
                dialog.dismiss()
                listener?.onNegativeClick(dialog, which)
            }
            // Formatted with the countdownSeconds current at configure time; the first tick after
            // show replaces it.
            setPositiveString(activity.getResources().getString(countdownTextRes, countdownSeconds))
            // Fires on any dismissal; checkBox is only set by show, so before show nothing is
            // written.
            setOnDismissListener {
                cancelCountdown()
                checkBox?.isChecked?.let {
                    MinorsModeStore.startSettingDialogChecked = it
                }
            }

        }
        this.builder = builder
    }

    /** 发起弹窗 */
    fun show(seconds: Int) {
        // Does nothing if configure was never called or dismiss has cleared the builder.
        this.builder?.let {
            val d = it.show()
            dialog = d

            // button1 and button2 are the AlertDialog positive and negative button IDs.
            positiveButton = d.findViewById(android.R.id.button1)
            negativeButton = d.findViewById(android.R.id.button2)
            checkBox = d.findViewById(R.id.coui_security_alert_dialog_checkbox)
            // Replaces the builder's click handling so taps during the countdown are dropped; when
            // unlocked, it dismisses before notifying.
            positiveButton?.setOnClickListener {
                if (!confirmEnabled){
                    return@setOnClickListener
                }
                d.dismiss()
                listener?.onPositiveClick(d)
            }
            countdownSeconds = seconds
            // Uses post rather than postDelayed, so the first tick runs right away.
            handler.post(countdownTask)

        }
    }

    /**
     * Also clears the builder, so configure must run again before the next show.
     */
    fun dismiss() {
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
                cancelCountdown()
            }
            dialog = null
            builder = null
        }

    }

    fun cancelCountdown() {
        handler.removeCallbacks(countdownTask)
    }

    /**
     * The text is formatted with countdownSeconds, and the color resource is resolved through
     * ResourceUtils.
     */
    fun updateButtons(textRes : Int,textColorRes : Int) {
        positiveButton?.apply {
            val text = activity?.getResources()?.getString(textRes, countdownSeconds)
            setText(text)
        }

        positiveButton?.setTextColor(ResourceUtils.getColor(textColorRes))
    }

    fun setListener(mListener: DialogActionListener) {
        this.listener = mListener
    }
}
