/*
 * Carries one HTTP/3 request and response over a shared QUIC connection through a Handler. The
 * constructor converts the header list to a map and sends it at once, marked final when there is
 * no request body. takeHeaders() blocks for the response headers. FramingSource moves body chunks
 * from the handler into okio buffers, and FramingSink sends request-body chunks and finishes with
 * an empty final frame on close. An error code set by close() makes the next source read or sink
 * write fail.
 */
package okhttp3.internal.http3

import com.heytap.common.Logger
import com.heytap.nearx.net.quiche.Connection as NearXConnection
import com.heytap.nearx.net.quiche.Handler
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import okhttp3.internal.Util
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.AsyncTimeout
import okio.Buffer
import okio.Sink
import okio.Source
import okio.Timeout

class Http3Stream(
    connection: NearXConnection,
    headers: List<Header>,
    private val outFinished: Boolean,
    private val logger: Logger,
    private val readTimeout: Long,
    private val writeTimeout: Long,
) {
    private var errorCode: ErrorCode? = null
    private val handler: Handler

    init {
        // associateBy keeps the last value for a repeated name, so two "cookie" headers leave only
        // the second in the map.
        val parseHeaders: Map<String, String> =
            headers.associateBy({ it.name.string(StandardCharsets.US_ASCII) }, { it.value.string(Util.UTF_8) })
        handler = Handler(connection)
        // With outFinished true, the headers themselves end the request stream and the sink
        // ignores later body writes.
        handler.sendHeaders(parseHeaders, outFinished, writeTimeout)
    }

    /**
     * Shared by source and sink; the actual wait limits are the readTimeout and writeTimeout
     * values passed to each handler call.
     */
    private val timeout = StreamTimeout()

    val source: Source = FramingSource()

    val framingSink: Sink = FramingSink()

    /**
     * Records the code without touching the handler; later read or write calls throw using its
     * httpCode.
     */
    fun close(errorCode: ErrorCode) {
        logger.d("TapHttp", "[Http3Stream][close]$errorCode", null)
        this.errorCode = errorCode
    }

    /**
     * Synchronized so concurrent callers wait for the handler one at a time.
     */
    @Synchronized
    @Throws(QuicIOException::class)
    fun takeHeaders(): Map<String, String> {
        try {
            logger.d("TapHttp", "[Http3Stream][takeHeaders]enter", null)
            return handler.receiveHeaders(readTimeout)
        } catch (e: IOException) {
            logger.d("TapHttp", "Http3 take headers failed: $e")
            throw QuicIOException(e)
        }
    }

    inner class FramingSource : Source {
        private var finished = false
        private var closed = false

        /**
         * Each handler receive fills at most 10000 bytes of this direct buffer.
         */
        private val receiveBuffer: ByteBuffer = ByteBuffer.allocateDirect(10000)

        @Throws(QuicIOException::class)
        override fun read(sink: Buffer, byteCount: Long): Long {
            try {
                if (closed) {
                    throw QuicIOException("stream closed")
                }
                val errorCode = errorCode
                if (errorCode != null) {
                    throw QuicIOException("error code: ${errorCode.httpCode}")
                }
                if (finished) {
                    // -1 tells okio the body has ended.
                    return -1L
                }
                var readBytes = 0L
                // Keeps receiving while the total is below byteCount; for example, with byteCount
                // 8192 and a first chunk of 5000 bytes, a second receive follows.
                while (readBytes < byteCount) {
                    receiveBuffer.clear()
                    val bodyCount: Long = handler.receiveBody(recv = receiveBuffer, timeout = readTimeout)
                    // -1 from the handler marks the end of the body: the handler is closed and
                    // later reads return -1.
                    if (bodyCount == -1L) {
                        handler.close()
                        finished = true
                        break
                    }
                    readBytes += bodyCount
                    // Limiting to the received count and rewinding exposes exactly those bytes to
                    // sink.write.
                    receiveBuffer.limit(bodyCount.toInt())
                    receiveBuffer.rewind()
                    sink.write(receiveBuffer)
                }
                return readBytes
            } catch (e: IOException) {
                logger.d("TapHttp", "Http3 read data failed: $e")
                throw QuicIOException(e)
            }
        }

        override fun timeout(): Timeout {
            return timeout
        }

        override fun close() {
            closed = true
            // Shuts down the read direction only when the body was not read to the end.
            if (!finished) {
                handler.shutdown(Handler.StreamDirection.READ)
            }
        }
    }

    inner class FramingSink : Sink {
        private var closed = false
        private val writeBuffer = ByteBuffer.allocateDirect(10000)

        init {
            // rewind then flip leaves position and limit at 0, so the buffer starts with nothing
            // to send.
            writeBuffer.rewind()
            writeBuffer.flip()
        }

        @Throws(IOException::class)
        private fun emit() {
            logger.d("TapHttp", "[FramingSink][emit]", null)
            if (closed) {
                throw QuicIOException("stream closed")
            }
            try {
                handler.sendBody(
                    buffer = writeBuffer,
                    fin = false,
                    timeout = writeTimeout
                )
                // Resets the buffer to empty after each send.
                writeBuffer.rewind()
                writeBuffer.flip()
            } catch (e: IOException) {
                logger.d("TapHttp", "Http3 send body failed: $e")
                throw QuicIOException(e)
            }
        }

        @Throws(IOException::class)
        override fun flush() {
            if (outFinished) {
                return
            }
            emit()
        }

        override fun timeout(): Timeout {
            return timeout
        }

        @Throws(IOException::class)
        override fun write(source: Buffer, byteCount: Long) {
            // With no body, writes are dropped, since the headers already ended the stream.
            if (outFinished) {
                return
            }
            if (closed) {
                throw QuicIOException("stream closed")
            }
            val errorCode = errorCode
            if (errorCode != null) {
                throw QuicIOException("error code: ${errorCode.httpCode}")
            }
            var remainingByteCount = byteCount
            // Each pass pulls up to 10000 bytes from source; for example, a byteCount of 25000 is
            // sent as 10000, 10000 and 5000.
            while (remainingByteCount > 0L) {
                writeBuffer.clear()
                val read = source.read(writeBuffer)
                writeBuffer.flip()
                writeBuffer.rewind()
                // Stops early once the source has no more bytes.
                if (read <= 0) {
                    return
                }
                emit()
                remainingByteCount -= read
            }
        }

        @Throws(IOException::class)
        override fun close() {
            if (outFinished || closed) {
                return
            }
            try {
                // Set before sending, so a second close returns early even if this send fails.
                closed = true
                // Sends an empty buffer with fin=true, ending the body without extra data.
                writeBuffer.rewind()
                writeBuffer.flip()
                handler.sendBody(
                    buffer = writeBuffer,
                    fin = true,
                    timeout = writeTimeout
                )
            } catch (e: IOException) {
                logger.d("TapHttp", "Http3 send body failed: $e")
                throw QuicIOException(e)
            }
        }
    }

    inner class StreamTimeout : AsyncTimeout() {
        public override fun newTimeoutException(cause: IOException?): IOException {
            return QuicIOException(cause)
        }

        /**
         * Does nothing, so a timeout has no effect on the stream.
         */
        public override fun timedOut() {
        }
    }
}
