/*
 * Source-only int constants telling an online detail page (0) from an offline one (1).
 */
package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({DetailPageType.ONLINE, DetailPageType.OFFLINE})
public @interface DetailPageType {
    int ONLINE = 0;
    int OFFLINE = 1;
}
