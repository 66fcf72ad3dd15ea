/*
 * Holds an optional view that getView returns; subclasses may override getView.
 */
package com.heytap.yoli.ui.transformer

import android.view.View

open class ControllerItem(private val view: View?) {

    open fun getView(): View? {
        return view
    }

}
