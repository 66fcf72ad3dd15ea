/*
 * The url to retry, headers to add to the retried request, and the IP to use.
 */
package com.heytap.httpdns.webkit.extension.api

data class RedirectRequest(
    val url: String,
    val attachHeader: Map<String, String>,
    val ip: String
)
