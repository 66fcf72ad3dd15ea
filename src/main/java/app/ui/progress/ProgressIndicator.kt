/*
 * Lets callers style a progress ring and get it back as a Drawable.
 */
package app.ui.progress

import android.graphics.drawable.Drawable

interface ProgressIndicator {
    fun setStrokeWidth(width: Float)

    fun setForegroundColor(color: Int)
    fun setBackgroundColor(color: Int)
    fun asDrawable(): Drawable
}
