package com.heytap.webview.extension.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

/** The camera choices a page's file chooser offers beside picking a file. */
object ChooserIntentUtil {

    /** The extra chooser intents, and where the photo taken through them is written. */
    class IntentInfo(val intents: Array<Intent>, val imageUri: Uri?)

    /**
     * When the page accepts images (or asks for capture), a photo intent that writes to a new
     * media store entry; the caller deletes that entry when nothing was taken.
     */
    fun createCaptureIntent(activity: Activity, acceptTypes: Array<String>?, captureEnabled: Boolean): IntentInfo {
        val types = acceptTypes?.filter { it.isNotBlank() }.orEmpty()
        val acceptsImage = captureEnabled || types.isEmpty() || types.any { it.startsWith("image/") || it == "*/*" }
        if (!acceptsImage) {
            return IntentInfo(emptyArray(), null)
        }
        val imageUri = try {
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } catch (e: Exception) {
            null
        } ?: return IntentInfo(emptyArray(), null)
        val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        return IntentInfo(arrayOf(capture), imageUri)
    }

    /** Whether the camera wrote a photo to [uri]. */
    fun isImageUriValid(context: Context, uri: Uri): Boolean {
        return try {
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length > 0 } ?: false
        } catch (e: Exception) {
            false
        }
    }
}
