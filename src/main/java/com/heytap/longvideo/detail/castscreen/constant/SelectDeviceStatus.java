package com.heytap.longvideo.detail.castscreen.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 选择设备弹框状态
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SelectDeviceStatus {
    /*开始搜索*/
    int DIALOG_STATUS_SEARCH_START = 0;
    /*正在搜索*/
    int DIALOG_STATUS_SEARCHING = 2;
    /*搜索完毕*/
    int DIALOG_STATUS_SEARCHING_END = 3;
    /*搜索完毕*/
    int DIALOG_STATUS_SEARCH_END = 4;
    /*搜索完毕*/
    int DIALOG_STATUS_SEARCH_TIME_OUT_END = 5;
}
