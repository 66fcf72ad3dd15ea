/*
 * Serves an H5 page, often the error page, with data and actions: load-stage timestamps that the
 * host sets through the setters, payment and app version info, dependent module lists, and reload
 * and settings actions. getEventTimeStamp reads the four timestamp fields, which stay 0 until the
 * host stores values. reload compares the WebView's current url with the url given at construction
 * and either loads that url again or reloads the current page. The optional ClearHistoryListener
 * is told to clear history before such a load, and onDestroy drops it so later reloads do not call
 * it.
 */
package com.heytap.yoli.h5.jsinterface;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import app.AppContextHolder;
import app.log4.YoliLog;
import jsapi.auth.PermissionManager;
import app.task3.NamedTask;
import app.network3.VersionUtils;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.json.JsonObject;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.StringUtils;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.jsapi.JsApiHelper;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.utils.SystemBarUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 获取当前加载h5的本地化一些时间戳
 */
public class TimeStampJsInterface extends BaseJsInterface {
    /**
     * The page that hosts the interfaces: loads a url (a result page or a javascript: call), in
     * place of the current page when replace is true.
     */
    public static interface ResultCallback {
        public void onLoadUrl(String url, boolean replace);
    }

    private static final String TAG = TimeStampJsInterface.class.getSimpleName();

    /**
     * The four stage times default to 0, so a page asking before the host records a stage gets 0.
     */
    private Long enterPageTime = 0L;
    private Long beforeLoadTime = 0L;
    private Long startLoadTime = 0L;
    private Long endLoadTime = 0L;

    /**
     * Codes the page passes to getEventTimeStamp; each selects one of the KEY_ fields below.
     */
    private static final String TYPE_ENTER_PAGE = "0";
    private static final String TYPE_BEFORE_LOAD_URL = "1";
    private static final String TYPE_START_LOAD_URL = "2";
    private static final String TYPE_END_LOAD_URL = "3";

    private static final String KEY_ENTER_PAGE_TIME = "enterPageTime";
    private static final String KEY_BEFORE_LOAD_URL_TIME = "beforeLoadUrlTime";
    private static final String KEY_START_LOAD_URL_TIME = "startLoadUrlTime";
    private static final String KEY_END_LOAD_URL_TIME = "endLoadUrlTime";

    /**
     * The url given at construction; reload loads it when the page has moved elsewhere.
     */
    private final String url;

    private ClearHistoryListener listener;

    /**
     * Lets the host clear the WebView back stack when reload returns to the original url.
     */
    public interface ClearHistoryListener {
        void setClearHistory(boolean clear);
    }

    /**
     * Without a listener, reload still works but never asks for history to be cleared.
     */
    public TimeStampJsInterface(BaseJsApiProxy proxy, String jointUrl) {
        this(proxy, jointUrl, null);
    }

    public TimeStampJsInterface(BaseJsApiProxy proxy, String jointUrl, ClearHistoryListener listener) {
        super(proxy);
        this.url = jointUrl;
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Drops the host listener so a reload task still queued after destroy does not call back
        // into a finished host.
        listener = null;
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "getEventTimeStamp", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getEventTimeStamp(final String type) {
        JsonObject jsonObject = new JsonObject();
        // For type "2" the result is a one-key object such as {"startLoadUrlTime":
        // <startLoadTime>}; a code outside "0" to "3" returns "" instead of JSON.
        switch (type) {
            case TYPE_ENTER_PAGE:
                jsonObject.put(KEY_ENTER_PAGE_TIME, getEnterPageTime());
                break;
            case TYPE_BEFORE_LOAD_URL:
                jsonObject.put(KEY_BEFORE_LOAD_URL_TIME, getBeforeLoadTime());
                break;
            case TYPE_START_LOAD_URL:
                jsonObject.put(KEY_START_LOAD_URL_TIME, getStartLoadTime());
                break;
            case TYPE_END_LOAD_URL:
                jsonObject.put(KEY_END_LOAD_URL_TIME, getEndLoadTime());
                break;
            default:
                return "";
        }
        return jsonObject.toString();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "getPaymentVersion", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getPaymentVersion() {
        JsonObject jsonObject = new JsonObject();

        // Looks up the first package's version name and keeps the second package's only as a
        // fallback.
        String content = AppUtils.getExistAppVersionName(AppContextHolder.getInstance().getContext(),
            "com.oplus.pay");
        String oldContent = AppUtils.getExistAppVersionName(AppContextHolder.getInstance().getContext(),
            "com.nearme.atlas");

        if (TextUtils.isEmpty(content)) {
            // The first package's version wins when present; if both are empty the value stored is
            // null.
            content = TextUtils.isEmpty(oldContent) ? null : oldContent;
        }

        jsonObject.put("paymentVersion", content);
        return jsonObject.toString();
    }

    /**
     * 获取app的版本信息
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "getAppServerApiVersion", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getVersionInfo() {
        JsonObject jsonObject = new JsonObject();
        // Stays 1 when the version string is missing or not a number; the parse error is logged
        // and not passed to the page.
        int versionCode = 1;
        try {
            final String currentVersionCode = VersionUtils.currentVersionCode();
            versionCode = Integer.parseInt(currentVersionCode);
        } catch (Exception e) {
            YoliLog.error(TAG, "getVersionInfo fail,e:%s", e.toString());
        }
        jsonObject.put("versionCode", versionCode);
        return jsonObject.toString();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "getAppVersionInfo", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getAppVersionInfo(String packageName) {
        JsonObject jsonObject = new JsonObject();
        // Looks up any package name the page passes, and returns its version code and name
        // together in one object.
        long versionCode = SystemBarUtils.getVersionCode(AppContextHolder.getInstance().getContext(), packageName);
        String versionName = SystemBarUtils.getVersionName(AppContextHolder.getInstance().getContext(), packageName);
        jsonObject.put("versionCode", versionCode);
        jsonObject.put("versionName", versionName);
        return jsonObject.toString();
    }

    /**
     * 打开设置页
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "openSetting", category = "Webview")
    public void openSetting() {
        final boolean networkConnected = NetworkObserver.NetworkCacheUtils.isNetworkConnected();
        // When a network is connected the page is reloaded instead of opening settings, since the
        // failure may have been temporary.
        if (networkConnected) {
            reload();
        } else {
            Intent mIntent = new Intent(Settings.ACTION_SETTINGS);
            // The activity is started from the application context, which is not an Activity, so
            // Android needs FLAG_ACTIVITY_NEW_TASK.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getInstance().getContext().startActivity(mIntent);
        }
    }

    /**
     * 刷新页面
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "reload", category = "Webview")
    public void reload() {
        // WebView load and reload calls must run on the main thread, while this method is called
        // on the bridge thread.
        AppExecutors.runOnMainThread(new NamedTask("com_reload") {
            @Override
            public void execute() {
                // If the WebView has moved away from the constructor url and shouldLoadOriginalUrl
                // allows it, the original url is loaded again; otherwise the current page reloads.
                if (!StringUtils.equals(url, mJsApiProxy.getUrl())
                    && APIExtendKt.shouldLoadOriginalUrl()) {
                    if (listener != null) {
                        // History is cleared before the load so that going back does not return to
                        // the failed page; the listener is null after onDestroy.
                        listener.setClearHistory(true);
                    }
                    mJsApiProxy.loadUrl(url);
                } else {
                    mJsApiProxy.reload();
                }
            }
        });
    }

    /**
     * 获取依赖的模块列表
     */
    @JavascriptInterface
    @UnifiedJsApi(name = "getDependentModules", category = "Task", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String dependentModules() {
        // Returns the helper's string unchanged.
        return JsApiHelper.getDependentModules();
    }

    /**
     * Plain accessors for the stage times; the host fills them, and getEventTimeStamp only reads
     * them.
     */
    public Long getEnterPageTime() {
        return enterPageTime;
    }

    public void setEnterPageTime(Long enterPageTime) {
        this.enterPageTime = enterPageTime;
    }

    public Long getBeforeLoadTime() {
        return beforeLoadTime;
    }

    public void setBeforeLoadTime(Long beforeLoadTime) {
        this.beforeLoadTime = beforeLoadTime;
    }

    public Long getStartLoadTime() {
        return startLoadTime;
    }

    public void setStartLoadTime(Long startLoadTime) {
        this.startLoadTime = startLoadTime;
    }

    public Long getEndLoadTime() {
        return endLoadTime;
    }

    public void setEndLoadTime(Long endLoadTime) {
        this.endLoadTime = endLoadTime;
    }

    /**
     * 更新权限名单的同步接口
     * @param domains 域名名单
     * @param pkg 包名名单
     * @param timeStamp 时间戳
     */
    @UnifiedJsApi(name = "jsApiConfig", category = "Common")
    public void openJump(String domains, String pkg, String timeStamp) {
        // Unlike the other bridge methods it has no @JavascriptInterface annotation, so a WebView
        // on API 17 or later does not expose it directly to page script; the update runs
        // synchronously on the calling thread.
        PermissionManager.INSTANCE.updatePermissionListSync(domains, pkg, timeStamp,false,null);
    }

    @Override
    @NotNull
    public String getJsName() {
        // The object name under which page script calls this interface.
        return "oppoErrorPage";
    }
}
