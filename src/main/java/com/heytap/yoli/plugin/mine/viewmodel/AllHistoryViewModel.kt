/*
 * Builds the combined watch-history list for the mine tab. refreshAllHistory zips the short-video
 * history from the local repository with the long-video and drama history from the routed service,
 * and analysisData merges them into at most ten items that are published through allData. Each
 * source turns its own errors into an empty list, so if one side fails, the other side's items are
 * still shown. Deletions and the database-created signal go straight to the same repository.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.heytap.config.business.SpecialDeviceConfigManager
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.history.util.HistoryRequestUtils
import com.heytap.yoli.plugin.mine.mode.HistoryRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import app.log4.YoliLog
import app.service.ServiceRouter

import okhttp3.internal.NamedRunnable

class AllHistoryViewModel(application: Application): AndroidViewModel(application) {

    companion object {
        const val TAG = "AllHistoryViewModel"
        /**
         * Lists are capped at MAX_SHOW_NUM + 1, which is ten items.
         */
        const val MAX_SHOW_NUM = 9
    }

    private val mShortSmallVideoRepo = HistoryRepository()

    /**
     * Takes the first ten long entries, sorts them newest first by date, then inserts the first
     * short video, marked itemType 1, at index 1 without sorting it. For example, 12 long entries
     * give 10 sorted ones, the insert makes 11, and the trim drops the last one, leaving 9 long
     * items and 1 short item.
     */
    private fun analysisData(
        shortVideo: List<HistoryMode>?,
        longVideoAndDrama: List<HistoryDataEntity>?
    ): List<HistoryMode> {
        val temp = arrayListOf<HistoryMode>()
        longVideoAndDrama?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, history ->
            if (index < MAX_SHOW_NUM + 1) {
                temp.add(HistoryModeOperator.convertHistoryMode(history))
            }
        }
        if (temp.size > 1) {
            temp.sortByDescending { history ->
                history.date
            }
        }
        shortVideo?.takeIf {
            it.isNotEmpty()
        }?.let {
            // 第一条短视频在排序之后插入到第二个位置，不参与排序
            val shortVideoModel = it.first()
            shortVideoModel.itemType = 1
            // With no long entries, the short video becomes the only item, at index 0.
            if (temp.size > 0) {
                temp.add(1, shortVideoModel)
            } else {
                temp.add(shortVideoModel)
            }
        }
        // subList returns a view over temp rather than a new list.
        return if (temp.size > MAX_SHOW_NUM + 1) {
            temp.subList(0, MAX_SHOW_NUM + 1)
        } else temp
    }

    val allData: MutableLiveData<List<HistoryMode>> = MutableLiveData()

    /**
     * Resolved through ServiceRouter only on first access.
     */
    private val mTormeFenService: ITormeFenService
            by lazy { ServiceRouter.getService(ITormeFenService::class.java) }

    private fun getLongVideoAndDramaHistory(): Single<ResultData<List<HistoryDataEntity>>> {
        // Errors are mapped to a result holding an empty list, so the long-video side cannot fail
        // the Single.zip below.
        return mTormeFenService.queryHistory(HistoryRequestUtils.normalizeHistoryType("all")).onErrorReturn {
            YoliLog.error(TAG, "getLongVideoHistory error : $it")
            return@onErrorReturn ResultData<List<HistoryDataEntity>>().apply { data = ArrayList() }
        }
    }

    /*
     *获取数据库中短视频的历史记录
     */

    private fun getShortSmallVideoHistory(): Single<List<HistoryMode>> {
        // Special devices never show short-video history, and a null repository source also falls
        // back to an empty list.
        return if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            Single.create {
                it.onSuccess(arrayListOf())
            }
        } else {
            mShortSmallVideoRepo.datas?.onErrorReturn { arrayListOf() } ?: Single.create {
                it.onSuccess(arrayListOf())
            }
        }
    }

    val databaseCreated: LiveData<Boolean>?
        get() = mShortSmallVideoRepo.databaseCreated

    /**
     * Repository failures are only logged and are not reported to the caller.
     */
    fun deleteHistory(sourceName: String) {
        runCatching {
            mShortSmallVideoRepo.deleteHistory(sourceName)
        }.onFailure {
            YoliLog.error(TAG, "database operation error: ${it.message}")
        }
    }

    @SuppressLint("CheckResult")
    fun refreshAllHistory(isInsert: Boolean) {
        // After an insert, the refresh waits 300 ms before querying; otherwise it is scheduled
        // with no delay.
        val delay = if (isInsert) 300L else 0L
        AppExecutors.runOnMainThread(object : NamedRunnable("") {
            override fun execute() {
                // Both queries run on the io scheduler and the merged result is delivered on the
                // main thread. A value that is not a MutableList casts to null and is treated as
                // empty.
                Single.zip(getShortSmallVideoHistory(), getLongVideoAndDramaHistory(), BiFunction {
                        shortVideoData: List<HistoryMode>,
                        longVideoAndDramaData: ResultData<List<HistoryDataEntity>>,
                    ->
                    analysisData(
                        shortVideoData as? MutableList<HistoryMode>,
                        longVideoAndDramaData.data as? MutableList<HistoryDataEntity>
                    )
                }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        allData.value = it
                    }, {
                        // Any remaining error clears the shown list instead of keeping stale
                        // items.
                        allData.value = arrayListOf()
                    })
            }
        }, delay)
    }

}
