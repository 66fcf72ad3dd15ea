/*
 * Keeps a process-wide registry of Limitable objects and finishes the oldest ones once more than
 * MAX_LIMITABLE_COUNT are registered. A lazily created singleton holds an insertion-ordered list.
 * register appends an object and then trims from the front, and unregister removes one. Every list
 * access runs synchronized on the instance.
 */
package com.oplus.video.utils

import java.util.LinkedList

/**
 * 最多维护个数的Activity，超出上限的最早的元素销毁
 */
class ActivityLimiter private constructor() {

    companion object {
        private const val TAG = "ActivityLimiter"
        /**
         * With a value of 1, registering a second distinct Limitable removes the first one and
         * calls its finish2.
         */
        private const val MAX_LIMITABLE_COUNT = 1

        @Volatile
        private var instance: ActivityLimiter? = null

        fun getInstance(): ActivityLimiter? {
            if (instance == null) {
                synchronized(ActivityLimiter::class.java) {
                    if (instance == null) {
                        instance = ActivityLimiter()
                    }
                }
            }
            return instance
        }
    }

    private val limitables: MutableList<Limitable> = LinkedList<Limitable>()

    /**
     * Removes at most one entry per call, and register adds at most one, so after each register
     * the size is back at or below the limit.
     */
    @Synchronized
    private fun finishOldest() {
        if (limitables.size <= MAX_LIMITABLE_COUNT) {
            return
        }
        val limitable = limitables.removeAt(0)
        limitable.finish2()
        VideoLogger.info(TAG, "finishOldestLimitAble limitable size: " + limitables.size)
    }

    @Synchronized
    fun register(limitable: Limitable) {
        if (!limitables.contains(limitable)) {
            limitables.add(limitable)
        }
        VideoLogger.info(TAG, "register limitable size: " + limitables.size)
        finishOldest()
    }

    @Synchronized
    fun unregister(limitable: Limitable?) {
        if (limitable != null) {
            limitables.remove(limitable)
            VideoLogger.info(TAG, "unregister limitable size: " + limitables.size)
        }
    }

    interface Limitable {

        fun finish2()
    }
}
