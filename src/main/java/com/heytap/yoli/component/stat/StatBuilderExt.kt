@file:JvmName("StatBuilderExtKt")

package com.heytap.yoli.component.stat

/*
 * Short forms the feed and card code uses on the statistics builders.
 */

/** Reports the built content statistics as a normal content click. */
fun ContentStatBuilder.report() = reportNormalContentClick()

/** Reports the built content statistics as a content click. */
fun ContentStatBuilder.send() = reportContentClick()

/** Where the content was tapped: the kind of list ([pType]) and the position in it. */
fun ContentStatBuilder.setSourceInfo(pType: String?, position: String?): ContentStatBuilder {
    putParam("pType", pType ?: "-1")
    putParam("position", position ?: "-1")
    return this
}

/** Sets the module type of this builder. */
fun <T : StatReporter2> T.withModule(moduleType: String?): T {
    putParam("moduleType", moduleType ?: "-1")
    return this
}

/**
 * Reports the exposure of a module (its type, position, id, title, strategy and template, and the
 * operation position it was hit by) with the parameters this builder already carries.
 */
fun StatReporter2.reportModule(
    moduleType: String?,
    modulePos: String?,
    moduleId: String?,
    moduleTitle: String?,
    moduleStrategyId: String?,
    templateId: String?,
    hitCode: String? = "-1"
) {
    createModuleStat(moduleType, modulePos, moduleId, moduleTitle, moduleStrategyId, templateId)
    putParam("hitCode", hitCode ?: "-1")
    castTo(ModuleExposureStat::class.java).reportModuleExposure()
}
