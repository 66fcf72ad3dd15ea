/*
 * Picks the hint for a video list: the empty-data text, the network error text, or null when there
 * are items to show.
 */
package app.listhint

import android.content.Context
import com.heytap.yoli.R
import com.heytap.yoli.unified.biz.result.UnifiedVideoListResult

@JvmOverloads
fun getEmptyHint(
    context: Context,
    isHaveDisplayedContent: Boolean,
    listResult: UnifiedVideoListResult,
    emptyResId: Int = R.string.empty_no_data
): String? {
    val result = listResult.result
    // A null result or no displayed content both give the network error text, even when the result
    // itself is non-null.
    return if (result != null && isHaveDisplayedContent) {
        if (result.isEmpty()) {
            context.resources.getString(emptyResId)
        } else {
            null
        }
    } else {
        context.resources.getString(R.string.network_error)
    }
}
