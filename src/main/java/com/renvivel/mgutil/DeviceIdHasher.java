/*
 * Hashes the Android ID from DeviceInfo2 with SHA-1 and returns it as lowercase hex, or null when
 * the ID cannot be read or hashed.
 */
package com.renvivel.mgutil;

import android.content.Context;

import java.security.MessageDigest;

public class DeviceIdHasher {

	/**
	 * 根据设备信息返回HashedDeviceId
	 * 上层统一使用
	 * 
	 * @param context
	 * @return 有效摘要串 或null（无效）
	 */
	public static String getHashedDeviceId(Context context) {
		String deviceID = null;
		try {
			deviceID = DeviceInfo2.getAndroidId(context);
		} catch (Exception ex) {
			// A failed first read is tried once more with the same call; a second failure returns
			// null.
			try {
				deviceID = DeviceInfo2.getAndroidId(context);
			} catch (Exception e) {
				return null;
			}
		}

        // SHA-1 摘要转成小写 Hex
        return sha1Hex2(deviceID);
	}

    private static String toHex(byte[] buffer) {
        StringBuffer strBuf = new StringBuffer();
        int i;
        // Each byte gives two characters, high nibble first: 0-9 map to ASCII 48 onward ('0') and
        // 10-15 to 97 onward ('a'), so byte 0x3C gives "3c".
        for (i = 0; i < buffer.length; i++) {
            int j = (buffer[i] >>> 4) & 0xf;
            for (int x = 0; x < 2; x++) {
                if (j >= 0 && j <= 9) {
                    strBuf.append((char) (j + 48));
                } else {
                    strBuf.append((char) (j - 10 + 97));
                }
                j = buffer[i] & 0xf;
            }
        }
        return strBuf.toString();
    }
    private static String sha1Hex2(String temp) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 makes one byte per char, matching the char count passed as length; a null
            // input throws inside the try and ends in null.
            md.update(temp.getBytes("iso-8859-1"), 0, temp.length());
            byte[] mdbyte = md.digest();
            return toHex(mdbyte);
        } catch (Exception e) { }
        return null;
    }
}
