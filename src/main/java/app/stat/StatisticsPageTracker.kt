/*
 * Tracks the statistics page of whichever activity is current and flattens it into report
 * parameter maps. The current activity is cached on resume and cleared on destroy; while nothing
 * is cached, it is fetched lazily from a registered RecycleListener. A statistics activity
 * supplies a TrackPage, which may point to a parent TrackPage, and the s-prefixed "source"
 * parameters are read from the page passed as the second page. Missing values are written as "-1",
 * and strategy ids are joined with '&' after "-1" is turned into empty text. Clicks and page
 * params are forwarded only to the current BasePageStatisticsActivity.
 */
package app.stat

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.yoli.component.app.BasePageStatisticsActivity
import com.heytap.yoli.component.app.TempPageStatisticsActivity
import com.heytap.yoli.component.stat.StatRegistry

object StatisticsPageTracker {
    const val TAG = "StatisticsPageCommon"


    /**
     * A mutable record of page and module fields plus a parent link; both public constructors
     * store null arguments as "-1", while the five-argument one leaves the module and strategy
     * fields null.
     */
    class TrackPage {
        private constructor()
        constructor(
            parent: TrackPage?,
            pageId: String?,
            pageConfigureId: String?,
            pageValue: String?,
            pageStrategyId: String?
        ) {
            this.parent = parent
            this.pageId = pageId ?: "-1"
            this.pageConfigureId = pageConfigureId ?: "-1"
            this.pageValue = pageValue ?: "-1"
            this.pageStrategyId = pageStrategyId ?: "-1"
        }

        constructor(
            parent: TrackPage?,
            pageId: String?,
            pageConfigureId: String?,
            pageValue: String?,
            pageStrategyId: String?,
            moduleType: String?,
            modulePos: String?,
            moduleId: String?,
            moduleTitle: String?,
            packStrategyId: String?,
            templateId: String?,
            position: String?,
            packStrategyPart: String?,
            packStrategyTail: String?,
            issuedReason: String?,
            algTransparent: String?,
            playlistCode: String?
        ) {
            this.parent = parent
            this.pageId = pageId ?: "-1"
            this.pageConfigureId = pageConfigureId ?: "-1"
            this.pageValue = pageValue ?: "-1"
            this.pageStrategyId = pageStrategyId ?: "-1"
            this.moduleType = moduleType ?: "-1"
            this.modulePos = modulePos ?: "-1"
            this.moduleId = moduleId ?: "-1"
            this.moduleTitle = moduleTitle ?: "-1"
            this.packStrategyId = packStrategyId ?: "-1"
            this.templateId = templateId ?: "-1"
            this.position = position ?: "-1"
            this.packStrategyPart = packStrategyPart ?: "-1"
            this.packStrategyTail = packStrategyTail ?: "-1"
            this.issuedReason = issuedReason ?: "-1"
            this.algTransparent = algTransparent ?: "-1"
            this.playlistCode = playlistCode ?: "-1"
        }

        /**
         * These null initializers run before any secondary constructor body, so the values
         * assigned in the constructors above are the ones that remain.
         */
        var parent: TrackPage? = null
        var pageId: String? = null
        var pageConfigureId: String? = null
        var pageValue: String? = null
        var pageStrategyId: String? = null

        var moduleType: String? = null
        var modulePos: String? = null
        var moduleId: String? = null
        var moduleTitle: String? = null

        var packStrategyId: String? = null
        var templateId: String? = null
        var position: String? = null

        var packStrategyPart: String? = null
        var packStrategyTail: String? = null

        var issuedReason: String? = null // 下发原因
        var algTransparent: String? = null // 算法透传参数
        var playlistCode: String? = null

        /**
         * Copies down the whole parent chain recursively, so changing the copy's chain leaves the
         * original objects as they were; fields that are null here come out as "-1", since the
         * long constructor maps null to "-1".
         */
        fun copy(): TrackPage {
            return TrackPage(
                parent?.copy(),
                pageId,
                pageConfigureId,
                pageValue,
                pageStrategyId,

                moduleType,
                modulePos,
                moduleId,
                moduleTitle,

                packStrategyId,
                templateId,
                position,

                packStrategyPart,
                packStrategyTail,

                issuedReason, //下发原因
                algTransparent,
                playlistCode
            )
        }
    }

    /**
     * Set by onActivityResumed, cleared by onActivityDestroyed, and filled lazily from
     * recycleListener by getCurrentActivity.
     */
    private var currentActivity: FragmentActivity? = null

    /**
     * Gives the source page for the parameter builders; null when the page or its parent is
     * absent.
     */
    private fun getParentPage(lastPage: TrackPage?): TrackPage? = lastPage?.parent

    /**
     * Only BasePageStatisticsActivity qualifies here; TempPageStatisticsActivity and any other
     * activity give null, so setPageParams and click do nothing for them.
     */
    private fun asStatisticsActivity(activity: FragmentActivity?): BasePageStatisticsActivity? {
        return when (activity) {
            is BasePageStatisticsActivity -> activity
            else -> null
        }
    }

    /**
     * Prefers the cached activity; otherwise it asks the listener and caches the answer only if it
     * is a FragmentActivity, so a plain Activity from the listener still yields null.
     */
    private fun getCurrentActivity(): FragmentActivity? {
        return when {
            currentActivity != null -> currentActivity
            recycleListener != null -> {
                recycleListener?.getActivity()?.let {
                    if (it is FragmentActivity) {
                        currentActivity = it
                    }
                }
                currentActivity
            }


            else -> currentActivity
        }
    }


    interface ParamMarker

    /**
     * Every key always gets a value, "-1" when the page or field is null; sp contributes no
     * pageStrategyID key, only its joined spackStrategyID.
     */
    private fun buildPageParams(lp: TrackPage?, sp: TrackPage?, case: Boolean = false) =
        mutableMapOf<String, String>().apply {
            put("pageID", lp?.pageId ?: "-1")
            put("pageConfigureID", lp?.pageConfigureId ?: "-1")
            put("pageValue", lp?.pageValue ?: "-1")
            put("pageStrategyID", lp?.pageStrategyId ?: "-1")
            // Four fields are joined; e.g. pageStrategyId "p1", packStrategyId "-1", part null and
            // tail "t" give "p1&&&t".
            put(
                "packStrategyID",
                joinStrategyIds(
                    lp?.pageStrategyId,
                    lp?.packStrategyId,
                    lp?.packStrategyPart,
                    lp?.packStrategyTail
                )
            )

            put("spageID", sp?.pageId ?: "-1")
            put("spageConfigureID", sp?.pageConfigureId ?: "-1")
            put("spageValue", sp?.pageValue ?: "-1")
            put(
                "spackStrategyID",
                joinStrategyIds(
                    sp?.pageStrategyId,
                    sp?.packStrategyId,
                    sp?.packStrategyPart,
                    sp?.packStrategyTail
                )
            )
            put("smoduleType", sp?.moduleType ?: "-1")
            put("smodulePos", sp?.modulePos ?: "-1")
            put("smoduleID", sp?.moduleId ?: "-1")
            put("smoduleTitle", sp?.moduleTitle ?: "-1")
            put("stemplateID", sp?.templateId ?: "-1")
            put("sposition", sp?.position ?: "-1")

            // These keys exist only when case is true, so the map holds 15 keys without it and 24
            // with it.
            if (case) {
                put("moduleID", lp?.moduleId ?: "-1")
                put("modulePos", lp?.modulePos ?: "-1")
                put("moduleType", lp?.moduleType ?: "-1")
                put("moduleTitle", lp?.moduleTitle ?: "-1")
                put("templateID", lp?.templateId ?: "-1")
                put("position", lp?.position ?: "-1")

                put("issuedReason", lp?.issuedReason ?: "-1")
                put("algTransparent", lp?.algTransparent ?: "-1")
                put("playlistCode", lp?.playlistCode ?: "-1")
            }
        }

    /**
     * Maps both the "-1" placeholder and null to empty text; any other value, including an empty
     * string, passes through.
     */
    private fun optionalEmpty(v: String?) = if (v == "-1") "" else v ?: ""

    /**
     * Always yields four slots separated by '&', so input that is entirely missing gives "&&&".
     */
    fun joinStrategyIds(page: String?, pack: String?, part: String?, tail: String?): String {
        return "${optionalEmpty(page)}&${optionalEmpty(pack)}&${optionalEmpty(part)}&${
            optionalEmpty(
                tail
            )
        }"
    }

    private fun getCurrentBasePageActivity(): BasePageStatisticsActivity? =
        asStatisticsActivity(getCurrentActivity())

    fun onActivityDestroyed(activity: FragmentActivity) {
        // Compares by toString, not by reference, and clears the cache only for a match, so
        // destroying some other activity keeps the resumed one tracked.
        if (getCurrentActivity()?.toString() == activity.toString()) {
            currentActivity = null
        }
    }

    fun onActivityResumed(activity: FragmentActivity) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "track activity is :$activity")
        }
        // The most recently resumed activity wins, and StatRegistry is reset on every resume.
        currentActivity = activity
        StatRegistry.reset()
    }

    fun getLastTrackPage(): TrackPage? {
        return getCurrentActivity()?.let {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "last activity is :$it")
            }

            // Both statistics activity types supply a TrackPage here, unlike click and
            // setPageParams, which accept only the base type; any other activity, or none, gives
            // null.
            when (it) {
                is BasePageStatisticsActivity -> it.getTrackPage()
                is TempPageStatisticsActivity -> it.getTrackPage()
                else -> null
            }

        }
    }

    /** Records a module's strategy, template, position and type on the current page's TrackPage. */
    fun trackModule(
        strategyID: String? = null,
        templateID: String? = null,
        position: Int? = null,
        moduleType: String? = null
    ) {
        // Writes into the current TrackPage object in place, so later getters and parameter maps
        // for that page see these values; with no current page nothing happens. Position is stored
        // as text, e.g. 3 becomes "3".
        getLastTrackPage()?.apply {
            packStrategyId = strategyID ?: "-1"
            templateId = templateID ?: "-1"
            this.position = position?.toString() ?: "-1"
            this.moduleType = moduleType ?: "-1"
        }
    }

    interface RecycleListener {
        /**
         * With this default, an implementation that does not override getActivity never supplies
         * an activity.
         */
        fun getActivity(): Activity? {
            return null
        }
    }


    /**
     * Reports lp as the page and its parent as the source.
     */
    fun getPageParams(lp: TrackPage?, case: Boolean = false) =
        buildPageParams(lp, getParentPage(lp), case)

    /**
     * Shifts one level up: lp's parent becomes the page and its grandparent the source; with no
     * parent, every key is "-1" except the joined strategy ids, which become "&&&".
     */
    fun getSubPageParams(lp: TrackPage?, case: Boolean = false) =
        getParentPage(lp).let { buildPageParams(it, getParentPage(it), case) }

    fun setPageParams(
        activity: FragmentActivity? = null,
        pageId: String? = "-1",
        pageConfigureId: String? = "-1",
        pageValue: String? = "-1"
    ) {
        // A null activity is not replaced by the current one; the call only reaches a
        // BasePageStatisticsActivity.
        asStatisticsActivity(activity)?.setPageParams(pageId, pageConfigureId, pageValue)
    }

    interface PageMarker

    /**
     * Consulted only while no activity is cached; a later setRecycleListener call replaces the
     * earlier listener.
     */
    private var recycleListener: RecycleListener? = null

    /**
     * @param recycleListener 获取当前Activity的方式
     */
    fun setRecycleListener(recycleListener: RecycleListener) {
        StatisticsPageTracker.recycleListener = recycleListener
    }

    fun click(
        positionId: String? = "-1",
        eventName: String? = "-1",
        eventKey: String? = "-1",
        elementId: String? = "-1",
        elementStrategyId: String? = "-1",
        elementRow: Int? = null,
        elementColumn: String? = "-1",
        revData: String? = "-1",
        exposureId: String? = "-1",
        mmExtend: String? = "-1",
        uuid: String? = "-1",
        gameToken: String? = "-1",
    ) {
        // Arguments are passed through unchanged, so elementRow stays null by default while the
        // other defaults stay "-1"; with no current base statistics activity, the click is
        // dropped.
        getCurrentBasePageActivity()?.click(
            positionId,
            eventName,
            eventKey,
            elementId,
            elementStrategyId,
            elementRow,
            elementColumn,
            revData,
            exposureId,
            mmExtend,
            uuid,
            gameToken
        )
    }


    /** The getters below as properties, for callers that read them so. */
    val parentPageId: String? @JvmName("parentPageIdOf") get() = getParentPageId()
    val parentPageValue: String? @JvmName("parentPageValueOf") get() = getParentPageValue()
    val parentPageConfigureId: String? @JvmName("parentPageConfigureIdOf") get() = getParentPageConfigureId()
    val parentModuleType: String? @JvmName("parentModuleTypeOf") get() = getParentModuleType()
    val parentModulePos: String? @JvmName("parentModulePosOf") get() = getParentModulePos()
    /**
     * moduleId, moduleTitle and lastPageId read the current page itself, while the other
     * properties read its parent.
     */
    val moduleId: String? @JvmName("moduleIdOf") get() = getModuleId()
    val moduleTitle: String? @JvmName("moduleTitleOf") get() = getModuleTitle()
    val lastPageId: String? @JvmName("lastPageIdOf") get() = getLastPageId()

    /**
     * Each parent getter reads the parent of the current TrackPage and gives null when there is no
     * current page or no parent.
     */
    fun getParentPageId(): String? {
        return getLastTrackPage()?.let { getParentPage(it)?.pageId }
    }

    fun getParentPageValue(): String? {
        return getLastTrackPage()?.let { getParentPage(it)?.pageValue }
    }


    fun getParentPlaylistCode(): String? {
        return getLastTrackPage()?.let { getParentPage(it)?.playlistCode }
    }

    fun getParentPagePosition(): String? {
        return getLastTrackPage()?.let { getParentPage(it)?.position }
    }


    fun getModuleId(): String? {
        return getLastTrackPage()?.moduleId
    }

    fun getModuleTitle(): String? {
        return getLastTrackPage()?.moduleTitle
    }

    /**
     * The current page is looked up once per field; with no page the result is "&&&", never null.
     */
    fun getPackStrategyId(): String? {
        return joinStrategyIds(
            getLastTrackPage()?.pageStrategyId,
            getLastTrackPage()?.packStrategyId,
            getLastTrackPage()?.packStrategyPart,
            getLastTrackPage()?.packStrategyTail
        )
    }

    fun getPageConfigureId(): String? {
        return getLastTrackPage()?.pageConfigureId
    }


    fun getLastPageId(): String? {
        return getLastTrackPage()?.pageId
    }

    fun getParentAlgTransparent():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.algTransparent }
    }

    fun getParentIssuedReason():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.issuedReason }
    }

    fun getParentModuleId():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.moduleId }
    }

    fun getParentModulePos():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.modulePos }
    }

    fun getParentModuleTitle():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.moduleTitle }
    }

    fun getParentModuleType():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.moduleType }
    }

    fun getParentPageConfigureId():String? {
        return getLastTrackPage()?.let { getParentPage(it)?.pageConfigureId }
    }
}
