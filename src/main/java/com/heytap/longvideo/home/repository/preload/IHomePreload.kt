package com.heytap.longvideo.home.repository.preload

/**
 * The main tab page's name for the home preload source, [HomePreloadManager], which
 * IHomeService's channel provider is.
 */
typealias IHomePreload = HomePreloadManager
