/*
 * Buffers ModelStat items from any thread and sends them later as one batch. addItem appends to a
 * shared list, and upload drains that list on a coroutine, calling send on each item. Both methods
 * hold the same lock, so nothing can be added while a batch is being sent.
 */
package com.heytap.yoli.component.statistic_api.stat

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal object StageModelState {
    private val mPending = mutableListOf<ModelStat>()
    private val lock = ReentrantLock()

    @JvmStatic
    fun addItem(item: ModelStat) {
        synchronized(lock) {
            mPending.add(item)
        }
    }

    fun upload() {
        GlobalScope.launch {
            synchronized(lock) {
                if (mPending.isNotEmpty()) {
                    val it = mPending.iterator()
                    while (it.hasNext()) {
                        it.next().send()
                    }
                    // Clearing runs only after every send has returned, so each item is sent once;
                    // if a send throws, the list is not cleared.
                    mPending.clear()
                }
            }
        }
    }
}
