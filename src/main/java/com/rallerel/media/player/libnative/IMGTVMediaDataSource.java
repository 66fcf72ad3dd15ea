package com.rallerel.media.player.libnative;

import java.io.IOException;

/**
 * A data source the native player reads through, addressed by a source id: its size, random
 * reads and close. Sources that learn something about the stream (such as the CDN address they
 * reached) report it to an {@link IInfoListener}.
 */
public interface IMGTVMediaDataSource {

    /** Receives source information (for p2p sources, the task's info object). */
    interface IInfoListener {
        void onSourceInfoUpdate(Object info);
    }

    /** Reads up to size bytes at position into buffer; returns the count read, or -1 at the end. */
    long readAt(String id, byte[] buffer, long position, long size) throws IOException;

    /** Total size of the source, or -1 when unknown. */
    long getSize(String id) throws IOException;

    void close(String id) throws IOException;

    /** The kind of source (0 for a plain file). */
    int getVideoSourceType();

    String getDataSourceUrl();

    void release();

    void setInfoListener(IInfoListener listener);

    void setLogTag(String tag);
}
