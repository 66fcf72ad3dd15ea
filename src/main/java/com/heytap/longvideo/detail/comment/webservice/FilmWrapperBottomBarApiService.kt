/*
 * Makes the imported CommentApi contract available under a module-internal interface.
 */
package com.heytap.longvideo.detail.comment.webservice

import app.comment2.CommentApi as BottomBarApi

internal interface FilmWrapperBottomBarApiService : BottomBarApi
