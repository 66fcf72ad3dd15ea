/*
 * logThrowable returns without using its argument, so close failures passed from
 * StreamUtils.closeQuietly are dropped.
 */
package com.obrilor.toolkits.android.tksdk.common.log;

public class Logs {
    public static void logThrowable(Throwable throwable) {
    }
}
