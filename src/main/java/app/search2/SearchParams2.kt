/*
 * Key strings for the tab type, group type and source parameters.
 */
package app.search2

object SearchParams2 {
    /**
     * tab类型
     */
    const val tabTypeKey = "tabType"

    /**
     * group类型
     */
    const val groupTypeKey = "groupType"

    const val sourceKey = "source"
}
