package com.heytap.common.clientid;

/**
 * CRC-16 check value (CCITT polynomial 0x1021, initial value 0xFFFF) of a byte array; idIOUtil
 * appends it to the hashed id so that a reader can tell a damaged id.
 */
public class CRC16 {

    private static final int POLYNOMIAL = 0x1021;

    public static int calcCrc16(byte[] data) {
        int crc = 0xFFFF;
        if (data == null) {
            return crc;
        }
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                if ((crc & 0x8000) != 0) {
                    crc = (crc << 1) ^ POLYNOMIAL;
                } else {
                    crc <<= 1;
                }
                crc &= 0xFFFF;
            }
        }
        return crc;
    }
}
