/*
 * Streams data from a URL through an RTMP client. getSize opens the URL set by setUrl and returns
 * -1, meaning the size is unknown, and readAt then reads in sequence, ignoring position.
 */
package app.player.io;

import com.rallerel.media.player.libnative.IMediaDataSource;
import com.rallerel.media.player.libnative.ImgoRtmpClient;

import java.io.IOException;

public class RtmpDataSource implements IMediaDataSource {
    public final ImgoRtmpClient client = new ImgoRtmpClient();
    public String url;
    public int openUrl(String url)
    {
        return client.open(url);
    }

    public void setUrl(String url){
        this.url = url;
    }
    @Override
    public void close() {
        client.close();
    }

    @Override
    public long getSize() throws IOException {
        int ret = openUrl(url);
        // A negative open result becomes an IOException that carries the URL and the code.
        if (ret < 0) {
            throw new IOException("Failed to open " + url + ": " + ret);
        }
        return -1;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        return client.read(buffer, offset, size);
    }
}
