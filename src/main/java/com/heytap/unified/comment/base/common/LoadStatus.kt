/*
 * Lists the load states a caller can report: progress, success, empty data, disabled comments, end
 * of data and several kinds of error.
 */
package com.heytap.unified.comment.base.common

/**
 * load status
 */
enum class LoadStatus {
    UNKNOWN,
    SUCCESS,
    LOADING,
    ZERO_DATA,
    COMMENT_DISABLE,
    NO_MORE_DATA,
    ERROR_NET,
    ERROR_SERVER,
    ERROR_TIMEOUT,
    LOAD_INITIAL,
    LOAD_INITIAL_ERROR,
    LOAD_INITIAL_SUCCESS,
    NO_NET
}
