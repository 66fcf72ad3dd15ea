package com.heytap.unified.comment.interaction.entry

import android.net.Uri

/**
 * One picture of the device's media store, as the picture selector lists it: its file path, the
 * time it was added (seconds), its display name, MIME type and content URI.
 */
class Image(
    val path: String?,
    val time: Long,
    val name: String?,
    val mimeType: String?,
    val uri: Uri
) {
    /** A GIF gets the gif badge in the selector grid. */
    val isGif: Boolean
        get() = "image/gif".equals(mimeType, ignoreCase = true)
}
