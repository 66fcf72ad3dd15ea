/*
 * Drives a channel's short-video feed list and the ad data placed inside it. Load and refresh
 * calls are refused while the feed repository is still loading, and an accepted refresh records
 * its action in refreshAction. Each change of the observed video list goes first to onListResult
 * and then to the DataListener together with the TT ad insert positions, after which refreshAction
 * is reset to empty. loadCaAdData separately requests SDK ads for sowing-banner entities and
 * reports each banner whose ads arrive through onAdUpdated, and its subscriptions are disposed in
 * onCleared.
 */
package com.heytap.yoli.shortvideohome.mainlist.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.ad.cavideo.YoliCaVideoPubAdManager
import com.heytap.common.ad.ttad.YoliTTAdManager
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.mid_kit.common.network.repo.FeedsListRepo2
import com.heytap.mid_kit.common.network.repo.FollowFeedsListRepo
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedSowingBannerEntity
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.datalist.videolist.model.VideoListViewModel
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.ixtavio.feed.api.ad.UniqueAd

import app.common3.BuildFlags
import app.log4.FormattedLog
import sowing.getAdId
import sowing.getAdTimeout
import adinsert.AdInsertInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ChannelPageVideoListViewModel(application: Application)
    : VideoListViewModel(application) {
    companion object {
        private const val TAG = "ChannelPageViewModel"
    }

    /**
     * Receives results on the main thread: banner-ad updates from loadCaAdData and list results,
     * with insert positions, from dispatchAdData.
     */
    interface DataListener {
        fun onAdUpdated(entity: DrareVanContentEntity)
        fun onSowingBannerReady(caAdData: AdInsertInfo)
    }

    private val disposables = CompositeDisposable()

    /**
     * 用于判断最终刷新/加载动作
     */
    var refreshAction = "autoRefresh"

    var dataListener: DataListener? = null
        set(value) {
            field = value
        }

    override fun createFeedsListRepo(context: Context): FeedsListRepo2 {
        // A null channel or any id other than "follow" falls through to the default repository
        // from the base class.
        return when (channel?.getChannelId()) {
            "follow" -> {
                FollowFeedsListRepo()
            }
            else -> {
                super.createFeedsListRepo(context)
            }
        }
    }

    override fun load(loadBuilder: VideoListViewModel.LoadBuilder, from: String?): Boolean {
        // The && short-circuits, so while the repository is loading, super.load is never called
        // and false is returned.
        return (!isLoading() && super.load(loadBuilder, from)).also {
            if (BuildFlags.isDebug) {
                FormattedLog.debug(
                    "TTAd",
                    TAG,
                    "Start load canLoad=$it, isLoading=${feedsListRepo.isLoading}"
                )
            }
        }
    }

    /**
     * The action is stored only when the refresh is accepted, so a refused call leaves the pending
     * action unchanged.
     */
    override fun refreshDown(isSwipeRefresh: Boolean, from: String?, refreshAction: String): Boolean {
        return (!isLoading() && super.refreshDown(isSwipeRefresh, from, refreshAction)).also { canRefresh ->
            if (canRefresh) {
                this.refreshAction = refreshAction
            }
            FormattedLog.info(
                "TTAd",
                TAG,
                "isLoading: ${isLoading()}, refreshAction: $refreshAction"
            )
        }
    }

    override fun refreshUp(from: String?, refreshAction: String, adLocation: String): Boolean {
        return (!isLoading() && super.refreshUp(from, refreshAction, adLocation)).also { canRefresh ->
            if (canRefresh) {
                this.refreshAction = refreshAction
            }
        }
    }

    /**
     * Set as the observer only by observeVideoList. Without that call, neither the list results
     * nor the ad insert data reach the listener.
     */
    private val videoListObserver = Observer<UnifiedVideoListResult> {
        onListResult(videoList.value)
        dispatchAdData()
    }

    /**
     * The listener must be set before a result arrives, because a result dispatched with no
     * listener is not kept for later delivery.
     */
    private fun dispatchAdData() {
        if (dataListener != null) {
            val caAdData = AdInsertInfo(
                YoliTTAdManager.getTTFeedAdInsert1stPos(),
                YoliTTAdManager.getTTFeedAdInsert2ndPos()
            )
            caAdData.videoListResult = videoList.value
            dataListener?.onSowingBannerReady(caAdData)
        } else {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("TTAd", TAG, "Data received listener is null")
            }
        }
        // Clearing the action after each dispatch means isHeadRefresh and isFootRefresh describe
        // the current result only while the listener is handling it. Once that handling returns,
        // both report on an empty action.
        if (refreshAction.isNotEmpty()) {
            if (BuildFlags.isDebug) {
                FormattedLog.debug("TTAd", TAG, "Finish refresh, action=$refreshAction")
            }
            refreshAction = ""
        }
    }

    @SuppressLint("CheckResult")
    fun loadCaAdData(dataList: List<DrareVanContentEntity>) {
        // Each call's subscription is kept, so every request still running is disposed in
        // onCleared.
        disposables.add(Observable.fromIterable(dataList).filter {
            StyleServerType.SOWING_BANNER.type == it.styleType
        }.map {
            it as UnifiedSowingBannerEntity
        }.flatMapSingle { item ->
            item.getSowingItems().filter {
                it.picType == "sdkAd"
            }.run {
                // The timeout comes from the first sdkAd item only and is null when the banner has
                // none.
                val adTimeOut = firstOrNull()?.getAdTimeout()
                // Blank ids are dropped and duplicates removed before joining, so sdkAd ids "a",
                // "", "b", "a" become the request string "a,b".
                val caAdIds = map {
                    it.getAdId()
                }.filter {
                    it.isNotEmpty()
                }.distinct().joinToString(separator = ",")
                if (BuildFlags.isDebug) {
                    FormattedLog.debug("TTAd", TAG, "adIds = $caAdIds")
                }
                return@flatMapSingle Single.create<DrareVanContentEntity> {
                    // With no usable id this Single never emits, so the banner produces no
                    // onAdUpdated call.
                    if (caAdIds.isEmpty()) {
                        return@create
                    }
                    YoliCaVideoPubAdManager.recommendBannerAdLoader.getRecommendBannerAdData(
                        caAdIds,
                        adTimeOut,
                        object : ICaVideoAdLoadListener {
                            // A failure does not signal the Single either, so only a non-empty
                            // success reaches onAdUpdated for this banner.
                            override fun onAdLoadFailure(code: Int, message: String?) {
                                FormattedLog.error("TTAd", TAG, "onAdLoadFailure, code=$code, message=$message")
                            }

                            override fun onAdLoadSuccess(ads: List<UniqueAd>) {
                                if (ads.isEmpty()) {
                                    FormattedLog.error("TTAd", TAG, "onAdLoadSuccess, ads is empty")
                                    // An empty success is skipped like a failure, so later
                                    // banners in the same list are still processed.
                                    return
                                }
                                // The ads are cached before the banner is emitted, so the listener
                                // receives the banner after its ads are already stored.
                                YoliCaVideoPubAdManager.cacheUniqueAd(ads)
                                it.onSuccess(item)
                            }
                        }
                    )
                }
            }
        }.subscribeOn(Schedulers.from(AppExecutors.worker())).observeOn(
            Schedulers.from(AppExecutors.mainThread())
        ).subscribe({
            if (BuildFlags.isDebug) {
                FormattedLog.debug("TTAd", TAG, "onAdLoadSuccess, onUpdate")
            }
            dataListener?.onAdUpdated(it)
        }, {
            FormattedLog.error("TTAd", TAG, "onAdLoadFailure")
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending banner-ad subscription so that no onAdUpdated call reaches a
        // listener after the model is cleared.
        disposables.clear()
        YoliCaVideoPubAdManager.clearRecommendBannerAdLoader()
    }

    private fun isLoading(): Boolean {
        return feedsListRepo.isLoading
    }

    fun isFootRefresh(): Boolean {
        return RefreshAction.isFootRefresh(refreshAction)
    }

    fun isHeadRefresh(): Boolean {
        return RefreshAction.isHeadRefresh(refreshAction)
    }

    /**
     * Passes every argument straight to the repository's preload. All of them default to null, and
     * this method does no loading check of its own.
     */
    fun preload(
        reqItemId: String? = null, lastReqId: String? = null, firstReqItemId: String? = null, from: String? = null
    ) {
        feedsListRepo.preload(reqItemId, lastReqId, firstReqItemId, from)
    }

    fun observeVideoList(owner: LifecycleOwner) {
        videoList.observe(owner, videoListObserver)
    }
}
