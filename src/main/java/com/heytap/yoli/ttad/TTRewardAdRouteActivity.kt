/*
 * Routing activity that requests a rewarded video ad for the "task_center" slot and closes itself
 * when the ad flow ends. onCreate hands the activity to RewardTaskHelper, which starts a 10-second
 * main-thread timeout and the ad load together. Whichever event comes first (failure, timeout,
 * load, success or close) calls releaseTask. That call finishes the activity and cancels the
 * timeout. Failure and timeout also show a toast, and only the load path keeps the ad instead of
 * releasing it.
 */
package com.heytap.yoli.ttad

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.common.ad.mobad.YoliMobAdManger
import com.heytap.common.ad.mobad.interf.IRewardVideoAd
import com.heytap.common.ad.mobad.interf.YoliMobRewardVideoListener
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.yoli.component.utils.ResourceUtils
import java.lang.ref.WeakReference

/**
 * 用于请求并展示激励视频广告的路由Activity
 */
@Route(path = "/tt_ad/reward_video_ad")
class TTRewardAdRouteActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tt_ad)
        RewardTaskHelper(this).loadRewardAd()
    }

    /**
     * Passing 0, 0 after finish turns off the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Consumes every key press without calling super, so keys such as Back never reach the default
     * handling; only releaseTask closes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        YoliLog.debug("TTRewardAdRouteActivity", "onKeyDown:${keyCode}")
        return true
    }


    class RewardTaskHelper(activity: Activity) {
        /**
         * A weak reference means a pending timeout or ad callback does not keep a finished
         * activity alive; finish is skipped if it has been collected.
         */
        private val activityRef: WeakReference<Activity>
        private val appContext = AppContextHolder.getInstance().appContext
        private var timeoutHandler: Handler? = null


        private val outTimeTask: Runnable by lazy {
            Runnable {
                if (BuildFlags.isDebug) {
                    ToastUtils.showToast(appContext, "请求激励视频广告超时-仅测试可见", false)
                }
                onTimeout()
            }
        }

        init {
            activityRef = WeakReference(activity)
        }

        fun loadRewardAd() {
            timeoutHandler = Handler(Looper.getMainLooper())
            // 10 * 1000L = 10,000 ms; if no callback has released the task by then, outTimeTask
            // runs onTimeout.
            timeoutHandler!!.postDelayed(outTimeTask, 10 * 1000L)
            YoliMobAdManger.getInstance().loadMobRewardVideoAd("task_center", object : YoliMobRewardVideoListener {
                override fun onRewardAdFailed(type: Int, msg: String?) {
                    // A load failure takes the same path as the timeout: failure toast, then full
                    // release.
                    onTimeout()
                }

                override fun onRewardAdLoad(iRewardVideoAd: IRewardVideoAd?) {
                    // A null ad is not shown, but the activity is still finished and the ad is
                    // kept.
                    iRewardVideoAd?.showAd()
                    // 展示后不释放广告
                    releaseTask(false)
                }

                override fun onRewardAdSuccess() {
                    releaseTask()
                }

                override fun onRewardAdClosed(isUserReward: Boolean) {
                    releaseTask()
                }
            })
        }


        private fun showFailureToast() {
            val message = ResourceUtils.getString4(R.string.ad_loadding_reward_fail)
            ToastUtils.showToast(appContext, message, false)
        }

        /**
         * 操作结束，关闭广告和当前Activity
         */
        private fun releaseTask(isReleaseAdTask: Boolean = true) {
            activityRef.get()?.finish()
            // Removing all callbacks drops the pending timeout; once the handler is null, later
            // release calls skip this step.
            timeoutHandler?.removeCallbacksAndMessages(null)
            timeoutHandler = null
            if (isReleaseAdTask) {
                YoliMobAdManger.getInstance().releaseRewardAd("task_center")
            }
        }

        private fun onTimeout() {
            showFailureToast()
            releaseTask()
        }
    }
}
