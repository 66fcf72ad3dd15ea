/*
 * Computes colon-separated hex digests of the running app's own signing signatures.
 * getFingerprints fetches the package's signatures, hashes each one with the chosen algorithm and
 * returns one string per signature. The three convenience methods return the first entry, or an
 * empty string when there is none. Lookup and digest failures are logged and come back as null, a
 * short or empty list, or the marker "error!".
 */
package com.oplus.dcc.internal.common.utils;

import android.content.Context;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.ArrayList;

public class SignatureUtils {
    public static final String DIGEST_MD5 = "MD5";
    public static final String DIGEST_SHA1 = "SHA1";
    public static final String DIGEST_SHA256 = "SHA256";

    public static String getMd5Fingerprint(Context context) {
        ArrayList<String> fingerprints = getFingerprints(context, DIGEST_MD5);
        return (fingerprints == null || fingerprints.size() == 0) ? "" : fingerprints.get(0);
    }
    public static String getSha256Fingerprint(Context context) {
        ArrayList<String> fingerprints = getFingerprints(context, DIGEST_SHA256);
        return (fingerprints == null || fingerprints.size() == 0) ? "" : fingerprints.get(0);
    }
    public static String getSha1Fingerprint(Context context) {
        ArrayList<String> fingerprints = getFingerprints(context, DIGEST_SHA1);
        return (fingerprints == null || fingerprints.size() == 0) ? "" : fingerprints.get(0);
    }

    /**
     * Returns null for a null context, algorithm name or package name. An algorithm other than the
     * three constants adds "error!" for each signature. If getSignatures returns null the loop
     * throws, the exception is logged and the empty list is returned.
     */
    public static ArrayList<String> getFingerprints(Context context, String dtype) {
        if (context == null) {
            return null;
        }
        if (dtype == null) {
            return null;
        }

        String pn = context.getPackageName();
        if (pn == null) {
            return null;
        }

        ArrayList<String> listFingerPrint = new ArrayList<String>();
        String fptype = "error!";

        try {
            Signature[] signatures = getSignatures(context, pn);
            for (Signature signature : signatures) {

                if (dtype.equals(DIGEST_MD5)) {
                    fptype = digestToColonHex(signature, DIGEST_MD5);

                } else if (dtype.equals(DIGEST_SHA1)) {
                    fptype = digestToColonHex(signature, DIGEST_SHA1);

                } else if (dtype.equals(DIGEST_SHA256)) {
                    fptype = digestToColonHex(signature, DIGEST_SHA256);

                }
                listFingerPrint.add(fptype);
            }
        } catch (Exception ex) {
            AppLogger.error(ex.toString());
        }
        return listFingerPrint;
    }

    private static String digestToColonHex(Signature sig, String dtype) {
        String fnptype = "error!";
        byte[] signature_block = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance(dtype);
            if (md != null) {
                byte[] digest = md.digest(signature_block);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // b & 255 | 256 gives a value from 256 to 511, which always has three hex
                    // digits, and substring(1, 3) keeps the zero-padded low two. For example, byte
                    // 0x0A gives 266, then "10a", then "0A".
                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3).toUpperCase()).append(":");
                }
                // Drops the trailing colon; a digest failure leaves the "error!" marker instead.
                fnptype = sb.substring(0, sb.length() - 1).toString();
            }
        } catch (Exception ex) {
            AppLogger.error(ex.toString());
        }
        return fnptype;
    }

    /**
     * Same digest as digestToColonHex, but in lower-case hex with no separators.
     */
    private static String digestToHex(Signature sig, String dtype) {
        String fnptype = "error!";
        byte[] signature_block = sig.toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance(dtype);
            if (md != null) {
                byte[] digest = md.digest(signature_block);
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    sb.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                }
                fnptype = sb.toString();
            }
        } catch (Exception ex) {
            AppLogger.error(ex.toString());
        }
        return fnptype;
    }

    /**
     * Reads the signatures array from the package info; any failure, such as an unknown package
     * name, is logged and yields null.
     */
    private static Signature[] getSignatures(Context context, String pn) {
        try {
            return context.getPackageManager().getPackageInfo(pn, 64).signatures;
        } catch (Exception ex) {
            AppLogger.error(ex.toString());
            return null;
        }
    }
}
