/*
 * Handles deleting collected videos and loading one page of the long-video collection list, and
 * exposes each result through an observable HttpResult. Both calls take an Rx stream from
 * CollectListRepo, apply RxUtils.transformer(), and bind the subscription to the given owner so it
 * is disposed at ON_DESTROY. Results go to deleteResult or longData for the UI to observe.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.plugin.mine.entity.HttpResult
import com.heytap.yoli.plugin.mine.mode.CollectListRepo
import com.uber.autodispose.AutoDispose

import app.lifecycle.LifecycleScopeProvider as LifecycleScopes
import app.log4.YoliLog

class CollectLongViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "CollectLongViewModel"
    }

    private val mCollectRepo = CollectListRepo()
    // 删除结果观察数据
    val deleteResult: HttpResult<DeleteResult> = HttpResult()
    // 长视频查询数据观察数据
    val longData: HttpResult<BaseResult<PbVideoPageList.VideoPageListV3>> = HttpResult()

    /**
     * 删除收藏视频
     * @param owner 生命周期观察者
     * @param sids 需要删除的视频服务器id列表
     */
    fun deleteCollectVideo(owner: LifecycleOwner?, vararg sids: String) {
        // The vararg ids are spread back into the repository call, so an empty call still sends a
        // request with no ids.
        mCollectRepo.deleteCollectVideo(*sids)
                .compose(RxUtils.transformer())
                .`as`(
                    AutoDispose.autoDisposable(
                        LifecycleScopes.forOwnerUntil(
                            owner,
                            Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe ({ result ->
                    val success = result.info.isSuccessful
                    // A server-side failure still arrives here. It is reported through onSuccess
                    // with result=false and the server message, and the original sids are attached
                    // so the observer knows which items were affected.
                    deleteResult.onSuccess(DeleteResult(sids, success, result.info.msg))
                }, {
                    // Only transport or stream errors reach this branch. They are forwarded to
                    // observers and then logged together with the ids that failed.
                    it?.let { deleteResult.onError(it) }
                    YoliLog.info(
                        TAG, "delete item error,${sids.contentToString()}"
                    )
                })
    }

    /**
     * 查询某一页的数据
     * @param owner 生命周期观察者
     * @param page 查询的页码
     */
    fun queryLongCollectedList(owner: LifecycleOwner?, page: Int) {
        // longData itself is the subscriber, so every emission and error of the page request goes
        // straight into it with no filtering here.
        mCollectRepo.getLongCollectList(page)
                .compose(RxUtils.transformer())
                .`as`(
                    AutoDispose.autoDisposable(
                        LifecycleScopes.forOwnerUntil(
                            owner, Lifecycle.Event.ON_DESTROY
                        )
                    )
                )
                .subscribe(longData)
    }

    /**
     * Pairs the requested ids with the success flag and the server message for a single delete
     * call.
     */
    class DeleteResult(
        var ids: Array<out String>,
        var result: Boolean,
        var error: String?
    )
}
