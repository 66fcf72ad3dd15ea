/*
 * Keeps a process-wide count that callers can read but only raise by one.
 */
package com.heytap.longvideo.detail.offline.utils

internal object LoadCounter{
    var count : Int = 0
        private set

    fun incrementCount(){
        count++
    }
}
