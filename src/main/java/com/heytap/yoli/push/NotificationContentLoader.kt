/*
 * Prepares the bitmaps a push notification needs and reports through listener when the message is
 * ready to show. dispatch picks a path from content.style: the small-icon-right-icon style starts
 * a scaled large-icon load, the two big-image styles start a big-picture load, and any other
 * style, a blank URL or loadResources=false calls listener at once. The loads finish in
 * McsResourceConfig callbacks, which check that the returned url still matches the message, write
 * rounded bitmaps into the shared content object and then post the listener call to the main
 * thread with success=true. A callback whose url differs makes no listener call.
 */
package com.heytap.yoli.push

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import com.heytap.common.utils.getPx
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.push.viewmodel.bean.VideoPushMessage
import com.heytap.yoli.push.strategy.imp.NotificationStrategy.NotificationStyle
import resource.McsResourceConfig

/**
 * 加载图文推送内容及资源
 */
internal class NotificationContentLoader(
        val context: Context,
        val content: VideoPushMessage,
        val listener: (context: Context, message: VideoPushMessage, success: Boolean) -> Unit
) {

    /**
     * Builds a new ARGB_8888 bitmap of the same size with rounded corners; null input returns null
     * and the input bitmap is not changed.
     */
    private fun roundCorners(bitmap: Bitmap?, corners: Float): Bitmap? {
        bitmap ?: return null
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val color = -0x1
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val path = Path()
        val radius = corners
        // addRoundRect takes an x and y radius for each of the four corners, so eight equal values
        // give four circular corners of the same size.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

        paint.isAntiAlias = true
        // Starting fully transparent keeps pixels outside the rounded path at alpha 0, which makes
        // the corners transparent in the result.
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = color
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)

        // SRC_IN draws source pixels only where the white rounded path was already painted, so the
        // mask cuts the picture to the rounded shape.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    /**
     * Returns true only when an async load was started, which tells dispatch to leave the listener
     * call to onBigPictureLoaded.
     */
    private fun loadBigPicture(loader: McsResourceConfig): Boolean{
        if (content.bigPicture.isNullOrEmpty()) {
            return false
        }
        loader.loadImage(content.bigPicture,
        { success: Boolean, uri: String?, url: String?, bitmap: Bitmap? -> onBigPictureLoaded(success, uri, url, bitmap)}, false, null)
        return true
    }

    private fun onBigPictureLoaded(success: Boolean, uri: String?, url: String?, bitmap: Bitmap?) {
        // Results for any other URL, and null bitmaps, are ignored, so no listener call happens
        // for them.
        if(url == content.bigPicture && bitmap != null){
            val px = getPx(72f)
            content.bmpBigPicture = bitmap
            // The same big picture also supplies the large icon, scaled to a getPx(72f) square;
            // the scaled copy is recycled because roundCorners draws it into a separate output
            // bitmap.
            val roundedMiniPicture = Bitmap.createScaledBitmap(bitmap, px, px, true)
            content.bmpLargeIcon = roundCorners(roundedMiniPicture, getPx(5f).toFloat())
            roundedMiniPicture.recycle()
            AppExecutors.runOnMainThread { notifyBigPictureReady() }
        }
    }

    private fun loadLargeIcon(loader: McsResourceConfig): Boolean{
        if (content.largeIcon.isNullOrEmpty()) {
            return false
        }
        val px = getPx(72f)
        // Asks the loader for an image already scaled to px by px, so no extra scaling step is
        // needed before rounding.
        loader.loadScaledImage(content.largeIcon, px, px, false){
            success: Boolean, uri: String?, url: String?, bitmap: Bitmap? -> onLargeIconLoaded(success, uri, url, bitmap)}
        return true
    }

    private fun onLargeIconLoaded(success: Boolean, uri: String?, url: String?, bitmap: Bitmap?) {
        if(url == content.largeIcon){
            // Unlike the big-picture path, a null bitmap is accepted here; roundCorners then
            // returns null and bmpLargeIcon becomes null.
            content.bmpLargeIcon = roundCorners(bitmap, getPx(5f).toFloat())
            AppExecutors.runOnMainThread { notifyLargeIconReady() }
        }
    }

    /**
     * Entry point: either starts one async load and returns early, or calls listener
     * synchronously.
     */
    fun dispatch(loader: McsResourceConfig, loadResources:Boolean) {
        if (loadResources) {
            when (content.style) {
                NotificationStyle.SMALL_ICON_RIGHT_ICON.style -> if (loadLargeIcon(loader)) {
                    return
                }
                NotificationStyle.BIG_IMAGE_ICON.style, NotificationStyle.BIG_IMAGE_ICON_V21.style ->
                    if (loadBigPicture(loader)) {
                        return
                    }
                else -> {}
            }
        }
        // Reached when no load started; success mirrors loadResources, so a big-image style with
        // an empty bigPicture and loadResources=true still reports true.
        listener(context, content, loadResources)
    }

    private fun notifyBigPictureReady() {
        listener(context, content, true)
    }

    private fun notifyLargeIconReady() {
        listener(context, content, true)
    }

}
