/*
 * Int codes 0 to 2 naming the page a cast action comes from; the annotation exists only in source.
 */
package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ScreenCastPage {

    /**
     * 详情页
     */
    int FILM_DETAIL = 0;
    /**
     * 播放页
     */
    int FILM_CAST_CONTROL = 1;
    /**
     * 返回
     */
    int FILM_BACK = 2;

}
