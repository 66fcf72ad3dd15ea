package resource

import com.heytap.common.image.IImageLoadListener

/**
 * Loads the pictures a push notification shows. Each load ends in one call of the listener,
 * on a worker thread: onImageLoad(success, requestId, url, bitmap), bitmap null on failure.
 */
interface McsResourceConfig {

    /**
     * Loads [url] at its own size; [requestId] is handed back to the listener.
     */
    fun loadImage(url: String?, listener: IImageLoadListener, onlyFromCache: Boolean, requestId: String?)

    /**
     * Loads [url] scaled to [width] x [height] pixels.
     */
    fun loadScaledImage(url: String?, width: Int, height: Int, onlyFromCache: Boolean, listener: IImageLoadListener)
}
