/*
 * Holds one package's download stat data together with the last status handled, so the reporter
 * can detect the first start and a one-time success.
 */
package com.heytap.common.ad.stat.bean

import com.heytap.common.ad.bean.Advert
import com.heytap.common.ad.bean.DownloadingStatInfo
import com.heytap.common.ad.market.bean.DownStatus

class DownloadStatCacheBean(val pkgName:String,var downloadingStatInfo: DownloadingStatInfo,var adSource: Int, var advert: Advert?, var status: DownStatus? = null) {


    fun isPause(newStatus:DownStatus):Boolean{
        return status == null && newStatus == DownStatus.PAUSED
    }


    fun isStart(newStatus:DownStatus):Boolean{
        return status == null && newStatus == DownStatus.RUNNING
    }

    /**
     * True only after a start was recorded, so a success with no reported start is ignored.
     */
    fun isSucceed(newStatus:DownStatus):Boolean{
        return status == DownStatus.RUNNING && newStatus == DownStatus.INSTALLING
    }

}
