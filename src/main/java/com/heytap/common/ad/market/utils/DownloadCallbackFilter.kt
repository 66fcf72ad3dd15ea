/*
 * Suppresses repeated download callbacks per package. filterRepeat passes only the first RUNNING
 * status, and then the first INSTALLING after it. clearRepeat resets that state so the sequence
 * can pass again. showAbandon separately throttles each package and stat-code pair by time,
 * returning true when the pair recurs within gap milliseconds.
 */
package com.heytap.common.ad.market.utils

import android.util.ArrayMap
import android.util.SparseArray
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.market.bean.DownStatus

class DownloadCallbackFilter {
    /**
     * For each package, maps a stat code to the time it was last let through.
     */
    private val statusMap: HashMap<String, SparseArray<Long>> = HashMap()
    private val pkgStatusMap = ArrayMap<String, DownStatus>()
    private val pkgDownStatMap = ArrayMap<String, DownloadingStatInfo>()
    private var gap: Int = DEFAULT_GAP

    fun clearRepeat(pkgName: String) {
        pkgStatusMap.remove(pkgName)
        pkgDownStatMap.remove(pkgName)
    }

    fun filterRepeat(downloadingStatInfo: DownloadingStatInfo?, pkgName: String, currentStatus: DownStatus): Boolean {
        // For example, RUNNING, RUNNING, INSTALLING returns true, false, true, while INSTALLING
        // with no recorded RUNNING returns false.
        if (pkgStatusMap[pkgName] == null && currentStatus == DownStatus.RUNNING) {
            pkgStatusMap[pkgName] = currentStatus
            pkgDownStatMap.put(pkgName, downloadingStatInfo)
            return true
        }
        if (pkgStatusMap[pkgName] == DownStatus.RUNNING && currentStatus == DownStatus.INSTALLING) {
            pkgStatusMap[pkgName] = currentStatus
            return true
        }
        return false
    }

    /**
     * With gap 4000, calls at 0, 3000 and 5000 return false, true and false. A suppressed call
     * does not update the stored time, so 5000 is compared with 0.
     */
    fun showAbandon(pkgName: String, statWhat: Int): Boolean {
        val currentTime: Long = System.currentTimeMillis()
        val spa = statusMap[pkgName]
        if (spa == null) {
            val newSpa = SparseArray<Long>(4)
            newSpa.put(statWhat, currentTime)
            this.statusMap[pkgName] = newSpa
            return false
        } else {
            val lastTime: Long? = spa.get(statWhat)
            if (lastTime == null) {
                spa.put(statWhat, currentTime)
                return false
            } else {
                // Calls exactly gap ms apart still count as a repeat, because the test is strictly
                // greater.
                if (currentTime - lastTime > gap) {
                    spa.put(statWhat, currentTime)
                    return false
                } else {
                    return true
                }
            }
        }
    }

    companion object {
        /**
         * Throttle window in milliseconds, compared against differences from
         * System.currentTimeMillis.
         */
        const val DEFAULT_GAP = 4000
    }
}
