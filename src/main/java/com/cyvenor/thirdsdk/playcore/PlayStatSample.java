/*
 * Plain holder for one playback statistic: code, count and timestamp.
 */
package com.cyvenor.thirdsdk.playcore;

public class PlayStatSample {
    public int code;
    public int count;
    public long timestamp;
}
