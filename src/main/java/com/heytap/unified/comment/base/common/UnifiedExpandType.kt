package com.heytap.unified.comment.base.common

/**
 * How a long comment text is shown: as it is (short enough), folded to a few lines, or expanded.
 */
enum class UnifiedExpandType {
    DEFAULT,
    FOLDED,
    EXPANDED
}
