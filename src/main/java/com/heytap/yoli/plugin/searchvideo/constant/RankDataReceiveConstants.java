/*
 * Two status strings, each equal to its constant name in lower case.
 */
package com.heytap.yoli.plugin.searchvideo.constant;

public class RankDataReceiveConstants {
    public static final String SUCCESS = "success";
    public static final String FAILURE = "failure";

}
