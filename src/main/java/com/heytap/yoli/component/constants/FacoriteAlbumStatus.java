/*
 * A source-only annotation holding the two favourite states; its fields are implicit int
 * compile-time constants.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FacoriteAlbumStatus {
    int NOT_COLLECT = 0;//未收藏
    int COLLECTED = 1;//已收藏
}
