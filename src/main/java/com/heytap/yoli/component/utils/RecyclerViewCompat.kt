package com.heytap.yoli.component.utils

import androidx.recyclerview.widget.SnapHelper

/**
 * A SnapHelper can serve one RecyclerView at a time, and attaching it to a second one while the
 * first still holds it throws. These calls detach it first.
 */
object RecyclerViewCompat {

    /** Detaches [snapHelper] from the list it serves, if any. */
    @JvmStatic
    fun removeSnapHelper(snapHelper: SnapHelper?) {
        snapHelper?.attachToRecyclerView(null)
    }

    /** Readies [snapHelper] to be attached to a (new) list. */
    @JvmStatic
    fun setup(snapHelper: SnapHelper?) {
        removeSnapHelper(snapHelper)
    }
}
