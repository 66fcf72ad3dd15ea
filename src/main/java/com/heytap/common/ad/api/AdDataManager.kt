/*
 * Saves the current time as the pre-ad start time, but only while the stored value is still 0.
 */
package com.heytap.common.ad.api

import com.heytap.common.ad.sp.AdSpUtils

object AdDataManager {

    fun refreshComeInPreAd() {
        AdSpUtils.run {
            if (getStartPreAdTime() == 0L) {
                setStartPreAdTime(System.currentTimeMillis())
            }
        }


    }

}
