/*
 * Builds the watch-history screen's data by combining two sources: long video and drama history
 * from ITormeFenService, and short or small video history from HistoryRepository.
 * refreshAllHistory zips both streams, and analysisData merges them into one VipHistoryData. The
 * result is published through historyData while loadState moves from LOAD_STATE_LOADING to
 * LOAD_STATE_LOADED. The delete methods choose a target by whether each HistoryDataEntity carries
 * a shortSmallHistoryMode: entities without one go to the service, and entities with one go to the
 * repository. Delete outcomes are posted to historyDeleteResult with status 200 or -999, though
 * some repository paths post nothing when the result is false.
 */
package com.heytap.yoli.plugin.mine.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.config.business.SpecialDeviceConfigManager
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.database.history.entity.HistoryType
import com.heytap.longvideo.database.history.entity.VipHistoryData
import com.heytap.longvideo.framework.utils.RxUtils
import com.heytap.longvideo.protocols.history.ITormeFenService
import com.heytap.mid_kit.common.network.operator.HistoryModeOperator
import com.heytap.video.pb.pojo.history.VipEntranceHistoryBean
import com.heytap.yoli.commoninterface.minetab.viewmodel.bean.HistoryMode
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.lifecycle.SingleLiveData
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.history.util.HistoryRequestUtils
import com.heytap.yoli.plugin.mine.mode.HistoryRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class HistoryViewModel : ViewModel() {

    companion object {
        private const val TAG = "HistoryViewModel"
        /**
         * These are the loadState values: refreshAllHistory sets LOAD_STATE_LOADING before the
         * requests and LOAD_STATE_LOADED after either outcome.
         */
        const val LOAD_STATE_LOADING = 1
        const val LOAD_STATE_LOADED = 2
    }

    /**
     * Holds the merged result of the last refresh; it is set to an empty VipHistoryData when the
     * zipped request fails.
     */
    val historyData: MutableLiveData<VipHistoryData> = MutableLiveData()
    /**
     * Receives a ResultData from each delete path that posts, where status 200 marks success and
     * -999 marks failure.
     */
    val historyDeleteResult: SingleLiveData<ResultData<*>> = SingleLiveData()

    /**
     * 手动管理Loading状态
     */
    val loadState: MutableLiveData<Int> = MutableLiveData()

    /**
     * Resolved from ServiceRouter on first access, so the lookup happens only when a request or
     * delete first needs the service.
     */
    private val tormeFenService: ITormeFenService by lazy {
        ServiceRouter.getService(ITormeFenService::class.java)
    }
    /**
     * Source of short and small video history, used both for loading and for deletes involving
     * entities that carry a shortSmallHistoryMode.
     */
    private val shortSmallVideoRepo = HistoryRepository()

    /**
     * Long video entries are copied and sorted newest first, and each small video mode becomes an
     * entity typed SHORT_DRAMA_FEED or SHORT_VIDEO. One extra SHORT_VIDEO_GROUP entity stands for
     * the whole small video set. For example, 3 long entries and 5 small modes give a merged list
     * of 4 with the group at index 1 and shortSmallHistorySize 5, plus a separate small list of 5.
     * Null inputs count as empty.
     */
    private fun analysisData(
        smallVideoHistoryModeList: List<HistoryMode>?,
        vipHistoryData: VipHistoryData?,
    ): VipHistoryData {
        val vipEntranceHistoryBean: VipEntranceHistoryBean? = vipHistoryData?.vipEntrance
        // Copying into a new ArrayList lets the sort below reorder entries without touching the
        // list held by vipHistoryData; null or empty input gives a fresh empty list.
        val longVideoHistoryList = vipHistoryData?.historyList.let {
            if (it.isNullOrEmpty()) {
                ArrayList<HistoryDataEntity>()
            } else {
                ArrayList(it)
            }
        }
        // 长视频历史按时间从近到远排序
        if (longVideoHistoryList.size > 1) {
            longVideoHistoryList.sortByDescending { it.historyTime }
        }
        val smallVideoHistoryEntityList = ArrayList<HistoryDataEntity>()
        if (!smallVideoHistoryModeList.isNullOrEmpty()) {
            for (mode in smallVideoHistoryModeList) {
                val entity = HistoryModeOperator.convertHistoryDataEntity(mode)
                entity.historyType =
                    if (mode.styleType == StyleServerType.SHORT_DRAMA_FEED.type) {
                        HistoryType.SHORT_DRAMA_FEED
                    } else {
                        HistoryType.SHORT_VIDEO
                    }
                smallVideoHistoryEntityList.add(entity)
            }
            // The group entry reuses the fields of the first small video mode, with only its type
            // and count changed.
            val entity = HistoryModeOperator.convertHistoryDataEntity(smallVideoHistoryModeList[0])
            entity.historyType = HistoryType.SHORT_VIDEO_GROUP
            entity.shortSmallHistorySize = smallVideoHistoryEntityList.size
            // Places the group right after the newest long video entry, or first when there is no
            // long history.
            if (longVideoHistoryList.size > 0) {
                longVideoHistoryList.add(1, entity)
            } else {
                longVideoHistoryList.add(entity)
            }
        }
        return VipHistoryData(vipEntranceHistoryBean, longVideoHistoryList, smallVideoHistoryEntityList)
    }

    /**
     * 请求长视频及短剧的历史数据
     */
    private fun getLongVideoAndDramaHistory(): Single<ResultData<VipHistoryData>> {
        //获取历史视频列表
        return tormeFenService.queryVipHistory(HistoryRequestUtils.normalizeHistoryType("all")).onErrorReturn {
            // Errors become an empty ResultData, so a failure here does not fail the zip in
            // refreshAllHistory and small video history can still be shown.
            YoliLog.error(TAG, "getLongVideoHistory error : $it")
            ResultData()
        }
    }

    /**
     * 查询小视频历史数据
     */
    private fun getShortSmallVideoHistory(): Single<List<HistoryMode>> {
        // On special devices the small video source is skipped and an empty list is emitted, so
        // the merged list holds only long video entries.
        return if (SpecialDeviceConfigManager.isSpecialDeviceEnabled()) {
            // 特殊设备不展示小视频
            Single.create { emitter ->
                emitter.onSuccess(ArrayList())
            }
        } else {
            // Both a null Single from getDatas and an error fall back to an empty list, so this
            // stream does not fail the zip either.
            shortSmallVideoRepo.getDatas()?.onErrorReturn {
                ArrayList()
            } ?: Single.create { emitter ->
                emitter.onSuccess(ArrayList())
            }
        }
    }

    /**
     * 清空全部历史
     */
    @SuppressLint("CheckResult")
    fun deleteAll(list: List<HistoryDataEntity>, historyTabType: String) {
        // True when no entity lacks a shortSmallHistoryMode, meaning every entity is a small video
        // entry; an empty list also yields true and takes the repository branch.
        val containShort = list.firstOrNull { e ->
            e.shortSmallHistoryMode == null
        } == null
        if (containShort) {
            // Only a true result posts status 200; false posts nothing and an error is only
            // logged, so observers of historyDeleteResult get no signal in those cases.
            shortSmallVideoRepo.deleteAll().compose(RxUtils.singleTransformer()).subscribe({
                val r = it
                if (r) {
                    val resultData = ResultData<Any>().apply {
                        status = 200
                    }
                    historyDeleteResult.postValue(resultData)
                }
            }, {
                YoliLog.error(TAG, "deleteAll throwable:${it}")
            })
        } else {
            // Lists containing long video entries go to the service with the normalized tab type.
            // The repository is also cleared only when the service answers 200 and the tab is
            // "all", so a tab-specific clear leaves small video history untouched.
            tormeFenService.deleteHistory(HistoryRequestUtils.normalizeHistoryType(historyTabType))
                .flatMap {
                    if (it.status == 200) {
                        if (historyTabType == "all") {
                            shortSmallVideoRepo.deleteAll()
                        } else {
                            Single.just(true)
                        }
                    } else {
                        Single.just(false)
                    }
                }
                .compose(RxUtils.singleTransformer())
                .subscribe({
                    // A false from either step, such as a non-200 service status, becomes -999.
                    val resultData = ResultData<Any>()
                    if (it) {
                        resultData.status = 200
                    } else {
                        resultData.status = -999
                    }
                    historyDeleteResult.postValue(resultData)
                }, {
                    val resultData = ResultData<Any>()
                    resultData.status = -999
                    historyDeleteResult.postValue(resultData)
                    YoliLog.error(TAG, "deleteAll throwable:${it}")
                })
        }

    }

    /**
     * 批量删除列表
     */
    @SuppressLint("CheckResult")
    fun deleteList(list: List<HistoryDataEntity>) {
        val containShort = list.firstOrNull { e ->
            e.shortSmallHistoryMode == null
        } == null

        if (!containShort) {
            // Only entities without a shortSmallHistoryMode are sent to the service.
            val deleteList = ArrayList<HistoryDataEntity>()
            list.forEach { entity ->
                if (entity.shortSmallHistoryMode == null) {
                    deleteList.add(entity)
                }
            }
            tormeFenService.deleteHistoryList(deleteList)
                .flatMap {
                    if (it.status == 200) {
                        // After a successful service delete, any selected small video entry leads
                        // to the repository's deleteAll rather than removal of just the selected
                        // entries.
                        if (list.firstOrNull { e ->
                                e.shortSmallHistoryMode != null
                            } != null) {
                            shortSmallVideoRepo.deleteAll()
                        } else {
                            Single.just(true)
                        }
                    } else {
                        Single.just(false)
                    }
                }
                .compose(RxUtils.singleTransformer())
                .subscribe({
                    val resultData = ResultData<Any>()
                    if (it) {
                        resultData.status = 200
                    } else {
                        resultData.status = -999
                    }
                    historyDeleteResult.postValue(resultData)
                }, {
                    val resultData = ResultData<Any>()
                    resultData.status = -999
                    historyDeleteResult.postValue(resultData)
                    YoliLog.error(TAG, "deleteAll throwable:${it}")
                })
        } else {
            val historyList = list
            // Selecting the SHORT_VIDEO_GROUP entry means the whole small video set was chosen, so
            // the repository is cleared and the method returns early.
            val containAllShort = historyList.firstOrNull { e ->
                e.historyType == HistoryType.SHORT_VIDEO_GROUP
            } != null// 是否是全部删除小视频
            if (containAllShort) {
                shortSmallVideoRepo.deleteAll().compose(RxUtils.singleTransformer()).subscribe({
                    val r = it
                    if (r) {
                        val resultData = ResultData<Any>().apply {
                            status = 200
                        }
                        historyDeleteResult.postValue(resultData)
                    }
                }, {
                    val resultData = ResultData<Any>()
                    resultData.status = -999
                    historyDeleteResult.postValue(resultData)
                    YoliLog.error(TAG, "deleteList throwable:${it}")
                })
                return
            }
            // Every entity here carries a mode, so the modes are collected and passed to the
            // repository's delete in a single call.
            val smallVideoList = ArrayList<HistoryMode>(historyList.size)
            list.forEach {
                smallVideoList.add(it.shortSmallHistoryMode)
            }
            shortSmallVideoRepo.delete(smallVideoList).compose(RxUtils.singleTransformer()).subscribe({
                val r = it
                if (r) {
                    val resultData = ResultData<Any>().apply {
                        status = 200
                    }
                    historyDeleteResult.postValue(resultData)
                }
            }, {
                val resultData = ResultData<Any>()
                resultData.status = -999
                historyDeleteResult.postValue(resultData)
                YoliLog.error(TAG, "deleteList throwable:${it}")
            })
        }
    }


    /**
     * 请求最新历史列表数据
     */
    @SuppressLint("CheckResult")
    fun refreshAllHistory() {
        // Uses setValue, so this must run on the main thread; observers see LOADING before any
        // request starts.
        loadState.value = LOAD_STATE_LOADING
        val historySmallVideoSingle = getShortSmallVideoHistory()
        val historyLongVideoSingle = getLongVideoAndDramaHistory()
        // zip waits for both sources and passes the small list and the long ResultData's data to
        // analysisData. Since both sources already fall back to empty values, an error reaching
        // the failure callback comes from elsewhere in the chain, such as analysisData.
        Single.zip(historySmallVideoSingle, historyLongVideoSingle, BiFunction { t1, t2 ->
            analysisData(t1, t2.data)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                YoliLog.debug(TAG, "request succeed")
                // historyData is set before loadState, so an observer reacting to
                // LOAD_STATE_LOADED already finds the new data.
                historyData.value = it
                loadState.value = LOAD_STATE_LOADED
            }, {
                YoliLog.debug(TAG, "request failed")
                // On failure an empty VipHistoryData replaces the previous data, and loading still
                // ends.
                historyData.value = VipHistoryData()
                loadState.value = LOAD_STATE_LOADED
            })
    }

}
