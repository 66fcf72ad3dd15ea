/*
 * Builds and sends local-video statistics events. Each public report method puts its fields and
 * then calls report with a pair of ids. Content fields come from a LocalVideoInfoBean or a
 * DrawerItemVO, which the chained setters setLocalVideoInfo and setDrawerItem store. A setter must
 * therefore run before any report that reads that source, and the stored item stays until it is
 * replaced, so later reports reuse it. fillContent skips null values and turns the rest into
 * strings. reportItemExposure picks the exposure, timing, feed or category report by the adapter
 * item's viewType.
 */
package com.oplus.video

import com.heytap.longvideo.list.pb.PbLocalVideoListV2.DrawerItemVO
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedWindowPlayEntity
import com.heytap.yoli.component.stat.ListStatBuilder
import com.heytap.yoli.component.stat.StatReporter2
import com.oplus.localvideo.bean.LocalVideoInfoBean
import com.oplus.localvideo.bean.SysAdapterItemInfo
import operation.VideoSourceType
import app.stat.StatisticsPageTracker

//本地视频统计打点kt文件，包含统计打点方法
class LocalVideoStatistics : StatReporter2(), StatisticsPageTracker.PageMarker {
    /**
     * Set through setDrawerItem and read only by reportDrawerItemClick; it stays in place across
     * reports until the setter replaces it.
     */
    private var drawerItem: DrawerItemVO? = null
    /**
     * Set through setLocalVideoInfo and read by reportVideoEvent and reportVideoInfo; after a loop
     * in reportItemExposure it holds the last bean of that loop.
     */
    private var localVideoInfo: LocalVideoInfoBean? = null

    /**
     * Differs from reportVideoInfo only in where the position comes from: the caller's argument
     * here, the bean's own position there.
     */
    private fun reportVideoEvent(position: Int) {
        fillContent(
            position = position,
            vName = localVideoInfo?.displayName,
            fileSize = localVideoInfo?.size,
            filePath = localVideoInfo?.localPath,
            fileAddedTime = localVideoInfo?.dateAdded,
            videoDuration = localVideoInfo?.duration
        )
    }

    /**
     * Reads four values back out of getParams() and passes them to trackModule. Each value is cast
     * to String?, so a non-String value fails the cast. The position text is parsed with toInt,
     * which throws on non-numeric text and gives null when the value is absent.
     */
    private fun reportStrategyEvent() {
        StatisticsPageTracker.trackModule(
            strategyID = getParams().get("strategyID") as String?,
            templateID = getParams().get("templateID") as String?,
            position = (getParams().get("position") as String?)?.toInt(),
            moduleType = getParams().get("moduleType") as String?
        )
    }

    /**
     * With no drawer item, every field is null and skipped, except sourceType, which becomes
     * VideoSourceType.getSourceName(0). linkValue fills both vid and sid, and title fills both
     * videoId and vName.
     */
    private fun reportDrawerItemClick(positionType: String?, position: Int) {
        fillContent(
            positionType = positionType,
            position = position,
            sourceType = VideoSourceType.getSourceName(drawerItem?.linkType?:0),
            strategyID = drawerItem?.hitStrategyId,
            deeplink = drawerItem?.deepLink,
            vid = drawerItem?.linkValue,
            videoId = drawerItem?.title,
            sid = drawerItem?.linkValue,
            vName = drawerItem?.title,
            vFeatureType = drawerItem?.featureType?.toString(),
            videoDuration = drawerItem?.itemDuration,
            pixel = drawerItem?.contentType,
            trace = drawerItem?.source

        )
    }

    /**
     * Module fields are put before the content fields in reportFeedClick and reportClickLink.
     */
    private fun reportModule(
        moduleType: String?,
        templateID: String? = null
    ) {
        fillModule(
            moduleType = moduleType,
            templateID = templateID
        )
    }

    /**
     * Uses the bean's own position, so the reported position is whatever the bean carries, or
     * nothing when it or the bean is null.
     */
    private fun reportVideoInfo() {
        fillContent(
            position = localVideoInfo?.position,
            vName = localVideoInfo?.displayName,
            fileSize = localVideoInfo?.size,
            filePath = localVideoInfo?.localPath,
            fileAddedTime = localVideoInfo?.dateAdded,
            videoDuration = localVideoInfo?.duration
        )
    }

    /** Puts each content field given under its own name; fields left out are not put. */
    private fun fillContent(
        positionType: String? = null,
        position: Int? = null,
        sourceType: String? = null,
        strategyID: String? = null,
        deeplink: String? = null,
        vid: String? = null,
        videoId: String? = null,
        sid: String? = null,
        vName: String? = null,
        vFeatureType: String? = null,
        videoDuration: Number? = null,
        pixel: Any? = null,
        trace: Any? = null,
        fileSize: Long? = null,
        filePath: String? = null,
        fileAddedTime: Long? = null
    ) {
        // Each non-null value is stored under its parameter name as toString() text, and null
        // values leave no key at all. For example, position 3 with every other argument null puts
        // only "position" = "3".
        mapOf(
            "positionType" to positionType, "position" to position, "sourceType" to sourceType,
            "strategyID" to strategyID, "deeplink" to deeplink, "vid" to vid, "videoId" to videoId,
            "sid" to sid, "vName" to vName, "vFeatureType" to vFeatureType, "videoDuration" to videoDuration,
            "pixel" to pixel, "trace" to trace, "fileSize" to fileSize, "filePath" to filePath,
            "fileAddedTime" to fileAddedTime
        ).forEach { (key, value) -> if (value != null) put(key, value.toString()) }
    }

    /** Puts the module fields given; templateID only when there is one. */
    private fun fillModule(moduleType: String?, templateID: String? = null) {
        // moduleType is passed even when null, unlike templateID, which is skipped when absent.
        put("moduleType", moduleType)
        if (templateID != null) put("templateID", templateID)
    }

    /**
     * Returns this so a report can be chained, as in
     * setLocalVideoInfo(bean).reportVideoExposure(p). Passing null clears the bean, so later
     * content reports put no bean fields.
     */
    fun setLocalVideoInfo(localVideoInfo: LocalVideoInfoBean?): LocalVideoStatistics {
        this.localVideoInfo = localVideoInfo
        return this
    }

    /**
     * Chainable in the same way; null clears the item, leaving only the sourceType fallback in
     * drawer reports.
     */
    fun setDrawerItem(drawerItem: DrawerItemVO?): LocalVideoStatistics {
        this.drawerItem = drawerItem
        return this
    }

    fun reportItemExposure(
        dataInfo: SysAdapterItemInfo,
        moduleType: String? = null
    ) {
        // viewTypes other than 2, 3, 6, 7 and 8 send nothing.
        when (dataInfo.viewType) {
            2, 3 -> {
                // Each bean becomes its own exposure event, all carrying the adapter item's
                // position; a null list sends nothing.
                dataInfo.localVideoInfoBeans?.forEach {
                    setLocalVideoInfo(it).reportVideoExposure(dataInfo.position)
                }
            }
            6 -> {
                // The show time sent is the wall-clock time in milliseconds at exposure.
                reportShowTime(
                    moduleType = "local_video_list",
                    showTime = System.currentTimeMillis()
                )
            }
            7 -> { // 推荐视频
                // The item's recommendInfo is sent through the feed-click event, with moduleType
                // falling back to "local_video_list" when the caller passes none.
                setDrawerItem(dataInfo.recommendInfo).reportFeedClick(
                    moduleType ?: "local_video_list",
                    dataInfo.templateID,
                    dataInfo.positionType,
                    dataInfo.position
                )
            }
            8 -> {
                // Sends nothing when videoCategoryBean is null. The count is the number of beans,
                // so 5 beans gives "5" and a null list gives "0".
                dataInfo.videoCategoryBean?.apply {
                    reportCategoryShow(name, (dataInfo.localVideoInfoBeans?.size ?: 0).toString())
                }
            }
        }
    }

    fun reportScanResult(
        moduleType: String?,
        result: String?,
        count: Int,
        failReason: String?
    ) {
        reportModule(moduleType)
        put("result", result)
        // The count is sent as text, for example 12 becomes "12".
        put("getCount", count.toString())
        put("failReason", failReason)
        report("10014", "23031409")
    }

    // 视频单独曝光
    fun reportVideoExposure(position: Int) {
        reportVideoEvent(position)
        report("10014", "20210021")
    }

    fun reportCategoryShow(title: String, count: String) {
        put( "title", title)
        put( "videoCount", count)
        report("10014", "20210013")
    }

    fun reportFeedClick(moduleType: String?, templateID: String?, positionType: String?, position: Int) {
        reportModule(moduleType, templateID)
        reportDrawerItemClick(positionType, position)
        report("10001", "20180007")
    }

    fun reportShowTime(moduleType: String, showTime: Long) {
        reportModule(moduleType)
        put( "showTime", showTime.toString())
        report("10001", "20221004")
    }

    //打开操作弹出层
    fun reportOptionsOpen() {
        reportVideoInfo()
        report("10014", "23031403")
    }

    /**
     * result and count are sent unchanged as given by the caller.
     */
    fun reportDeleteResult(result: String, count: String) {
        put("deleteResult", result)
        put("deleteCount", count)
        report("10014", "20180113")
    }

    fun reportConditionSelect(condition: String, sCondition: String) {
        put("condition", condition)
        put("sCondition", sCondition)
        report("10014", "20210007")
    }

    //推荐坑位插入广告
    fun reportInsertAd(
        statisticsAD: ListStatBuilder,
        adslot: String? = null,
        abtest: String? = null,
        strategyId: Int = 0,
        moduleStrategyId: Int = 0,
        moduleID: String = "0",
        position: String? = null,
    ) {
        // Everything here goes onto the passed-in builder, not onto this reporter. The page id is
        // put first, and then the builder is cast, filled with ad params, tagged with abtest and
        // module info, and sent as a recommend exposure.
        statisticsAD.put("pageID", "9006")
        statisticsAD
            .castTo(ListStatBuilder::class.java)
            .fillAdParams(adslot, "localVideoInsertSdkAd", strategyId).also { it.put("abtest", abtest) }
            .setModuleInfo("local_video_end_play", moduleStrategyId, moduleID, position)
            .reportRecommendExposure()
    }

    fun reportSettingMode(optionValue: Int) {
        put("mode", optionValue.toString())
        put("pageID", "local_video_setting")
        report("10014", "23031407")
    }

    fun reportViewMode(mode: Int) {
        reportVideoInfo()
        put("mode", mode.toString())
        report("10014", "23031406")
    }

    fun reportListStatus(isShowAsList: Boolean) {
        // true gives "list" and false gives "matrix".
        put("listStatus", if(isShowAsList) "list" else "matrix")
        report("10014", "20210020")
    }

    fun reportFilterCondition(condition: String) {
        put("condition", condition)
        report("10014", "23031401")
    }

    fun reportDisplayMode(mode: String?) {
        reportVideoInfo()
        put("mode", mode)
        report("10014", "20210018")
    }

    fun reportShareCount(count: String) {
        put("shareCount", count)
        report("10014", "20180112")
    }

    fun reportEditEnter() {
        reportVideoInfo()
        report("10014", "20210008")
    }

    fun reportPlayModeSwitch(mode: String?) {
        reportVideoInfo()
        put("mode", mode)
        report("10014", "20210016")
    }

    fun reportModeResult(mode: String?, result: String?) {
        reportVideoInfo()
        put("mode", mode)
        put("result", result)
        report("10014", "23031408")
    }

    /**
     * Only moduleType is put, because templateID defaults to null and is skipped.
     */
    fun reportListEpShow() {
        fillModule(
            moduleType = "local_video_list_ep_show",
        )
        report("10014", "20180004")
    }

    fun reportPreviewAction() {
        reportVideoInfo()
        report("10014", "20210022")
    }

    fun reportEndPreviewShow(position: Int, resEntity: DrareVanContentEntity?, pageID: String?) {
        // Returns without putting or reporting anything when resEntity is null or is not a
        // UnifiedWindowPlayEntity.
        val entity = resEntity?.takeIf {
            it is UnifiedWindowPlayEntity
        } as UnifiedWindowPlayEntity? ?: return

        // A null or empty pageID falls back to "9004".
        val id = if (pageID.isNullOrEmpty()) {
            "9004"
        } else {
            pageID
        }

        put("pageID", id)
        put("moduleType", "local_video_end_preview_window")

        put("category", entity.category)
        // The sid, sidName and docID fields are put only when both content and videoDetail are
        // present.
        entity.content?.videoDetail?.let { item ->
            put("sid", item.sid)
            put("sidName", item.title)
            put("docID", item.vid)
        }
        put("position", position.toString())
        report("10001", "20180007")
    }

    //观众结束速度档位时统计数据
    fun reportSpeedChange(before: String?, after: String?, speedMode: String?,speedDuration: Long = -1L) {
        // speedDuration defaults to -1L, which is sent as "-1".
        reportVideoInfo()
        put("before", before)
        put("after", after)
        put("speedMode", speedMode)
        put("speedDuration", speedDuration.toString())
        report("10014", "23031402")
    }

    fun reportSeekStart() {
        reportVideoInfo()
        report("10014", "23031404")
    }

    //进度条操作之后上报
    fun reportSeek(progressMode: String?, seekTime: Long?) {
        reportVideoInfo()
        put("progressMode", progressMode)
        // A null seekTime is passed to put as null rather than as text.
        put("seekTime", seekTime?.toString())
        report("10014", "23031405")
    }

    //推荐坑位点击事件
    fun reportClickLink(
        moduleType: String?,
        templateID: String?,
        positionType: String?,
        position: Int
    ) {
        // Same sequence as reportFeedClick, plus a trackModule call built from getParams(), and
        // then a report under a different event id.
        reportModule(moduleType, templateID)
        reportDrawerItemClick(positionType, position)
        reportStrategyEvent()
        report("10001", "20180006")
    }

    fun reportTypeSelect(type: String) {
        put("type", type)
        report("10014", "23071402")
    }

    fun  reportSettingsOpen(){
        report("10014", "23071401")
    }

    fun reportModeSwitch(mode: Int) {
        reportVideoInfo()
        put( "mode", mode.toString())
        report("10014", "23031407")
    }
}
