/*
 * Three int states for cast-screen support, in which -1 marks a state not yet known, kept apart
 * from supported (1) and unsupported (0).
 */
package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description:是否支持投屏功能type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CastScreenSupportType {
    public static final int UNKNOWN = -1;
    public static final int UN_SUPPORT = 0;
    public static final int SUPPORT = 1;
}
