package layout

import androidx.recyclerview.widget.RecyclerView
import com.garberex.component.responsiveui.ResponsiveUIModel

/**
 * The episode number grid of a list: how many number cells fit across the list, and the
 * horizontal padding that lines the list up with the window's layout grid. The width is the
 * list's once it is measured, else the window width the model was built with.
 */
class LayoutColumnCalculator(
    private val recyclerView: RecyclerView,
    private val responsiveUIModel: ResponsiveUIModel?
) {
    private val density: Float = recyclerView.resources.displayMetrics.density

    private fun dp(value: Int): Int = (value * density + 0.5f).toInt()

    private fun width(): Int = when {
        recyclerView.width > 0 -> recyclerView.width
        (responsiveUIModel?.windowSize()?.width ?: 0) > 0 -> responsiveUIModel!!.windowSize().width
        else -> recyclerView.resources.displayMetrics.widthPixels
    }

    /** The window grid's margin, 16dp without a model. */
    private fun margin(): Int = responsiveUIModel?.margin() ?: dp(DEFAULT_MARGIN_DP)

    /** Number cells (at least [CELL_DP] wide, [GUTTER_DP] apart) that fit inside the margins; at least one. */
    fun getColumnCount(): Int {
        val available = width() - 2 * margin()
        return ((available + dp(GUTTER_DP)) / (dp(CELL_DP) + dp(GUTTER_DP))).coerceAtLeast(1)
    }

    /**
     * The list's start and end padding: the grid's margin. For a number grid ([grid] true) the
     * width that whole cells leave over goes to both sides too, so the columns sit centred.
     */
    fun getHorizontalPadding(grid: Boolean): Int {
        if (!grid) {
            return margin()
        }
        val count = getColumnCount()
        val used = count * dp(CELL_DP) + (count - 1) * dp(GUTTER_DP)
        val left = width() - 2 * margin() - used
        return margin() + (left / 2).coerceAtLeast(0)
    }

    /** The download dialog's name for [getColumnCount]. */
    fun getSpanCount(): Int = getColumnCount()

    /** The download dialog's name for [getHorizontalPadding]. */
    fun getHorizontalMargin(grid: Boolean): Int = getHorizontalPadding(grid)

    /** The episode fragment's name for [getColumnCount]. */
    fun columnCount(): Int = getColumnCount()

    /** The episode fragment's name for [getHorizontalPadding]. */
    fun padding(grid: Boolean): Int = getHorizontalPadding(grid)

    private companion object {
        const val CELL_DP = 48
        const val GUTTER_DP = 8
        const val DEFAULT_MARGIN_DP = 16
    }
}
