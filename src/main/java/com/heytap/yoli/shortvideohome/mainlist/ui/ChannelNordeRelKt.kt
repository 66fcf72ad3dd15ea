/*
 * Times a channel page's load in three phases and sends stat events for load time, data results,
 * list refreshes and item exposure. A TimeMonitorManager monitor, keyed by the fragment's channel
 * id, collects the phase tags. startTimeMonitor resets and starts it, and onPageCreated marks the
 * load start. onDataReceived then tags the data phase or ends early, and onRenderingOver ends the
 * rendering phase. endPhaseAndReport sends the load-time event only once the rendering tag exists.
 * The file-level isFromDbCache flag is shared by every fragment: onDataReceived sets it, both
 * events read it, and it is cleared after a report or a reset.
 */
package com.heytap.yoli.shortvideohome.mainlist.ui

import android.annotation.SuppressLint
import app.AppContextHolder
import app.common3.BuildFlags
import app.common3.isAdOrTransparent
import app.log4.FormattedLog
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.common.perfmonitor.timemonitor.TimeMonitorManager
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils
import com.heytap.mid_kit.common.stat_impl.preferenceutil.reportStatMap
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.getFeedsVideoRequestParams
import com.heytap.yoli.utils.isPullDown

/**
 * One flag for all fragments; whichever fragment last called onDataReceived decides the is_from_db
 * value that the next report of any fragment sends.
 */
private var isFromDbCache = false // 是否来自DB缓存数据

private const val PHASE_STAT_TAG = "ChannelPagePhaseStatExtends"

/**
 * Fragments that return the same channel id share one monitor and its tags.
 */
private fun getMonitorKey(fragment: ChannelPageFragment): String = fragment.getChannelId2()

/**
 * 结束某个阶段的计时，满足条件时上报耗时埋点
 * @param fragment
 * @param nextPhase 要结束的阶段及标签
 */
private fun endPhaseAndReport(fragment: ChannelPageFragment, nextPhase: String) {
    val timeTagPhase = nextPhase
    // end() records the tag for the phase being closed, so that tag is already in timeTags when
    // the checks below read it.
    val timeMonitor = TimeMonitorManager.getTimeMonitor(getMonitorKey(fragment))
    timeMonitor.end(timeTagPhase)
    val timeTags = timeMonitor.timeTags
    if (timeTags.isEmpty()) {
        return
    }

    // 必须包含结束渲染的阶段标签
    if (!timeTags.containsKey("fragment_load_rendering_over")) {
        return
    }
    val intent = fragment.itemContext.getSourcePageInfo() ?: return
    val params = LinkedHashMap<String, String>()
    // The event is sent only when all three tags are present; for example, a page whose data tag
    // was never recorded is ended but not reported.
    timeTags["fragment_load_started"]?.let {
        params["time_cost_created"] = it.toString()
        timeTags["fragment_load_data_received"]?.let {
            params["time_cost_data_load_over"] = it.toString()
            timeTags["fragment_load_rendering_over"]?.let {
                params["time_cost_render_over"] = it.toString()

                // 总耗时
                val open = timeTags["fragment_load_rendering_over"]!! +
                        timeTags["fragment_load_data_received"]!! +
                        timeTags["fragment_load_started"]!!
                params["time_cost_open"] = open.toString()
                // Null page fields are sent as empty strings, so the map keeps non-null String
                // values.
                params["pageID"] = intent.pageID ?: ""
                params["pageDetail"] = intent.pageDetail ?: ""
                params["is_from_db"] = if (isFromDbCache) "1" else "0"

                // 页面创建/数据加载/数据绑定及渲染
                reportStatMap(
                    AppContextHolder.getInstance().appContext,
                    "20189011",
                    "99999",
                    intent.pageID,
                    params
                )
            }
        }
    }

    // 需要上报的字段重置
    isFromDbCache = false
}


/**
 * desc : 列表刷新结果上报
 * @param fragment
 * @param contentResult
 */
fun reportListLoad(fragment: ChannelPageFragment, contentResult: UnifiedVideoListResult) {
    //从网络加载则需要上报
    if (!contentResult.isFromCache()) {
        // Only results not served from cache get here; a null queryParam skips the whole report.
        val queryParam = contentResult.queryParam
        queryParam?.let { query: QueryParam ->
            query.getFeedsVideoRequestParams().let { feedParams ->
                val refresh: String? = feedParams["refresh"]
                val subRefreshTimes: String? = feedParams["subRefreshTimes"]
                val fromId: String? = feedParams["fromId"]
                val now = System.currentTimeMillis()
                try {
                    feedParams["__t"]?.let {
                        val lastRequestStartTime: Long = it.toLong()
                    } ?: throw IllegalStateException("")
                } catch (ex: NumberFormatException) {
                    FormattedLog.error(
                        "DataListPage",
                        PHASE_STAT_TAG,
                        "format __t exception"
                    )
                }
                val userSource = ServiceRouter.getService(IUniformLoginService::class.java).getPhoneNumber()
                val refreshAction = fragment.videoListViewModel.refreshAction
                var refreshSuccessFlag: String
                var refreshFailReason: String? = null
                //网络异常
                if (!contentResult.isResultSuccess) {
                    refreshSuccessFlag = "0"
                    refreshFailReason = "network fail"
                } else {
                    refreshSuccessFlag = "1"
                    val resultList = contentResult.getResult()
                    //有网但后台返回空
                    if (resultList == null || resultList.isEmpty()) {
                        refreshSuccessFlag = "2"
                        //上报空埋点
                        val parameters = HashMap<String, String?>()
                        parameters["refreshInfo"] = refresh
                        parameters["userSource"] = userSource
                        // refreshAction is left out of the map when it is empty.
                        if (refreshAction.isNotEmpty()) {
                            parameters["refreshAction"] = refreshAction
                        }
                        parameters["categoryCode"] = "10001"
                        NewMainModelStatUtils.refreshEmptyRes(
                            AppContextHolder.getInstance().appContext,
                            SourcePageInfo(fromId, getSourceIndex(fragment), "", 0, 0),
                            parameters
                        )
                    }
                }
                val requestTime = feedParams["requestTime"]
                // Elapsed time: a positive requestTime gives now minus it, so a request sent 800
                // ms earlier gives 800; zero or negative gives 0; a missing value gives -1.
                val refreshRequestStartTime: Long = if (requestTime != null) {
                    val rfTime: Long = requestTime.toLong()
                    if (rfTime > 0) {
                        System.currentTimeMillis() - rfTime
                    } else {
                        0L
                    }
                } else {
                    -1
                }
                RefreshStat()
                    .setRefreshInfo(
                        subRefreshTimes,
                        refreshRequestStartTime,
                        refreshAction,
                        -1,
                        refreshSuccessFlag,
                        null,
                        refreshFailReason
                    )
                    .reportRefreshThree()
            }
        }
    }
}


/**
 * desc : 视频item曝光
 * @param fragment
 * @param exposureFirstPosition
 * @param exposureType
 * @param exposureCount
 */
@SuppressLint("WrongConstant")
fun reportItemExposure(
    fragment: ChannelPageFragment,
    exposureFirstPosition: Int,
    exposureType: Boolean,
    exposureCount: Long
) {
    // The verbose logging runs only in debug builds.
    if (BuildFlags.isDebug) {
        YoliLog.verbose(
            "ExposureSlideWindow_",
            "[%s]item exposure:%d",
            fragment.getChannelName(),
            exposureFirstPosition
        )
    }

    // A position with no adapter item returns quietly; otherwise the item is only used for the
    // debug log below.
    val dataList: DrareVanContentEntity = fragment
        .videoListAdapter.getItem(exposureFirstPosition)
        ?: return
    if (BuildFlags.isDebug) {
        FormattedLog.verbose(
            "DataListPage",
            "ExposureSlideWindow__",
            "[${getItemType(dataList)}]" +
                    "item exposure:$exposureFirstPosition, title=${dataList.getTitle()}, " +
                    "stat succ"
        )
    }
}

/**
 * desc : 页面创建，记录加载时间并开始加载阶段的计时
 */
fun onPageCreated(fragment: ChannelPageFragment) {
    //记录发起请求数据的时间戳
    fragment.lastLoadTime = System.currentTimeMillis()
    recordLoadStart(fragment)
}

/**
 * desc : 耗时统计开始，重置&记录第一个起点
 */
fun startTimeMonitor(fragment: ChannelPageFragment) {
    // 开启时，重置上一次的统计值
    TimeMonitorManager.resetTimeMonitor(getMonitorKey(fragment))
    val timeMonitor = TimeMonitorManager.getTimeMonitor(getMonitorKey(fragment))
    timeMonitor.startMonitor()
}


/**
 * desc : 加载阶段，记录开始标识
 */
fun recordLoadStart(fragment: ChannelPageFragment) {
    val timeMonitor = TimeMonitorManager.getTimeMonitor(getMonitorKey(fragment))
    // For a visible page, a monitor that is already running gets the start tag, and an idle one is
    // started with false. A hidden page closes the phase at once, which reports only if the
    // rendering tag already exists.
    if (fragment.isFragmentVisible()) {
        if (timeMonitor.isStartingMonitor) {
            timeMonitor.recordingTimeTag("fragment_load_started")
        } else {
            timeMonitor.startMonitor(false)
        }
    } else {
        // 不可见时直接结束计时并上报
        endPhaseAndReport(fragment, "fragment_load_started")

    }
}

/**
 * desc : 加载阶段，数据加载结束，获取到数据结果(网络or缓存)
 * params : fragment
 * params : result 加载到的数据结果
 */
fun onDataReceived(
    fragment: ChannelPageFragment,
    result: UnifiedVideoListResult,
    finalResult: Boolean
) {
    // Set before the finalResult check, so non-final results also update the shared flag; the
    // 20189012 event below is sent on every call.
    isFromDbCache = result.isFromCache()
    val resultInfo = result.getInfo()
    if (finalResult) {
        val timeMonitor = TimeMonitorManager.getTimeMonitor(getMonitorKey(fragment))

        //若为成功，记录数据加载结束
        if (resultInfo.ret == 0) {
            timeMonitor.recordingTimeTag("fragment_load_data_received")
        } else {
            //否则，结束统计
            endPhaseAndReport(fragment, "fragment_load_data_received")
        }
    }
    // Without source page info, no data-result event is sent.
    val intent = fragment.itemContext.getSourcePageInfo() ?: return
    val params = LinkedHashMap<String, String>()
    params["pageDetail"] = intent.pageDetail ?: ""
    params["is_from_db"] = if (isFromDbCache) "1" else "0"
    params["is_pull_down"] = if (result.queryParam.isPullDown()) "1" else "0"
    params["data_acquire_ret"] = resultInfo.ret.toString()
    params["errorMsg"] = resultInfo.msg ?: ""

    reportStatMap(
        AppContextHolder.getInstance().appContext,
        "20189012",
        "99999",
        intent.pageID,
        params
    )
}


/**
 * desc : 重置耗时统计的内部数据
 */
fun resetTimeMonitor(fragment: ChannelPageFragment) {
    TimeMonitorManager.resetTimeMonitor(getMonitorKey(fragment))
    isFromDbCache = false
}

/**
 * desc : 适配器绑定数据，渲染阶段结束
 */
fun onRenderingOver(fragment: ChannelPageFragment, renderingOver: Boolean) {
    if (renderingOver) {
        // 仅在计时已开始时结束渲染阶段
        if (TimeMonitorManager.getTimeMonitor(getMonitorKey(fragment)).isStartingMonitor) {
            endPhaseAndReport(fragment, "fragment_load_rendering_over")
        }
    }
}

/**
 * desc : 获取"item类型"
 * @param cardDetailEntity
 */
private fun getItemType(cardDetailEntity: DrareVanContentEntity): String {
    // The label is used only in the debug exposure log.
    return if (isAdOrTransparent(cardDetailEntity.styleType)) {
        "Advert"
    } else {
        "video"
    }
}

// 默认为0
fun getSourceIndex(fragment: ChannelPageFragment): Int = 0

/**
 * desc : 页面被销毁时调用，重置耗时统计的内部数据
 */
fun onPageDestroyed(fragment: ChannelPageFragment) {
    // This also clears the shared isFromDbCache flag, which affects the next report of any other
    // fragment.
    resetTimeMonitor(fragment)
}
