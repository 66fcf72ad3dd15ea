/*
 * Wraps a request body so that its bytes pass through a sink that throttles and counts uploads.
 * Content type and length come from the wrapped body. writeTo flushes the buffered wrapper so
 * every byte reaches the throttling path before it returns.
 */
package com.heytap.okhttp.extension.speed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio
import okio.Sink

/**
 * This class include the details in speed limit request body
 */
internal class SpeedLimitRequestBody(
        private val delegate: RequestBody,
        private val speedDetector: SpeedDetector,
        private val speedManager: SpeedManager) : RequestBody() {

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun writeTo(sink: BufferedSink) {
        val wrappedSink = Okio.buffer(wrapSink(sink))
        delegate.writeTo(wrappedSink)
        wrappedSink.flush()
    }

    private fun wrapSink(sink: Sink): Sink {
        return object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                if (!speedManager.isUpSpeedLimited()) {
                    super.write(source, byteCount)
                } else {
                    // When limited, the write is bracketed by startUpWrite and limitUpSpeed, which
                    // receives the detector's up limit and this chunk's size.
                    speedManager.startUpWrite()
                    super.write(source, byteCount)
                    speedManager.limitUpSpeed(speedDetector.getUpSpeedLimit(), byteCount)
                }
                // Bytes are counted only while a listener is registered.
                if (speedDetector.hasListener()) {
                    speedDetector.addUpBytes(byteCount)
                }
            }
        }
    }


}
