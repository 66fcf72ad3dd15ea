package com.heytap.yoli.plugin.mine.mode.datasource;

/**
 * Load state of a paged list: the footer of the like list shows one text per state, and a failed
 * state offers a retry.
 */
public enum LoadStatus {
    LOADING,
    LOADED,
    EMPTY,
    FAILED,
    NO_NETWORK;

    /**
     * True for the states after which a retry makes sense.
     */
    public static boolean isFail(LoadStatus status) {
        return status == FAILED || status == NO_NETWORK;
    }
}
