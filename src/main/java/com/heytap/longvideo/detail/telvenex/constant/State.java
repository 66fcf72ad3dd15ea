/*
 * Source-only int constants for the load states of a list page: first-load results use 0 to 5,
 * pull-to-refresh results use 10 to 13, and load-more results use 20 to 23. The catch-tab fragment
 * switches on these values to choose which views to show.
 */
package com.heytap.longvideo.detail.telvenex.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is gone after compilation, so only the int constants remain
 * at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface State {
    /**
     * 初始化
     */
    int INIT = 0;
    /**
     * 加载中
     */
    int LOADING = 1;
    /**
     * 加载完成
     */
    int LOADED = 2;
    /**
     * 加载完成
     */
    int LOADED_EMPTY = 3;
    /**
     * 网络错误
     */
    int NET_ERROR = 4;
    /**
     * 无网络
     */
    int NO_NET = 5;

    /**
     * 下拉刷新
     */
    int REFRESH = 10;
    /**
     * 刷新完成
     */
    int REFRESHED = 11;
    /**
     * 下拉刷新完成数据为空
     */
    int REFRESHED_EMPTY = 12;
    /**
     * 下拉刷新失败
     */
    int REFRESH_ERROR = 13;

    /**
     * 加载更多
     */
    int LOAD_MORE = 20;

    /**
     * 加载更多完成
     */
    int LOAD_MORE_FINISH = 21;
    /**
     * 加载更多的数据为空
     */
    int LOAD_MORE_EMPTY = 22;
    /**
     * 加载更多错误
     */
    int LOAD_MORE_ERROR = 23;
}
