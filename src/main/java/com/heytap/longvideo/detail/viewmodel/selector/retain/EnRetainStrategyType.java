package com.heytap.longvideo.detail.viewmodel.selector.retain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *<br>描述: 用于控制选集留存弹窗的挂点类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EnRetainStrategyType {
    // 不控制
    int NONE = -1;
    // 高亮弹窗
    int HIGH_LIGHT_DIALOG = 0;
    // 送花留存弹窗
    int FLOWERS_DIALOG = 1;
}
