package app.tellato

/**
 * 短剧打点参数：页面id、模块type、内容种类，额外参数及当前短剧信息。
 */
class TellaToReportParams(
    val pageIdValue: String?, // 页面id
    val moduleTypeName: String, // 模块type
    val categoryName: String = "tellaTo", // 内容种类
    extraParams: Map<String, String> = emptyMap()
) {
    /** 额外参数，后放入的同名参数覆盖先前的值 */
    val extraParams: MutableMap<String, String> = extraParams.toMutableMap()

    /** 当前短剧及剧集，未设置时不报短剧字段 */
    var dramaInfo: TellaToInfoWrapper? = null

    fun extraParams(): MutableMap<String, String> = extraParams

    fun setTellaToInfo(wrapper: TellaToInfoWrapper?) {
        dramaInfo = wrapper
    }
}
