/*
 * A DialogFragment whose dialog is an AvoidLeakDialog built with the fragment's theme, and which
 * logs onCancel and onDismiss. runWhenIdle posts a task to the given looper. That task installs an
 * IdleHandler on the looper's own queue, and the IdleHandler queues an empty delayed message each
 * time that queue goes idle. onDestroy clears the pending messages and the IdleHandler, and resets
 * all three fields.
 */
package com.heytap.yoli.common.comment.micro.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.fragment.app.DialogFragment
import app.log4.YoliLog

/**
 * 使用 AvoidLeakDialog 的 DialogFragment，并记录 onCancel 和 onDismiss。
 *
 * @see runWhenIdle
 */
open class AvoidLeakedDialogFragment : DialogFragment() {
    private val logTag: String = "AvoidLeakedDialogFragment"

    /**
     * Volatile because the queue and IdleHandler fields are written on the given looper's thread,
     * while onDestroy reads and clears all three fields.
     */
    @Volatile
    private var idleLooperHandler: Handler? = null

    @Volatile
    private var idleQueue: MessageQueue? = null

    @Volatile
    private var idleHandler: MessageQueue.IdleHandler? = null

    // 在 looper 空闲时持续发送空消息
    fun runWhenIdle(looper: Looper) {
        val handler = Handler(looper)
        idleLooperHandler = handler
        // Registration is posted because Looper.myQueue() returns the queue of the calling thread.
        // Running it inside the posted task makes it pick the given looper's queue instead of the
        // caller's.
        handler.post { registerIdleHandler(handler) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        YoliLog.debug(logTag, "onCancel() called with: dialog = [$dialog]")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // theme is the DialogFragment's style theme. With 0, Dialog falls back to the context's
        // default dialog theme.
        return AvoidLeakDialog(requireContext(), theme)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        YoliLog.debug(logTag, "onDismiss() called with: dialog = [$dialog]")
    }

    private fun registerIdleHandler(handler: Handler) {
        val queue = Looper.myQueue()
        // scheduleIdlePing returns true, so the IdleHandler stays installed and runs on every idle
        // pass.
        val idle = MessageQueue.IdleHandler { scheduleIdlePing(handler) }
        idleQueue = queue
        idleHandler = idle
        queue.addIdleHandler(idle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler, including
        // delayed pings and a registration task that has not run yet.
        idleLooperHandler?.removeCallbacksAndMessages(null)
        idleLooperHandler = null
        val idle = idleHandler
        if (idle != null) {
            // idleHandler is still null if the posted registration never ran. In that case only
            // the handler cleanup above applies.
            idleQueue?.removeIdleHandler(idle)
        }
        idleHandler = null
        idleQueue = null
    }

    private fun scheduleIdlePing(handler: Handler): Boolean {
        // Example: the queue goes idle at t=0 and this queues an empty message due at t=1000.
        // Handling that message ends the idle period, and the next idle pass queues another
        // message.
        handler.sendMessageDelayed(handler.obtainMessage(), 1000)
        return true
    }
}
