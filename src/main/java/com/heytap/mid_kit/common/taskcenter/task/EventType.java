/*
 * Defines the integer codes for task-center events and builds two shared lists of them at class
 * load. getEventTypes returns the full list and getImmersiveEventTypes the two swipe-video codes,
 * which are also copied into the full list. Membership is decided only by the static block, not by
 * declaring a constant.
 */
package com.heytap.mid_kit.common.taskcenter.task;

import java.util.ArrayList;
import java.util.List;

public class EventType {
    public static final int TYPE_VIDEO_COUNT = 15;               // 观看视频（完播）
    public static final int TYPE_SHORT_VIDEO_COUNT = 16;         // 观看短视频（完播）
    public static final int TYPE_SMALL_VIDEO_COUNT = 17;         // 观看小视频（完播）
    public static final int TYPE_LIKE = 18;                      // 点赞
    public static final int TYPE_COMMENT = 19;                   // 评论
    public static final int TYPE_SHARE = 20;                     // 分享
    public static final int TYPE_VIDEO_TIME = 21;                // 观看视频时长
    public static final int TYPE_SHORT_VIDEO_TIME = 22;          // 观看短视频时长
    public static final int TYPE_SMALL_VIDEO_TIME = 23;          // 观看小视频时长
    public static final int TYPE_MODIFY_NAME = 24;               // 修改昵称
    public static final int TYPE_FOLLOW_ANCHOR = 25;             // 关注主播
    public static final int TYPE_REDIRECT = 26;                  // 任务跳转
    public static final int TYPE_PUSH = 27;                      // 推送相关
    public static final int TYPE_SUBSCRIBE_HOT_VIDEO = 28;       // 精品栏目订阅
    public static final int TYPE_LONG_WATCH_TASK = 30;           // 长款视频
    public static final int TYPE_LIVE_TIME = 31;                 // 看直播
    public static final int TYPE_REWARD_COUNT = 32;              // 直播间打赏
    public static final int TYPE_CHANNEL_TIME = 33;              // 通用观看时长
    public static final int TYPE_SPEED_VIDEO_JUMP = 34;          //刷视频 切换上一个下一个短视频
    public static final int TYPE_SPEED_VIDEO_ONESHOT = 35;          //刷视频 引导层保存
    public static final int TYPE_RESERVE_GAME = 36;          //预定游戏
    public static final int TYPE_DOWNLOAD_APP = 37;          //下载应用
    public static final int TYPE_STARTUP = 38;      //启动应用，回桌面
    public static final int TYPE_DOWNLOAD_AD = 39;      //下载游戏广告
    public static final int TYPE_SPECIFY_LONG_WATCH_TASK = 40;           // 特定频道的长款
    public static final int TYPE_LONG_WATCH_COUNT_TASK = 300;           // 长款完播

    /**
     * Initialized before the static block runs because it is declared earlier, so the block can
     * add to it; both getters return these live lists, so a caller's changes affect every other
     * caller.
     */
    private static List<Integer> eventTypes = new ArrayList<>();
    private static List<Integer> immersiveEventTypes = new ArrayList<>();

    public static List<Integer> getEventTypes() {
        return eventTypes;
    }

    public static List<Integer> getImmersiveEventTypes() {
        return immersiveEventTypes;
    }

    static {
        eventTypes.add(TYPE_VIDEO_COUNT);
        eventTypes.add(TYPE_SHORT_VIDEO_COUNT);
        eventTypes.add(TYPE_SMALL_VIDEO_COUNT);
        eventTypes.add(TYPE_LIKE);
        eventTypes.add(TYPE_COMMENT);
        eventTypes.add(TYPE_SHARE);
        eventTypes.add(TYPE_VIDEO_TIME);
        eventTypes.add(TYPE_SHORT_VIDEO_TIME);
        eventTypes.add(TYPE_SMALL_VIDEO_TIME);
        eventTypes.add(TYPE_MODIFY_NAME);
        eventTypes.add(TYPE_FOLLOW_ANCHOR);
        eventTypes.add(TYPE_REDIRECT);
        eventTypes.add(TYPE_PUSH);
        eventTypes.add(TYPE_SUBSCRIBE_HOT_VIDEO);
        eventTypes.add(TYPE_LONG_WATCH_TASK);
        eventTypes.add(TYPE_LIVE_TIME);
        eventTypes.add(TYPE_REWARD_COUNT);
        eventTypes.add(TYPE_CHANNEL_TIME);
        eventTypes.add(TYPE_RESERVE_GAME);
        eventTypes.add(TYPE_DOWNLOAD_APP);
        eventTypes.add(TYPE_STARTUP);

        immersiveEventTypes.add(TYPE_SPEED_VIDEO_JUMP);
        immersiveEventTypes.add(TYPE_SPEED_VIDEO_ONESHOT);

        // addAll copies the two elements at this moment; later changes to immersiveEventTypes are
        // not reflected in eventTypes.
        eventTypes.addAll(immersiveEventTypes);

        eventTypes.add(TYPE_DOWNLOAD_AD);
        eventTypes.add(TYPE_SPECIFY_LONG_WATCH_TASK);

        // These three values have no named constant here, so they appear only as numbers.
        eventTypes.add(0);
        eventTypes.add(1011);
        eventTypes.add(1010);
    }
}
