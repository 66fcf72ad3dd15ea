package layout

import android.view.ViewGroup

/** Layout parameters for views added in code. */
object LayoutParamsHelper {

    /** Fills the parent in both directions. */
    @JvmStatic
    fun matchParent(): ViewGroup.LayoutParams =
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}
