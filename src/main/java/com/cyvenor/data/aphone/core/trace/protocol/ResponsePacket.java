/*
 * Holds a reply header and an optional body and serializes them the same way as RequestPacket.
 */
package com.cyvenor.data.aphone.core.trace.protocol;

public class ResponsePacket {
    public ProtocolHeader header;
    public byte[] body;

    public ResponsePacket(ProtocolHeader header, byte[] body) {
        this.body = body;
        this.header = header;
    }

    /**
     * Header bytes come first, then the body. A null body gives only the 7 header bytes, and the
     * 2-byte OK body from TraceRequestHandler gives 9 bytes.
     */
    public byte[] toBytes() {
        byte[] result = null;
        byte[] headBytes = header.toBytes();

        if (body != null) {
            result = new byte[headBytes.length + body.length];

            int j = 0;
            for (int i = 0; i < headBytes.length; i++, j++) {
                result[j] = headBytes[i];
            }
            for (int i = 0; i < body.length; i++) {
                result[j++] = body[i];
            }
        } else {
            result = new byte[headBytes.length];
            for (int i = 0, j = 0; i < headBytes.length; i++, j++) {
                result[j] = headBytes[i];
            }
        }

        return result;
    }

}
