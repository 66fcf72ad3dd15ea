package com.heytap.browser.tools.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * 获取签名信息
 */
public class SignatureUtils {

    private static final String SHA1 = "SHA1";
    /**
     * Once set, this is returned by getSignatureMd5(Context, String) for the package in sSignMd5Pkg.
     */
    private static String sSignMd5Str = null;
    private static String sSignMd5Pkg = null;

    /**
     * 通过包名获取 Signature 数组
     * @param context
     * @param packageName 包名
     * @return Signature 数组
     */
    public static Signature[] getRawSignaturesByPkg(Context context, String packageName) {
        // Any failure, such as an unknown package, gives null. Callers below handle null
        // signatures.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pkgInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            return pkgInfo.signatures;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * 获取签名MD5信息
     * @param context
     * @return
     */
    public static String getSignatureMd5(Context context, String packageName) {
        if (!TextUtils.isEmpty(sSignMd5Str) && TextUtils.equals(packageName, sSignMd5Pkg)) {
            return sSignMd5Str;
        }
        String md5 = getSignatureMd5(context, getRawSignaturesByPkg(context, packageName));
        if (md5 != null) {
            sSignMd5Pkg = packageName;
        }
        return md5;
    }

    /**
     * 获取签名Sha1信息
     * @param context
     * @return
     */
    public static String getSignatureSha1(Context context, String packageName) {
        return getSignatureSha1(context, getRawSignaturesByPkg(context, packageName));
    }

    /**
     * 获取签名Sha1 加密的字符串
     * @param signature
     * @param md
     * @return
     */
    private static String getSignatureSha1String(Signature signature, MessageDigest md) {
        try {
            byte[] cert = signature.toByteArray();
            md.update(cert);
            byte[] sinatureHexBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : sinatureHexBytes) {
                // Adding 0x100 forces three hex digits, and the substring keeps the last two. For
                // example, byte 0x0A gives "10a", which becomes "0a".
                sb.append(Integer.toHexString(0x0100 + (b & 0x00FF)).substring(1, 3));
            }
            return sb.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取签名字符串
     * @param context
     * @param signatures
     * @return
     */
    public static String getSignaturesByRaw(Context context, Signature[] signatures) {
        try {
            // Only the first signature is used. On null or empty input, this returns null.
            return signatures[0].toCharsString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取签名Sha1 数据
     * @param context
     * @param signatures
     * @return
     */
    public static String getSignatureSha1(Context context, Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }

        try {
            // Only the first signature is hashed. The digest resets after digest(), but a new
            // instance is made on each call anyway.
            MessageDigest md = MessageDigest.getInstance(SHA1);
            if (signatures.length > 0) {
                return getSignatureSha1String(signatures[0], md);
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * 获取MD5签名值
     * @param context
     * @param signatures
     * @return
     */
    public static String getSignatureMd5(Context context, Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // Every signature's MD5 is concatenated in array order, so the string grows with the
        // number of signers.
        for (Signature signature : signatures) {
            String str = MD5Utils.getMessageDigest(signature.toByteArray());
            sb.append(str);
        }

        sSignMd5Pkg = null;
        sSignMd5Str = sb.toString();
        return sSignMd5Str;
    }

    /**
     * 获取签名数据
     * @param context
     * @param packageName 包名
     * @return
     */
    public static String getSignaturesByPkg(Context context, String packageName) {
        return getSignaturesByRaw(context, getRawSignaturesByPkg(context, packageName));
    }

}
