package com.heytap.yoli.component.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.bumptech.glide.Glide
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.min

/**
 * Blurred copies of pictures (covers behind dialogs, masks and film sheets). The picture is first
 * scaled down, then blurred with three box-blur passes (close to a Gaussian blur) and stretched
 * back by the view that shows it.
 */
object BlurBitmapUtil {

    private const val SCALE = 0.25f
    private const val MAX_RADIUS = 25
    private const val DEFAULT_RADIUS = 20

    /** A blurred, scaled-down copy of [bitmap]; null when it cannot be made. */
    @JvmStatic
    fun blurBitmap(bitmap: Bitmap?, radius: Int): Bitmap? {
        if (bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) {
            return null
        }
        val width = max(1, (bitmap.width * SCALE).toInt())
        val height = max(1, (bitmap.height * SCALE).toInt())
        val small = Bitmap.createScaledBitmap(bitmap, width, height, true)
            .copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val r = min(MAX_RADIUS, max(1, radius))
        val pixels = IntArray(width * height)
        small.getPixels(pixels, 0, width, 0, 0, width, height)
        repeat(3) {
            boxBlurHorizontal(pixels, width, height, r)
            boxBlurVertical(pixels, width, height, r)
        }
        small.setPixels(pixels, 0, width, 0, 0, width, height)
        return small
    }

    /** The same as [blurBitmap] (the context is not needed). */
    @JvmStatic
    fun blurBitmap(context: Context?, bitmap: Bitmap?, radius: Int): Bitmap? = blurBitmap(bitmap, radius)

    private fun boxBlurHorizontal(pixels: IntArray, width: Int, height: Int, radius: Int) {
        val row = IntArray(width)
        for (y in 0 until height) {
            val offset = y * width
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = pixels[offset + min(width - 1, max(0, i))]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val div = radius * 2 + 1
            for (x in 0 until width) {
                row[x] = ((a / div) shl 24) or ((r / div) shl 16) or ((g / div) shl 8) or (b / div)
                val out = pixels[offset + max(0, x - radius)]
                val inn = pixels[offset + min(width - 1, x + radius + 1)]
                a += (inn ushr 24) - (out ushr 24)
                r += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
            System.arraycopy(row, 0, pixels, offset, width)
        }
    }

    private fun boxBlurVertical(pixels: IntArray, width: Int, height: Int, radius: Int) {
        val column = IntArray(height)
        for (x in 0 until width) {
            var a = 0; var r = 0; var g = 0; var b = 0
            for (i in -radius..radius) {
                val p = pixels[min(height - 1, max(0, i)) * width + x]
                a += p ushr 24; r += (p shr 16) and 0xff; g += (p shr 8) and 0xff; b += p and 0xff
            }
            val div = radius * 2 + 1
            for (y in 0 until height) {
                column[y] = ((a / div) shl 24) or ((r / div) shl 16) or ((g / div) shl 8) or (b / div)
                val out = pixels[max(0, y - radius) * width + x]
                val inn = pixels[min(height - 1, y + radius + 1) * width + x]
                a += (inn ushr 24) - (out ushr 24)
                r += ((inn shr 16) and 0xff) - ((out shr 16) and 0xff)
                g += ((inn shr 8) and 0xff) - ((out shr 8) and 0xff)
                b += (inn and 0xff) - (out and 0xff)
            }
            for (y in 0 until height) {
                pixels[y * width + x] = column[y]
            }
        }
    }

    /** What [view] shows, drawn into a bitmap; null before it is laid out. */
    private fun snapshot(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Loads [url] with Glide, on the calling (background) thread. */
    private fun load(context: Context, url: String): Bitmap? {
        val future = Glide.with(context.applicationContext).asBitmap().load(url).submit()
        return try {
            future.get()?.copy(Bitmap.Config.ARGB_8888, false)
        } finally {
            Glide.with(context.applicationContext).clear(future)
        }
    }

    /**
     * Puts a blurred picture behind [target]: the cover at [coverUrl], or what [sourceView] shows
     * when there is no cover. The work runs off the main thread; dispose the result to drop it.
     */
    @JvmStatic
    fun blurToBackground(sourceView: View, target: View, coverUrl: String?): Disposable {
        val context = target.context
        val source: Single<Bitmap> = if (coverUrl.isNullOrEmpty()) {
            Single.fromCallable { snapshot(sourceView) ?: throw IllegalStateException("view not laid out") }
        } else {
            Single.fromCallable { load(context, coverUrl) ?: throw IllegalStateException("no cover") }
                .subscribeOn(Schedulers.io())
        }
        return source
            .observeOn(Schedulers.computation())
            .map { blurBitmap(it, DEFAULT_RADIUS) ?: it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ target.background = BitmapDrawable(target.resources, it) }, { })
    }

    /** Loads the cover at [coverImageUrl] in [coroutineScope] and shows it blurred behind [view]. */
    @JvmStatic
    fun applyBlurCover(view: View, coverImageUrl: String?, coroutineScope: CoroutineScope) {
        if (coverImageUrl.isNullOrEmpty()) {
            return
        }
        val context = view.context
        coroutineScope.launch {
            val blurred = withContext(Dispatchers.IO) {
                runCatching { load(context, coverImageUrl)?.let { blurBitmap(it, DEFAULT_RADIUS) ?: it } }.getOrNull()
            }
            if (blurred != null) {
                view.background = BitmapDrawable(view.resources, blurred)
            }
        }
    }
}
