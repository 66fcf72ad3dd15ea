/*
 * Makes the app bar refuse every drag that starts on it.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import com.google.android.material.appbar.AppBarLayout

private class MineFragmentDragCallback : AppBarLayout.Behavior.DragCallback() {

    override fun canDrag(appBarLayout: AppBarLayout): Boolean {
        return false
    }

}
