package com.heytap.common.image.utils

import android.content.Context
import android.graphics.Bitmap
import app.log4.YoliLog
import com.bumptech.glide.Glide
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object BitmapUtilsKt {

    private const val TAG = "BitmapUtils"

    suspend fun getBitmap(app: Context, url: String, targetWidth: Int, targetHeight: Int): Bitmap? {
        var bitmap: Bitmap? = null
        var exception: Throwable? = null
        try {
            // Glide's submit().get() blocks, so the load runs on the dispatcher from
            // Dispatchers.IO rather than the caller's context.
            withContext(Dispatchers.IO) {
                bitmap = Glide.with(app)
                    .asBitmap()
                    .load(url)
                    .skipMemoryCache(true)
                    .submit(targetWidth, targetHeight).get()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any other failure is swallowed; the caller only sees a null
            // result.
            exception = e
        }
        exception?.let {
            YoliLog.error(TAG, "getBitmap from url:$url error:$it")
        }
        return bitmap
    }
}
