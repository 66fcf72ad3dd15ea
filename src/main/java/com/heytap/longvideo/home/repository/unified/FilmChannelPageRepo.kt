/*
 * Loads one page of a channel's video list from an in-memory channel cache, a local page database
 * or the network, and turns each into a UnifiedVideoListResult. Every input is read from
 * QueryParam by key, such as channelCode, pageIndex and channelHashCode. Network results go
 * through transformPb, which rejects a nonzero ret, caches page 1 in memory unless it holds a VIP
 * drawer, and clears the launch-without-cache flag. The database and memory paths share
 * transformData with it, which hands the raw page to the VideoListLoader callback and then to the
 * drawer parser. persist stores network pages in the database and reports drawer ad exposure.
 */
package com.heytap.longvideo.home.repository.unified

import android.text.TextUtils
import app.AppContextHolder
import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import app.pref.PrefsHelper
import app.route.PageNavigationUtils.stripCaretSuffix
import app.service.ServiceRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.client.platform.opensdk.pay.Utils
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.longdetail.common.FilmBannerCommercialAdHelper
import com.heytap.common.json.JsonUnified
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.config.business.BannerAdButtonConfigManager
import com.heytap.longvideo.database.home.entity.UnifiedLongVideoPageListDbEntity
import com.heytap.longvideo.framework.loginstate.LongVideoDomains
import com.heytap.longvideo.home.utils.AdStatisticsReporter
import com.heytap.longvideo.home.utils.FilmHomeUtil
import com.heytap.longvideo.protocols.database.IDataBaseService
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.network.webservices.FilmChannelService
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.struct.webservice.opb.ResultInfo
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.list.PbVideoPageList.VideoPageListV3
import com.heytap.yoli.component.error.ResponseBizFailException
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.buildPageParams
import com.heytap.yoli.unified.biz.network.parser.drawer.DrareVanDrawerParser
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.QueryParamUtil.getParam2Int
import com.heytap.yoli.utils.QueryParamUtil.getParam2String
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import video.list.VideoListLoader
import app.util2.VideoDrawerParser

/**
 * 底刷页数据仓库。
 */
open class FilmChannelPageRepo(
    private val callback: VideoListLoader,
    private var statisticsAD: ListStatBuilder
) : UnifiedRepo<BaseResult<VideoPageListV3>, UnifiedLongVideoPageListDbEntity, UnifiedVideoListResult>() {

    /**
     * Resolved on first access and kept afterwards; supplies the VIP type sent with every network
     * request.
     */
    private val mIFilmVipService: IFilmVipService by lazy {
        ServiceRouter.getService(
            IFilmVipService::class.java
        )
    }

    /**
     * The database provider instance.
     */
    private val databaseProvider: IDataBaseService by lazy {
        // Looked up through ARouter on first use. A null navigation result fails this non-null
        // cast at that moment.
        ARouter.getInstance().build("/database/service/database").navigation() as IDataBaseService
    }

    /**
     * The film channel service instance.
     */
    private val mFilmChannelService: FilmChannelService by lazy {
        // The service is bound to the main protobuf domain, so loadPageDetail returns a protobuf
        // VideoPageListV3 wrapped in BaseResult.
        LongVideoDomains.getMainPbDomain().service(
            FilmChannelService::class.java
        )
    }

    /**
     * The unified feeds drawer parser.
     */
    private val dataParser: DrareVanDrawerParser by lazy { DrareVanDrawerParser() }

    /**
     * A flag indicating whether persist is needed.
     */
    override var isNeedPersist: Boolean = true

    /**
     * get the data from database
     *
     * @param params the parameters for the data loading.
     */
    override fun getDataFromDao(params: QueryParam?): Single<UnifiedLongVideoPageListDbEntity> {
        // Channel code and page index together select the stored page. When several rows match,
        // only the first is used, and an empty result becomes a fresh entity.
        val pageIndex = getParam2Int(params, "pageIndex")
        val channelCode = getParam2String(params, "channelCode")

        // The page DAO may be absent, so both this method and persist check it before use.
        return if (databaseProvider.pageDao == null) {
            // 没有对应组件时返回空实体
            Single.just(UnifiedLongVideoPageListDbEntity())
        } else databaseProvider.pageDao
            .queryAllPageDetail2(channelCode, pageIndex).map { result ->
                if (!result.isNullOrEmpty()) result[0] else UnifiedLongVideoPageListDbEntity()
            }
    }

    /**
     * get the data from memory
     *
     * @param params the parameters for the data loading.
     */
    override fun getDataFromMemory(params: QueryParam?): Single<BaseResult<VideoPageListV3>> {
        // Only the channel code keys the memory cache, so this source returns whatever page
        // transformPb last cached for the channel, which is page 1.
        val channelCode = getParam2String(params, "channelCode")
        val resultInfo = ResultInfo()
        resultInfo.ret = 0

        // The result is marked as a success (ret 0) whatever the cache holds.
        val cacheBean = FilmHomeUtil.getChannelCache(channelCode)
        return Single.just(BaseResult(resultInfo, cacheBean.videoPageList))
    }

    /**
     * get the data from net
     *
     * @param params the parameters for the data loading.
     */
    override fun getDataFromNet(params: QueryParam?): Single<BaseResult<VideoPageListV3>> {
        // All request fields are read up front. Missing keys fall back to whatever defaults
        // getParam2String and getParam2Int give.
        val channelCode: String = getParam2String(params, "channelCode")
        val pageIndex: Int = getParam2Int(params, "pageIndex")
        val refresh: Int = getParam2Int(params, "refresh")
        val aiPageIndexMap: String = getParam2String(params, "aiPageIndexMap")
        val ignoreAdType: String = getParam2String(params, "ignoreAdType")
        val waterfallFlowIndex: Int = getParam2Int(params, "sheetCardWaterfallFlowIndex")
        val waterfallFlowCode: String = getParam2String(params, "sheetCardWaterfallFlowCode")
        val pageId = getPageId(params)

        var channelCodeTemp = channelCode
        // With no channel code, no request is sent and an empty BaseResult is returned.
        if (channelCodeTemp.isEmpty()) {
            YoliLog.e(TAG, "linkValue is empty")
            return Single.just(BaseResult(null, null))
        }
        // Only the request's code field uses the stripped value. Caching, persistence and listener
        // calls still use the raw channelCode from params.
        channelCodeTemp = stripCaretSuffix(channelCode)

        // The VIP type.
        val vipType = mIFilmVipService.vipType
        // The version code of pay APK.
        val versionCode = Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()).toString()
        // Ad pass-through data from the caller is forwarded as is in the adSdkTrans field.
        val adSdkTrans = getParam2String(params, "adSdkTrans")

        // Starts from the common page parameters for pageId, then adds the channel, paging, VIP,
        // payment-APK, ad and waterfall fields. Every value is a string.
        val paramsMap = buildPageParams(pageId).toMutableMap().apply {
            this["requestId"] = getParam2String(params, "requestId")

            // Each ad switch is "sdk" or "api", depending on the current ad type configuration.
            if (AdTypeConfigManager.isLongListBannerSdk()) {
                this["lvListBannerSwitch"] = "sdk"
            } else {
                this["lvListBannerSwitch"] = "api"
            }
            if (AdTypeConfigManager.isLongList2NSdk()) {
                this["lvList2NSwitch"] = "sdk"
            } else {
                this["lvList2NSwitch"] = "api"
            }
            this["code"] = channelCodeTemp
            this["pageIndex"] = pageIndex.toString()
            this["vipType"] = vipType
            this["payAPKVersion"] = versionCode
            this["aiPageIndexMap"] = aiPageIndexMap
            this["visitFrom"] = LaunchParamsUtil.getPreviousFrom()
            this["ignoreAdType"] = ignoreAdType
            this["refresh"] = refresh.toString()
            this["adSdkTrans"] = adSdkTrans

            // The banner ad pass-through data comes from a banner helper built with the configured
            // delay time.
            this["bannerAdSdkTrans"] =
                FilmBannerCommercialAdHelper(BannerAdButtonConfigManager.getDelayTime())
                    .getTransparentRequestData()
            // 透传ABTestSid
            this["abTestSid"] = AdInterface.mCookieInter?.getAbtValues() ?: ""
            // The waterfall index is sent as a decimal string, the same way as pageIndex and
            // refresh.
            this["sheetCardWaterfallFlowIndex"] = waterfallFlowIndex.toString()
            this["sheetCardWaterfallFlowCode"] = waterfallFlowCode

            this["code"] = channelCodeTemp

            this["pageIndex"] = pageIndex.toString()
        }
        // The map is serialized to JSON and sent as the application/json request body.
        val requestJson = JsonUnified.toJson(paramsMap)
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), requestJson)
        // The extra map stays empty unless the login non-blocking marker is needed.
        val elseMap: MutableMap<String, String> = HashMap()
        //需要登录非阻塞参数时，放入第二个参数
        if (checkNeedLoginNonblockingParam()) {
            elseMap["login_nonblocking"] = "true"
        }
        // The Single returned by the service is passed on unchanged. It is later handled by
        // transformPb and, when isNeedPersist holds, by persist.
        return mFilmChannelService.loadPageDetail(requestBody, elseMap)
    }

    /**
     * 获取最大的时间间隔。
     */
    override fun getMaxIntervalTime(): Long {
        // While the app is marked as launched without cache, the interval is 10 instead of the
        // inherited value. transformPb clears that mark after a successful network page.
        return if (PrefsHelper.isLaunchWithNoCache()) 10L else super.getMaxIntervalTime()
    }

    /**
     * transform the data from database
     *
     * @param data the data requested from database
     * @param params the parameters for the data loading.
     */
    override fun transformDb(
        data: UnifiedLongVideoPageListDbEntity,
        params: QueryParam?
    ): UnifiedVideoListResult {
        // Throws IllegalArgumentException when params is null, before any parsing.
        require(params != null)

        val info = ResultInfo()
        // An empty byte array counts as a business failure. The thrown ResultInfo is a default one
        // whose ret was never set.
        if (data.pbDataBytes.isEmpty()) {
            throw ResponseBizFailException(info)
        }

        // ret is set to 0 only after the protobuf bytes parse successfully. Bad bytes throw from
        // parseFrom before that.
        val responseData = VideoPageListV3.parseFrom(data.pbDataBytes)
        info.ret = 0
        return transformData(info, responseData, true, params)
    }

    /**
     * transform the data from memory
     *
     * @param data the data requested from memory
     * @param params the parameters for the data loading.
     */
    override fun transformMemory(
        data: BaseResult<VideoPageListV3>,
        params: QueryParam?
    ): UnifiedVideoListResult {
        require(params != null)

        // The pair built by getDataFromMemory already carries ret 0.
        val info: ResultInfo = data.first
        val responseData: VideoPageListV3 = data.second
        return transformData(info, responseData, isFromCache = true, params)
    }

    /**
     * persist the data result
     *
     * @param data the data result
     * @param params the parameters for the data loading.
     */
    override fun persist(data: BaseResult<VideoPageListV3>, params: QueryParam?) {
        // The home listener is told of the persist before the DAO and channel-code checks. It is
        // notified even when nothing gets written.
        val homeListener = ServiceRouter.getService(IHomeService::class.java).getHomeListener()
        homeListener.notifyChannelPersist(getParam2String(params, "channelCode"), getParam2Int(params, "channelHashCode"), false)
        val pageIndex: Int = getParam2Int(params, "pageIndex")
        val channelCode: String = getParam2String(params, "channelCode")

        if (databaseProvider.pageDao == null || TextUtils.isEmpty(channelCode)) {
            return;
        }

        // Page 1 clears every stored page of the channel first. For example, stored pages 1–3
        // followed by a new page 1 leave only that new page; pages above 1 are added next to
        // existing rows.
        if (pageIndex == 1) {
            databaseProvider.pageDao.deleteAllPageDetail2(channelCode)
        }
        // The protobuf page is converted into a database entity keyed by channel code and page
        // index.
        val pageList = VideoDrawerParser.toPageListDbEntity(data.second, channelCode, pageIndex)
        databaseProvider.pageDao.insertUnifiedLongVideoPageList(pageList)

        //上报广告曝光
        val elementsList: List<PbVideoPageList.VideoDrawer> = data.second.elementsList
        // Exposure is reported only when the page was written, so cache and database loads do not
        // report it again.
        reportDrawerExposure(elementsList)
    }

    /**
     * transform the pb data result
     *
     * @param data the pb data result
     * @param reuqestParam the parameters for the data loading.
     */
    override fun transformPb(
        data: BaseResult<VideoPageListV3>,
        reuqestParam: QueryParam?
    ): UnifiedVideoListResult {
        // These values are read, and the parse is announced to the home listener, before the null
        // check on the params.
        val pageIndex: Int = getParam2Int(reuqestParam, "pageIndex")
        val channelCode: String = getParam2String(reuqestParam, "channelCode")
        val channelHashCode: Int = getParam2Int(reuqestParam, "channelHashCode")
        val homeListener = ServiceRouter.getService(IHomeService::class.java).getHomeListener()
        homeListener.notifyChannelParse(pageIndex, channelCode, channelHashCode)

        require(reuqestParam != null)
        val info = data.first
        // The request parameters are attached to the result info, so both the thrown failure and
        // the final result carry them.
        info.reuqestParam = reuqestParam
        // On a nonzero ret the home listener is told of the failure before
        // ResponseBizFailException is thrown.
        if (info.ret != 0) {
            homeListener.notifyChannelFailed(channelCode, channelHashCode, false)
            throw ResponseBizFailException(info)
        }

        // Cache the first page.
        if (pageIndex == 1 && !VideoDrawerParser.hasVipDrawer(data.second)) {
            // Only first pages without a VIP drawer are cached; getDataFromMemory serves them
            // later by channel code.
            FilmHomeUtil.putChannelCache(data.second, channelCode)
        }

        // make the no cache flag false here
        PrefsHelper.setLaunchWithNoCache(false)
        // Network results are the only ones marked as not from cache.
        return transformData(info, data.second, isFromCache = false, reuqestParam)
    }

    /**
     * get the page ID from parameters.
     * @param params The parameters for the data loading.
     * @return The page ID.
     */
    private fun getPageId(params: QueryParam?): String? {
        // Returns null when the pageID key is missing. That null is passed straight to
        // buildPageParams.
        return params?.get("pageID")?.toString()
    }

    /**
     *广告-长视频信息流全局广告 曝光上报
     */
    private fun reportDrawerExposure(videoDrawerElements: List<PbVideoPageList.VideoDrawer>) {
        if (!videoDrawerElements.isNullOrEmpty()) {
            // Each drawer is reported with its position in the list and the shared statistics
            // builder.
            videoDrawerElements.forEach { drawer ->
                AdStatisticsReporter.reportDrawerAdExposure(
                    statisticsAD,
                    drawer,
                    videoDrawerElements.indexOf(drawer)
                )
            }
        }
    }

    /**
     * Transform the data into the list result.
     * @param info The result information.
     * @param data The data to be transformed.
     * @param isFromCache Whether the data is from cache.
     * @param reuqestParam The parameters for the data loading.
     * @return The transformed data object.
     */
    private fun transformData(
        info: ResultInfo,
        data: VideoPageListV3,
        isFromCache: Boolean,
        reuqestParam: QueryParam
    ): UnifiedVideoListResult {
        // The callback turns the raw result into drawer parameters first. The drawer parser then
        // builds the list items from those parameters and the request.
        val drawerParams = callback.parseVideoDrawers(BaseResult(info, data), reuqestParam)
        val list = dataParser.parseDrawers(drawerParams, reuqestParam)
        val result = UnifiedVideoListResult(info, list)
        // transparent, offset and hasMore are copied from the response for the caller's next page
        // request.
        result.transparent = data.transparent
        result.offset = data.offset
        result.isHasMore = data.hasMore
        result.setIsFromCache(isFromCache)
        //数据转换之后把频道参数上报给Home
        val pageIndex: Int = getParam2Int(reuqestParam, "pageIndex")
        // Memory, database and network results all pass through here, so the home listener gets
        // the channel parameters whatever the data source.
        val channelCode: String = getParam2String(reuqestParam, "channelCode")
        val channelHashCode: Int = getParam2Int(reuqestParam, "channelHashCode")
        val homeListener = ServiceRouter.getService(IHomeService::class.java).getHomeListener()
        homeListener.updateChannelParams(pageIndex, channelCode, channelHashCode)
        return result
    }

    /**
     * Holds the tag used when logging an empty channel code.
     */
    companion object {

        /**
         * Debug tag.
         */
        const val TAG: String = "FilmChannelPageRepo"
    }

}
