package com.rallerel.media.player;

import java.util.HashMap;
import java.util.Map;

/**
 * A source played from memory: the bytes a caller holds (a playlist text, for instance) are served
 * under this source's own path, which is the id the engine's byte-buffer reader asks for.
 */
public class MgtvByteBufferPlayerDataSource extends MgtvPlayerDataSource {
    private final Map<String, byte[]> bufferMap = new HashMap<>();

    public MgtvByteBufferPlayerDataSource(byte[] data) {
        super("bytebuffer-" + Integer.toHexString(System.identityHashCode(data)));
        bufferMap.put(getPath(), data);
    }

    /** The bytes by the path they are read under. */
    public Map<String, byte[]> getBufferMap() {
        return bufferMap;
    }
}
