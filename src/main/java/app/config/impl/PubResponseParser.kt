/*
 * Decodes a protobuf PbPubResponse.Response into a PubResponseInfo that carries the return code,
 * version, error message, raw result bytes, session, request gap and termination reason.
 */
package app.config.impl

import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.heytap.config.proto.PbPubResponse
import com.heytap.config.serverconfig.proto.PubResponseInfo
import com.heytap.config.serverconfig.proto.ResponseParser

class PubResponseParser : ResponseParser {
    /**
     * Unlike the list parsers, decode failures are not caught here and propagate to the caller.
     */
    @Throws(InvalidProtocolBufferException::class)
    override fun parseFrom(data: ByteArray) : PubResponseInfo {
        val pbResponse = PbPubResponse.Response.parseFrom(data)
        // When result is null, the null passes through to PubResponseInfo instead of being turned
        // into an empty array.
        val result: ByteString? = pbResponse.result
        return PubResponseInfo(
            pbResponse.ret,
            pbResponse.version,
            pbResponse.errmsg,
            result?.toByteArray(),
            pbResponse.feedssession,
            pbResponse.reqGap,
            pbResponse.terminatedReason
        )
    }
}
