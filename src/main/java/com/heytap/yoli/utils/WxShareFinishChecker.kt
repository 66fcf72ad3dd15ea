/*
 * Tracks, for the whole process, whether a share has just succeeded, and shows a success toast
 * when an activity resumes. The flag lives in the companion object, so setShareResult, onResume
 * and onPause all share it. The expected order is: setShareResult(true), then onResume shows the
 * toast, then onPause clears the flag. Until onPause runs, every resume shows the toast again.
 */
package com.heytap.yoli.utils

import android.app.Activity
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.R
import app.task3.NamedTask

class WxShareFinishChecker private constructor() {

    fun onPause() {
        if (shareResult) {
            shareResult = false
        }
    }

    fun onResume(activity: Activity?) {
        if (activity != null && shareResult) {
            // Always posts the toast to the main thread through AppExecutors, even if the caller
            // is already on it.
            AppExecutors.runOnMainThread(object : NamedTask("", *arrayOf()) {
                override fun execute() {
                    ToastUtils.showToast(activity, R.string.share_success, false)
                }
            })
        }
    }

    fun setShareResult(shareResult: Boolean) {
        WxShareFinishChecker.shareResult = shareResult
    }

    companion object {
        private var instanceOrNull: WxShareFinishChecker? = null

        private var shareResult = false

        val instance: WxShareFinishChecker
            get() = instanceOrNull ?: synchronized(WxShareFinishChecker::class.java) {
                instanceOrNull ?: WxShareFinishChecker().also { instanceOrNull = it }
            }
    }
}
