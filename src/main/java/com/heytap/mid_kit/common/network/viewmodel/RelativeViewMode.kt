/*
 * Loads related-video data for a detail page and exposes it through two LiveData fields: videoInfo
 * for a single item and videoList for a recommendation list. getVideoInfo subscribes to the
 * repository, switches to the main thread, and posts the result, or posts null on error. refresh
 * adds paging and ad parameters and hands videoList to the repository, which fills it.
 * Subscriptions collect in a lazily created CompositeDisposable that onCleared disposes.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.mid_kit.common.network.repo.RelativeVideoRepo
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RelativeViewMode(application: Application) : AndroidViewModel(application) {

    private val mRelativeVideoRepo = RelativeVideoRepo()
    /**
     * Stays null until the first getVideoInfo call creates it, which is why onCleared null-checks
     * it.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    @JvmField
    val videoList = MutableLiveData<UnifiedVideoListResult>()
    @JvmField
    val videoInfo = MutableLiveData<DrareVanContentEntity>()

    /**
     * Shared by every refresh call, so all recommendation requests parse ads with the same key and
     * flags.
     */
    private val recommendListAdParser = CaAdParser("shortDetailListAdNativeKey", false, null)

    companion object {
        private const val TAG = "RelativeViewMode"
    }

    private fun addToDisposable(disposable: Disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable)
    }

    private fun printError(throwable: Throwable) {
        // Posting null lets videoInfo observers see a failed request as "no data" rather than keep
        // waiting.
        videoInfo.postValue(null)
        YoliLog.error(TAG, "", throwable)
        throwable.printStackTrace()
    }

    fun getVideoInfo(params: Map<String, String>) {
        val single =
            mRelativeVideoRepo.getVideoInfo(params.toMutableMap())
                .observeOn(AppExecutors.MAIN_THREAD())
        val disposable = single.subscribe({ entityResult: UnifiedEntityResult<out DrareVanContentEntity> ->
            videoInfo.postValue(entityResult.result)
        }) { throwable: Throwable -> printError(throwable) }
        addToDisposable(disposable)
    }

    public override fun onCleared() {
        if (mCompositeDisposable != null && !mCompositeDisposable!!.isDisposed) {
            mCompositeDisposable!!.dispose()
        }
    }

    /**
     * Mutates the caller's map in place: refreshId "42" adds fromId=42 and refreshTimes=1, while a
     * null refreshId leaves both keys untouched; adLocation is always set.
     */
    fun refresh(params: MutableMap<String, String>, refreshId: String?) {
        if (null != refreshId) {
            params["fromId"] = refreshId
            params["refreshTimes"] = "1"
        }
        params["adLocation"] = "shortvideo_detailPage"
        mRelativeVideoRepo.getRecVideo(videoList, params, recommendListAdParser)
    }

    /**
     * Because postValue is asynchronous, this can still return false briefly after a result has
     * been posted.
     */
    fun ignoreRequest(): Boolean = videoList.value != null

}
