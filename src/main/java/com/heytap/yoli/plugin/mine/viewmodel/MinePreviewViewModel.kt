/*
 * Builds a capped list of preview items for the mine page from followed-show updates and download
 * history, and posts it through previewBeanLiveData. getPreviewData zips the download task history
 * with a followed-album request that times out after one second. Followed items come first, as
 * type 1 for a "subscribe" action and type 2 otherwise, and download groups with redDotTips fill
 * the remaining slots as type 3. If the zip fails, updateDownloadData runs instead and rebuilds
 * only the type 3 entries of the last posted list. Both pipelines run on io threads, and each
 * keeps its own Disposable, which is disposed on a new request and in onCleared.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.config.business.MinePreviewConfigManager
import com.heytap.longvideo.detail.telvenex.webservice.bean.FilmTelveNexBean
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.plugin.mine.entity.MinePreviewBean

import film.catchcollect.TelveNexRepository
import longvideo.home.download.FilmDownloadGroupEntity

import app.log4.YoliLog
import app.service.ServiceRouter

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * 展示的规则，需要考虑关注预热数据和下载预热的数据，并且优先关注预热，最后才是下载预热
 *
 * 预加载的个数最多是Max个
 */
class MinePreviewViewModel @SuppressLint("CheckResult") constructor(application: Application) :
    AndroidViewModel(application) {
    private val TAG = "DownloadViewModel"
    private var previewDisposable: Disposable? = null
    private val telveNexRepository: TelveNexRepository by lazy { TelveNexRepository() }

    /**
     * 预览数据LiveData
     */
    val previewBeanLiveData: MutableLiveData<List<MinePreviewBean>> by lazy { MutableLiveData() }

    private val downloadService: IVideoDownloadService by lazy {
        ServiceRouter.getService(IVideoDownloadService::class.java)
    }
    private var downloadDisposable: Disposable? = null
    /**
     * Read once at construction; when false, both fetch methods return before any request, so
     * previewBeanLiveData never gets a value.
     */
    private val isShowPreview: Boolean = MinePreviewConfigManager.isPreviewShown()

    /**
     * 最多预加载的个数
     */
    private val maxCount: Int = MinePreviewConfigManager.getMaxShowQuantity()

    /**
     * 关注->下载
     */
    fun getPreviewData() {
        // Disposing the earlier zip keeps a slower, stale request from posting over the result of
        // this one.
        if (null != previewDisposable && !previewDisposable!!.isDisposed) {
            previewDisposable!!.dispose()
        }
        if (!isShowPreview) return
        val downloadSingle: Single<List<FilmDownloadGroupEntity>> =
            downloadService.getTaskHistory()
        // If the followed request does not emit within 1000 ms, it errors, the whole zip fails,
        // and the error branch falls back to updateDownloadData.
        val previewSingle: Single<ResultData<MutableList<FilmTelveNexBean.ItemBean>>> = telveNexRepository.loadChaseAlbumUpdatedInfo(maxCount)
            .timeout(1000,TimeUnit.MILLISECONDS)
        previewDisposable = Single.zip(
            downloadSingle,
            previewSingle
        ) { downloadSet, previewSet ->
            val beans: MutableList<MinePreviewBean> = mutableListOf()
            //检查追剧是数据
            if (previewSet.isSuccess) {
                if (null != previewSet.data && previewSet.data!!.isNotEmpty()) {
                    var i = 0
                    // Since beans starts empty here, i always equals beans.size, so this takes the
                    // first min(maxCount, data.size) items; with maxCount 3 and 5 followed items,
                    // indices 0 to 2 are used.
                    while (beans.size < maxCount && beans.size < previewSet.data!!.size) {
                        val bean:FilmTelveNexBean.ItemBean = previewSet.data!!.get(i)
                        val beanData = MinePreviewBean(bean.sid,bean.title,bean.horizontalIcon?:"",if(TextUtils.equals(bean.actionType,"subscribe")) {
                            1
                        }else {
                            2
                        }).apply {
                            deepLink = bean.deepLink
                            linkType = bean.linkType
                            linkValue = bean.linkValue
                        }
                        beans.add(beanData)
                        i++
                    }
                }
            }
            //下载的数据
            var i = 0
            // i moves past every group but only red-dot groups are added; with maxCount 3, two
            // followed items and downloads [no dot, dot, dot], only the second group fills the
            // last slot.
            while (beans.size < maxCount && i < downloadSet.size){
                val down:FilmDownloadGroupEntity = downloadSet[i]
                if (!down.redDotTips) {
                    YoliLog.debug(TAG, " 不用展示  " + down.redDotTips.toString() + "  title  " + down.title + "  ")
                } else {
                    beans.add(
                        MinePreviewBean(
                            down.sid,
                            down.title,
                            down.horizontalImage ?: "",
                            3
                        )
                    )
                }
                i++
            }
            beans
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { previewBeanLiveData.postValue(it) }
                ,
                {
                    // The logged stack trace comes from a new Throwable, so it shows this call
                    // site rather than where the error was raised.
                    YoliLog.error(TAG, "getPreviewData exception " + "  " + it.message + "  " + Log.getStackTraceString(Throwable()) + " ")
                    //异常处理
                    updateDownloadData()
                }
            )
    }


    /**
     * Both subscriptions are disposed so neither can post to previewBeanLiveData after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        if (null != previewDisposable && !previewDisposable!!.isDisposed) {
            previewDisposable!!.dispose()
        }
        if (null != downloadDisposable && !downloadDisposable!!.isDisposed) {
            downloadDisposable!!.dispose()
        }
    }

    /**
     * 更新下载数据
     */
    fun updateDownloadData() {
        if (!isShowPreview) return
        // This edits a copy of the posted list, so the object LiveData and its observers hold is
        // never changed from the io thread.
        var beans: MutableList<MinePreviewBean>? = previewBeanLiveData.value?.toMutableList()
        val downloadDatas: List<MinePreviewBean>? = beans?.filter {
                it.type == 3 }
        //如果之前没有下载数据，并且已有的数据不少于最大值的话，就不需要更新
        if ((downloadDatas.isNullOrEmpty()) && (beans?.size ?: 0) >= maxCount) return
        if (null != downloadDisposable && !downloadDisposable!!.isDisposed) {
            downloadDisposable!!.dispose()
        }
        downloadDisposable =
            downloadService.getTaskHistory().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        // Old type 3 entries are removed so the fresh history replaces them
                        // instead of being appended as duplicates.
                        if (null != beans) {
                            //去除
                            beans?.let { list ->
                                val remove = list
                                    .filter { simple: MinePreviewBean ->
                                        simple.type == 3
                                    }
                                list.removeAll(remove)
                            }
                        }else {
                            // With no earlier value, the list starts empty and is filled only from
                            // downloads.
                            beans = mutableListOf()
                        }
                        //参与填补
                        if ((beans?.size ?: 0) < maxCount) {
                            var beanData: MinePreviewBean
                            for (down in it) {
                                beanData = MinePreviewBean(down.sid,down.title,down.horizontalImage?:"",3)
                                // The size check runs on each pass, so adding stops once maxCount
                                // is reached even though the loop visits every group.
                                if ((beans?.size ?: 0) < maxCount && down.redDotTips) {
                                    //有对应item位置
                                    beans?.add(beanData)
                                }
                            }
                        }
                        // Posts even when nothing changed, so observers receive the list again.
                        previewBeanLiveData.postValue(beans)
                    }, {
                        YoliLog.error(
                            TAG,
                            "getDownloaded Data exception  " + it.message + "  " + Log.getStackTraceString(
                                Throwable()
                            ) + " "
                        )
                    })
    }
}
