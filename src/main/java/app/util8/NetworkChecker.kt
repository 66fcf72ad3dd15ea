package app.util8

import android.content.Context

import com.heytap.common.utils.NetworkObserver

object NetworkChecker {

    /** This object, for callers that write NetworkChecker.instance. */
    val instance: NetworkChecker
        get() = this

    /**
     * The context argument is not used; the answer comes from the cached network state.
     */
    fun isConnected(context: Context): Boolean {
        return NetworkObserver.NetworkCacheUtils.isNetworkConnected()
    }

}
