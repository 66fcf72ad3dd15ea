/*
 * A singleton function object that returns a new, empty GridView list on each call.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.widget.GridView

internal object ViewListFactory : () -> ArrayList<GridView> {
    override fun invoke(): ArrayList<GridView> {
        return ArrayList()
    }
}
