/*
 * Builds the player library's MediaUrl from a primary PlaySource and an optional backup,
 * converting each url and header set through the media4 helper of the same name.
 */
package com.heytap.browser.player.core.impl.tbl

import app.log2.LogHelper
import app.media3.PlaySource
import com.oplus.tblplayer.misc.MediaUrl

class MediaSourceUtil {

    companion object {
        private const val TAG = "TBLMediaSourceUtil"
        fun buildMediaUrl(first: PlaySource, backupSource: PlaySource?): MediaUrl? {
            val builder = MediaUrl.Builder(app.media4.MediaSourceUtil.toUri(first.url))
            builder.setHeaders(app.media4.MediaSourceUtil.toHeaderMap(first.headers))
            // The backup keeps its own headers. Without a backup, the url gets no fallback source
            // and only a warning is logged.
            if (backupSource != null) {
                LogHelper.info("PlayerCore", TAG, "buildMediaUrl: backup url: ${backupSource.url}")
                builder.addBackupSourceUrl(
                    app.media4.MediaSourceUtil.toUri(backupSource.url),
                    app.media4.MediaSourceUtil.toHeaderMap(backupSource.headers)
                )
            } else {
                LogHelper.warn("PlayerCore", TAG, "buildMediaUrl: backup url is null")
            }

            // Only the primary source's type sets the override extension; the backup's type is not
            // read.
            builder.setOverrideExtension(first.type)
            return builder.build()
        }
    }

}
