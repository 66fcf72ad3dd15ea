/*
 * Receives page selection, view scroll offset and tab selection events.
 */
package ui2

import android.view.View

interface ScrollListener {

    fun onPageSelected(position: Int)

    fun onViewScrolled(view: View, slideOffset: Int)

    fun onTabSelected(tabPosition: Int)
}
