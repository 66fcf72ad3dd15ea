/*
 * Source-retained int codes for a page's load state, grouped by phase: initial load 0 to 5,
 * pull-down refresh 10 to 14 and load-more 20 to 24. The ranking fragment switches on these values
 * to pick its view, so each code must stay unique.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface State {

    // ---------- loading ----------
    int INIT = 0;

    int LOADING = 1;

    int LOADED = 2;

    int LOADED_EMPTY = 3;

    int NET_ERROR = 4;

    int NO_NET = 5;
    // ---------- loading END----------


    // ---------- refresh ----------
    int REFRESH = 10;

    int REFRESHED = 11;

    int REFRESHED_EMPTY = 12;

    int REFRESHED_NO_MORE = 13;

    int REFRESH_ERROR = 14;
    // ---------- refresh END----------


    // ---------- load more ----------
    int LOAD_MORE = 20;

    int LOAD_MORE_FINISH = 21;

    int LOAD_MORE_EMPTY = 22;

    int LOAD_MORE_ERROR = 23;

    int LOAD_MORE_NO_MORE = 24;
    // ---------- load more END----------

}
