/*
 * Loads a page of the short-video collection list into collectList, or puts the failure in error,
 * and reports each load's elapsed time and outcome through RefreshStat. getResult calls getData,
 * which stores the action and start time in fields; reportRefreshResult then reads them and
 * increments refreshCount. saveCollectLast takes a snapshot of the current list value.
 * batchCancelCollectList returns the repository Single unsubscribed, so the caller decides when it
 * runs.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.heytap.mid_kit.common.network.pb.PbFeedList
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.maintab.webservice.pb.PbMoodResult
import com.heytap.yoli.plugin.mine.mode.CollectListRepo

import io.reactivex.Single

import kotlin.jvm.JvmField

class CollectShortViewModel(application: Application) : AndroidViewModel(application) {
    val collectList = MutableLiveData<BaseResult<PbFeedList.FeedsList>?>()
    val error = MutableLiveData<Throwable?>()

    private val mCollectListRepo: CollectListRepo = CollectListRepo()

    private val statistics: RefreshStat = RefreshStat()
    /**
     * Sequence number sent with each report. It starts at 0 and rises after every report, whether
     * the load succeeded or failed.
     */
    private var refreshCount: Int = 0
    @JvmField
    var mCollectLast: BaseResult<PbFeedList.FeedsList>? = null
    /**
     * Stays "autoRefresh" until the first getData call replaces it.
     */
    private var action: String = "autoRefresh"
    private var refreshTime: Long = 0

    /**
     * The returned disposable is not kept, so the subscription is not tied to this ViewModel's
     * lifetime.
     */
    @SuppressLint("CheckResult")
    private fun getData(
        data: MutableLiveData<BaseResult<PbFeedList.FeedsList>?>,
        action: String,
        pageIndex: Int,
        pageSize: Int
    ) {
        this.action = action
        // Start time for the duration computed in reportRefreshResult.
        refreshTime = System.currentTimeMillis()

        mCollectListRepo
            .getCollectList(pageIndex, pageSize)
            .subscribe({ finalResult ->
                data.postValue(finalResult)
                // A null result is still posted to observers but produces no report.
                if (finalResult == null) return@subscribe
                val pair = finalResult.first
                if (pair.isSuccessful) {
                    // Status "1" means a non-empty list and "2" means a successful but empty list.
                    if (finalResult.second.articlesList.size > 0) {
                        reportRefreshResult("1", null, null)
                    } else {
                        reportRefreshResult("2", null, null)
                    }
                } else {
                    // A server failure reports status "0" with the server's ret code and message.
                    reportRefreshResult("0", pair.ret.toString(), pair.msg)
                }
            }, {
                // A stream error reports "0" with no code or message, and the error goes to the
                // separate error LiveData.
                error.postValue(it)
                reportRefreshResult("0", null, null)
            })
    }

    /**
     * 上报刷新耗时及状态
     * @param status 刷新状态。1：顺利完成刷新 2：刷新成功但列表为空 0：刷新失败
     * @param errorCode 接口错误时取接口错误码，否则为null
     * @param errorMsg 接口错误时取接口错误信息，否则为null
     */
    private fun reportRefreshResult(
        status: String,
        errorCode: String?,
        errorMsg: String?
    ) {
        // The elapsed time is now minus refreshTime, for example 1350 - 1000 = 350 ms.
        statistics.setRefreshInfo(
            refreshCount.toString(),
            System.currentTimeMillis() - refreshTime,
            action,
            -1,
            status,
            errorCode,
            errorMsg
        ).reportRefreshThree()
        refreshCount++
    }

    fun getResult(action: String, pageIndex: Int, pageSize: Int) {
        getData(collectList, action, pageIndex, pageSize)
    }

    /**
     * 保存上一次数据
     */
    fun saveCollectLast() {
        // Takes whatever value collectList holds at this moment, which may be null.
        mCollectLast = collectList.value
    }

    fun batchCancelCollectList(kvs: String?): Single<BaseResult<PbMoodResult.MoodResult>> {
        return mCollectListRepo.batchCancelCollectList(kvs)
    }
}
