/*
 * Extracts a theme color from an image URL, tints an ImageView with it and remembers the result
 * per URL. takeUrlColorTint loads the bitmap and computes the color on the disk-IO executor. Back
 * on the main thread, it applies the dark-mode alpha, caches the color and shows it. On failure it
 * shows defaultColor and caches nothing.
 */
package com.heytap.yoli.longvideo.datalist.utils

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import app.AppContextHolder
import com.heytap.common.image.ImageManager
import com.heytap.common.image.transformation.ThemeColorPicker
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.component.utils.ColorUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/**
 * @desc 从图片url提取主题色并缓存的工具类
 */
object RankingTakeColorUtil {
    /**
     * Thread-safe map keyed by URL. It holds the color after alpha is applied, so dark and light
     * loads of one URL overwrite each other.
     */
    private val colorCache = ConcurrentHashMap<String, Int>()

    @SuppressLint("CheckResult")
    fun takeUrlColorTint(
        url: String,
        imageView: ImageView,
        defaultColor: Int,
        isDarkMode: Boolean
    ): Disposable {
        // The caller owns the returned Disposable; disposing it before completion keeps the
        // ImageView from being updated.
        return ImageManager.getInstance().loadBitmapImage(AppContextHolder.getInstance().context, url)
            .observeOn(Schedulers.from(AppExecutors.diskIO()))
            .flatMap {
                Single.just(
                    ThemeColorPicker.getImageThemeColor(
                        it,
                        url,
                        floatArrayOf(0f, 0.3f, 0.84f)
                    )
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ color ->
                val parseColor = applyDarkModeAlpha(color, isDarkMode)
                cacheColor(url, parseColor)
                imageView.setImageDrawable(ColorDrawable(parseColor))
            }, {
                imageView.setImageDrawable(ColorDrawable(defaultColor))
            })
    }

    private fun cacheColor(url: String, color: Int) {
        colorCache.put(url, color)
    }

    /**
     * 再黑夜模式展示的时候需要带上alpha，不然颜色过于浓厚了
     */
    fun applyDarkModeAlpha(color: Int, isDarkMode: Boolean) = if (isDarkMode) {
        ColorUtil.withAlpha(color, 0.4f)
    } else {
        ColorUtil.withAlpha(color, 1f)
    }

    fun clearCache() {
        colorCache.clear()
    }

    /**
     * Null when the URL never loaded successfully or the cache was cleared.
     */
    fun getCachedColor(url: String): Int? {
        return colorCache[url]
    }
}
