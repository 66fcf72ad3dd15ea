package navigation

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard

/**
 * The launch flags of a page opened through ARouter: [clearTop] and [singleTop] add their
 * intent flags; without an [activity] to start from, the page opens in a new task.
 */
fun Postcard.withNavigationOptions(activity: Activity?, clearTop: Boolean, singleTop: Boolean): Postcard {
    if (clearTop) {
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
    if (singleTop) {
        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
    if (activity == null) {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return this
}
