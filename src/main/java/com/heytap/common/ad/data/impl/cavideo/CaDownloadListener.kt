/*
 * Receives the CA SDK's download state changes and only logs the package name and state; it
 * starts, stores and forwards nothing.
 */
package com.heytap.common.ad.data.impl.cavideo

import android.content.Context

import app.log4.YoliLog

import com.ixtavio.feed.api.params.DownloadInfo
import com.ixtavio.feed.api.params.DownloadListener
import com.ixtavio.feed.nativead.FeedNativeAd

class CaDownloadListener: DownloadListener() {

    /**
     * The ad and map arguments may be null and are not used.
     */
    override fun onDownloadChanged(
        context: Context,
        downloadInfo: DownloadInfo,
        ad: FeedNativeAd?,
        map: Map<String, String>?
    ) {

        YoliLog.debug(
            "CaVideoDataProvider",
            "downLoadStatChanged pkgName:${downloadInfo.packageName} " +
                "state:${downloadInfo.state}"
        )
    }
}
