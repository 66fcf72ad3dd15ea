/*
 * Builds JSON payloads for ad lifecycle tracking and sends them through OBusTracker, with one
 * event group per stage: request, render, expose, click and effect. Callers fill an
 * OBusFieldBuilder, and each stage helper adds ad-level fields from a FeedNativeAd when one is
 * given. Every path ends in trackEvent, which turns a small result code into a stage-prefixed one,
 * writes retCode and retMsg into the same builder and hands its JSONObject to the tracker.
 * trackSdkRequestResult is the one multi-event path: it derives three codes from the loader's ret
 * and the request result code, then reports launch, response and parse in that order, stopping at
 * the first stage that did not succeed.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.loader.AdLoader;
import com.ixtavio.ca.core.utils.OBusTracker;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.nativead.ExtraInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.StatisticMonitors;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：日志上报功能的 Utils 类，方便使用</p>
 */
public class OBusTrackUtils {

    public static final String TAG = "OBusTrackUtils";

    /**
     * Fluent wrapper over one JSONObject. Each setField skips a null key, logs and swallows a
     * JSONException instead of throwing, and returns this so calls can be chained; a later call
     * with the same key replaces the earlier value.
     */
    public static class OBusFieldBuilder {
        /**
         * Read directly by trackEvent and replaced wholesale by deepCopy, so it is not final.
         */
        private JSONObject trackMap = new JSONObject();

        /**
         * Copies by serializing to a string and parsing it back, so nested objects such as statMsg
         * become separate instances and later setField calls on either builder leave the other
         * alone. If parsing fails, the copy keeps its fresh empty map and is returned without any
         * of the source fields.
         */
        public OBusFieldBuilder deepCopy() {
            OBusFieldBuilder o2 = new OBusFieldBuilder();
            try {
                String jsonStr = trackMap.toString();
                o2.trackMap = new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
                LogTool.w(TAG, "Obus deepCopy error: JSONException: " + e);
            }
            return o2;
        }

        /**
         * Android's JSONObject.put removes any existing mapping when the value is null instead of
         * storing JSON null, so a null string leaves the field out of the payload.
         */
        public OBusFieldBuilder setField(String key, String value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }


        /**
         * Ints and longs go to separate overloads; the ternaries in trackSdkRequestResult that mix
         * an int with 0L, or a long with 0, resolve to this long form.
         */
        public OBusFieldBuilder setField(String key, long value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }

        public OBusFieldBuilder setField(String key, int value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }

        public OBusFieldBuilder setField(String key, boolean value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }

        /**
         * The float is widened to double by JSONObject.put, which throws JSONException for NaN or
         * infinite values; that exception is logged here and the field is skipped.
         */
        public OBusFieldBuilder setField(String key, float value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }

        /**
         * A null JSONObject removes the key, which is how a missing statMsg is left out of click
         * and effect events.
         */
        public OBusFieldBuilder setField(String key, JSONObject value) {
            try {
                if (key != null) {
                    trackMap.put(key, value);
                }
            } catch (JSONException e) {
                LogTool.w(TAG, "Obus track error: JSONException: " + e);
            }
            return this;
        }
    }

    /**
     * Writes the five per-ad identifiers, and reqId overwrites any request id already in the
     * builder. Each stage helper calls this only after checking that the ad is non-null.
     */
    private static void fillAdCommonFields(@NonNull OBusFieldBuilder builder, @NonNull FeedNativeAd feedNativeAd) {
        ExtraInfo info = feedNativeAd.getExtraInfo();
        builder.setField("moduleId", info.getModuleId())
                .setField("adId", feedNativeAd.getId())
                .setField("reqId", info.getRequestId())
                .setField("traceId", info.getTraceId())
                .setField("posId", feedNativeAd.getPosId());
    }

    /**
     * All request-stage events share the ca_sdk_req group and the 1000000 prefix, so launch code
     * 1002 is reported as 1001002.
     */
    public static void trackRequestEvent(String eventType, int retCode, @NonNull String retMsg, @NonNull OBusFieldBuilder builder) {
        trackEvent(OBUS_EVENT_GROUP_CA_SDK_REQ, OBusConstants.ERROR_CODE_REQUEST_PREFIX, eventType, retCode, retMsg, builder);
    }

    /**
     * Worked example with type 1000000: retCode 0 stays 0, retCode 1000000 stays 1000000, and
     * retCode 2004 becomes 1002004. The builder is changed in place and its own JSONObject goes to
     * the tracker, which is why the multi-event path passes deepCopy results rather than one
     * shared builder.
     */
    private static void trackEvent(String group, int type, String eventType, int retCode, @NonNull String retMsg, @NonNull OBusFieldBuilder builder) {
        if (retCode == OBusConstants.ERROR_CODE_SUCCESS || retCode == type) {
            builder.setField("retCode", retCode);
        } else {
            builder.setField("retCode", type + retCode);
        }
        builder.setField("retMsg", retMsg);
        OBusTracker.getInstance(AppContext.get()).trackWithJson(group, eventType, builder.trackMap);
    }

    public static final String OBUS_EVENT_AD_REQ_SDK_LAUNCH = "ad_req_sdk_launch";

    public static final String OBUS_EVENT_AD_REQ_SDK_RESPONSE = "ad_req_sdk_response";

    public static final String OBUS_EVENT_AD_REQ_SDK_PARSE = "ad_req_sdk_parse";

    public static final String OBUS_EVENT_GROUP_CA_SDK_REQ = "ca_sdk_req";

    /**
     * When the ad is null only the caller's fields are sent, without ad identifiers or posIndex.
     */
    public static void trackSdkRequestParseDetail(String eventType, int retCode, @NonNull String retMsg, boolean isMixRequest, @NonNull OBusFieldBuilder builder, FeedNativeAd feedNativeAd) {
        if (feedNativeAd != null) {
            fillAdCommonFields(builder, feedNativeAd);
            builder.setField("isMixRequest", isMixRequest)
                    .setField("posIndex", feedNativeAd.getExtraInfo().getPosIndex());
        }
        trackRequestEvent(eventType, retCode, retMsg, builder);
    }

    /**
     * adRequestResultCode decides only the uninitialized launch case and the parse stage, while
     * adLoader.getRet() drives the launch and response switches.
     */
    public static void trackSdkRequestResult(int adRequestResultCode, boolean success, int adCount, String statInfo, long totalRequestConsume,
                                             @NonNull AdRequest adRequest, @NonNull AdLoader adLoader) {
        int ret = adLoader.getRet();
        JSONObject extraJson = adLoader.getExtraJson();

        /****** 1. 请求校验 *******/
        int reqSdkLaunchRetCode;
        String reqSdkLaunchRetMsg;
        // Code 10000 wins over any loader ret, so an uninitialized SDK reports 1001001 and the
        // method returns before the response and parse events.
        if (adRequestResultCode == 10000) {
            // SDK 未初始化
            reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQ_SDK_LAUNCH_UNINITIALIZED;
            reqSdkLaunchRetMsg = "sdk uninitialized";
        } else {
            // Only 10001 to 10004 and -1 fail this stage; any other ret, including the response
            // codes 10005 to 10008, counts as launch success so the next switch can classify it. A
            // ret of -1 reports the prefix itself, 1000000, unchanged.
            switch (ret) {
                case 10001:
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQ_SDK_LAUNCH_NULL_REQ_DATA;
                    reqSdkLaunchRetMsg = "request data is null";
                    break;
                case 10002:
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQ_SDK_LAUNCH_NO_NET;
                    reqSdkLaunchRetMsg = "network is unavailable";
                    break;
                case 10003:
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQ_SDK_LAUNCH_PREPARE_REQ_DATA_EXP;
                    reqSdkLaunchRetMsg = "prepare request data error";
                    break;
                case 10004:
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQ_SDK_LAUNCH_REQ_NET_EXP;
                    reqSdkLaunchRetMsg = "request net error";
                    break;
                case -1:
                    // 未知异常
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_REQUEST_UNKNOWN_ERROR;
                    reqSdkLaunchRetMsg = "unknown error: mixResponseCode = " + ret + ", statMsg = " + adLoader.getStatInfo();
                    break;
                default:
                    reqSdkLaunchRetCode = OBusConstants.ERROR_CODE_SUCCESS;
                    reqSdkLaunchRetMsg = "success";
            }
        }

        /****** 2. 请求响应 *******/
        int retCode;
        String retMsg;
        // Example: ret 10006 passes launch through the default branch, maps to 2002 here and is
        // reported as 1002002, after which the parse event is skipped.
        switch (ret) {
            case 10005:
                retCode = OBusConstants.ERROR_CODE_REQ_SDK_RESPONSE_NET_RESPONSE_NULL;
                retMsg = "net response is null";
                break;
            case 10006:
                retCode = OBusConstants.ERROR_CODE_REQ_SDK_RESPONSE_SERVER_DATA_NULL;
                retMsg = "server response data is null";
                break;
            case 10008:
                retCode = OBusConstants.ERROR_CODE_REQ_SDK_RESPONSE_INPUT_STREAM_NULL;
                retMsg = "response input stream is null";
                break;
            case 10007:
                retCode = OBusConstants.ERROR_CODE_REQ_SDK_RESPONSE_DECODE_DATA_EXP;
                retMsg = "decode pb data error";
                break;
            case -1:
                // 未知异常
                retCode = OBusConstants.ERROR_CODE_REQUEST_UNKNOWN_ERROR;
                retMsg = "unknown error: mixResponseCode = " + ret + ", statMsg = " + adLoader.getStatInfo();
                break;
            default:
                retCode = OBusConstants.ERROR_CODE_SUCCESS;
                retMsg = "success";
        }

        /****** 3. 请求结果解析 *******/
        int parseRetCode;
        String parseRetMsg;
        // The specific codes are checked first, so for example 10003 is named as a parse failure
        // even when success is false.
        if (adRequestResultCode == 10002) {
            // 广告数据 entity 为 null
            parseRetCode = OBusConstants.ERROR_CODE_REQ_SDK_RESULT_PARSE_AD_ENTITY_IS_NULL;
            parseRetMsg = "success";
            // With ret 0 the message stays success although the code is 3001. A nonzero ret goes
            // into the message and, when extraJson exists, into extraJson under mixResponseRet;
            // this happens before the builder below reads the loader's extra JSON for statMsg.
            if (ret != 0) {
                parseRetMsg = "ad entity is null, mix response ret: " + ret;
                if (extraJson != null) {
                    try {
                        extraJson.put("mixResponseRet", ret);
                    } catch (JSONException e) {
                        LogTool.i(TAG, "put mix response ret error: " + e);
                    }
                }
            }
        } else if (adRequestResultCode == 10003) {
            // 全部解析失败
            parseRetCode = OBusConstants.ERROR_CODE_REQ_SDK_RESULT_PARSE_FAIL;
            parseRetMsg = "all ad parsed error";
        } else if (adRequestResultCode == 10005) {
            // 全部被过滤
            parseRetCode = OBusConstants.ERROR_CODE_REQ_SDK_RESULT_PARSE_ALL_FILTERED;
            parseRetMsg = "all ad filtered";
        } else if (adRequestResultCode == 10001) {
            // 请求总超时
            parseRetCode = OBusConstants.ERROR_CODE_REQ_SDK_RESULT_PARSE_TOTAL_TIMEOUT;
            parseRetMsg = "request ad timeout";
        } else if (!success || adRequestResultCode != 0 || adCount <= 0) {
            parseRetCode = OBusConstants.ERROR_CODE_REQ_SDK_RESULT_PARSE_UNKNOWN_ERROR;
            parseRetMsg = "unknown error";
        } else {
            parseRetCode = OBusConstants.ERROR_CODE_SUCCESS;
            parseRetMsg = "success";
        }

        String[] posIds = adRequest.getPosIds();
        long prepareRequestDataConsume = adLoader.getPrepareTime();
        long requestServerDataConsume = adLoader.getRequestTime();
        long resultParseConsume = adLoader.getParseTime();

        // Base fields shared by all three events. Each event gets its own deepCopy, so stage-only
        // fields such as reqPrepareTime do not leak into later events. Arrays.toString renders a
        // null posIds array as the text null.
        OBusFieldBuilder builder = new OBusFieldBuilder()
                .setField("scenesId", String.valueOf(adRequest.getScenesId()))
                .setField("reqId", adRequest.getRequestId())
                .setField("moduleId", adRequest.getModuleId())
                .setField("posIds", Arrays.toString(posIds))
                .setField("statMsg", adLoader.getExtraJson()); // 整体流程信息

        // 1. 请求校验结果
        trackRequestEvent(OBUS_EVENT_AD_REQ_SDK_LAUNCH, reqSdkLaunchRetCode, reqSdkLaunchRetMsg, builder.deepCopy().setField("reqPrepareTime", prepareRequestDataConsume));

        // Stop at the first failed stage: a failed launch means no response or parse event is
        // sent.
        if (reqSdkLaunchRetCode != OBusConstants.ERROR_CODE_SUCCESS) {
            return;
        }

        // 2. 请求响应
        trackRequestEvent(OBUS_EVENT_AD_REQ_SDK_RESPONSE, retCode, retMsg,
                builder.deepCopy().setField("reqResponseTime", requestServerDataConsume)
                        .setField("readInputStreamTime", (extraJson != null ? extraJson.optLong("readInputStreamTime") : 0))
                        .setField("inputStreamDataLength", (extraJson != null ? extraJson.optInt("inputStreamDataLength") : 0L)));

        if (retCode != OBusConstants.ERROR_CODE_SUCCESS) {
            return;
        }

        // 3. 响应结果解析
        JSONObject originalAdCountListJSON = extraJson != null ? extraJson.optJSONObject("originalAdCountList") : null;
        String originalAdCountList = "";
        int originalAdCount = 0;
        if (originalAdCountListJSON != null) {
            originalAdCountList = originalAdCountListJSON.toString();
            Iterator<String> stringIterator = originalAdCountListJSON.keys();
            while (stringIterator.hasNext()) {
                originalAdCount += originalAdCountListJSON.optInt(stringIterator.next());
            }
        }
        // isMixRequest is a literal false on this path, unlike trackSdkRequestParseDetail, where
        // the caller supplies it.
        trackRequestEvent(OBUS_EVENT_AD_REQ_SDK_PARSE, parseRetCode, parseRetMsg,
                builder.deepCopy()
                        .setField("reqResultParseTime", resultParseConsume) // 解析时间
                        .setField("totalTime", totalRequestConsume) // 总时间
                        .setField("acceptOptionAd", extraJson != null && extraJson.optBoolean("acceptOptionAd")) // 是否需要option位广告
                        .setField("originalAdCount", originalAdCount) // 原始广告数
                        .setField("loadedAdCount", adCount) // 过滤后最终回包数
                        .setField("originalAdCountList", originalAdCountList) // 原始广告按照广告类型
                        .setField("loadedAdList", statInfo) // 最终加载的广告列表
                        .setField("isMixRequest", false));
    }


    public static final String OBUS_EVENT_AD_RENDER = "ad_render";

    public static final String OBUS_EVENT_GROUP_CA_SDK_RENDER = "ca_sdk_render";


    /**
     * Render events use the ca_sdk_render group and the 2000000 prefix.
     */
    public static void trackRenderEvent(String eventType, int retCode, @NonNull String retMsg, @NonNull OBusFieldBuilder builder, @Nullable FeedNativeAd feedNativeAd) {
        if (feedNativeAd != null) {
            fillAdCommonFields(builder, feedNativeAd);
        }
        trackEvent(OBUS_EVENT_GROUP_CA_SDK_RENDER, OBusConstants.ERROR_CODE_RENDER_PREFIX, eventType, retCode, retMsg, builder);
    }


    /**
     * Maps a bind state to a render code: 3 gives 1001, 5 gives 1002, 2 gives 1003, and any other
     * state gives 1000. These are reported as 2001001, 2001002, 2001003 and 2001000 respectively.
     */
    public static void trackRenderBindError(int state, @NonNull OBusFieldBuilder builder, FeedNativeAd feedNativeAd) {
        // 数据绑定失败
        int retCode;
        String retMsg;
        if (state == 3) {
            retCode = OBusConstants.ERROR_CODE_AD_RENDER_ILLEGAL_VIEW;
            retMsg = "illegal ad view";
        } else if (state == 5) {
            retCode = OBusConstants.ERROR_CODE_AD_RENDER_BIND_VIEW_ERROR;
            retMsg = "bind ad view error";
        } else if (state == 2) {
            retCode = OBusConstants.ERROR_CODE_AD_RENDER_AD_CLOSED;
            retMsg = "ad is closed";
        } else {
            retCode = OBusConstants.ERROR_CODE_AD_RENDER_UNKNOWN_ERROR;
            retMsg = "unknown error";
        }

        trackRenderEvent(OBUS_EVENT_AD_RENDER, retCode, retMsg, builder, feedNativeAd);
    }


    public static final String OBUS_EVENT_AD_EXPOSE = "ad_expose";

    public static final String OBUS_EVENT_AD_NO_EXPOSE = "ad_no_expose";

    public static final String OBUS_EVENT_GROUP_CA_SDK_EXPOSE = "ca_sdk_expose";


    /**
     * Expose events use the ca_sdk_expose group and the 3000000 prefix; ad fields are added only
     * when an ad is given.
     */
    public static void trackExposeEvent(
            String eventType,
            int retCode,
            @NonNull String retMsg,
            @NonNull OBusFieldBuilder builder,
            @Nullable FeedNativeAd feedNativeAd,
            @Nullable StatisticMonitorImpl statisticMonitor, @Nullable Map<String, String> reportExtraDataMap) {
        if (feedNativeAd != null) {
            fillAdCommonFields(builder, feedNativeAd);
            ExtraInfo.TriggerCondition exposeConfig = feedNativeAd.getExtraInfo().getExposeTriggerCondition();

            // True only when the map holds the exact string true; TextUtils.equals handles a
            // missing entry, and a null map gives false.
            builder.setField("isExternalExpose", reportExtraDataMap != null && TextUtils.equals(reportExtraDataMap.get("isExternalExpose"), "true"));


            // monitorDuplicationTime falls back to 0 when no monitor is passed.
            if (TextUtils.equals(eventType, OBUS_EVENT_AD_NO_EXPOSE)) {
                // 仅不曝光事件上报曝光条件字段
                builder.setField("exposeTimeCondition", exposeConfig.getVisibleDuration())
                        .setField("exposeAreaCondition", exposeConfig.getVisibleAreaRatio())
                        .setField("exposeDuplicationTime", exposeConfig.getReportInterval())
                        .setField("monitorDuplicationTime", (statisticMonitor != null ? statisticMonitor.getTimeInterval() : 0L));
            }
        }
        trackEvent(OBUS_EVENT_GROUP_CA_SDK_EXPOSE, OBusConstants.ERROR_CODE_EXPOSE_PREFIX, eventType, retCode, retMsg, builder);
    }


    public static final String OBUS_EVENT_AD_CLICK = "ad_click";

    public static final String OBUS_EVENT_GROUP_CA_SDK_CLICK = "ca_sdk_click";


    /**
     * @param clickPosition         点击位置
     * @param interactiveMode       交互方式
     * @param isExternalClick       true：外部点击；false：内部点击
     * @param statMsg               统计信息
     */
    public static void trackClickEvent(
            String eventType,
            int retCode,
            @NonNull String retMsg,

            @NonNull String clickPosition, @NonNull String interactiveMode, boolean isExternalClick, @Nullable JSONObject statMsg
            , @Nullable FeedNativeAd feedNativeAd) {
        // Click events build their own payload from the arguments rather than taking a builder; a
        // null statMsg leaves that field out.
        OBusFieldBuilder builder = new OBusFieldBuilder()
                .setField("clickPosition", clickPosition)
                .setField("interactiveMode", interactiveMode)
                .setField("isExternalClick", isExternalClick)
                .setField("statMsg", statMsg);
        if (feedNativeAd != null) {
            fillAdCommonFields(builder, feedNativeAd);
        }
        // Click events use the ca_sdk_click group and the 4000000 prefix.
        trackEvent(OBUS_EVENT_GROUP_CA_SDK_CLICK, OBusConstants.ERROR_CODE_CLICK_PREFIX, eventType, retCode, retMsg, builder);
    }


    public static final String OBUS_EVENT_AD_EFFECT = "ad_effect";

    public static final String OBUS_EVENT_GROUP_CA_SDK_EFFECT = "ca_sdk_effect";


    /**
     * @param actionResult   反馈结果
     * @param statMsg        统计信息
     */
    public static void trackEffectEvent(String eventType, int retCode, @NonNull String retMsg,  @NonNull String actionResult,
                                        @Nullable JSONObject statMsg
                                        , @Nullable FeedNativeAd feedNativeAd) {
        // The intervals default to 0 and actionType to an empty string, so these fields are still
        // sent when no ad is given.
        OBusFieldBuilder builder = new OBusFieldBuilder();
        long reportInterval = 0;
        long effectReportInterval = 0;
        String actionType = feedNativeAd != null ? String.valueOf(feedNativeAd.getAction().getType()) : "";
        if (feedNativeAd != null) {
            // 软文广告的动作类型固定为 1
            if (feedNativeAd.getExtraInfo().isAdvertorial()) {
                actionType = String.valueOf(1);
            }
            // reportInterval comes from the ad's click monitor when it has one, while
            // effectReportInterval comes from the ad's extra info.
            StatisticMonitors.StatisticMonitor statisticMonitor = feedNativeAd.getMonitors().getClick();
            if (statisticMonitor != null) {
                reportInterval = statisticMonitor.getTimeInterval();
            }
            effectReportInterval = feedNativeAd.getExtraInfo().getClickReportInterval();
            fillAdCommonFields(builder, feedNativeAd);
        }
        builder.setField("actionType", actionType);
        builder.setField("actionResult", actionResult);
        builder.setField("statMsg", statMsg);
        builder.setField("reportInterval", reportInterval);
        builder.setField("effectReportInterval", effectReportInterval);
        // Effect events use the 5000000 prefix, so for example code 1003 is reported as 5001003.
        trackEvent(OBUS_EVENT_GROUP_CA_SDK_EFFECT, OBusConstants.ERROR_CODE_EFFECT_PREFIX, eventType, retCode, retMsg, builder);
    }

    public static final String OBUS_EVENT_AD_PARSE_DETAIL = "ad_parse_detail";

}
