/*
 * Runs a block on the main thread: inline when already there, otherwise queued through the view's
 * post.
 */
package com.heytap.mid_kit.common.extendskt

import android.os.Looper
import android.view.View

fun View.runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        post { block() }
    }
}
