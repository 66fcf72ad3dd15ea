package com.heytap.longvideo.detail.comment.webservice

import commentapi.BottomBarApi

/**
 * Adds nothing to BottomBarApi; it only gives this module its own type for it.
 */
interface FilmWrapperBottomBarApiService : BottomBarApi
