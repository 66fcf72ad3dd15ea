package com.heytap.yoli.component.stat

/**
 * Puts the module fields into any builder (the module kinds of builder have their own
 * setModuleInfo); "-1" stands for a missing one.
 */
@JvmOverloads
fun StatReporter2.setModuleInfo(
    moduleType: String? = "-1",
    modulePos: String? = "-1",
    moduleId: String? = "-1",
    moduleTitle: String? = "-1"
): StatReporter2 {
    putParam("moduleType", moduleType ?: "-1")
    putParam("modulePos", modulePos ?: "-1")
    putParam("moduleID", moduleId ?: "-1")
    putParam("moduleTitle", moduleTitle ?: "-1")
    return this
}

/** Puts the fields of the page the event happens on into any builder. */
@JvmOverloads
fun StatReporter2.setPageInfo(
    pageId: String? = "-1",
    pageConfigureId: String? = "-1",
    pageValue: String? = "-1",
    pageStrategyId: String? = "-1"
): StatReporter2 {
    putParam("pageID", pageId ?: "-1")
    putParam("pageConfigureID", pageConfigureId ?: "-1")
    putParam("pageValue", pageValue ?: "-1")
    putParam("pageStrategyID", pageStrategyId ?: "-1")
    return this
}
