/*
 * Int codes for the two screen cast types, 0 and 1; the annotation exists only in source.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScreenCastType {
    /**
     * 异屏
     */
    int ONET_CAST_SCREEN = 0;

    /**
     * 乐播
     */
    int LEBO_CAST_SCREEN = 1;

}
