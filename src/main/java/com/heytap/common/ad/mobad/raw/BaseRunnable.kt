/*
 * Wraps a Runnable with a cancel flag, so a task already queued can be skipped later by clearing
 * the flag.
 */
package com.heytap.common.ad.mobad.raw

import androidx.annotation.CallSuper
import app.common3.BuildFlags
import app.log4.YoliLog

abstract class BaseRunnable(private val runnable: Runnable) : Runnable {
    // 标记是否有效，取消异步加载时，需要更新而状态
    private var isValid = true

    @CallSuper
    override fun run() {
        // The flag is read at run time, not at creation, so setValid(false) after posting still
        // stops the task.
        if (isValid) {
            runnable.run()
        } else if (BuildFlags.isDebug) {
            YoliLog.debug("BaseRunnable", "$this is invalid, skip run.")
        }
    }

    fun isValid(): Boolean {
        return isValid
    }

    fun setValid(valid: Boolean) {
        isValid = valid
    }
}
