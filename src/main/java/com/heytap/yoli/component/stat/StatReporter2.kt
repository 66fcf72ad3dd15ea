package com.heytap.yoli.component.stat

import android.util.Log

/**
 * Base of the statistics builders: a builder gathers the parameters of one event (putParam,
 * addExtras) and reports them under a category and event id. Reports go to [sink], which the
 * statistics SDK sets up; until then they are written to the log.
 */
open class StatReporter2 {

    private var paramMap: MutableMap<String, String?> = LinkedHashMap()
    private var exposed = false

    fun putParam(key: String, value: Any?): StatReporter2 {
        paramMap[key] = value?.toString()
        return this
    }

    /** Drops a parameter set earlier, so it is not sent. */
    fun removeParam(key: String): StatReporter2 {
        paramMap.remove(key)
        return this
    }

    /** Same as [putParam]. */
    fun put(key: String, value: Any?): StatReporter2 = putParam(key, value)

    /** Same as [putParam]. */
    fun putValue(key: String, value: Any?): StatReporter2 = putParam(key, value)

    fun getParamMap(): MutableMap<String, String?> = paramMap

    fun setParamMap(map: Map<String, String?>?) {
        paramMap = LinkedHashMap(map ?: emptyMap())
    }

    /** The parameters gathered so far (the same map as [getParamMap]). */
    fun getParamExtras(): MutableMap<String, String?> = paramMap

    fun addExtras(extras: Map<String, Any?>?): StatReporter2 {
        extras?.forEach { (key, value) -> paramMap[key] = value?.toString() }
        return this
    }

    fun setExposed(exposed: Boolean): StatReporter2 {
        this.exposed = exposed
        return this
    }

    fun isExposed(): Boolean = exposed

    fun setRefreshId(refreshId: String?): StatReporter2 = putParam("refreshID", refreshId)

    fun withRequestId(requestId: String?): StatReporter2 = putParam("requestId", requestId)

    open fun setRequestId(requestId: String?): StatReporter2 = withRequestId(requestId)

    /** The page the event happens on. */
    open fun setPageId(pageId: String? = "-1"): StatReporter2 = putParam("pageID", pageId)

    /** A field of this event that has no setter of its own. */
    fun setCustomField(key: String, value: Any?): StatReporter2 = putParam(key, value)

    /** Reports the gathered parameters as the event [eventId] of the category [category]. */
    open fun report(category: String, eventId: String) {
        val params: Map<String, String> = paramMap.mapValues { it.value ?: "" }
        val target = sink
        if (target != null) {
            target.onEvent(category, eventId, params)
        } else {
            Log.d(TAG, "event $category/$eventId $params")
        }
    }

    fun reportEvent(category: String, eventId: String) = report(category, eventId)

    fun sendEvent(category: String, eventId: String) = report(category, eventId)

    /** A new builder of the given class carrying a copy of these parameters. */
    fun <T : StatReporter2> copyAs(clazz: Class<T>): T {
        val copy = clazz.getDeclaredConstructor().newInstance()
        copy.setParamMap(paramMap)
        return copy
    }

    /** This builder seen as the given subclass (it must be one). */
    fun <T : StatReporter2> asType(clazz: Class<T>): T = clazz.cast(this)!!

    fun <T : StatReporter2> getStat(clazz: Class<T>): T = asType(clazz)

    /**
     * This builder as the given class: itself when it already is one, else a new builder of that
     * class that shares this one's parameter map (so what either puts in, both report).
     */
    fun <T : StatReporter2> castTo(clazz: Class<T>): T {
        if (clazz.isInstance(this)) {
            return clazz.cast(this)!!
        }
        val other = clazz.getDeclaredConstructor().newInstance()
        other.paramMap = paramMap
        other.exposed = exposed
        other.carryPageInfo = carryPageInfo
        return other
    }

    /** The same as [castTo]. */
    fun <T : StatReporter2> toStat(clazz: Class<T>): T = castTo(clazz)

    /** The same as [castTo]. */
    fun <T : StatReporter2> convertTo(clazz: Class<T>): T = castTo(clazz)

    /** The same as [castTo]. */
    fun <T : StatReporter2> getOrCreate(clazz: Class<T>): T = castTo(clazz)

    private var carryPageInfo = false

    /** Whether this builder carries the page fields of a tracked page (see [setTrackPage]). */
    fun isCarryPageInfo(): Boolean = carryPageInfo

    fun setCarryPageInfo(carry: Boolean): StatReporter2 {
        carryPageInfo = carry
        return this
    }

    /** True once a tracked page has been attached with [setTrackPage]. */
    fun isTracking(): Boolean = carryPageInfo

    /**
     * Attaches a tracked page: its ids go in as pageID, pageConfigureID, pageValue and
     * pageStrategyID, and the page it was opened from (its parent, with the module clicked
     * there) as the s-prefixed source fields. Null detaches nothing and adds nothing.
     */
    fun setTrackPage(page: app.stat.StatisticsPageTracker.TrackPage?): StatReporter2 {
        if (page == null) {
            return this
        }
        putParam("pageID", page.pageId)
        putParam("pageConfigureID", page.pageConfigureId)
        putParam("pageValue", page.pageValue)
        putParam("pageStrategyID", page.pageStrategyId)
        page.parent?.let { source ->
            putParam("spageID", source.pageId)
            putParam("spageConfigureID", source.pageConfigureId)
            putParam("spageValue", source.pageValue)
            putParam("spackStrategyID", source.packStrategyId)
            putParam("smoduleType", source.moduleType)
            putParam("smodulePos", source.modulePos)
            putParam("smoduleID", source.moduleId)
            putParam("smoduleTitle", source.moduleTitle)
            putParam("stemplateID", source.templateId)
            putParam("sposition", source.position)
        }
        carryPageInfo = true
        return this
    }

    /**
     * A module builder: the module fields (type, position, id, title, strategy and template) put
     * into this builder, "-1" standing for a missing one.
     */
    fun createModuleStat(
        moduleType: String? = "-1",
        modulePos: String? = "-1",
        moduleId: String? = "-1",
        moduleTitle: String? = "-1",
        moduleStrategyId: String? = "-1",
        templateId: String? = "-1"
    ): StatReporter2 {
        putParam("moduleType", moduleType ?: "-1")
        putParam("modulePos", modulePos ?: "-1")
        putParam("moduleID", moduleId ?: "-1")
        putParam("moduleTitle", moduleTitle ?: "-1")
        putParam("moduleStrategyID", moduleStrategyId ?: "-1")
        putParam("templateID", templateId ?: "-1")
        return this
    }

    /** Attaches the page being tracked now (see [setTrackPage]); nothing when no page is tracked. */
    fun prepare(): StatReporter2 = setTrackPage(app.stat.StatisticsPageTracker.getLastTrackPage())

    /** Adds the entries of [params] to the parameters; the same as [addExtras]. */
    fun addParams(params: Map<String, Any?>?): StatReporter2 = addExtras(params)

    /** Adds the entries of [params] to the parameters; the same as [addExtras]. */
    fun withParams(params: Map<String, Any?>?): StatReporter2 = addExtras(params)

    /** Puts this builder's default fields; a plain builder has none (see ContentStatBuilder). */
    open fun withDefaults(): StatReporter2 = this

    /** Adds the entries of [params] to the parameters; the same as [addExtras]. */
    fun putParams(params: Map<String, Any?>?): StatReporter2 = addExtras(params)

    /** A read-only view of the parameters gathered so far. */
    fun getParams(): Map<String, String?> = paramMap

    /** The interaction (one user action across several events) this event belongs to. */
    fun setInteractId(interactId: String?): StatReporter2 = putParam("interactID", interactId)

    /** Same as [putParam]. */
    fun putExtra(key: String, value: Any?): StatReporter2 = putParam(key, value)

    /** [putExtra] under the name the list items use. */
    fun addExtra(key: String, value: Any?): StatReporter2 = putParam(key, value)

    /** The statistic's category, under the key "category". */
    fun setCategory(category: String?): StatReporter2 = putParam("category", category)

    /** Extra message fields of the event, sent together as one JSON object under "statExtMsg". */
    fun putStatExtMsg(extMsg: Map<String, CharSequence?>?): StatReporter2 {
        if (extMsg.isNullOrEmpty()) {
            return this
        }
        val json = org.json.JSONObject()
        extMsg.forEach { (key, value) -> json.put(key, value?.toString()) }
        return putParam("statExtMsg", json.toString())
    }

    /**
     * The page fields of the event: the page, where it was entered from, the source page, its
     * name, its strategy and the content pool; "-1" stands for a missing one.
     */
    fun fillPageInfo(
        pageId: String? = "-1",
        fromId: String? = "-1",
        sourcePage: String? = "-1",
        pageName: String? = "-1",
        pageStrategyId: String? = "-1",
        poolCode: String? = "-1"
    ): StatReporter2 {
        putParam("pageID", pageId ?: "-1")
        putParam("fromID", fromId ?: "-1")
        putParam("sourcePage", sourcePage ?: "-1")
        putParam("pageName", pageName ?: "-1")
        putParam("pageStrategyID", pageStrategyId ?: "-1")
        putParam("poolCode", poolCode ?: "-1")
        return this
    }

    /** Where reports go. */
    fun interface Sink {
        fun onEvent(category: String, eventId: String, params: Map<String, String>)
    }

    companion object {
        private const val TAG = "StatReporter2"

        @JvmStatic
        var sink: Sink? = null

        /** Reports [builder]'s params as one event of [category] / [eventId]. */
        @JvmStatic
        fun reportEvent(builder: StatReporter2, category: String, eventId: String) =
            builder.reportEvent(category, eventId)

        /** Reports [builder]'s params as the page view (page entry event) of page [pageId]. */
        @JvmStatic
        fun reportPageView(builder: StatReporter2, pageId: String) =
            builder.setPageId(pageId).reportEvent("10008", "23050802")

        /** Marks [builder] as a content exposure of the list of page [fromId]; the caller then reports it. */
        @JvmStatic
        fun reportContentExposure(builder: StatReporter2, fromId: String?) = builder.putParam("fromID", fromId ?: "-1")
    }
}
