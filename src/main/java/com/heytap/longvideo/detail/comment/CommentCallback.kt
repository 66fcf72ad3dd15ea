/*
 * Declares a one-method callback interface whose onCallback takes no arguments and returns
 * nothing.
 */
package com.heytap.longvideo.detail.comment

interface CommentCallback {
    fun onCallback()
}
