/*
 * Hands out key strings produced by a native library that is loaded when the class initializes.
 * Most getters cache the native result in a volatile static field using double-checked locking on
 * the class, so each native call runs once per process after it first returns non-null. The
 * versioned KKUA getters instead pick a random index on every call and return it paired with the
 * chosen key.
 */
package com.heytap.browser.tools;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.Keep;

import java.util.Random;

@Keep
public class PrivateConstants {

    static {
        // Loading happens in the static initializer, so the first use of the class needs the
        // library; if loading fails, class initialization fails and the class cannot be used for
        // the rest of the process.
        System.loadLibrary("private-constants-v3");
    }

    /**
     * Each cache stays null until its native call returns a non-null value, so a null result is
     * simply retried on the next call.
     */
    private static volatile String sGeneralKey = null;
    private static volatile String sKeyForLaunch = null;
    private static volatile String sKeyForKKUA = null;
    private static volatile String sKeyForCredit = null;
    private static volatile String sKeyForJSAuth = null;

    /**
     * Shared by both versioned getters; java.util.Random is thread-safe, so concurrent callers
     * need no lock around it.
     */
    private static final Random sV2KeyRandom = new Random();
    private static volatile String[] sV2KeyForKKUA = null;

    public static String getKey() {
        if (sGeneralKey == null) {
            // The unlocked read skips the lock once the key is cached; the second read under the
            // lock stops two racing threads from both calling native.
            synchronized (PrivateConstants.class) {
                if (sGeneralKey == null) {
                    sGeneralKey = getGeneralKey();
                }
            }
        }
        return sGeneralKey;
    }

    public static String getKeyForCredit(Context context) {
        if (sKeyForCredit == null) {
            synchronized (PrivateConstants.class) {
                if (sKeyForCredit == null) {
                    sKeyForCredit = textForCredit();
                }
            }
        }
        return sKeyForCredit;
    }

    public static String getKeyForJSAuth(Context context) {
        if (sKeyForJSAuth == null) {
            synchronized (PrivateConstants.class) {
                if (sKeyForJSAuth == null) {
                    sKeyForJSAuth = textForJSAuth();
                }
            }
        }
        return sKeyForJSAuth;
    }

    /**
     * Shares sKeyForJSAuth with the Context overload, so whichever overload fills the cache first
     * decides what both return afterwards, and packageName has no effect once it is filled.
     */
    public static String getKeyForJSAuth(String packageName) {
        if (sKeyForJSAuth == null) {
            synchronized (PrivateConstants.class) {
                if (sKeyForJSAuth == null) {
                    sKeyForJSAuth = textForJSAuth_With_PackageName(packageName);
                }
            }
        }
        return sKeyForJSAuth;
    }

    public static String getKeyForKKUA(Context context) {
        if (sKeyForKKUA == null) {
            synchronized (PrivateConstants.class) {
                if (sKeyForKKUA == null) {
                    sKeyForKKUA = text1();
                }
            }
        }
        return sKeyForKKUA;
    }

    public static String getKeyForLaunch(Context context) {
        if (sKeyForLaunch == null) {
            synchronized (PrivateConstants.class) {
                if (sKeyForLaunch == null) {
                    sKeyForLaunch = text2();
                }
            }
        }
        return sKeyForLaunch;
    }

    public static Pair<Integer, String> getV2KeyForKKUA(Context context) {
        String[] keys = getV2KeyForKKUAArray();
        // A null or empty native array gives null instead of a pair, so callers must check the
        // result.
        if (keys == null || keys.length == 0) {
            return null;
        }

        // nextInt(length) is uniform over 0..length-1; with three keys idx is 0, 1 or 2, and the
        // pair carries that index along with its key.
        int idx = sV2KeyRandom.nextInt(keys.length);
        return new Pair<>(idx, keys[idx]);
    }

    public static Pair<Integer, String> getV3KeyForKKUA(String packageName) {
        // Not cached: each call draws an index from 0 to 9 and asks native for the key at that
        // index, using the package-aware variant when packageName is non-null.
        int idx = sV2KeyRandom.nextInt(10);
        String key;
        if (packageName != null) {
            key = v3text_with_package_name(idx, packageName);
        } else {
            key = v3text(idx);
        }

        return new Pair<>(idx, key);
    }

    public static String[] getV2KeyForKKUAArray() {
        if (sV2KeyForKKUA == null) {
            synchronized (PrivateConstants.class) {
                if (sV2KeyForKKUA == null) {
                    sV2KeyForKKUA = v2text();
                }
            }
        }
        return sV2KeyForKKUA;
    }

    public static native String getGeneralKey();

    public static native String getKeyForClientId();

    public static native String text0();

    public static native String text1();

    public static native String text2();

    public static native String[] v2text();

    public static native String v3text(int index);

    public static native String v3text_with_package_name(int index, String packageName);

    public static native String textForCredit();

    public static native String textForJSAuth();

    public static native String textForJSAuth_With_PackageName(String packageName);

    public static String getVer() {
        return text0();
    }

    public static native void setDebug(int debug);

    public static native String get_english(String key);
}
