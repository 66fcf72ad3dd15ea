/*
 * Two keyword-type strings, each equal to its constant name in lower case.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class KeywordTypeConstants {
    public static final String CHART = "chart";
    public static final String HISTORY = "history";
}
