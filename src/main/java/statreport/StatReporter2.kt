/*
 * Turns loose report arguments into ContentStatBuilder fields and fires one statistics event per
 * public report call. Each report method creates a new ContentStatBuilder and packs its arguments
 * into a String-keyed map with buildPageParams or buildParamMap. It then fills the module fields
 * from the SourcePageInfoEntity, fills the content fields through fillStatisticsFromParams or
 * fillFilterStatistics, and calls one report method on the builder. "-1" marks an absent value
 * throughout, and the readers turn null, and sometimes empty text or the text "null", into it.
 * Nothing is kept between calls, and each report method runs the page-info fill before the content
 * fill.
 */
package statreport

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.BaseStatBuilder
import com.heytap.yoli.component.stat.ContentStatBuilder

object StatReporter2 {

    /**
     * Reads every content field from paraMap with "-1" as the fallback and writes them through
     * copyWithParams and then setParams. It also copies up to five optional extras. Most fields
     * fall back only when the key is missing or null, so an empty string passes through as is. The
     * method returns statisticsContent itself, not the value of the chained builder calls.
     */
    @JvmStatic
    fun fillStatisticsFromParams(
        statisticsContent: ContentStatBuilder,
        paraMap: Map<String, String?>
    ): BaseStatBuilder {
        // A missing key becomes "-1" and parses to -1. Text that is not a number, such as the
        // "null" that buildPageParams writes for a null totalTime, parses to null. Both cases end
        // as a videoDuration of -1.
        val totalTime = (paraMap["totalTime"] ?: "-1").toLongOrNull()
        // Besides null and "", the literal text "null" also counts as missing here, so a
        // stringified null never reaches showTime.
        val showTime = if (paraMap["showTime"] != "null" && !paraMap["showTime"].isNullOrEmpty()) {
            paraMap["showTime"]
        } else {
            "-1"
        }
        val longVideoCardvTitle = paraMap["longVideoCardvTitle"] ?: "-1"
        val filterNames = paraMap["filterNames"] ?: "-1"
        val rankNames = paraMap["rankNames"] ?: "-1"
        val topCode = paraMap["topCode"] ?: "-1"
        val detailTopdocID = paraMap["detailTopdocID"] ?: "-1"
        val detailTopProgramStatus = paraMap["detailTopProgramStatus"] ?: "-1"
        val lvDetailNumber = paraMap["lvDetailNumber"] ?: "-1"
        val moduleOpen = paraMap["moduleOpen"] ?: "-1"
        val optionName = paraMap["optionName"] ?: "-1"
        val positionType = paraMap["positionType"] ?: "-1"
        // "7" gives 7, and a missing key gives -1. Text such as "null", which buildParamMap writes
        // for a null position, gives null, so setParams can receive a null position.
        val position = (paraMap["position"] ?: "-1").toIntOrNull()
        val category = paraMap["category"] ?: "-1"
        val strategyID = paraMap["strategyID"] ?: "-1"
        val algTransparent = paraMap["algTransparent"] ?: "-1"
        // Unlike the plain `?:` reads around it, this also maps "" to "-1". For example, sid ""
        // becomes "-1", while docID "" stays "".
        val sid = if (paraMap["sid"].isNullOrEmpty()) "-1" else paraMap["sid"]
        val sidName = if (paraMap["sidName"].isNullOrEmpty()) "-1" else paraMap["sidName"]
        val docID = paraMap["docID"] ?: "-1"
        val title = paraMap["title"] ?: "-1"
        val clipFrom = paraMap["clipFrom"] ?: "-1"
        val classId = paraMap["classID"] ?: "-1"
        val following = paraMap["following"] ?: "-1"
        val codecType = paraMap["codec_type"] ?: "-1"
        // Only a positive parsed total is used, multiplied by 1000. For example, totalTime "90"
        // gives 90000, while "0", "-5" or unparsable text gives -1.
        val videoDuration = if (totalTime != null && totalTime > 0) totalTime * 1000 else -1L
        val contentProvider = paraMap["contentProvider"] ?: "-1"
        val issuedReason = paraMap["issuedReason"] ?: "-1"
        val playlistCode = paraMap["playlistCode"] ?: "-1"
        val seriesCode = paraMap["seriesCode"] ?: "-1"
        val deepUrl = paraMap["deepUrl"] ?: "-1"
        val contentStrategyID = paraMap["contentStrategyID"] ?: "-1"
        // refreshTime is parsed as a whole number. Any other text, including "" and "null",
        // falls back to -1.
        val refreshTime = (paraMap["refreshTime"] ?: "-1").toIntOrNull() ?: -1
        val buttonText = paraMap["buttonText"] ?: "-1"
        val playType = paraMap["playType"] ?: "-1"
        // Reads the same key as detailTopProgramStatus above, so copyWithParams and setParams both
        // receive the same value.
        val detailTopProgramStatusSsdk = paraMap["detailTopProgramStatus"] ?: "-1"
        val sourceType = paraMap["source_type"] ?: "-1"
        val age_level = paraMap["ageLevel"] ?: "-1"
        val query = paraMap["query"] ?: "-1"
        val searchId = paraMap["search_id"] ?: "-1"
        val searchType = paraMap["search_type"] ?: "-1"

        statisticsContent.copyWithParams(
            filterNames = filterNames,
            rankNames = rankNames,
            detailTopdocID = detailTopdocID,
            detailTopProgramStatus = detailTopProgramStatus,
            topCode = topCode,
            lvDetailNumber = lvDetailNumber,
            moduleOpen = moduleOpen,
            longVideoCardvTitle = longVideoCardvTitle,
            optionName = optionName,
            showTime = showTime,
        ).setParams(
            positionType = positionType,
            position = position,
            category = category,
            strategyID = strategyID,
            algTransparent = algTransparent,
            sid = sid,
            sidName = sidName,
            docID = docID,
            title = title,
            clipFrom = clipFrom,
            codecType = codecType,
            classID = classId,
            issuedReason = issuedReason,
            contentProvider = contentProvider,
            playlistCode = playlistCode,
            videoDuration = videoDuration,
            refreshTime = refreshTime,
            following = following,
            seriesCode = seriesCode,
            deepUrl = deepUrl,
            contentStrategyID = contentStrategyID,
            buttonText = buttonText,
            playType = playType,
            detailTopProgramStatus = detailTopProgramStatusSsdk,
            ageLevel = age_level,
            sourceType = sourceType,
            query = query,
            search_type = searchType,
            searchID = searchId
        )
        // Copy selected extras that carry a real value (not the "-1" placeholder)
        val map = mutableMapOf<String, String>()
        // Entries whose value is "-1" are dropped first. The `?.let` calls then skip keys that are
        // missing or that map to null, so only real values of the five listed keys are copied.
        paraMap.filter { (_, value) -> value != "-1" }
            .toMutableMap()
            .also {
                it["raceStrategyID"]?.let { value -> map["raceStrategyID"] = value }
                it["isUpdate"]?.let { value -> map["isUpdate"] = value }
                it["listVideoType"]?.let { value -> map["listVideoType"] = value }
                it["subTag"]?.let { value -> map["subTag"] = value }
                it["bannerClickTime"]?.let { value -> map["bannerClickTime"] = value }
            }
        // putExtras is called only when at least one of the five keys carried a real value.
        // Otherwise the builder's extras are left untouched.
        if (map.isNotEmpty()) {
            statisticsContent.putExtras(map)
        }
        return statisticsContent
    }

    /**
     * Fills the module fields of the builder from the entity and three page-level keys from
     * paraMap. This runs before the content fill in every report method here.
     */
    @JvmStatic
    fun fillStatisticsFromPageInfo(
        statisticsContent: ContentStatBuilder,
        pageInfoEntity: SourcePageInfoEntity,
        paraMap: Map<String, String?>
    ): BaseStatBuilder {
        // Each entity field that is null or empty becomes "-1". In paraMap, moduleStrategyID and
        // seriesCode fall back only on null, while templateID also falls back on "". seriesCode is
        // read here and again in fillStatisticsFromParams.
        return statisticsContent.setPageInfo(
            moduleType = pageInfoEntity.moduleType.takeUnless { it.isNullOrEmpty() } ?: "-1",
            modulePos = pageInfoEntity.modulePos.takeUnless { it.isNullOrEmpty() } ?: "-1",
            moduleID = pageInfoEntity.moduleID.takeUnless { it.isNullOrEmpty() } ?: "-1",
            moduleTitle = pageInfoEntity.moduleTitle.takeUnless { it.isNullOrEmpty() } ?: "-1",
            moduleStrategyID = paraMap["moduleStrategyID"] ?: "-1",
            templateID = if (paraMap["templateID"].isNullOrEmpty()) "-1" else paraMap["templateID"],
            seriesCode = paraMap["seriesCode"] ?: "-1",
        )
    }

    /**
     * The lighter content fill used by click and expose reports. It writes a smaller set of fields
     * through copyWithParams and setFilterParams, then hands the whole map to mergeExtras.
     */
    @JvmStatic
    fun fillFilterStatistics(
        statisticsContent: ContentStatBuilder,
        paraMap: Map<String, String?>
    ): BaseStatBuilder {
        // Like showTime, filterNames treats "", null and the text "null" as missing.
        val filterNames =
            paraMap["filterNames"]?.takeIf { it.isNotEmpty() && it != "null" } ?: "-1"
        val showTime = if (paraMap["showTime"] != "null" && !paraMap["showTime"].isNullOrEmpty()) {
            paraMap["showTime"]
        } else {
            "-1"
        }
        // The button text is read from "buttonText", as stored by buildParamMap, and otherwise
        // from "buttonName". An empty or missing value falls back to "-1".
        val buttonText = paraMap["buttonText"]?.takeIf { it.isNotEmpty() }
            ?: paraMap["buttonName"]?.takeIf { it.isNotEmpty() } ?: "-1"
        val moduleOpen = paraMap["moduleOpen"] ?: "-1"
        val optionName = paraMap["optionName"] ?: "-1"
        val issuedReason = paraMap["issuedReason"] ?: "-1"
        val playlistCode = paraMap["playlistCode"] ?: "-1"
        statisticsContent.copyWithParams(
            filterNames = filterNames,
            moduleOpen = moduleOpen,
            buttonText = buttonText,
            optionName = optionName,
            issuedReason = issuedReason,
            playlistCode = playlistCode,
            showTime = showTime,
        ).setFilterParams(
            positionType = paraMap["positionType"] ?: "content_list",
            position = (paraMap["position"] ?: "-1").toIntOrNull(),
            category = paraMap["category"] ?: "-1",
            strategyID = paraMap["strategyID"] ?: "-1",
            algTransparent = paraMap["algTransparent"] ?: "-1",
            sid = if (paraMap["sid"].isNullOrEmpty()) "-1" else paraMap["sid"],
            sidName = if (paraMap["sidName"].isNullOrEmpty()) "-1" else paraMap["sidName"],
            deepUrl = if (paraMap["deepUrl"].isNullOrEmpty()) "-1" else paraMap["deepUrl"],
        )
        // The map passed in is unfiltered, "-1" placeholders included. This is the only path by
        // which query, search_id and source_type from buildParamMap reach the builder, because the
        // reads above do not use those keys.
        statisticsContent.mergeExtras(paraMap)
        return statisticsContent
    }

    /**
     * Builds the map that fillFilterStatistics and fillStatisticsFromPageInfo read. The "-1"
     * defaults apply only to arguments the caller leaves out. reportPageClick forwards its own
     * null defaults, so null values are stored and resolved later by the readers' fallbacks.
     */
    private fun buildParamMap(
        positionType: String? = "-1",
        position: Int? = null,
        category: String? = "-1",
        strategyID: String? = "-1",
        algTransparent: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        deepUrl: String? = "-1",
        showTime: String? = "-1",
        buttonText: String? = "-1",
        issuedReason: String? = "-1",
        playlistCode: String? = "-1",
        query: String? = "-1",
        search_id: String? = "-1",
        source_type: String? = "-1",
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("positionType", positionType)
            // Calling toString on a null Int stores the text "null", which the later toIntOrNull
            // turns into a null position.
            put("position", position.toString())
            put("category", category)
            put("strategyID", strategyID)
            put("algTransparent", algTransparent)
            put("sid", sid)
            put("sidName", sidName)
            put("deepUrl", deepUrl)
            put("showTime", showTime)
            put("buttonText", buttonText)
            put("issuedReason", issuedReason)
            put("playlistCode", playlistCode)
            put("query", query)
            put("search_id", search_id)
            put("source_type", source_type)
        }
    }

    /**
     * Builds the map that fillStatisticsFromPageInfo and fillStatisticsFromParams read for show
     * and exposure reports. The module arguments are not passed by the callers shown, so they keep
     * "-1". In fillStatisticsFromPageInfo, the module fields come from the entity instead.
     */
    private fun buildPageParams(
        moduleTitle: String? = "-1",
        moduleType: String? = "-1",
        modulePos: String? = "-1",
        moduleID: String? = "-1",
        templateID: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        classID: String? = "-1",
        clipFrom: String? = "-1",
        positionType: String? = "-1",
        position: Int? = -1,
        category: String? = "-1",
        algTransparent: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        totalTime: Long? = -1,
        issuedReason: String? = "-1",
        contentProvider: String? = "-1",
        isUpdate: String? = "-1",
        listVideoType: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        showTime: String? = "-1",
        deepUrl: String? = "-1",
        refreshTime: String? = "-1",
        buttonText: String? = "-1",
        playType: String? = "-1",
        source_type: String? = "-1",
        query: String? = "-1",
        search_id: String? = "-1",
        search_type: String? = "-1",
    ): Map<String, String?> {
        return mutableMapOf<String, String?>().apply {
            put("moduleTitle", moduleTitle)
            put("moduleTitle", moduleType)
            put("modulePos", modulePos)
            put("moduleID", moduleID)
            put("templateID", templateID)
            put("sid", sid)
            put("sidName", sidName)
            put("classID", classID)
            put("clipFrom", clipFrom)
            put("positionType", positionType)
            put("position", position.toString())
            put("category", category)
            put("algTransparent", algTransparent)
            put("docID", docID)
            put("title", title)
            // A null totalTime is stored as the text "null", which fillStatisticsFromParams parses
            // to a videoDuration of -1. A value such as 90 is stored as "90".
            put("totalTime", totalTime.toString())
            put("issuedReason", issuedReason)
            put("longVideoCardvTitle", longVideoCardvTitle)
            put("showTime", showTime)
            put("deepUrl", deepUrl)
            put("contentProvider", contentProvider)
            put("refreshTime", refreshTime)
            put("buttonText", buttonText)
            put("playType", playType)
            put("isUpdate", isUpdate)
            put("listVideoType", listVideoType)
            put("source_type", source_type)
            put("query", query)
            put("search_id", search_id)
            put("search_type", search_type)
        }
    }


    /**
     * Reports a show or hide event for one content item. The arguments go through buildPageParams,
     * then the page-info fill, then the content fill.
     */
    @JvmStatic
    fun reportPageShow(
        pageInfoEntity: SourcePageInfoEntity,
        sid: String? = "-1",
        sidName: String? = "-1",
        classID: String? = "-1",
        clipFrom: String? = "-1",
        positionType: String? = "-1",
        position: Int? = -1,
        category: String? = "-1",
        algTransparent: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        totalTime: Long? = -1,
        issuedReason: String? = "-1",
        contentProvider: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        deepUrl: String? = "-1",
        refreshTime: String? = "-1",
        playType: String? = "-1",
        buttonText: String? = "-1",
        source_type: String? = "-1",
        query: String? = "-1",
        search_id: String? = "-1",
        search_type: String? = "-1",
        appear: Boolean? = false
    ) {
        val contentBuilder = ContentStatBuilder()
        // Most string arguments are normalised here, so null and "" become "-1". refreshTime,
        // buttonText, playType and the search fields are forwarded raw, so an empty buttonText
        // reaches setParams as "". showTime, isUpdate and listVideoType are always "-1" for this
        // report.
        val params = buildPageParams(
            sid = if (sid.isNullOrEmpty()) "-1" else sid,
            sidName = if (sidName.isNullOrEmpty()) "-1" else sidName,
            classID = if (classID.isNullOrEmpty()) "-1" else classID,
            clipFrom = if (clipFrom.isNullOrEmpty()) "-1" else clipFrom,
            positionType = if (positionType.isNullOrEmpty()) "-1" else positionType,
            position = position,
            category = if (category.isNullOrEmpty()) "-1" else category,
            algTransparent = if (algTransparent.isNullOrEmpty()) "-1" else algTransparent,
            docID = if (docID.isNullOrEmpty()) "-1" else docID,
            title = if (title.isNullOrEmpty()) "-1" else title,
            totalTime = totalTime,
            issuedReason = if (issuedReason.isNullOrEmpty()) "-1" else issuedReason,
            contentProvider = if (contentProvider.isNullOrEmpty()) "-1" else contentProvider,
            listVideoType = "-1",
            isUpdate = "-1",
            longVideoCardvTitle = if (longVideoCardvTitle.isNullOrEmpty()) "-1" else longVideoCardvTitle,
            showTime = "-1",
            deepUrl = if (deepUrl.isNullOrEmpty()) "-1" else deepUrl,
            refreshTime = refreshTime,
            buttonText = buttonText,
            playType = playType,
            source_type = source_type,
            query = query,
            search_id = search_id,
            search_type = search_type
        )

        fillStatisticsFromPageInfo(contentBuilder, pageInfoEntity, params)
        fillStatisticsFromParams(contentBuilder, params)
        // Only an explicit true reports a show, so both false and null report a hide.
        if (appear == true) {
            contentBuilder.reportNormalContentShow()
        } else {
            contentBuilder.reportNormalContentHide()
        }
    }


    /**
     * Reports an exposure event, with the same normalisation as reportPageShow. The difference is
     * that isUpdate, listVideoType and showTime are forwarded, and playType is fixed to "-1".
     */
    @JvmStatic
    fun reportPageExposeWithFlags(
        pageInfoEntity: SourcePageInfoEntity,
        sid: String? = "-1",
        sidName: String? = "-1",
        classID: String? = "-1",
        clipFrom: String? = "-1",
        positionType: String? = "-1",
        position: Int? = -1,
        category: String? = "-1",
        algTransparent: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        totalTime: Long? = -1,
        issuedReason: String? = "-1",
        contentProvider: String? = "-1",
        isUpdate: String? = "-1",
        listVideoType: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        showTime: String? = "-1",
        deepUrl: String? = "-1",
        refreshTime: String? = "-1",
        buttonText: String? = "-1",
        source_type: String? = "-1",
        query: String? = "-1",
        search_id: String? = "-1",
        search_type: String? = "-1",
        isCard: Boolean? = false,
        inCardScroll: Boolean? = true
    ) {
        val contentBuilder = ContentStatBuilder()
        val params = buildPageParams(
            sid = if (sid.isNullOrEmpty()) "-1" else sid,
            sidName = if (sidName.isNullOrEmpty()) "-1" else sidName,
            classID = if (classID.isNullOrEmpty()) "-1" else classID,
            clipFrom = if (clipFrom.isNullOrEmpty()) "-1" else clipFrom,
            positionType = if (positionType.isNullOrEmpty()) "-1" else positionType,
            position = position,
            category = if (category.isNullOrEmpty()) "-1" else category,
            algTransparent = if (algTransparent.isNullOrEmpty()) "-1" else algTransparent,
            docID = if (docID.isNullOrEmpty()) "-1" else docID,
            title = if (title.isNullOrEmpty()) "-1" else title,
            totalTime = totalTime,
            issuedReason = if (issuedReason.isNullOrEmpty()) "-1" else issuedReason,
            contentProvider = if (contentProvider.isNullOrEmpty()) "-1" else contentProvider,
            isUpdate = isUpdate,
            listVideoType = listVideoType,
            longVideoCardvTitle = if (longVideoCardvTitle.isNullOrEmpty()) "-1" else longVideoCardvTitle,
            showTime = showTime,
            deepUrl = if (deepUrl.isNullOrEmpty()) "-1" else deepUrl,
            refreshTime = refreshTime,
            buttonText = buttonText,
            playType = "-1",
            source_type = source_type,
            query = query,
            search_id = search_id,
            search_type = search_type
        )

        fillStatisticsFromPageInfo(contentBuilder, pageInfoEntity, params)
        fillStatisticsFromParams(contentBuilder, params)
        // When isCard is true, the exposure goes through reportNormalContentExposureBy10004.
        // Otherwise it goes through reportNormalContentExposure. A null inCardScroll is treated as
        // true in both cases.
        if (isCard == true) {
            contentBuilder.reportNormalContentExposureBy10004(inCardScroll ?: true)
        } else {
            contentBuilder.reportNormalContentExposure(inCardScroll ?: true)
        }
    }

    /**
     * Reports that a content item of a list was shown: the page-exposure fields in the same order,
     * with the content's length [totalTime] in whole seconds (as [reportPageExposeWithFlags] takes
     * it), as a normal content exposure.
     */
    @JvmStatic
    fun reportContentShow(
        pageInfoEntity: SourcePageInfoEntity,
        sid: String?,
        sidName: String?,
        classID: String?,
        clipFrom: String?,
        positionType: String?,
        position: Int?,
        category: String?,
        algTransparent: String?,
        docID: String?,
        title: String?,
        totalTime: Int?,
        issuedReason: String?,
        contentProvider: String?,
        isUpdate: String?,
        listVideoType: String?,
        longVideoCardvTitle: String?,
        showTime: String?,
        deepUrl: String?,
        refreshTime: String?
    ) {
        // The arguments are positional, so their order must match the parameter list of
        // reportPageExposeWithFlags exactly. Inserting a parameter there shifts every value after
        // it. The trailing parameters, from buttonText through inCardScroll, take their defaults,
        // so isCard is false and inCardScroll is true.
        reportPageExposeWithFlags(
            pageInfoEntity, sid, sidName, classID, clipFrom, positionType, position, category,
            algTransparent, docID, title, totalTime?.toLong(), issuedReason, contentProvider,
            isUpdate, listVideoType, longVideoCardvTitle, showTime, deepUrl, refreshTime
        )
    }

    /**
     * Reports a click on a content item through buildParamMap and the filter-style fill. Unlike
     * the other report methods, most parameters default to null, which the readers later map to
     * "-1", or to "content_list" for positionType.
     */
    @JvmStatic
    fun reportPageClick(
        pageInfoEntity: SourcePageInfoEntity,
        positionType: String? = null,
        position: Int? = -1,
        category: String? = null,
        strategyId: String? = null,
        algTransparent: String? = null,
        playlistCode: String? = null,
        sid: String? = null,
        sidName: String? = null,
        deepUrl: String? = null,
        buttonText: String? = null,
        issuedReason: String? = null,
        query: String? = null,
        search_id: String? = null,
        source_type: String? = null,
    ) {
        val contentBuilder = ContentStatBuilder()
        // showTime is not passed, so it keeps the "-1" default of buildParamMap.
        // fillFilterStatistics then sends "-1" for it.
        val paramsMap = buildParamMap(
            positionType = positionType,
            position = position,
            category = category,
            strategyID = strategyId,
            algTransparent = algTransparent,
            sid = sid,
            sidName = sidName,
            deepUrl = deepUrl,
            buttonText = buttonText,
            issuedReason = issuedReason,
            playlistCode = playlistCode,
            query = query,
            search_id = search_id,
            source_type = source_type
        )
        fillStatisticsFromPageInfo(contentBuilder, pageInfoEntity, paramsMap)
        fillFilterStatistics(contentBuilder, paramsMap)
        // The content fill must complete first, because the click is reported from the fields that
        // both fills have written into this builder.
        contentBuilder.reportNormalContentClick(true)
    }

    /**
     * Reports an exposure through the filter-style fill, like reportPageClick, and forwards
     * showTime.
     */
    @JvmStatic
    fun reportPageExpose(
        pageInfoEntity: SourcePageInfoEntity,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        strategyID: String? = null,
        algTransparent: String? = null,
        sid: String? = null,
        sidName: String? = null,
        deepUrl: String? = null,
        showTime: String? = null,
    ) {
        val contentBuilder = ContentStatBuilder()
        // buttonText, issuedReason, playlistCode and the search fields are left out, so each is
        // stored as "-1" rather than null. For example, buttonText then reaches copyWithParams as
        // "-1", because "-1" is not empty and the "buttonName" fallback is never consulted.
        val paramsMap = buildParamMap(
            positionType = positionType,
            position = position,
            category = category,
            strategyID = strategyID,
            algTransparent = algTransparent,
            sid = sid,
            sidName = sidName,
            deepUrl = deepUrl,
            showTime = showTime
        )
        fillStatisticsFromPageInfo(contentBuilder, pageInfoEntity, paramsMap)
        fillFilterStatistics(contentBuilder, paramsMap)
        contentBuilder.reportNormalContentExpose()
    }
}
