/*
 * Download observer that also reports whether the installed state should be checked.
 */
package com.heytap.common.ad.market.interf

interface CheckDownloadObserver : IDownloadObserver {
    /**
     * 是否要检测已安装状态
     */
    fun shouldCheckInstalled(): Boolean
}
