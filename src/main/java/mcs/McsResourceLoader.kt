package mcs

import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.image.IImageLoadListener
import com.heytap.common.image.ImageManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import resource.McsResourceConfig

/**
 * The push notifications' picture loader, on the app's Glide request manager.
 */
class McsResourceLoader private constructor() : McsResourceConfig {

    override fun loadImage(url: String?, listener: IImageLoadListener, onlyFromCache: Boolean, requestId: String?) {
        load(url, 0, 0, onlyFromCache, requestId, listener)
    }

    override fun loadScaledImage(url: String?, width: Int, height: Int, onlyFromCache: Boolean, listener: IImageLoadListener) {
        load(url, width, height, onlyFromCache, null, listener)
    }

    private fun load(url: String?, width: Int, height: Int, onlyFromCache: Boolean, requestId: String?,
                     listener: IImageLoadListener) {
        val request = ImageManager.with(AppContextHolder.getInstance().appContext)
        if (url.isNullOrEmpty() || request == null) {
            listener.onImageLoad(false, requestId, url, null)
            return
        }
        Single.fromCallable {
            val builder = request.asBitmap().load(url).onlyRetrieveFromCache(onlyFromCache)
            (if (width > 0 && height > 0) builder.submit(width, height) else builder.submit()).get()
        }.subscribeOn(Schedulers.io())
            .subscribe({ bitmap ->
                listener.onImageLoad(true, requestId, url, bitmap)
            }, { e ->
                YoliLog.warn(TAG, "load $url failed: $e")
                listener.onImageLoad(false, requestId, url, null)
            })
    }

    companion object {
        private const val TAG = "Push-McsResourceLoader"
        private val loader by lazy { McsResourceLoader() }

        @JvmStatic
        fun getInstance(): McsResourceLoader = loader
    }
}
