/*
 * Collects image display options through chained setters that each return the builder: corner
 * radii, blur, tint, border width, down-sample factor, gravity and placeholder color. Numeric
 * fields start at -1 and the radii at 0. Resource-based setters resolve dimensions and colors
 * through the application context, then call the plain setters.
 */
package app.image

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat

class ImageOptionsBuilder(context: Context) {
    private val appContext: Context = context.applicationContext

    var blurRadius: Float = -1f
    var tintList: ColorStateList? = null
    var borderWidth: Float = -1f
    var downSample: Float = -1f
    var gravity: Int = -1
    var placeholderColor: Int = -1

    // order in the array: top-left, top-right, bottom-left, bottom-right
    val cornerRadii = floatArrayOf(0f, 0f, 0f, 0f)

    /**
     * Parameters come clockwise, but the array stores bottom-left at index 2 and bottom-right at
     * index 3, so bottomRight goes to 3 and bottomLeft to 2.
     */
    fun withCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float): ImageOptionsBuilder {
        cornerRadii[0] = topLeft
        cornerRadii[1] = topRight
        cornerRadii[3] = bottomRight
        cornerRadii[2] = bottomLeft
        return this
    }
    fun withCornerRadius(radius: Float): ImageOptionsBuilder {
        return withCornerRadii(radius, radius, radius, radius)
    }
    fun withCornerRadiusRes(@DimenRes cornerRadiusRes: Int): ImageOptionsBuilder {
        return withCornerRadius(appContext.resources.getDimension(cornerRadiusRes))
    }

    /**
     * FloatRange is only checked by lint; any value, negative included, is stored as given.
     */
    fun withBlurRadius(@FloatRange(from = 0.0, to = 25.0) blurRadius: Float): ImageOptionsBuilder {
        this.blurRadius = blurRadius
        return this
    }

    fun withTintRes(@ColorRes color: Int): ImageOptionsBuilder {
        return withTint(ColorStateList.valueOf(ContextCompat.getColor(appContext, color)))
    }

    fun withTint(color: ColorStateList?): ImageOptionsBuilder {
        // A null tint clears any tint set earlier, leaving tintList null.
        tintList = color
        return this
    }

    fun withBorderWidth(width: Float): ImageOptionsBuilder {
        this.borderWidth = width
        return this
    }

    fun withBorderWidthRes(@DimenRes widthRes: Int): ImageOptionsBuilder {
        return withBorderWidth(appContext.resources.getDimension(widthRes))
    }

    /**
     * position indexes the array directly, from 0 for top-left to 3 for bottom-right; any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    fun setCornerRadiusAt(position: Int, radius: Float): ImageOptionsBuilder {
        cornerRadii[position] = radius
        return this
    }

    /**
     * set image down sample factor, factor must be > 0.
     */
    fun withDownSample(downSample: Float): ImageOptionsBuilder {
        // Example: 0.5 is stored, while 0 or -2 throws and leaves the earlier factor in place.
        if (downSample > 0.0f) {
            this.downSample = downSample
            return this
        } else {
            throw IllegalArgumentException("DownSample factor must be greater than 0.")
        }
    }

    fun withGravity(gravity: Int): ImageOptionsBuilder {
        this.gravity = gravity
        return this
    }

    fun withPlaceholderColor(color: Int): ImageOptionsBuilder {
        placeholderColor = color
        return this
    }
}
