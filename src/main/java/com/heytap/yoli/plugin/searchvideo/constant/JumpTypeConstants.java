/*
 * Three string constants grouped as jump types; SEARCH holds "searchRank", not "search".
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class JumpTypeConstants {
    public static final String H5 = "h5";
    public static final String DEEPLINK = "deeplink";
    public static final String SEARCH = "searchRank";
}
