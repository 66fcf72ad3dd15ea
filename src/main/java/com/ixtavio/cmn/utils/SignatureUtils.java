/*
 * Looks up an installed package's signing certificates, picking the PackageManager API by SDK
 * level. It also turns SHA digests of strings or certificates into uppercase hex text.
 */
package com.ixtavio.cmn.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignatureUtils {

    public static class PackageSignatureInfo {
        public final PackageInfo packageInfo;

        public final Signature[] signatures;

        public PackageSignatureInfo(PackageInfo packageInfo, Signature[] signatures) {
            this.packageInfo = packageInfo;
            this.signatures = signatures;
        }
    }
    
    /**
     * Returns null on any exception, including a package that isn't installed. Android P and later
     * read signingInfo's current APK signers; older releases read the deprecated signatures field.
     */
    public static final PackageSignatureInfo getPackageSignatureInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                final PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES | PackageManager.GET_META_DATA);
                if(packageInfo == null){
                    return null;
                }
                return new PackageSignatureInfo(packageInfo, packageInfo.signingInfo.getApkContentsSigners());
            }else{
                final PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES);
                if(packageInfo == null){
                    return null;
                }
                return new PackageSignatureInfo(packageInfo, packageInfo.signatures);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null when the app's own package lookup fails.
     */
    public static final Signature[] getAppSignatures(final Context context){
        PackageSignatureInfo info = getPackageSignatureInfo(context,context.getPackageName());
        if(info != null){
            return info.signatures;
        }else {
            return null;
        }
    }

    /**
     * A null or empty input is returned unchanged instead of hashed. The bytes come from the
     * platform default charset, and the digest is found by the name "sha256" among installed
     * providers.
     */
    public static final String sha256Hex(String data) throws NoSuchAlgorithmException {
        if (TextUtils.isEmpty(data)) {
            return data;
        }
        MessageDigest instance = MessageDigest.getInstance("sha256");
        instance.update(data.getBytes());
        return toHexString(instance.digest());
    }

    /**
     * Hashes the certificate's encoded bytes with whatever algorithm name is passed in.
     */
    public static final String digestSignature(String algorithm, Signature signature)
            throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(signature.toByteArray());
        return toHexString(md.digest());
    }

    /**
     * Emits two uppercase hex digits per byte, and an empty array yields "". Masking with 0xFF
     * turns byte -89 into 167, giving "A7" and avoiding a negative index.
     */
    public static final String toHexString(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[b >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[b & 0xF];
        }
        return new String(chars);
    }

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    
}
