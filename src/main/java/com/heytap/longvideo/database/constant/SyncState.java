package com.heytap.longvideo.database.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * long video sqlite sync state
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SyncState {
    /**
     * 已经同步了的
     */
    int SYNCED = 0;
    /**
     * 同步信息失败
     */
    int SYNC_FAIL = -1;
    /**
     * 未同步的信息
     */
    int NEED_SYNC = 1;
}
