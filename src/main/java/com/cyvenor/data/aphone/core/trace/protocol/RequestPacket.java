/*
 * Pairs a protocol header with an optional body and flattens both into the byte array that is sent
 * over the socket.
 */
package com.cyvenor.data.aphone.core.trace.protocol;

public class RequestPacket {
    public ProtocolHeader header;
    public byte[] body;

    public RequestPacket(ProtocolHeader header, byte[] body) {
        this.header = header;
        this.body = body;
    }

    /**
     * Copies the header bytes, then the body if there is one. A 5-byte body gives a 12-byte
     * result, and a null body gives only the 7 header bytes.
     */
    public byte[] toBytes() {
        byte[] result = null;
        byte[] headBuf = this.header.toBytes();

        if (this.body != null) {
            result = new byte[headBuf.length + this.body.length];

            int j = 0;
            for (int i = 0; i < headBuf.length; i++, j++) {
                result[j] = headBuf[i];
            }
            for (int i = 0; i < this.body.length; i++) {
                result[j++] = this.body[i];
            }
        } else {
            result = new byte[headBuf.length];
            for (int i = 0, j = 0; i < headBuf.length; i++, j++) {
                result[j] = headBuf[i];
            }
        }

        return result;
    }

}
