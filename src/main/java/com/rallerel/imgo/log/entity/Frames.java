package com.rallerel.imgo.log.entity;

final class Frames {

    private Frames() {
    }

    /** The header bytes followed by the body's, if there is a body. */
    static byte[] join(byte[] head, byte[] body) {
        int bodyLength = body != null ? body.length : 0;
        byte[] result = new byte[head.length + bodyLength];
        System.arraycopy(head, 0, result, 0, head.length);
        if (bodyLength > 0) {
            System.arraycopy(body, 0, result, head.length, bodyLength);
        }
        return result;
    }
}
