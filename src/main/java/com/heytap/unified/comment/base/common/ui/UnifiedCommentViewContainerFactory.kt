package com.heytap.unified.comment.base.common.ui

/**
 * The comment component's plain view containers: the list goes into the default root layout's
 * comment area, the other scenes have no container of their own.
 */
class UnifiedCommentViewContainerFactory : AbstractUnifiedCommentViewContainerFactory()
