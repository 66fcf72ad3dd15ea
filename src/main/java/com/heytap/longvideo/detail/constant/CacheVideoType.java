/*
 * Source-only int constants marking whether a video is cached (0) or not (1 means cached); lint
 * checks annotated ints.
 */
package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({CacheVideoType.NO_CACHE, CacheVideoType.CACHED})
public @interface CacheVideoType {
    int NO_CACHE = 0;
    int CACHED = 1;
}
