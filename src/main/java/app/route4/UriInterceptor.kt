/*
 * Contract for replacing a route's Uri or its path string with a rewritten value.
 */
package app.route4

import android.net.Uri

interface UriInterceptor {
    fun interceptUri(uri: Uri): Uri
    fun interceptPath(path: String): String
}
