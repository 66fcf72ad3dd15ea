/*
 * Drives a looping award progress circle from video playback. Each accepted playback tick adds one
 * second to a counter; when the counter reaches the view model's circle length, a circle is
 * credited and the counter restarts. All state lives in this singleton, and the AwardsViewModel is
 * taken lazily from the top FragmentActivity and cached. startPlay and refresh make sure the
 * awards config is loaded before tryShow decides whether ticks may count. updatePlayProgress feeds
 * the ticks, and release disposes pending subscriptions.
 */
package com.heytap.mid_kit.common.taskcenter.awards

import com.heytap.mid_kit.common.network.repo.AwardsRepo
import com.heytap.mid_kit.common.taskcenter.awards.bean.ProgressBean
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.FastCallConfig
import com.heytap.yoli.component.utils.FastCallUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.log4.YoliLog
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import awards.config.AwardsConfigManager

object AwardsForVideo2BrowserPlayPresenter {
    /**
     * Milliseconds before the video's end within which a tick marks playback as finished.
     */
    private const val DELTA_TIME_MILLIS = 2000
    private const val TAG = "AwardsForVideo2BrowserPlayHelper"
    /**
     * mCount wraps back to 0 at this value and is passed to shouldPrintLog to decide logging for
     * each tick.
     */
    private const val MAX_COUNT = 3600
    private var mCount: Long = 0
    private var awardsViewModel: AwardsViewModel? = null
    /**
     * Seconds counted into the current circle; tryShow and updateProgress rebuild it from the view
     * model's saved fraction.
     */
    @Volatile
    private var taskDoingTimeSecond: Long = 0L
    /**
     * Set only by tryShow; while false, ticks are never counted.
     */
    private var canDoTask = false
    /**
     * Throttle settings passed to FastCallUtil in tryShow.
     */
    private val fastCallConfig: FastCallConfig = FastCallConfig(
            -1L,
            2000L
    )
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Becomes non-zero once a tick falls in the end window; startPlay resets it to 0.
     */
    private var currentVideoProgress: Long = 0L

    private fun addDisposable(disposable: Disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.add(disposable)
    }

    /**
     * The field is nulled after dispose so that addDisposable creates a fresh container.
     */
    private fun clearDisposable() {
        if (compositeDisposable != null && compositeDisposable?.isDisposed == false) {
            compositeDisposable?.dispose()
            compositeDisposable = null
        }
    }

    private fun doProgress(isLogin: Boolean) {
        val viewModel = getViewModel()
        if (viewModel == null) {
            YoliLog.warn(TAG, "doProgress: viewModel is null")
            return
        }
        // Example: with a circle of 30 seconds and a counter at 29, this tick makes 30, addCircle
        // is called, the counter resets to 0 and the progress set is 0/30 = 0.
        taskDoingTimeSecond += 1
        YoliLog.info(TAG, "doProgress: taskDoingTimeSecond = $taskDoingTimeSecond, circleTotalSecond = ${viewModel.getCircleTotalSecond()}, isLogin = $isLogin")
        if (taskDoingTimeSecond >= viewModel.getCircleTotalSecond()) {
            viewModel.addCircle(0, isLogin)
            taskDoingTimeSecond = 0L
        }
        viewModel.setProgress(taskDoingTimeSecond.toFloat() / viewModel.getCircleTotalSecond())
    }

    /**
     * The first non-null result is cached for good; while no top activity exists, this returns
     * null and retries on the next call.
     */
    internal fun getViewModel(): AwardsViewModel? {
        if (awardsViewModel == null) {
            val activity = ServiceRouter.getService(IAppService::class.java).getTopFragmentActivity()
            if (activity != null) {
                awardsViewModel = HeytapViewModelProviders.of(activity).get(AwardsViewModel::class.java)
            }
        }
        return awardsViewModel
    }
    internal fun tryShow() {
        val viewModel = getViewModel()
        if (viewModel == null) {
            YoliLog.info(TAG, "tryShow, viewModel is null")
            return
        }

        if (viewModel.canNotShow()) {
            canDoTask = false
            YoliLog.info(TAG, "tryShow, canNotShow")
            return
        }
        canDoTask = true
        // Example: a saved progress of 0.4 with a 50-second circle restores the counter to 20.
        taskDoingTimeSecond = (viewModel.getProgress() * viewModel.getCircleTotalSecond()).toLong()
        // lastPageId is updated only when the call is not throttled and the tracked page differs.
        if (!FastCallUtil.isThrottled(fastCallConfig) && isPageChanged()) {
            getViewModel()?.lastPageId = StatisticsPageTracker.getLastPageId()
            YoliLog.info(TAG, "onShow")
        }
    }

    private fun tryShowAsync(needUpdate: Boolean) {
        // An already loaded config emits at once on the main thread; otherwise the callback waits
        // for the server config update.
        val disposable = if (AwardsConfigManager.isLoaded) {
            Single.just(true).observeOn(AndroidSchedulers.mainThread())
        } else {
            AwardsRepo().updateServerConfig()
        }.subscribe { loaded ->
            tryShow()
            if (needUpdate) {
                updateProgress(getViewModel())
            }
        }
        addDisposable(disposable)
    }

    internal fun updateProgress(viewModel: AwardsViewModel?) {
        if (canDoTask && viewModel != null) {
            taskDoingTimeSecond = (viewModel.getProgress() * viewModel.getCircleTotalSecond()).toLong()
        }
    }

    fun refresh() {
        YoliLog.info(TAG, "refresh")
        tryShowAsync(true)
    }

    fun startPlay() {
        YoliLog.debug(TAG, "startPlay: currentProgress = $currentVideoProgress")
        tryShowAsync(false)
        // Reset right after scheduling the async show, so the next ticks of the new video are
        // processed.
        currentVideoProgress = 0
    }

    fun updatePlayProgress(progressBean: ProgressBean?) {
        if (progressBean == null) {
            YoliLog.warn(TAG, "updatePlayProgress: progressBean is null")
            return
        }
        val viewModel = getViewModel()
        if (viewModel == null) {
            YoliLog.warn(TAG, "updatePlayProgress: progressBean is null")
            return
        }
        // Counts every call that got past the null checks, including calls that return early
        // below.
        mCount += 1
        if (mCount >= MAX_COUNT) {
            mCount = 0L
        }
        val shouldPrintLog = viewModel.shouldPrintLog(mCount)
        // After the end window is reached, every further tick is ignored until startPlay resets
        // it.
        if (currentVideoProgress > 0) {
            if (shouldPrintLog) {
                YoliLog.info(TAG, "updatePlayProgress: progress > 0, return, currentProgress = $currentVideoProgress")
            }
            return
        }
        val progress = progressBean.progress
        // Example: with videoLength 60000 and progress 58500, which is at least 58000, this tick
        // is still processed but later ones stop.
        if (progress >= progressBean.videoLength - DELTA_TIME_MILLIS) {
            currentVideoProgress = progress
        }
        // Long.MIN_VALUE + 1 marks an unset progress
        if (progress != Long.MIN_VALUE + 1 && progress != 0L) {
            val isLogin = ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
            // onProgressNotify runs for every valid tick; a second is counted only when it allows
            // progress and canDoTask is true.
            val allowProgress = viewModel.onProgressNotify(progress, 0, isLogin, shouldPrintLog)
            if (shouldPrintLog) {
                YoliLog.info(TAG, "updatePlayProgress: currentProgress = $currentVideoProgress")
            }
            if (canDoTask && allowProgress) {
                doProgress(isLogin)
            } else {
                if (shouldPrintLog) {
                    YoliLog.info(TAG, "updatePlayProgress: onChanged, showing")
                }
            }
        } else {
            if (shouldPrintLog) {
                YoliLog.info(TAG, "updatePlayProgress: onChanged, invalidProgress")
            }
        }
    }

    private fun isPageChanged(): Boolean {
        // True when no page has been recorded yet or the tracker reports a different page.
        return getViewModel()?.lastPageId == null || getViewModel()?.lastPageId != StatisticsPageTracker.getLastPageId()
    }

    /**
     * Only subscriptions are disposed; the counters and the cached view model are kept.
     */
    fun release() {
        clearDisposable()
    }
}
