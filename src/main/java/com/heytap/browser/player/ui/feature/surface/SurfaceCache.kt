/*
 * Keeps a per-type pool of spare surface views in one process-wide SparseArray. cacheSurface
 * appends to the list for a type, and takeSurface removes from the front of that list, so views
 * come back in the order they were cached. Views whose own context is an Activity are refused,
 * which keeps pooled views independent of any screen.
 */
package com.heytap.browser.player.ui.feature.surface

import android.app.Activity
import android.util.SparseArray
import android.view.TextureView
import android.view.View
import app.log2.LogHelper
import app.log2.ObjectFormatter
import com.heytap.browser.player.kit.constants.PlayerConst

object SurfaceCache {
    private const val TAG = "SurfaceCache"

    private val surfaceCache by lazy { SparseArray<ArrayList<SurfaceHolder>>() }

    fun cacheSurface(@PlayerConst.SurfaceType surfaceType: Int, surface: View) {
        // Only type 0 is rejected; any other value, including unknown ones, gets its own list.
        if (surfaceType == 0) {
            LogHelper.warn("PlayerUI", TAG, "bad surface type, cache ignore. surfaceType: %d", surfaceType)
            return
        }
        val activity = surface.context as? Activity
        if (activity != null) {
            LogHelper.warn("PlayerUI", TAG, "can't cache a surface which related to an activity, surface: %s, activity: %s",
                ObjectFormatter.describe(surface), activity.javaClass.name)
            return
        }
        var list = surfaceCache.get(surfaceType)
        if (list == null) {
            list = arrayListOf()
            surfaceCache.append(surfaceType, list)
            // the first list for type 2 also gets a spare TextureView on the application context
            if (surfaceType == 2) {
                // The view is built on the application context, so it is tied to no Activity.
                // Because it is added before the caller's view, the first takeSurface for type 2
                // returns this spare view.
                val sv = TextureView(surface.context.applicationContext)
                list.add(SurfaceHolder(
                    2,
                    sv
                ))
                LogHelper.info("PlayerUI", TAG, "list first create cache surface: %s", ObjectFormatter.describe(sv))
            }
        }
        LogHelper.info("PlayerUI", TAG, "cache surface: %s", ObjectFormatter.describe(surface))
        list.add(SurfaceHolder(surfaceType, surface))
    }

    fun takeSurface(surfaceType: Int): SurfaceHolder? {
        // An unknown type or an empty list gives null.
        var list = surfaceCache.get(surfaceType) ?: return null
        if (list.isEmpty()) {
            return null
        }
        // Removal is first in, first out. For example, caching view A as the first type-2 surface
        // gives the list [spare, A], so takes return the spare and then A.
        val h = list.removeAt(0)
        LogHelper.info("PlayerUI", TAG, "get cached surface: %s, cache list size: %d",
            ObjectFormatter.describe(h.surface), list.size)
        return h
    }
}
