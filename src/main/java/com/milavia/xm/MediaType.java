/*
 * Kinds of video content: main feature, trailer, highlight clip, short video.
 */
package com.milavia.xm;

public enum MediaType {
    /**
     * 正片
     */
    POSITIVE,
    /**
     * 预告片
     */
    PREVIEW,
    /**
     * 花絮视频
     */
    HIGHLIGHT,
    /**
     * 短视频
     */
    SHORTVIDEO,

    ;
}
