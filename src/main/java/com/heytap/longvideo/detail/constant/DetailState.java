/*
 * Source-only int constants for a detail page's loading states, in disjoint hex blocks: the
 * initial and no-network states, then groups for the detail request, the video-detail request and
 * paged loading of more episodes. Each request group opens with its LOADING value, followed by the
 * outcomes that can end it.
 */
package com.heytap.longvideo.detail.constant;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @des 普通状态
 */

@Retention(RetentionPolicy.SOURCE)
@IntDef({
        // This list and the constants below must stay in step, because lint rejects a constant
        // left out of it when that constant is passed where DetailState is required.
        DetailState.INIT,//0x00
        DetailState.NO_NET,//0x05

        DetailState.LOADING_DETAIL,//0x14
        DetailState.LOADED_DETAIL,//0x15
        DetailState.LOADED_DETAIL_EMPTY,//0x16
        DetailState.LOADED_DETAIL_NET_ERROR,//0x17
        DetailState.LOADED_DETAIL_RESPONSE_ERROR,//0x18
        DetailState.LOADED_DETAIL_TIME_OUT,//0x19
        //视频接口
        DetailState.LOADING_VIDEO_DETAIL ,//0x1e
        DetailState.LOADED_VIDEO_DETAIL ,//0x1f
        DetailState.LOADED_VIDEO_DETAIL_EMPTY ,//0x20
        DetailState.LOADED_VIDEO_DETAIL_NET_ERROR ,//0x21
        DetailState.LOADED_VIDEO_DETAIL_RESPONSE_ERROR ,//0x22
        DetailState.LOADED_VIDEO_DETAIL_TIME_OUT ,//0x23
        DetailState.LOADED_VIDEO_DETAIL_OFF_SHELF ,//0x24，视频遇到下架

        //分页更多选集相关
        DetailState.LOADING_DETAIL_MORE,//0x28
        DetailState.LOADED_DETAIL_MORE_FINISH,//0x29
        DetailState.LOADED_DETAIL_MORE_EMPTY,//0x2a
        DetailState.LOADED_DETAIL_MORE_ERROR,//0x2b
}
)
public @interface DetailState
{

    /**
     * 初始状态
     */
    int INIT = 0x00;
    // NO_NET stands apart from the request groups and is not tied to any one request.
    int NO_NET = 0x05;

    /**
     * 加载详情信息
     */
    int LOADING_DETAIL = 0x14;
    // The detail outcomes run 0x15 to 0x19, directly after LOADING_DETAIL at 0x14.
    int LOADED_DETAIL = 0x15;
    int LOADED_DETAIL_EMPTY = 0x16;
    int LOADED_DETAIL_NET_ERROR = 0x17;
    int LOADED_DETAIL_RESPONSE_ERROR = 0x18;
    int LOADED_DETAIL_TIME_OUT = 0x19;

    // The video-detail group repeats the detail outcomes at 0x1e to 0x23 and then adds one more.
    int LOADING_VIDEO_DETAIL = 0x1e;
    int LOADED_VIDEO_DETAIL = 0x1f;
    int LOADED_VIDEO_DETAIL_EMPTY = 0x20;
    int LOADED_VIDEO_DETAIL_NET_ERROR = 0x21;
    int LOADED_VIDEO_DETAIL_RESPONSE_ERROR = 0x22;
    int LOADED_VIDEO_DETAIL_TIME_OUT = 0x23;
    // Only the video-detail group has this extra outcome.
    int LOADED_VIDEO_DETAIL_OFF_SHELF = 0x24;


    //分页更多选集相关
    int LOADING_DETAIL_MORE = 0x28;
    // Paged loading has one ERROR value, where the other groups split failures into network,
    // response and timeout.
    int LOADED_DETAIL_MORE_FINISH = 0x29;
    int LOADED_DETAIL_MORE_EMPTY = 0x2a;
    int LOADED_DETAIL_MORE_ERROR = 0x2b;
}
