/*
 * Builds and sends one statistic report. A Stat is created through newStat with a numeric code and
 * filled through chained put and set methods. These write string fields into a map, or hold an ad
 * and a force flag. fire hands all of it to StatMonitorUtilities.reportStatistic. StatMsgObject
 * separately builds a JSON message whose string form, after FeedUtilities.replaceComma, callers
 * can pass to putStatMsg.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.utils.StatMonitorUtilities;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.FeedNativeAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 统计类
 */
public class Stat {

    /**
     * Each code constant has a distinct value, and codes are passed unchanged to reportStatistic,
     * so a new code needs a value not already used here.
     */
    public static final int STATISTIC_CODE_CDO_START = 201;
    public static final int STATISTIC_CODE_ADD_AD = 202;
    public static final int STATISTIC_CODE_ADD_GROUP_AD = 203;
    public static final int STATISTIC_CODE_CDO_DETAIL_DOWNLOAD = 204;
    public static final int STATISTIC_CODE_AD_NO_EXPOSE = 205;
    public static final int STATISTIC_CODE_AD_MONITOR = 206;
    public static final int STATISTIC_CODE_AD_MONITOR_EXPIRED = 207;
    public static final int STATISTIC_CODE_AD_MONITOR_CLICK_IN_INTERVAL = 208;
    public static final int STATISTIC_CODE_EXPOSE = 209;
    public static final int STATISTIC_CODE_BUTTON_CLICK = 210;
    public static final int STATISTIC_CODE_DOWNLOAD_ACTION = 211;
    public static final int STATISTIC_CODE_REAL_DOWNLOAD = 212;
    public static final int STATISTIC_CODE_DOWNLOAD_MONITOR_REPORT = 213;
    public static final int STATISTIC_CODE_RESTORE_APP_RESULT = 143;
    public static final int STATISTIC_CODE_FULL_SCREEN_AD_SHOW_ERROR = 131;
    public static final int STATISTIC_CODE_CDO_FAIL = 16;
    public static final int STATISTIC_CODE_AD_ALREADY_CLOSED = 2;
    public static final int STATISTIC_CODE_AD_INVALID = 15;
    public static final int STATISTIC_CODE_AD_TYPE_NOT_SUPPORT = 11;
    public static final int STATISTIC_CODE_BIND_VIEW_ILLEGAL = 3;
    public static final int STATISTIC_CODE_BIND_VIEW_ERROR = 5;
    public static final int STATISTIC_CODE_CREATE_VIEW_ERROR = 4;
    public static final int STATISTIC_CODE_VIDEO_PLAY_ERROR = 10;
    public static final int STATISTIC_CODE_IMAGE_LOAD_FAIL = 9; // 图片加载失败
    public static final int STATISTIC_CODE_IMAGE_LOADER_NOT_FOUND = 1;
    public static final int STATISTIC_CODE_INIT_CONFIG_IS_NULL = 8;
    public static final int STATISTIC_CODE_REPORT_MONITOR_ERROR = 7;
    public static final int STATISTIC_CODE_START_WEB_FAIL = 6;
    public static final int STATISTIC_CODE_ASYNC_HANDLER_ERROR = 12;
    public static final int STATISTIC_CODE_INIT_ERROR = 13;
    public static final int STATISTIC_CODE_RUNTIME_ERROR = 14;
    public static final int STATISTIC_CODE_AD_ABNORMAL = 23;
    public static final int STATISTIC_CODE_AD_REQUEST_PARAMS_ERROR = 18;
    public static final int STATISTIC_CODE_DOWNLOAD_NOTIFY_ERROR = 22;
    public static final int STATISTIC_CODE_RAW_MARKET_ACQUIRE_FAIL = 21;
    public static final int STATISTIC_CODE_RAW_MARKET_UNINITIALIZED = 20;
    public static final int STATISTIC_CODE_DOWNLOAD_CALL_ERROR = 19;
    public static final int STATISTIC_CODE_OPEN_ADVERTORIAL_H5_ERROR = 17;
    public static final int STATISTIC_CODE_DATA_EXPIRED = 101;
    public static final int STATISTIC_CODE_DATA_GET_FAIL = 102;
    public static final int STATISTIC_CODE_WEB_LOAD = 103;
    public static final int STATISTIC_CODE_WEB_DRAW = 104;
    public static final int STATISTIC_CODE_WEB_QUIT = 105;
    public static final int STATISTIC_CODE_SHAKE_MASK_SHOW = 106;
    public static final int STATISTIC_CODE_SHAKE_MASK_VALID_EXPOSE = 107;
    public static final int STATISTIC_CODE_CREATE_REQUEST_ERROR = 108;
    public static final int STATISTIC_CODE_DOWNLOAD_WITHOUT_TOKEN = 109;
    public static final int STATISTIC_CODE_OPEN_DP_FAILED = 110;
    public static final int STATISTIC_CODE_FILTER_UNINSTALL_DP = 111;
    public static final int STATISTIC_CODE_CDO_DOWNLOAD_RECEIVE_REMOTE = 112;
    public static final int STATISTIC_CODE_CDO_DOWNLOAD_RECEIVE = 113;
    public static final int STATISTIC_CODE_LARGE_IMAGE_CONVERT_TO_SMALL = 114;
    public static final int STATISTIC_CODE_LIVE_PLAY_ERROR = 115;
    public static final int STATISTIC_CODE_BROKEN_WINDOW_FRONT_VIDEO_TIME_25 = 116;
    public static final int STATISTIC_CODE_BROKEN_WINDOW_FRONT_VIDEO_TIME_50 = 117;
    public static final int STATISTIC_CODE_BROKEN_WINDOW_FRONT_VIDEO_TIME_75 = 118;
    public static final int STATISTIC_CODE_BROKEN_WINDOW_FRONT_VIDEO_TIME_END = 119;
    public static final int STATISTIC_CODE_TK_LIVE_PLAY_ERROR = 120;
    public static final int STATISTIC_CODE_BROKEN_WINDOW_PAUSE_ON_LOADING = 121;
    public static final int STATISTIC_CODE_INJECT_JS = 122;
    public static final int STATISTIC_CODE_SPLASH_AD_CLOSE = 123;
    public static final int STATISTIC_CODE_ACCOUNT_ERROR = 124;
    public static final int STATISTIC_CODE_TOKEN_REQUEST = 125;
    public static final int STATISTIC_CODE_MSP_CMN_REPORT_CODE = 126;
    public static final int STATISTIC_CODE_CLOSE_AD_WITH_NO_DIALOG = 127;
    public static final int STATISTIC_CODE_MIX_AD_INJECT_ERROR = 128;
    public static final int STATISTIC_CODE_TT_AD_ERROR = 129;
    public static final int STATISTIC_CODE_TT_AD_PARSE_TIME = 130;
    public static final int STATISTIC_CODE_REWARD_AD_REWARD_ARRIVED = 132;
    public static final int STATISTIC_CODE_REWARD_AD_REWARD_FAIL = 133;
    public static final int STATISTIC_CODE_REWARD_AD_REWARD_SKIP = 134;
    public static final int STATISTIC_CODE_OB_JS_CALL = 135;
    public static final int STATISTIC_CODE_MSP_ID_MAPPING_ERROR = 136;
    public static final int STATISTIC_CODE_ACTION_DISPATCH = 137;
    public static final int STATISTIC_CODE_PICTORIAL_ACTION = 138;
    public static final int STATISTIC_CODE_CONFIG_PIX_ERROR = 139;
    public static final int STATISTIC_CODE_JSAPI_CHECK_PERMISSION_ERROR = 140;
    public static final int STATISTIC_CODE_TT_AD_DOWNLOAD_TAKEOVER = 141;
    public static final int STATISTIC_CODE_PICTORIAL_DEAL_OPEN = 142;
    public static final int STATISTIC_CODE_NO_USE_RESTORE_APP_REASON = 144;

    private static final String TAG = "Stat";

    private final Context mContext;
    private final int mStatisticCode;
    /**
     * Keys are fixed by the put methods. Putting the same key again overwrites the earlier value,
     * and null values are stored as given.
     */
    private final Map<String, String> mMap = new HashMap<>();
    /**
     * Stays false until setReportForce is called; what it changes is decided inside
     * reportStatistic.
     */
    private boolean mReportForce;
    /**
     * Optional. It stays null unless setFeedNativeAd is called and is passed to reportStatistic as
     * it is.
     */
    private FeedNativeAd mFeedNativeAd;

    private Stat(Context context, int statisticCode) {
        // newStat marks the context as nullable, and in that case the context comes from
        // AppContext.get().
        this.mContext = context == null ? AppContext.get() : context;
        this.mStatisticCode = statisticCode;
    }

    /**
     * The map is not cleared, so calling fire again sends the same fields again, together with any
     * added since.
     */
    public void fire() {
        try {
            StatMonitorUtilities.reportStatistic(mContext, mFeedNativeAd, mStatisticCode, mMap, mReportForce);
        } catch (Throwable e) {
            LogTool.w(TAG, "FeedWarn fire: ", e);
        }
    }

    public static Stat newStat(@Nullable Context context, int statisticCode) {
        return new Stat(context, statisticCode);
    }

    public static StatMsgObject newStatMsgObject() {
        return new StatMsgObject();
    }

    public int getStatisticCode() {
        return mStatisticCode;
    }

    /**
     * Each put and set method returns this so calls can be chained before fire, as StatUtils does.
     */
    public Stat putRequestId(String requestId) {
        mMap.put("requestId", requestId);
        return this;
    }

    public Stat putStatCode(String statCode) {
        mMap.put("statCode", statCode);
        return this;
    }

    public Stat putStatMsg(String statMsg) {
        mMap.put("statMsg", statMsg);
        return this;
    }

    public Stat putStatType(String statType) {
        mMap.put("statType", statType);
        return this;
    }

    public Stat putStatUrl(String statUrl) {
        mMap.put("statUrl", statUrl);
        return this;
    }

    public Stat putTraceId(String traceId) {
        mMap.put("traceId", traceId);
        return this;
    }

    public Stat putPosId(String posId) {
        mMap.put("posId", posId);
        return this;
    }

    public Stat setFeedNativeAd(FeedNativeAd feedNativeAd) {
        mFeedNativeAd = feedNativeAd;
        return this;
    }

    public Stat setReportForce(boolean force) {
        mReportForce = force;
        return this;
    }

    public static class StatMsgObject {

        private final JSONObject mJsonObject = new JSONObject();

        /**
         * The private constructor means instances come only from Stat.newStatMsgObject.
         */
        private StatMsgObject() {
        }

        public StatMsgObject put(String key, Object object) {
            try {
                // JSONObject.put throws for a null key or a non-finite number; the exception is
                // swallowed and that entry is skipped. On Android a null value removes any
                // existing mapping for the key.
                mJsonObject.put(key, object);
            } catch (Exception e) {
                // ignore
            }
            return this;
        }

        public StatMsgObject put(Map<String, String> map) {
            try {
                if (map != null) {
                    // The try wraps the whole loop, so an exception on one entry stops the
                    // remaining entries from being added. Entries with a null key are skipped
                    // without stopping the loop.
                    for (Map.Entry<String, String> next : map.entrySet()) {
                        String key = next.getKey();
                        if (key == null) {
                            continue;
                        }
                        mJsonObject.put(key, next.getValue());
                    }
                }
            } catch (Exception e) {
                // ignore
            }
            return this;
        }

        public String getStatMsg() {
            // Serializes the current content on each call, so entries added later appear in the
            // next result.
            return FeedUtilities.replaceComma(mJsonObject.toString());
        }
    }
}
