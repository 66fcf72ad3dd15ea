/*
 * Tracking event for a comment label that attaches a provider declaring commentId and labelName
 * keys. Unlike its siblings it has no Constants companion, so its overrides return literals rather
 * than shared constants.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentLabelEvent : BaseEvent(){

    // 参数由 BaseStatParams 的子类负责实现
    class CommentLabelProvider : BaseStatParams(){
        companion object {
            const val commentIdKey: String = "commentId"
            const val labelNameKey: String = "labelName"
        }

        override fun getEventId(): String {
            return ""
        }

        override fun getCategory(): String {
            return ""
        }

    }

    init {
        setDataProviderImpl(CommentLabelProvider())
    }

}
