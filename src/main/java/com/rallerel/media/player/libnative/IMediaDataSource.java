package com.rallerel.media.player.libnative;

import java.io.IOException;

/**
 * A plain stream the native player reads from: size, reads at a position, close.
 */
public interface IMediaDataSource {

    /** Reads up to size bytes into buffer at offset; returns the count read, or -1 at the end. */
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    /** Size of the stream, or -1 when unknown. */
    long getSize() throws IOException;

    void close() throws IOException;
}
