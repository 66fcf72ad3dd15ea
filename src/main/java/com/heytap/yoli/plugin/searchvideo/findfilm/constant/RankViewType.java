package com.heytap.yoli.plugin.searchvideo.findfilm.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 排行列表item对应的页面type
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RankViewType {

    /**
     * 正常的排行展示
     */
    int NORMAL_RANK_ITEM = 1;

    /**
     * 排行列表历史没有更多
     */
    int NO_MORE_ITEM = 2;

    /**
     * 纵向排行
     */
    int NORMAL_RANK_ITEM_VERTICAL = 3;
}
