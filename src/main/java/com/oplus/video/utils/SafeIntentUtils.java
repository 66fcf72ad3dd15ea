/*
 * Reads typed extras from an Intent without letting failures escape. Each getter returns the
 * caller's default (for primitives) or null when the intent or key is null. It does the same when
 * the framework throws while reading the extras. Reading can fail when the extras bundle cannot be
 * unparceled, for example when it holds a Parcelable class this app does not have. Any Exception
 * is caught and passed to VideoLogger.error.
 */
package com.oplus.video.utils;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SafeIntentUtils {
    private static final String TAG = "IntentUtils";

    public static boolean getBooleanExtra(Intent intent, String name, boolean defaultValue) {
        // Starts at defaultValue, so a null intent, a null key, a missing extra and a thrown
        // exception all give the same result.
        boolean ret = defaultValue;
        if (intent != null && name != null) {
            try {
                ret = intent.getBooleanExtra(name, defaultValue);
            } catch (Exception e) {
                // Error-level messages pass both log levels VideoLogger can select, so this is
                // written whenever a read fails.
                VideoLogger.error(TAG, "getBooleanExtra, catch error. key = " + name + "defaultValue = " + defaultValue + " e = ",e);
            }
        }
        return ret;
    }

    public static Bundle getBundleExtra(Intent intent, String key) {
        // Stays null on failure, so callers cannot tell a missing bundle from one that failed to
        // load.
        Bundle bundle = null;
        if (intent != null && key != null) {
            try {
                bundle = intent.getBundleExtra(key);
            } catch (Exception e) {
                VideoLogger.error(TAG,"getBundleExtra, catch error. key = " + key + " e = ",e);
            }
        }
        return bundle;
    }

    public static ArrayList<CharSequence> getCharSequenceArrayListExtra(Intent intent, String name) {
        ArrayList<CharSequence> ret = null;
        if (intent != null && name != null) {
            try {
                ret = intent.getCharSequenceArrayListExtra(name);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getCharSequenceArrayListExtra, catch error. key = " + name + " e = ",e);
            }
        }
        return ret;
    }

    public static CharSequence getCharSequenceExtra(Intent intent, String name) {
        CharSequence ret = null;
        if (intent != null && name != null) {
            try {
                ret = intent.getCharSequenceExtra(name);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getCharSequenceExtra, catch error. key = " + name + " e = ",e);
            }
        }
        return ret;
    }

    /**
     * Same pattern as getBooleanExtra: defaultValue is kept on every failure path.
     */
    public static int getIntExtra(Intent intent, String name, int defaultValue) {
        int ret = defaultValue;
        if (intent != null && name != null) {
            try {
                ret = intent.getIntExtra(name, defaultValue);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getIntExtra, catch error. key = " + name + "defaultValue = " + defaultValue + " e = ",e);
            }
        }
        return ret;
    }

    public static long getLongExtra(Intent intent, String name, long defaultValue) {
        long ret = defaultValue;
        if (intent != null && name != null) {
            try {
                ret = intent.getLongExtra(name, defaultValue);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getLongExtra, catch error. key = " + name + "defaultValue = " + defaultValue + " e = ",e);
            }
        }
        return ret;
    }

    public static ArrayList<String> getStringArrayListExtra(Intent intent, String name) {
        ArrayList<String> ret = null;
        if (intent != null && name != null) {
            try {
                ret = intent.getStringArrayListExtra(name);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getStringArrayListExtra, catch error. key = " + name + " e = ",e);
            }
        }
        return ret;
    }

    /**
     * Returns null for a missing key, a null argument or a failed read; callers must check for
     * null before use.
     */
    public static String getStringExtra(Intent intent, String name) {
        String ret = null;
        if (intent != null && name != null) {
            try {
                ret = intent.getStringExtra(name);
            } catch (Exception e) {
                VideoLogger.error(TAG, "getStringExtra, catch error. key = " + name + " e = ",e);
            }
        }
        return ret;
    }
}
