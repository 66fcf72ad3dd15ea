package com.heytap.mid_kit.common.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout is pending (the mine tab's
 * history row): a layout pass that finds the adapter and the recycler out of step
 * (IndexOutOfBoundsException, "Inconsistency detected") is dropped instead of crashing; the next
 * pass lays the new data out.
 */
open class SimpleWrapContentLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // the adapter changed under this pass; the next one catches up
        }
    }
}
