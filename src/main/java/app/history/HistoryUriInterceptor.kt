package app.history

import android.net.Uri
import app.route4.UriInterceptor
import app.router.AppRoutes
import app.router.RoutePaths

/**
 * Sends the old history route ("/yoli/history") to the history page of the mine tab; every other
 * path or uri comes back unchanged.
 */
class HistoryUriInterceptor : UriInterceptor {

    override fun interceptPath(path: String): String =
        if (path == RoutePaths.historyPath) AppRoutes.MineRoutes.mineHistoryPath else path

    override fun interceptUri(uri: Uri): Uri {
        val path = uri.path ?: return uri
        val newPath = interceptPath(path)
        return if (newPath == path) uri else uri.buildUpon().path(newPath).build()
    }
}
