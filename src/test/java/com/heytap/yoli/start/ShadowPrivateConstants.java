package com.heytap.yoli.start;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of PrivateConstants: on a device its keys come from the native library
 * private-constants-v3, which the tree does not hold and a JVM does not load. Here the library
 * holds no key: each text is empty ("no key", which the callers' ciphers hand back unchanged),
 * the key list is empty. (The class is instrumented, so its System.loadLibrary call is Robolectric's
 * no-op.)
 */
@Implements(className = "com.heytap.browser.tools.PrivateConstants")
public class ShadowPrivateConstants {

    @Implementation
    protected static String getGeneralKey() {
        return "";
    }

    @Implementation
    protected static String getKeyForClientId() {
        return "";
    }

    @Implementation
    protected static String text0() {
        return "";
    }

    @Implementation
    protected static String text1() {
        return "";
    }

    @Implementation
    protected static String text2() {
        return "";
    }

    @Implementation
    protected static String[] v2text() {
        return new String[0];
    }

    @Implementation
    protected static String v3text(int index) {
        return "";
    }

    @Implementation
    protected static String v3text_with_package_name(int index, String packageName) {
        return "";
    }

    @Implementation
    protected static String textForCredit() {
        return "";
    }

    @Implementation
    protected static String textForJSAuth() {
        return "";
    }

    @Implementation
    protected static String textForJSAuth_With_PackageName(String packageName) {
        return "";
    }

    @Implementation
    protected static void setDebug(int debug) {
    }

    @Implementation
    protected static String get_english(String key) {
        return "";
    }
}
