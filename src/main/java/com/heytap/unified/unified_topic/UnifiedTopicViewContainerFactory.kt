package com.heytap.unified.unified_topic

import android.view.ViewGroup
import com.heytap.unified.comment.base.common.ui.AbstractUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedCommentViewContainer

/**
 * The comment module's containers on a topic page: the comment input bar goes into the topic
 * bottom bar's container; the rest as the default factory gives them.
 */
class UnifiedTopicViewContainerFactory(private val bottomBarContainer: ViewGroup) :
    AbstractUnifiedCommentViewContainerFactory() {

    override fun createBottomBarViewContainer(): UnifiedCommentViewContainer? {
        return UnifiedCommentViewContainer(bottomBarContainer)
    }
}
