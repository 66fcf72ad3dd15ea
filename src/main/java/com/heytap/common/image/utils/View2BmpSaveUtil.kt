/*
 * Renders a View into an ARGB_8888 bitmap and saves it as a quality-100 JPEG. One path writes a
 * file in the app's external Pictures folder and then copies it into the media store. The other
 * writes straight into a new MediaStore Images row. Both save methods set drawing-cache options
 * first and destroy the cache afterwards. Instead of throwing, they print errors and report
 * success as a Boolean.
 */
package com.heytap.common.image.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.log4.YoliLog

import java.io.FileOutputStream

object View2BmpSaveUtil {
    private val TAG = "View2BmpSaveUtil"
    /**
     * MIME type written to the MediaStore row; it matches the JPEG format given to compress.
     */
    private val MEDIA_TYPE = "image/jpeg"
    /**
     * 从view中加载Bitmap
     *
     * @param v View
     */
    @JvmStatic
    private fun loadBitmapFromView(v: View): Bitmap {
        val w = v.width
        val h = v.height
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        // The callers make this call outside their try blocks, so that exception reaches them.
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.TRANSPARENT)
        val l = v.left
        val t = v.top
        // Re-lays the view at origin so it draws into the bitmap from (0,0) regardless of its
        // position in the parent, then restores its original bounds.
        v.layout(0, 0, w, h)
        v.draw(canvas)
        v.layout(l, t, l + w, t + h)

        return bmp
    }

    /**
     * 将View保存为JPEG文件到应用外部图片目录，并插入系统媒体库
     */
    @JvmStatic
    fun viewSaveToImageWithFile(context: Context, view: View, fileName: String): Boolean {

        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        view.setDrawingCacheBackgroundColor(Color.BLACK)

        var saveResult = false
        val mBitmap = loadBitmapFromView(view)
        var outputStream: FileOutputStream? = null
        try {
            // Builds the target path under the external Pictures folder; if opening it fails, the
            // catch below leaves the result false.
            val pathExternal =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath + "/" + fileName
            outputStream = FileOutputStream(pathExternal)
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            outputStream.flush()
            // Copies the written file into the media store as a new image titled fileName; the
            // file in app storage is kept.
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                pathExternal,
                fileName,
                null
            )
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE))
            YoliLog.info(TAG, "viewSaveToImageWithFile.pathExternal:$pathExternal saveResult:$saveResult")
            // Set only after every step above succeeds; any throw leaves it false.
            saveResult = true
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the file even when compress or insertImage throws.
            outputStream?.close()
        }
        // Runs on both success and failure, since the catch swallows the exception.
        view.destroyDrawingCache()
        return saveResult
    }

    @JvmStatic
    fun viewSaveToImageWithMediaStore(context: Context, view: View, fileName: String): Boolean {

        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        view.setDrawingCacheBackgroundColor(Color.BLACK)

        var saveToFileResult = false
        val mBitmap = loadBitmapFromView(view)
        try {
            val contentValue = ContentValues()
            contentValue.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            contentValue.put(MediaStore.MediaColumns.MIME_TYPE, MEDIA_TYPE)

            // Creates the image row first and gets its content Uri; if the Uri is null, nothing is
            // written and false is returned.
            val uri: Uri? = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValue
            )
            if (uri != null) {
                // openOutputStream may return null; the use block is then skipped and the result
                // stays false.
                val outputStream = context.contentResolver.openOutputStream(uri)
                outputStream?.use {
                    // Stream is closed on success and also when compress or flush throws.
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                    it.close()
                    // Asks for a scan of this specific content Uri, unlike the file method, whose
                    // broadcast carries no data.
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    saveToFileResult = true
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        view.destroyDrawingCache()
        return saveToFileResult
    }

    private fun isCanUseMediaStore(): Boolean {
        // True on Android Q (API 29) and newer.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
