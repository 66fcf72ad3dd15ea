/*
 * Encodes and decodes the fixed 7-byte header that both ends of the local socket protocol put
 * before each body. The cmd is in byte 0, the body length is a short in bytes 1-2, and an
 * end-marker int is in bytes 3-6.
 */
package com.cyvenor.data.aphone.core.trace.protocol;

import com.rallerel.imgo.log.AppUsageStatsUtils;

public class ProtocolHeader {
    public short length;        // 协议包总长度（不包括包header）
    public byte cmd;            // 请求cmd
    public int eof;             // 0xffffffff

    public ProtocolHeader(byte cmd, int length) {
        // Lengths above 32767 wrap when cast to short; for example, 40000 becomes -25536, which
        // isValid then rejects.
        this.length = (short) length;
        this.cmd = (byte) cmd;
        this.eof = 0xffffffff;
    }

    public static ProtocolHeader parse(byte[] data) {
        ProtocolHeader header = new ProtocolHeader(data[0],
                AppUsageStatsUtils.readShort(data, 1));
        header.eof = AppUsageStatsUtils.readInt(data, 3);
        return header;
    }

    public byte[] toBytes() {
        byte[] data = new byte[getHeaderSize()];

        data[0] = (byte) this.cmd;
        AppUsageStatsUtils.writeShort(data, this.length, 1);
        // Always writes the constant marker, not the eof field.
        AppUsageStatsUtils.writeInt(data, 0xffffffff, 3);

        return data;
    }

    public static int getHeaderSize() {
        return 7;
    }

    public boolean isValid() {
        return (this.length >= 0 && this.eof == 0xffffffff);
    }

    @Override
    public String toString() {
        return "ProtocolStruct [length=" + length + ", cmd=" + cmd + ", eof=" + eof + "]";
    }

}
