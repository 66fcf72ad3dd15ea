package app.comment.config

import androidx.fragment.app.FragmentActivity
import com.heytap.unified.comment.base.common.UnifiedCommentConfig
import com.heytap.unified.comment.base.common.callback.IUnifiedCommentCallBack
import com.heytap.unified.comment.base.common.interact.IUnifiedUserActionFactory
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentViewContainerFactory

/**
 * Declares the chainable setters shared by all comment builders, and implementations narrow each
 * return type to their own class. build() is not declared here, so a caller holding this type
 * needs the concrete builder to produce the UI.
 */
interface CommentBuilderApi {

    fun setConfig(config: UnifiedCommentConfig): CommentBuilderApi

    fun setViewContainerFactory(factory: IUnifiedCommentViewContainerFactory): CommentBuilderApi

    fun setActivity(activity: FragmentActivity): CommentBuilderApi

    fun setStateCallBack(callback: IUnifiedCommentCallBack): CommentBuilderApi

    fun setUserActionFactory(factory: IUnifiedUserActionFactory): CommentBuilderApi

}
