/*
 * Wraps an OkHttp response body so that every read from its source posts a DownLoadStateBean to
 * the RxBus, carrying the content length, the bytes read so far and an optional tag. Type and
 * length come straight from the wrapped body; source lazily builds one buffered, counting source
 * and returns that same source on later calls.
 */
package app.download3;

import app.rxbus.RxBus;

import com.heytap.longvideo.framework.http.download.DownLoadStateBean;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private String tag;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    public ProgressResponseBody(ResponseBody responseBody, String tag) {
        this.responseBody = responseBody;
        this.tag = tag;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream (-1) adds nothing, so the running total stays at the byte count
                // already read; an event is still posted for that final read.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                RxBus.getDefault().post(new DownLoadStateBean(contentLength(), totalBytesRead, ProgressResponseBody.this.tag));
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
