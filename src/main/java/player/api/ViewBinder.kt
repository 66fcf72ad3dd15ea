/*
 * Attaches a data object to a view and later detaches it.
 */
package player.api

import android.view.View

interface ViewBinder {
    fun bindView(data: Any, view: View)
    fun unbindView(data: Any, view: View)
}
