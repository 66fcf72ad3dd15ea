/*
 * Holds the extra settings carried with a native ad as an immutable object that is only created
 * through its Builder. createFromJson parses a JSON string key by key with the lenient opt*
 * readers, passes each value to a Builder setter and calls build. The private constructor then
 * copies the Builder's values, supplies default trigger conditions, a default brand report
 * strategy and an empty media object where the Builder holds null, and copies the two stat maps
 * into maps of its own. toJSONObject writes the same keys back, so its output can be parsed again
 * by createFromJson. Failures in either direction are logged through LogTool and are not thrown to
 * the caller.
 */
package com.ixtavio.feed.nativead.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.nativead.ExtraInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Answers the ExtraInfo getters from final fields that are each assigned once in the private
 * constructor; apart from the Builder's build, the only way to get an instance is createFromJson,
 * which itself goes through the Builder.
 */
public class ExtraInfoImpl extends ExtraInfo {

    /**
     * Log tag passed to LogTool.w when parsing or serializing fails.
     */
    private static final String TAG = "ExtraInfoImpl";

    /**
     * The KEY_ constants are the JSON names shared by createFromJson and toJSONObject. Renaming
     * one changes reading and writing together, so JSON saved earlier under the old name would
     * read back as the opt* default for that field.
     */
    private static final String KEY_TRACE_ID = "traceId";

    private static final String KEY_CHANNEL = "channel";

    private static final String KEY_TK_CON = "tkCon";

    private static final String KEY_TK_REF = "tkRef";

    private static final String KEY_MARKET_MODULE = "marketModule";

    private static final String KEY_MARKET_CPD = "marketCpd";

    private static final String KEY_IS_TOPPED = "isTopped";

    private static final String KEY_IS_ADVERTORIAL = "isAdvertorial";

    private static final String KEY_EXPOSE_TRIGGER_CONDITION = "exposeTriggerCondition";

    private static final String KEY_AUTO_PLAY_TRIGGER_CONDITION = "autoPlayTriggerCondition";

    private static final String KEY_STAT_TRANSPARENT_MAP = "statTransparentMap";

    private static final String KEY_BRAND_REPORT_STRATEGY = "brandReportStrategy";

    private static final String KEY_REQUEST_ID = "requestId";

    private static final String KEY_MODULE_ID = "moduleId";

    private static final String KEY_PERSISTENT_ENABLE = "persistentEnable";

    private static final String KEY_PERSISTENT_EXPIRE_TIME = "persistentExpireTime";

    /**
     * web资源包地址
     */
    private static final String KEY_WEB_RESOURCE_URL = "webResourceUrl";

    /**
     * 专题widget的数据列表接口地址
     */
    private static final String KEY_WEB_RESOURCE_LIST_URL = "webResourceListUrl";

    /**
     * 透传媒体方的服务端的数据
     */
    private static final String KEY_MEDIA_TRANSPARENT = "mediaTransparent";

    /**
     * Android 版本 webview 能否拉起视频播放器，枚举值
     */
    private static final String KEY_WEB_WITH_VIDEO = "webWithVideo";

    /**
     * 广告来源(真实填充或者二次填充)。 1-真实填充，2-二次填充
     */
    private static final String KEY_AD_SOURCE = "adSource";

    /**
     * Report interval given to the default expose trigger condition that the constructor builds
     * when the Builder holds none.
     */
    public static final long DEFAULT_EXPOSE_REPORT_INTERVAL = 60L;
    /**
     * 下载类应用下载点击token
     */
    private static final String KEY_DOWNLOAD_TOKEN = "downloadToken";
    /**
     * Read with optBoolean, so an absent key gives false.
     */
    private static final String KEY_FILTER_UNINSTALL_DP_AD = "filterUninstallDpAd";
    /**
     * The value is read as text via optString and turned into a map by
     * NativeAdUtilities.jsonToMap; toJSONObject writes it back with
     * NativeAdUtilities.mapToJSONObject.
     */
    private static final String KEY_STAT_MAP = "statMap";

    /**
     * Read with optInt, so JSON without this key gives posIndex 0, while a Builder used directly
     * starts posIndex at -1.
     */
    private static final String KEY_POS_INDEX = "posIndex";

    /**
     * 免打扰
     */
    private static final String KEY_SHOW_FLAG = "showFlag";

    /**
     * 最大点击上报间隔
     */
    public static final long MAX_CLICK_REPORT_INTERVAL = 10000L;

    /**
     * 上报点击间隔
     */
    private static final String KEY_REPORT_CLICK_INTERVAL = "reportClickInterval";

    /**
     * 广告文本标识
     */
    private static final String KEY_DISPLAY_AD_TEXT = "displayAdText";

    /**
     * web广告HybridSDK
     */
    private static final String KEY_JS_WHITELIST_SWITCH = "jsWhiteListSwitch";

    /**
     * web广告HybridSDK
     */
    private static final String JS_WHITE_LIST = "jsWhiteList";

    /**
     * 广告批次号
     */
    private static final String KEY_RP_BATCH_NO = "rpBatchNo";

    /**
     * 软广标签
     */
    private static final String KEY_ADVERTORIAL_LABEL = "advertorialLabel";

    /**
     * 是否拉起已经安装的应用，1 表示拉起已安装应用
     */
    private static final String KEY_IS_OPEN_INSTALL_APP = "isOpenInstallApp";

    /**
     * 是否为内容广告
     */
    private static final String KEY_IS_CONTENT_AD = "isContentAd";

    /**
     * Read with optBoolean, so an absent key gives false.
     */
    private static final String KEY_SKY_FULL_SUB_SCRIPT = "skyFullSubScript";

    /**
     * 秒数
     */
    private static final String KEY_COUNT_DOWN = "countDown";

    /**
     * 天星图SDK专用
     */
    private static final String KEY_INJECTION_INFO = "injectionInfo";

    //奖励数量
    private static final String KEY_REWARD_AMOUNT = "rewardAmount";
    //奖励名称
    private static final String KEY_REWARD_NAME = "rewardName";
    //专题详情页日期
    private static final String KEY_SCHEDULE_DATE = "scheduleDate";
    //专题详情页日期左边icon
    private static final String KEY_SCHEDULE_ICON = "scheduleIcon";
    //专题详情页日期字体颜色
    private static final String KEY_SCHEDULE_TOPIC_COLOR = "scheduleTopicColor";
    //专题详情页日期右边icon
    private static final String KEY_SCHEDULE_ICON_2 = "scheduleIcon2";
    /**
     * Read with optBoolean; an absent key leaves the button flag false.
     */
    private static final String KEY_BUTTON_HIDDEN = "buttonHidden";

    /**
     * 表达入参：是否为SDK开屏广告
    */
    private static final String KEY_IS_SKY_FULL_AD = "isSkyFullAd";

    /**
     * 开屏标识
     */
    private static final String KEY_IS_SPLASH_AD = "isSplashAd";

    /**
     * 广告key
     */
    private static final String KEY_SERVER_TYPE_CODE = "serverTypeCode";

    /**
     * Read with optBoolean, so an absent key gives false.
     */
    private static final String KEY_QUICK_OPEN_APP = "quickOpenApp";
    /**
     * Read with optDouble using 0 as the fallback, so an absent key is stored as 0, the same as
     * the Builder default.
     */
    private static final String KEY_QUICK_OPEN_APP_VISIBLE_AREA_RATIO = "quickOpenAppVisibleAreaRatio";

    /**
     * Checks the expose condition before the auto-play one and reports only the first that is
     * null, so with both null the text names the expose condition; returns null when both are
     * present.
     */
    public String getInvalidReason() {
        if (exposeTriggerCondition == null) {
            return "extraInfo exposeTriggerCondition is null";
        } else if (autoPlayTriggerCondition == null) {
            return "extraInfo autoPlayTriggerCondition is null";
        }
        return null;
    }

    /**
     * Returns null for a null or empty string and when parsing or any builder step throws.
     * Otherwise every key is read leniently: a missing string becomes "", a missing boolean false,
     * a missing number 0. A nested object comes back from optString as its text and is parsed
     * again by its own createFromJson. Example: {"traceId":"t1","isTopped":true} yields traceId
     * "t1", isTopped true, channel "", posIndex 0 and countDown 0.
     */
    @Nullable
    public static ExtraInfoImpl createFromJson(String jsonStr) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the JSONObject
        // constructor.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        // A single catch around the whole chain means a failure in any one field discards the
        // entire result rather than leaving that field at a default.
        try {
            // Throws JSONException for malformed text or for text whose top level is not an
            // object, such as an array.
            JSONObject jsonObject = new JSONObject(jsonStr);
            ExtraInfoImpl.Builder builder = new ExtraInfoImpl.Builder();
            // Each setter only stores its value, so the order of these calls does not change the
            // result; defaults and map copies happen later, inside build. Because optString never
            // returns null, a JSON-built instance holds "" where a Builder-built one may hold
            // null.
            return builder
                    .setTraceId(jsonObject.optString(KEY_TRACE_ID))
                    .setChannel(jsonObject.optString(KEY_CHANNEL))
                    .setTkCon(jsonObject.optString(KEY_TK_CON))
                    .setTkRef(jsonObject.optString(KEY_TK_REF))
                    .setMarketModule(jsonObject.optString(KEY_MARKET_MODULE))
                    .setMarketCpd(jsonObject.optString(KEY_MARKET_CPD))
                    .setTopped(jsonObject.optBoolean(KEY_IS_TOPPED))
                    .setAdvertorial(jsonObject.optBoolean(KEY_IS_ADVERTORIAL))
                    .setExposeTriggerCondition(TriggerConditionImpl.createFromJson(jsonObject.optString(KEY_EXPOSE_TRIGGER_CONDITION)))
                    .setAutoPlayTriggerCondition(TriggerConditionImpl.createFromJson(jsonObject.optString(KEY_AUTO_PLAY_TRIGGER_CONDITION)))
                    .setStatTransparentMap(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_STAT_TRANSPARENT_MAP)))
                    .setBrandReportStrategy(BrandReportStrategyImpl.createFromJson(jsonObject.optString(KEY_BRAND_REPORT_STRATEGY)))
                    .setRequestId(jsonObject.optString(KEY_REQUEST_ID))
                    .setModuleId(jsonObject.optString(KEY_MODULE_ID))
                    .setPersistentEnable(jsonObject.optBoolean(KEY_PERSISTENT_ENABLE))
                    .setPersistentExpireTime(jsonObject.optLong(KEY_PERSISTENT_EXPIRE_TIME))
                    .setWebResourceUrl(jsonObject.optString(KEY_WEB_RESOURCE_URL))
                    .setWebResourceListUrl(jsonObject.optString(KEY_WEB_RESOURCE_LIST_URL))
                    .setMediaTransparent(jsonObject.optJSONObject(KEY_MEDIA_TRANSPARENT))
                    .setWebWithVideo(jsonObject.optInt(KEY_WEB_WITH_VIDEO))
                    .setAdSource(jsonObject.optInt(KEY_AD_SOURCE))
                    .setDownloadToken(jsonObject.optString(KEY_DOWNLOAD_TOKEN))
                    .setQuickOpenApp(jsonObject.optBoolean(KEY_QUICK_OPEN_APP))
                    .setQuickOpenAppVisibleAreaRatio((float) jsonObject.optDouble(KEY_QUICK_OPEN_APP_VISIBLE_AREA_RATIO, 0))
                    .setFilterUninstallDpAd(jsonObject.optBoolean(KEY_FILTER_UNINSTALL_DP_AD))
                    .setStatMap(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_STAT_MAP)))
                    .setPosIndex(jsonObject.optInt(KEY_POS_INDEX))
                    .setJsWhiteListSwitch(jsonObject.optInt(KEY_JS_WHITELIST_SWITCH))
                    .setJsWhiteList(jsonObject.optString(JS_WHITE_LIST))
                    .setRpBatchNo(jsonObject.optString(KEY_RP_BATCH_NO))
                    .setAdvertorialLabel(LabelImpl.createFromJson(jsonObject.optString(KEY_ADVERTORIAL_LABEL)))
                    .setOpenInstallApp(jsonObject.optBoolean(KEY_IS_OPEN_INSTALL_APP))
                    .setContentAd(jsonObject.optBoolean(KEY_IS_CONTENT_AD))
                    .setCountDown(jsonObject.optInt(KEY_COUNT_DOWN))
                    .setShowFlag(jsonObject.optLong(KEY_SHOW_FLAG))
                    .setReportClickInterval(jsonObject.optLong(KEY_REPORT_CLICK_INTERVAL))
                    .setDisplayAdText(jsonObject.optString(KEY_DISPLAY_AD_TEXT))
                    .setSkyFullAd(jsonObject.optBoolean(KEY_IS_SKY_FULL_AD))
                    .setSplashAd(jsonObject.optBoolean(KEY_IS_SPLASH_AD))
                    .setInjectionInfo(NativeAdUtilities.jsonToMap(jsonObject.optString(KEY_INJECTION_INFO)))
                    .setRewardAmount(jsonObject.optInt(KEY_REWARD_AMOUNT))
                    .setRewardName(jsonObject.optString(KEY_REWARD_NAME))
                    .setScheduleDate(jsonObject.optInt(KEY_SCHEDULE_DATE))
                    .setScheduleIcon(jsonObject.optString(KEY_SCHEDULE_ICON))
                    .setScheduleTopicColor(jsonObject.optInt(KEY_SCHEDULE_TOPIC_COLOR))
                    .setScheduleIcon2(jsonObject.optString(KEY_SCHEDULE_ICON_2))
                    .setSkyFullSubScript(jsonObject.optBoolean(KEY_SKY_FULL_SUB_SCRIPT))
                    .setButtonHidden(jsonObject.optBoolean(KEY_BUTTON_HIDDEN))
                    .setServerTypeCode(jsonObject.optString(KEY_SERVER_TYPE_CODE))
                    .build();
        } catch (Exception e) {
            // Logged as a warning; control then falls through to the null return below.
            LogTool.w(TAG, "createFromJson", e);
        }
        // Reached only when the try block threw.
        return null;
    }

    /**
     * Builds a new JSONObject on each call and writes every field under the key createFromJson
     * reads. Feeding the text of the result back into createFromJson restores the plain values,
     * except that null strings come back as "".
     */
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();
        // A put that throws skips all later puts, and the object built so far is still returned,
        // so the output can lack the later keys.
        try {
            // org.json's put removes a key whose value is null, so a null string field is left out
            // of the output rather than written as null.
            jsonObject.put(KEY_TRACE_ID, traceId);
            jsonObject.put(KEY_CHANNEL, channel);
            jsonObject.put(KEY_TK_CON, tkCon);
            jsonObject.put(KEY_TK_REF, tkRef);
            jsonObject.put(KEY_MARKET_MODULE, marketModule);
            jsonObject.put(KEY_MARKET_CPD, marketCpd);
            jsonObject.put(KEY_IS_TOPPED, isTopped);
            jsonObject.put(KEY_IS_ADVERTORIAL, isAdvertorial);
            // A null nested object is passed as null and so omitted; reading the output back gives
            // "" for that key, which is then handed to the nested createFromJson.
            jsonObject.put(KEY_EXPOSE_TRIGGER_CONDITION, exposeTriggerCondition != null ? exposeTriggerCondition.toJSONObject() : null);
            jsonObject.put(KEY_AUTO_PLAY_TRIGGER_CONDITION, autoPlayTriggerCondition != null ? autoPlayTriggerCondition.toJSONObject() : null);
            // Stored as a nested object; createFromJson later reads it back as text via optString
            // before turning it into a map.
            jsonObject.put(KEY_STAT_TRANSPARENT_MAP, NativeAdUtilities.mapToJSONObject(statTransparentMap));
            jsonObject.put(KEY_BRAND_REPORT_STRATEGY, brandReportStrategy != null ? brandReportStrategy.toJSONObject() : null);
            jsonObject.put(KEY_REQUEST_ID, requestId);
            jsonObject.put(KEY_MODULE_ID, moduleId);
            jsonObject.put(KEY_PERSISTENT_ENABLE, persistentEnable);
            jsonObject.put(KEY_PERSISTENT_EXPIRE_TIME, persistentExpireTime);
            jsonObject.put(KEY_WEB_RESOURCE_URL, webResourceUrl);
            jsonObject.put(KEY_WEB_RESOURCE_LIST_URL, webResourceListUrl);
            // mediaTransparent is never null after construction, so this key is always present in
            // the output.
            jsonObject.put(KEY_MEDIA_TRANSPARENT, mediaTransparent);
            jsonObject.put(KEY_WEB_WITH_VIDEO, webWithVideo);
            jsonObject.put(KEY_AD_SOURCE, adSource);
            jsonObject.put(KEY_DOWNLOAD_TOKEN, downloadToken);
            jsonObject.put(KEY_QUICK_OPEN_APP, quickOpenApp);
            // The float is widened to double for put, which throws JSONException for NaN or
            // infinity; the catch then returns the object without this key and every key after it.
            jsonObject.put(KEY_QUICK_OPEN_APP_VISIBLE_AREA_RATIO, quickOpenAppVisibleAreaRatio);
            jsonObject.put(KEY_FILTER_UNINSTALL_DP_AD, filterUninstallDpAd);
            jsonObject.put(KEY_STAT_MAP, NativeAdUtilities.mapToJSONObject(statMap));
            jsonObject.put(KEY_POS_INDEX, posIndex);
            jsonObject.put(KEY_JS_WHITELIST_SWITCH, jsWhiteListSwitch);
            jsonObject.put(JS_WHITE_LIST, jsWhiteList);
            jsonObject.put(KEY_RP_BATCH_NO, rpBatchNo);
            jsonObject.put(KEY_ADVERTORIAL_LABEL, advertorialLabel != null ? advertorialLabel.toJSONObject() : null);
            jsonObject.put(KEY_IS_OPEN_INSTALL_APP, isOpenInstallApp);
            jsonObject.put(KEY_IS_CONTENT_AD, isContentAd);
            jsonObject.put(KEY_COUNT_DOWN, countDown);
            jsonObject.put(KEY_SHOW_FLAG, showFlag);
            jsonObject.put(KEY_REPORT_CLICK_INTERVAL, reportClickInterval);
            jsonObject.put(KEY_DISPLAY_AD_TEXT, displayAdText);
            jsonObject.put(KEY_IS_SKY_FULL_AD, isSkyFullAd);
            jsonObject.put(KEY_IS_SPLASH_AD, isSplashAd);
            // injectionInfo may be null here, unlike the two stat maps; the result of
            // mapToJSONObject for it decides whether the key is written.
            jsonObject.put(KEY_INJECTION_INFO, NativeAdUtilities.mapToJSONObject(injectionInfo));
            jsonObject.put(KEY_REWARD_AMOUNT, rewardAmount);
            jsonObject.put(KEY_REWARD_NAME, rewardName);
            jsonObject.put(KEY_SCHEDULE_DATE, scheduleDate);
            jsonObject.put(KEY_SCHEDULE_ICON, scheduleIcon);
            jsonObject.put(KEY_SCHEDULE_TOPIC_COLOR, scheduleTopicColor);
            jsonObject.put(KEY_SCHEDULE_ICON_2, scheduleIcon2);
            jsonObject.put(KEY_SKY_FULL_SUB_SCRIPT, skyFullSubScript);
            jsonObject.put(KEY_BUTTON_HIDDEN, buttonHidden);
            jsonObject.put(KEY_SERVER_TYPE_CODE, serverTypeCode);
        } catch (Exception e) {
            // After this warning the partly filled object is still returned to the caller.
            LogTool.w(TAG, "toJson", e);
        }
        return jsonObject;
    }

    /**
     * For a JSON-built instance the string fields are never null; for a Builder-built one they are
     * null unless their setter was called.
     */
    private final String traceId;
    private final String channel;
    private final String tkCon;
    private final String tkRef;
    private final String marketModule;
    private final String marketCpd;
    private final boolean isTopped;
    private final boolean isAdvertorial;
    /**
     * Never null after construction, because the constructor substitutes a default condition when
     * the Builder holds none; the same holds for the next field and for brandReportStrategy.
     */
    private final TriggerConditionImpl exposeTriggerCondition;
    private final TriggerConditionImpl autoPlayTriggerCondition;
    /**
     * Owned by this instance and filled by copying in the constructor, so it is never null and
     * later changes to the map given to the Builder do not reach it; the getter hands out this map
     * itself.
     */
    private final Map<String, String> statTransparentMap = new HashMap<>();
    private final BrandReportStrategyImpl brandReportStrategy;
    private final String requestId;
    private final String moduleId;
    private final boolean persistentEnable;
    private final long persistentExpireTime;
    private final String webResourceUrl;
    private final String webResourceListUrl;
    /**
     * Never null: the constructor puts an empty JSONObject in its place when none was given.
     * createFromJson reads it with optJSONObject, so a value that is a string rather than an
     * object is treated as missing.
     */
    private final JSONObject mediaTransparent;
    private final int webWithVideo;
    private final int adSource;
    /**
     * 下载类应用点击唤起时携带的点击token
     */
    private final String downloadToken;
    private final boolean quickOpenApp;
    /**
     * 可见区域面积的比例值，用于快应用卡片限制点击区域
     */
    private final float quickOpenAppVisibleAreaRatio;
    /**
     * 是否过滤下载类已安装的应用
     */
    private final boolean filterUninstallDpAd;
    /**
     * Follows the same copy-in rule as statTransparentMap: an own HashMap that is empty when the
     * Builder held null.
     */
    private final Map<String, String> statMap = new HashMap<>();

    /**
     * -1 when built through a Builder that never set it, 0 when the JSON lacked the key.
     */
    private final int posIndex;
    private final int jsWhiteListSwitch;
    private final String jsWhiteList;
    /**
     * 广告批次号
     */
    private final String rpBatchNo;

    /**
     * Unlike the trigger conditions, this has no default and may be null; toJSONObject then leaves
     * its key out.
     */
    private final LabelImpl advertorialLabel;


    /**
     * 是否拉起已经安装的应用，true 表示拉起已安装应用
     */
    private final boolean isOpenInstallApp;

    /**
     * 是否为内容广告
     */
    private final boolean isContentAd;

    /**
     * 秒数
     */
    private final int countDown;

    /**
     * 免打扰
     */
    private final long showFlag;
    /**
     * 点击上报间隔
     */
    private final long reportClickInterval;
    /**
     * 广告文本标识
     */
    private final String displayAdText;
    /**
     * 开屏广告标识，需前端自行调用api，传递此入参。上报给ssp，表示是否是SDK开屏广
     */
    private final boolean isSkyFullAd;
    /**
     * 开屏标识
     */
    private final boolean isSplashAd;
    /**
     * 天星图透传字段
     */
    private final Map<String, String> injectionInfo;
    /**
     * 奖励数量
     */
    private final int rewardAmount;
    /**
     * 奖励名称
     */
    private final String rewardName;
    /**
     * 专题详情页日期
     */
    private final int scheduleDate;
    /**
     * 专题详情页日期左边icon
     */
    private final String scheduleIcon;
    /**
     * 专题详情页日期右边icon
     */
    private final String scheduleIcon2;
    /**
     * 专题详情页日期字体颜色
     */
    private final int scheduleTopicColor;
    /**
     * Read with optBoolean and written back as a boolean under KEY_SKY_FULL_SUB_SCRIPT.
     */
    private final boolean skyFullSubScript;

    private final boolean buttonHidden;
    /**
     * 广告key
     */
    private final String serverTypeCode;

    /**
     * Copies each Builder field. Only the three nested objects, mediaTransparent and the two stat
     * maps are handled specially. The stat maps are copied, while injectionInfo, mediaTransparent
     * and the nested objects are kept by reference, so changing those after build also changes
     * this instance.
     */
    private ExtraInfoImpl(Builder builder) {
        this.traceId = builder.traceId;
        this.channel = builder.channel;
        this.tkCon = builder.tkCon;
        this.tkRef = builder.tkRef;
        this.marketModule = builder.marketModule;
        this.marketCpd = builder.marketCpd;
        this.isTopped = builder.isTopped;
        this.isAdvertorial = builder.isAdvertorial;
        // Default expose condition used when none was given: visible area ratio 0.5, visible
        // duration 1000 and report interval DEFAULT_EXPOSE_REPORT_INTERVAL, which is 60.
        this.exposeTriggerCondition = builder.exposeTriggerCondition != null ? builder.exposeTriggerCondition : new TriggerConditionImpl.Builder().setVisibleAreaRatio(0.5f).setVisibleDuration(1000L).setReportInterval(DEFAULT_EXPOSE_REPORT_INTERVAL).build();
        // Default auto-play condition: ratio 0 and duration 0, with no report interval set, so
        // that value is whatever TriggerConditionImpl.Builder starts with.
        this.autoPlayTriggerCondition = builder.autoPlayTriggerCondition != null ? builder.autoPlayTriggerCondition : new TriggerConditionImpl.Builder().setVisibleAreaRatio(0f).setVisibleDuration(0L).build();
        // Default brand strategy when none was given: both "new" report flags false and a play
        // report delay of 0.
        this.brandReportStrategy = builder.brandReportStrategy != null ? builder.brandReportStrategy : new BrandReportStrategyImpl.Builder().setExposeReportNew(false).setPlayReportDelay(0).setPlayBeginReportNew(false).build();
        // A null map from the Builder leaves the field as the empty map created at its
        // declaration.
        if (builder.statTransparentMap != null) {
            this.statTransparentMap.putAll(builder.statTransparentMap);
        }
        this.requestId = builder.requestId;
        this.moduleId = builder.moduleId;
        this.persistentEnable = builder.persistentEnable;
        this.persistentExpireTime = builder.persistentExpireTime;
        this.webResourceUrl = builder.webResourceUrl;
        this.webResourceListUrl = builder.webResourceListUrl;
        // Substituting an empty object here is why getMediaTransparent can be annotated NonNull
        // and why toJSONObject always writes this key.
        this.mediaTransparent = builder.mediaTransparent != null ? builder.mediaTransparent : new JSONObject();
        this.webWithVideo = builder.webWithVideo;
        this.adSource = builder.adSource;
        this.downloadToken = builder.downloadToken;
        this.quickOpenApp = builder.quickOpenApp;
        this.quickOpenAppVisibleAreaRatio = builder.quickOpenAppVisibleAreaRatio;
        this.filterUninstallDpAd = builder.filterUninstallDpAd;
        if (builder.statMap != null) {
            this.statMap.putAll(builder.statMap);
        }
        this.posIndex = builder.posIndex;
        this.jsWhiteListSwitch = builder.jsWhiteListSwitch;
        this.jsWhiteList = builder.jsWhiteList;
        this.rpBatchNo = builder.rpBatchNo;
        this.advertorialLabel = builder.advertorialLabel;
        this.isOpenInstallApp = builder.isOpenInstallApp;
        this.isContentAd = builder.isContentAd;
        this.countDown = builder.countDown;
        this.showFlag = builder.showFlag;
        this.reportClickInterval = builder.reportClickInterval;
        this.displayAdText = builder.displayAdText;
        this.isSkyFullAd = builder.isSkyFullAd;
        this.isSplashAd = builder.isSplashAd;
        // Stored by reference, with no copy and no default, so it can be null and reflects later
        // edits to the map the caller passed in.
        this.injectionInfo = builder.injectionInfo;
        this.rewardAmount = builder.rewardAmount;
        this.rewardName = builder.rewardName;
        this.scheduleDate = builder.scheduleDate;
        this.scheduleIcon = builder.scheduleIcon;
        this.scheduleTopicColor = builder.scheduleTopicColor;
        this.scheduleIcon2 = builder.scheduleIcon2;
        this.skyFullSubScript = builder.skyFullSubScript;
        this.buttonHidden = builder.buttonHidden;
        this.serverTypeCode = builder.serverTypeCode;
    }

    /**
     * Returns the label as set on the Builder, which may be null.
     */
    @Override
    public LabelImpl getAdvertorialLabel() {
        return advertorialLabel;
    }


    @Override
    public int getAdSource() {
        return adSource;
    }

    /**
     * Never null, because the constructor substitutes a default when none was supplied.
     */
    @NonNull
    @Override
    public TriggerCondition getAutoPlayTriggerCondition() {
        return autoPlayTriggerCondition;
    }

    @NonNull
    @Override
    public BrandReportStrategy getBrandReportStrategy() {
        return brandReportStrategy;
    }

    @Nullable
    @Override
    public String getChannel() {
        return channel;
    }

    /**
     * Returns the reportClickInterval field under a different name; it is 0 when the JSON lacked
     * the key or the Builder never set it.
     */
    @Override
    public long getClickReportInterval() {
        return reportClickInterval;
    }

    /**
     * Widens the int countDown to long without changing its value.
     */
    @Override
    public long getCountTime() {
        return countDown;
    }

    @Override
    public String getDisplayAdText() {
        return displayAdText;
    }

    @Override
    public String getDownloadToken() {
        return downloadToken;
    }

    @NonNull
    @Override
    public TriggerCondition getExposeTriggerCondition() {
        return exposeTriggerCondition;
    }

    /**
     * Returns the map exactly as the Builder held it, which may be null, and shares it with
     * whoever supplied it.
     */
    @Nullable
    public Map<String, String> getInjectionInfo() {
        return injectionInfo;
    }

    @Override
    public String getJsWhiteList() {
        return jsWhiteList;
    }

    @Override
    public int getJsWhiteListSwitch() {
        return jsWhiteListSwitch;
    }

    @Override
    @Nullable
    public String getMarketCpd() {
        return marketCpd;
    }

    @Override
    @Nullable
    public String getMarketModule() {
        return marketModule;
    }

    /**
     * Returns this instance's own JSONObject, so edits a caller makes to it appear in later
     * toJSONObject output.
     */
    @NonNull
    @Override
    public JSONObject getMediaTransparent() {
        return mediaTransparent;
    }

    @Override
    public String getModuleId() {
        return moduleId;
    }

    @Override
    public long getPersistentExpireTime() {
        return persistentExpireTime;
    }

    /**
     * -1 for a Builder-built instance that never set it, 0 for JSON input without the key.
     */
    @Override
    public int getPosIndex() {
        return posIndex;
    }

    /**
     * Is 0 when the value came from JSON without this key.
     */
    @Override
    public float getQuickOpenAppVisibleAreaRatio() {
        return quickOpenAppVisibleAreaRatio;
    }

    @Override
    public String getRequestId() {
        return requestId;
    }

    @Override
    public int getRewardAmount() {
        return rewardAmount;
    }

    @Override
    public String getRewardName() {
        return rewardName;
    }

    @Override
    public String getRpBatchNo() {
        return rpBatchNo;
    }

    @Override
    public int getScheduleDate() {
        return scheduleDate;
    }

    @Override
    public String getScheduleIcon() {
        return scheduleIcon;
    }

    @Override
    public String getScheduleIcon2() {
        return scheduleIcon2;
    }

    @Override
    public int getScheduleTopicColor() {
        return scheduleTopicColor;
    }

    @Override
    public String getServerTypeCode() {
        return serverTypeCode;
    }

    @Override
    public long getShowFlag() {
        return showFlag;
    }

    /**
     * Returns the internal map itself, which is at least an empty map; edits made through it
     * change this instance and later toJSONObject output.
     */
    @Override
    @Nullable
    public Map<String, String> getStatMap() {
        return statMap;
    }

    /**
     * Same as getStatMap: the instance's own copied map, empty rather than null when nothing was
     * given.
     */
    @Override
    @Nullable
    public Map<String, String> getStatTransparentMap() {
        return statTransparentMap;
    }

    @Override
    public String getTkCon() {
        return tkCon;
    }

    @Override
    public String getTkRef() {
        return tkRef;
    }

    @Override
    @Nullable
    public String getTraceId() {
        return traceId;
    }

    @Override
    public String getWebResourceListUrl() {
        return webResourceListUrl;
    }

    @Override
    public String getWebResourceUrl() {
        return webResourceUrl;
    }

    @Override
    public int getWebWithVideo() {
        return webWithVideo;
    }

    @Override
    public boolean isAdvertorial() {
        return isAdvertorial;
    }

    @Override
    public boolean isButtonHidden() {
        return buttonHidden;
    }

    @Override
    public boolean isContentAd() {
        return isContentAd;
    }

    @Override
    public boolean isFilterUninstallDpAd() {
        return filterUninstallDpAd;
    }

    @Override
    public boolean isOpenInstallApp() {
        return isOpenInstallApp;
    }

    @Override
    public boolean isPersistentEnable() {
        return persistentEnable;
    }

    @Override
    public boolean isQuickOpenApp() {
        return quickOpenApp;
    }

    @Override
    public boolean isSkyFullAd() {
        return isSkyFullAd;
    }

    @Override
    public boolean isSkyFullSubScript() {
        return skyFullSubScript;
    }

    @Override
    public boolean isSplashAd() {
        return isSplashAd;
    }

    @Override
    public boolean isTopped() {
        return isTopped;
    }

    /**
     * Joins every field into one line for logging; nested objects and maps print through their own
     * toString, and null strings show as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ExtraInfoImpl{" +
                "traceId='" + traceId + '\'' +
                ", channel='" + channel + '\'' +
                ", tkCon='" + tkCon + '\'' +
                ", tkRef='" + tkRef + '\'' +
                ", marketModule='" + marketModule + '\'' +
                ", marketCpd='" + marketCpd + '\'' +
                ", isTopped=" + isTopped +
                ", isAdvertorial=" + isAdvertorial +
                ", exposeTriggerCondition=" + exposeTriggerCondition +
                ", autoPlayTriggerCondition=" + autoPlayTriggerCondition +
                ", statTransparentMap=" + statTransparentMap +
                ", brandReportStrategy=" + brandReportStrategy +
                ", requestId='" + requestId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", persistentEnable=" + persistentEnable +
                ", persistentExpireTime=" + persistentExpireTime +
                ", webResourceUrl='" + webResourceUrl + '\'' +
                ", webResourceListUrl='" + webResourceListUrl + '\'' +
                ", mediaTransparent=" + mediaTransparent +
                ", webWithVideo=" + webWithVideo +
                ", adSource=" + adSource +
                ", downloadToken='" + downloadToken + '\'' +
                ", quickOpenApp=" + quickOpenApp +
                ", quickOpenAppVisibleAreaRatio=" + quickOpenAppVisibleAreaRatio +
                ", filterUninstallDpAd=" + filterUninstallDpAd +
                ", statMap=" + statMap +
                ", posIndex=" + posIndex +
                ", jsWhiteListSwitch=" + jsWhiteListSwitch +
                ", jsWhiteList=" + jsWhiteList +
                ", rpBatchNo='" + rpBatchNo + '\'' +
                ", advertorialLabel=" + advertorialLabel +
                ", isOpenInstallApp=" + isOpenInstallApp +
                ", isContentAd=" + isContentAd +
                ", countDown=" + countDown +
                ", showFlag=" + showFlag +
                ", reportClickInterval=" + reportClickInterval +
                ", displayAdText='" + displayAdText + '\'' +
                ", isSkyFullAd=" + isSkyFullAd +
                ", isSplashAd=" + isSplashAd +
                ", injectionInfo=" + injectionInfo +
                ", rewardAmount=" + rewardAmount +
                ", rewardName='" + rewardName + '\'' +
                ", scheduleDate=" + scheduleDate +
                ", scheduleIcon='" + scheduleIcon + '\'' +
                ", scheduleIcon2='" + scheduleIcon2 + '\'' +
                ", scheduleTopicColor=" + scheduleTopicColor +
                ", skyFullSubScript=" + skyFullSubScript +
                ", buttonHidden=" + buttonHidden +
                ", serverTypeCode=" + serverTypeCode +
                '}';
    }

    /**
     * Mutable collector whose setters each store one argument and return this for chaining. Fields
     * left unset keep the Java defaults, except posIndex, which starts at -1. build may be called
     * more than once, and each call gives a separate instance from the current values.
     */
    public static class Builder {

        private String traceId;

        private String channel;

        private String tkCon;

        private String tkRef;

        private String marketModule;

        private String marketCpd;

        private boolean isTopped;

        private boolean isAdvertorial;

        private TriggerConditionImpl exposeTriggerCondition;

        private TriggerConditionImpl autoPlayTriggerCondition;

        private Map<String, String> statTransparentMap;

        private BrandReportStrategyImpl brandReportStrategy;

        private String requestId;

        private String moduleId;

        private boolean persistentEnable;

        private long persistentExpireTime;

        private String webResourceUrl;

        private String webResourceListUrl;

        private JSONObject mediaTransparent;

        private int webWithVideo;

        private int adSource;

        private String downloadToken;

        private boolean quickOpenApp;

        private float quickOpenAppVisibleAreaRatio;

        private boolean filterUninstallDpAd;

        private Map<String, String> statMap;

        /**
         * Start value kept only when setPosIndex is never called; createFromJson always calls it,
         * so JSON input never keeps -1 unless the JSON itself says -1.
         */
        private int posIndex = -1;

        private int jsWhiteListSwitch;

        private String jsWhiteList;

        private String rpBatchNo;

        private LabelImpl advertorialLabel;

        private boolean isOpenInstallApp;

        private boolean isContentAd;

        private int countDown;

        /**
         * These explicit starting values match the Java defaults for their types, so leaving them
         * unset and setting them to 0 or false give the same result.
         */
        private long showFlag = 0;

        private long reportClickInterval = 0;

        private String displayAdText;

        private boolean isSkyFullAd = false;

        private boolean isSplashAd = false;

        private Map<String, String> injectionInfo;

        private int rewardAmount;

        private String rewardName;

        private int scheduleDate;

        private String scheduleIcon;

        private int scheduleTopicColor;

        private String scheduleIcon2;

        private boolean skyFullSubScript;

        private boolean buttonHidden;

        private String serverTypeCode;

        /**
         * Does no validation and delegates all defaulting to the constructor, so a Builder with
         * nothing set still yields a usable instance with default trigger conditions.
         */
        public ExtraInfoImpl build() {
            return new ExtraInfoImpl(this);
        }

        public Builder setAdSource(int adSource) {
            this.adSource = adSource;
            return this;
        }

        public Builder setAdvertorial(boolean advertorial) {
            this.isAdvertorial = advertorial;
            return this;
        }

        public Builder setAdvertorialLabel(LabelImpl advertorialLabel) {
            this.advertorialLabel = advertorialLabel;
            return this;
        }

        /**
         * Null is allowed; build then supplies the default auto-play condition with ratio 0 and
         * duration 0.
         */
        public Builder setAutoPlayTriggerCondition(TriggerConditionImpl autoPlayTriggerCondition) {
            this.autoPlayTriggerCondition = autoPlayTriggerCondition;
            return this;
        }

        /**
         * Null is allowed; build then supplies a strategy with both new-report flags false and
         * delay 0.
         */
        public Builder setBrandReportStrategy(BrandReportStrategyImpl brandReportStrategy) {
            this.brandReportStrategy = brandReportStrategy;
            return this;
        }

        public Builder setButtonHidden(boolean buttonHidden) {
            this.buttonHidden = buttonHidden;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setContentAd(boolean contentAd) {
            isContentAd = contentAd;
            return this;
        }

        public Builder setCountDown(int countDown) {
            this.countDown = countDown;
            return this;
        }

        public Builder setDisplayAdText(String displayAdText) {
            this.displayAdText = displayAdText;
            return this;
        }

        public Builder setDownloadToken(String downloadToken) {
            this.downloadToken = downloadToken;
            return this;
        }

        /**
         * Null is allowed; build then supplies the default expose condition with ratio 0.5.
         */
        public Builder setExposeTriggerCondition(TriggerConditionImpl exposeTriggerCondition) {
            this.exposeTriggerCondition = exposeTriggerCondition;
            return this;
        }

        public Builder setFilterUninstallDpAd(boolean filterUninstallDpAd) {
            this.filterUninstallDpAd = filterUninstallDpAd;
            return this;
        }

        /**
         * Unlike the two stat maps, this map is kept by reference through build, so later edits to
         * it reach the built instance.
         */
        public Builder setInjectionInfo(Map<String, String> injectionInfo) {
            this.injectionInfo = injectionInfo;
            return this;
        }

        public Builder setJsWhiteList(String jsWhiteList) {
            this.jsWhiteList = jsWhiteList;
            return this;
        }

        public Builder setJsWhiteListSwitch(int jsWhiteListSwitch) {
            this.jsWhiteListSwitch = jsWhiteListSwitch;
            return this;
        }

        public Builder setMarketCpd(String marketCpd) {
            this.marketCpd = marketCpd;
            return this;
        }

        public Builder setMarketModule(String marketModule) {
            this.marketModule = marketModule;
            return this;
        }

        /**
         * Null is allowed; build replaces it with an empty JSONObject.
         */
        public Builder setMediaTransparent(JSONObject mediaTransparent) {
            this.mediaTransparent = mediaTransparent;
            return this;
        }

        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setOpenInstallApp(boolean openInstallApp) {
            isOpenInstallApp = openInstallApp;
            return this;
        }

        public Builder setPersistentEnable(boolean persistentEnable) {
            this.persistentEnable = persistentEnable;
            return this;
        }

        public Builder setPersistentExpireTime(long persistentExpireTime) {
            this.persistentExpireTime = persistentExpireTime;
            return this;
        }

        /**
         * Replaces the -1 start value; any int is accepted without a range check.
         */
        public Builder setPosIndex(int posIndex) {
            this.posIndex = posIndex;
            return this;
        }

        public Builder setQuickOpenApp(boolean quickOpenApp) {
            this.quickOpenApp = quickOpenApp;
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public Builder setQuickOpenAppVisibleAreaRatio(float quickOpenAppVisibleAreaRatio) {
            this.quickOpenAppVisibleAreaRatio = quickOpenAppVisibleAreaRatio;
            return this;
        }

        public Builder setReportClickInterval(long reportClickInterval) {
            this.reportClickInterval = reportClickInterval;
            return this;
        }

        public Builder setRequestId(String requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setRpBatchNo(String rpBatchNo) {
            this.rpBatchNo = rpBatchNo;
            return this;
        }

        public Builder setScheduleDate(int scheduleDate) {
            this.scheduleDate = scheduleDate;
            return this;
        }

        public Builder setScheduleIcon(String scheduleIcon) {
            this.scheduleIcon = scheduleIcon;
            return this;
        }

        public Builder setScheduleIcon2(String scheduleIcon2) {
            this.scheduleIcon2 = scheduleIcon2;
            return this;
        }

        public Builder setScheduleTopicColor(int scheduleTopicColor) {
            this.scheduleTopicColor = scheduleTopicColor;
            return this;
        }

        public Builder setServerTypeCode(String serverTypeCode) {
            this.serverTypeCode = serverTypeCode;
            return this;
        }

        public Builder setShowFlag(long showFlag) {
            this.showFlag = showFlag;
            return this;
        }

        public Builder setSkyFullAd(boolean skyFullAd) {
            isSkyFullAd = skyFullAd;
            return this;
        }

        public Builder setSkyFullSubScript(boolean skyFullSubScript) {
            this.skyFullSubScript = skyFullSubScript;
            return this;
        }

        public Builder setSplashAd(boolean splashAd) {
            isSplashAd = splashAd;
            return this;
        }

        /**
         * The map is not copied here; build copies its entries, so changes made to it before build
         * are included and changes made afterwards are not.
         */
        public Builder setStatMap(Map<String, String> statMap) {
            this.statMap = statMap;
            return this;
        }

        /**
         * Same rule as setStatMap: entries are copied at build time, and null leaves the built map
         * empty.
         */
        public Builder setStatTransparentMap(Map<String, String> statTransparentMap) {
            this.statTransparentMap = statTransparentMap;
            return this;
        }

        public Builder setTkCon(String tkCon) {
            this.tkCon = tkCon;
            return this;
        }

        public Builder setTkRef(String tkRef) {
            this.tkRef = tkRef;
            return this;
        }

        public Builder setTopped(boolean topped) {
            this.isTopped = topped;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }


        public Builder setWebResourceListUrl(String webResourceListUrl) {
            this.webResourceListUrl = webResourceListUrl;
            return this;
        }

        public Builder setWebResourceUrl(String webResourceUrl) {
            this.webResourceUrl = webResourceUrl;
            return this;
        }

        /**
         * Stored as given; createFromJson passes 0 when the key is absent.
         */
        public Builder setWebWithVideo(int webWithVideo) {
            this.webWithVideo = webWithVideo;
            return this;
        }
    }
}
