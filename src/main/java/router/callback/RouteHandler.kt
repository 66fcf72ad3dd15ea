package router.callback

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard

/**
 * Every argument may be null; implementations must decide which of context, postcard or uri is
 * enough to route.
 */
interface RouteHandler {
    /**
     * Navigate to a destination with optional callback
     * @param context Android context (optional)
     * @param postcard ARouter Postcard object (optional)
     * @param callback Optional callback receiving a string
     * @param uri URI (optional)
     */
    fun navigateWithCallback(
        context: Context?,
        postcard: Postcard?,
        callback: ((resultJson: String) -> Unit)?,
        uri: Uri?
    )

    /**
     * Navigate without callback
     */
    fun navigate(
        context: Context?,
        postcard: Postcard?,
        uri: Uri?
    )
}
