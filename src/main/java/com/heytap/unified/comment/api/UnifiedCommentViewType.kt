package com.heytap.unified.comment.api

/**
 * How a comment page is built: native Android views or an H5 page.
 */
enum class UnifiedCommentViewType {
    TYPE_ANDROID,
    TYPE_WEB
}
