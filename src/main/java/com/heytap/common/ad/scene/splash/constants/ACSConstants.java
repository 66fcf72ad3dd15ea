/*
 * Holds the string constants used to build tracking event data: the data type of each event (show,
 * click, expose, expose end, play), enter ids for web, deeplink and instant-app jumps, element ids
 * for splash and feed ads and their clicks, and the keys clickElement and eventElement for those
 * ids. Every value is a String, numeric-looking ones included.
 */
package com.heytap.common.ad.scene.splash.constants;

/**
 * <p>
 * acs相关常量配置
 */
public class ACSConstants {
    public static final String SYSTEM_ID = "20174";
    /**
     * sso id
     */
    public static final String SSO_ID = "";
    public static final String CATEGORY = "";
    /**
     * 固定值：1
     */
    public static final String CHANNEL = "1";

    public static final String ENTER_ID = "";

    /**
     * 埋点事件类型 bd-play: 播放事件 bd-click: 点击事件 bd-expose: 曝光事件
     * bd-expose-end：曝光结束事件
     */
    public static final String DATA_TYPE_BD_SHOW = "bd-show";

    public static final String CLICK_DATA_TYPE = "bd-click";

    public static final String EXPOSE_DATA_TYPE = "bd-expose";

    public static final String EXPOSE_END_DATA_TYPE = "bd-expose-end";

    /**
     * Several ids below share a value, such as "1" for the web enter id, the splash event element
     * and the skip click, so a value alone does not identify its group.
     */
    public static final String PLAY_DATA_TYPE = "bd-play";

    /**
     * 跳转web
     */
    public static final String ST_ENTERID_WEB = "1";
    /**
     * deeplink
     */
    public static final String ST_ENTERID_DEEPLINK = "7";
    /**
     * 快应用
     */
    public static final String ST_ENTERID_INSTANT = "9";
    /**
     * 开屏广告标识
     */
    public static final String ST_EVENT_ELEMENT_SKY_FALL_SPLASH = "1";
    /**
     * 信息流广告标识
     */
    public static final String ST_EVENT_ELEMENT_SKY_FALL_INFO_FLOW = "2";
    /**
     * 开屏广告-跳过按钮点击标识
     */
    public static final String ST_SKY_FALL_SPLASH_SKIP_CLICK = "1";
    /**
     * 开屏广告点击标识
     */
    public static final String ST_SKY_FALL_SPLASH_AD_CLICK = "2";
    /**
     * 信息流广告点击标识
     */
    public static final String ST_SKY_FALL_INFO_FLOW_AD_CLICK = "3";
    /**
     * clickData Key
     */
    public static final String ST_KEY_CLICK_ELEMENT = "clickElement";
    /**
     * eventData Key
     */
    public static final String ST_KEY_EVENT_ELEMENT = "eventElement";
}
