package com.heytap.yoli.plugin.searchvideo.viewmodle

/*
 * define Loading status
 * */
enum class LoadingStatus {
    // network error
    NETWORK_ERROR,

    /// Loading error
    LOAD_ERROR,

    /// Loading successfully
    LOAD_SUCCESS
}
