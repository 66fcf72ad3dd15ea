/*
 * Gathers the string keys, numeric flags, bounds, result codes and defaults that the splash ad
 * layer shares, grouped into ad-slot request fields, splash styles and abilities, prefetch request
 * and response fields, show-result reporting, close reasons, shake and swipe tuning, and a
 * database size cap. It holds no state and no methods and only fixes values. Because every field
 * is a static final primitive or string, the values are compile-time constants that the Java
 * compiler inlines into callers, so changing one means rebuilding every class that uses it.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.innerapi.utils;

/**
 * 开屏底层相关常量
 */
public class SplashConstants
{

    // 广告位信息
    public static final String REQUEST_EXT_SOURCE = "source";
    /**
     * The string values, not the Java names, are what must match on the wire, so renaming a
     * constant is harmless but editing its string is not.
     */
    public static final String REQUEST_EXT_TYPE = "type";
    public static final String REQUEST_EXT_MATERIAL_CONSUMPTION = "materialConsumption";
    public static final String REQUEST_EXT_POS_INDEX = "posIndex";//广告位属性, 该广告位在可预加载的广告位中所占的位置idx，范围为[1,n]
    public static final String REQUEST_EXT_ADVERTORIAL_POS_ID = "advertorialPosId";//广告软文的广告位id
    public static final String REQUEST_EXT_AD_COUNT = "adCount";//请求广告个数
    public static final String REQUEST_EXT_SUPPORT_SPECS = "supportSpecs";//支持的广告样式
    public static final String REQUEST_EXT_SUPPORT_TYPES = "supportTypes";//请求广告创意样式
    public static final String REQUEST_EXT_SUPPORT_AD_ABILITY = "supportAdAbility";//支持的广告能力

    //开屏广告
    public static final String SPEC_SPLASH_IMAGE = "36";//开屏广告样式
    /**
     * Spec ids are Strings while the ability flags below are ints, so specs must be compared with
     * equals and abilities with ==; the four specs 36, 50, 65 and 99 are all distinct.
     */
    public static final String SPEC_IFLOW_SPLASH_IMAGE = "50";//双列开屏广告样式
    public static final String SPEC_SPLASH_VIDEO = "65";//开屏视频样式
    public static final String SPEC_SKY_FULL_TWO_VIDEO = "99";//天幕双视频样式

    /**
     * The four ability numbers are distinct but not declared in ascending order, so a new ability
     * needs a value other than 6, 14, 15 or 22.
     */
    public static final int SUPPORT_ABILITY_SPLASH_INTELLIGENT_CREATIVE = 14;//支持智能创意开屏能力标志 14
    public static final int SUPPORT_ABILITY_SPLASH_SHAKE = 6;//支持摇晃动效
    public static final int SUPPORT_ABILITY_SPLASH_SWIPE = 15;//支持滑动动效
    public static final int SUPPORT_ABILITY_SPLASH_SKY_FULL_TWO_VIDEO = 22;//支持天幕双视频能力

    // 通用扩展信息
    public static final String REQUEST_EXT_REQUEST_ID = "requestId";
    /**
     * Version name and version code travel under two separate keys, so both must be filled when a
     * request carries SDK version details.
     */
    public static final String REQUEST_EXT_SDK_VERSION = "sdkVersion";
    public static final String REQUEST_EXT_SDK_VERSION_CODE = "sdkVersionCode";

    // 预加载请求信息
    public static final String REQUEST_EXT_CYCLE_COUNT = "cycleCount";
    public static final String REQUEST_EXT_CACHED_AD_DATA = "cachedAdDate";
    public static final String REQUEST_EXT_DAILY_LTE_TRAFFIC = "dailyLteTraffic";
    public static final String REQUEST_EXT_SUPPORT_LBS = "supportLbs";//是否支持LBS定位
    public static final String REQUEST_EXT_SUPPORT_APPOINTMENT = "supportAppointment";//是否支持预约
    public static final String REQUEST_EXT_SUPPORT_MARKET_DETAIL = "supportMarketDetail";//是否支持马上详情
    public static final String REQUEST_EXT_SUPPORT_INSTANT_CREATE_ICON = "supportInstantCreateIcon";//是否支持创建数字天幕
    public static final String REQUEST_EXT_AD_AB_TEST_SID = "adAbTestSid";

    //预加载返回
    public static final String RESPONSE_EXT_VIDEO_LTE_CACHE_ABLE = "videoLteCacheable"; // 视频流量下是否允许视频素材缓存
    /**
     * This is the fallback that pairs with the videoLteCacheable key above, and it is false.
     */
    public static final boolean RESPONSE_EXT_VIDEO_LTE_CACHE_ABLE_DEFAULT = false; // 默认视频流量下不允许缓存视频素材
    public static final String RESPONSE_EXT_PRE_FETCH_PIC_COUNT = "preFetchPicCnt";
    public static final String RESPONSE_EXT_DAILY_LTE_TRAFFIC_THRESHOLD = "dailyLteTrafficThreshold";
    public static final String RESPONSE_EXT_MATERIAL_CONSUMPTION_THRESHOLD = "materialConsumptionThreshold";
    public static final String RESPONSE_EXT_COLD_START_PREFETCH_WAIT_SEC = "coldStartPrefetchWaitSec";
    public static final String RESPONSE_EXT_PULL_MAT_REQUEST_INTERVAL = "interval";
    /**
     * This is the only upper bound in this group: preFetchPicCnt is capped at 30, so a server
     * value of 50 is over the limit. The two limits after it are lower bounds.
     */
    public static final int RESPONSE_EXT_PRE_FETCH_PIC_COUNT_MAX = 30; // 扩展参数中preFetchPicCnt最大值限制

    /**
     * This floor is in seconds, so a coldStartPrefetchWaitSec of 5 falls below the 10-second
     * minimum.
     */
    public static final int RESPONSE_EXT_COLD_START_PREFETCH_WAIT_SEC_MIN = 10; // coldStartPrefetchWaitSec 参数最小为10秒

    /**
     * 300 seconds is five minutes; any interval value under that is below the floor.
     */
    public static final int RESPONSE_EXT_PULL_MAT_REQUEST_INTERVAL_MIN = 300; // interval 拉取素材最小间隔时间最小为300秒

    //开屏曝光结果
    public static final String BD_SHOW_DATA_TYPE = "bd-show";
    /**
     * Every message constant here has a code constant with the same suffix below; only the codes
     * DEFAULT and AD_ENTITY_INVALID have no message string.
     */
    public static final String BD_SHOW_ERROR_MSG_RESULT_OK = "result ok";
    public static final String BD_SHOW_ERROR_MSG_UNKNOWN_ERROR = "unknown error";
    public static final String BD_SHOW_ERROR_MSG_NET_ERROR = "net error";
    public static final String BD_SHOW_ERROR_MSG_NO_NET_ERROR = "no net error";
    public static final String BD_SHOW_ERROR_MSG_NET_NO_CALLBACK = "net not callback";
    public static final String BD_SHOW_ERROR_MSG_BUILD_REQUEST_ERROR = "build request error";
    public static final String BD_SHOW_ERROR_MSG_TIMEOUT_ERROR = "request timeout error";
    public static final String BD_SHOW_ERROR_MSG_PARSE_DATA_ERROR = "parse data error";
    public static final String BD_SHOW_ERROR_MSG_INPUT_STREAM_NULL = "input stream is null";
    public static final String BD_SHOW_ERROR_MSG_SERVER_RETURN_AD_IS_NULL = "server return ad is null";
    public static final String BD_SHOW_ERROR_MSG_SERVER_RESPONSE_DATA_IS_NULL = "server response data is null";
    public static final String BD_SHOW_ERROR_MSG_AD_FILE_NOT_EXIT = "ad file not exit";
    public static final String BD_SHOW_ERROR_MSG_DECODE_ERROR = "decode data error";
    public static final String BD_SHOW_ERROR_MSG_REALTIME_DOWNLOAD_FAIL = "realtime download mat fail";
    public static final String BD_SHOW_ERROR_MSG_INTELLIGENT_AD_NOT_PRELOAD = "intelligent ad not preload";
    public static final String BD_SHOW_ERROR_MSG_MIX_AD_RESPONSE_IS_NULL = "mixAdResponse is null";
    public static final String BD_SHOW_ERROR_MSG_PARSE_LINK_AD_DATA_ERROR = "parse link ad data error";
    public static final String BD_SHOW_ERROR_MSG_NOT_SUPPORT_SKY_FULL = "not support sky full";

    /**
     * Success is 0 and every failure code is 10000 or above. The codes are not contiguous and also
     * span an 11000 range, so a new code must be checked against every value listed here to avoid
     * a clash.
     */
    public static final int BD_SHOW_ERROR_CODE_RESULT_OK = 0;
    public static final int BD_SHOW_ERROR_CODE_DEFAULT = 10000;
    public static final int BD_SHOW_ERROR_CODE_UNKNOWN_ERROR = 10001;
    public static final int BD_SHOW_ERROR_CODE_NET_ERROR = 10002;
    public static final int BD_SHOW_ERROR_CODE_NET_NO_CALLBACK = 10003;
    public static final int BD_SHOW_ERROR_CODE_NO_NET_ERROR = 10004;
    public static final int BD_SHOW_ERROR_CODE_BUILD_REQUEST_ERROR = 10005;
    public static final int BD_SHOW_ERROR_CODE_TIMEOUT_ERROR = 10006;
    public static final int BD_SHOW_ERROR_CODE_PARSE_DATA_ERROR = 10007;
    public static final int BD_SHOW_ERROR_CODE_INPUT_STREAM_NULL = 10008;
    public static final int BD_SHOW_ERROR_CODE_SERVER_RETURN_AD_IS_NULL = 10009;
    public static final int BD_SHOW_ERROR_CODE_SERVER_RESPONSE_DATA_IS_NULL = 10011;
    public static final int BD_SHOW_ERROR_CODE_AD_FILE_NOT_EXIT = 10012;
    public static final int BD_SHOW_ERROR_CODE_DECODE_ERROR = 10014;
    public static final int BD_SHOW_ERROR_CODE_REALTIME_DOWNLOAD_FAIL = 10018;
    public static final int BD_SHOW_ERROR_CODE_INTELLIGENT_AD_NOT_PRELOAD = 10019;
    public static final int BD_SHOW_ERROR_CODE_AD_ENTITY_INVALID = 11000;
    public static final int BD_SHOW_ERROR_CODE_MIX_AD_RESPONSE_IS_NULL = 11001;
    public static final int BD_SHOW_ERROR_CODE_PARSE_LINK_AD_DATA_ERROR = 11002;
    public static final int BD_SHOW_ERROR_CODE_NOT_SUPPORT_SKY_FULL = 11003;

    /**
     * These are keys in the show report's stat data. ret and ret2 are separate keys, and
     * itbCostTime is the short wire name for the input-stream-to-bytes timing.
     */
    public static final String BD_SHOW_ST_KEY_CREATIVE_ID = "creativeId";
    public static final String BD_SHOW_ST_KEY_REQ_COST_TIME = "reqCostTime";
    public static final String BD_SHOW_ST_KEY_DATA_LENGTH = "dataLength";
    public static final String BD_SHOW_ST_KEY_PARSE_COST_TIME = "parseCostTime";
    public static final String BD_SHOW_ST_KEY_MAC = "mac";
    public static final String BD_SHOW_ST_KEY_BIZ_SDK_VER = "bizSdkVer";
    public static final String BD_SHOW_ST_KEY_RET = "ret";
    public static final String BD_SHOW_ST_KEY_RET2 = "ret2";
    public static final String BD_SHOW_ST_KEY_COST_TIME = "costTime";
    public static final String BD_SHOW_ST_KEY_PRE_COST_TIME = "preCostTime";
    public static final String BD_SHOW_ST_KEY_INPUT_STREAM_TO_BYTE_COST_TIME = "itbCostTime";
    public static final String BD_SHOW_ST_KEY_RT_DOWNLOAD_COST_TIME = "rtDownloadCostTime";
    public static final String BD_SHOW_ST_KEY_RET_MSG = "retMsg";
    public static final String BD_SHOW_ST_KEY_RT_DOWNLOAD_MAT = "rtDownloadMat";
    public static final String BD_SHOW_ST_KEY_SDK_TYPE = "sdkType";
    public static final String BD_SHOW_ST_KEY_IS_FIRST_REQ = "isFirstReq";
    public static final String BD_SHOW_ST_KEY_PAR_EVT_ID = "parEvtId";
    public static final String BD_SHOW_ST_KEY_GLOBAL_SPEC = "globalSpec";

    /**
     * This default is a String, not an int, so comparisons with it must use equals.
     */
    public static final String ENTER_ID_DEFAULT = "0";


    //关闭原因
    public static final int AD_CLOSE_REASON_BY_USER = 1;//1由点击了“秒”或者跳过按钮，导致关闭
    public static final int AD_CLOSE_REASON_BY_CLICK_AD = 2;//2由点击了广告区域导致关闭，1和2的等价合并
    public static final int AD_CLOSE_REASON_BY_COUNT_DOWN_END = 3;//倒计时结束，正常关闭
    public static final int AD_CLOSE_REASON_BY_VIDEO_PLAY_END = 6;//视频播放结束，正常关闭
    public static final int AD_CLOSE_REASON_BY_VIDEO_PLAY_ERROR = 5;//视频播放错误，用户点击跳转按钮，导致关闭
    public static final int AD_CLOSE_REASON_BY_IMAGE_LOAD_ERROR = 7;//图片加载失败，用户点击跳转按钮，导致关闭
    public static final int AD_CLOSE_REASON_BY_VIEW_ALREADY_EXPIRED = 8;//开屏view长时间被后台，系统立马返回前台，开屏view已经销毁，点击跳转按钮，导致关闭

    //摇一摇
    public static final String SPLASH_SHAKE_ACCELERATION_OLD = "acceleration";//摇一摇数据
    /**
     * The new method is 0 and the old one is 1, so code must compare against these names rather
     * than assume the old method comes first.
     */
    public static final String SPLASH_SHAKE_METHOD = "accelCalcMethod";//摇一摇算法
    public static final int SHAKE_METHOD_NEW = 0;
    public static final int SHAKE_METHOD_OLD = 1;
    /**
     * Three acceleration keys coexist: acceleration for the old method, accel2 for the second
     * method, and accel3, whose name marks it as a float form.
     */
    public static final String SPLASH_SHAKE_ACCELERATION = "accel2";//摇一摇算法2
    public static final String SPLASH_SHAKE_ACCELERATION_FLOAT = "accel3";
    /**
     * Each default sits above its own floor: the old method's default is 100 over a minimum of 80,
     * and method 2's is 20 over 11. Any tuned default should stay at or above its floor.
     */
    public static final int SPLASH_SHAKE_ACCELERATION_THRESHOLD_OLD_DEFAULT = 100;//旧摇一摇算法默认阈值
    public static final int SPLASH_SHAKE_ACCELERATION_THRESHOLD_DEFAULT = 20;//摇一摇算法2默认阈值
    public static final int SPLASH_SHAKE_ACCELERATION_THRESHOLD_MIN = 11;//摇一摇算法默认最小阈值11
    public static final int SPLASH_SHAKE_ACCELERATION_THRESHOLD_OLD_MIN = 80;//旧摇一摇算法默认最小阈值80
    /**
     * These two keys are snake_case, unlike the camelCase keys elsewhere, so they must be matched
     * exactly as written.
     */
    public static final String SPLASH_SHAKE_MAIN_TITLE_TEXT = "shake_text";//摇一摇标题
    public static final String SPLASH_SHAKE_TEXT_COLOR = "text_color";//摇一摇标题颜色

    //滑动
    public static final int SPLASH_SWIPE_SLIDE_STRAIGHT_DISTANCE_MIN = 70;//直角区域短边边长
    public static final int SPLASH_SWIPE_SLIDE_OFFSET_ANGEL_MAX = 80;//滑动轨迹的绝对值最大与x轴夹角
    public static final String SPLASH_SWIPE_SLIDE_STRAIGHT_DISTANCE = "slideStraightDistance";//直角区域短边边长
    public static final String SPLASH_SWIPE_SLIDE_OFFSET_ANGLE = "slideOffsetAngle";//滑动轨迹的绝对值最大与x轴夹角
    public static final String SPLASH_SWIPE_MAIN_TITLE_TEXT = "slideTitle";//滑动标题

    //智能创意开屏DB最大条数
    public static final int INTELLIGENT_DB_COUNT_LIMIT = 200;

}
