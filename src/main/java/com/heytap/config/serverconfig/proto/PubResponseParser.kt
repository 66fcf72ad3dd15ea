/*
 * Decodes response bytes into PubResponseInfo, declaring InvalidProtocolBufferException for
 * unreadable input.
 */
package com.heytap.config.serverconfig.proto

import com.google.protobuf.InvalidProtocolBufferException

interface PubResponseParser {
    @Throws(InvalidProtocolBufferException::class)
    fun parseFrom(byteArray: ByteArray): PubResponseInfo
}
