package com.oplus.nearx.track.internal.remoteconfig

import httpmessage.HttpResponse

/**
 * Supplies the content length of a response on demand.
 */
class ContentLengthSupplier(val request: HttpResponse) : () -> Long? {
    /**
     * Reads the length when called; it may be null when the response gives none.
     */
    override fun invoke(): Long? {
        return request.contentLength()
    }
}
