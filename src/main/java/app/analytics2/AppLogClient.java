/*
 * Declares the full surface of an analytics client: setup through init or initSdk, start and stop,
 * identity, session and channel values, headers and custom params, event tracking by name with
 * JSONObject or Bundle payloads, view tracking, observers and callbacks, and direct requests
 * through a NetClient. ClientFactory.create returns an implementation from
 * AnalyticsCore.getInstance for a non-blank app key, and null for a blank one. Several members
 * come in set and get pairs that share one stored value, such as the config listener, encryptor,
 * event interceptor, params provider, event sender and app context.
 */
package app.analytics2;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.IOaidObserver;
import com.bytedance.applog.Level;
import com.bytedance.applog.exposure.ViewExposureManager;
import com.bytedance.applog.oneid.IDBindCallback;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.AdLoadCallback;
import app.callback.EventInterceptor;
import app.routing2.RoutingCallback;
import app.network.NetClient;
import app.request.AppUsageStatsUtils;
import app.tracking.ConfigManager;
import app.tracking.DataLayer;
import app.analytics4.Marker;
import app.tracking.SessionListener;

/**
 * Interface for collect analytics data
 */
public interface AppLogClient {
    /**
     * Observers added here are taken out again with removeDataObserver.
     */
    void addDataObserver(IDataObserver dataObserver);

    void bindUserIdentity(Map<String, String> identities, IDBindCallback callback);

    void clearCache();

    void clearUserData();

    void flush();

    void attachContext(@NonNull Context context);

    /**
     * Both arguments are declared non-null; initActivity takes the same pair plus an Activity.
     */
    void init(@NonNull Context context, @NonNull AppLogConfig initConfig);

    void initActivity(@NonNull Context context, @NonNull AppLogConfig initConfig, Activity activity);

    String getDeviceIdInternal(Context context, String source, boolean flag, Level level);

    /**
     * Declared nullable, so callers must handle a null config.
     */
    @Nullable
    AppLogConfig getInitConfig();

    int getVersionCode();

    @NonNull
    String getAppVersion();

    @NonNull
    String getAppId();

    @NonNull
    String getSdkVersion();

    /**
     * 启用AppLog SDK
     */
    void start();

    /**
     * 停用AppLog SDK
     */
    void stop();

    /**
     * 是否开启了AppLog SDK
     */
    boolean isEnabled();

    void setHeaderProvider(HeaderProvider headerProvider);

    void onActivityPause();

    void onAppForeground(@NonNull Context applicationContext);

    void onAppStart(@NonNull Context applicationContext);

    Context getContext();

    /**
     * The listener stored here is what getConfigUpdateListener returns, and that getter may return
     * null.
     */
    void setConfigUpdateListener(ConfigUpdateListener configUpdateListener);

    @Nullable
    ConfigUpdateListener getConfigUpdateListener();

    void resumeSession();

    /**
     * Listeners registered here get save, send and failure notices through EventListener2 and are
     * dropped with removeEventCallback.
     */
    void setEventCallback(EventListener2 icb);

    void removeEventCallback(EventListener2 icb);

    void setUuid(String id);

    @Deprecated
    String getLegacyDeviceId();

    String getAppKey();

    /**
     * 设置渠道
     */
    void setChannel(@NonNull String channel);

    /**
     * 获取APP所属渠道
     */
    @NonNull
    String getChannelName();

    @NonNull
    String getSessionToken();

    @NonNull
    String getSessionId();

    @NonNull
    String getUserID();

    /**
     * 设置sid
     */
    void setSid(@NonNull String id);

    /**
     * Set some custom params data.
     *
     * @param params custom params.
     */
    void setCustomParams(HashMap<String, Object> params);

    void setWhitelistKeys(List<String> whitelist, boolean overwrite);

    /**
     * Declared nullable even though a default is passed; getTypedConfigValue takes an explicit
     * Class for the result type.
     */
    @Nullable
    <T> T getConfigValue(String key, T defaultValue);

    <T> T getTypedConfigValue(String key, T defaultValue, Class<T> type);

    void setConfigValue(String key, Object value);

    void setCustomKey(@NonNull String key, @NonNull String value);

    /**
     * 设置app的UA
     */
    void setUserAgent(@NonNull String userAgent);

    Map<String, String> getCustomHeaders();

    /**
     * 设置地域编码信息
     */
    void setRegionCode(@NonNull String regionCode);

    /**
     * 获取已设定地域信息
     */
    @NonNull
    String getRegion();

    void setAccount(Account account);

    void setAppName(String appName);

    /**
     * @return The current application's name.
     */
    @NonNull
    String getAppName();

    /**
     * 获取应用包名
     */
    @NonNull
    String getPackageName();

    /**
     * The RoutingCallback set here is the one getEncryptor hands back.
     */
    void setEncryptor(RoutingCallback encryptor);

    /**
     * 返回设置的加密类
     */
    RoutingCallback getEncryptor();

    /**
     * 是否启用加密能力
     */
    boolean isEncryptionEnabled();

    @Deprecated
    boolean isLegacyEnabled();

    /**
     * @param llegacyEnabled true: 启用; false: 停用
     */
    @Deprecated
    void setLegacyMode(boolean llegacyEnabled);

    /**
     * 获取ab-sdk版本号
     */
    @NonNull
    String getAbTestVersion();

    /**
     * Adds an event interceptor
     *
     * @param eventInterceptor Interceptor to add
     */
    void addEventInterceptor(EventFilter eventInterceptor);

    /**
     * Paired with setEventInterceptor, while addEventInterceptor takes an EventFilter, which is a
     * separate type.
     */
    EventInterceptor getEventInterceptor();

    void setEventInterceptor(EventInterceptor eventInterceptor);

    /**
     * The event name must be non-null and the params may be null; trackEventWithBundle accepts a
     * Bundle payload instead.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject params);

    /**
     * @param event  事件名。
     * @param params 事件需要记录的信息，用 Bundle 存储。
     */
    void trackEventWithBundle(@NonNull String event, @Nullable Bundle params);

    void trackEventBundle(@NonNull String event, @Nullable Bundle params, int flags);

    /**
     * @param eventName   事件名。
     * @param paramsModel 事件需要记录的信息，用 Jsondata 存储。
     */
    void trackEventWithFlag(@NonNull String eventName, @Nullable JSONObject paramsModel, int eventId);

    /**
     * @param eventName  事件名。
     * @param jsonObject 事件需要记录的信息，用 Jsondata 存储。
     */
    void trackEventRaw(@NonNull String eventName, @Nullable JSONObject jsonObject);

    void trackPageView(Activity activity, JSONObject properties);

    /**
     * Track view's click
     */
    void trackViewClick(View view);

    boolean isViewTracked(View w);

    JSONObject getViewProperties(View w);

    /**
     * Set view's properties
     */
    void setViewProperties(Object w, JSONObject info);

    void setViewData(View view, JSONObject traceField);

    void setViewAlias(@NonNull View view, @NonNull String alias);

    void setViewId(@NonNull View view, @NonNull String id);

    void setViewTag(View v, String tag);

    /**
     * Track view's exposure event
     */
    void trackViewExposure(View view);

    void trackViewWithProps(View v, JSONObject paramsModel);

    void setActivityOrientation(@NonNull Activity activity, int orientation);

    /**
     * Undoes addDataObserver for the same observer instance.
     */
    void removeDataObserver(IDataObserver dataObserver);

    /**
     * Marked AnyThread, so it may be called from any thread; removeOaidObserver takes the observer
     * off again.
     */
    @AnyThread
    void setOaidObserver(@Nullable IOaidObserver icallback);

    void removeOaidObserver(@Nullable IOaidObserver icallback);

    AdLoadCallback getDataHandler(@NonNull String key);

    ViewExposureManager getExposureManager();

    void setAppContext(@NonNull Marker appContext);

    @Nullable
    Marker getAppContext();

    /**
     * Handles deep links.
     */
    void handleDeepLink(Uri data) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    /**
     * 初始化SDK
     */
    void initSdk(Context ctx, Map<String, String> appId, boolean debug, Level paramsLevel);

    void setTagObject(Object tagObject);

    boolean isInitialized();

    boolean isRunning();

    void trackLocation(float latitude, float longitude, String locSource);

    void setAbTestParams(Map<String, String> abTestParams);

    void setDeviceInfo(JSONObject info);

    void trackCustomEvent(String category, JSONObject params);

    void trackViewEvent(Object v, String event);

    void setCrashEnabled(boolean enabled);

    void setUserFlag(boolean enabled, String flag);

    void setUserUniqueId(@Nullable String unid);

    void setUserProperty(@Nullable String key, @Nullable String value);

    void setUserProperties(JSONObject paramsModel);

    /**
     * Reports profile via JSONObject
     */
    void setProfile(JSONObject jsonObject);

    /**
     * Reports profile via JSONObject
     */
    void setProfileJson(JSONObject jsonObject);

    void setHeader(JSONObject param);

    void mergeHeader(JSONObject param);

    @Nullable
    JSONObject getHeader();

    /**
     * Declared non-null, unlike getHeader, which may return null.
     */
    @NonNull
    JSONObject getAllParams();

    void sendEncryptedRequest(JSONObject reqDataJson, AppUsageStatsUtils callback);

    void sendRequest(JSONObject reqDataJson, AppUsageStatsUtils callback);

    @NonNull
    NetClient getNetClient();

    void setDeviceName(String deviceName);

    boolean isDebug();


    /**
     * 当是首次启动时会返回true，否则返回false
     */
    boolean isFirstLaunch();

    void setParamsProvider(ParamsProvider infoProvider);

    @Nullable
    ParamsProvider getParamsProvider();

    @NonNull
    String getInstallId();

    @Nullable
    DataLayer getDataLayer();

    ConfigManager getConfigManager();

    boolean isStarted();

    boolean isAutoTrackEnabled();

    void setIgnoredClasses(Class<?>... activityClasses);

    void setAutoTrackClasses(Class<?>... activityClasses);

    boolean isClassIgnored(Class<?> clazz);

    void setAutoTrackEnabled(boolean autoTrackEnabled);

    /**
     * 设置自定义日志发送方
     *
     * @param eventSender 日志发送方
     */
    void setEventSender(EventSender eventSender);

    /**
     * 获取自定义的日志发送方
     */
    EventSender getEventSender();

    /**
     * The sample rate is passed together with the callback in a single call.
     */
    void setSessionCallback(final int sampleRate, final SessionCallback callback);

    void setSessionListener(SessionListener callback);

    void setTimestamp(Long timestamp);

    void setDeviceId(String id);

    void setDisabledKeys(String[] keys);

    void setEventFilter(EventFilter config);

    void setSdkTag(String sdkTag);

    void setLogEnabled(boolean logDebug);

    void setViewJsBridgeReceiver(@NonNull String receiverMethod);

    /**
     * 设置被上报Page对象
     */
    void setDynamicPage(Activity activity);

    void trackDialog(Dialog dialog, String text);

    /**
     * 设置地区码
     */
    void setAreaCode(@NonNull String areaCode);

    void setMode(int mode);

    void setInterval(long interval);
}
