/*
 * Exposes an item only when its first value is non-negative and its timestamp is over 1000 ms old.
 */
package app.exposure

import android.util.Pair
import android.view.View
import app.list.expose.ExposeFilter

class ExposureFilter: ExposeFilter {

    override fun shouldExpose(itemInfo: Pair<Int, Long>, holder: View?, container: View?): Boolean =
        (itemInfo.first >= 0 && System.currentTimeMillis() - itemInfo.second > 1000)
}
