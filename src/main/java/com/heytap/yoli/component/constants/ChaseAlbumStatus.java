/*
 * A source-only annotation holding the two follow states; fields in an annotation type are
 * implicitly public, static and final.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ChaseAlbumStatus {
    int NOT_FOLLOW = 0;//未追
    int FOLLOWED = 1;//已追
}
