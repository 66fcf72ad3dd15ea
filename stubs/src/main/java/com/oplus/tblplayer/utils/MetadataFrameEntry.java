// Stand-in for the vendor TBL player SDK (com.oplus.tblplayer), which no registry serves: the
// members this project calls. A metadata frame read from the stream, as its data bytes.
package com.oplus.tblplayer.utils;

import java.nio.ByteBuffer;

public final class MetadataFrameEntry {
    private final ByteBuffer data;

    public MetadataFrameEntry(ByteBuffer data) {
        this.data = data;
    }

    public ByteBuffer getData() {
        return data;
    }
}
