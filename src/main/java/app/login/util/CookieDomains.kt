/*
 * Expires every cookie the WebView CookieManager holds for a URL. clearCookies reads that URL's
 * cookie header, and for each cookie name writes an empty, already expired value to every domain
 * that cookieDomains derives. It then flushes the store.
 */
package app.login.util

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager

object CookieDomains {

    private fun cookieDomains(url: String): HashSet<String> {
        val domains = HashSet<String>()

        val uri = Uri.parse(url)
        val host = uri.host
        if (host != null) {
            domains.add(host)
            domains.add(".$host")
            val firstDot = host.indexOf(".")
            val lastDot = host.lastIndexOf(".")
            if (firstDot != lastDot) {
                // at least two dots: also add the part from the first dot on
                val tmpDomain = host.substring(host.indexOf('.'))
                domains.add(tmpDomain)
            }
        } else if (url.startsWith("*")) {
            val tmpDomain = url.substring(1)
            domains.add(tmpDomain)
        }
        return domains
    }

    @SuppressLint("ObsoleteSdkInt")
    fun clearCookies(domain: String) {
        val cookieManager = CookieManager.getInstance() ?: return
        val cookieStr = cookieManager.getCookie(domain)
        if (cookieStr != null) {

            val pairs = cookieStr.split(";".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (pair in pairs) {
                val names = pair.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                //distinct the domain
                val domains = cookieDomains(domain)
                for (cookieDomain in domains) {
                    // An empty value with a past expiry makes CookieManager drop that cookie for
                    // this domain.
                    cookieManager.setCookie(
                        cookieDomain, names[0]
                                + "="
                                + "; Expires=Wed, 31 Dec 2015 23:59:59 GMT"
                    )
                }
            }

            // Flushing writes the removals to persistent storage instead of leaving them only in
            // memory.
            cookieManager.flush()
        }
    }


}
