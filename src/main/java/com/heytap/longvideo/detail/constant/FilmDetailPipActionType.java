/*
 * Source-only int codes for the picture-in-picture buttons, plus -1 for an action that is not
 * valid.
 */
package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * pip界面按钮点击类型的注解定义
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        // The numbers do not follow this order; by value they run FAST_REWARD 1, PLAY 2, PAUSE 3,
        // FAST_FORWARD 4 and AD_LINK 5.
        FilmDetailPipActionType.ACTION_PAUSE,
        FilmDetailPipActionType.ACTION_PLAY,
        FilmDetailPipActionType.FAST_FORWARD,
        FilmDetailPipActionType.FAST_REWARD,
        FilmDetailPipActionType.AD_LINK,
        FilmDetailPipActionType.ACTION_INVALID
})
public @interface FilmDetailPipActionType {
    //暂停
    int ACTION_PAUSE = 3;

    //开始播放
    int ACTION_PLAY = 2;

    //快进
    int FAST_FORWARD = 4;

    //快退
    int FAST_REWARD = 1;

    //广告跳转
    int AD_LINK = 5;

    // -1 lies outside the 1 to 5 range used by the real actions.
    int ACTION_INVALID = -1;
}
