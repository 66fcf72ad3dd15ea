/*
 * Integer page states grouped by tens: initial load at 0–5, refresh at 10–13, load-more at 20–23
 * and preloading at 30; the annotation is kept only in source.
 */
package com.heytap.longvideo.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 页面状态定义，采用仅注解实现枚举方式，拒绝冲突，拒绝编译成class文件
 */
@Retention(RetentionPolicy.SOURCE)
public @interface State {
    int INIT = 0;
    int LOADING = 1;
    int LOADED = 2;
    int LOADED_EMPTY = 3;
    int NET_ERROR = 4;
    int NO_NET = 5;

    int REFRESH = 10;
    int REFRESHED = 11;
    int REFRESHED_EMPTY = 12;
    int REFRESH_ERROR = 13;

    int LOAD_MORE = 20;
    int LOAD_MORE_FINISH = 21;
    int LOAD_MORE_EMPTY = 22;
    int LOAD_MORE_ERROR = 23;

    int PRE_LOADING = 30;
}
