/*
 * Rewrites routing URIs for the film filter and film rank pages. When the whole URI string
 * contains one of the two paths, it appends a tabName query parameter and runs the result through
 * PathInterceptor. Any other URI is returned unchanged.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.service

import android.net.Uri
import app.route4.UriInterceptor
import app.router2.PathInterceptor

class RouteFilmFindInterceptor : UriInterceptor {

    /**
     * appendQueryParameter encodes the value and adds it after any existing query.
     */
    private fun addQueryParameter(uri: Uri, pair: Pair<String, String>): Uri =
        uri.buildUpon().apply {
            appendQueryParameter(pair.first, pair.second)
        }.build()

    override fun interceptUri(uri: Uri): Uri {
        var interceptUri = uri
        val path = uri.toString()
        // The filter check runs first, so a URI containing both paths gets only tab_filter_type.
        // For example, ".../yoli/longvideo/rank?a=1" becomes "...?a=1&tabName=tab_rank_type"
        // before PathInterceptor sees it.
        when {
            isPathFilmFilter(path) -> {
                interceptUri =
                    addQueryParameter(uri,  "tabName" to  "tab_filter_type")
                interceptUri = PathInterceptor().interceptUri(interceptUri)
            }
            isPathFilmRank(path) -> {
                interceptUri =
                    addQueryParameter(uri,  "tabName" to  "tab_rank_type")
                interceptUri = PathInterceptor().interceptUri(interceptUri)
            }
        }
        return interceptUri
    }

    /**
     * Leaves plain paths untouched; only full URIs are rewritten.
     */
    override fun interceptPath(path: String): String {
        return path
    }

    private fun isPathFilmFilter(path: String?): Boolean {
        return path?.contains("/yoli/longvideo/videocategory") == true
    }

    private fun isPathFilmRank(path: String?): Boolean {
        return path?.contains("/yoli/longvideo/rank") == true
    }


}
