// Stand-in for the tab-indicator helper that the search tag card page makes (not in this tree,
// served by no registry): it keeps the fragment it is made for and gives that fragment's context.
package indicator

import android.content.Context
import androidx.fragment.app.Fragment

class IndicatorInitializer(private val fragment: Fragment) {

    val context: Context?
        get() = fragment.context
}
