/*
 * Fetches the home channel list and its first page list in one network call and turns the reply
 * into a ChannelPageListV2Info. getDataFromNet reads VIP, pay-app and ad-SDK values right away,
 * then wraps the blocking request built by requestChannelAndPageList in a Single, so the HTTP call
 * runs only when that Single is subscribed. transformPb parses the channel list through
 * FilmHomePreloadUtils, writes the default channel's pageId back into the request's QueryParam,
 * and decodes the nested page-list bytes as VideoPageListV3. A malformed page list is logged and
 * gives a null page result rather than an error.
 */
package com.heytap.longvideo.home.repository.unified

import android.os.Build
import app.AppContextHolder
import app.valdanix.LaunchTracer
import app.log4.YoliLog
import app.network3.VersionUtils
import app.pref.PrefsHelper
import app.service.ServiceRouter
import com.google.protobuf.InvalidProtocolBufferException
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.json.JsonUnified
import com.heytap.login.yoli.YoliEnvironment
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.mid_kit.common.network.repo.ChannelV2Repo
import com.heytap.mid_kit.common.network.webservices.ChannelService
import com.heytap.mid_kit.common.dranemex.DraneMexUtils
import com.heytap.mid_kit.common.utils.FilmHomePreloadUtils
import com.heytap.struct.webservice.LazyProvider
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.video.pb.list.PbVideoPageList
import com.heytap.video.pb.operation.PbChannelPageList
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ChannelPageListV2Info
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.unified.biz.result.UnifiedEntityResult
import com.heytap.yoli.unified.network.repo.QueryParam
import com.heytap.yoli.unified.network.repo.UnifiedRepo
import com.heytap.yoli.utils.QueryParamUtil
import io.reactivex.Single
import java.util.HashMap
import okhttp3.MediaType
import okhttp3.RequestBody

class ChannelAndPageListRepo : UnifiedRepo<BaseResult<PbChannelPageList.ChannelPageListV2>, ChannelPageListV2Info, UnifiedEntityResult<ChannelPageListV2Info>>() {

    /**
     * Resolved through ServiceRouter on first use; getDataFromNet reads vipExpireTime from it and
     * sends that value as vipType.
     */
    private val filmVipService: IFilmVipService by lazy {
        ServiceRouter.getService(IFilmVipService::class.java)
    }

    /**
     * Defers creating the ChannelService for the ivideo domain; requestChannelAndPageList reaches
     * it through the repo instance it is given, since it lives in the companion object.
     */
    private val channelServiceProvider = LazyProvider { createChannelService() }

    companion object {

        private const val TAG = "ChannelV2Repo"

        private fun createChannelService() =
            YoliEnvironment.getIvideoDomain().service(ChannelService::class.java)

        /**
         * Builds a JSON body from query values plus the caller's precomputed VIP and ad values,
         * posts it with getChannelAndPageList and blocks until the reply arrives, so it must not
         * run on the main thread. Errors from the call come out of blockingGet as exceptions and
         * end the Single from getDataFromNet with an error.
         */
        private fun requestChannelAndPageList(
            queryParam: QueryParam?,
            vipType: String,
            payApkVersion: String,
            bannerAdSdkTrans: String,
            bannerSDKAdSwitch: String,
            list2NSDKAdSwitch: String,
            adSdkTrans: String,
            channelAndPageListRepo: ChannelAndPageListRepo
        ): BaseResult<PbChannelPageList.ChannelPageListV2> {
            // Mixes values read from queryParam (refreshTime, aiPageIndexMap, ignoreAdType,
            // requestId, pageIndex, refresh) with version, device and ad-switch values passed in
            // from getDataFromNet.
            val jsonBodyParams = HashMap<String, String?>().apply {
                put("refreshTime", QueryParamUtil.getParam2String(queryParam, "refreshTime"))
                put(
                    "aiPageIndexMap",
                    QueryParamUtil.getParam2String(queryParam, "aiPageIndexMap")
                )
                put("ignoreAdType", QueryParamUtil.getParam2String(queryParam, "ignoreAdType"))
                put("requestId", QueryParamUtil.getParam2String(queryParam, "requestId"))
                put("vipType", vipType)
                put("payApkVersion", payApkVersion)
                put("bannerAdSdkTrans", bannerAdSdkTrans)
                put("lvListBannerSwitch", bannerSDKAdSwitch)
                put("lvList2NSwitch", list2NSDKAdSwitch)
                put("adSdkTrans", adSdkTrans)
                // Tab and group type are derived by ChannelV2Repo from the same QueryParam.
                put("tabType", ChannelV2Repo.getTabType(queryParam))
                put("groupType", ChannelV2Repo.getGroupType(queryParam))
                put(
                    "quickCardVersion",
                    DraneMexUtils.getCardPlatformVersion().toString()
                )
                put("abTestSid", AdInterface.mCookieInter?.getAbtValues() ?: "")
                put("deviceModel", DeviceUtil.getDisplayBrand())
                put("deviceBrand", "Brand")
                put("terminal", "shortVideo")
                put("f", "pb")
                // Taken when the body is built, which is when the Single runs, not when
                // getDataFromNet was called.
                put("timestamp", System.currentTimeMillis().toString())
                put("version", VersionUtils.currentVersionCode())
                put("androidVersionCode", Build.VERSION.SDK_INT.toString())
                // pageIndex and refresh are read as ints and sent as decimal strings, e.g. a
                // pageIndex of 2 goes out as "2".
                put("pageIndex", QueryParamUtil.getParam2Int(queryParam, "pageIndex").toString())
                put("refresh", QueryParamUtil.getParam2Int(queryParam, "refresh").toString())
                put("needDouyinLive", "false")
            }
            LaunchTracer.printMethodStart("channelService.get().getChannelAndPageList start")
            // The map becomes an application/json request body, while the parameters map built
            // below is passed to the service call separately.
            val bodyContent: String = JsonUnified.toJson(jsonBodyParams)
            val jsonBody = RequestBody.create(MediaType.parse("application/json"), bodyContent)
            val parameters: HashMap<String, String> = HashMap()
            parameters["appVersion"] = "8.3.2"
            // login_nonblocking is added only when the base repo's check returns true.
            if (channelAndPageListRepo.checkNeedLoginNonblockingParam()) {
                parameters["login_nonblocking"] = "true"
            }
            return channelAndPageListRepo.channelServiceProvider.get().getChannelAndPageList(jsonBody, parameters).blockingGet()
        }

    }

    /**
     * With a no-cache launch the interval drops to 10; otherwise the base value applies, in the
     * base method's units.
     */
    override fun getMaxIntervalTime(): Long {
        return if (PrefsHelper.isLaunchWithNoCache()) 10L else super.getMaxIntervalTime()
    }


    /**
     * Service and context values are read here, before the Single exists, and captured by the
     * lambda; the request itself runs later, on subscription.
     */
    override fun getDataFromNet(queryParam: QueryParam?): Single<BaseResult<PbChannelPageList.ChannelPageListV2>> {
        val vipType = filmVipService.vipExpireTime
        val payApkVersion = com.client.platform.opensdk.pay.Utils.getPayApkVersionCode(AppContextHolder.getInstance().getContext()).toString()
        val adSdkTrans = QueryParamUtil.getParam2String(queryParam, "adSdkTrans")
        val bannerAdSdkTrans = QueryParamUtil.getParam2String(queryParam, "bannerAdSdkTrans")
        val bannerSDKAdSwitch = QueryParamUtil.getParam2String(queryParam, "lvListBannerSwitch")
        val list2NSDKAdSwitch = QueryParamUtil.getParam2String(queryParam, "lvList2NSwitch")
        LaunchTracer.printMethodStart("ChannelAndPageListRepo call getDataFromNet")

        return Single.fromCallable {
            requestChannelAndPageList(queryParam, vipType, payApkVersion, bannerAdSdkTrans,
                bannerSDKAdSwitch, list2NSDKAdSwitch, adSdkTrans,this)
        }
    }

    override fun transformPb(
            data: BaseResult<PbChannelPageList.ChannelPageListV2>,
            reuqestParam: QueryParam?
    ): UnifiedEntityResult<ChannelPageListV2Info> {

        // Stores the QueryParam on the result info, which is shared by the top-level result and
        // the page-list result.
        val resultInfo = data.first.also {
            it.reuqestParam = reuqestParam
        }
        val channelPageList: PbChannelPageList.ChannelPageListV2 = data.second
        LaunchTracer.printMethodStart("ChannelAndPageListRepo.transformPb(), hasData=" + (channelPageList != null))
        val pageListResult = channelPageList.pageList

        val channelTotalInfo = FilmHomePreloadUtils.updateChannelStrategyAndParseChannelList(
            channelPageList.channelList
        )
        // addParam is called with pageID once for each channel whose isDefault is 1, in list
        // order; with no default channel the QueryParam is left as it was.
        channelTotalInfo?.channelListV2?.channelsList?.let {
            for (content in it) {
                if (content.isDefault == 1) { // 设置默认频道的pageId
                    reuqestParam?.addParam(
                        "pageID",
                        content.pageId
                    )
                }
            }
        }
        // Stays null when the page list fails to decode or parseFrom returns null;
        // ChannelPageListV2Info then carries only the channel data.
        var pVideoPageListResult: BaseResult<PbVideoPageList.VideoPageListV3>? = null

        try {

            // Logging only; a null pageListResult still goes on to parseFrom.
            if (pageListResult == null) {
                YoliLog.warn(TAG, "before PbVideoPageList.VideoPageListV3.parse pageListBtyString is null!")
            } else {
                YoliLog.info(TAG, "before PbVideoPageList.VideoPageListV3.parse pageListBtyString.size = ${pageListResult.size()}")
            }


            (PbVideoPageList.VideoPageListV3.parseFrom(pageListResult))?.let {

                // Logs the byte size of the raw page list, not a count of parsed pages.
                YoliLog.info(TAG, "after PbVideoPageList.VideoPageListV3.parse pageLists.size = ${pageListResult.size()}")
                pVideoPageListResult = BaseResult(resultInfo, it)
            } ?: YoliLog.warn(TAG, "after PbVideoPageList.VideoPageListV3.parse pageLists is null")


        } catch (e: InvalidProtocolBufferException) {
            // Only protobuf decode errors are caught; the channel-list result is still returned.
            YoliLog.warn(TAG, "pageLists fail $e")
        }
        return UnifiedEntityResult(resultInfo, ChannelPageListV2Info(channelTotalInfo, pVideoPageListResult))
    }

}
