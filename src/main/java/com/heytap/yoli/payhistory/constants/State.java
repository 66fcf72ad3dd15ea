/*
 * Int codes for a paged list's state across first load, refresh and load-more; the annotation is
 * kept in source only and is gone after compiling.
 */
package com.heytap.yoli.payhistory.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface State {
    int LOADING = 0x01;
    int LOADED = 0x02;
    int LOADED_EMPTY = 0x03;
    int NET_ERROR = 0x04;
    int NO_NET = 0x05;
    /**
     * Load-more codes run from 0x14 to 0x18 but are declared out of numeric order.
     */
    int LOAD_MORE = 0x14;
    int LOAD_MORE_FINISH = 0x15;
    int LOAD_MORE_NO_MORE = 0x18;
    int LOAD_MORE_ERROR = 0x17;
    int LOAD_MORE_EMPTY = 0x16;
    int REFRESH = 0x0A;
    int REFRESHED = 0x0B;
    int REFRESHED_NO_MORE = 0x0D;
    int REFRESHED_EMPTY = 0x0C;
    int REFRESH_ERROR = 0x0E;

}
