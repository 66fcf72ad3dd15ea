/*
 * Maps a view type to a new, unconfigured builder. The Android type gets AndroidCommentBuilder and
 * the web type gets WebCommentFragmentBuilder.
 */
package app.comment.config

import com.heytap.unified.comment.api.UnifiedCommentViewType

class CommentBuilderFactory {

    companion object {
        fun createBuilder(viewType: UnifiedCommentViewType): CommentBuilderApi {
            return when (viewType) {
                UnifiedCommentViewType.TYPE_ANDROID -> AndroidCommentBuilder()
                UnifiedCommentViewType.TYPE_WEB -> WebCommentFragmentBuilder()
            }
        }
    }
}
