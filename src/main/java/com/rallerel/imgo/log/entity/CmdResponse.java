package com.rallerel.imgo.log.entity;

/**
 * A response frame: a header (its cmd is the result code) and an optional body.
 */
public class CmdResponse {

    public CmdHeader header;
    public byte[] body;

    public CmdResponse(CmdHeader header, byte[] body) {
        this.header = header;
        this.body = body;
    }

    public byte[] toBytes() {
        return Frames.join(header.toBytes(), body);
    }
}
