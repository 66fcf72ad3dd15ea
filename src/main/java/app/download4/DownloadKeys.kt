/*
 * Groups string keys and values for download popups as compile-time constants inside one nested
 * object.
 */
package app.download4

object DownloadKeys {

    object DownloadPopupKeys {
        const val downloadPopup = "downloadPopup"
        const val downloadingPopup = "downloadingPopup"
        const val keyFrom = "key_from"
        const val setValue = "set"
    }
}
