package com.rallerel.imgo.log.entity;

/**
 * A request frame: its header and body ({@code data} names the same bytes as {@code body}).
 */
public class CmdRequest {

    public CmdHeader header;
    public byte[] body;
    public byte[] data;

    public CmdRequest(CmdHeader header, byte[] body) {
        this.header = header;
        this.body = body;
        this.data = body;
    }

    /** A request for cmd carrying content; the header's length is the content's. */
    public CmdRequest(byte cmd, byte[] content) {
        this(new CmdHeader(cmd, content != null ? content.length : 0), content);
    }

    public byte[] toBytes() {
        return Frames.join(header.toBytes(), body);
    }
}
