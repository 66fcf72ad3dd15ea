/*
 * Groups the chase-album entitlement flags, where 1 means granted and 0 means not granted; the
 * annotation is kept only in source, not in class files.
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description:追播权益
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AllowChaseAlbumType {
    public static final int TRUE = 1;
    public static final int FALSE = 0;
}
