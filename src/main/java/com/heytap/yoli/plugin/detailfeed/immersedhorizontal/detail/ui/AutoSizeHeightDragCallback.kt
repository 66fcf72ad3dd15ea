/*
 * Drag callback for an AppBarLayout behavior that returns true, so dragging is allowed in every
 * state.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import com.google.android.material.appbar.AppBarLayout

internal class AutoSizeHeightDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return true
    }
}
