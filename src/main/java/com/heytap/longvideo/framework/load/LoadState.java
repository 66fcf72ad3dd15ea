/*
 * Integer load-state codes, grouped by phase: initial load uses 0 to 5, pull-to-refresh uses 10 to
 * 14, and load-more uses 20 to 24.
 */
package com.heytap.longvideo.framework.load;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 加载状态
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LoadState {
    int INIT = 0;
    int LOADING = 1;
    int LOADED = 2;
    int LOADED_EMPTY = 3;
    int NET_ERROR = 4;
    int NO_NET = 5;
    int REFRESH = 10;
    int REFRESHED = 11;
    int REFRESHED_EMPTY = 12;
    int REFRESHED_NO_MORE = 13;
    int REFRESH_ERROR = 14;
    int LOAD_MORE = 20;
    int LOAD_MORE_FINISH = 21;
    int LOAD_MORE_EMPTY = 22;
    int LOAD_MORE_ERROR = 23;
    int LOAD_MORE_NO_MORE = 24;
}
