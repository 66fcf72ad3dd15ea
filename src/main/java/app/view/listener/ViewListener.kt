/*
 * Declares one callback that receives a View to bind.
 */
package app.view.listener

import android.view.View

interface ViewListener {
    fun bindView(view: View)
}
