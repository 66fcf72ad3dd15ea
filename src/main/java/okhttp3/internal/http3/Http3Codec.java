/*
 * Adapts an HTTP/3 stream to OkHttp's HttpCodec interface so the call pipeline can send a request
 * and read a response over QUIC. writeRequestHeaders must run first, because it opens the
 * Http3Stream that the body sink, flush, finish, header and body methods all use.
 * readResponseHeaders converts the stream's header map into a Response.Builder. openResponseBody
 * wraps the stream source in StreamFinishingSource, which reports the byte count back to the
 * stream allocation once the body is closed or a read fails.
 */
package okhttp3.internal.http3;

import static okhttp3.internal.http.StatusLine.HTTP_CONTINUE;

import android.os.Build;

import com.heytap.annotation.RequiresApi;
import com.heytap.common.Logger;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Internal;
import okhttp3.internal.http.HttpCodec;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;
import okhttp3.internal.http2.Http2Codec;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import org.jetbrains.annotations.NotNull;

/**
 * 为Http3协议封装的Codec
 */
public final class Http3Codec implements HttpCodec {

    private static final String RESPONSE_STATUS = ":status";

    private final Logger logger;

    private final OkHttpClient client;
    private final Http3RealConnection connection;
    private final Http3StreamAllocation streamAllocation;
    private final Protocol protocol;
    /**
     * Null until writeRequestHeaders opens it; cancel checks for null, but the other request and
     * response methods dereference it directly.
     */
    private Http3Stream stream;

    public Http3Codec(OkHttpClient client, Interceptor.Chain chain, Http3StreamAllocation streamAllocation,
                      Http3RealConnection connection, Logger logger) {
        this.client = client;
        this.streamAllocation = streamAllocation;
        this.connection = connection;
        this.protocol = Protocol.QUIC;
        this.logger = logger;
    }

    @Override
    public void cancel() {
        if (stream != null) {
            stream.close(ErrorCode.CANCEL);
        }
    }

    @Override
    public Sink createRequestBody(Request request, long contentLength) {
        logger.d("TapHttp", "[Http3Codec][createRequestBody]", null);
        return stream.getFramingSink();
    }

    @Override
    public void finishRequest() throws IOException {
        logger.d("TapHttp", "[Http3Codec][finishRequest]", null);
        stream.getFramingSink().close();
    }

    @Override
    public void flushRequest() throws IOException {
        logger.d("TapHttp", "[Http3Codec][flushRequest]", null);
        stream.getFramingSink().flush();
    }

    @Override
    public ResponseBody openResponseBody(Response response) throws IOException {
        streamAllocation.eventListener.responseBodyStart(streamAllocation.call);
        logger.d("TapHttp", "[Http3Codec][openResponseBody]", null);
        String contentType = response.header("Content-Type");
        long contentLength = HttpHeaders.contentLength(response);
        // The length comes from the response headers (-1 when none is given), and the source is
        // wrapped so that a close or a failed read reports the stream as finished to the
        // allocation.
        return new RealResponseBody(contentType, contentLength, Okio.buffer(new StreamFinishingSource(stream.getSource())));
    }

    @Override
    public Response.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        logger.d("TapHttp", "[Http3Codec][readResponseHeaders]", null);
        Map<String, String> headers = stream.takeHeaders();

        Response.Builder responseBuilder = new Response.Builder()
                .protocol(protocol);

        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null) {
                // The status pseudo-header is matched case-insensitively and parsed as an int, so
                // a value of 200 sets the code to 200; a non-numeric value throws
                // NumberFormatException.
                if (key.equalsIgnoreCase(RESPONSE_STATUS)) {
                    responseBuilder.code(Integer.parseInt(value));
                } else {
                    responseBuilder.addHeader(key, value);
                }
            }
        }

        // When the caller expects 100-continue and the server answered 100, returning null tells
        // the caller to send the body and read headers again for the final response.
        if (expectContinue && Internal.instance.code(responseBuilder) == HTTP_CONTINUE) {
            return null;
        }

        responseBuilder.message("QUIC");
        return responseBuilder;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void writeRequestHeaders(Request request) throws IOException {
        logger.d("TapHttp", "[Http3Codec][writeRequestHeaders]", null);
        // A second call keeps the existing stream, so headers are sent at most once per codec.
        if (stream != null) {
            return;
        }
        boolean hasRequestBody = request.body() != null;
        List<Header> requestHeaders = Http2Codec.http2HeadersList(request);
        stream = connection.newStream(requestHeaders, hasRequestBody, client.readTimeoutMillis(), client.writeTimeoutMillis());
    }

    public class StreamFinishingSource extends ForwardingSource {
        public boolean completed = false;
        public long bytesRead = 0;

        public StreamFinishingSource(Source delegate) {
            super(delegate);
        }

        private void endOfInput(IOException e) {
            // The flag stops a second close, or a close after a failed read, from reporting the
            // stream finished twice.
            if (completed) return;
            completed = true;
            streamAllocation.streamFinished(false, Http3Codec.this, bytesRead, e);
        }

        @Override
        public void close() throws IOException {
            super.close();
            endOfInput(null);
        }

        @Override
        public long read(@NotNull Buffer sink, long byteCount) throws IOException {
            try {
                long read = delegate().read(sink, byteCount);
                // The -1 returned at end of data is not added, so bytesRead counts only real
                // bytes; reaching the end alone does not report the stream finished, since only
                // close or an error does.
                if (read > 0) {
                    bytesRead += read;
                }
                return read;
            } catch (IOException e) {
                endOfInput(e);
                throw e;
            }
        }
    }
}
