/*
 * Exposes the short-drama manager as a routed service, registered under the router path as an
 * ITellaToManager. Every override except init forwards one call to TellaToManager, and the class
 * keeps no state.
 */
package com.heytap.yoli.tellaTo.utils

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.ellatia.manager.ITellaToManager

@Route(path = "/short_drama/service/manager")
class TellaToServiceImpl : ITellaToManager {
    /**
     * No setup is needed; calls delegate straight to TellaToManager.
     */
    override fun init(context: Context?) {}

    override fun openTellaToDetail(
        drama: TellaToInfo,
        source: Int,
        resetPlayHistory: Boolean,
        navSplash :Boolean
    ) {
        TellaToManager.openNativeDetail(drama, source, resetPlayHistory,navSplash)
    }

    override fun openTellaToDetail(
        dramaId: String,
        episodeIndex: Int?,
        position: Long,
        isFromHistory: Boolean,
        showDownloadDialog: Boolean,
        fromSource: String,
        proposal: String?,
        dramaInfo: TellaToInfo?
    ) {
        // dramaInfo is not passed on, proposal is sent as the category, and sposition is fixed at
        // "-1".
        TellaToManager.navigateDetail(
            dramaId = dramaId,
            index = episodeIndex,
            current = position,
            playHistoryIndex = isFromHistory,
            showEpisode = showDownloadDialog,
            source = fromSource,
            category = proposal,
            sposition = "-1"
        )
    }

    /**
     * release calls openHome, which navigates to the home page.
     */
    override fun release() {
        TellaToManager.openHome()
    }
}
