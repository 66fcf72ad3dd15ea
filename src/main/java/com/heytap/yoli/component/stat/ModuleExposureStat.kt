package com.heytap.yoli.component.stat

import app.stat.StatisticsPageTracker

/**
 * Exposure of one page module (a banner, a card row, a pop-up ...): the module fields, the detail
 * fields of what it shows and its show time. [reportModuleOnce] sends it once per page visit
 * (the key is kept in [StatRegistry], which is cleared when a page is resumed).
 */
class ModuleExposureStat : StatReporter2(), StatisticsPageTracker.PageMarker {

    @JvmOverloads
    fun setModuleInfo(
        moduleType: String? = "-1",
        modulePos: String? = "-1",
        moduleId: String? = "-1",
        moduleTitle: String? = "-1"
    ): ModuleExposureStat {
        putParam("moduleType", moduleType ?: "-1")
        putParam("modulePos", modulePos ?: "-1")
        putParam("moduleID", moduleId ?: "-1")
        putParam("moduleTitle", moduleTitle ?: "-1")
        return this
    }

    /** The page the module is shown on. */
    @JvmOverloads
    fun setPageInfo(
        pageId: String? = "-1",
        pageConfigureId: String? = "-1",
        pageValue: String? = "-1",
        pageStrategyId: String? = "-1"
    ): ModuleExposureStat {
        putParam("pageID", pageId ?: "-1")
        putParam("pageConfigureID", pageConfigureId ?: "-1")
        putParam("pageValue", pageValue ?: "-1")
        putParam("pageStrategyID", pageStrategyId ?: "-1")
        return this
    }

    /** What the module shows: the top item of a detail page, its state, the show time and so on. */
    fun setDetailInfo(
        detailTopDocId: String?,
        detailTopProgramStatus: String?,
        showTime: String?,
        seriesCode: String?,
        moduleOpen: String?
    ): ModuleExposureStat {
        putParam("detailTopdocID", detailTopDocId ?: "-1")
        putParam("detailTopProgramStatus", detailTopProgramStatus ?: "-1")
        putParam("showTime", showTime ?: "-1")
        putParam("seriesCode", seriesCode ?: "-1")
        putParam("moduleOpen", moduleOpen ?: "-1")
        return this
    }

    @JvmOverloads
    fun setBaseInfo(showTime: String? = "-1", moduleOpen: String? = "-1"): ModuleExposureStat {
        putParam("showTime", showTime ?: "-1")
        putParam("moduleOpen", moduleOpen ?: "-1")
        return this
    }

    /** Sends the module exposure now. */
    fun reportModuleExposure() {
        if (getParamMap()["showTime"].isNullOrEmpty()) {
            putParam("showTime", System.currentTimeMillis().toString())
        }
        report(CATEGORY, EVENT_MODULE_EXPOSURE)
    }

    /**
     * Sends the module exposure; with [once] (the default) only the first time this module is
     * reported on the current page visit.
     */
    @JvmOverloads
    fun reportModuleOnce(once: Boolean = true) {
        if (once && !StatRegistry.register(exposureKey())) {
            return
        }
        reportModuleExposure()
    }

    /** [reportModuleOnce] for a flag that may be unset: unset reports every time. */
    fun reportModuleOnce(once: Boolean?) = reportModuleOnce(once ?: false)

    /** The module fields with its show time; "-1" stands for a missing one. */
    fun fillModuleInfo(
        moduleType: String? = "-1",
        moduleId: String? = "-1",
        showTime: String? = "-1",
        moduleTitle: String? = "-1",
        modulePos: String? = "-1"
    ): ModuleExposureStat {
        setModuleInfo(moduleType, modulePos, moduleId, moduleTitle)
        putParam("showTime", showTime ?: "-1")
        return this
    }

    /** Reports that the module was left out of the page (not shown). */
    fun reportModuleNotShown() {
        report(CATEGORY, EVENT_MODULE_NOT_SHOWN)
    }

    private fun exposureKey(): String {
        val params = getParamMap()
        return listOf("pageID", "moduleType", "modulePos", "moduleID", "moduleTitle", "detailTopdocID")
            .joinToString("|") { params[it] ?: "-1" }
    }

    companion object {
        const val CATEGORY = "10001"
        const val EVENT_MODULE_EXPOSURE = "moduleExposure"
        const val EVENT_MODULE_NOT_SHOWN = "moduleNotShown"
    }
}
