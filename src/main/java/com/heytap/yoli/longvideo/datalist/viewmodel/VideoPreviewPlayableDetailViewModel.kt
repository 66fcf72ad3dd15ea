/*
 * Loads a preview detail for one sid and source, and publishes a status string and a converted
 * SignContentEntity through LiveData. A call first checks NetworkUtils.j() and cancels any request
 * still running. It then runs the repository Single on the io scheduler with a 2000 ms timeout and
 * handles the result on the main thread. A successful response with a body posts NORMAL_DATA and
 * the converted entity. A failed, empty, errored or timed-out response posts NO_DATA. Each request
 * joins a CompositeDisposable, which onCleared clears.
 */
package com.heytap.yoli.longvideo.datalist.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common3.BuildFlags
import app.log4.YoliLog
import app.util2.DrawerConverter
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.longvideo.PbLvDrawerItem
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.longvideo.datalist.repository.FilmVideoPlayablePreviewDetailRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class VideoPreviewPlayableDetailViewModel : ViewModel() {
    companion object {
        const val TAG = "VideoPreviewPlayableDetailViewModel"
        const val NO_NET = "no_net"
        const val NO_DATA = "no_data"
        const val NORMAL_DATA = "normal_data"
    }

    /**
     * Goes up by one for each successful response that has a non-null result, and is never reset.
     * isFirstLoad reads it.
     */
    private var loadCount = 0
    val detailLiveData = MutableLiveData<SignContentEntity>()
    val statusLiveData = MutableLiveData<String>()
    private val longDetailRepository: FilmVideoPlayablePreviewDetailRepository by lazy {
        FilmVideoPlayablePreviewDetailRepository()
    }
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    private var disposable: Disposable? = null

    /**
     * 添加订阅
     *
     * @param disposable Disposable
     */
    private fun addSubscribe(disposable: Disposable?) {
        // Creates the container again if it is null, so adding a subscription never drops it
        // silently.
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        disposable?.apply {
            compositeDisposable?.add(disposable)
        }
    }

    /**
     * 移除订阅
     *
     * @param disposable 接口请求
     */
    private fun removeSubscribe(disposable: Disposable?) {
        // The argument must be non-null. loadPreviewDetailData calls this only after it has
        // checked the disposable.
        compositeDisposable?.remove(disposable!!)
    }

    /**
     * True while loadCount is 0 or 1. After one successful load it stays true, and after the
     * second it becomes false.
     */
    val isFirstLoad: Boolean
        /**
         * 是否是首次加载
         */
        get() = loadCount <= 1

    /**
     * 请求合作方签约剧预览详情信息
     * @param sid 合作方视频sid，不能为空
     */
    @SuppressLint("CheckResult")
    fun loadPreviewDetailData(sid: String, source: String) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "loadPreviewDetailData($sid)")
        }
        // When this returns false, only NO_NET is posted and no request starts.
        if (!NetworkUtils.j()) {
            statusLiveData.postValue(NO_NET)
            return
        }
        // Disposing the earlier request stops its late response from overwriting the status or
        // detail of this newer one.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
            removeSubscribe(disposable)
        }
        // The timeout runs on the networkIO executor. When 2000 ms pass with no response, the
        // Single errors and the error handler posts NO_DATA.
        val observable: Single<BaseResult<PbLvDrawerItem.LvDrawerItemVO>> = longDetailRepository.getVideoPlayablePreviewDetail2(sid, source)
            .subscribeOn(Schedulers.io())
            .timeout(2000, TimeUnit.MILLISECONDS, Schedulers.from(AppExecutors.networkIO()))
            .observeOn(AndroidSchedulers.mainThread())
        disposable = observable.subscribe({ result: BaseResult<PbLvDrawerItem.LvDrawerItemVO>? ->
            if (result != null && result.info != null && result.info.isSuccessful) {
                if (result.result != null) {
                    loadCount += 1
                    // NORMAL_DATA is posted even when conversion gives null. In that case
                    // detailLiveData keeps its old value.
                    statusLiveData.postValue(NORMAL_DATA)
                    val entity: SignContentEntity? =
                        result.result?.let { DrawerConverter.convertSignContent(it, null) }
                    entity?.let {
                        detailLiveData.postValue(it)
                    }
                } else {
                    statusLiveData.postValue(NO_DATA)
                }
            } else {
                // Covers a null result, null info, or info that is not successful.
                statusLiveData.postValue(NO_DATA)
            }
        }) { statusLiveData.postValue(NO_DATA) }
        // Registering the subscription lets onCleared dispose it, and lets the next call remove
        // it.
        addSubscribe(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every tracked request, so a pending response cannot post after the
        // ViewModel is gone.
        compositeDisposable?.clear()
    }
}
