/*
 * Builds and sends analytics events for the video search screens. Each public method creates a
 * ModelStat page or module record, tags it with event group 10004 and an event id, fills in query,
 * search id and content fields, and calls report(). Most methods pass the record through
 * setSourcePageInfo, which appends five fields describing the page the user came from.
 * uiStateToSearchPage turns the navigation UIState into the page code written to loc and
 * search_page. The suggestion click and the ranking or history click and show methods also send a
 * second event through FilmEventReportUtil, using a SourcePageInfoEntity and a property map. The
 * object keeps only constants, so calls do not depend on one another or on their order.
 */
package com.heytap.yoli.plugin.searchvideo.utils

import android.content.Context
import android.text.TextUtils
import androidx.annotation.StringDef
import com.heytap.config.business.SearchEngineConfigManager
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.ModelStat
import com.heytap.yoli.plugin.searchvideo.bean.SuggestionResultEntity
import com.heytap.yoli.plugin.searchvideo.fragment.SearchNavigationManager.UIState
import app.statreport.FilmEventReportUtil
import app.AppContextHolder
import java.util.HashMap

object SearchStatUtils {
    /**
     * Result codes for the Int resStatus that searchRequest and sugRequest write unchanged to
     * res_status. Success is 1, empty is 2 and error is 0.
     */
    const val REQUEST_RET_SUCCESS = 1
    const val REQUEST_RET_EMPTY = 2
    const val REQUEST_RET_ERROR = 0
    /**
     * Tab names that callers can pass as the tab field of result and button events.
     */
    const val RESULT_TAB_ALL = "all"
    const val RESULT_TAB_LONG = "long"
    const val RESULT_TAB_SHORT = "short"
    /**
     * Page codes returned by uiStateToSearchPage. Result is "2" and suggest is "3", so the
     * numbering does not follow the order of declaration.
     */
    const val SEARCH_PAGE_HOME = "1"
    const val SEARCH_PAGE_SUGGEST = "3"
    const val SEARCH_PAGE_RESULT = "2"
    /**
     * Query source values that reportBtnClick writes into search_type. The string literal is what
     * gets reported, so changing a value changes the reported data even though no code here
     * compares against it.
     */
    const val QUERY_TYPE_ORIGINAL_QUERY = "originalQuery"
    const val QUERY_TYPE_HISTORY_QUERY = "historyQuery"
    const val QUERY_TYPE_DEFAULT_WORDS = "defaultWords"
    const val QUERY_TYPE_RECOMMEND_WORD = "recommendWord"
    const val QUERY_TYPE_RANKING_WORDS = "rankingWords"
    const val QUERY_TYPE_TAB_CHANGE = "tabCahnge"
    const val QUERY_TYPE_GUESSING_WORDS = "guessingWords"
    /**
     * Values for the click_button field of reportBtnClick.
     */
    const val BUTTON_TYPE_BACK = "back"
    const val BUTTON_TYPE_CLEAR = "clear"
    const val BUTTON_TYPE_SEARCH = "search"
    const val BUTTON_TYPE_MORE_SHORT = "moreShort"
    const val BUTTON_TYPE_MORE_LONG = "moreLong"

    /**
     * Source-retained StringDef that lets lint check reportBtnClick's querySource against the
     * seven query type constants. It has no effect at runtime.
     */
    @StringDef(QUERY_TYPE_ORIGINAL_QUERY, QUERY_TYPE_HISTORY_QUERY, QUERY_TYPE_DEFAULT_WORDS, QUERY_TYPE_RECOMMEND_WORD, QUERY_TYPE_RANKING_WORDS, QUERY_TYPE_GUESSING_WORDS, QUERY_TYPE_TAB_CHANGE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class QueryTypeEnum

    /**
     * Appends spageID, smodulePos, smoduleID, sposition and sslot to modelStat. It returns the
     * same instance, so callers can chain report() directly.
     */
    private fun setSourcePageInfo(
            modelStat: ModelStat,
            sourecInfo: SourcePageInfo?
    ): ModelStat {

        // A null source is replaced by a fixed default SourcePageInfo, so the five fields are
        // still written rather than skipped.
        val pageInfo = sourecInfo ?: SourcePageInfo("video", -1, "4004", -1, 0)

        // An empty or null pageID is reported as "video", including one on a caller-supplied
        // object. The other four fields are copied as they are.
        modelStat
                .put("spageID", if (TextUtils.isEmpty(pageInfo.pageID)) "video" else pageInfo.pageID)
                .putInt("smodulePos", pageInfo.modulePos)
                .put("smoduleID", pageInfo.moduleID)
                .putInt("sposition", pageInfo.position)
                .putInt("sslot", pageInfo.slot)

        return modelStat
    }

    /**
     * HOME gives "1", RESULT gives "2" and SUGGEST gives "3". Any other UIState also yields "1",
     * because searchPage starts as the home code and only the two inner branches overwrite it.
     */
    private fun uiStateToSearchPage(uiState: UIState): String {
        var searchPage = SEARCH_PAGE_HOME
        if (UIState.HOME != uiState) {
            if (UIState.RESULT == uiState) {
                searchPage = SEARCH_PAGE_RESULT
            } else if (UIState.SUGGEST == uiState) {
                searchPage = SEARCH_PAGE_SUGGEST
            }
        }

        return searchPage
    }

    /**
     * Reports a long-video search event under module "longVideo" with a caller-chosen eventId.
     * Every argument after context defaults to null, and null strings are handed to put()
     * unchanged.
     */
    fun reportLongVideoSearch(
            context: Context,
            eventId: String? = null,
            query: String? = null,
            title: String? = null,
            docId: String? = null,
            position: Int? = null,
            searchType: String? = null,
            searchId: String? = null,
            extended: String? = null,
            from: String? = null,
            sourcePageInfo: SourcePageInfo? = null,
            classId: String? = null,
            videoSource: String? = null,
            payType: Int? = null,
            tab: String? = null,
            source: String? = null,
            moduleType: String? = null,
            positionType: String? = null,
            pageId: String? = null,
            moduleId: String? = null
    ) {
        // A null position becomes 0 in both the module position and the position field. payType is
        // sent as its decimal string, or null when absent. moduleId is passed to
        // createModuleWithPosition rather than put as a field.
        val modelStat =
                ModelStat.createModuleWithPosition(context, "longVideo", moduleId, position ?: 0)
                        .setEventGroup("10004")
                        .setEventId(eventId)
                        .put("query", query)
                        .put("title", title)
                        .put("docID", docId)
                        .put("pageID", pageId)
                        .put("search_type", searchType)
                        .put("search_id", searchId)
                        .put("extended", extended)
                        .put("classID", classId)
                        .put("video_source", videoSource)
                        .putInt("position", position ?: 0)
                        .put("tab", tab)
                        .put("payType", payType?.toString())
                        .put("from", from)
                        .put("source", source)
                        .putLong("timestamp", System.currentTimeMillis())
                        .put("positionType", positionType)
                        .put("moduleType", moduleType)
        // This method does not use setSourcePageInfo. With a null sourcePageInfo the five source
        // fields are left out instead of filled with defaults, and an empty pageID is not replaced
        // by "video".
        if (sourcePageInfo != null) {
            modelStat.put("spageID", sourcePageInfo.pageID)
                    .putInt("smodulePos", sourcePageInfo.modulePos)
                    .put("smoduleID", sourcePageInfo.moduleID)
                    .putInt("sposition", sourcePageInfo.position)
                    .putInt("sslot", sourcePageInfo.slot)
        }
        modelStat.report()
    }

    /**
     * 点击搜索页事件
     */
    fun go2SearchAct(
            context: Context,
            pageId: String?,
            sourecInfo: SourcePageInfo,
            properties: Map<String, String>?
    ) {
        // Page record for pageId with event id 20180051. The caller's properties are added first
        // and the source page fields after them.
        val stat = ModelStat.createPage(context, pageId, 0, "-1", 0)
                .setEventGroup("10004")
                .setEventId("20180051")
        // A null properties map adds nothing, and the event is still reported.
        if (properties != null) {
            stat.putAll(properties)
        }
        setSourcePageInfo(stat, sourecInfo).report()
    }

    /**
     * 点击搜索页事件
     */
    fun go2SearchAct(context: Context, pageId: String?, sourecInfo: SourcePageInfo) {
        // Same event as the four-argument overload, without extra properties.
        val stat = ModelStat.createPage(context, pageId, 0, "-1", 0)
            .setEventGroup("10004")
            .setEventId("20180051")
        setSourcePageInfo(stat, sourecInfo).report()
    }

    /**
     * 点击搜索页事件
     */
    fun go2SearchAct(context: Context, sourecInfo: SourcePageInfo) {
        // Uses the fixed page id "video" for callers that have no page id of their own.
        val stat = ModelStat.createPage(context, "video", 0, "-1", 0)
            .setEventGroup("10004")
            .setEventId("20180051")
        setSourcePageInfo(stat, sourecInfo).report()
    }

    /**
     * 打开搜索页暗词展现
     */
    fun darkWorkShow(
        context: Context,
        pageId: String?,
        query: String?,
        extended: String?,
        sourcePageInfo: SourcePageInfo?,
        source: String?,
        loc: String?
    ) {
        // Event 20180053 on module "4004". An empty or null source is replaced by the engine
        // currently returned by SearchEngineConfigManager, so the reported source is filled even
        // when the caller has none.
        val modelStat =
            ModelStat.createPage(context, pageId, 0, "4004", 0)
                .setEventGroup("10004")
                .setEventId("20180053")
                .put("query", query)
                .put("loc", loc)
                .put("source", if (TextUtils.isEmpty(source)) { SearchEngineConfigManager.getSearchEngine() } else { source })
                .put("extended", extended)
        setSourcePageInfo(modelStat, sourcePageInfo).report()
    }

    /**
     * 打开搜索页-搜索结果展现
     */
    fun go2SearchRes(
            context: Context,
            query: String?,
            title: String?,
            docId: String?,
            category: String?,
            position: Int,
            mediaName: String?,
            mediaId: String?,
            searchType: String?,
            videoTag: String?,
            searchId: String?,
            extended: String?,
            sourcePageInfo: SourcePageInfo?,
            tab: String?,
            videoSource: String?,
            source: String?
    ) {
        // Reports one result impression on page "5003", module "4003", event 20180006. position is
        // used both in the page record and in the position field, and the current time is added as
        // timestamp.
        val modelStat =
            ModelStat.createPage(context, "5003", 1, "4003", position)
                .setEventGroup("10004")
                .setEventId("20180006")
                .put("query", query)
                .put("title", title)
                .put("docID", docId)
                .put("category", "shortVideo")
                .put("mediaName", mediaName)
                .put("mediaID", mediaId)
                .put("category", category)
                .put("search_type", searchType)
                .put("videoTag", videoTag)
                .put("search_id", searchId)
                .put("extended", extended)
                .putInt("position", position)
                .put("tab", tab)
                .put("source", source)
                .put("video_source", videoSource)
                .put("tab", tab)
                    .putLong("timestamp", System.currentTimeMillis())
        // sourcePageInfo may be null here, and setSourcePageInfo then writes its defaults.
        setSourcePageInfo(modelStat, sourcePageInfo).report()
    }

    /**
     * 打开搜索页-搜索结果列表展现
     */
    fun searchVideoListShow(
        context: Context,
        query: String?,
        title: String?,
        docId: String?,
        category: String?,
        position: Int,
        mediaName: String?,
        mediaId: String?,
        searchType: String?,
        videoTag: String?,
        searchId: String?,
        extended: String?,
        url: String?,
        coverUrl: String?,
        sourcePageInfo: SourcePageInfo?,
        tab: String?,
        source: String?,
        videoSource: String?,
        pageCode: String?
    ) {
        // A null pageCode falls back to page "5003", and a null category is reported as
        // "shortVideo". Beyond that the fields follow go2SearchRes, plus url and coverUrl, under
        // event id 20180007.
        val modelStat =
            ModelStat.createPage(context, pageCode ?: "5003", 1, "4003", position)
                .setEventGroup("10004")
                .setEventId("20180007")
                .put("query", query)
                .put("title", title)
                .put("docID", docId)
                .put("url", url)
                .put("coverUrl", coverUrl)
                .put("category", category ?: "shortVideo")
                .put("mediaName", mediaName)
                .put("mediaID", mediaId)
                .put("search_type", searchType)
                .put("videoTag", videoTag)
                .put("search_id", searchId)
                .put("extended", extended)
                .putInt("position", position)
                .put("source", source)
                .put("video_source", videoSource)
                .put("tab", tab)
                    .putLong("timestamp", System.currentTimeMillis())
        setSourcePageInfo(modelStat, sourcePageInfo).report()
    }

    /**
     * Reports clearing the search history on page "5001", module "4002", event 20180052. hisCount
     * is written to count as given, including 0.
     */
    fun clrAllHis(context: Context, hisCount: Int, soucePageInfo: SourcePageInfo?) {
        val modelStat =
            ModelStat.createPage(context, "5001", 2, "4002", -1)
                .setEventGroup("10004")
                .setEventId("20180052")
                .putInt("count", hisCount)
        setSourcePageInfo(modelStat, soucePageInfo).report()
    }

    /**
     * 搜索框文字被消费通知
     */
    fun searchDarkWord(
            context: Context, query: String?, extended: String?,
            sourcePageInfo: SourcePageInfo?, source: String?
    ) {
        // Event 20180054 on page "5001", module "4004". Unlike darkWorkShow, a null or empty
        // source is reported as is and no loc is added.
        val modelStat =
            ModelStat.createPage(context, "5001", 0, "4004", -1)
                .setEventGroup("10004")
                .setEventId("20180054")
                .put("query", query)
                .put("source", source)
                .put("extended", extended)
        setSourcePageInfo(modelStat, sourcePageInfo).report()
    }

    /**
     * 打开搜索请求事件
     */
    fun searchRequest(
            context: Context, resStatus: Int, query: String?,
            searchId: String?, sourecInfo: SourcePageInfo?,
            searchType: String?, source: String?
    ) {
        // Event 20180061 for a search request outcome. resStatus goes to res_status unchanged, so
        // REQUEST_RET_EMPTY is written as 2. extended is always the empty string here.
        val modelStat =
            ModelStat.createPage(context, "5001", 0, "-1", -1)
                .setEventGroup("10004")
                .setEventId("20180061")
                .putInt("res_status", resStatus)
                .put("query", query)
                .put("search_id", searchId)
                .put("search_type", searchType)
                .put("source", source)
                .put("extended", "")
        setSourcePageInfo(modelStat, sourecInfo).report()
    }

    fun reportBtnClick(
        context: Context, searchId: String?, source: String?,
        query: String?, @QueryTypeEnum querySource: String?, uiState: UIState,
        tab: String?, clickBtnType: String?, sourecInfo: SourcePageInfo?
    ) {
        // Button event 20180008. The query source goes into search_type and the screen into loc;
        // for example, UIState.RESULT gives loc "2". clickBtnType goes into click_button
        // unchanged.
        val modelStat =
            ModelStat.createPage(context, "5003", 1, "5003", -1)
                .setEventGroup("10004")
                .setEventId("20180008")
                .put("search_id", searchId)
                .put("source", source)
                .put("query", query)
                .put("search_type", querySource)
                .put("loc", uiStateToSearchPage(uiState))
                .put("tab", tab)
                .put("click_button", clickBtnType)
        setSourcePageInfo(modelStat, sourecInfo).report()
    }

    /**
     * 输入联想词展现
     */
    fun sugShow(
        searchId: String?, query: String?, searchPage: UIState,
        suggestionResultEntity: SuggestionResultEntity?
    ) {
        // A null suggestion result reports nothing.
        if (suggestionResultEntity == null) {
            return
        }

        // Joins the suggestion items with commas and no trailing comma. For example, items a, b
        // and c give "a,b,c" with count 3, while a size of 0 gives an empty suggest string and
        // count 0.
        val size = suggestionResultEntity.getSuggestionSize()
        val sb = StringBuilder()
        for (i in 0 until size) {
            sb.append(suggestionResultEntity.getSuggestionItem(i))
            if (i < size - 1) {
                sb.append(",")
            }
        }

        val sugList = sb.toString()

        // Uses the application context from AppContextHolder instead of a caller context. No
        // source page fields are added to this event.
        val modelStat =
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(), "5002", 0, "-1",
                -1
            )
                .setEventGroup("10004")
                .setEventId("20180064")
                .put("search_id", searchId)
                .put("query", query)
                .put("search_page", uiStateToSearchPage(searchPage))
                .put("query", query)
                .putInt("count", size)
                .put("suggest", sugList)
        modelStat.report()
    }

    /**
     * 输入联想词请求
     */
    fun sugRequest(
        searchId: String?,
        query: String?,
        searchPage: UIState,
        resStatus: Int
    ) {
        // Event 20180063 for a suggestion request outcome on page "5002". resStatus is written
        // unchanged, and the screen is mapped through uiStateToSearchPage.
        val modelStat =
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(), "5002", 0, "-1",
                -1
            )
                .setEventGroup("10004")
                .setEventId("20180063")
                .put("search_id", searchId)
                .put("query", query)
                .put("search_page", uiStateToSearchPage(searchPage))
                .putInt("res_status", resStatus)
        modelStat.report()
    }

    fun sugClick(
        searchId: String,
        query: String,
        searchPage: UIState,
        position: Int,
        sugWord: String?,
        sourcePageInfo: SourcePageInfo?
    ) {
        // setPosition carries the index of the clicked suggestion, and the chosen word goes into
        // suggest.
        val modelStat =
            ModelStat.createPage(
                AppContextHolder.getInstance().getContext(), "5002", 0, "-1",
                -1
            )
                .setEventGroup("10004")
                .setEventId("20180065")
                .setPosition(position)
                .put("search_id", searchId)
                .put("query", query)
                .put("search_page", uiStateToSearchPage(searchPage))
                .put("suggest", sugWord)

        // The ModelStat click is sent first. A second click event is then built for
        // FilmEventReportUtil.
        modelStat.report()
        val properties = HashMap<String, String>()
        // searchId and query are non-null parameters here, so they can go straight into the String
        // map.
        properties["sidName"] = query
        properties["sid"] = searchId
        // The entity holds only the source page id, or an empty string when sourcePageInfo is
        // null, and the position as text. Its other slots are null.
        val pageDataEntity = SourcePageInfoEntity(
            sourcePageInfo?.pageID ?: "",
            null,
            null,
            null,
            position.toString(),
            null
        )
        FilmEventReportUtil.reportNonContentClick(
            null,
            pageDataEntity,
            properties,
            true
        )
    }

    fun RankDataReceive(
            context: Context, optType: String?,
            chartCount: Int, pageId: Int, sourcePageInfo: SourcePageInfo?
    ) {
        // Event 20180055 on page "5001" with an empty module id. The caller's Int pageId fills the
        // record's second argument, optType is reported as status, and chartCount is reported as
        // given.
        val modelStat =
            ModelStat.createPage(context, "5001", pageId, "", -1)
                .setEventGroup("10004")
                .setEventId("20180055")
                .put("status", optType)
                .putInt("chartCount", chartCount)
        setSourcePageInfo(modelStat, sourcePageInfo).report()
    }

    fun rankHisItemClick(
            context: Context, pageType: Int, moduleId: String, keyword: String,
            keywordType: String, keywordId: String, keywordSource: String?,
            keywordPos: Int, chartName: String?, chartPos: String?, chartId: String?,
            jumpType: String?, sour: SourcePageInfo?
    ) {
        // Click event 20180057. keywordPos serves both as the record position and as
        // keywordPosition, and moduleId is the caller's.
        val modelStat =
            ModelStat.createPage(context, "5001", pageType, moduleId, keywordPos)
                .setEventGroup("10004")
                .setEventId("20180057")
                .put("keyword", keyword)
                .put("keywordType", keywordType)
                .put("keywordID", keywordId)
                .put("keywordSource", keywordSource)
                .putInt("keywordPosition", keywordPos)
                .put("chartName", chartName)
                .put("chartPosition", chartPos)
                .put("chartId", chartId)
                .put("jumpType", jumpType)
        setSourcePageInfo(modelStat, sour).report()
        val properties = HashMap<String, String>()
        properties["sid"] = keywordId
        properties["title"] = keyword
        // History keywords report "-1" for classID. Any other keywordType is itself reported as
        // the classID.
        properties["classID"] = if ("history" == keywordType) "-1" else keywordType
        // For a non-history keyword, keywordSource must be non-null. The !! throws a
        // NullPointerException after the ModelStat event has already been reported, and the second
        // event is then never sent.
        properties["contentProvider"] = if ("history" == keywordType) "-1" else keywordSource!!
        properties["position"] = keywordPos.toString()
        val pageDataEntity = SourcePageInfoEntity(
            sour?.pageID ?: "",
            pageType.toString(),
            if (moduleId == "4001") "search_rank_list" else "search_history",
            null ,
            keywordPos.toString(),
            null
        )
        // moduleTitle is set after construction to the chart name, which may be null.
        pageDataEntity.moduleTitle = chartName
        FilmEventReportUtil.reportNonContentClick(
            null,
            pageDataEntity,
            properties,
            true
        )
    }

    fun rankHistoryItemShow(
            context: Context, pageType: Int,
            moduleId: String, keyword: String,
            keywordType: String, keywordId: String, keywordSource: String,
            keywordPos: Int, chartName: String, chartPos: String?, chartId: String?,
            jumpType: String?, sour: SourcePageInfo?, showTimeStamp: Long
    ) {
        // Exposure counterpart of rankHisItemClick, with the same ModelStat fields under event id
        // 20180056.
        val modelStat =
            ModelStat.createPage(context, "5001", pageType, moduleId, keywordPos)
                .setEventGroup("10004")
                .setEventId("20180056")
                .put("keyword", keyword)
                .put("keywordType", keywordType)
                .put("keywordID", keywordId)
                .put("keywordSource", keywordSource)
                .putInt("keywordPosition", keywordPos)
                .put("chartName", chartName)
                .put("chartPosition", chartPos)
                .put("chartId", chartId)
                .put("jumpType", jumpType)
        setSourcePageInfo(modelStat, sour).report()
        val properties = HashMap<String, String>()
        properties["sid"] = keywordId
        properties["sidName"] = chartName
        properties["title"] = keyword
        // Unlike the click, classID and contentProvider are copied without the history special
        // case, and chartName also goes into sidName.
        properties["classID"] = keywordType
        properties["contentProvider"] = keywordSource
        properties["position"] = keywordPos.toString()
        // showTimeStamp is sent as a decimal string of the caller's value.
        properties["showTime"] = showTimeStamp.toString()
        // The fourth slot carries moduleId here, where the click passes null.
        val pageDataEntity = SourcePageInfoEntity(
            sour?.pageID ?: "",
            pageType.toString(),
            if (moduleId == "4001") "search_rank_list" else "search_history",
            moduleId,
            keywordPos.toString(),
            null
        )
        // Sent as an exposure, not a click, with no content argument.
        FilmEventReportUtil.reportNonContentExposure(pageDataEntity, properties)
    }
}
