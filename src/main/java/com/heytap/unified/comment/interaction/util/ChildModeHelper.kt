/*
 * Shows a minors' notice dialog at most once per start-of-day period for each logged-in user, and
 * posts expose and close events for it on the event bus. tryShowChildModeDialog starts an IO
 * coroutine that reads the last show time stored under the user's buuid. If that time falls before
 * AdLoadCallback's start-of-day value, the coroutine posts showChildModeDialog to the main thread
 * and records the current time. The singleton holds the open dialog until dismissal, plus the age
 * levels that isChildAgeLevel matches. Both events are posted under whatever key holds at that
 * moment.
 */
package com.heytap.unified.comment.interaction.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.heytap.unified.login_framework.UnifiedLoginProxy
import app.event4.EventBus
import app.event4.EventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.config9.LogDispatcher
import app.event.track.CommentDialogueCloseEvent
import app.event.track.CommentDialogueExposeEvent

object ChildModeHelper {
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Non-null only while a dialog exists: onDialogDismissed clears it, so getDialog returns null
     * after dismissal.
     */
    private var dialog: AlertDialog? = null
    private var ageLevels: ArrayList<String>? = null
    private val TAG = ChildModeHelper::class.java.simpleName
    private val SP_NAME = "child_mode_dialog_record"//本地存储key值
    var key: String = ""

    fun getDialog(): AlertDialog? {
        return dialog
    }

    fun getAgeLevels(): ArrayList<String>? {
        return ageLevels
    }

    fun setAgeLevels(ageLevels: ArrayList<String>?) {
        this.ageLevels = ageLevels
    }

    //未成年人提示弹窗
    private fun showChildModeDialog(context: Context, listener: ChildModeDialogListener? = null) {
        LogDispatcher.logDebug(TAG, "[showChildModeDialog]show dialog")
        //主题
        val title = context.getString(R.string.unified_comment_child_notify_title)
        //内容
        val msg = context.getString(R.string.unified_comment_child_notify_tips)
        //按钮
        val btn = context.getString(R.string.unified_comment_child_notify_confirm)
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setNegativeButton(
                btn
            ) { dialog, which -> dismissOnClick(dialog, which) }
            .create()
        dialog?.setOnDismissListener { dialog -> onDialogDismissed(dialog) }
        dialog?.show()
        // The listener receives the dialog after show() has been called.
        listener?.onDialogCreated(dialog)
        EventBus.postKeyed(key, CommentDialogueExposeEvent::class.java, EventData.obtain())
    }

    private fun onDialogDismissed(dialog: DialogInterface) {
        ChildModeHelper.dialog = null
        EventBus.postKeyed(key, CommentDialogueCloseEvent::class.java, EventData.obtain())
    }

    private fun dismissOnClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun dismissDialog() {
        dialog?.apply {
            if (isShowing) dismiss()
        }
    }

    fun isChildAgeLevel(): Boolean {
        val classifyByAge = UnifiedLoginProxy.getLogin().getAgeLevel()
        LogDispatcher.logDebug(TAG, "[showChildModeDialog]classifyByAge = $classifyByAge")
        // When ageLevels is null, every user counts as not being in a child age level.
        return ageLevels?.contains(classifyByAge) == true
    }

    /**
     * 判断是否已经显示.
     */
    private fun checkShowedToday(context: Context, listener: ChildModeDialogListener? = null) {
        scope.launch {
            val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
            //获取当前用户BUUID
            val buuId = UnifiedLoginProxy.getLogin().getBuuid().toString()
            val lastShowTime = sp.getLong(buuId, 0)
            LogDispatcher
                .logDebug(TAG, "[showChildModeDialog]buuid = $buuId, lastShowTime = $lastShowTime")
            //当前时间
            val millisToday = System.currentTimeMillis()
            //计算相差毫秒数
            val timeInterval: Long = millisToday - lastShowTime
            // This reduces to lastShowTime < getTodayStartMillis(), and an absent entry reads as
            // 0. Example: start 1000, now 5000, last 800 gives 4200 > 4000, so the dialog shows.
            if (timeInterval > millisToday - AdLoadCallback.getTodayStartMillis()) {
                // The time is saved from the IO coroutine right after the main-thread launch is
                // queued, not after the dialog actually appears.
                launch(Dispatchers.Main) {
                    showChildModeDialog(context, listener)
                }
                //保存当前时间
                sp.edit().putLong(buuId, millisToday).apply()
            }
        }
    }

    /**
     * 未成年人提示弹窗入口
     */
    @JvmOverloads
    fun tryShowChildModeDialog(context: Context, listener: ChildModeDialogListener? = null) {
        //判断是否需要显示
        checkShowedToday(context, listener)
    }

    interface ChildModeDialogListener {
        fun onDialogCreated(dialog: AlertDialog?)
    }
}
