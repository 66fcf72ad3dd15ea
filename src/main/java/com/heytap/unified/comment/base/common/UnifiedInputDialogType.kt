package com.heytap.unified.comment.base.common

/**
 * Form of the comment input dialog; [UnifiedInputDialogConfig] defaults to [MINI].
 */
enum class UnifiedInputDialogType {
    MINI
}
