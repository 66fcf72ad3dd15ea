/*
 * Shows dialogs one at a time in level order: callers post DialogMessage objects, and the queued
 * message with the smallest level is launched once its owner is resumed. The owner of the shown
 * dialog must call onDismiss when it closes so the next message can show. dialogShowing,
 * currentLevel, the queue and pendingMessage are shared state for the whole process.
 */
package com.heytap.yoli.component.utils

import androidx.lifecycle.lifecycleScope
import app.common3.BuildFlags
import app.log4.YoliLog

object DialogCommonLevelShowManager {

    private const val TAG = "DialogCommonLevelManager"

    /**
     * Set from the return value of block(); while it is true, tryShowDialog leaves new messages in
     * the queue.
     */
    private var dialogShowing = false

    private val dialogQueue = ArrayList<DialogMessage>()

    /**
     * Level of the dialog now showing; onDismiss resets it to DIALOG_DEFAULT, so the bypass in
     * shouldBlock applies only while an operation-level dialog is up.
     */
    private var currentLevel: Int = DialogCommonLevel.DIALOG_DEFAULT

    /**
     * Message whose launch is waiting for its owner to resume; it keeps a repeat call from
     * launching that message twice.
     */
    private var pendingMessage: DialogMessage? = null

    fun isShowing() = dialogShowing

    // 当前与新来的都是操作类弹窗时直接展示，不进入队列
    private fun shouldBlock(level: Int): Boolean {
        return when {
            level == DialogCommonLevel.DIALOG_OPERATION && currentLevel == DialogCommonLevel.DIALOG_OPERATION -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Also called from tryShowDialog when block() returns false, so a dialog that did not appear
     * does not hold the slot.
     */
    fun onDismiss() {
        YoliLog.info(TAG, "onDismiss:")
        dialogShowing = false
        currentLevel = DialogCommonLevel.DIALOG_DEFAULT
        tryShowDialog()
    }

    fun sendDialogMessage(message: DialogMessage) {
        YoliLog.info(TAG, "sendDialogMessage: message=$message")
        if (!shouldBlock(message.level)) {
            // A bypassed message leaves dialogShowing and currentLevel unchanged, and the Boolean
            // that block() returns is ignored.
            message.block()
            return
        }
        dialogQueue.add(message)
        tryShowDialog()
    }

    private fun tryShowDialog() {

        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "tryShowDialog: queue = ${dialogQueue.size}")
        }
        if (dialogShowing) {
            YoliLog.info(TAG, "tryShowDialog: dialog showing")
            return
        }

        // minByOrNull keeps the first of equal minimums, so equal levels show in arrival order;
        // for example, levels 30, 10, 20 pick the 10.
        val min = dialogQueue.minByOrNull {
            it.level
        }
        min?.let {
            val dialogOwner = it.ownerWeakRef.get()
            YoliLog.info(TAG, "tryShowDialog: show dialogOwner=$dialogOwner")
            // If the owner has been collected, the message is dropped and the next one is tried.
            if (dialogOwner == null) {
                dialogQueue.remove(it)
                tryShowDialog()
                return
            }
            if (pendingMessage === it) {
                return
            }
            val lifecycleScope = dialogOwner.lifecycleScope
            lifecycleScope ?: return
            // The message is not removed until the owner is resumed, so a later call can still
            // pick it while this one waits, but it is launched only once.
            pendingMessage = it
            lifecycleScope.launchWhenResumed {
                if (pendingMessage === it) {
                    pendingMessage = null
                }
                dialogQueue.remove(it)
                // True means a dialog is now on screen and its level becomes currentLevel; false
                // calls onDismiss to move on to the next message.
                dialogShowing = it.block()
                if (!dialogShowing) {
                    onDismiss()
                } else {
                    currentLevel = it.level
                }
                YoliLog.info(TAG, "tryShowDialog: show success=$dialogShowing")
            }
        }
    }
}
