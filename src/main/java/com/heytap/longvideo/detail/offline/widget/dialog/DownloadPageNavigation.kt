package com.heytap.longvideo.detail.offline.widget.dialog

import android.content.Context

/**
 * Opens the "my downloads" page from Kotlin callers; see DownloadDialogUtil.openDownloadPage.
 */
fun openDownloadPage(context: Context?, sourcePage: String?, pageId: String?) {
    DownloadDialogUtil.openDownloadPage(context, sourcePage, pageId)
}
