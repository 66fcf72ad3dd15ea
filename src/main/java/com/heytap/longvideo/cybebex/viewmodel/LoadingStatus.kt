/*
 * Outcome of a page load as published by CybeBexFullScreenViewModel.
 */
package com.heytap.longvideo.cybebex.viewmodel

enum class LoadingStatus{
    NETWORK_ERROR,
    LOAD_ERROR,
    LOAD_SUCCESS
}
