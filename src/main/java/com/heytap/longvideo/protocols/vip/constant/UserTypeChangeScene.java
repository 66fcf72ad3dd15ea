/*
 * Declares two int scene codes, 1 and 2, with an int-def annotation so lint rejects other values;
 * no zero code exists.
 */
package com.heytap.longvideo.protocols.vip.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        UserTypeChangeScene.DETAIL_VIP_SOURCE,
        UserTypeChangeScene.DETAIL_PLAY_WINDOW
})
public @interface UserTypeChangeScene {
    int DETAIL_VIP_SOURCE = 1;// 详情页都有VIP片源的情况
    int DETAIL_PLAY_WINDOW = 2;// 播放窗口进行播放
}
