/*
 * Integer result codes for ad-event tracking, in two tiers: five stage prefixes in the millions
 * (request 1000000 through effect 5000000) and small per-event codes in the thousands. The
 * tracking helpers in OBusTrackUtils add a stage prefix to a small code before reporting it, so
 * the same small value reads differently per stage. For example, the launch code 1003 is reported
 * as 1001003 under the request prefix. Zero means success and is reported as is. Each stage's
 * unknown-error constant equals its prefix, so it is also reported unchanged rather than doubled.
 */
package com.ixtavio.ca.core.innerapi.utils;

/**
 * Many small codes repeat across blocks: ERROR_CODE_REQ_SDK_LAUNCH, ERROR_CODE_AD_RENDER,
 * ERROR_CODE_AD_EXPOSE, ERROR_CODE_AD_CLICK and ERROR_CODE_AD_EFFECT are all 1000, and each
 * block's unknown entry aliases its base value. They are told apart only by the event group and
 * prefix they are reported under. For example, render unknown 1000 is sent as 2001000, while
 * ERROR_CODE_RENDER_UNKNOWN_ERROR is sent as 2000000. A new code should be unique within its block
 * and below 1000000, so the prefix sum cannot reach the next stage. It should also differ from 0
 * and from the block's prefix, which pass through without any addition.
 */
public class OBusConstants {
    /******** 请求成功码 ********/

    /**
     * 请求成功
     */
    public static final int ERROR_CODE_SUCCESS = 0;

    /******* 1. request 请求阶段 ********/

    /**
     * request 异常前缀
     */
    public static final int ERROR_CODE_REQUEST_PREFIX = 1000000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_REQUEST_UNKNOWN_ERROR = ERROR_CODE_REQUEST_PREFIX;

    /******* 1.1 请求检验 ********/

    /**
     * 请求检验异常
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH = 1000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_UNKNOWN = ERROR_CODE_REQ_SDK_LAUNCH;
    /**
     * 广告SDK尚未初始化, 不可调用广告相关方法!
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_UNINITIALIZED = 1001;
    /**
     * 请求数据为null
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_NULL_REQ_DATA = 1002;
    /**
     * 网络不可用
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_NO_NET = 1003;
    /**
     * 准备请求数据异常
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_PREPARE_REQ_DATA_EXP = 1004;
    /**
     * 请求数据异常
     */
    public static final int ERROR_CODE_REQ_SDK_LAUNCH_REQ_NET_EXP = 1005;

    /******* 1.2 请求响应 ********/

    /**
     * 请求响应异常
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE = 2000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE_UNKNOWN = ERROR_CODE_REQ_SDK_RESPONSE;
    /**
     * 网络响应数据为null
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE_NET_RESPONSE_NULL = 2001;
    /**
     * 服务端回包数据为null
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE_SERVER_DATA_NULL = 2002;
    /**
     * 响应inputStream获取为null
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE_INPUT_STREAM_NULL = 2003;
    /**
     * 解析pb数据异常
     */
    public static final int ERROR_CODE_REQ_SDK_RESPONSE_DECODE_DATA_EXP = 2004;

    /******* 1.3 请求结果解析 ********/
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE = 3000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE_UNKNOWN_ERROR = ERROR_CODE_REQ_SDK_RESULT_PARSE;
    /**
     * 广告数据entity为null
     */
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE_AD_ENTITY_IS_NULL = 3001;
    /**
     * 全部解析失败，广告数据反序列化失败
     */
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE_FAIL = 3002;
    /**
     * 广告素材过滤
     */
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE_ALL_FILTERED = 3003;
    /**
     * 请求总超时
     */
    public static final int ERROR_CODE_REQ_SDK_RESULT_PARSE_TOTAL_TIMEOUT = 3004;

    /******* 2. render 渲染阶段 ********/
    /**
     * render 异常前缀
     */
    public static final int ERROR_CODE_RENDER_PREFIX = 2000000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_RENDER_UNKNOWN_ERROR = ERROR_CODE_RENDER_PREFIX;

    /******** 3. 曝光阶段 *********/
    /**
     * expose 异常前缀
     */
    public static final int ERROR_CODE_EXPOSE_PREFIX = 3000000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_EXPOSE_UNKNOWN_ERROR = ERROR_CODE_EXPOSE_PREFIX;

    /******** 4. 点击反馈阶段 *********/
    /**
     * click 异常前缀
     */
    public static final int ERROR_CODE_CLICK_PREFIX = 4000000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_CLICK_UNKNOWN_ERROR = ERROR_CODE_CLICK_PREFIX;

    /******** 5. 点击效果阶段 *********/
    /**
     * effect 异常前缀
     */
    public static final int ERROR_CODE_EFFECT_PREFIX = 5000000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_EFFECT_UNKNOWN_ERROR = ERROR_CODE_EFFECT_PREFIX;

    /**************************
     * "ca_render" 事件 *
     *******************************/
    /**
     * 广告渲染异常
     */
    public static final int ERROR_CODE_AD_RENDER = 1000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_RENDER_UNKNOWN_ERROR = ERROR_CODE_AD_RENDER;
    /**
     * 不符合渲染条件的view
     */
    public static final int ERROR_CODE_AD_RENDER_ILLEGAL_VIEW = 1001;
    /**
     * ad数据绑定到view出错
     */
    public static final int ERROR_CODE_AD_RENDER_BIND_VIEW_ERROR = 1002;
    /**
     * 广告已关闭
     */
    public static final int ERROR_CODE_AD_RENDER_AD_CLOSED = 1003;
    /**
     * 渲染过程中出现异常
     */
    public static final int ERROR_CODE_AD_RENDER_RUNTIME_ERROR = 1004;

    /**************************
     * "ca_expose" 事件 *
     *******************************/
    /**
     * 广告曝光异常
     */
    public static final int ERROR_CODE_AD_EXPOSE = 1000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_EXPOSE_UNKNOWN_ERROR = ERROR_CODE_AD_EXPOSE;


    /**************************
     * "ca_click" 事件 *
     *******************************/
    /**
     * 广告点击异常
     */
    public static final int ERROR_CODE_AD_CLICK = 1000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_CLICK_UNKNOWN_ERROR = ERROR_CODE_AD_CLICK;

    /**************************
     * "ca_effect" 事件 *
     *******************************/
    /**
     * 广告点击效果异常
     */
    public static final int ERROR_CODE_AD_EFFECT = 1000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_EFFECT_UNKNOWN_ERROR = ERROR_CODE_AD_EFFECT;
    /**
     * 处于上报时间之间
     */
    public static final int ERROR_CODE_AD_EFFECT_IN_REPORT_INTERVAL = 1001;
    /**
     * 处于点击效果上报时间间隔之间
     */
    public static final int ERROR_CODE_AD_EFFECT_IN_CLICK_REPORT_INTERVAL = 1002;
    /**
     * 连续触发效果
     */
    public static final int ERROR_CODE_AD_EFFECT_SUCCESSIVE_EFFECT = 1003;

    /**
     * 有效时间内已上报效果
     */
    public static final int ERROR_CODE_AD_EFFECT_REPORT_ALREADY = 1004;

    /**
     * 暂停下载
     */
    public static final int ERROR_CODE_AD_EFFECT_PAUSE_DOWNLOAD = 1005;

    /**
     * 关闭移动网络弹框
     */
    public static final int ERROR_CODE_AD_EFFECT_DISMISS_MOBILE_DIALOG = 1006;


    /********************************************************
     ********************************************************
     * "ad_parse_detail" 事件
     *******************************************************
     *******************************************************/

    /**
     * 广告详情异常
     */
    public static final int ERROR_CODE_AD_PARSE_DETAIL = 4000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_PARSE_DETAIL_UNKNOWN_ERROR = ERROR_CODE_AD_PARSE_DETAIL;
    /**
     * 解析广告数据被过滤
     */
    public static final int ERROR_CODE_AD_PARSE_FILTERED = 4001;
    /**
     * 解析广告数据不合法
     */
    public static final int ERROR_CODE_AD_PARSE_INVALID = 4002;


    /********************************************************
     ********************************************************
     * "ad_no_expose" 事件
     *******************************************************
     *******************************************************/
    /**
     * 广告不曝光
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE = 2000;
    /**
     * 未知异常
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_UNKNOWN_ERROR = ERROR_CODE_AD_NO_EXPOSE;
    /**
     * 已曝光
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_DUPLICATED = 2001;
    /**
     * 广告已关闭
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_AD_CLOSED = 2002;
    /**
     * 广告已释放
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_AD_FREED = 2003;
    /**
     * 广告素材过滤
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_AD_FILTERED = 2004;
    /**
     * 广告数据无效
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_AD_INVALID = 2005;
    /**
     * 广告未处于有效状态
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_NOT_ON_VALID = 2006;
    /**
     * 广告自定义类型getItemViewType未获取
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_NOT_GET_ITEM_VIEW_TYPE = 2007;
    /**
     * 广告未获取holder对应view, 未bindView
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_NOT_BIND_HOLDER_VIEW = 2008;
    /**
     * view 不被窗口展示
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_NOT_ATTACH_TO_WINDOW = 2009;
    /**
     * view 不在区域内
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_VISIBLE_AREA_EXP = 2010;
    /**
     * view 不符合持续时间
     */
    public static final int ERROR_CODE_AD_NO_EXPOSE_VISIBLE_DURATION_EXP = 2011;


}
