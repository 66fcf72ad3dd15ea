/*
 * Loads the minors-mode play detail for a FilmDetailViewModel and maps each outcome to an unlock
 * status code. loadMinorsPlayDetail is a member extension, so it can only be called where a
 * MinorsViewModelKit is in scope, and it runs on the receiver's viewModelScope, state and helpers.
 * The request goes from transferHelper through RxJava on an IO thread and returns to the main
 * thread. There it either becomes page data and a one-item episode list, or a failure status with
 * the detail callback told to buffer, and the subscription is handed to addDisposable.
 */
package com.heytap.minors.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.NetworkErrorUtils
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.protocols.detail.IDetailService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MinorsViewModelKit(
    val filmDetailViewModel: FilmDetailViewModel
) {
    companion object {
        private const val TAG = "MinorsViewModelKit"
        private const val TIMEOUT_SECONDS = 5L
    }

    /**
     * The coroutine only sets things up and subscribes, so the returned Job completes before the
     * response arrives, and cancelling it does not cancel the request.
     */
    fun FilmDetailViewModel.loadMinorsPlayDetail(): Job = viewModelScope.launch {
        val sid = getLinkValue().value
        ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onStop(sid)
        // Status 30 is set before the request starts, and it stays in place if transferHelper is
        // null, because then nothing is requested.
        setUnlockStatus(30)

        val vipType = ServiceRouter.getService(IFilmVipService::class.java).getPreviewTip()
        val ageCode = MinorsModeChecker.getPlayerMinorsMode().toString()
        YoliLog.logInfo(TAG, "minors start play params: sid = $sid " + " ageCode= $ageCode " + " vipType= $vipType")

        transferHelper?.let { ins ->
            ins.loadMinorsPlayDetail(sid, ageCode, vipType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .subscribe({ detailBean ->
                    YoliLog.logWarn(TAG, "success = ${detailBean.isSuccess} bean = ${detailBean.data.toString()}")
                    // 请求成功
                    if (detailBean.isSuccess && detailBean.data != null) {
                        // processPageDetailBean handles the single detail bean first, and the bean
                        // is also wrapped in a one-element list for appendPositiveEpisodes.
                        val mutableListOf = mutableListOf<EpisodeBean>().apply {
                            add(detailBean.data!!)
                        }
                        // 解锁状态
                        setUnlockStatus(31)
                        processPageDetailBean(detailBean.data)
                        appendPositiveEpisodes(mutableListOf)
                    } else {
                        // A successful response without data gives 32 and an unsuccessful one
                        // gives 34, and isOffShelf overrides either with 36. For example,
                        // isSuccess false with isOffShelf true yields 36.
                        var state = if (detailBean.isSuccess) 32
                        else 34

                        if (detailBean.isOffShelf) {
                            state = 36
                        }

                        YoliLog.logInfo(TAG, "request msg = ${detailBean.msg}")
                        setUnlockStatus(state)
                        YoliLog.logInfo(TAG, "state= $state")
                        ServiceRouter.getService(IDetailService::class.java).getDetailCallback()
                            .onBuffering(sid)
                        // Every failure response clears the VIP flag after the detail callback has
                        // been notified.
                        setVipFlag(false)

                    }
                }, { throwable ->
                    YoliLog.logWarn(TAG, "errorMsg: " + throwable.message)
                    YoliLog.logWarn(TAG, "loadVideoDetail eid: $targetEid" + " playSource:$source" + " exception:$throwable")
                    var state: Int
                    // The checks run in order: a data error gives 35 whatever the network state,
                    // otherwise the result is 33 when the network is available and 5 when it is
                    // not.
                    state = if (NetworkErrorUtils.isDataError(throwable)) {
                        35
                    } else if (NetworkUtils.isNetworkAvailable()) {
                        33
                    } else {
                        5
                    }

                    // The error path posts the status, while the success path sets it directly.
                    postUnlockStatus(state)
                    YoliLog.logWarn(TAG, "state = $state")
                    // Without network, reuse the detail that is already loaded
                    if (state == 5) {
                        // This step is skipped when no media detail has been loaded yet.
                        getMediaDetailData().value?.let {
                            processPageDetailBean(it)
                        }
                    }
                    // onBuffering(sid) is called for every error, whatever its kind.
                    if (NetworkErrorUtils.isDataError(throwable)) {
                        ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onBuffering(sid)
                    } else {
                        ServiceRouter.getService(IDetailService::class.java).getDetailCallback().onBuffering(sid)
                    }
                }).let { addDisposable(it) }
        }
    }
}
