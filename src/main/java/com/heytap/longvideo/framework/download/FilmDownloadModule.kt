/*
 * Ties the download service to app lifecycle hooks. When the app is created it calls release on
 * the IVideoDownloadService from ServiceRouter, and on the first activity pause it registers a
 * DefaultDownloadAnalysis as an observer on that service. The resume and activity-create hooks
 * only run the default behavior.
 */
package com.heytap.longvideo.framework.download

import android.content.Context
import app.hooks.LifecycleHooks
import app.service.ServiceRouter
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import download.analysis.DefaultDownloadAnalysis

class FilmDownloadModule : LifecycleHooks {
    override fun onAppCreate(context: Context?) {
        super.onAppCreate(context)
        ServiceRouter.getService(IVideoDownloadService::class.java).release()
    }


    /**
     * Belongs to this module instance; it is set once the analysis is registered and never
     * cleared.
     */
    private var analysisRegistered = false

    override fun onActivityPause(context: Context?) {
        super.onActivityPause(context)
        // The first activity pause registers a DefaultDownloadAnalysis instance; later pauses
        // keep that single analysis.
        if (!analysisRegistered) {
            ServiceRouter.getService(IVideoDownloadService::class.java).registerObserver(
                DefaultDownloadAnalysis()
            )
            analysisRegistered = true
        }
    }

    override fun onAppResume(context: Context?) {
        super.onAppResume(context)
    }

    override fun onActivityCreate(context: Context?) {
        super.onActivityCreate(context)
    }
}
