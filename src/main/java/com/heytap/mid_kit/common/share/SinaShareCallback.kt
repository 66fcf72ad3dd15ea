/*
 * Receives the Weibo SDK's share result and tells the user with a toast built from the application
 * context. On success it also updates a task record while join is set, and posts an
 * EventKeys.FeedsResult marked true on the baozan_weibo_share_result LiveDataBus channel. Cancel
 * and error only log and show their toasts.
 */
package com.heytap.mid_kit.common.share

import android.content.Context
import app.log4.YoliLog
import constants3.EventKeys
import app.AppContextHolder
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback

class SinaShareCallback(context: Context) : WbShareCallback {
    private var feedsContentEntity: DrareVanContentEntity? = null

    override fun onComplete() {
        YoliLog.debug(TAG, "onComplete: sina share success")
        ToastUtils.showToast(
            AppContextHolder.getApp().getContext(),
            R.string.commoninterface_share_ok, false
        )
        if (join) {
            TaskRecordModel.getInstance().updateTaskRecord(20, "1", 0)
        }
        // postValue hands the result to observers on the main thread, whichever thread the SDK
        // calls back on.
        LiveDataBus.get().with("baozan_weibo_share_result").postValue(
            EventKeys.FeedsResult(
                true,
                feedsContentEntity
            )
        )
    }

    /**
     * **************************************************<p></p>
     * 功能描述: 新浪微博回调
     * **************************************************
     */
    override fun onCancel() {
        YoliLog.debug(TAG, "onCancel: sina share cancel")
        ToastUtils.showToast(
            AppContextHolder.getApp().getContext(),
            R.string.commoninterface_share_cancel, false
        )
    }

    override fun onError(err: UiError?) {
        YoliLog.debug(TAG, "onError: sian share fail$err")
        ToastUtils.showToast(
            AppContextHolder.getApp().getContext(),
            R.string.commoninterface_share_faile, false
        )
    }

    companion object {
        const val TAG = "SinaShareCallback"
    }

    /**
     * Read by onComplete to decide whether the task record is updated.
     */
    private var join = true

}
