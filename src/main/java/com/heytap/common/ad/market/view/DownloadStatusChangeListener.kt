/*
 * Declares one callback that receives a DownStatus value.
 */
package com.heytap.common.ad.market.view

import com.heytap.common.ad.market.bean.DownStatus

interface DownloadStatusChangeListener {
    fun onDownloadStatusChange(status: DownStatus)
}
