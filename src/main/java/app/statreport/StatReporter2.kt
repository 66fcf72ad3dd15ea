package app.statreport

import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.ContentStatBuilder

/**
 * The content events of the long-video lists (search results, catch-up, offline, pay history,
 * sign dialogs): each call builds one content stat through [statreport.StatReporter2]'s fill
 * methods and reports it as a show, exposure or click.
 *
 * The positional forms all follow one field order, the order of
 * [statreport.StatReporter2.reportPageExposeWithFlags]: sid, sidName, classID, clipFrom,
 * positionType, position, category, algTransparent, docID, title, totalTime, issuedReason,
 * contentProvider, isUpdate, listVideoType, longVideoCardvTitle, showTime, deepUrl, refreshTime,
 * buttonText, source_type, query, search_id, search_type. The named forms give those fields under
 * the names their callers use; fields a form has no slot for go into the extras.
 */
object StatReporter2 {

    private const val SHOW = 0
    private const val EXPOSE = 1
    private const val CLICK = 2

    /** Builds the stat of one content event from the common fields; "" and null become "-1". */
    private fun build(
        page: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        contentProvider: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        longVideoCardvTitle: String? = null,
        showTime: String? = null,
        deepUrl: String? = null,
        refreshTime: String? = null,
        buttonText: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null,
        playlistCode: String? = null,
        strategyID: String? = null,
        extras: Map<String, String?>? = null
    ): ContentStatBuilder {
        fun v(s: String?): String = if (s.isNullOrEmpty() || s == "null") "-1" else s
        val params = mutableMapOf<String, String?>(
            "sid" to v(sid),
            "sidName" to v(sidName),
            "classID" to v(classID),
            "clipFrom" to v(clipFrom),
            "positionType" to v(positionType),
            "position" to (position ?: -1).toString(),
            "category" to v(category),
            "strategyID" to v(strategyID),
            "algTransparent" to v(algTransparent),
            "docID" to v(docID),
            "title" to v(title),
            "totalTime" to (totalTime ?: -1L).toString(),
            "issuedReason" to v(issuedReason),
            "contentProvider" to v(contentProvider),
            "isUpdate" to v(isUpdate),
            "listVideoType" to v(listVideoType),
            "longVideoCardvTitle" to v(longVideoCardvTitle),
            "showTime" to v(showTime),
            "deepUrl" to v(deepUrl),
            // fillStatisticsFromParams reads refreshTime as a whole number; anything else is "-1".
            "refreshTime" to (refreshTime?.toIntOrNull()?.toString() ?: "-1"),
            "buttonText" to v(buttonText),
            "source_type" to v(sourceType),
            "query" to v(query),
            "search_id" to v(searchId),
            "search_type" to v(searchType),
            "playlistCode" to v(playlistCode),
        )
        val builder = ContentStatBuilder()
        statreport.StatReporter2.fillStatisticsFromPageInfo(builder, page ?: SourcePageInfoEntity(), params)
        statreport.StatReporter2.fillStatisticsFromParams(builder, params)
        builder.putParam("playlistCode", v(playlistCode))
        extras?.filterValues { !it.isNullOrEmpty() }?.let { builder.putExtras(it) }
        return builder
    }

    private fun send(builder: ContentStatBuilder, kind: Int, isCard: Boolean? = null, inCardScroll: Boolean? = null) {
        when (kind) {
            SHOW -> builder.reportNormalContentShow()
            CLICK -> if (isCard == true) builder.reportNormalContentClickBy10004() else builder.reportNormalContentClick()
            else -> if (isCard == true) {
                builder.reportNormalContentExposureBy10004(inCardScroll ?: true)
            } else {
                builder.reportNormalContentExposure(inCardScroll ?: true)
            }
        }
    }

    /** A content item came into view (positional form, or the search tag card's names). */
    @JvmStatic
    @JvmOverloads
    fun reportPageShow(
        sourceInfoEntity: SourcePageInfoEntity?,
        contentId: String? = null,
        contentName: String? = null,
        contentType: String? = null,
        region: String? = null,
        fatherLocation: String? = null,
        location: Int? = null,
        channelName: String? = null,
        algTransparent: String? = null,
        contentLabel: String? = null,
        videoName: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        eventIdCode: String? = null,
        recommendType: String? = null,
        deepUrl: String? = null,
        show_time: String? = null,
        playType: String? = null,
        position: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null,
        appear: Boolean? = null,
        sTime: String? = null
    ) {
        val builder = build(
            sourceInfoEntity, contentId, contentName, contentType, region, fatherLocation, location,
            channelName, algTransparent, contentLabel, videoName, totalTime, issuedReason, eventIdCode,
            longVideoCardvTitle = recommendType, showTime = sTime, deepUrl = deepUrl,
            refreshTime = show_time, buttonText = position, sourceType = sourceType, query = query,
            searchId = searchId, searchType = searchType, extras = mapOf("playType" to playType)
        )
        // Only an explicit false reports the item as gone.
        if (appear == false) builder.reportNormalContentHide() else send(builder, SHOW)
    }

    /** A content item shown in the catch-up list: every field in the common order. */
    @JvmStatic
    fun reportItemShow(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        contentProvider: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        longVideoCardvTitle: String? = null,
        showTime: String? = null,
        deepUrl: String? = null,
        refreshTime: String? = null,
        buttonText: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null,
        isCard: Boolean? = null,
        inCardScroll: Boolean? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sid, sidName, classID, clipFrom, positionType, position, category,
                algTransparent, docID, title, totalTime, issuedReason, contentProvider, isUpdate,
                listVideoType, longVideoCardvTitle, showTime, deepUrl, refreshTime, buttonText,
                sourceType, query, searchId, searchType
            ), EXPOSE, isCard, inCardScroll
        )
    }

    /** A content exposure in the common order (special topics, search tag pages). */
    @JvmStatic
    fun reportContentExposure(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        contentSource: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        recominfo: String? = null,
        exposelength: String? = null,
        deepUrl: String? = null,
        showtime: String? = null,
        buttonText: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null,
        isCard: Boolean? = null,
        inCardScroll: Boolean? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sid, sidName, classID, clipFrom, positionType, position, category,
                algTransparent, docID, title, totalTime, issuedReason, contentSource, isUpdate,
                listVideoType, recominfo, exposelength, deepUrl, showtime, buttonText, sourceType,
                query, searchId, searchType
            ), EXPOSE, isCard, inCardScroll
        )
    }

    /** A content exposure of the task lists, in the common order. */
    @JvmStatic
    fun reportExposureEvent(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        contentProvider: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        longVideoCardvTitle: String? = null,
        showTime: String? = null,
        deepUrl: String? = null,
        refreshTime: String? = null,
        buttonText: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sid, sidName, classID, clipFrom, positionType, position, category,
                algTransparent, docID, title, totalTime, issuedReason, contentProvider, isUpdate,
                listVideoType, longVideoCardvTitle, showTime, deepUrl, refreshTime, buttonText
            ), EXPOSE
        )
    }

    /** A content exposure in the common order, or under the recommendation card's names. */
    @JvmStatic
    fun reportItemExpose(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        totalTime: Long? = null,
        issueReason: String? = null,
        copyrightCode: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        recommendInfo: String? = null,
        reportStartTime: String? = null,
        deepUrl: String? = null,
        refreshTime: String? = null,
        cursor: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null,
        isCard: Boolean? = null,
        inCardScroll: Boolean? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sid, sidName, classID, clipFrom, positionType, position, category,
                algTransparent, docID, title, totalTime, issueReason, copyrightCode, isUpdate,
                listVideoType, recommendInfo, reportStartTime, deepUrl, refreshTime, cursor,
                sourceType, query, searchId, searchType
            ), EXPOSE, isCard, inCardScroll
        )
    }

    /** A content exposure under the catch-up binder's names (source, link value, push time). */
    @JvmStatic
    fun reportItemExpose(
        source: SourcePageInfoEntity?,
        itemId: String?,
        itemName: String?,
        itemType: String?,
        pageType: String?,
        blockType: String?,
        backupInt: Int?,
        backupStr: String?,
        sContentSentFrom: String?,
        sAbsId: String?,
        sContentPushTime: String?,
        sItemVersion: String?
    ) {
        send(
            build(
                source, itemId, itemName, itemType, pageType, blockType, backupInt, backupStr,
                contentProvider = sContentSentFrom, deepUrl = sAbsId, showTime = sContentPushTime,
                refreshTime = sItemVersion
            ), EXPOSE
        )
    }

    /** A content exposure in the common order, or under the series card's names. */
    @JvmStatic
    fun reportExposure(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        dependId: String? = null,
        authorId: String? = null,
        dependIdType: String? = null,
        eventTime: String? = null,
        action_type: String? = null,
        position: Int? = null,
        name: String? = null,
        algTransparent: String? = null,
        bizData: String? = null,
        eid: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        copyrightCode: String? = null,
        isUpdate: String? = null,
        listVideoType: String? = null,
        prfCid: String? = null,
        ext_info: String? = null,
        deepUrl: String? = null,
        refreshTime: String? = null,
        playButtonContent: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, dependId, authorId, dependIdType, eventTime, action_type, position,
                name, algTransparent, bizData, eid, totalTime, issuedReason, copyrightCode, isUpdate,
                listVideoType, prfCid, ext_info, deepUrl, refreshTime, playButtonContent, sourceType,
                query, searchId, searchType
            ), EXPOSE
        )
    }

    /** A recommended search word came into view: its id, the word, how it jumps and its place. */
    @JvmStatic
    fun reportExposure(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        wordId: String?,
        word: String?,
        jumpType: String?,
        contentPos: Int?
    ) {
        send(build(sourcePageInfoEntity, wordId, word, positionType = jumpType, position = contentPos), EXPOSE)
    }

    /**
     * The search result exposures: every field in the common order, the card flags last. The
     * short form is the page-level exposure of [statreport.StatReporter2.reportPageExpose].
     */
    @JvmStatic
    fun reportPageExpose(
        page: SourcePageInfoEntity?,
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
        totalTime: Long?,
        issuedReason: String?,
        contentProvider: String?,
        isUpdate: String?,
        listVideoType: String?,
        longVideoCardvTitle: String?,
        showTime: String?,
        deepUrl: String?,
        refreshTime: String?,
        buttonText: String?,
        sourceType: String?,
        query: String?,
        searchId: String?,
        searchType: String?,
        isCard: Boolean?,
        inCardScroll: Boolean?
    ) {
        send(
            build(
                page, sid, sidName, classID, clipFrom, positionType, position, category,
                algTransparent, docID, title, totalTime, issuedReason, contentProvider, isUpdate,
                listVideoType, longVideoCardvTitle, showTime, deepUrl, refreshTime, buttonText,
                sourceType, query, searchId, searchType
            ), EXPOSE, isCard, inCardScroll
        )
    }

    /** The page-level exposure: where it sits, its strategy, ids, link and show time. */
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
        showTime: String? = null
    ) {
        statreport.StatReporter2.reportPageExpose(
            pageInfoEntity, positionType, position, category, strategyID, algTransparent, sid,
            sidName, deepUrl, showTime
        )
    }

    /** A group (a downloaded series) came into view: the page-level exposure's fields. */
    @JvmStatic
    fun reportGroupExpose(
        pageInfoEntity: SourcePageInfoEntity,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        strategyID: String? = null,
        algTransparent: String? = null,
        sid: String? = null,
        sidName: String? = null,
        deepUrl: String? = null,
        showTime: String? = null
    ) {
        statreport.StatReporter2.reportPageExpose(
            pageInfoEntity, positionType, position, category, strategyID, algTransparent, sid,
            sidName, deepUrl, showTime
        )
    }

    /** The "more" entry of a card came into view. */
    @JvmStatic
    fun reportMoreExpose(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        title: String? = null,
        deeplink: String? = null,
        reportStartTime: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, positionType = positionType, position = position,
                category = category, sidName = title, deepUrl = deeplink, showTime = reportStartTime
            ), EXPOSE
        )
    }

    /** A pay-history item of a program came into view. */
    @JvmStatic
    fun reportProgramItem(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        targetID: String? = null,
        targetName: String? = null,
        startTime: String? = null,
        linkType: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, targetID, targetName, positionType = "content_list",
                showTime = startTime, extras = mapOf("linkType" to linkType)
            ), EXPOSE
        )
    }

    /** A pay-history item of a package (membership) came into view. */
    @JvmStatic
    fun reportPackageItem(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        targetID: String? = null,
        targetName: String? = null,
        startTime: String? = null
    ) {
        send(
            build(sourcePageInfoEntity, targetID, targetName, positionType = "content_list", showTime = startTime),
            EXPOSE
        )
    }

    /**
     * A click on a search result: every field, with the search page's extras (red dot, booking,
     * rank) and the card flag last. Also answers the search tag card's names.
     */
    @JvmStatic
    fun reportPageClick(
        sourceInfoEntity: SourcePageInfoEntity?,
        contentId: String? = null,
        contentName: String? = null,
        contentType: String? = null,
        region: String? = null,
        fatherLocation: String? = null,
        location: Int? = null,
        channelName: String? = null,
        algTransparent: String? = null,
        contentLabel: String? = null,
        videoName: String? = null,
        totalTime: Long? = null,
        issuedReason: String? = null,
        eventIdCode: String? = null,
        recommendType: String? = null,
        deepUrl: String? = null,
        // No default: the fifteen-argument page click below must not match this form.
        show_time: String?,
        redType: String? = null,
        position: String? = null,
        isSubscribe: String? = null,
        otherPos: String? = null,
        rankType: String? = null,
        tabRankType: String? = null,
        isCard: Boolean? = null
    ) {
        send(
            build(
                sourceInfoEntity, contentId, contentName, contentType, region, fatherLocation, location,
                channelName, algTransparent, contentLabel, videoName, totalTime, issuedReason,
                eventIdCode, longVideoCardvTitle = recommendType, deepUrl = deepUrl,
                refreshTime = show_time, buttonText = position,
                extras = mapOf(
                    "redType" to redType, "isSubscribe" to isSubscribe, "otherPos" to otherPos, "rankType" to rankType,
                    "tabRankType" to tabRankType
                )
            ), CLICK, isCard
        )
    }

    /** A click in a series list: the action as position type, the page as category. */
    @JvmStatic
    fun reportPageClick(
        sourcePageInfo: SourcePageInfoEntity?,
        eventId: String? = null,
        pageId: String? = null,
        algTransparent: String? = null,
        planId: String? = null,
        buttonText: String? = null,
        issuedReason: String? = null,
        referId: String? = null
    ) {
        send(
            build(
                sourcePageInfo, positionType = eventId, category = pageId, algTransparent = algTransparent,
                playlistCode = planId, buttonText = buttonText, issuedReason = issuedReason,
                deepUrl = referId
            ), CLICK
        )
    }

    /** The page-level click of [statreport.StatReporter2.reportPageClick], in its order. */
    @JvmStatic
    fun reportPageClick(
        pageInfoEntity: SourcePageInfoEntity,
        positionType: String?,
        position: Int?,
        category: String?,
        strategyId: String?,
        algTransparent: String?,
        playlistCode: String?,
        sid: String?,
        sidName: String?,
        deepUrl: String?,
        buttonText: String?,
        issuedReason: String?,
        query: String?,
        search_id: String?,
        source_type: String?
    ) {
        statreport.StatReporter2.reportPageClick(
            pageInfoEntity, positionType, position, category, strategyId, algTransparent,
            playlistCode, sid, sidName, deepUrl, buttonText, issuedReason, query, search_id, source_type
        )
    }

    /** A click on a series card, under the card's names. */
    @JvmStatic
    fun reportClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        dependId: String? = null,
        authorId: String? = null,
        dependIdType: String? = null,
        eventTime: String? = null,
        action_type: String? = null,
        position: Int? = null,
        name: String? = null,
        algTransparent: String? = null,
        bizData: String? = null,
        eid: String? = null,
        issuedReason: String? = null,
        copyrightCode: String? = null,
        prfCid: String? = null,
        refreshTime: String? = null,
        playButtonContent: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, dependId, authorId, dependIdType, eventTime, action_type, position,
                name, algTransparent, bizData, eid, issuedReason = issuedReason,
                contentProvider = copyrightCode, longVideoCardvTitle = prfCid,
                refreshTime = refreshTime, buttonText = playButtonContent
            ), CLICK
        )
    }

    /**
     * A content click in the common order (task lists); the search tag detail page names the
     * module, its headline and the tab.
     */
    @JvmStatic
    fun reportClickEvent(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        classID: String? = null,
        clipFrom: String? = null,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        algTransparent: String? = null,
        docID: String? = null,
        title: String? = null,
        fromModule: String? = null,
        headLineTitle: String? = null,
        tabName: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sid, sidName ?: headLineTitle, classID, clipFrom, positionType,
                position, category ?: fromModule, algTransparent, docID, title ?: tabName
            ), CLICK
        )
    }

    /** A click on a search tag card element: the element, its title, link and label, the search. */
    @JvmStatic
    fun reportClickEvent(
        pageInfo: SourcePageInfoEntity?,
        elementItem: String?,
        channelName: String? = null,
        title: String? = null,
        deeplink: String? = null,
        label: String? = null,
        querySta: String? = null,
        searchIdSta: String? = null,
        searchTypeSta: String? = null
    ) {
        send(
            build(
                pageInfo, sidName = title, positionType = elementItem, category = channelName,
                deepUrl = deeplink, query = querySta, searchId = searchIdSta, searchType = searchTypeSta,
                extras = mapOf("label" to label)
            ), CLICK
        )
    }

    /** A content click in the common order, under the search detail list's names. */
    @JvmStatic
    fun reportContentClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sourceId: String? = null,
        contentName: String? = null,
        contentType: String? = null,
        isTrailer: String? = null,
        resBlockId: String? = null,
        listPos: Int? = null,
        tabId: String? = null,
        transparent: String? = null,
        epId: String? = null,
        epName: String? = null,
        totalTime: Long? = null,
        issueRelease: String? = null,
        copyRight: String? = null,
        recommendInfo: String? = null,
        deepUrl: String? = null,
        updateContent: String? = null,
        buttonContent: String? = null,
        sourceType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sourceId, contentName, contentType, isTrailer, resBlockId, listPos,
                tabId, transparent, epId, epName, totalTime, issueRelease, copyRight,
                longVideoCardvTitle = recommendInfo, deepUrl = deepUrl, refreshTime = updateContent,
                buttonText = buttonContent, sourceType = sourceType, query = query, searchId = searchId,
                searchType = searchType
            ), CLICK
        )
    }

    /** A click on a tag page element: the event, the title, its link and label, the search. */
    @JvmStatic
    fun reportContentClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        eventName: String?,
        title: String? = null,
        actionButton: String? = null,
        labelClick: String? = null,
        tabType: String? = null,
        query: String? = null,
        searchId: String? = null,
        searchType: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sidName = title, positionType = eventName, category = tabType,
                deepUrl = actionButton, query = query, searchId = searchId, searchType = searchType,
                extras = mapOf("label" to labelClick)
            ), CLICK
        )
    }

    /** A click on a search head or button: the tab, the head's title and link, the tag, the search. */
    @JvmStatic
    fun reportEvent(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        positionType: String? = null,
        searchTabName: String? = null,
        headTitle: String? = null,
        headJumpDp: String? = null,
        sourceTagContent: String? = null,
        querySta: String? = null,
        searchIdSta: String? = null,
        searchTypeSta: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sidName = headTitle, positionType = positionType,
                category = searchTabName, deepUrl = headJumpDp, query = querySta, searchId = searchIdSta,
                searchType = searchTypeSta, extras = mapOf("sourceTagContent" to sourceTagContent)
            ), CLICK
        )
    }

    /** A click on a recommended search word: its id, the word, its link, place and jump kind. */
    @JvmStatic
    fun reportItemClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        sid: String? = null,
        sidName: String? = null,
        jumpUrl: String? = null,
        position: Int? = null,
        positionId: String? = null
    ) {
        send(
            build(sourcePageInfoEntity, sid, sidName, positionType = positionId, position = position, deepUrl = jumpUrl),
            CLICK
        )
    }

    /** A click on a pay-history item: its target, how it links and its place. */
    @JvmStatic
    fun reportItem(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        targetID: String? = null,
        targetName: String? = null,
        linkType: String? = null,
        linkValue: String? = null,
        pos: Int? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, targetID, targetName, positionType = "content_list", position = pos,
                category = linkType, deepUrl = linkValue
            ), CLICK
        )
    }

    /** A click on a card's "more" entry: the module, its title, link, strategy and cursor. */
    @JvmStatic
    fun reportMoreClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        moduleName: String? = null,
        title: String? = null,
        deeplink: String? = null,
        visitorStrategy: String? = null,
        cursor: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sidName = title, positionType = positionType, position = position,
                category = category, deepUrl = deeplink, strategyID = visitorStrategy,
                extras = mapOf("moduleName" to moduleName, "cursor" to cursor)
            ), CLICK
        )
    }

    /** A click on an icon of a series card (expand, show all). */
    @JvmStatic
    fun reportIconClick(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        iconId: String? = null,
        dependIdType: String? = null,
        authorId: String? = null,
        contentId: String? = null,
        name: String? = null
    ) {
        send(
            build(
                sourcePageInfoEntity, sidName = authorId, positionType = iconId, category = dependIdType,
                deepUrl = contentId, buttonText = name
            ), CLICK
        )
    }

    /** A tab of the film finder was selected: the tab kind, its place, the page and its name. */
    @JvmStatic
    fun reportPageSelect(
        sourcePageInfoEntity: SourcePageInfoEntity?,
        positionType: String? = null,
        position: Int? = null,
        category: String? = null,
        serviceTip: String? = null
    ) {
        send(
            build(sourcePageInfoEntity, positionType = positionType, position = position, category = category, sidName = serviceTip),
            CLICK
        )
    }
}
