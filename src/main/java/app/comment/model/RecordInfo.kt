/*
 * Open class holding five nullable fields (label, subtitle, summary, icon URL, cover URL), all
 * null until set.
 */
package app.comment.model

open class RecordInfo {
    /**
     * 属性标签
     */
     var label: String? = null

    /**
     * 属性标题名称
     */
    var subtitle: String? = null
    /**
     * 属性摘要
     */
    var summary: String? = null
    /**
     * 属性图标资源地址
     */
    var iconUrl: String? = null
    /**
     * 属性封面资源地址
     */
    var coverUrl: String? = null
}
