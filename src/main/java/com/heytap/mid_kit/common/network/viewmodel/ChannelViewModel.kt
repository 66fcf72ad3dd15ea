/*
 * Loads channel lists and tab info from two repos into LiveData that callers observe. Each load
 * uses fromNet to choose refreshToLiveData or getDataBackToLiveData. Both paths send errors to
 * handlers that log and then publish a result with an empty ResultInfo and null data. Channel
 * queries build a fresh QueryParam per call, while tab queries reuse one QueryParam built at
 * construction. lastRefreshChannelTimestamp and mOpenFrom are public state that nothing in this
 * class reads.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import com.heytap.config.business.FollowConfigManager
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.mid_kit.common.network.repo.ChannelV2Repo
import com.heytap.mid_kit.common.network.repo.TabInfoRepo
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.getDataBackToLiveData
import com.heytap.yoli.unified.network.repo.refreshToLiveData
import io.reactivex.functions.Consumer

/**
 * 视频频道相关ViewModel
 */
class ChannelViewModel(application: Application) :
    AndroidViewModel(application) {

    companion object {
        private const val TAG = "ChannelViewModel"
    }

    private val mChannelRepo: ChannelV2Repo = ChannelV2Repo()
    private val mTabInfoRepo: TabInfoRepo = TabInfoRepo()
    val channelTotalInfo = MutableLiveData<UnifiedEntityResult<ChannelV2TotalInfo>>()
    val tabTotalInfo = MutableLiveData<TabInfoResult>()
    private val mQueryParam: QueryParam
    var lastRefreshChannelTimestamp = 0L
    var mOpenFrom: String? = null

    /**
     * Publishes a failure result in place of the old value, so observers still get an emission. It
     * sets value rather than calling postValue, so it must run on the main thread.
     */
    private fun channelError(throwable: Throwable) {
        YoliLog.error(TAG, "", throwable)
        channelTotalInfo.value =
            UnifiedEntityResult(ResultInfo(), null)
    }

    private fun tabsError(throwable: Throwable) {
        YoliLog.error(TAG, "", throwable)
        tabTotalInfo.value = TabInfoResult(ResultInfo(), null)
    }

    fun loadChannel(
        fromNet: Boolean,
        channelCode: String = "",
        tabType: String = "",
        source: String = ""
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.info(
                TAG,
                "loadChannel fromNet:$fromNet channelCode:$channelCode tabType:$tabType source:$source"
            )
        }
        // An empty tabType falls back on channelCode: ("", "") sends shortVideo, ("", "music")
        // sends freeChannel, and a non-empty tabType is sent as is. groupType and source are added
        // even when empty.
        val queryParam = QueryParam()
        queryParam.addParam("tabType", tabType.ifEmpty {
            if (channelCode.isNullOrEmpty()) "shortVideo" else "freeChannel"
        })
        queryParam.addParam("groupType", channelCode)
        queryParam.addParam("source", source)
        if (fromNet) {
            mChannelRepo.refreshToLiveData(
                channelTotalInfo,
                Consumer { throwable: Throwable -> channelError(throwable) },
                queryParam)
        } else {
            mChannelRepo.getDataBackToLiveData(
                channelTotalInfo,
                Consumer { throwable: Throwable -> channelError(throwable) },
                queryParam)
        }
    }

    /**
     * Runs after the property initializers above it and assigns the shared tab query. The follow
     * flags are read only once here, so later config changes do not reach this instance's tab
     * requests.
     */
    init {
        mQueryParam = QueryParam.create()
        mQueryParam.addParam("showFollowCard", FollowConfigManager.isShowFollowingStory())
        mQueryParam.addParam("followRedDot", FollowConfigManager.hasRedDotFlag())
    }

    fun loadTab(
            fromNet: Boolean,
            withDynamicParams: Boolean) {
        // 是否需要把动态场景的参数也拼接到请求体里
        if (withDynamicParams) {
            // These keys are added to the shared mQueryParam and stay in it for every later tab
            // request.
            mQueryParam.addParam("lastDynamicTime", lastDynamicTime)
            mQueryParam.addParam("clearDynamic", PrefsHelper.isDynamicFirstRequest())

        }
        // mQueryParam is passed only when withDynamicParams is true. Otherwise null goes to the
        // repo, so the follow flags set in init are not sent either.
        if (fromNet) {
            mTabInfoRepo.refreshToLiveData(
                tabTotalInfo,
                Consumer { throwable: Throwable -> tabsError(throwable) },
                if (withDynamicParams) mQueryParam else null
            )
        } else {
            mTabInfoRepo.getDataBackToLiveData(
                tabTotalInfo,
                Consumer { throwable: Throwable -> tabsError(throwable) },
                if (withDynamicParams) mQueryParam else null
            )
        }
    }

    /**
     * Read from prefs on each access. A negative stored time becomes Long.MAX_VALUE, so -1 is sent
     * as 9223372036854775807, while 0 and positive times pass through.
     */
    private val lastDynamicTime: Long
        get() {
            val lastDynamicTime = PrefsHelper.getLastDynamicTime()
            return if (lastDynamicTime < 0) java.lang.Long.MAX_VALUE else lastDynamicTime
        }
}
