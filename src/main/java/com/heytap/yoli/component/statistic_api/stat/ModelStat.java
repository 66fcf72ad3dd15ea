/*
 * Builds and sends analytics events: each instance collects string parameters through chained
 * setters, and static report routes the finished event. Instances come only from the static
 * factories, which prefill page and module keys from StatKeys.ModuleKeys. report drops everything
 * while disabled is set, queues the event in StageModelState until StatProxy.INITIALIZED,
 * optionally hands a copy merged with public parameters to the registered callback, and then
 * passes the original parameters to TrackApi. sendToBusiness also sends through ReportSender when
 * the debug switches allow it, and strips "-1" values before reporting. The callback, disabled and
 * enabled are static, so they apply to every instance.
 */
package com.heytap.yoli.component.statistic_api.stat;

import android.content.Context;
import android.text.TextUtils;

import com.oplus.nearx.track.TrackApi;

import app.log4.YoliLog;

import report.ReportSender;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class ModelStat {
    private static final String TAG_STATISTICS = "Statistics";
    private static final String TAG_MODEL_STAT = "ModelStat";
    /**
     * Values added through put and putAll are encoded, while the constructors and the set* methods
     * store their values as given.
     */
    private final HashMap<String, String> params = new HashMap<>();
    private Context ctx;
    private String eventGroup;
    private long appId;
    private String eventId;

    /**
     * Shared by all events; report reads it on every call.
     */
    private static ModelStatCallback callback;

    private static boolean disabled;

    private static boolean enabled;

    public static void setDisabled(boolean disabled) {
        ModelStat.disabled = disabled;
    }

    /**
     * 将换行和制表符替换为空格、逗号替换为 "%2C"，null 返回空字符串。
     *
     * @param value The string to be encoded.
     * @return value
     */
    public static String encodeValue(String value) {
        // For example, "a,b\nc" becomes "a%2Cb c"; encoding twice changes nothing because the
        // replacements contain no comma, tab or newline.
        if (value == null) {
            return "";
        } else {
            return value.replace('\n', ' ').replace('\t', ' ').replace(",", "%2C");
        }

    }

    private ModelStat() {
    }

    private ModelStat(Context context) {
        // Keeps the application context, not the given one, so the instance does not hold on to
        // the caller's context.
        this.ctx = context.getApplicationContext();
    }

    private ModelStat(Context context, String eventGroup) {
        this.ctx = context.getApplicationContext();
        this.eventGroup = eventGroup;
    }


    private ModelStat(Context context, String eventGroup, String module) {
        this.ctx = context.getApplicationContext();
        this.eventGroup = eventGroup;
        this.params.put(StatKeys.ModuleKeys.MODULE, module);
    }

    private ModelStat(Context context, String eventGroup, String module, int position) {
        this.ctx = context.getApplicationContext();
        this.eventGroup = eventGroup;
        this.params.put(StatKeys.ModuleKeys.MODULE, module);
        this.params.put(StatKeys.ModuleKeys.POSITION, String.valueOf(position));
    }

    /**
     * Page variant that also records the slot index inside the position.
     */
    private ModelStat(Context context, String pageId, int modulePos, String moduleId, int position, int slot) {
        this.ctx = context.getApplicationContext();
        this.params.put(StatKeys.ModuleKeys.PAGE_ID, pageId);
        this.params.put(StatKeys.ModuleKeys.MODULE_POS, String.valueOf(modulePos));
        this.params.put(StatKeys.ModuleKeys.MODULE_ID, moduleId);
        this.params.put(StatKeys.ModuleKeys.POSITION, String.valueOf(position));
        this.params.put(StatKeys.ModuleKeys.SLOT, String.valueOf(slot));
    }

    private ModelStat(Context context, String pageId, int modulePos, String moduleId, int position) {
        this.ctx = context.getApplicationContext();
        this.params.put(StatKeys.ModuleKeys.PAGE_ID, pageId);
        this.params.put(StatKeys.ModuleKeys.MODULE_POS, String.valueOf(modulePos));
        this.params.put(StatKeys.ModuleKeys.MODULE_ID, moduleId);
        this.params.put(StatKeys.ModuleKeys.POSITION, String.valueOf(position));
    }

    public static ModelStat create(Context context) {
        return new ModelStat(context);
    }

    public static ModelStat createWithGroup(Context context, String eventGroup) {
        return new ModelStat(context, eventGroup);
    }

    public static ModelStat createPage(Context context, String pageId, int modulePos, String moduleId, int position) {
        return new ModelStat(context, pageId, modulePos, moduleId, position);
    }

    public static ModelStat createPageWithSlot(Context context, String pageId, int modulePos, String moduleId, int position, int slot) {
        return new ModelStat(context, pageId, modulePos, moduleId, position, slot);
    }

    public static ModelStat createModule(Context context, String eventGroup, String module) {
        return new ModelStat(context, eventGroup, module);
    }

    public static ModelStat createModuleWithPosition(Context context, String eventGroup, String module, int position) {
        return new ModelStat(context, eventGroup, module, position);
    }


    /**
     * Report an event.
     *
     * @param appId      The app id.
     * @param eventGroup The event group.
     * @param eventId    The event id.
     * @param params     The params.
     */
    public static void report(long appId, String eventGroup, String eventId, Map<String, String> params) {
        // This check comes before the queueing below, so events sent while disabled are not
        // replayed later.
        if (disabled) {
            //通过setDisabled统一关闭开关
            return;
        }

        if (!StatProxy.INITIALIZED) {
            // Events arriving before initialization are stored as ModelStat instances in
            // StageModelState and are not sent now; putAll re-encodes the values, which leaves
            // already encoded ones unchanged.
            StageModelState.addItem(new ModelStat()
                    .setAppId(appId)
                    .setEventGroup(eventGroup)
                    .setEventId(eventId)
                    .putAll(params));

            YoliLog.info(TAG_STATISTICS, String.format(Locale.US,
                    "3.0 later report! AppId = %1$d; EventGroup = %2$s; EventId = %3$s",
                    appId, eventGroup, eventId
            ));
            return;
        }

        //回调开启时，将事件同步给回调
        if (callback != null && callback.isEnabled()) {
            // Works on a copy so that public parameters added for the callback never reach
            // TrackApi.
            HashMap<String, String> copyParams = new HashMap<String, String>(params);
            boolean publicParamsEnabled = callback.isPublicParamsEnabled();

            if (publicParamsEnabled) {
                try {
                    // Copies every key of the JSON object returned by TrackApi.z(appId).x(); if an
                    // exception occurs, keys already copied stay and the callback still runs.
                    JSONObject publicParamsJson = TrackApi.z(appId).x();
                    Iterator<String> iterator = publicParamsJson.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        copyParams.put(key, publicParamsJson.getString(key));
                    }
                } catch (Exception e) {
                    YoliLog.error(TAG_MODEL_STAT, "Get statistics public param convert map error!");
                }
            }
            callback.onReport(appId, eventGroup, eventId, copyParams);
        }

        YoliLog.info(TAG_MODEL_STAT, "onBase EventGroup = %s; EventId = %s", eventGroup, eventId);
        TrackApi trackApi = TrackApi.z(appId);
        // Receives the caller's original map, not the copy built for the callback.
        trackApi.c0(eventGroup, eventId, params);
    }

    public static void enable() {
        enabled = true;
    }

    public static void setCallback(ModelStatCallback callback) {
        ModelStat.callback = callback;
    }

    /**
     * 确保在调用send()方法上报
     */
    public ModelStat addParams(ParamsBuilder paramsBuilder) {
        // A null builder is ignored, and a builder with no entries returns null, which putAll also
        // ignores.
        if (paramsBuilder != null) {
            HashMap<String, String> params = paramsBuilder.getParams();
            this.putAll(params);
        }
        return this;
    }

    /**
     * 确保在调用send()方法上报
     */
    public ModelStat putInt(String key, int value) {
        return this.put(key, String.valueOf(value));
    }

    /**
     * 确保在调用send()方法上报
     */
    public ModelStat putLong(String key, long value) {
        return this.put(key, String.valueOf(value));
    }

    /**
     * 确保在调用send()方法上报
     */
    public ModelStat put(String key, String value) {
        this.params.put(key, ModelStat.encodeValue(value));
        return this;
    }

    /**
     * 确保在调用send()方法上报
     */
    public ModelStat putBoolean(String key, boolean value) {
        return this.put(key, String.valueOf(value));
    }

    public ModelStat putAll(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                this.params.put(entry.getKey(), ModelStat.encodeValue(entry.getValue()));
            }
        }
        return this;
    }

    public ModelStat setAppId(long appId) {
        this.appId = appId;
        return this;
    }

    public ModelStat setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
        return this;
    }

    /**
     * Like the other set* methods, stores the value without encoding.
     */
    public ModelStat setPageId(String pageId) {
        this.params.put(StatKeys.ModuleKeys.PAGE_ID, pageId);
        return this;
    }

    public ModelStat setModulePos(int modulePos) {
        this.params.put(StatKeys.ModuleKeys.MODULE_POS, String.valueOf(modulePos));
        return this;
    }

    public ModelStat setModuleId(String moduleId) {
        this.params.put(StatKeys.ModuleKeys.MODULE_ID, moduleId);
        return this;
    }

    public ModelStat setPosition(int position) {
        this.params.put(StatKeys.ModuleKeys.POSITION, String.valueOf(position));
        return this;
    }

    public ModelStat setModule(String module) {
        this.params.put(StatKeys.ModuleKeys.MODULE, module);
        return this;
    }

    public ModelStat setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    /**
     * eventGroup 与 eventId 均不为空时，按指定业务上报
     */
    public void sendToBusiness(Track.BusinessID businessId) {
        // Without both an event id and a group, nothing is sent at all.
        if (TextUtils.isEmpty(this.eventId) || TextUtils.isEmpty(this.eventGroup)) {
            return;
        }

        // ReportSender gets the unfiltered parameters, while report gets them with "-1" values
        // removed.
        sendRecord(businessId.getId(), params);
        report(businessId.getId(), eventGroup, eventId, filterEmptyParams(params));
    }

    /**
     * 过滤掉value是"-1"的属性
     */
    private static Map<String, String> filterEmptyParams(Map<String, String> params) {
        // For example, {position: "-1", module: "feed"} becomes {module: "feed"}; "-1" matches
        // StatKeys.ModuleKeys.INVALID_VALUE.
        Map<String, String> filterEmptyParams = new HashMap<>();
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (!"-1".equals(value)) {
                filterEmptyParams.put(key, value);
            }
        }
        return filterEmptyParams;
    }

    /**
     * 开关条件满足时，通过 ReportSender 额外发送一份事件参数
     */
    private void sendRecord(long appId, Map<String, String> params) {
        // All three switches must agree: enable() has been called, StatProxy.DEBUG is set and
        // disabled is clear.
        if ((enabled && StatProxy.DEBUG && !disabled)) {
            // The sender key joins app id, group and event id, for example "1001-group-click".
            String r = appId + "-" + eventGroup + "-" + eventId;
            ReportSender.of(r).send(params);
        }
    }

    /**
     * 确保在调用send()方法上报,默认bizId
     */
    public void report() {
        // Uses SHORT_VEDIO as the business id and ignores any value set through setAppId.
        sendToBusiness(Track.BusinessID.SHORT_VEDIO);
    }

    public Map<String, String> getParams() {
        // Returns a copy, so changes by callers do not alter the event.
        return new HashMap<>(this.params);
    }

    public void send() {
        // Unlike report(), skips the group and event id check, the "-1" filter and ReportSender,
        // and uses this.appId, which stays 0 unless setAppId was called.
        report(this.appId, this.eventGroup, this.eventId, this.params);
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * isEnabled is checked on every report, and isPublicParamsEnabled decides whether tracking
     * public parameters are merged into the copy passed to onReport.
     */
    public interface ModelStatCallback {
        boolean isEnabled();

        boolean isPublicParamsEnabled();

        void onReport(long appId, String eventGroup, String eventId, Map<String, String> params);
    }
}
