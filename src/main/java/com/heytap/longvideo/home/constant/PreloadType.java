package com.heytap.longvideo.home.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 预加载任务，包含但不限于此类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PreloadType {
    /**
     * 主页综合页数据
     */
    String TASK_MAIN = "main";
    /**
     * 主页Tab标签
     */
    String TASK_MAIN_TAB_LIST = "main_tab_list";
    /**
     * 主页频道数据
     */
    String TASK_MAIN_CHANNEL = "main_page";
    /**
     * 学习页面数据
     */
    String TASK_EDU_CHANNEL = "edu_page";
    /**
     * 历史页面数据
     */
    String TASK_HISTORY = "history_page";
    /**
     * 标签筛选数据
     */
    String TASK_TAG_INFO = "tag_info";

}
