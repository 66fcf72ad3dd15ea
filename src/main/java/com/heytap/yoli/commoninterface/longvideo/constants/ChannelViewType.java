package com.heytap.yoli.commoninterface.longvideo.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Retention is SOURCE, so this annotation leaves no trace in the class file. Nothing checks at run
 * time that a stored int is one of these values.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ChannelViewType {
    /**
     * The values are not in declaration order and have gaps: 3, 9, 10, 14, 15, 17, 27 to 29, 220
     * and 224 are unused. All values are currently distinct. Check the whole list before adding a
     * number, because reusing one would make two view types equal.
     */
    int NONE = 0;// 未知，占位
    int TITLE = 1;// 标题
    int HISTORY = 2;// 播放记录
    int SPECIAL_CARD = 4;// 专题卡片
    /**
     * This is 16, not the next free small number. It sits between 4 and 5 in the list.
     */
    int WINDOW_PLAY = 16;// 窗口信息化
    int VIP_STATUS = 5;// VIP等级卡片
    int VIP_NOTICE = 7;
    int VIP_LIST = 6;// VIP玩法指南卡片
    int BANNER = 8;
    int SQUARED = 11; // 方形卡片
    int SQUARED_ITEM_2N = 12; // 2N方形卡片
    int SQUARED_ITEM_3N = 13;
    int SPECIAL_CARD_ITEM = 18;// 专题卡片item
    int VIP_STATUS_HEADER = 19;// VIP等级卡片头部
    int VIP_MANGO_STATUS_HEADER = 20;// 芒果VIP等级卡片头部
    int VIP_STATUS_ITEM = 21;// VIP等级卡片item
    int VIP_MANGO_STATUS_ITEM = 22; //芒果VIP等级卡片
    int VIP_MANGO_STATUS = 23;
    int VIP_LIST_ITEM = 24;// VIP玩法指南卡片item
    int LIST_AD = 25;// 普通列表广告卡片
    int MG_LIVE = 26;// 芒果tv直播
    int SUBSCRIBE_VIDEO = 30;// 订阅卡片
    int SUBSCRIBE_VIDEO_ITEM = 31;// 订阅卡片视频item
    int CHASING_MODULE = 32;// 追剧模块
    int CHASING_MODULE_ITEM = 33;// 追剧模块item
    int RV_NO_MORE = 34;
    int ICON_GROUP_MODULE = 35;// 图标组,包含弹性布局和非弹性布局
    int ICON_GROUP_MODULE_ITEM = 36;// 图标组,包含弹性布局和非弹性布局item
    int FALLS_FLOW_ROW = 37;// 瀑布流一行
    int FALLS_FLOW_DOUBLE_ROW_LONG = 38;// 瀑布流双行，长视频
    int FALLS_FLOW_DOUBLE_ROW_SHORT = 39;// 瀑布流双行，短视频
    int SLIDE_DRAWER = 40;// 侧滑抽屉
    int SLIDE_DRAWER_ITEM = 41;// 侧滑抽屉item
    /**
     * 58 and 57 are declared here, ahead of 42. They are grouped by feature, not by value.
     */
    int SLIDE_DRAWER_USER_DEFINE = 58;// 订阅栏目
    int SLIDE_SHEET_DRAWER_WITH_FAVORITE_STAR = 57;//订阅分类
    int LITTLE_LIST_AD_ITEM = 42;// 小列表广告卡片
    int LITTLE_LIST_AD_SDK_ITEM = 55;//广点通信息流
    int RANKING_SLIDE_DRAW = 43;//榜单一级界面（滑头）
    int RANKING_SLIDE_DRAW_ITEM = 44;//榜单二级界面(滑头-item)
    int RANKING_SLIDE_DRAW_PARENT = 45;//榜单一级界面(滑头-父布局)
    int FALLS_FLOW_DOUBLE_ROW_AD = 46;// 瀑布流双行广告，短视频
    int FALLS_FLOW_DOUBLE_ROW_AD_SDK = 56;// 瀑布流双行广告，短视频
    int WINDOW_PLAY_SHORT_VIDEO = 47;// 短视频窗口化播放
    int PICTURE_SINGLE = 48;// 频道streaming 单图片banner
    int CARD_RANK_LIST = 49;// 频道streaming 榜单
    int CARD_FORM = 50;
    int LANTERN_GROUP_MODULE = 51;
    int LANTERN_GROUP_MODULE_ITEM = 52;
    int SLIDE_APP_ADVERTISE = 53;// 幻灯片导流外部app,竖直方向排布
    int SLIDE_APP_ADVERTISE_ITEM = 54;// 幻灯片导流外部app,竖直方向排布item
    /**
     * Values from 210 upward form a separate block and are also out of order. 223 and 228 to 231
     * are interleaved with 216 to 227.
     */
    int TITLE_TOP = 210; //顶部单图片
    int POSITIVE = 211;
    int POSITIVE_FLOWERS = 212;
    int NUMBER = 213;
    int THUMBNAIL = 214;
    int TAG = 215;
    int AD_CARD = 216; //广告卡片
    int AD_CARD_BANNER = 223; //banner广告卡片
    int AD_LIST = 217; //广告信息流
    int AD_CARD_SLIDE = 218; //滑动广告
    int SDK_AD_CARD = 219; //SDK广告卡片
    int VIP_NORMAL_ACTIVITY = 221; //会员-特殊活动卡片
    int RETAIN_DIALOG = 222; //挽留弹窗
    int AD_TOP_BANNER = 229;//悬浮层广告
    int AD_CARD_SDK_BANNER = 230;
    int SUBSCRIBE_DETAIL_CARD = 231; //特供详情
    int VIP_CARD = 228;
    int SLIDE_TAB_ITEM_CARD = 227;//侧滑模块分割简易item卡片
    int SLIDE_TAB_ITEM_TAB = 226;//侧滑模块分割简易item标签卡片
    int SLIDE_TAB_MODULE = 225; //侧滑模块分割
    /**
     * The special-topic types use 101 to 115. They are declared contiguously and in ascending
     * order.
     */
    int SPECIAL_TITLE = 101;//专题模块标题
    int SPECIAL_HEAD_PICTURE = 102;//专题模块头图
    int SPECIAL_VIDEO_WINDOW = 103;//专题视频窗口化
    int SPECIAL_TYPE_CHANNEL_ENTRANCE = 104;//专题频道入口(包含网格布局和线性布局)
    int SPECIAL_TYPE_CHANNEL_ENTRANCE_GRID_ITEM = 105;//专题频道入口网状格子item
    int SPECIAL_TYPE_CHANNEL_ENTRANCE_LINEAR_ITEM = 106;//专题频道入口线性item
    int SPECIAL_HORIZONTAL_PICTURE_SCROLL = 107;//专题多图片水平滚动
    int SPECIAL_HORIZONTAL_PICTURE_SCROLL_ITEM = 108;//专题多图片水平滚动 item
    int SPECIAL_VERTICAL_PICTURE_SCROLL = 109;//专题多图片竖直滚动
    int SPECIAL_VERTICAL_PICTURE_SCROLL_ITEM = 110;//专题多图片竖直滚动 item
    int SPECIAL_TYPE_2N = 111;//2n模式卡片模块
    int SPECIAL_TYPE_2N_ITEM = 112;//2n模式卡片元素
    int SPECIAL_TYPE_3N = 113;//3n模式卡片模块
    int SPECIAL_TYPE_3N_ITEM = 114;//3n模式卡片元素
    int SPECIAL_TYPE_SINGLE_BIG_PIC = 115;//单图卡片
}
