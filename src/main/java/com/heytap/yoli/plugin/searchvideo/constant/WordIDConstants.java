/*
 * A single string constant whose value is the camel-cased form of its name.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class WordIDConstants {
    public static final String EMPTY_ID = "emptyID";
}
