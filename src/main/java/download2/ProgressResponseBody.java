/*
 * Wraps an OkHttp response body so each read through its source adds to a running byte count and
 * reports percent progress to a listener. source() wraps the delegate's source once and caches the
 * buffered result, so repeated calls share one counter. Length and media type come straight from
 * the wrapped body.
 */
package download2;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody body;
    private DownloadListener2 listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadListener2 listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(final Source source) {
        return new ForwardingSource(source) {
            // State for this one wrapped source; the -1 returned at end of stream is not added to
            // the byte count.
            long totalBytesRead = 0;
            int lastPercent = 0;
            long length = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;

                // The length is fetched on the first read and fetched again on later reads for as
                // long as it is 0.
                if (length == 0) {
                    length = contentLength();
                }

                if (ProgressResponseBody.this.listener != null && length != 0) {
                    // Skipped while the length is 0; with -1 the percent comes out
                    // negative. Example: 50 of 200 bytes gives 25.
                    final int percent = (int) (totalBytesRead * 100L / length);
                    // Report only in steps of more than 5 percent, and always at 100.
                    if (lastPercent == 0
                            || percent > lastPercent + 5
                            || (percent == 100 && lastPercent != 100)) {
                        // Example: after 10 is reported, a read reaching 15 is skipped and one
                        // reaching 16 fires. While the recorded percent is still 0, every read
                        // reports. A percent of 100 calls onComplete instead of onProgress.
                        lastPercent = percent;
                        if (percent < 100) {
                            ProgressResponseBody.this.listener.onProgress(lastPercent);
                        } else {
                            ProgressResponseBody.this.listener.onComplete();
                        }
                    }
                }
                // Passes the delegate's count through unchanged, including -1.
                return bytesRead;
            }
        };
    }


    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }
}
