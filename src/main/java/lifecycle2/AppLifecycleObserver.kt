package lifecycle2

import android.app.Activity
import app.lifecycle3.AppStateListener
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.protocols.cast.ICastService
import com.heytap.longvideo.protocols.download.IVideoDownloadService
import com.cyvenor.ssp.downloadsdk.DownloaderManager
import letv.ErrorCodes
import operation.BusSourceMapper
import app.service.ServiceRouter

/**
 * Forwards app foreground and background changes to the Obrilor, Letv and Mgtv players and
 * downloader.
 */
object AppLifecycleObserver : AppStateListener {

    override fun onAppForeground(lastFocusedActivity: Activity, fromBackground: Boolean) {
        ObrilorPlayerManager.instance.onWake()
        ErrorCodes.onForeground()
        // Push event 15 to the Mgtv downloader when a mgmobile task exists
        if (ServiceRouter.of(IVideoDownloadService::class.java).isTaskExist("mgmobile")) {
            DownloaderManager.getInstance().downloaderPushEvent(15, "")
        }
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        val castService = ServiceRouter.of(ICastService::class.java)
        // Keep the Obrilor player while downloading or while casting a Huashi-group source
        val downloadService = ServiceRouter.of(IVideoDownloadService::class.java)
        // The Obrilor player is backgrounded only when no download is running and no Huashi-group
        // cast is connecting; either one keeps it active.
        if (downloadService.isDownloading().not() && (castService.isConnecting().not() || BusSourceMapper.isHuashiGroup(
                castService.getSourceType()).not())
        ) {
            ObrilorPlayerManager.instance.onSleep()
        }

        ErrorCodes.onBackground()
        // Event 16 is sent only when no mgmobile task exists, the reverse of the foreground check
        // for event 15.
        if (downloadService.isTaskExist("mgmobile").not()) {
            // Push event 16 to the Mgtv downloader when no mgmobile task exists
            DownloaderManager.getInstance().downloaderPushEvent(16, "")
        }
    }

}
