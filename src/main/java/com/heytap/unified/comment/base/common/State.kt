package com.heytap.unified.comment.base.common

/**
 * Load state of a list shown in a dialog (the topic list).
 */
enum class State {
    LOADING,
    SUCCESS,
    NO_CONTENT,
    NO_NETWORK
}
