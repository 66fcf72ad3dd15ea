package com.rallerel.media.player.datasource.p2p;

import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.pragma.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

import app.datasource.SourceRequest;
import app.player.core.MediaPlayerCore;

/**
 * A data source that reads a stream for the native player straight from its url (the P2P task's
 * source when one is attached) over HTTP, a range request per read, with the configured connect
 * and receive timeouts. A playlist (m3u8) read is recorded, so a report can tell when its body
 * did not match the announced size.
 */
public class MGTVP2pDirectMediaDataSource implements IMGTVMediaDataSource {
    /** Error extra of a read that timed out. */
    public static final int ERROR_CONNECT_TIMEOUT = 700001;
    public static final int ERROR_RECEIVE_TIMEOUT = 700002;

    /** Timeouts of the HTTP reads, in microseconds. */
    public static class Config {
        public int connectTimeOutUs = 5000000;
        public int reciveDataTimeOutUs = 10000000;

        public Config setConnectTimeOutUs(int us) {
            if (us > 0) {
                connectTimeOutUs = us;
            }
            return this;
        }

        public Config setReciveDataTimeOutUs(int us) {
            if (us > 0) {
                reciveDataTimeOutUs = us;
            }
            return this;
        }
    }

    private final MediaPlayerCore player;
    private final String url;
    private final int sourceType;
    private final SourceRequest task;
    private final Config config;
    private IInfoListener infoListener;
    private String logTag = "";
    private long size = -1;
    private CdnM3u8Entity lastM3u8Entity;
    private CdnM3u8Entity pendingM3u8Entity;
    private int m3u8BodyRead;
    private int lastErrorExtra;

    public MGTVP2pDirectMediaDataSource(MediaPlayerCore player, String url, int sourceType,
            SourceRequest task, Config config) {
        this.player = player;
        this.url = task != null && task.getUrl() != null ? task.getUrl() : url;
        this.sourceType = sourceType;
        this.task = task;
        this.config = config != null ? config : new Config();
    }

    /** Whether an error code pair is a timeout of this kind of data source. */
    public static boolean isP2pDirectTimeoutError(int what, int extra) {
        return extra == ERROR_CONNECT_TIMEOUT || extra == ERROR_RECEIVE_TIMEOUT;
    }

    public CdnM3u8Entity getLastM3u8Entity() {
        return lastM3u8Entity;
    }

    public int getLastErrorExtra() {
        return lastErrorExtra;
    }

    private HttpURLConnection open(long from) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(Math.max(1, config.connectTimeOutUs / 1000));
        conn.setReadTimeout(Math.max(1, config.reciveDataTimeOutUs / 1000));
        if (from > 0) {
            conn.setRequestProperty("Range", "bytes=" + from + "-");
        }
        String host = conn.getURL().getHost();
        if (infoListener != null && host != null) {
            infoListener.onSourceInfoUpdate(host);
        }
        return conn;
    }

    @Override
    public long readAt(String id, byte[] buffer, long position, long length) throws IOException {
        if (size >= 0 && position >= size) {
            return -1;
        }
        HttpURLConnection conn = null;
        boolean responded = false;
        try {
            conn = open(position);
            InputStream in = conn.getInputStream();
            responded = true;
            int want = (int) Math.min(length, buffer.length);
            int total = 0;
            boolean ended = false;
            while (total < want) {
                int n = in.read(buffer, total, want - total);
                if (n < 0) {
                    ended = true;
                    break;
                }
                total += n;
            }
            long len = conn.getContentLengthLong();
            if (url.contains(".m3u8") && position == 0) {
                pendingM3u8Entity = new CdnM3u8Entity(url, len);
                m3u8BodyRead = 0;
            }
            if (pendingM3u8Entity != null && position == m3u8BodyRead) {
                m3u8BodyRead += total;
                if (ended || (len >= 0 && total >= len)) {
                    pendingM3u8Entity.finish(m3u8BodyRead);
                    lastM3u8Entity = pendingM3u8Entity;
                    pendingM3u8Entity = null;
                }
            }
            return total == 0 ? -1 : total;
        } catch (SocketTimeoutException e) {
            lastErrorExtra = responded ? ERROR_RECEIVE_TIMEOUT : ERROR_CONNECT_TIMEOUT;
            DebugLog.e(logTag, "direct read timeout " + e.getMessage());
            throw e;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    public long getSize(String id) throws IOException {
        if (size < 0) {
            HttpURLConnection conn = open(0);
            try {
                conn.setRequestMethod("HEAD");
                size = conn.getContentLengthLong();
            } finally {
                conn.disconnect();
            }
        }
        return size;
    }

    @Override
    public void close(String id) {
    }

    @Override
    public int getVideoSourceType() {
        return sourceType;
    }

    @Override
    public String getDataSourceUrl() {
        return url;
    }

    @Override
    public void release() {
        infoListener = null;
    }

    @Override
    public void setInfoListener(IInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setLogTag(String tag) {
        logTag = tag;
    }
}
