/*
 * Supplies a new Handler bound to the main thread's looper on each call.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import android.os.Handler
import android.os.Looper

private object MineFragmentHandlerLambda : (() -> Handler) {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
