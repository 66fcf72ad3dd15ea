package com.heytap.longvideo.protocols.cast.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 投屏连接的状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CastConnectStatus {
    /**
     * 0：连接
     */
    int CAST_CONNECTED = 0;
    /**
     * 1 : 断开连接
     */
    int CAST_DIS_CONNECTED = 1;
}
