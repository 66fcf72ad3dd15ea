package com.heytap.unified.comment.base.common.stat

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Binds the stat events of a comment page (keyed by its private bus key) to a handler that
 * reads the page's base params of type [T].
 */
interface IUnifiedStatInit<T> {

    fun initStatObserve(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        baseParam: T,
        privateBusKey: String,
        env: Int
    )
}
