package com.heytap.taskForBenefits.core.ui

enum class LoadingType {

    // init
    NONE,

    // success
    SUCCESS,

    // show loading ui
    LOADING,

    // show network error
    NETWORK_ERROR,

    // show request error
    SERVER_ERROR,

    /**
     * No comment upstream; the name is the only guide to when it is used.
     */
    UNKNOWN_ERROR,

    NO_DATA,
}
