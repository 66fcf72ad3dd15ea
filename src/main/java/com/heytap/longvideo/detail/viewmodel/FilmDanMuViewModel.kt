/*
 * Keeps the DanMu state for the video currently shown on a detail screen. The caller sets a
 * VideoDetailBean first. Config loading, publishing and reporting then build their request data
 * from that bean, call a repo, and post the outcome to a LiveData that the UI observes. Switches
 * read from ConfigFacade are computed lazily, once per ViewModel. Every request is added to one
 * CompositeDisposable, which is disposed in onCleared so pending work is dropped.
 */
package com.heytap.longvideo.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.config.utils.ConfigFacade
import com.heytap.longvideo.detail.repository.FilmDanMuConfigRepo
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.danmu.bean.DanMuPublishParam
import com.heytap.yoli.danmu.bean.DanMuPublishResponse
import com.heytap.yoli.danmu.bean.DanMuReportParam
import com.heytap.yoli.danmu.repo.DanMuRepo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FilmDanMuViewModel constructor(application: Application) : AndroidViewModel(application) {

    companion object {
        const val TAG = "FilmDanMuViewModel"
    }

    /**
     * Lazy with no locking, so first access is expected on one thread. Any value other than "0",
     * including a missing key (null), turns the feature on.
     */
    private val supportDanMuByClientConfig: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        //是否需要依据配置开启弹幕
        return@lazy ConfigFacade.getConfigValue2("danmuOpen") != "0"
    }

    /**
     * Polling interval that defaults to 300000 when the key is missing. A non-numeric value such
     * as "abc" logs a warning and keeps the default. The value is not range-checked.
     */
    val danMuTimeInterval: Long by lazy(LazyThreadSafetyMode.NONE) {
        //弹幕轮询请求时间间隔
        var time = 300000L
        ConfigFacade.getConfigValue2("getDanmuTimeInterval")?.also {
            try {
                time = it.toLong()
            } catch (e: NumberFormatException) {
                YoliLog.warn(TAG, "parse dan mu interval fail--${e.message}")
            }
        }
        return@lazy time
    }

    /**
     * Same parsing rules as the interval above, with a default of 10 * 1000 = 10000.
     */
    val dropDanMuTime : Long by lazy(LazyThreadSafetyMode.NONE) {
        //弹幕丢掉的时间间隔
        var time = 10 * 1000L
        ConfigFacade.getConfigValue2("dropDanmuTime")?.also {
            try {
                time = it.toLong()
            } catch (e: NumberFormatException) {
                YoliLog.warn(TAG, "parse dan mu drop time fail--${e.message}")
            }
        }
        return@lazy time
    }

    private val mDanMuRepo: DanMuRepo by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy DanMuRepo()
    }

    private val mDanMuConfigRepo: FilmDanMuConfigRepo by lazy(LazyThreadSafetyMode.NONE) {
        return@lazy FilmDanMuConfigRepo()
    }

    private val danMuEnabledLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val publishResultLiveData = MutableLiveData<DanMuPublishResponse?>()
    private val reportResultLiveData = MutableLiveData<Boolean>()
    private val danMuIntLiveData = MutableLiveData<Int>()
    private val danMuFlagLiveData = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    /**
     * Every request method returns early while this is null, so setVideoDetail must run before
     * them.
     */
    private var videoDetail: VideoDetailBean? = null

    override fun onCleared() {
        super.onCleared()

        if (disposables.isDisposed.not()) {
            disposables.dispose()
        }
    }

    fun getPublishResultLiveData(): MutableLiveData<DanMuPublishResponse?> {
        return publishResultLiveData
    }

    fun getReportResultLiveData(): MutableLiveData<Boolean> {
        return reportResultLiveData
    }

    fun getDanMuEnabledLiveData() = danMuEnabledLiveData

    fun getDanMuFlagLiveData() = danMuFlagLiveData

    fun getDanMuIntLiveData() = danMuIntLiveData

    fun getVideoDetail() = videoDetail

    fun isSupportDanMuByClientConfig() = supportDanMuByClientConfig

    fun setVideoDetail(videoBean: VideoDetailBean?) {
        this.videoDetail = videoBean
    }

    /**
     * 加載彈幕的配置
     */
    fun loadDanMuConfig() {
        // The virtualSid is captured here so that results arriving after the video has changed can
        // be discarded.
        val vSid = this.videoDetail?.metadata?.virtualSid ?: return
        // A response slower than 3 seconds ends in the error branch, the same way a network
        // failure does.
        val disposable = mDanMuConfigRepo.fetchDanMuConfig(vSid)
            .timeout(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                // 视频已切换时忽略结果
                if (vSid != videoDetail?.metadata?.virtualSid) {
                    return@subscribe
                }

                if (t.isSuccess) {
                    // Only bannedType 0 disables the feature. For example, bannedType 1, or a null
                    // data or config, gives isClosed false, so true is posted.
                    val isClosed = t.data?.danmuConfig?.bannedType == 0
                    danMuEnabledLiveData.postValue(isClosed.not())
                } else {
                    // A reply that arrives but is not successful turns the feature off.
                    danMuEnabledLiveData.postValue(false)
                }
            }, {
                if (vSid != videoDetail?.metadata?.virtualSid) {
                    return@subscribe
                }

                // An error, including the timeout, leaves the feature on.
                danMuEnabledLiveData.postValue(true)
            })
        disposables.add(disposable)
    }

    /**
     * 发射弹幕
     *
     * @param content 弹幕内容
     * @param time 弹幕开始的时间
     * @param color 弹幕颜色
     * @param copyId 临时弹幕展示的唯一标记
     */
    fun publishDanMu(content: String, time: Long, color: Int, size: Int, copyId: String?) {
        val videoBean = videoDetail ?: return
        // Expects videos to have an entry at index 0. Missing fields become "" or 0 rather than
        // aborting the publish.
        val source = videoBean.videos[0]?.metadata?.source ?: ""
        val contentName = videoBean.metadata?.title ?: ""
        val contentUrl = videoBean.videos[0]?.mediaFile?.url ?: ""
        val sid = videoBean.metadata?.sid ?: ""
        val virtualSid = videoBean.metadata?.virtualSid ?: ""
        val eid = videoBean.metadata?.eid ?: ""
        val vid = videoBean.videos[0]?.metadata?.vid ?: ""
        // The episode index goes into the episodeName slot and defaults to 1.
        val episodeName = videoBean.metadata?.episodeIndex ?: 1
        val contentType = videoBean.metadata?.contentType ?: ""

        val videoCreateTime = videoBean.videos[0]?.mediaFile?.episodeCreateTime ?: 0L
        val recipientId = ServiceRouter.getService(IUniformLoginService::class.java).nickname

        // The arguments are positional, so their order must match the DanMuPublishParam
        // constructor. Both "" entries fill fixed slots.
        val danMuPublishParam = DanMuPublishParam(
            color,
            content,
            "",
            time,
            size,
            source,
            contentName,
            contentUrl,
            sid,
            virtualSid,
            eid,
            vid,
            episodeName,
            "",
            contentType,
            videoCreateTime,
            recipientId
        )

        // The throwable is not inspected. A null or unsuccessful result is turned into a failed
        // response, so the UI always receives a value.
        mDanMuRepo.publishDanMu(danMuPublishParam) { data, throwable ->

            var danMuPublishResponse:DanMuPublishResponse? = null
            var reportData = data

            if(reportData != null && reportData.success) {
                danMuPublishResponse = reportData
                danMuPublishResponse?.content = content
                danMuPublishResponse?.time = time
            } else {
                reportData = DanMuPublishResponse("", false)
                danMuPublishResponse = reportData

                danMuPublishResponse?.content = content
                danMuPublishResponse?.time = time
            }

            // Echoing copyId lets the UI match this result to the temporary entry it displayed.
            danMuPublishResponse.copyId = copyId
            // postValue can be called from whatever thread the repo callback uses.
            publishResultLiveData.postValue(danMuPublishResponse)
        }.also {
            disposables.add(it)
        }
    }

    /**
     * 举报弹幕
     *
     * @param startTime 弹幕的开始时间
     * @param reason 举报理由
     * @param color 弹幕的颜色
     */
    fun reportDanMu(startTime: Long, reason: String, color: Int) {
        val videoBean = videoDetail ?: return
        // The start time serves as the id. For example, 12345 becomes "12345".
        val danMuId = startTime.toString()
        val source = videoBean.videos[0]?.metadata?.source ?: ""
        val virtualSid = videoBean.metadata?.virtualSid ?: ""
        // The episode index is sent as the video id and defaults to 1.
        val videoId = videoBean.metadata?.episodeIndex ?: 1
        val contentName = videoBean.metadata?.title ?: ""
        val contentUrl = videoBean.videos[0]?.mediaFile?.url ?: ""
        val contentType = videoBean.metadata?.contentType ?: ""

        val danMuReportParam = DanMuReportParam(
            danMuId,
            color,
            reason,
            source,
            virtualSid,
            videoId,
            contentName,
            contentUrl,
            contentType
        )

        mDanMuRepo.reportDanMu(danMuReportParam) { data, throwable ->
            reportResultLiveData.postValue(data == true)
        }.also {
            disposables.add(it)
        }
    }
}
