/*
 * Shows a delete-confirmation dialog through DeleteDialogHelper and, once registered as a
 * lifecycle observer, dismisses it on ON_DESTROY.
 */
package com.heytap.yoli.plugin.mine.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogContentBean
import com.heytap.yoli.component.utils.deleteInfo.DeleteDialogHelper
import app.common3.BuildFlags
import app.log4.YoliLog
import prefs.Pref

class DeleteUtils : LifecycleObserver {
    private var mDialogUtil: DeleteDialogHelper? = null

    fun createDelCollectWordsDialog(activity: Activity, info: DeleteDialogContentBean, onNeutral:() -> Unit = {}, onNegative:() ->Unit = {}): AlertDialog? {
        // Calls that come too quickly after the last click return null and show no dialog.
        if (ClickThrottle.isClickTooFast()) {
            return null
        }
        // Each call replaces the stored helper, so onDestroy dismisses only the most recent
        // dialog.
        mDialogUtil = DeleteDialogHelper()
        // Neutral runs the callback, then turns off the collect-delete-video message preference.
        // Negative runs the callback, then resets the click throttle so the next tap is not
        // dropped.
        return mDialogUtil?.createDeleteDialog(activity, contentBean = info, neutralListener = { _, _ ->
            onNeutral()
            Pref.setCollectDeleteVideoMessage(false)
        }, negativeListener = { _, _ ->
            onNegative()
            ClickThrottle.resetLastClickTime()
        })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (BuildFlags.isDebug) {
            YoliLog.debug("collect", "Destroy delete popup")
        }
        mDialogUtil?.dismiss()
    }

}
