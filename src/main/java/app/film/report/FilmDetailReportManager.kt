/*
 * Builds parameter maps for film detail page statistics and hands them to the statistics service,
 * either through sendEvent or at once through reportEventImmediately. Most page, VIP and player
 * reporters start from getCommonParams, add a few keys and pass through sendEvent, which merges
 * source page info before reporting. Playback, window and widget reporters instead start from
 * buildVideoParams, which reads the first video of a VideoDetailBean, and most of them add a fixed
 * pageID and the VIP identity from IFilmVipService. Some click reporters skip both paths and
 * delegate to FilmEventReportUtil.reportNonContentClick. The object keeps no state beyond its log
 * tag, so calls can come in any order.
 */
package app.film.report

import android.content.Context
import app.AppContextHolder
import app.log4.YoliLog
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil
import pageinfo.PageInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.ChannelCodeMapper
import com.heytap.yoli.widget.VideoWidgetManager
import longvideo.util.ContentTypeResolver
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 影片详情页埋点上报管理类
 * 该类负责处理影片详情页相关的所有数据埋点上报逻辑
 */
object FilmDetailReportManager {
    /**
     * Used only as the log tag in reportPlayStep and reportPlayStepWithTake.
     */
    private const val TAG = "FilmDetailReportManager"

    /**
     * 获取公共参数
     * 用于获取埋点的通用参数
     * @return 返回包含公共参数的HashMap
     */
    private fun getCommonParams(): MutableMap<String, String?> {
        // The service is looked up through ARouter on every call and cast without a check, so a
        // null or differently typed navigation result throws here instead of producing empty
        // params.
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val statConfig = iStatisticService.statisticConfig
        // Callers write their own keys straight into the returned map before sending it.
        return statConfig.buildPlayParams()
    }

    /**
     * 构建视频参数
     * 用于构建视频相关的埋点参数
     * @param detailBeanData 视频详情数据
     * @return 返回包含视频参数的HashMap
     */
    private fun buildVideoParams(detailBeanData: VideoDetailBean?): MutableMap<String, String?> {
        // The map starts empty, so a null bean or a null video list returns an empty map and the
        // caller's keys become the whole payload.
        val hashMap = HashMap<String, String?>()
        if (detailBeanData != null && detailBeanData.videos != null) {
            val mediaCache: List<VideoDetailBean.VideosBean>? = detailBeanData.videos
            // Title, clipFrom, classID and payType come only from the first video. An empty list
            // skips them, but the series keys below are still written.
            if (!mediaCache.isNullOrEmpty()) {
                val mediaCache = mediaCache[0]
                val videoTitle: String? = mediaCache.metadata.title
                val payStatus: Int = mediaCache.metadata.payStatus
                val contentType: String? = mediaCache.metadata.contentType
                hashMap["title"] = videoTitle
                hashMap["clipFrom"] = ChannelCodeMapper.mapCode(detailBeanData.metadata?.featureType)
                hashMap["classID"] = contentType
                hashMap["payType"] = payStatus.toString()
            }
            hashMap["sid"] = detailBeanData.metadata?.sid
            hashMap["sidName"] = detailBeanData.metadata?.parentTitle
            // getOrNull keeps an empty video list from throwing, and docID is then stored as a
            // null value.
            hashMap["docID"] = detailBeanData.videos.getOrNull(0)?.metadata?.vid
            // totalTime is treated as seconds and sent as milliseconds. For example, 5400 becomes
            // "5400000".
            hashMap["totalTime"] =
                (TimeUnit.SECONDS.toMillis(detailBeanData.totalTime)).toString()
            hashMap["contentProvider"] = detailBeanData.sourceType

        }
        return hashMap
    }

    /**
     * 发送事件
     * 通用的事件发送方法
     * @param context 上下文对象
     * @param eventId 事件ID
     * @param eventCode 事件代码
     * @param sourceInfo 来源页面信息
     * @param paraMap 参数Map
     */
    private fun sendEvent(
        context: Context?,
        eventId: String,
        eventCode: String,
        sourceInfo: SourcePageInfoEntity?,
        paraMap: MutableMap<String, String?>,
    ) {
        // addPageInfoCommonParam merges the source page fields, and its returned map, not paraMap
        // itself, is what eventTracker.buildParams turns into the payload.
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val map =
            SourcePageInfoEntity.addPageInfoCommonParam(sourceInfo, paraMap)
        iStatisticService.reportEvent(
            context, eventId, eventCode,
            iStatisticService.eventTracker.buildParams(map)
        )
    }

    // 上报当前页面信息
    @JvmStatic
    fun reportPageInfo(
        context: Context?,
        pageInfo: PageInfo?,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        // Each PageInfo field is copied only when it is non-null. A null pageInfo therefore sends
        // just the common params, and missing fields never overwrite common keys with null.
        val map = getCommonParams()

        pageInfo?.pageId?.let {
            map["pageID"] = pageInfo.pageId
        }
        pageInfo?.channelName?.let {
            map["channelName"] = pageInfo.channelName
        }
        pageInfo?.identity?.let {
            map["identity"] = pageInfo.identity
        }
        pageInfo?.videoId?.let {
            map["videoID"] = pageInfo.videoId
        }
        pageInfo?.name?.let {
            map["name"] = pageInfo.name
        }
        pageInfo?.classId?.let {
            map["classID"] = pageInfo.classId
        }
        pageInfo?.source?.let {
            map["source"] = pageInfo.source
        }
        pageInfo?.orderId?.let {
            map["orderID"] = pageInfo.orderId
        }


        // This uses a fixed event id and code. The same id is shared by page exit, identity dialog
        // and other page level reports below, and the code tells them apart.
        sendEvent(context, "1007", "2707009", sourcePageInfo, map)
    }

    // 上报通用事件
    @JvmStatic
    fun reportEvent(
        context: Context?,
        eventId: String,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        val map = getCommonParams()
        // The caller's eventId is used as the event code, under the fixed id "1002".
        sendEvent(context, "1002", eventId, sourcePageInfo, map)
    }

    fun reportPageExit(context: Context?) {
        val map = getCommonParams()
        // Null source info is passed, so only the common params are sent.
        sendEvent(context, "1007", "2707005", null, map)
    }

    @JvmStatic
    fun reportSourceClick(
        sid: String?,
        sourceName: String?,
        sourcePageInfo: SourcePageInfoEntity?,
        position: String?
    ) {
        // Unlike the sendEvent reporters, this goes through FilmEventReportUtil with no context
        // and the last flag set to true. A null sid or sourceName is still put into the map as a
        // null value.
        val map = getCommonParams()


        map["sourceName"] = sourceName
        map["positionType"] = position
        map["sid"] = sid

        FilmEventReportUtil.reportNonContentClick(null, sourcePageInfo, map, true)
    }

    // 上报点击类型，可附带激活方式
    @JvmStatic
    fun reportActivationClick(
        isClick: Boolean,
        sourcePageInfo: SourcePageInfoEntity?,
        activationMode: String?,
    ) {
        val map = getCommonParams()
        // true maps to "1" and false to "2". activationMode is added only when it is non-null.
        map["clickType"] = if (isClick) "1" else "2"
        activationMode?.let {
            map["activationMode"] = activationMode
        }
        // The method takes no context, so it uses the application context from AppContextHolder.
        sendEvent(AppContextHolder.getInstance().getAppContext(), "1002", "2702022", sourcePageInfo, map)
    }

    // 上报拖动进度
    @JvmStatic
    fun reportSeekProgress(
        context: Context?,
        watchRate: Int,
        sourcePageInfo: SourcePageInfoEntity?,
        progressMode: String?,
        seekTime: Long,
    ) {
        val map = getCommonParams()
        // watchRate and seekTime are sent as decimal strings, while progressMode may be null.
        map["watchRate"] = watchRate.toString()
        map["progressMode"] = progressMode
        map["seekTime"] = seekTime.toString()
        sendEvent(context, "1005", "2705012", sourcePageInfo, map)
    }

    // 上报章节展开/收敛事件
    @JvmStatic
    fun reportAutoFold(videoDetailBean: VideoDetailBean, autoFold: Int) {
        // Only autoFold values other than 1 and 2 are reported. For example, 0 or 3 go on, while 1
        // and 2 return before any service lookup.
        if ((1 == autoFold) || (2 == autoFold)) {
            return
        }
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val hashMap = buildVideoParams(videoDetailBean)
        hashMap["virtualSID"] = videoDetailBean.metadata?.virtualSid
        // String concatenation turns missing metadata into the text "null" instead of a null
        // value. episodeIndex 3 gives "3".
        hashMap["episodeNumber"] = "" + videoDetailBean.metadata?.episodeIndex
        hashMap["autoFold"] = autoFold.toString() + ""

        // This is the fixed page id that the VideoDetailBean based reporters below also use.
        hashMap["pageID"] = "100004"
        val service =
            ServiceRouter.getService(IFilmVipService::class.java)
        val identity = service.vipType
        hashMap["identity"] = identity

        // clipFrom is set again here, so it is present even when the video list is empty and
        // buildVideoParams skipped it.
        hashMap["clipFrom"] = ChannelCodeMapper.mapCode(videoDetailBean.metadata?.featureType)
        hashMap["legibility"] = "" + videoDetailBean.resolution
        // playType depends on whether the metadata vipType equals 1, together with the source
        // type. Missing metadata counts as not 1.
        hashMap["playType"] = ContentTypeResolver.getPlayType(
            videoDetailBean.metadata?.vipType == 1,
            videoDetailBean.sourceType
        )
        // This is sent with reportEventImmediately, not sendEvent, so no source page info is
        // merged.
        iStatisticService.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10002",
            "23030201", hashMap
        )
    }

    // 上报播放步骤
    @JvmStatic
    fun reportPlayStepWithTake(
        seriesId: String?,
        stepName: String,
        duration: Long,
        takeTime: Long,
        videoDetailBeanData: VideoDetailBean?,
    ) {
        // The payload is the same as reportPlayStep's plus takeTime, and both send under the same
        // id and code.
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBeanData)
        // A non-null seriesId overrides the sid taken from the bean, and a null one keeps it.
        seriesId?.let {
            params["sid"] = seriesId

        }
        params["pageID"] = "100004"
        params["stepName"] = stepName
        params["durationTime"] = duration.toString()
        params["takeTime"] = takeTime.toString()
        params["category"] = "longVideo"
        // The whole map is logged before it is sent.
        YoliLog.i(TAG, "reportPlayStep: $params")
        iStatisticService.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(),
            "99999",
            "20181006",
            params
        )

    }

    // 上报播放步骤
    @JvmStatic
    fun reportPlayStep(
        seriesId: String?,
        stepName: String,
        duration: Long,
        videoDetailBeanData: VideoDetailBean?,
    ) {
        // These are the same keys as reportPlayStepWithTake, without takeTime.
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBeanData)
        seriesId?.let {
            params["sid"] = seriesId
        }

        params["pageID"] = "100004"
        params["stepName"] = stepName
        params["durationTime"] = duration.toString()
        params["category"] = "longVideo"
        YoliLog.i(TAG, "reportPlayStep: $params")
        iStatisticService.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(),
            "99999",
            "20181006",
            params
        )
    }

    // 上报播放时间
    fun reportPlayTime(
        isBeginPlay: Boolean,
        seriesId: String?,
        videoDetailBeanData: VideoDetailBean?,
        time: Long,
    ) {
        val iStatisticService: IStatisticService =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBeanData)
        seriesId?.let {
            params["sid"] = seriesId
        }
        params["pageID"] = "100004"
        // Start and end use different codes, and only the end event carries time. For example,
        // isBeginPlay false with time 3000 sends code "20200010" with time "3000".
        var eventCode: String
        if (isBeginPlay) {
            eventCode = "20200009"
        } else {
            eventCode = "20200010"
            params["time"] = time.toString()
        }

        iStatisticService.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            eventCode, params
        )
    }

    /**
     * The caller's map is forwarded without common params, and ignorePageId defaults to false.
     */
    @JvmStatic
    fun reportParamsEvent(sourcePageInfo: SourcePageInfoEntity?, paraMap: MutableMap<String, String?>,
                          ignorePageId: Boolean = false) {
        FilmEventReportUtil.reportNonContentClick(null, sourcePageInfo, paraMap, ignorePageId)
    }


    // 上报自定义事件
    fun reportPage(
        context: Context?,
        sourcePageInfo: SourcePageInfoEntity?,
        paraMap: MutableMap<String, String?>,
    ) {

        // The same caller map is reported through both sendEvent and FilmEventReportUtil, and
        // neither adds common params first.
        sendEvent(context, "1002", "2702016", sourcePageInfo, paraMap)
        FilmEventReportUtil.reportNonContentClick(null, sourcePageInfo, paraMap, true)
    }

    @JvmStatic
    fun reportWithEntity(
        context: Context?, cloudData: Boolean, sourcePageInfo: SourcePageInfoEntity?,
        paraMap: MutableMap<String, String?>?,
    ) {
        // paraMap may be null and is forwarded as is, with the flag set to false.
        FilmEventReportUtil.reportNonContentClick(null, sourcePageInfo, paraMap, false)
    }

    // 构造activityInfo
    fun buildActivityInfo(detailBeanData: VideoDetailBean?): IActivityService.ActivityInfoBean2 {
        // Fields of the first video are copied only when the list is non-empty. title is set in
        // every case and is null when the bean or its metadata is null.
        val activityInfoBean = IActivityService.ActivityInfoBean2()
        detailBeanData?.videos?.let {
            if (detailBeanData.videos.isNotEmpty()) {
                val cache: VideoDetailBean.VideosBean = detailBeanData.videos[0]
                val addition: String? =
                    cache.metadata.source
                val label: String = cache.metadata.payStatus.toString()
                val productId: String? = cache.metadata.supply
                val promotionNo: String? =
                    cache.metadata.contentType
                // toString on a nullable value gives the text "null" when metadata or featureType
                // is missing, so benefits is never null once the list is non-empty.
                val imageUrl: String = detailBeanData.metadata?.featureType.toString()
                val version: String = cache.mediaFile.sourceVideoId

                activityInfoBean.apply {
                    activityName = addition
                    leftText = label
                    rightText = productId
                    inviter = promotionNo
                    benefits = imageUrl
                    promoterNo = version
                }
            }
        }

        activityInfoBean.title = detailBeanData?.metadata?.title
        return activityInfoBean
    }

    @JvmStatic
    fun reportIdentity(context: Context?, cloudData: String?) {
        // cloudData is sent under the identity key, with no source page info.
        val map = getCommonParams()
        map["identity"] = cloudData
        sendEvent(context, "1008", "2708003", null, map)
    }

    fun reportIdentityDialog(context: Context?, cloudData: String?) {
        // These are the same keys as reportIdentity, under a different id and code pair.
        val map = getCommonParams()
        map["identity"] = cloudData
        sendEvent(context, "1007", "2707010", null, map)
    }

    fun reportIdentityPurchase(
        context: Context?, cloudData: String?,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        // cloudData goes under identity, and sourcePageInfo is merged by sendEvent.
        val map = getCommonParams()
        map["identity"] = cloudData
        sendEvent(context, "1008", "2708001", sourcePageInfo, map)
    }

    fun reportPriceButton(
        context: Context?, cloudData: String?, priceName: String?,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        val map = getCommonParams()
        // The price button name is added next to identity.
        map["identity"] = cloudData
        map["priceButton"] = priceName
        sendEvent(context, "1008", "2708002", sourcePageInfo, map)
    }

    @JvmStatic
    fun reportVipGuide(
        context: Context?,
        vipType: String?,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        val map = getCommonParams()
        // vipType is sent under the identity key.
        map["identity"] = vipType
        sendEvent(context, "1008", "2708004", sourcePageInfo, map)
    }

    @JvmStatic
    fun reportOrder(
        context: Context?, cloudData: String?,
        channelName: String?, orderID: String?,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        val map = getCommonParams()
        map["identity"] = cloudData
        // The price key is filled from the channelName argument.
        map["price"] = channelName
        map["orderID"] = orderID
        sendEvent(context, "1008", "2708007", sourcePageInfo, map)
    }

    fun reportPlayerShow(
        context: Context?,
        detailInfo: SourcePageInfoEntity?,
    ) {
        // Only the common params and the source page info are sent.
        val map = getCommonParams()
        sendEvent(context, "1005", "2705009", detailInfo, map)
    }

    fun reportPlayerExit(
        context: Context?,
        detailInfo: SourcePageInfoEntity?,
    ) {
        // This is the same as reportPlayerShow, under its own event code.
        val map = getCommonParams()
        sendEvent(context, "1005", "2705011", detailInfo, map)
    }

    @JvmStatic
    fun reportSubscribeIdentity(context: Context?, cloudData: String?) {
        // Only identity is added, with no source page info.
        val map = getCommonParams()
        map["identity"] = cloudData
        sendEvent(context, "1007", "2707011", null, map)
    }

    @JvmStatic
    fun reportStrategy(context: Context?, strategyId: String?, cloudData: String?) {
        // The strategy id and identity are added, with no source page info.
        val map = getCommonParams()
        map["strategyId"] = strategyId
        map["identity"] = cloudData
        sendEvent(context, "1007", "2707013", null, map)
    }

    fun reportPageClick(context: Context?, sourcePageInfo: SourcePageInfoEntity?) {
        // Only the common params and the source page info are sent.
        val map = getCommonParams()
        sendEvent(context, "1007", "2707004", sourcePageInfo, map)
    }

    fun reportPopup(
        context: Context?,
        show: Boolean,
        sourcePageInfo: SourcePageInfoEntity?,
    ) {
        val map = getCommonParams()
        // type is always "0". show selects "2710002", and hide selects "2710001".
        map["type"] = "0"
        val eventCode = if (show) "2710002" else "2710001"
        sendEvent(context, "1010", eventCode, sourcePageInfo, map)
    }

    /**
     * 上报超级窗口展示
     */
    fun reportWindowStatus(videoDetailBean: VideoDetailBean?, status: Int) {
        // A null bean is still reported. buildVideoParams then returns an empty map, so only
        // windowStatus, pageID and identity are sent.
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBean)
        videoDetailBean?.let {
            params["sid"] = videoDetailBean.metadata?.sid
        }

        params["windowStatus"] = status.toString() + ""
        params["pageID"] = "100004"
        val identity =
            ServiceRouter.getService(IFilmVipService::class.java).vipType
        params["identity"] = identity
        service.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "20190023", params
        )
    }

    /**
     * 上报关闭超级窗口
     */
    fun reportCloseWindow(videoDetailBean: VideoDetailBean, closeType: String, status: Int) {
        // The payload is the same as reportWindowStatus's plus closeType. The bean is non-null, so
        // sid is always written, though it may be null when metadata is missing.
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBean)
        params["sid"] = videoDetailBean.metadata?.sid
        params["closeType"] = closeType
        params["windowStatus"] = status.toString() + ""
        params["pageID"] = "100004"
        val identity =
            ServiceRouter.getService(IFilmVipService::class.java).vipType
        params["identity"] = identity
        service.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "20190024", params
        )
    }

    /**
     * This is like reportCloseWindow without closeType, under its own event code.
     */
    fun reportWindowClose(videoDetailBean: VideoDetailBean, status: Int) {
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBean)
        params["sid"] = videoDetailBean.metadata?.sid
        params["windowStatus"] = status.toString() + ""
        params["pageID"] = "100004"
        val identity =
            ServiceRouter.getService(IFilmVipService::class.java).vipType
        params["identity"] = identity
        service.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "20190020", params
        )
    }

    /**
     * 上报关闭详情页
     * **/
    fun reportCloseDetail(videoDetailBean: VideoDetailBean, closeType: String, status: Int) {
        // The keys are the same as in reportCloseWindow, and only the event code differs.
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBean)
        params["sid"] = videoDetailBean.metadata?.sid
        params["closeType"] = closeType
        params["windowStatus"] = status.toString() + ""
        params["pageID"] = "100004"
        val identity =
            ServiceRouter.getService(IFilmVipService::class.java).vipType
        params["identity"] = identity
        service.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "20190021", params
        )
    }

    /**
     * 上报top挂件展示
     **/
    fun reportTopDocShow(videoDetailBean: VideoDetailBean, status: Int) {
        // Unlike the other bean reporters, this uses reportEvent instead of reportEventImmediately
        // and adds no pageID or identity.
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        val params = buildVideoParams(videoDetailBean)
        // The bean's vid identifies the widget document, and the source package comes from
        // VideoWidgetManager.
        params["detailTopdocID"] = videoDetailBean.vid
        params["sourcePackage"] = VideoWidgetManager.getSourcePackage()
        service.reportEvent(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "23011101", params
        )
    }

    /**
     * 上报top挂件隐藏
     * **/
    fun reportTopDocClose(videoDetailBean: VideoDetailBean, closeType: String, hideType: Int) {
        val service =
            ARouter.getInstance().build("/statistic/service/base_event")
                .navigation() as IStatisticService
        // The map starts empty instead of coming from buildVideoParams, so only the three widget
        // keys are sent. closeType goes under componentClick.
        val params = HashMap<String, String?>()
        params["detailTopdocID"] = videoDetailBean.vid
        params["sourcePackage"] = VideoWidgetManager.getSourcePackage()
        params["componentClick"] = closeType
        service.reportEventImmediately(
            AppContextHolder.getInstance().getAppContext(), "10011",
            "23011102", params
        )
    }
}
