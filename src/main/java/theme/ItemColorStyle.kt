/*
 * Holds a background color, six further color ints and a mutable viewType that defaults to 0. As a
 * data class it compares and hashes on all eight properties, while toString is overridden to list
 * them.
 */
package theme

import androidx.annotation.ColorInt

data class ItemColorStyle(@ColorInt val backgroundColor: Int, @ColorInt val color1:Int, @ColorInt val color2: Int,
                          @ColorInt val color3: Int, @ColorInt val color4: Int, @ColorInt val color5: Int,
                          @ColorInt val color6: Int, var viewType: Int = 0) {

    override fun toString(): String {
        return "viewType:$viewType ,backgroundColor:$backgroundColor ,color1:$color1 ,color2:$color2 ,color3:$color3 , color4:$color4 ,color5:$color5 ,color6:$color6"
    }
}
