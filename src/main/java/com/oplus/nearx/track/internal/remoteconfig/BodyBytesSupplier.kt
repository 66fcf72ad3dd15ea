package com.oplus.nearx.track.internal.remoteconfig

import httpmessage.HttpResponse

/**
 * Supplies the body bytes of a response on demand.
 */
class BodyBytesSupplier(val request: HttpResponse) : () -> ByteArray? {
    /**
     * Reads the body only when called, so a caller that never asks for it does not pay for it.
     */
    override fun invoke(): ByteArray? {
       return request.bodyBytes()
    }
}
