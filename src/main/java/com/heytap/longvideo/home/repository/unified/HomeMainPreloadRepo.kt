/*
 * Prepares the long-video home page's startup data by loading the channel list and the default
 * page's video list, from the network or the database, into one UnifiedFilmMainPreloadResult. The
 * first step is preloadChannelAndPageListFromNet, preloadChannelListFromDao or
 * preloadChannelListFromNet, which fills the groups result and, for the combined request, the raw
 * protobuf page list. A second call then turns the default page's data into
 * unifiedChannelPageResult and preloadPageEntity: parseDefaultPageListDataAsync reads the stored
 * protobuf, and preloadDefaultPageListFromDao reads the database. The ad statistics builder and
 * the two ad helpers created in the first step are stored on the result, and each per-page repo
 * receives a statistics builder derived from them. The second-step methods return null when there
 * is nothing to parse.
 */
package com.heytap.longvideo.home.repository.unified

import android.os.SystemClock
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import app.service.ServiceRouter
import app.task3.NamedTask
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.longdetail.ChasingCommercialAdHelper
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.config.business.BannerAdButtonConfigManager
import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.mid_kit.common.network.operator.ChannelOperater
import com.heytap.mid_kit.common.network.repo.ChannelV2Repo
import com.heytap.mid_kit.common.utils.FilmHomePreloadUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.PageGroupEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelPageListV2Info
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelV2TotalInfo
import com.heytap.yoli.component.network.entity.ResultData
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.setPageInfo
import com.heytap.yoli.component.utils.takeRequestId
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainGroupsResult
import com.heytap.yoli.unified.biz.result.UnifiedFilmMainPreloadResult
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.utils.QueryParamUtil
import io.reactivex.Single
import io.reactivex.functions.Function
import video.list.VideoListLoader
import java.util.Collections

/**
 * <des>  首页 启动过程中预加载的数据
 *        1：从网络获取频道列表
 *        2：默认分类的视频列表
 * </des>
 */
class HomeMainPreloadRepo {

    /**
     * Serves the two channel-only preloads, one reading the database and one reading the network.
     */
    private val channelV2Repo = ChannelV2Repo()
    /**
     * Serves the combined request that returns the channel list and the default page's list in one
     * response.
     */
    private val channelAndPageListRepo = ChannelAndPageListRepo()

    /**
     * @param adStatistics 预加载时创建的统计对象
     * @return 单个分页所维护的统计对象
     */
    private fun buildStatistics(
        result: UnifiedFilmMainPreloadResult,
        entity: PageGroupEntity.PageEntity,
        adStatistics: ListStatBuilder?,
    ): ListStatBuilder {
        // Starts from adStatistics converted through copyAs, or from a fresh builder when none was
        // stored (the channel-only network preload stores none). The page identity, including the
        // strategyId set just before by the caller, is then applied.
        val listStatBuilder = adStatistics?.copyAs(ListStatBuilder::class.java) ?: ListStatBuilder()
        listStatBuilder.setPageInfo(
            entity.pageId, entity.code, entity.linkValue,
            entity.strategyId
        )

        // Ad fields come from result.statisticsAD rather than the adStatistics argument. Both
        // callers pass the same object, so the two sources agree. Missing keys fall back to "" for
        // adLocation and requestId and to "0" for refreshTime.
        val listStatBuilderAD = result.statisticsAD
        if (listStatBuilderAD != null) {
            val adLocation = listStatBuilderAD.getParams()["adLocation"] ?: ""
            val requestId = listStatBuilderAD.getParams()["requestId"] ?: ""
            val refreshTime = listStatBuilderAD.getParams()["refreshTime"] ?: "0"
            // The requestId read from the map is passed here as the first argument of
            // setRefreshTime.
            listStatBuilder.setAdLocations(adLocation).setRefreshTime(requestId, refreshTime)
        }
        return listStatBuilder
    }

    /**
     * Each call builds new ChasingCommercialAdHelper and FilmBannerCommercialAdHelper instances,
     * not the ones stored on the preload result. The page title and code become the channel name
     * and code of the source page info.
     */
    private fun buildExtendBean(entity: PageGroupEntity.PageEntity): UnifiedExtendBean {
        val sourcePageInfoEntity = SourcePageInfoEntity(entity.pageId, null)
        sourcePageInfoEntity.channelName = entity.title
        sourcePageInfoEntity.channelCode = entity.code
        val unifiedExtendBean = FilmHomePreloadUtils.getUnifiedExtendBean(
            entity,
            ChasingCommercialAdHelper(),
            sourcePageInfoEntity,
            -1,
            0,
            FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.getDelayTime())
        )
        return unifiedExtendBean
    }

    /**
     * 根据频道查询分页列表接口返回数据
     * 更新频道的骨架屏UI+strategyId
     */
    private fun updatePageSkin(entity: PageGroupEntity?) {
        // A null groups entity, for example when a channel parse yields nothing, is silently
        // skipped. Otherwise the skin and strategy are updated with an empty string and the
        // long-video tab type.
        if (entity != null) {
            ChannelOperater.updatePageSkinAndStrategyId(entity, "", TabTypeHelper.TabType.LONG_VIDEO.type)
        }
    }

    /**
     * 首页从预拉取数据中，对默认分页数据（向网络请求过的分页数据）进行解析操作
     */
    fun parseDefaultPageListDataAsync(preloadResult: UnifiedFilmMainPreloadResult?): Single<UnifiedFilmMainPreloadResult>? {
        // 注意，这里只针对默认分页进行预处理（此时为[V3]对象）
        val unifiedFilmMainGroupsResult = preloadResult?.unifiedFilmMainGroupsResult
        // The groups payload is cast from the pair's second value. When either the groups result
        // or its pages are missing, the method returns null before any parsing.
        val groupsResult = if (unifiedFilmMainGroupsResult != null) unifiedFilmMainGroupsResult.second as PageGroupEntity? else null
        val pages = groupsResult?.pages ?: return null
        // Iteration runs over a copy of pages, so the pageEntity objects themselves are still the
        // shared ones and get mutated below.
        val pageList = pages.toMutableList()
        val unifiedVideoListResultPb = preloadResult?.unifiedVideoListResultPb
        // Parsing needs the raw protobuf result and its ResultInfo. The database preload never
        // sets unifiedVideoListResultPb, so its results always stop here.
        if (preloadResult == null || groupsResult == null || unifiedVideoListResultPb == null || unifiedVideoListResultPb.info == null) {
            return null
        }

        // Only a protobuf response with at least one element is parsed. An empty one just traces
        // and returns null.
        if (unifiedVideoListResultPb.result != null && unifiedVideoListResultPb.result.getElementsList() != null && unifiedVideoListResultPb.result.elementsList.isNotEmpty()) {
            val reuqestParam = unifiedVideoListResultPb.info.reuqestParam
            // The original request parameters are reused and extended below, so they must be a
            // QueryParam.
            if (reuqestParam !is QueryParam) {
                return null
            }
            // The pageID sent in the combined request identifies which page the returned elements
            // belong to. An empty value cannot match any page.
            val preloadedPageId = QueryParamUtil.getParam2String(reuqestParam, "pageID")
            if (preloadedPageId.isEmpty()) {
                return null
            }
            // 返回的pages中，只处理默认分类
            for (pageEntity in pageList) {
                // A page qualifies only if it is marked default (isDefault == 1) and its id equals
                // the preloaded one. Example: with pages A (default, id "p1") and B (id "p2"), a
                // preloaded "p2" matches no default page. It traces at the check below, and the
                // method returns null after the loop.
                if (pageEntity.isDefault == 1 && preloadedPageId == pageEntity.pageId) {
                    // 1：先把命中的策略ID设置给pageEntity
                    pageEntity.strategyId = groupsResult.hitStrategyId
                    // These parameters are added to the same QueryParam object held in the
                    // protobuf result's info, so that object now also carries the channel fields.
                    reuqestParam.addParam("channelHashCode", (0))
                    reuqestParam.addParam("channelCode", (pageEntity.code))
                    reuqestParam.addParam("pageIndex", (1))
                    reuqestParam.addParam("pageID", (pageEntity.pageId))
                    reuqestParam.addParam("unifiedExtendBean", (buildExtendBean(pageEntity)))
                    // Statistics are built after strategyId is set, so setPageInfo receives the
                    // hit strategy.
                    val channelPageRepo = createFilmChannelPageRepo(buildStatistics(preloadResult, pageEntity, preloadResult.statisticsAD))
                    // Notifies the home service listener that this channel is being preloaded,
                    // passing the page code between 1 and 0.
                    ServiceRouter.getService(IHomeService::class.java).homeListener.onPreloadChannel(1, pageEntity.code, 0)

                    // 直接调用父类进行数据解析
                    // 预处理数据为V3
                    return channelPageRepo.getDataCoreFromNet(reuqestParam, unifiedVideoListResultPb).flatMap(Function { pageListResult ->
                        // 注意：这里即便【pageListResult】解析失败，依然返回[preloadResult]
                        val pbVideoPageListResult: BaseResult<PbVideoPageList.VideoPageListV3>? = preloadResult.unifiedVideoListResultPb
                        // The page result and entity are stored only when parsing succeeded and
                        // produced data. Otherwise the unchanged preloadResult still flows on, so
                        // a failed parse does not fail the Single. The return inside the loop
                        // means only the first qualifying page is processed.
                        if (pbVideoPageListResult != null && pageListResult.info.isSuccessful && pageListResult.second != null) {
                            LaunchTracer.trace("parseDefaultPageListDataAsync: preload parse selected pageList success")
                            preloadResult.unifiedChannelPageResult = pageListResult
                            preloadResult.preloadPageEntity = pageEntity
                        }
                        Single.just(preloadResult)
                    })
                }
                if (preloadedPageId == pageEntity.pageId) {
                    LaunchTracer.trace("parseDefaultPageListDataAsync: has preload pageId, but is not default")
                }
            }
            LaunchTracer.trace("parseDefaultPageListDataAsync: do not parse preload page = $preloadedPageId")
        } else {
            LaunchTracer.trace("parseDefaultPageListDataAsync: videoPageListResult.result is null or elementsList isEmpty, return")
        }
        return null
    }

    /**
     * 预先拉取-频道及分页列表数据
     */
    fun preloadChannelAndPageListFromNet(): Single<UnifiedFilmMainPreloadResult> {
        // Combined request: one call returns both channel list and default page list, plus an ad
        // report.
        LaunchTracer.trace("preloadChannelAndPageListFromNet start")
        // The current elapsed time is stored under SDK_AD_COST_TIME so a later trace point can
        // measure the cost from here. The message is logged in either trace mode.
        if (LaunchTracer.isEnabled()) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // This is the offset from the tracer's start time. It appears in the log only when
            // full tracing is on.
            val abcTime = elapsedRealtime - LaunchTracer.getStartElapsedRealtime()
            LaunchTracer.startTimes["SDK_AD_COST_TIME"] = elapsedRealtime
            if (LaunchTracer.isTraceEnabled()) {
                StringBuilder().also {
                    it.append(LaunchTracer.getLogPrefix()).append("SDK_AD_COST_TIME")
                        .append(" start: ").append(elapsedRealtime).append(", absTime: ").append(abcTime)
                    YoliLog.info("DEBUG_BOOT", it.toString())
                }
            } else {
                // The shorter message omits the offset.
                YoliLog.info("DEBUG_BOOT", "" + LaunchTracer.getLogPrefix() + "SDK_AD_COST_TIME" + " start: " + elapsedRealtime)
            }
        }
        // 生成requestId
        val requestId = takeRequestId()
        // 广告上报统计
        val adStatistics = ListStatBuilder()
        // These helpers contribute transparent request data to this request and are then stored on
        // the result, so later steps reuse the same instances.
        val chasingCommercialAdHelper = ChasingCommercialAdHelper()
        val filmBannerCommercialAdHelper = FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.getDelayTime())
        // The new requestId is recorded with a refresh time of 0, and the same id is sent in the
        // request and passed to the ad report.
        adStatistics.setRefreshTimeValue(requestId, 0)
        adStatistics.setPageId("8002")
        // 上报广告请求埋点
        AppExecutors.runOnDiskIO(AdReportTask(adStatistics, requestId))
        // 请求网络拉取频道列表及分页数据
        val pageQueryParam = QueryParam()
        pageQueryParam.addParam("tabType", ("longVideo"))
        // The refresh time is the current wall-clock time in milliseconds, sent as a string.
        pageQueryParam.addParam("refreshTime", (System.currentTimeMillis().toString()))
        pageQueryParam.addParam("pageIndex", 1)
        pageQueryParam.addParam("refresh", 0)
        pageQueryParam.addParam("aiPageIndexMap", "")
        pageQueryParam.addParam("ignoreAdType", "")
        pageQueryParam.addParam("requestId", requestId)
        // The list ad mode is sent as "sdk" or "api" according to AdTypeConfigManager. The banner
        // switch below follows the same pattern.
        if (AdTypeConfigManager.isLongList2NSdk()) {
            pageQueryParam.put("lvList2NSwitch", "sdk")
        } else {
            pageQueryParam.put("lvList2NSwitch", "api")
        }
        // Falls back to an empty string when no cookie interface is registered.
        pageQueryParam.put("abTestSid", AdInterface.mCookieInter?.getAbtValues() ?: "")
        pageQueryParam.addParam("adSdkTrans", chasingCommercialAdHelper.getTransparentRequestData())
        if (AdTypeConfigManager.isLongListBannerSdk()) {
            pageQueryParam.put("lvListBannerSwitch", "sdk")
            // Banner transparent data is sent only in SDK mode.
            pageQueryParam.put("bannerAdSdkTrans", filmBannerCommercialAdHelper.getTransparentRequestData())
        } else {
            pageQueryParam.put("lvListBannerSwitch", "api")
        }
        LaunchTracer.trace("ready to preloadChannelAndPageListFromNet.getDataCoreFromNet")
        // The response's second value must be a ChannelPageListV2Info. It holds the channel
        // protobuf data and the default page's protobuf list.
        return channelAndPageListRepo.getDataCoreFromNet(pageQueryParam)
            .flatMap(Function { result: UnifiedEntityResult<ChannelPageListV2Info>? ->
                val preloadResult = UnifiedFilmMainPreloadResult(true, null, null, null, null, null, null, null)
                val channelPageListV2Info = result!!.second as ChannelPageListV2Info
                // 解析channelListPbData为频道列表
                val channelV2TotalInfo = channelPageListV2Info.channelV2TotalInfo
                // The parsed groups are used twice: for the skin and strategy update, and as the
                // groups result that parseDefaultPageListDataAsync later reads.
                val parseFrom = ChannelOperater.parseFrom(channelV2TotalInfo)
                updatePageSkin(parseFrom)
                preloadResult.unifiedFilmMainGroupsResult = UnifiedFilmMainGroupsResult(result.info, parseFrom)
                // The raw protobuf page list is kept unparsed here. parseDefaultPageListDataAsync
                // turns it into a page result.
                preloadResult.unifiedVideoListResultPb = channelPageListV2Info.unifiedVideoListResult
                // 复用以下三个对象
                preloadResult.statisticsAD = adStatistics
                preloadResult.filmBannerCommercialAdHelper = filmBannerCommercialAdHelper
                preloadResult.chasingCommercialAdHelper = chasingCommercialAdHelper
                Single.just(preloadResult)
            })
    }

    /**
     * 预先拉取-从数据库加载频道列表数据
     */
    fun preloadChannelListFromDao(): Single<UnifiedFilmMainPreloadResult> {
        // The database variant sends no request id or refresh time and starts no ad report, but it
        // still creates statistics and helpers to store on the result.
        LaunchTracer.trace("preloadChannelListFromDao start")
        // 从数据库加载频道列表
        val channelQueryParam = QueryParam()
        channelQueryParam.addParam("tabType", ("longVideo"))
        channelQueryParam.addParam("pageIndex", 1)
        // 广告上报统计
        val adStatistics = ListStatBuilder()
        val chasingCommercialAdHelper = ChasingCommercialAdHelper()
        val filmBannerCommercialAdHelper = FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.getDelayTime())
        return channelV2Repo.getDataCoreFromDao(channelQueryParam)
            .flatMap(Function { result: UnifiedEntityResult<ChannelV2TotalInfo>? ->
                val preloadResult = UnifiedFilmMainPreloadResult(false, null, null, null, null, null, null, null)
                // 解析channelListPbData为频道列表
                val parseFrom = ChannelOperater.parseFrom(result!!.second)
                // Same parse, skin and groups steps as the network variants, but no protobuf page
                // list is stored.
                updatePageSkin(parseFrom)
                preloadResult.unifiedFilmMainGroupsResult = UnifiedFilmMainGroupsResult(result.info, parseFrom)
                // 复用以下三个对象
                preloadResult.statisticsAD = adStatistics
                preloadResult.filmBannerCommercialAdHelper = filmBannerCommercialAdHelper
                preloadResult.chasingCommercialAdHelper = chasingCommercialAdHelper
                Single.just(preloadResult)
            })
    }

    /**
     * 预先拉取-从网络加载频道列表数据
     */
    fun preloadChannelListFromNet(): Single<UnifiedFilmMainPreloadResult> {
        // 请求网络拉取频道列表
        val channelQueryParam = QueryParam()
        channelQueryParam.addParam("tabType", ("longVideo"))
        LaunchTracer.trace("preloadChannelListFromNet start")
        // Channel-only network preload: nothing is stored for statistics or ad helpers, so later
        // statistics start from a fresh builder without ad fields.
        return channelV2Repo.getDataCoreFromNet(channelQueryParam)
            .flatMap(Function { result: UnifiedEntityResult<ChannelV2TotalInfo>? ->
                val preloadResult = UnifiedFilmMainPreloadResult(true, null, null, null, null, null, null, null)
                // 解析channelListPbData为频道列表
                val parseFrom = ChannelOperater.parseFrom(result!!.second)
                updatePageSkin(parseFrom)
                preloadResult.unifiedFilmMainGroupsResult = UnifiedFilmMainGroupsResult(result.info, parseFrom)
                Single.just(preloadResult)
            })
    }

    /**
     * 预先拉取-默认分页列表数据
     */
    fun preloadDefaultPageListFromDao(preloadResult: UnifiedFilmMainPreloadResult?): Single<UnifiedFilmMainPreloadResult>? {
        // The groups result must already be filled by one of the channel preloads.
        if (preloadResult == null) {
            return null
        }
        LaunchTracer.trace("preloadDefaultPageListFromDao start")
        val unifiedFilmMainGroupsResult = preloadResult.unifiedFilmMainGroupsResult
        val groupsResult: PageGroupEntity? = if (unifiedFilmMainGroupsResult != null) unifiedFilmMainGroupsResult.second as PageGroupEntity? else null
        val pages = groupsResult?.pages
        val pageList = pages?.toMutableList()
        // A missing groups result or page list falls through to the trace and a null return.
        if (pageList != null) {
            for (pageEntity in pageList) {
                // Unlike the network parse, no page id needs to match: the first page with
                // isDefault == 1 is used, and the method returns inside the loop.
                if (pageEntity.isDefault == 1) {
                    // Each default page gets its own repo, with statistics built from the stored
                    // ad builder.
                    val channelPageRepo = createFilmChannelPageRepo(buildStatistics(preloadResult, pageEntity, preloadResult.statisticsAD))
                    val listQueryParam = QueryParam()
                    listQueryParam.addParam("pageIndex", 1)
                    listQueryParam.addParam("channelCode", (pageEntity.code))
                    // 注意！这里需要把【pageId】也带上传递过去
                    listQueryParam.addParam("pageID", pageEntity.pageId)
                    listQueryParam.addParam("channelHashCode", (0))
                    listQueryParam.addParam("unifiedExtendBean", (buildExtendBean(pageEntity)))
                    // The database lookup is keyed by the parameters above, and the same
                    // listQueryParam becomes the request parameter of any rebuilt result.
                    return channelPageRepo.getDataFromDao(listQueryParam)
                        .map(Function<UnifiedLongVideoPageListDbEntity, UnifiedVideoListResult> { pageListDbEntity ->
                            val resultInfo = ResultInfo()
                            // The database path has no network response, so a new ResultInfo is
                            // created to carry the request parameters.
                            resultInfo.reuqestParam = listQueryParam
                            // 数据库中存有pb数据时，还原为V3结果
                            if (pageListDbEntity.pbDataBytes.isNotEmpty()) {
                                resultInfo.ret = 0
                                val videoPageListV3 = PbVideoPageList.VideoPageListV3.parseFrom(pageListDbEntity.pbDataBytes)
                                val videoPageListV3Result = BaseResult<PbVideoPageList.VideoPageListV3>(resultInfo, videoPageListV3)
                                preloadResult.unifiedVideoListResultPb = videoPageListV3Result
                            }
                            // The converted database entity becomes the page result passed to the
                            // next step.
                            channelPageRepo.transformDb(pageListDbEntity, listQueryParam)
                        })
                        .flatMap(Function { pageListResult ->
                            // 注意：这里即便【pageListResult】解析失败，依然返回[preloadResult]
                            if (pageListResult.info.isSuccessful) {
                                LaunchTracer.trace("preloadDefaultPageListFromDao: preload parse selected pageList success")
                                preloadResult.unifiedChannelPageResult = pageListResult
                                preloadResult.preloadPageEntity = pageEntity
                            }
                            Single.just(preloadResult)
                        })
                }
            }
        }
        // Reached when there is no groups result, no page list, or no page marked default.
        LaunchTracer.trace("preloadDefaultPageListFromDao: no default page data!")
        return null
    }

    /**
     * 解析预加载的分页数据
     */
    class PreloadDataCallback : VideoListLoader {

        /**
         * Adjusts the query parameters from the response info with the value 1. It returns the
         * response's drawers, or an empty list when the payload is null.
         */
        override fun parseVideoDrawers(data: BaseResult<PbVideoPageList.VideoPageListV3>, queryParam: QueryParam): List<PbVideoPageList.VideoDrawer> {
            FilmHomePreloadUtils.processQueryParamForFilmChannelPageData(data.first, queryParam, 1)
            return if (data.second == null) Collections.emptyList() else data.second.elementsList
        }

        /**
         * Page element callbacks are deliberately ignored during preload, since the body is empty.
         */
        override fun onPageElementsLoaded(data: ResultData<PageElementEntity>, queryParam: QueryParam, form: String) {
        }
    }

    /**
     * 频道数据对应分页对象
     */
    private fun createFilmChannelPageRepo(adStatistics: ListStatBuilder): FilmChannelPageRepo {
        // Every call creates a new callback and repo, so no page repo is shared between calls.
        return FilmChannelPageRepo(PreloadDataCallback(), adStatistics)
    }

    /**
     * 广告上报异步任务
     */
    class AdReportTask(val adStatistics: ListStatBuilder, val requestId: String) : NamedTask("preload_ChannelAndPageList_ad_report") {
        /**
         * Reports the ad request for the given requestId with 0 as the last argument, using the
         * builder that is also stored on the preload result.
         */
        override fun execute() {
            // 上报广告请求埋点
            FilmHomePreloadUtils.reportAdRequestStat(adStatistics, requestId, 0)
        }
    }
}
