/*
 * Supplies an anchor lookup and an optional preload controller for type Y.
 */
package app.preload3

import android.content.Context
import app.feed4.Preloadable

interface PreloadProvider<Y : Preloadable> {

    fun getPreloadAnchor(index: Int = 0): () -> Y?

    fun getPreloadController(context: Context): AbsPreloadController<Y>?
}
