/*
 * Callbacks for SSL errors and for other load errors reported for a web fragment.
 */
package web.bridge

import android.net.http.SslError
import com.heytap.webpro.tbl.jsapi.FragmentBridge

interface WebErrorCallback {
    fun onSslError(fragment: FragmentBridge, error: SslError)

    fun onReceivedError(fragment: FragmentBridge, errorCode: Int, description: String)
}
