/*
 * A ControllerItem that keeps its own reference to the same view and returns it from getView.
 */
package com.heytap.yoli.ui.transformer

import android.view.View

class LargeLeftControllerItemEmpty(private val view2: View?) : ControllerItem(view2) {
    companion object {
        private const val TAG = "LargeLeftControllerItemEmpty"
    }

    override fun getView(): View? {
        return view2
    }
}
