/*
 * Extracts a theme color from an image URL. ImageManager loads the bitmap, ThemeColorPicker
 * computes the color from it with a three-value float array, and the Single delivers the result on
 * the Android main thread. The two overloads differ only in that array: one uses fixed 0.0, 0.3,
 * 0.6 and the other passes the caller's h, s and b. Errors are logged and still reach the
 * subscriber.
 */
package com.heytap.yoli.longvideo.datalist.utils

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.image.ImageManager
import com.heytap.common.image.transformation.ThemeColorPicker
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

object BannerColorUtils {

    private const val TAG = "BannerColorUtils"

    /**
     * 返回url对应图片的色调
     * url  图片地址
     */
    fun takeUrlColorTint(
        url: String
    ): Single<Int> {
        val context = AppContextHolder.getInstance().application
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "begin to takeUrlColorTint")
        }
        // observeOn only moves downstream delivery to the main thread; the thread used for loading
        // and color picking is left to ImageManager.
        return ImageManager.getInstance().loadBitmapImage(context, url)
            .flatMap { bitmapDrawable ->
                val imageThemeColor =
                    ThemeColorPicker.getImageThemeColor(
                        bitmapDrawable,
                        url,
                        floatArrayOf(0.0f, 0.3f, 0.6f)
                    )
                // Masking drops the alpha byte, so 0xFF336699 is logged as "#336699".
                YoliLog.info(TAG, "takeUrlColorTint, imageThemeColor=%s", java.lang.String.format("#%06X", 0xffffff and imageThemeColor))
                Single.just(imageThemeColor)
            }.doOnError { error ->
                YoliLog.debug(TAG, "takeUrlColorTint error, ${error.message}")
            }.observeOn(AndroidSchedulers.mainThread())
    }

    fun takeUrlColorTint(
        url: String,
        h: Float,
        s: Float,
        b: Float
    ): Single<Int> {
        val context = AppContextHolder.getInstance().application
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "begin to takeUrlColorTint")
        }
        return ImageManager.getInstance().loadBitmapImage(context, url)
            .flatMap { bitmapDrawable ->
                val imageThemeColor =
                    ThemeColorPicker.getImageThemeColor(bitmapDrawable, url, floatArrayOf(h, s, b))
                YoliLog.info(TAG, "takeUrlColorTint, imageThemeColor=%s", java.lang.String.format("#%06X", 0xffffff and imageThemeColor))
                Single.just(imageThemeColor)
            }.doOnError { error ->
                YoliLog.debug(TAG, "takeUrlColorTint error, ${error.message}")
            }.observeOn(AndroidSchedulers.mainThread())
    }
}
