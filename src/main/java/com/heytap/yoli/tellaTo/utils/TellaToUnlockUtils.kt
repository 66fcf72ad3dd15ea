/*
 * Drives an ad-based unlock flow for one item: it shows an UnlockMaskView over a placeholder,
 * requests a rewarded ad through MobUnlockHelper, and turns the helper's events into mask updates,
 * toasts, report events and SdkUnlockCallback calls. showUnlockMask attaches the mask, notifies
 * the callback and then starts an automatic request. On success or retry, the callback receives a
 * TellaToLifecycle that lets it change the mask. All requests use one unit id, and release
 * detaches the mask and releases the helper.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.R
import adapteritem.ItemContext
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.heytap.common.ad.mobad.IUnlockListener
import com.heytap.common.ad.mobad.MobUnlockHelper
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.ui.UnlockMaskCallback
import com.heytap.yoli.tellaTo.ui.UnlockMaskView
import unlock.SdkUnlockCallback

class TellaToUnlockUtils(val itemContext: ItemContext) {
    companion object {
        const val TAG = "TellaToUnlockUtils"
    }
    /**
     * Every use is a safe call, so with no callback set, events only update the mask and show
     * toasts.
     */
    var callback : SdkUnlockCallback? = null

    /**
     * Built on first access; canShowUnlock reads isAttached, so calling it also creates the view.
     */
    val maskView by lazy {
        UnlockMaskView(itemContext)
    }

    private val unlockHelper = MobUnlockHelper()

    /**
     * Handed to the callback so the page can drive the mask: showing the page hides the reward,
     * hiding it shows the reward again, destroy switches to the error state, and reset detaches
     * the mask.
     */
    private val unlockCallback = object : TellaToLifecycle {
        override fun onPageShow() {
            maskView.setRewardVisible(false)
        }

        override fun onPageHide() {
            maskView.setRewardVisible(true)
        }

        override fun onPageDestroy() {
            maskView.showErrorState()
        }

        override fun reset() {
            hideMask()
        }
    }

    private val unlockUnitId = "unlock_unit"

    private fun showMask(info: TellaToInfo?, view: View, unlockInfo: UnlockInfo, layout: FrameLayout) {
        maskView.attach(info,layout,callback = object : UnlockMaskCallback {
            override fun onUnlockClick() {
                // When tryGotoUnlockActivity returns true, the ad request is skipped for this
                // click.
                if (ShowOnLock.tryGotoUnlockActivity(itemContext.activity)) {
                    TellaToLogger.infoText(TAG, "onClickUnlock:checkWhenLock return")
                    return
                }
                unlockHelper.requestAD(unlockUnitId,true)
            }

            override fun onClickRetry() {
                // Retry does not request an ad here; it only returns the lifecycle to the
                // callback.
                callback?.onSdkUnlockFinished(unlockCallback)
            }
        })
        // With start == end (e.g. 3 and 3) the single-value string is used; with 2 and 5 the range
        // string is used. String.format ignores extra arguments, so one call serves both.
        val rewardStr =
            if (unlockInfo.start == unlockInfo.end) {
                ResourceUtils.getString4(R.string.short_drama_unlock_reward_no_multiple)
            } else {
                ResourceUtils.getString4(R.string.short_drama_unlock_reward)
            }
        val reward = String.format(rewardStr, unlockInfo.start, unlockInfo.end)
        maskView.blurBackground(view,unlockInfo.unlockCoverUrl)
        maskView.bindDrama(
            title = reward,
            coverUrl = unlockInfo.unlockCoverUrl
        )
        // False is the same value set after errors; true is set only while a user-started load
        // runs.
        maskView.updateActionText(false)
    }

    fun canShowUnlock() : Boolean {
        val isLoading = isAdLoading()
        val showing = maskView.isAttached
        TellaToLogger.debugText(TAG,
            "unlock check：maskShowing->$showing" +
                    ",isLoading->$isLoading")
        // True only when no load is in flight for the unit and the mask is not attached.
        return !isLoading && !showing
    }

    /**
     * 初始化并加载广告
     */
    fun requestUnlock(
        context: Context,
        info: TellaToInfo?,
        unlockInfo: UnlockInfo,
        isAutoRequest : Boolean
    ){
        // A request made while a load is running is dropped, so the listener is not replaced
        // mid-load.
        if (isAdLoading()) {
            return
        }
        // A new listener is registered on every request and captures this call's context, info and
        // unlockInfo.
        unlockHelper.initUnlock(unlockUnitId,object : IUnlockListener {
            override fun onAdClicked() {
                TellaToLogger.infoText(TAG,"onAdClicked")
                TellaToReporter.reportRewardedAdPlayClose(unlockInfo.deepUrl, info,
                    closeType = false
                )
            }
            private fun callOnError(showError :Boolean,msg : String? = null) {
                TellaToLogger.logError(
                    TAG,
                    "callOnError:showError =" + showError + ",msg = " + msg
                )
                maskView.updateActionText(false)
                // A toast appears only when showError is set and msg has text; the -102 branch
                // passes null, so it stays silent.
                if (showError && msg.hasText()) {
                    ToastUtils.showToast(context, msg, true)
                }
                callback?.onSdkUnlockError(msg)
            }

            private fun callOnSucceed(msg : String = "") {
                TellaToLogger.infoText(TAG,"callOnSucceed:msg = $msg")
                // onUnlocked passes no message, so it succeeds without a toast.
                if (msg.isNotEmpty()) {
                    ToastUtils.showToast(context, msg, true)
                }
                callback?.onSdkUnlockSucceed(unlockCallback)
            }
            override fun onAdPageClose() {
                TellaToLogger.infoText(TAG,"onAdPageClose")
                TellaToReporter.reportRewardedAdPlayClose(unlockInfo.deepUrl, info, true)
                callback?.onUnlockClosed()
            }

            override fun onAdPageShow() {
                TellaToLogger.infoText(TAG,"onAdPageShow")
                TellaToReporter.reportRewardedAdClick(unlockInfo.deepUrl, info)
            }

            override fun onTiming(currentS: Long, allTime: Long) {
                TellaToLogger.infoText(TAG,"onTiming:currentS = $currentS,allTime = $allTime")
                maskView.setCountdown(currentS)
                // Every tick where currentS is zero or below calls onAdRewarded, so it can fire
                // more than once.
                if (currentS <= 0) {
                    callback?.onAdRewarded()
                }
            }

            override fun onUnlockError(code: Int, reason: String?, isFromUser: Boolean) {
                TellaToLogger.logError(TAG,"onUnlockError:code =" +
                        code + ",reason = " + reason + ",isFromUser = " + isFromUser)
                // -102 fails silently and -101 always shows its toast. 1003 and 1051 count as
                // success with different toasts. 11003 and every other code fail, with a toast
                // only when isFromUser.
                when (code) {
                    -102 -> {
                        callOnError(
                            false,
                            null
                        )
                    }
                    -101 -> {
                        callOnError(
                            true,
                            ResourceUtils.getString4(R.string.short_drama_unlock_ad_empty)
                        )
                    }
                    1003 -> {
                        callOnSucceed(ResourceUtils.getString4(R.string.short_drama_unlock_success))
                    }
                    1051 -> {
                        callOnSucceed(ResourceUtils.getString4(R.string.short_drama_unlock_count_success_tips))
                    }
                    11003 -> {
                        callOnError(
                            isFromUser,
                            ResourceUtils.getString4(R.string.short_drama_unlock_failed_tips)
                        )
                    }
                    else -> {
                        callOnError(
                            isFromUser,
                            ResourceUtils.getString4(R.string.short_drama_unlock_failed)
                        )
                    }
                }
            }

            override fun onUnlockLoading(isFromUser: Boolean) {
                TellaToLogger.infoText(TAG,"onUnlockLoading:isFromUser = $isFromUser")
                // Only user-started loads switch the action text to loading; automatic loads still
                // notify the callback.
                if (isFromUser) {
                    maskView.updateActionText(true)
                }
                callback?.onUnlockLoading(isFromUser)
            }

            override fun onUnlocked() {
                TellaToLogger.infoText(TAG,"onUnlocked")
                callOnSucceed()
            }

            override fun onStopTiming() {
                maskView.setCountdown(0)
            }
        })
        // The argument is the negation of isAutoRequest, so showUnlockMask passes false here,
        // while onUnlockClick passes true.
        unlockHelper.requestAD(unlockUnitId, !isAutoRequest)
    }

    @UiThread
    fun showUnlockMask(info: TellaToInfo?, sourceView: View, unlockInfo: UnlockInfo, maskPlaceHolderView: FrameLayout){
        // The mask is attached before the callback hears of the automatic request and before the
        // ad is requested.
        showMask(info,sourceView,unlockInfo, maskPlaceHolderView)
        callback?.onAutoAdClick()
        val context = maskPlaceHolderView.context
        requestUnlock(context, info, unlockInfo,true)
    }

    fun stopCountDown() {
        // The countdown is disabled before the timer is stopped, and the mask then shows zero.
        unlockHelper.disableTimeCountDown()
        unlockHelper.stopTimeDown()
        maskView.setCountdown(0L)
    }

    fun release(){
        hideMask()
        // Detaches the mask first and then frees the helper; this instance also holds the listener
        // registered in requestUnlock.
        unlockHelper.release()
    }

    /**
     * 隐藏遮罩
     */
    private fun hideMask() {
        maskView.detach(null)
    }

    /**
     * Checks only the unit id that every request here uses.
     */
    private fun isAdLoading() = unlockHelper.isAdLoading(unlockUnitId)
}
