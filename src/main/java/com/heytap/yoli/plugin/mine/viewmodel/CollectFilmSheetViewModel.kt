/*
 * Loads pages of collected film sheets and deletes collected ones, posting each outcome into an
 * HttpResult holder that the UI reads. Both requests pass through RxUtils.transformer and are
 * bound with AutoDispose to the given owner until ON_DESTROY, so a destroyed screen stops
 * receiving results.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.protobuf.Any
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.plugin.mine.entity.HttpResult
import com.heytap.yoli.plugin.mine.mode.CollectListRepo
import com.uber.autodispose.AutoDispose

import app.lifecycle.LifecycleScopeProvider
import app.log4.YoliLog

class CollectFilmSheetViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "CollectFilmSheetViewModel"
    }

    private val collectRepo = CollectListRepo()

    /**
     * Passed directly as the subscriber of each page query, so it receives both data and errors.
     */
    val filmSheetData = HttpResult<BaseResult<PbVideoPageList.VideoPageListV3>>()
    /**
     * 删除结果
     */
    val deleteResult = HttpResult<CollectLongViewModel.DeleteResult>()

    /**
     * 请求片单收藏列表
     */
    fun queryFilmSheetCollectedList(lifecycleOwner: LifecycleOwner?,page: Int) {
        collectRepo.getFilmSheetCollectList(page).compose(RxUtils.transformer())
            .`as`(
                AutoDispose.autoDisposable(
                    LifecycleScopeProvider.forOwnerUntil(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(filmSheetData)
    }

    /**
     * 删除收藏的片单
     */
    fun deleteCollectFilmSheet(lifecycleOwner: LifecycleOwner?, vararg sids: String) {
        // The sids are forwarded unchanged and echoed back in DeleteResult, so observers know
        // which items the outcome refers to.
        collectRepo.deleteFilmSheetCollect(*sids).compose(RxUtils.transformer())
            .`as`(
                AutoDispose.autoDisposable(
                    LifecycleScopeProvider.forOwnerUntil(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe(
                { r: BaseResult<Any?> ->
                    val success = r.getInfo().isSuccessful
                    // Success comes from the response info flag, so a completed request can still
                    // be reported as a failed deletion, together with its message.
                    deleteResult.onSuccess(
                        CollectLongViewModel.DeleteResult(sids, success, r.getInfo().msg)
                    )
                }
            ) { t: Throwable? ->
                t?.let { deleteResult.onError(it) }
                // This log line is written even when the throwable is null and nothing was posted
                // to deleteResult.
                YoliLog.info(
                    TAG,
                    "delete item error," + sids.contentToString()
                )
            }
    }
}
