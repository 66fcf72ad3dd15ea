package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils

import android.view.View

/**
 * Reads tags that item views carry (the bound video entity and the like).
 */
object ItemViewUtil {

    /**
     * The tag stored under [key] on [view] when it is a [clazz]; null when the view is null or the
     * tag is missing or of another type.
     */
    @JvmStatic
    fun <T> safeGetTag(view: View?, key: Int, clazz: Class<T>): T? {
        val tag = view?.getTag(key) ?: return null
        return if (clazz.isInstance(tag)) clazz.cast(tag) else null
    }
}
