package com.heytap.unified.comment.base.common.ui

/**
 * The comment component's view containers (UnifiedInterfaceKey.INTERFACE_VIEW_CONTAINER_FACTORY)
 * when the host names none: the list goes into the default root layout's comment area, the other
 * scenes have no container of their own.
 */
class UnifiedCommentViewContainerFactory : AbstractUnifiedCommentViewContainerFactory()
