/*
 * Three source-name strings, each equal to its constant name in lower case.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class SourceConstants {
    public static final String TOUTIAO = "toutiao";
    public static final String YOLI = "yoli";
    public static final String OTHERS = "others";
}
