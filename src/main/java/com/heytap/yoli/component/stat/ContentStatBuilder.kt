/*
 * Gathers the fields of one content event (placement, ids, module, page and business extras)
 * through putParam, then sends it as a click or an exposure under a fixed group and event code.
 * The setters return the builder for chaining, and most of them store a missing value as "-1";
 * mergeExtras can later fill those "-1" holes from another map. The click and exposure paths can
 * first send a module-level stat built from the stored extras. They then add any extra fields
 * whose value is not "-1" and call report. The setters must therefore run before a report method,
 * because the module stat and the report both read whatever is stored at that moment.
 */
package com.heytap.yoli.component.stat

import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.utils.NetworkUtil2

open class ContentStatBuilder : StatReporter2(), StatisticsPageTracker.PageMarker {

    /**
     * Reads showTime back for the module exposure. It returns "-1" when the value is absent, empty
     * or the text "null". The text "null" is what addBusinessExtras stores when its showTime
     * argument is null.
     */
    private fun getShowTime(): String? {
        val showTime = getParamExtras()["showTime"]
        return if (showTime == "null" || showTime.isNullOrEmpty())
            "-1" else getParamExtras()["showTime"]
    }

    /**
     * Stores the fourteen business fields under fixed keys, one per parameter. Unlike setParams, a
     * null argument here is handed to putParam as null rather than turned into "-1". The one
     * exception is showTime, which is stored as text.
     */
    fun addBusinessExtras(
        filterNames: String? = "-1",
        rankNames: String? = "-1",
        detailTopdocId: String? = "-1",
        detailTopProgramStatus: String? = "-1",
        topCode: String? = "-1",
        lvDetailNumber: String? = "-1",
        moduleOpen: String? = "-1",
        longVideoCardStyle: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        buttonText: String? = "-1",
        optionName: String? = "-1",
        issuedReason: String? = "-1",
        playlistCode:String? = "-1",
        showTime:String? = "-1"
    ): ContentStatBuilder {
        putParam("filterNames", filterNames)
        putParam("rankNames", rankNames)
        // The key is detailTopdocID, with a capital ID even though the parameter is
        // detailTopdocId. reportContentExposure reads this same key for the module detail info.
        putParam("detailTopdocID", detailTopdocId)
        putParam("detailTopProgramStatus", detailTopProgramStatus)
        putParam("topCode", topCode)
        putParam("lvDetailNumber", lvDetailNumber)
        putParam("moduleOpen", moduleOpen)
        putParam("longVideoCardStyle", longVideoCardStyle)
        putParam("longVideoCardvTitle", longVideoCardvTitle)
        putParam("buttonText", buttonText)
        // showTime.toString() turns a null argument into the four-letter text "null". For example,
        // addBusinessExtras(showTime = null) stores "null", and a later module exposure then
        // reports "-1" through getShowTime.
        putParam("showTime", showTime.toString())
        putParam("issuedReason", issuedReason)
        putParam("playlistCode", playlistCode)
        putParam("optionName", optionName)
        return this
    }

    /** The business fields at their defaults ("-1"), as [addBusinessExtras] with no arguments. */
    override fun withDefaults(): ContentStatBuilder = addBusinessExtras()

    /**
     * Fills extras that are empty or "-1" with the values from [paraMap].
     */
    fun mergeExtras(paraMap: Map<String, String?>) : ContentStatBuilder {
        // Only keys already present in this builder's extras are considered, so a key found only
        // in paraMap is never added. A present value counts as missing when it is null, empty or
        // "-1". For example, extras {title="-1", docID="42"} merged with {title="Clip", docID="7",
        // cid="3"} give title="Clip", leave docID at "42" and add no cid.
        getParamExtras().keys.forEach {key ->
            if(paraMap.keys.contains(key) && (getParamExtras()[key].isNullOrEmpty() || getParamExtras()[key] == "-1")){
                // A null or empty replacement is written back as "-1". The key therefore stays
                // marked as unfilled, so a later mergeExtras call can still fill it.
                getParamExtras()[key] = paraMap[key].let {
                    if(it.isNullOrEmpty()) "-1" else it
                }
            }
        }
        return this
    }

    /**
     * A true ignoreModuleClick first sends a module click through StatisticsPageTracker, built
     * from the stored module fields. The method then adds the extras that are not "-1" and reports
     * the given group and event code. The stored position must be integer text such as "3" or
     * "-1", because toInt throws on any other text before anything is reported; a missing position
     * is passed as null.
     */
    private fun reportContentClick(ignoreModuleClick: Boolean = true,groupCode: String, eventCode: String, extras: Map<String, String>? = null) {
        if (ignoreModuleClick) {
            StatisticsPageTracker.click(
                getParamExtras()["moduleType"],
                getParamExtras()["modulePos"],
                getParamExtras()["moduleID"],
                getParamExtras()["moduleTitle"],
                getParamExtras()["moduleStrategyID"],
                getParamExtras()["position"]?.toInt(),
                getParamExtras()["templateID"],
                getParamExtras()["contentStrategyID"],
                getParamExtras()["issuedReason"],
                getParamExtras()["algTransparent"],
                getParamExtras()["raceStrategyID"],
                getParamExtras()["playlistCode"]
            )
        }
        extras?.let {
            // Entries whose value is exactly "-1" are dropped, and the LinkedHashMap keeps the
            // caller's order for the rest. For example, {network="-1"} adds nothing, while
            // {network="wifi"} adds network=wifi.
            val nonDefaultValueMap = LinkedHashMap<String, String>()
            extras.forEach {map->
                if(map.value != "-1"){
                    nonDefaultValueMap[map.key] = map.value
                }
            }
            addExtras(nonDefaultValueMap)
        }

        // report runs last, after the optional module click and the extras. It therefore sends
        // every field set on the builder up to this point.
        report(groupCode,eventCode)
    }

    /**
     * The exposure counterpart of reportContentClick. A true flag builds a separate module
     * exposure stat from a new StatReporter2 and sends it with reportModuleOnce before the content
     * exposure itself. That stat is filled from this builder's module fields, detail fields and
     * getShowTime.
     */
    private fun reportContentExposure(
        ignoreModuleExposure: Boolean = true,
        groupCode :String,
        eventCode:String,
        extras: Map<String, String>? = null
    ) {
        if (ignoreModuleExposure) {
            // The module stat is built on a new StatReporter2, not on this builder. Its result is
            // cast to ModuleExposureStat so that setDetailInfo can be called. Because it is a
            // separate object, the page and source fields below have to be copied across one by
            // one.
            StatReporter2().createModuleStat(
                getParamExtras()["moduleType"],
                getParamExtras()["modulePos"],
                getParamExtras()["moduleID"],
                getParamExtras()["moduleTitle"],
                templateId = getParamExtras()["templateID"]
            ).castTo(ModuleExposureStat::class.java)
                .setDetailInfo(
                    getParamExtras()["detailTopdocID"],
                    getParamExtras()["detailTopProgramStatus"],
                    getShowTime(),
                    getParamExtras()["seriesCode"],
                    getParamExtras()["moduleOpen"]
                ).also { stat ->
                    if (isTracking()) {
                        // The also lambda has no receiver, so isTracking() here refers to this
                        // ContentStatBuilder. When it returns false, the module stat goes out
                        // without these page and source fields and without setExposed(true).
                        stat.putParam("pageID", getParamExtras()["pageID"])
                        stat.putParam("pageConfigureID", getParamExtras()["pageConfigureID"])
                        stat.putParam("pageValue", getParamExtras()["pageValue"])
                        stat.putParam("pageStrategyID", getParamExtras()["pageStrategyID"])
                        stat.putParam("spageID", getParamExtras()["spageID"])
                        stat.putParam("spageConfigureID", getParamExtras()["spageConfigureID"])
                        stat.putParam("spageValue", getParamExtras()["spageValue"])
                        stat.putParam("spackStrategyID", getParamExtras()["spackStrategyID"])
                        stat.putParam("smoduleType", getParamExtras()["smoduleType"])
                        stat.putParam("smodulePos", getParamExtras()["smodulePos"])
                        stat.putParam("smoduleID", getParamExtras()["smoduleID"])
                        stat.putParam("smoduleTitle", getParamExtras()["smoduleTitle"])
                        stat.putParam("stemplateID", getParamExtras()["stemplateID"])
                        stat.putParam("sposition", getParamExtras()["sposition"])
                        stat.putParam("category", getParamExtras()["category"])
                        stat.putParam("cid", getParamExtras()["cid"])
                        stat.putParam("algRecoTellaTo", getParamExtras()["algRecoTellaTo"])
                        // This setExposed call marks the module stat, not this builder.
                        stat.setExposed(true)
                    }
                }.reportModuleOnce()
        }

        // This is the same "-1" filter as the click path. It runs only after the module exposure
        // has been sent, so the network extra reaches the content report alone.
        extras?.let {
            val nonDefaultValueMap = LinkedHashMap<String, String>()
            extras.forEach {map->
                if(map.value != "-1"){
                    nonDefaultValueMap[map.key] = map.value
                }
            }
            addExtras(nonDefaultValueMap)
        }
        report(groupCode,eventCode)
    }

    /**
     * Uses the same group and event as reportNormalContentClick but passes no extras map, so no
     * network field is added.
     */
    fun reportContentClick(ignoreModuleClick: Boolean = true) =
        reportContentClick(ignoreModuleClick, "10001", "20180006")

    /**
     * A resource click is event 20180031 of group 10001. Like the plain content click, it adds no
     * network extra.
     */
    @JvmOverloads
    fun reportResourceClick(ignoreModuleClick: Boolean = true) =
        reportContentClick(ignoreModuleClick, "10001", "20180031")

    /**
     * Sends only the plain report under event 23060101. It builds no module stat and does no
     * extras filtering.
     */
    fun reportCardExposure() = report("10001", "23060101")

    /** [reportNormalContentClick] with the module click sent first (its default), for Java callers. */
    fun reportNormalContentClickDefault() = reportNormalContentClick()

    /** [reportNormalContentExposure] with its default, for Java callers. */
    fun reportNormalContentExposureDefault() = reportNormalContentExposure()


    /**
     * Goes through the exposure path under group 10011. A true flag therefore sends a module
     * exposure stat, not a module click, before event 23111102.
     */
    @JvmOverloads
    fun reportCommonToastClick(ignoreModuleClick: Boolean = true) =
        reportContentExposure(ignoreModuleClick,"10011", "23111102")

    /**
     * The toast exposure is event 23111101 of group 10011, sent with no network extra.
     */
    @JvmOverloads
    fun reportCommonToastExpose(ignoreModuleExposure: Boolean = true) =
        reportContentExposure(ignoreModuleExposure,"10011", "23111101")

    /**
     * 内容点击
     */
    @JvmOverloads
    fun reportNormalContentClick(ignoreModuleClick: Boolean = true) =
        reportContentClick(ignoreModuleClick,"10001", "20180006", mapOf("network" to NetworkUtil2.getNetworkType()))


    /**
     * The same click event as reportNormalContentClick, but under group 10004. The network type is
     * read at call time and is dropped if it equals "-1".
     */
    @JvmOverloads
    fun reportNormalContentClickBy10004(ignoreModuleClick:Boolean = true) =
        reportContentClick(ignoreModuleClick,
            "10004",
            "20180006",
            mapOf("network" to NetworkUtil2.getNetworkType()))

    /**
     * 页面中内容的曝光上报
     */
    @JvmOverloads
    fun reportNormalContentExposure(ignoreModuleExposure: Boolean = true) =
        reportContentExposure(ignoreModuleExposure,"10001", "20180007", mapOf("network" to NetworkUtil2.getNetworkType()))

    /**
     * 页面中内容的曝光上报
     */
    @JvmOverloads
    fun reportNormalContentExposureBy10004(ignoreModuleExposure:Boolean = true) = reportContentExposure(
        ignoreModuleExposure,
        "10004",
        "20180007",
        mapOf("network" to NetworkUtil2.getNetworkType())
    )

    /** [addBusinessExtras] under the name and parameter spelling the page reporters use. */
    fun copyWithParams(
        filterNames: String? = "-1",
        rankNames: String? = "-1",
        detailTopdocID: String? = "-1",
        detailTopProgramStatus: String? = "-1",
        topCode: String? = "-1",
        lvDetailNumber: String? = "-1",
        moduleOpen: String? = "-1",
        longVideoCardStyle: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        buttonText: String? = "-1",
        optionName: String? = "-1",
        issuedReason: String? = "-1",
        playlistCode: String? = "-1",
        showTime: String? = "-1"
    ): ContentStatBuilder = addBusinessExtras(
        filterNames, rankNames, detailTopdocID, detailTopProgramStatus, topCode, lvDetailNumber,
        moduleOpen, longVideoCardStyle, longVideoCardvTitle, buttonText, optionName, issuedReason,
        playlistCode, showTime
    )

    /**
     * The content fields of the event: where it sits in the list, what it is (ids, title,
     * provider, duration), why it was issued and the search it came from.
     */
    fun setParams(
        positionType: String? = "-1",
        position: Int? = null,
        category: String? = "-1",
        strategyID: String? = "-1",
        algTransparent: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        clipFrom: String? = "-1",
        codecType: String? = "-1",
        classID: String? = "-1",
        issuedReason: String? = "-1",
        contentProvider: String? = "-1",
        playlistCode: String? = "-1",
        videoDuration: Long? = -1L,
        refreshTime: Int? = -1,
        following: String? = "-1",
        seriesCode: String? = "-1",
        deepUrl: String? = "-1",
        contentStrategyID: String? = "-1",
        buttonText: String? = "-1",
        playType: String? = "-1",
        detailTopProgramStatus: String? = "-1",
        ageLevel: String? = "-1",
        sourceType: String? = "-1",
        query: String? = "-1",
        search_type: String? = "-1",
        searchID: String? = "-1"
    ): ContentStatBuilder {
        // setFilterParams runs first and writes the eight placement fields; the remaining fields
        // are stored with null mapped to "-1". Some keys differ from their parameter names:
        // codecType goes to codec_type, sourceType to source_type and searchID to search_id.
        setFilterParams(positionType, position, category, strategyID, algTransparent, sid, sidName, deepUrl)
        putParam("docID", docID ?: "-1")
        putParam("title", title ?: "-1")
        putParam("clipFrom", clipFrom ?: "-1")
        putParam("codec_type", codecType ?: "-1")
        putParam("classID", classID ?: "-1")
        putParam("issuedReason", issuedReason ?: "-1")
        putParam("contentProvider", contentProvider ?: "-1")
        putParam("playlistCode", playlistCode ?: "-1")
        // videoDuration and refreshTime are passed as numbers, not as text. When null they become
        // -1L and -1 respectively.
        putParam("videoDuration", videoDuration ?: -1L)
        putParam("refreshTime", refreshTime ?: -1)
        putParam("following", following ?: "-1")
        putParam("seriesCode", seriesCode ?: "-1")
        putParam("contentStrategyID", contentStrategyID ?: "-1")
        putParam("buttonText", buttonText ?: "-1")
        putParam("playType", playType ?: "-1")
        putParam("detailTopProgramStatus", detailTopProgramStatus ?: "-1")
        putParam("ageLevel", ageLevel ?: "-1")
        putParam("source_type", sourceType ?: "-1")
        putParam("query", query ?: "-1")
        putParam("search_type", search_type ?: "-1")
        putParam("search_id", searchID ?: "-1")
        return this
    }

    /** Where the content sits (list kind and position), its category, strategy and ids. */
    fun setFilterParams(
        positionType: String? = "-1",
        position: Int? = null,
        category: String? = "-1",
        strategyID: String? = "-1",
        algTransparent: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        deepUrl: String? = "-1"
    ): ContentStatBuilder {
        // A null position is stored as the number -1, not as the text "-1".
        putParam("positionType", positionType ?: "-1")
        putParam("position", position ?: -1)
        putParam("category", category ?: "-1")
        putParam("strategyID", strategyID ?: "-1")
        putParam("algTransparent", algTransparent ?: "-1")
        putParam("sid", sid ?: "-1")
        putParam("sidName", sidName ?: "-1")
        putParam("deepUrl", deepUrl ?: "-1")
        return this
    }

    /**
     * The module the content is shown in. Every argument is required so that the four-argument
     * page form (the setPageInfo extension of StatReporter2) keeps answering positional calls.
     */
    fun setPageInfo(
        moduleType: String?,
        modulePos: String?,
        moduleID: String?,
        moduleTitle: String?,
        moduleStrategyID: String?,
        templateID: String?,
        seriesCode: String?
    ): ContentStatBuilder {
        // Writes the same module keys that fillVideoInfo writes and that the click and exposure
        // paths read back. A null argument is stored as "-1".
        putParam("moduleType", moduleType ?: "-1")
        putParam("modulePos", modulePos ?: "-1")
        putParam("moduleID", moduleID ?: "-1")
        putParam("moduleTitle", moduleTitle ?: "-1")
        putParam("moduleStrategyID", moduleStrategyID ?: "-1")
        putParam("templateID", templateID ?: "-1")
        putParam("seriesCode", seriesCode ?: "-1")
        return this
    }

    /** Sets one parameter of the event; a null value is reported empty. */
    fun addParam(key: String, value: Any?): ContentStatBuilder {
        // Calls putParam and returns this builder, so the call can sit inside a chain.
        putParam(key, value)
        return this
    }

    /**
     * Reports the event [eventId] of [category] with the exposure flag set first. Every report is
     * handed to the statistics sink when made, so [sendNow] needs no path of its own.
     */
    fun reportEvent(category: String, eventId: String, exposed: Boolean, sendNow: Boolean) {
        // The exposure flag is set before the two-argument reportEvent call. That call resolves to
        // a different overload from this four-argument method, so it does not call back into
        // itself.
        setExposed(exposed)
        reportEvent(category, eventId)
    }

    /** Adds [extras] to the parameters. */
    fun putExtras(extras: Map<String, String?>?): ContentStatBuilder {
        // Returns the builder after addExtras so the call can be chained. Unlike the report paths,
        // this method does not filter out values of "-1".
        addExtras(extras)
        return this
    }

    /**
     * Every content field of the event, in the order the feed helpers pass them: where the
     * content sits, what it is, where it came from, its module and its ids. A missing value is
     * stored as "-1", so that [mergeExtras] can fill it in later.
     */
    fun fillVideoInfo(
        positionType: String? = "-1",
        position: Int? = -1,
        category: String? = "-1",
        strategyID: String? = "-1",
        algTransparent: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1",
        clipFrom: String? = "-1",
        codecType: String? = "-1",
        classID: String? = "-1",
        videoDuration: Long? = -1L,
        contentProvider: String? = "-1",
        issuedReason: String? = "-1",
        playlistCode: String? = "-1",
        refreshTime: Int? = -1,
        sourcePage: String? = "-1",
        isDirectTransition: String? = "-1",
        following: String? = "-1",
        deepUrl: String? = "-1",
        contentStrategyID: String? = "-1",
        seriesCode: String? = "-1",
        buttonText: String? = "-1",
        playType: String? = "-1",
        detailTopProgramStatus: String? = "-1",
        ageLevel: String? = "-1",
        sourceType: String? = "-1",
        query: String? = "-1",
        searchType: String? = "-1",
        searchID: String? = "-1",
        moduleType: String? = "-1",
        modulePos: String? = "-1",
        moduleID: String? = "-1",
        moduleTitle: String? = "-1",
        moduleStrategyID: String? = "-1",
        templateID: String? = "-1",
        raceStrategyID: String? = "-1",
        algRecoTellaTo: String? = "-1",
        cid: String? = "-1",
        detailTopdocID: String? = "-1",
        showTime: String? = "-1",
        moduleOpen: String? = "-1",
        optionName: String? = "-1",
        codeRate: String? = "-1",
        statId: String? = "-1",
        clientRequestTime: String? = "-1"
    ): ContentStatBuilder {
        // Arguments reach setParams by position, in setParams' own order (issuedReason,
        // contentProvider, playlistCode, videoDuration), which differs from this method's order.
        // Most parameters are String?, so reordering either parameter list would still compile but
        // would silently swap fields.
        setParams(
            positionType, position, category, strategyID, algTransparent, sid, sidName, docID, title,
            clipFrom, codecType, classID, issuedReason, contentProvider, playlistCode, videoDuration,
            refreshTime, following, seriesCode, deepUrl, contentStrategyID, buttonText, playType,
            detailTopProgramStatus, ageLevel, sourceType, query, searchType, searchID
        )
        // The remaining fields are written directly. The module keys overlap those of setPageInfo,
        // and statId and clientRequestTime go to the snake_case keys stat_id and
        // client_request_time.
        putParam("sourcePage", sourcePage ?: "-1")
        putParam("isDirectTransition", isDirectTransition ?: "-1")
        putParam("moduleType", moduleType ?: "-1")
        putParam("modulePos", modulePos ?: "-1")
        putParam("moduleID", moduleID ?: "-1")
        putParam("moduleTitle", moduleTitle ?: "-1")
        putParam("moduleStrategyID", moduleStrategyID ?: "-1")
        putParam("templateID", templateID ?: "-1")
        putParam("raceStrategyID", raceStrategyID ?: "-1")
        putParam("algRecoTellaTo", algRecoTellaTo ?: "-1")
        putParam("cid", cid ?: "-1")
        putParam("detailTopdocID", detailTopdocID ?: "-1")
        // showTime is stored as given, or as "-1" when null. Unlike addBusinessExtras, a null here
        // never becomes the text "null".
        putParam("showTime", showTime ?: "-1")
        putParam("moduleOpen", moduleOpen ?: "-1")
        putParam("optionName", optionName ?: "-1")
        putParam("codeRate", codeRate ?: "-1")
        putParam("stat_id", statId ?: "-1")
        putParam("client_request_time", clientRequestTime ?: "-1")
        return this
    }

    /**
     * The content fields of [fillVideoInfo] up to the content provider, all given (the detail
     * page's call form); the others are stored as "-1".
     */
    fun setContentInfo(
        positionType: String?, position: Int?, category: String?, strategyID: String?,
        algTransparent: String?, sid: String?, sidName: String?, docID: String?, title: String?,
        clipFrom: String?, codecType: String?, classID: String?, videoDuration: Long?,
        contentProvider: String?
    ): ContentStatBuilder = fillVideoInfo(
        positionType, position, category, strategyID, algTransparent, sid, sidName, docID, title,
        clipFrom, codecType, classID, videoDuration, contentProvider
    )

    /** The leading content fields of [fillVideoInfo]; the others are stored as "-1". */
    fun fillContentInfo(
        positionType: String? = "-1",
        position: Int? = -1,
        category: String? = "-1",
        strategyID: String? = "-1",
        algTransparent: String? = "-1",
        sid: String? = "-1",
        sidName: String? = "-1",
        docID: String? = "-1",
        title: String? = "-1"
    ): ContentStatBuilder = fillVideoInfo(
        positionType, position, category, strategyID, algTransparent, sid, sidName, docID, title
    )

    /** The business extras ([addBusinessExtras]) in the feed helpers' call form. */
    fun fillExtraInfo(
        filterNames: String? = "-1",
        rankNames: String? = "-1",
        detailTopdocId: String? = "-1",
        detailTopProgramStatus: String? = "-1",
        topCode: String? = "-1",
        lvDetailNumber: String? = "-1",
        moduleOpen: String? = "-1",
        longVideoCardStyle: String? = "-1",
        longVideoCardvTitle: String? = "-1",
        buttonText: String? = "-1",
        optionName: String? = "-1",
        issuedReason: String? = "-1",
        playlistCode: String? = "-1",
        showTime: String? = "-1"
    ): ContentStatBuilder = addBusinessExtras(
        filterNames ?: "-1", rankNames ?: "-1", detailTopdocId ?: "-1", detailTopProgramStatus ?: "-1",
        topCode ?: "-1", lvDetailNumber ?: "-1", moduleOpen ?: "-1", longVideoCardStyle ?: "-1",
        longVideoCardvTitle ?: "-1", buttonText ?: "-1", optionName ?: "-1", issuedReason ?: "-1",
        playlistCode ?: "-1", showTime ?: "-1"
    )

    /** Reports the gathered content fields as a content exposure, without a module exposure. */
    fun report() = reportNormalContentExposure(false)

    /** Same as [report]: every report is handed to the statistics sink when made. */
    fun reportNow() = report()

    /** The content came into view: a content exposure marked as appearing. */
    fun reportNormalContentShow() {
        // appear is set before reporting so that the exposure carries "1". This path also sends
        // the module exposure.
        putParam("appear", "1")
        reportNormalContentExposure()
    }

    /** The content left the view: a content exposure marked as gone, without a module exposure. */
    fun reportNormalContentHide() {
        // appear "0" marks the hide. The module exposure is skipped here, so only the show path
        // sends it.
        putParam("appear", "0")
        reportNormalContentExposure(false)
    }

    /** A content exposure with the module exposure first. */
    fun reportNormalContentExpose() = reportNormalContentExposure()

    /** A content exposure with the module exposure first. */
    fun reportExpose() = reportNormalContentExposure()

    /** A content exposure with the module exposure first. */
    fun reportExposure() = reportNormalContentExposure()

    /** When the content's exposure started (epoch milliseconds as text); null stands as "-1". */
    fun setStartTime(timeStamp: String?): ContentStatBuilder {
        putParam("startTime", timeStamp ?: "-1")
        return this
    }

    /**
     * A stay on a content (a carousel page shown, from its startTime): the tree names no event of
     * its own for it, so it goes as a content exposure, without a module exposure.
     */
    fun reportDwell() = reportNormalContentExposure(false)

    /** A content click; a true [ignoreModuleClick] sends the module click first. */
    fun reportClick(ignoreModuleClick: Boolean = true) = reportNormalContentClick(ignoreModuleClick)

}
