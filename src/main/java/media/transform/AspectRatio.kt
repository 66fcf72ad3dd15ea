package media.transform

import kotlin.jvm.JvmStatic

object AspectRatio {

    /**
     * Returns true if width / height is at least 3 or below 0.33.
     */
    @JvmStatic
    fun isExtremeAspectRatio(width: Int, height: Int): Boolean {
        val ratio = width / height.toFloat()
        // Width 3x height or more, or height about 3x width, counts as extreme; exactly 0.33 is
        // not extreme.
        return ratio >= 3f || ratio < .33
    }

}
