package com.rallerel.imgo.log.entity;

import com.rallerel.imgo.log.AppUsageStatsUtils;

/**
 * Header of a frame on the local log socket, 7 bytes: the cmd byte at offset 0, the body length
 * as a short at offset 1 and the 0xffffffff marker at offset 3.
 */
public class CmdHeader {

    private static final int MARKER = 0xffffffff;

    public byte cmd;
    public int dataLength;
    public int eof;

    public CmdHeader(byte cmd, int dataLength) {
        this.cmd = cmd;
        this.dataLength = dataLength;
        this.eof = MARKER;
    }

    public static CmdHeader parse(byte[] data) {
        CmdHeader header = new CmdHeader(data[0], AppUsageStatsUtils.readShort(data, 1));
        header.eof = AppUsageStatsUtils.readInt(data, 3);
        return header;
    }

    public static int getHeaderLength() {
        return 7;
    }

    public byte[] toBytes() {
        byte[] data = new byte[getHeaderLength()];
        data[0] = cmd;
        AppUsageStatsUtils.writeShort(data, dataLength, 1);
        AppUsageStatsUtils.writeInt(data, MARKER, 3);
        return data;
    }

    /** A body longer than a short holds, or a missing marker, makes the frame invalid. */
    public boolean isValid() {
        return dataLength >= 0 && dataLength <= Short.MAX_VALUE && eof == MARKER;
    }

    @Override
    public String toString() {
        return "CmdHeader [dataLength=" + dataLength + ", cmd=" + cmd + ", eof=" + eof + "]";
    }
}
