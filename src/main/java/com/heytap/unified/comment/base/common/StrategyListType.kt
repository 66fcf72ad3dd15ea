package com.heytap.unified.comment.base.common

/**
 * The lists a paging strategy sizes: the comment list and a comment's reply list.
 */
enum class StrategyListType {
    COMMENT,
    REPLY
}
