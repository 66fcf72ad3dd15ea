/*
 * Menu click hooks for an H5 page, all with empty defaults.
 */
package h5.menu

import android.view.View

interface H5MenuActionListener {
    fun onBackClick() {}
    fun onMoreClick() {}
    fun onExtraViewClick(view: View?) {}
}
