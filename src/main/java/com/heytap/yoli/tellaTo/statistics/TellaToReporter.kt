/*
 * Builds analytics events for drama-list screens and sends them through ModelStat. A
 * TellaToReporter holds one TellaToReportParams, built from an ItemContext by create or passed in
 * through fromParams. Each instance event starts in newStat2, which copies that reporter's
 * extraParams into a fresh stat. The private add* extensions then add page, module, category and
 * drama fields, and the chain ends with report(). The companion's static helpers build their stats
 * from their arguments alone. Most events also read the global parent-page fields of
 * StatisticsPageTracker at send time, so they report whatever page state is current at that
 * moment.
 */
package com.heytap.yoli.tellaTo.statistics

import adapteritem.ItemContext
import app.AppContextHolder
import app.tellato.TellaToReportParams
import app.stat.StatisticsPageTracker
import com.heytap.common.utils.fillIfNullOrEmpty
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.tellaTo.utils.getPageName
import com.heytap.yoli.tellaTo.utils.getPageProvider
import com.heytap.yoli.tellaTo.utils.getSmoduleType
import com.heytap.yoli.tellaTo.utils.getSourceDeepUrl
import com.heytap.yoli.tellaTo.utils.getSposition
import com.heytap.yoli.tellaTo.utils.getTypeCode

/**
 * The private constructor makes create, createDefaultReporter and fromParams the only ways to get
 * an instance; eventParams is shared by every report made through it.
 */
class TellaToReporter private constructor(val eventParams: TellaToReportParams) {
    
    companion object {
        private const val TAG = "TellaToReporter"
        private const val AD_CLICK_TYPE = "onAdClick"
        private const val VIDEO_PLAY_CLOSE_TYPE = "onVideoPlayClose"
        
        /**
         * Flags for nullable booleans as sent in shortcut_create: 1 for true, 0 for false, -1 for
         * null (see toBoolFlag).
         */
        private const val BOOL_TRUE = 1
        private const val BOOL_FALSE = 0
        private const val BOOL_UNKNOWN = -1
        /**
         * The placeholder used across this class for any missing, null or empty value.
         */
        private const val DEFAULT_VALUE = "-1"
        
        /**
         * Every event, static or instance, starts here with the application context and the given
         * group and id.
         */
        private fun createStat(eventGroup: String, eventId: String): ModelStat {
            return ModelStat.create(AppContextHolder.getInstance().getContext())
                .setEventGroup(eventGroup)
                .setEventId(eventId)
        }

        /**
         * Turns nullable pairs into a non-null map by replacing each null or empty value with
         * "-1". For example, ("pageConfigureID" to null) becomes pageConfigureID=-1. If a key
         * repeats, the later pair overwrites the earlier one.
         */
        private fun buildParams(vararg params: Pair<String, String?>): Map<String, String> {
            val result = mutableMapOf<String, String>()
            params.forEach { (key, value) ->
                result[key] = fillIfNullOrEmpty(value, DEFAULT_VALUE)
            }
            return result
        }
        
        // ========== Factory ==========

        fun create(
            itemContext: ItemContext,
            category: String = "tellaTo",
            moduleType: String
        ): TellaToReporter {
            // These six keys are copied into every event built by newStat2, so a value missing
            // here shows up as "-1" on all of that reporter's events.
            val extraParams = buildParams(
                "sposition" to itemContext.getSposition(),
                "smoduleType" to itemContext.getSmoduleType(),
                "pageProvider" to itemContext.getPageProvider(),
                "pageName" to itemContext.getPageName(),
                "deepUrl" to itemContext.getSourceDeepUrl(),
                "pageConfigureID" to itemContext.getSourcePageInfo()?.pageConfigureID
            )

            // The page id is kept in its own field rather than in extraParams and is put as pageID
            // by the instance methods.
            return fromParams(
                TellaToReportParams(
                    pageIdValue = itemContext.getPageId(),
                    moduleTypeName = moduleType,
                    categoryName = category,
                    extraParams = extraParams
                )
            )
        }

        /**
         * A reporter for a page that names itself: as [create], with the module type left unknown
         * and the given page name in place of the item context's.
         */
        fun createDefaultReporter(itemContext: ItemContext, pageName: String): TellaToReporter {
            // Passes "-1" as the module type, so moduleType is reported as "-1" unless eventParams
            // is changed later.
            return create(itemContext, moduleType = DEFAULT_VALUE).apply {
                // Runs after create has filled pageName from the item context, so the caller's
                // name replaces it.
                eventParams.extraParams["pageName"] = pageName
            }
        }

        fun fromParams(params: TellaToReportParams): TellaToReporter {
            return TellaToReporter(params)
        }


        // ========== Helper: 广告相关 ==========
        fun reportAd(
            isClick: Boolean,
            adLocation: String,
            deepUrl: String?,
            extra: Map<String, String>
        ) {
            // The group is "10008" whichever way isClick goes; only the event id depends on the
            // flag.
            val eventGroup = if (isClick) "10008" else "10008"
            val eventId = if (isClick) "20180006" else "20180007"
            
            // spageID is put from the tracker with no "-1" fallback, unlike the rewarded-ad
            // helpers. The extra map is added after the fixed keys.
            createStat(eventGroup, eventId)
                .put("adLocation", adLocation)
                .put("deepUrl", deepUrl ?: DEFAULT_VALUE)
                .put("adSource", "feedsSdk")
                .put("spageID", StatisticsPageTracker.parentPageId)
                .putAll(extra)
                .apply {
                    // Only click events carry adClickType, and it is always "onAdClick" here.
                    if (isClick) {
                        put("adClickType", AD_CLICK_TYPE)
                    }
                }
                .report()
        }

       /**
         * 剧单系列埋点
         *
         */
        fun reportDramaContainer(
            deepUrl: String,
            tellaToContainer: Int?,
            pageId: String? = null,
            category: String? = null,
            moduleType: String? = null,
            sid: String? = null,
            contentProvider: String? = null
        ) {
            // Every nullable argument falls back to "-1". deepUrl is non-null and goes in as given
            // under the key "url".
            createStat("10001", "24040901")
                .put("pageID", pageId ?: DEFAULT_VALUE)
                .put("category", category ?: DEFAULT_VALUE)
                .put("moduleType", moduleType ?: DEFAULT_VALUE)
                .put("sid", sid ?: DEFAULT_VALUE)
                .put("contentProvider", contentProvider ?: DEFAULT_VALUE)
                .put("url", deepUrl)
                .put("tellaToContainer", tellaToContainer?.toString() ?: DEFAULT_VALUE)
                .report()
        }


        // ========== Helper: 激励广告播放关闭 ==========
        fun reportRewardedAdPlayClose(
            deepUrl: String?,
            tellaToInfo: TellaToInfo?,
            closeType:Boolean
        ) {
            // true means the rewarded video was closed and false means the ad was clicked. Both
            // cases are sent under event id 20180006.
            val clickType = if (closeType) VIDEO_PLAY_CLOSE_TYPE else AD_CLICK_TYPE
            createStat("10008", "20180006")
                .put("adLocation", "rewardedAdUnion")
                .put("adType", "video")
                .put("adSource", "unionSdk")
                .put("deepUrl", deepUrl ?: DEFAULT_VALUE)
                .put("spageID", StatisticsPageTracker.parentPageId ?: DEFAULT_VALUE)
                .put("adClickType", clickType)
                .put("sid", tellaToInfo?.id ?: DEFAULT_VALUE)
                .put("sidName", tellaToInfo?.title ?: DEFAULT_VALUE)
                .put("contentProvider", tellaToInfo?.source ?: DEFAULT_VALUE)
                .report()
        }
        fun reportRewardedAdClick(deepUrl: String?,tellaToInfo: TellaToInfo?) {
            // Same fields as reportRewardedAdPlayClose, but under event id 20180007 and without
            // adClickType.
            createStat("10008", "20180007")
                .put("adLocation", "rewardedAdUnion")
                .put("adType", "video")
                .put("adSource", "unionSdk")
                .put("deepUrl", deepUrl ?: DEFAULT_VALUE)
                .put("spageID", StatisticsPageTracker.parentPageId ?: DEFAULT_VALUE)
                .put("sid", tellaToInfo?.id ?: DEFAULT_VALUE)
                .put("sidName", tellaToInfo?.title ?: DEFAULT_VALUE)
                .put("contentProvider", tellaToInfo?.source ?: DEFAULT_VALUE)
                .report()
        }
    }
    
    // ========== 内部辅助扩展：使用对象属性填充 Stat ==========

    /**
     * 填充公共字段：category, classID 及短剧信息
     */
    private fun ModelStat.addCategory(): ModelStat {
        // classID is always "-1". This also chains addDramaInfo, so any caller of addCategory gets
        // the drama fields when eventParams.dramaInfo is set.
        return this.put("category", eventParams.categoryName).put("classID", "-1").addDramaInfo()
    }

    /**
     * 填充公共字段：pageID, spageID, smoduleType 等
     */
    private fun ModelStat.addPageParams(): ModelStat {
        // This value comes from extraParams, where buildParams has already turned null or empty
        // into "-1".
        val originSmoduleType = eventParams.extraParams["smoduleType"]
        // When the item context had no smoduleType (stored as "-1"), the tracker's
        // parentModuleType is sent instead. Any other value, for example "banner", is sent as is.
        // The other s* fields always come from the tracker.
        return this.put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("spageConfigureID", StatisticsPageTracker.parentPageConfigureId)
            .put("spageValue", StatisticsPageTracker.parentPageValue)
            .put("smoduleType", if(originSmoduleType == "-1") StatisticsPageTracker.parentModuleType else originSmoduleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .put("smoduleID", StatisticsPageTracker.moduleId)
            .put("smoduleTitle", StatisticsPageTracker.moduleTitle)

    }


    private fun ModelStat.addTellaToParams(): ModelStat {
        // Adds nothing unless both eventParams.dramaInfo and its inner dramaInfo are non-null.
        val tellaToResp = eventParams.dramaInfo
        val item = tellaToResp?.dramaInfo
        if(item != null){
            // clipFrom is "51" for a material-type item and "50" otherwise. A blank material id is
            // sent as mid=-1.
            return this.putInt(
                "tellaToContainer",
                item.getTypeCode()
            ).put("clipFrom", if (item.isMaterialType()) "51" else "50")
                .put(
                    "mid",
                    item.currentMaterial.materialId.ifBlank { DEFAULT_VALUE })
        }
        return this
    }

    /**
     * 填充公共字段：moduleType
     */
    private fun ModelStat.addModuleType(): ModelStat {
        return this.put("moduleType", eventParams.moduleTypeName)
    }
    /**
     * 填充公共字段：totalTime, contentProvider, sid, sidName, docID, title, contentRankID, contentRankPos,
     * cid, algRecoTellaTo
     * (基于 dramaResp 对象)
     */
    private fun ModelStat.addDramaInfo(): ModelStat {
        // With no drama info the stat is returned unchanged, so none of these fields is sent.
        val tellaToResp = eventParams.dramaInfo ?: return this

        val currentEpisode = tellaToResp.currentEpisode
        val item = tellaToResp.dramaInfo

        // A material-type item takes its duration from the current material. Otherwise the current
        // episode's duration is used, and it is -1 when there is no current episode.
        val totalTime = if (item.isMaterialType()) {
            item.currentMaterial.getVideoDurationMs()
        } else {
            currentEpisode?.getVideoDurationMs() ?: -1L
        }

        // docID and title fall back to "-1" when there is no current episode. The item fields are
        // put as they are, with no fallback.
        return this.putLong("totalTime", totalTime)
            .put("contentProvider",  item.source)
            .put("sid",  item.id)
            .put("sidName",  item.title)
            .put("docID", currentEpisode?.getTrackDocId() ?: DEFAULT_VALUE)
            .put("title", currentEpisode?.getTrackTitle() ?: DEFAULT_VALUE)
            .put("contentRankID",  item.contentRankID)
            .put("contentRankPos",  item.contentRankPos)
            .putInt("cid", item.dramaUuid)
            .put("algRecoTellaTo", item.transparentAlgorithm)
    }

    /**
     * 处理 Boolean? 到 Int 的转换
     */
    private fun Boolean?.toBoolFlag(): Int {
        // The null case keeps "not given" separate from false in the reported value.
        return when(this) {
            true -> BOOL_TRUE
            false -> BOOL_FALSE
            null -> BOOL_UNKNOWN
        }
    }
    // ========== 实例上报方法 ==========
    fun reportBottomAd(
        isClick: Boolean,
        adLocation: String,
        clickType: String,
        extra: Map<String, String>,
        dramaInfo: TellaToInfo?
    ) {
        // The group is always "10008"; only the event id depends on isClick.
        val eventId = if (isClick) "20180006" else "20180007"
        
        createStat("10008", eventId)
            .put("adLocation", adLocation)
            .put("adSource", "feedsSdk")
            .put("spageID", StatisticsPageTracker.parentPageId)
            .putAll(extra)
            .apply {
                // These calls run inside apply on the stat being built, after the caller's extra
                // map, so their keys come later than the caller's. addPageParams puts spageID
                // again from the same tracker field.
                addPageParams()
                addModuleType()
                // This repeats the drama-field logic of addDramaInfo but takes the TellaToInfo
                // argument instead of eventParams. Unlike addDramaInfo, docID and title are put
                // without a DEFAULT_VALUE fallback.
                if (dramaInfo != null) {
                    val currentEpisode = dramaInfo.currentEpisode
                    val totalTime = if (dramaInfo.isMaterialType()) {
                        dramaInfo.currentMaterial.getVideoDurationMs()
                    } else {
                        currentEpisode?.getVideoDurationMs() ?: -1L
                    }
                    putLong("totalTime", totalTime)
                        .put("contentProvider", dramaInfo.source)
                        .put("sid", dramaInfo.id)
                        .put("sidName", dramaInfo.title)
                        .put("docID", currentEpisode?.getTrackDocId())
                        .put("title", currentEpisode?.getTrackTitle())
                        .put("contentRankID", dramaInfo.contentRankID)
                        .put("contentRankPos", dramaInfo.contentRankPos)
                }
                // Unlike reportAd, the click type is supplied by the caller rather than fixed.
                if (isClick) {
                    put("adClickType", clickType)
                }
            }
            .apply {
                // Every param is logged at error level just before sending.
                getParams().forEach { (key, value) ->
                    TellaToLogger.e("reportBottomAd") { "params: $key->$value" }
                }
            }.report()
    }

    fun reportContentClick(positionType: String) {
        TellaToLogger.i(TAG, "reportContentClick,positionType=$positionType")
        // Order of steps: the extraParams copy first, then page fields, moduleType, category with
        // drama info, positionType, and the clip fields last.
        newStat2("10001", "20180006")
            .addPageParams()
            .addModuleType()
            .addCategory()
            .put("positionType", positionType)
            .addTellaToParams()
            .report()
    }

    fun reportModuleClick(title: String,
                          clickButtonContent: String,
                          shortcutCreate:Boolean?,
                          moduleId: String,
                          moduleTitle: String, picture: String? = null, goUrl: String?) {
        // Page fields are put by hand rather than through addPageParams. smoduleType therefore
        // always comes from the tracker, even when the item context supplied one.
        newStat2("10011", "23011104")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("smoduleType", StatisticsPageTracker.parentModuleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .put("moduleType", eventParams.moduleTypeName)
            .put("moduleID", moduleId)
            .put("moduleTitle", moduleTitle)
            .put("title", title)
            .put("clickButtonContent", clickButtonContent)
            .put("picture", picture ?: DEFAULT_VALUE)
            .putInt("shortcut_create", shortcutCreate.toBoolFlag())
            .put("goUrl", goUrl ?: DEFAULT_VALUE)
            .report()
    }

    /**
     * Event 23011105 for closing the module. Only closeType is required; every other missing value
     * becomes "-1", and shortcutCreate becomes -1 when null.
     */
    fun reportModuleClose(
                          closeType: String,
                          title:String? = null,
                          clickCloseContent: String?= null,
                          shortcutCreate: Boolean? = null,
                          moduleID: String? = null,
                          moduleTitle: String? = null, picture: String? = null) {
        // Same page and module fields as reportModuleClick, each written out explicitly.
        newStat2("10011", "23011105")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("smoduleType", StatisticsPageTracker.parentModuleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .put("moduleType", eventParams.moduleTypeName)
            .put("moduleID", moduleID ?: DEFAULT_VALUE)
            .put("moduleTitle", moduleTitle ?: DEFAULT_VALUE)
            .put("title", title ?: DEFAULT_VALUE)
            .put("picture", picture ?: DEFAULT_VALUE)
            .put("closeType", closeType)
            .put("clickCloseContent", clickCloseContent ?: DEFAULT_VALUE)
            .putInt("shortcut_create", shortcutCreate.toBoolFlag())
            .report()
    }

    //10011 23011103	剧单-短剧内容浮层曝光
    fun reportCloseDialog(
        title: String?= null,
        closeButtonContent: String? = null,
        noloseButtonContent: String?= null,
        shortcutCreate: Boolean? = null,
        moduleID: String?= null,
        moduleTitle: String? = null,
        picture: String? = null) {
        // Same page and module fields as reportModuleClose; nullable strings fall back to "-1".
        newStat2("10011", "23011103")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("smoduleType", StatisticsPageTracker.parentModuleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .put("moduleType", eventParams.moduleTypeName)
            .put("moduleID", moduleID ?: DEFAULT_VALUE)
            .put("moduleTitle", moduleTitle ?: DEFAULT_VALUE)
            .put("title", title ?: DEFAULT_VALUE)
            .put("closeButtonContent", closeButtonContent ?: DEFAULT_VALUE)
            .put("noloseButtonContent", noloseButtonContent ?: DEFAULT_VALUE)
            .put("picture", picture ?: DEFAULT_VALUE)
            .putInt("shortcut_create", shortcutCreate.toBoolFlag())
            .report()
    }

    fun reportExpose() {
        TellaToLogger.i(TAG, "reportExpose")
        // Same chain as reportContentClick but with no positionType; event id 20180007 rather than
        // 20180006.
        newStat2("10001", "20180007")
            .addPageParams()
            .addModuleType()
            .addCategory()
            .addTellaToParams()
            .report()
    }

    //10011 24071201 剧单-反馈按钮-点击
    fun reportFeedback(feedBackCode:String,copyWriting:String) {
        // The chain matches reportExpose; the two feedback fields are added last, after the drama
        // and clip fields.
        newStat2("10011","24071201")
            .addPageParams()
            .addModuleType()
            .addCategory()
            .addTellaToParams()
            .put("feedBackCode",feedBackCode)
            .put("copyWriting", copyWriting)
            .report()
    }

    /**
     * 上报快捷入口点击
     * @param createShortcut true=创建快捷入口，false=取消创建
     * @param shortcutName 快捷入口名称
     */
    fun reportShortcutCreate(createShortcut: Boolean, shortcutName: String) {
        // createShortcut is sent as 1 or 0. addCategory already adds the drama fields, and
        // addDramaInfo then puts them again from the same eventParams.
        newStat2("10006", "24032701")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .putInt("createShortcut", if (createShortcut) 1 else 0)
            .put("shortcutName", shortcutName)
            .addModuleType()
            .addCategory()
            .addDramaInfo()
            .report()
    }

    /**
     * 上报快捷桌面弹窗曝光
     */
    fun reportToastExpose() {
        // Uses no page params from the tracker; only pageID, category, moduleType and the drama
        // fields come from this reporter.
        TellaToLogger.i(TAG, "reportToastExpose")
        // clipFrom is fixed at "50" here, unlike addTellaToParams, which derives it from the
        // material type.
        newStat2("10011", "23111101")
            .put("pageID", eventParams.pageIdValue)
            .put("category", eventParams.categoryName)
            .put("moduleType", eventParams.moduleTypeName)
            .put("clipFrom", "50")
            .put("uitype", "toast")
            .put("scene", "tellatoShortcut")
            .addDramaInfo()
            .report()
    }

    fun reportModuleClickWithExtra(map: Map<String, String>) {

        // Same event id and page fields as reportModuleClick, with the caller's map supplying
        // everything else; the map is added after the page fields.
        newStat2("10011", "23011104")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("smoduleType", StatisticsPageTracker.parentModuleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .putAll(map)
            .report()
    }

    fun reportCloseDialogWithExtra(map: Map<String, String>) {
        // Same event id and page fields as reportCloseDialog, with the remaining fields taken from
        // the caller's map, added last.
        newStat2("10011", "23011103")
            .put("pageID", eventParams.pageIdValue)
            .put("spageID", StatisticsPageTracker.parentPageId)
            .put("smoduleType", StatisticsPageTracker.parentModuleType)
            .put("smodulePos", StatisticsPageTracker.parentModulePos)
            .putAll(map)
            .report()
    }
    /**
     * Public entry point that seeds a stat with this reporter's extraParams. Callers chain their
     * own puts after it and must call report() themselves.
     */
    fun newStat2(eventGroup:String, eventId:String): ModelStat {
        return createStat(eventGroup, eventId).putAll(eventParams.extraParams)
    }
}
