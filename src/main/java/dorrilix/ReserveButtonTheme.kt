/*
 * Bundles three color ints for the button background, the text and the icon filter, with a
 * hand-written toString that prints all three values.
 */
package dorrilix

import androidx.annotation.ColorInt

data class ReserveButtonTheme(
    @param:ColorInt val backgroundColorInt: Int,
    @param:ColorInt val textColorInt: Int,
    @param:ColorInt val iconFilterColorInt: Int
) {

    override fun toString(): String {
        return "ReserveComponentButtonTheme(" +
                "backgroundColorInt=$backgroundColorInt, " +
                "textColorInt=$textColorInt, " +
                "iconFilterColorInt=$iconFilterColorInt" +
                ")"
    }
}
