/*
 * Exposes a single read-only URL string for implementers to provide.
 */
package com.heytap.yoli.h5

interface UrlProvider {
    val url: String
}
