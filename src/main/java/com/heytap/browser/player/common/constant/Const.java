/*
 * Shared constants for the player code: a core tag name, a request path, integer flag and mode
 * values, and business id strings grouped in a nested annotation type. Interface fields are
 * implicitly public static final, so each value is a compile-time constant.
 */
package com.heytap.browser.player.common.constant;

public interface Const {
    String PLAYER_CORE = "PlayerCore";
    String INTERACT_PLAYURL_PATH = "/resource/interact/playurl302";
    int FLAG_NONE = 0;
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;
    int MODE_DEFAULT = 0;

    /**
     * String ids naming which business feature a playback belongs to; PlaybackPolicy compares ids
     * with the FS, channel FS, SH, channel SH and drama card values, and CacheManager uses an id
     * as a key into the player config.
     */
    @interface PlayerBusinessIdType {

        String BUS_SMALL_VIDEO_ADS = "bus_small_video_ads";
        String BUS_SHORT_VIDEO_ADS = "bus_short_video_ads";
        String BUS_AD = "bus_ad";
        String BUS_AD_BACK_PATCH = "adBackPatch";
        String BUS_SHORT_DRAMA = "short_drama";
        String BUS_SH = "bus_sh";
        String BUS_FS = "bus_fs";
        String BUS_CHANNEL_FS = "bus_channel_fs";
        String BUS_SHORT_VIDEO = "bus_short_video";
        String BUS_CHANNEL_FS_SHORT_VIDEO = "bus_channel_fs_short_video";
        String BUS_CHANNEL_MG = "bus_channel_mg";
        String BUS_CHANNEL_SH = "bus_channel_sh";
        String BUS_CHANNEL_LETV = "bus_channel_letv";
        String BUS_CHANNEL_YST = "bus_channel_yst";
        String BUS_CHANNEL_SHORT_VIDEO = "bus_channel_short_video";
        // 小视频
        String BUS_SMALL_VIDEO = "bus_small_video";
        // 本地小视频列表
        String BUS_LOCAL_VIDEO_LIST = "bus_local_video_list";
        // 本地小视频详情
        String BUS_LOCAL_VIDEO_DETAIL = "bus_local_video_detail";
        // 直播间
        String BUS_LIVE_ROOM_DOUYIN = "bus_live_room_douyin";
        // 剧情类小视频
        String BUS_DRAMA_CARD_DOUYIN = "bus_drama_card_douyin";
        String BUS_LIVE_ROOM_MG = "bus_live_room_mg";
        String BUS_SH_HOME = "bus_sh_home";
        String BUS_MG = "bus_mg";
        String VIDEO_SOURCE_TYPE_MGTV = "mgmobile";
        String BUS_LETV = "bus_letv";
        String BUS_YST = "bus_yst";
        String BUS_NOT_SET = "";
    }

    /**
     * FLAG_ONE_ALT and MODE_ALT both equal FLAG_ONE (1), so one switch cannot list two of them as
     * separate cases.
     */
    int FLAG_ONE_ALT = 1;
    int MODE_ALT = 1;
    int FLAG_THREE = 3;
    int FLAG_FOUR = 4;
    int FLAG_SIX = 6;
    int FLAG_SEVEN = 7;
    int FLAG_EIGHT = 8;

    @interface DecodeMode {
    }

    /**
     * Has no members; it marks int fields such as CacheSlot.playerType that hold a player type.
     */
    @interface PlayerType {
    }
}
