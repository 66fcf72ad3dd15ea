package com.oplus.video.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.list.pb.PbLocalVideoListV2
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.ListStatBuilder
import com.oplus.video.LocalVideoStatistics
import com.oplus.video.network.repo.RecommendRepo
import com.oplus.video.utils.AdRequestCheckUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import recommend.config.RecommendConfigManager

class RecommendViewModel(application: Application) : AndroidViewModel(application) {

    val listData = MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2>()
    val playingData = MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2>()
    val playEndData = MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2>()

    private var adParser: CaAdParser? = null
    private val statReporter = LocalVideoStatistics()
    private val statContext = ListStatBuilder()

    /**
     * Results for every scene go through dispatchResult, so each LiveData receives null on failure
     * rather than staying silent.
     */
    private fun getRecommend(moduleType: String,scene:String="video_playing", adSdkTrans:String) {
        if (!NetworkUtils.isNetworkConnected()) {
            dispatchResult(scene,null)
            reportRecommendLog(moduleType,"0",0,"网络未连接")
            return
        }
        // In minors mode nothing is dispatched or reported, so observers never get a value for
        // this request.
        if (MinorsModeChecker.isMinorsModeOn()) {
            YoliLog.warn(TAG, "is minors mode, not display local video recommend list")
            return
        }

        val vipType = ServiceRouter.getService(IFilmVipService::class.java).vipExpireTime

        // showNumOfDay sends the stored recommend ad count as a string; adSdkTrans is empty for
        // the list and playing scenes.
        val params = mapOf<String,String>(
                "scene" to scene,
                "requestId" to "local_video_recommend",
                "vipType" to vipType,
                "adSdkTrans" to adSdkTrans,
                "showNumOfDay" to PrefsHelper.getLocalVideoRecommendAdCount().toString()
        )

        // Fails with a TimeoutException if no result arrives within 3 seconds; that path
        // dispatches null and reports status "0".
        RecommendRepo.getRecommend(params)
                .timeout(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    result: BaseResult<PbLocalVideoListV2.LocalVideoPageResponseV2>? ->
                    val info = result?.info
                    if (result != null && info!= null && info.isSuccessful) {
                        // The successful response is dispatched even when its element list is
                        // empty; only the report needs a non-empty list.
                        dispatchResult(scene,result.second)
                        result.second?.let {
                            it.elementsList?.takeIf { list -> list.isNotEmpty() }?.let { list ->
                                val recommendCount = list[0]?.contentsCount ?: 0
                                reportRecommendLog(moduleType, "1", recommendCount, null)
                            }
                        }

                    } else {
                        dispatchResult(scene,null)
                    }

                }, {
                    throwable: Throwable ->
                    dispatchResult(scene,null)
                    reportRecommendLog(moduleType,"0",0,throwable.message)
                    if (throwable is TimeoutException && BuildFlags.isDebug) {
                        YoliLog.warn(TAG, "request recommend ad info time out")
                    }
                })
    }

    private fun getTransAdInfo(sdkAd: PbAdSdk.SdkAd): TransAdInfo {
        val transAdInfo = TransAdInfo()
        val adInfo = sdkAd.adTransparentByteArray
        val ba = ByteArray(adInfo.size())
        //读取数据到 ByteArray
        adInfo.copyTo(ba, 0)
        transAdInfo.commercialAdTransMessage = ba
        return transAdInfo
    }

    /**
     *  给Item 设置广告信息
     *  @return 有广告信息 true,  否则 false
     */
    private fun attachAds(data: PbLocalVideoListV2.LocalVideoPageResponseV2?): Boolean {
        var hasAdInfo = false
        data?.let { recommendInfo ->
            val videoInfoList = (recommendInfo.elementsList[0] as PbLocalVideoListV2.DrawerVO).contentsList
            videoInfoList.forEachIndexed { i, videoInfoVO ->

                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "recommendInfo video title = ${videoInfoVO.title}  \n  hasAdInfo ad id = : ${videoInfoVO.transAdInfo.adPosId}")
                }
                val transAdInfo = videoInfoVO.transAdInfo
                // Only items with a non-empty ad position id count as ads; the flag turns true
                // even when no parser is set.
                if(transAdInfo.adPosId.hasText()){
                    adParser?.let {
                        // The -1 and the two nulls are passed as given; the transparent ad bytes
                        // are copied into a new array first.
                        val info = CaVideoTransAdInfo(transAdInfo.adPosId,transAdInfo.pos,-1,transAdInfo.adModuleId,null,null)
                        val ad = it.addFeedAd(info, getTransAdInfo(transAdInfo).commercialAdTransMessage)
                        reportAdShow(transAdInfo.id,ad?.title,i,(recommendInfo.elementsList[0] as PbLocalVideoListV2.DrawerVO).title)
                    }
                    hasAdInfo = true
                }
            }
        }
        return hasAdInfo
    }

    private fun reportAdShow(adId:String?=null ,adTitle:String?=null, position:Int=0, videoTitle: String?=null) {
        statReporter.getStat(LocalVideoStatistics::class.java)
                .reportLocalVideoAd(statContext, adId, adTitle, position, videoTitle = videoTitle)
    }

    private fun reportRecommendLog(moduleType: String, status: String, count: Int, message: String?) {
        statReporter.getStat(LocalVideoStatistics::class.java)
                .reportScanResult(moduleType, status, count, message)
    }

    /**
     * Unknown scene names are ignored, so no LiveData is updated.
     */
    private fun dispatchResult(scene:String,v: PbLocalVideoListV2.LocalVideoPageResponseV2?) {
        when (scene) {
            "video_list" -> {
                listData.postValue(v)
            }
            "video_playing" -> {
                playingData.postValue(v)
            }
            "video_play_end" -> {
                v?.let {
                    // An empty element list returns before posting, so play-end observers get no
                    // value for it, unlike a null response, which is posted.
                    if(it.elementsList.size==0) return
                    val hasAdInfo = attachAds(v)
                    // Records whether this play-end request carried ads, after the daily count was
                    // reset as needed in loadPlayEndRecommend.
                    AdRequestCheckUtils.recordRequest(hasAdInfo)
                }
                playEndData.postValue(v)
            }
        }
    }

    fun loadPlayEndRecommend() :MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2> {
        AdRequestCheckUtils.resetDailyCountIfNeeded()
        // A new parser replaces the previous one each call; its transAdRequest is sent as
        // adSdkTrans.
        val caAdParser = CaAdParser("localVideoPlayEndRecommend2N", false, null)
        adParser = caAdParser
        getRecommend("local_video_end_play","video_play_end",caAdParser.getTransAdRequest())
        return this.playEndData
    }

    fun loadPlayingRecommend() :MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2> {
        // The three flags pick which config switch gates the request: local player, local list, or
        // neither.
        if (isLocalPlayer && RecommendConfigManager.isAppRecommendHidden()) {
            return this.playingData
        }
        if (isLocalList && RecommendConfigManager.isPrivateRecommendHidden()) {
            return this.playingData
        }
        if (!isLocalPlayer && !isLocalList && RecommendConfigManager.isTripartiteRecommendHidden()) {
            return this.playingData
        }
        getRecommend("local_video_play","video_playing","")
        return this.playingData
    }

    fun loadListRecommend() :MutableLiveData<PbLocalVideoListV2.LocalVideoPageResponseV2> {
        getRecommend("local_video_list","video_list","")
        return this.listData
    }


    private var isLocalPlayer = false
    private var isLocalList = false

    /**
     * Reloads the config before storing the flags so the next loadPlayingRecommend checks fresh
     * switches.
     */
    fun updatePlaybackState(localPlayer:Boolean,localList:Boolean) {
        RecommendConfigManager.reload()
        this.isLocalPlayer = localPlayer
        this.isLocalList = localList
    }

    companion object {
        private const val TAG = "RecommendViewModel"
    }

}
