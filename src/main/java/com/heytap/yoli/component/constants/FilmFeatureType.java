package com.heytap.yoli.component.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @Description:影片切片类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FilmFeatureType {
    /**
     * Values are not contiguous: 1 to 14 are a run, with OTHER at 99 and UGC and FENGXING_SHORT
     * far above, so switches must not assume a dense range.
     */
    int FEATURE = 1;//正片
    int TRAILER = 2;//预告
    int SHORT_FILM = 3;//微电影
    int EXTRA = 4;//加长
    int PREORDER = 5;//前篇
    int BRANCH_PLOT = 6;//分支剧情
    int ABSTRACT = 7;//枝要版
    int SPECIAL_EDITION = 8;//特别版
    int FLOWER = 9;//花絮
    int GAGS = 10;//NG版
    /**
     * Shares no value with the 1 to 14 run, so new types can be added there without clashing.
     */
    int FENGXING_SHORT = 10086;// 风行短视频
    int UGC = 10004; //UGC
    int OTHER = 99;//其他
    int FRAGMENT = 11;//片段
    int SEGMENTATION = 12;// 正片部分split
    int EASTER_EGG = 13;    //彩蛋
    int HIGHLIGHT = 14;// 精彩看点
}
