/*
 * Pairs each kind of item inside a drawer with its string type code. The code, not the enum name,
 * is what identifies an item; for example, SHORT_DRAMA_FEED carries "duanju".
 */
package com.heytap.video.unified.biz.constants

enum class VideoDrawerItemType(val type: String) {
    VIDEO_ARTICLE("videoArticle"),
    SDK_AD("sdkAd"),
    MIX_AD("mixAd"),
    SOWING_INFO("sowingInfo"),
    ICON_GROUP("iconGroup"),
    SLIDE_TOPIC_SHORT_VIDEO("slideTopicShortVideo"),
    SLIDE_TOPIC_FOLLOW_DYNAMICS("slideTopicFollowDynamics"),
    SLIDE_TOPIC_GAME_APP("slideTopicGameApp"),
    INTERESTS("interests"),
    LV_DRAWER_ITEM_VO("lvDrawerItemVO"),
    LV_SLIDE_RANK_DRAWER_VO("lvSlideRankDrawerVO"),
    VIP_CHANNEL_VO("vipChannelVO"),
    ELLATIA("ellatia"),
    SHORT_DRAMA_FEED("duanju"),
    LV_OPERATION_CARD_VO("lvOperationCardVO"),
    ELLATIA_CARD("ellatiaCard"),
    UNION_SDK_AD("unionSdkAd");
}
