// Stand-in for the applog SDK's EncryptorUtil (com.bytedance.applog.encryptor), a bridge into a
// native encryption library that is not in this tree and served by no registry. No encryptor is
// present: it gives no result.
package com.bytedance.applog.encryptor;

public class EncryptorUtil {
    public static byte[] a(byte[] data, int length) {
        return null;
    }
}
