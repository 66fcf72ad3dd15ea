/*
 * A singleton function object that returns a new, empty ImageView list on each call.
 */
package com.heytap.unified.comment.interaction.view.dialog

import android.widget.ImageView

internal object IvPointsFactory : () -> ArrayList<ImageView> {
    override fun invoke(): ArrayList<ImageView> {
        return ArrayList()
    }
}
