/*
 * Tracking event that reports delete_comment_recancel under category_comment through a provider
 * installed in init, with a single commentPageType key name declared.
 */
package app.event.track

import app.event4.BaseEvent
import app.statistic.config.BaseStatParams

// 埋点
class CommentRecancelEvent : BaseEvent(){
    companion object Constants {
        const val category: String = "category_comment"
        const val action: String = "delete_comment_recancel"

    }

    // 参数由 BaseStatParams 的子类负责实现
    class CommentRecancelProvider : BaseStatParams(){
        companion object {
            const val commentPageTypeKey: String = "commentPageType"
        }

        /**
         * This returns the outer action constant rather than a literal, so renaming the action in
         * Constants changes the reported id.
         */
        override fun getEventId(): String {
            return Constants.action
        }

        override fun getCategory(): String {
            return Constants.category
        }

    }

    init {
        setDataProviderImpl(CommentRecancelProvider())
    }

}
