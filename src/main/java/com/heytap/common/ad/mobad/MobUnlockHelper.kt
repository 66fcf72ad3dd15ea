/*
 * Drives rewarded-video unlocks for several keys, each key with its own UnlockStatus kept in an
 * insertion-ordered map. initUnlock must run for a key before requestAD, because requestAD ignores
 * unknown keys. A request resets every other key's status and loads an ad through YoliMobAdManger.
 * A user request shows the ad at once; any other request starts a one-per-second countdown that
 * shows the ad when it reaches zero. Only one countdown disposable exists, so a new countdown
 * cancels the previous one, and release tears down the map, the countdown and the activity
 * callback together.
 */
package com.heytap.common.ad.mobad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.AppContextHolder
import app.lifecycle3.ActivityLifecycleAdapter
import app.log4.YoliLog
import com.heytap.common.ad.mobad.interf.IRewardVideoAd
import com.heytap.common.ad.mobad.interf.YoliMobRewardVideoListener
import com.heytap.common.utils.NetworkObserver
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.ixtavio.mobad.activity.VideoActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

const val CODE_NO_FILL_AD = 1003
/**
 * CODE_NO_NETWORK and CODE_USER_CLOSED are raised here rather than by the ad SDK, and reach
 * listeners through onUnlockError.
 */
const val CODE_NO_NETWORK = -101
const val CODE_USER_CLOSED = -102

/**
 * SDK错误码
 * 1051	开发者传入的参数不正确，或openid不存在
 * 11003	请求过于频繁，触发了广告请求限制
 */
const val CODE_SDK_NO_OPENID = 1051
const val CODE_SDK_MULTI_CLICK = 11003

class MobUnlockHelper {
    private val unlockStatusMap: MutableMap<String, UnlockStatus> = linkedMapOf()
    private var timeDownDisposable: Disposable? = null
    /**
     * When true, startTimeDown does nothing, so an ad loaded for a non-user request waits for a
     * user request; only release sets it back to false.
     */
    private var countDownDisable = false
    companion object {
        const val TAG = "UnlockHelper"
    }

    private var unlockScene: String = "short_drama"

    /**
     * Creates or reuses the status for key, clears its old state and attaches the listener. The
     * VideoActivity callback is replaced rather than added, so only the most recently initialized
     * key receives onAdPageShow.
     */
    fun initUnlock(key: String, unlockListener: IUnlockListener) {
        unlockStatusMap.getOrPut(key, { UnlockStatus() }).also { status ->
            status.reset()
            status.unlockListener = unlockListener
        }
        getApplication()?.run {
            videoActivityCallback?.apply {
                unregisterActivityLifecycleCallbacks(this)
            }
            videoActivityCallback = object : ActivityLifecycleAdapter() {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity is VideoActivity) {
                        unlockStatusMap[key]?.unlockListener?.onAdPageShow()
                    }
                }
            }
            registerActivityLifecycleCallbacks(videoActivityCallback)
        }
    }

    fun release() {
        videoActivityCallback?.apply {
            getApplication()?.unregisterActivityLifecycleCallbacks(this)
            videoActivityCallback = null
        }

        mapForEach { status ->
            status.reset()
        }
        unlockStatusMap.clear()
        stopTimeDown()
        // Releases the ad by the literal scene name, which matches the initial value of
        // unlockScene.
        YoliMobAdManger.getInstance().releaseRewardAd("short_drama")
        countDownDisable = false
    }

    fun contain(key: String) : Boolean {
        return unlockStatusMap.contains(key)
    }

    fun requestAD(key: String, fromUser : Boolean) {
        // Unknown keys are ignored. The other statuses are reset, which also drops their
        // listeners. They are compared by identity because data-class equality would treat two
        // reset statuses as equal.
        getStatus(key)?.let { status ->
            mapForEach { tempStatus ->
                if (status !== tempStatus) {
                    tempStatus.reset()
                }
            }
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                status.onAdFailed(CODE_NO_NETWORK, ResourceUtils.getString(R.string.str_no_network))
                return
            }
            // A user tap during the countdown skips the wait: the countdown is cancelled and the
            // ad that is already loaded is shown.
            if (fromUser && status.isTiming) {
                stopTimeDown(status)
                status.showAd()
                return
            }
            status.isFromUser = fromUser
            doRequestAD(status)
        }
    }

    /**
     * 禁用倒计时，之后加载到广告不再自动倒计时展示
     */
    fun disableTimeCountDown() {
        countDownDisable = true
    }

    /**
     * When called with no status, as startTimeDown and release do, it cancels the countdown
     * without telling any listener.
     */
    fun stopTimeDown(status: UnlockStatus? = null) {
        status?.onStopTiming()
        timeDownDisposable?.dispose()
        timeDownDisposable = null
    }

    fun isAdLoading(key: String) : Boolean {
        return unlockStatusMap[key]?.isAdLoading ?: false
    }

    fun reset(key:String) {
        unlockStatusMap[key]?.reset()
    }

    private fun getApplication(): Application? {
        return AppContextHolder.getInstance().getContext() as? Application
    }

    private fun getStatus(key: String):UnlockStatus? {
        return unlockStatusMap[key]
    }

    private fun mapForEach(action: (UnlockStatus) -> Unit) {
        unlockStatusMap.forEach { chain ->
            action(chain.value)
        }
    }

    private var videoActivityCallback : ActivityLifecycleAdapter? = null

    private fun doRequestAD(status: UnlockStatus) {
        // Guards against duplicate loads; isAdLoading is cleared only by onAdReady, onAdFailed or
        // reset.
        if (status.isAdLoading) {
            YoliLog.debug(TAG, "request ing")
            return
        }
        status.requesting()
        YoliMobAdManger.getInstance().loadMobRewardVideoAd(unlockScene, object : YoliMobRewardVideoListener {
            override fun onRewardAdLoad(rewardVideoAd: IRewardVideoAd?) {
                if (rewardVideoAd != null) {
                    status.onAdReady(rewardVideoAd)

                    // requestAD set isFromUser before the load began, so the request that started
                    // this load decides between instant display and the countdown.
                    if (status.isFromUser) {
                        status.showAd()
                    } else {
                        startTimeDown(status) {
                            status.unlockListener?.onTiming(it, status.defaultTimeDowns)
                            if (it <= 0) {
                                status.isTiming = false
                                status.showAd()
                            }
                        }
                    }
                }
            }

            override fun onAdClick(resultCode: Long) {
                status.unlockListener?.onAdClicked()
            }

            override fun onRewardAdFailed(errorCode: Int, errorMsg: String?) {
                status.onAdFailed(errorCode, errorMsg)
            }

            override fun onRewardAdSuccess() {
                status.unlockListener?.onUnlocked()
            }

            override fun onRewardAdClosed(hasReward: Boolean) {
                YoliMobAdManger.getInstance().releaseRewardAd(unlockScene)
                status.unlockListener?.onAdPageClose()

                // 用户关了，以取消返回
                if (!hasReward) {
                    status.onAdFailed(CODE_USER_CLOSED)
                }
            }
        })
    }

    private fun startTimeDown(status: UnlockStatus, action: (Long) -> Unit) {
        if (countDownDisable) {
            YoliLog.info(TAG, "startTimeDown:countDownForbid")
            return
        }

        // No countdown runs while the device is locked; the ad stays loaded until a user request
        // shows it.
        if (ShowOnLock.isDeviceLocked()) {
            YoliLog.info(TAG, "startTimeDown:checkWhenLock return")
            return
        }

        // Only the given status ends up timing, so a user request for another key loads anew
        // instead of skipping a countdown.
        mapForEach {
            it.isTiming = it === status
        }

        stopTimeDown()

        val delaySecond = status.defaultTimeDowns

        // interval emits 0, 1, 2 … one second apart. With delaySecond 10, the map yields 10 down
        // to 0, and take(11) stops after the zero tick, eleven seconds in. Ticks reach action on
        // the main thread.
        timeDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .map { delaySecond - it }
            .take(delaySecond + 1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    action(it)
                },
                {
                    // 倒计时出错时忽略
                }
            )
    }
}
