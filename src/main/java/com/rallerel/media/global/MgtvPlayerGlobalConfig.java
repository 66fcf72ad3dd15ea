/*
 * Keeps one process-wide token string and the bytes decoded from a Base64 response; setValidToken
 * writes both under one lock, which the getters also take.
 */
package com.rallerel.media.global;

import android.util.Base64;

public class MgtvPlayerGlobalConfig {

    private static Object sLocker = new Object();
    private static byte[] sencryptData;
    private static String stokenA;

    public static byte[] getEncryptData() {
        synchronized (sLocker) {
            return sencryptData;
        }
    }
    public static String getTokenA() {
        synchronized (sLocker) {
            return stokenA;
        }
    }

    public static void setValidToken(String szTkn, String szResp) {
        synchronized (sLocker) {
            stokenA = szTkn;
            // Malformed Base64 makes decode throw IllegalArgumentException after stokenA is
            // already replaced, leaving the previous bytes in place.
            sencryptData = Base64.decode(szResp, Base64.DEFAULT);
        }
    }

    public static class PkgData {
        public String pkg;
        public String exp;
    }

}
