/*
 * Bridges a web page's JavaScript to app downloads and installs through MarketDownloadManager,
 * exposed to the page under the name oppoDownload. The page calls download, onSync and
 * queryDownloadState, and each call first checks that both the page URL and any jump URL pass
 * DomainWhiteListManager. Those calls create a MarketDownloadClient lazily, which keeps one
 * IDownloadObserver per package name. Status updates from the manager flow through onStatusChanged
 * into sync, which posts an oppoDownload.sync(json,status,progress) script to the container view.
 * onDestroy must run when the page goes away so the observers are unregistered and the pending
 * subscription is disposed.
 */
package com.heytap.yoli.h5.jsinterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.GuardedBy;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.google.common.reflect.TypeToken;
import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.ad.bean.AdRedPacketStatus;
import com.heytap.common.ad.market.MarketDownloadManager;
import com.heytap.common.ad.market.bean.ApkDownInfo;
import com.heytap.common.ad.market.bean.DownPos;
import com.heytap.common.ad.market.bean.DownStatus;
import com.heytap.common.ad.market.interf.CheckDownloadObserver;
import com.heytap.common.ad.market.interf.IDownloadObserver;
import com.heytap.common.ad.market.utils.MarketHelper;
import com.heytap.common.ad.utils.AdRedPacketHelper;
import com.heytap.common.json.JsonUnified;
import com.heytap.config.business.h5.DomainWhiteListManager;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.network.repo.AwardsRepo;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy;
import com.heytap.yoli.component.utils.ShowOnLock;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.log4.YoliLog;

import app.webview2.UrlParams;

import app.task3.NamedTask;

import track.JsonUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class HeytapDownloadJsInterface extends BaseJsInterface {
    private static final String TAG = "OppoDownloadJsInterface";

    /**
     * js interface name
     */
    private static final String JS_NAME = "oppoDownload";
    /**
     * Template for the script sent to the page: a single-quoted JSON string, an integer status and
     * a float progress; sync fills it with Locale.US so the decimal separator is always a dot.
     */
    private static final String SYNC_METHOD = "oppoDownload.sync('%s',%d,%f)";

    /**
     * app原始状态
     */
    private static final int INIT = 0;
    /**
     * 下载中
     */
    private static final int DOWNLOADING = 1;
    /**
     * 下载暂停
     */
    private static final int PAUSED = 2;

    /**
     * 下载继续
     */
    private static final int RESUMED = 3;

    /**
     * 下载完成
     */
    private static final int DOWNLOADED = 4;
    /**
     * 下载取消
     */
    private static final int CANCELED = 5;
    /**
     * 下载安装中
     */
    private static final int INSTALLING = 6;
    /**
     * 下载安装完成
     */
    private static final int INSTALLED = 7;
    /**
     * 下载失败
     */
    private static final int FAILED = 8;

    /**
     * PREPARE and START sit outside the 0 to 8 run: START (9) is sent only from an observer's
     * onDownloadStart, and PREPARE (10) mirrors DownStatus.PREPARE.
     */
    private static final int PREPARE = 10;

    private static final String KEY_NODE_NAME_PKG = "pkg";
    private static final String KEY_NODE_NAME_URL = "url";
    private static final String KEY_NODE_NAME_STATUS = "status";
    private static final String KEY_NODE_NAME_PROGRESS = "progress";
    private static final int START = 9;

    /**
     * Package name to "check installed" flag, written by fillState and read by each observer's
     * shouldCheckInstalled, where a missing entry counts as true; concurrent because observers may
     * read it off the JS thread.
     */
    private final Map<String, Boolean> pkgCheckMap = new ConcurrentHashMap<>();

    /**
     * Page URL and optional jump URL; checkJumpUrl passes when the jump URL is empty, so a null
     * mJumpUrl never blocks a call.
     */
    private String mUrl;
    private String mJumpUrl;
    /**
     * Default entry mode taken from the page URL's enterMod query parameter, used by download when
     * the request carries none.
     */
    @NonNull
    private String mEnterMod = "";

    /**
     * client to handle js request.
     */
    private MarketDownloadClient mMarketDownloadClient;


    private static final String KEY_ENTER_MOD = "enterMod";

    /**
     * With no container view the URL is set to "", so enterMod is read from an empty URL; setUrl
     * can later replace both URLs.
     */
    public HeytapDownloadJsInterface(BaseJsApiProxy jsApiProxy) {
        super(jsApiProxy);
        mUrl = jsApiProxy.getContainerView() == null ? "" : jsApiProxy.getUrl();
        mJumpUrl = null;
        mEnterMod = UrlParams.getQueryParameter(mUrl, KEY_ENTER_MOD);
    }

    @NonNull
    @Override
    public String getJsName() {
        return JS_NAME;
    }

    /**
     * Lazy creation: the client stays null while there is no container view, which is why every
     * caller checks it for null before use.
     */
    private void checkMarketAppClient() {
        if (mMarketDownloadClient == null) {
            if (mJsApiProxy.getContainerView() != null) {
                mMarketDownloadClient = new MarketDownloadClient(mJsApiProxy.getContainerView().getContext());
            }
        }
    }

    /**
     * 创建返回给js层的消息 json
     *
     * @param pkgName   :包名
     * @param result    :失败原因，可为空
     * @return 返回json. {pkg: String , failReason: String } ; failReason有可能为空。
     */
    private String createSyncJson(String pkgName, String result) {
        // The result always carries pkg; failReason is added only for a non-null result, as in the
        // ERROR branch of onStatusChanged. For example, pkg "com.a" with no result gives
        // {"pkg":"com.a"}.
        JSONObject info = new JSONObject();
        try {
            info.put(KEY_NODE_NAME_PKG, pkgName);
            if (result != null) {
                info.put("failReason", result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }


    /**
     * Returns early when ShowOnLock handles the entry for the current context; otherwise it marks
     * the red packet as RECEIVE and then opens the app on the main thread.
     */
    private void launchApp(final String pkgName) {
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return;
        }
        AppExecutors.runOnMainThread(new NamedTask("launchApp") {
            @Override
            public void execute() {
                AdRedPacketHelper.Companion.setRedPacketStatus(pkgName, AdRedPacketStatus.RECEIVE);
                AppUtils.openApp(mJsApiProxy.getWebViewContext(), pkgName);
            }
        });
    }

    /**
     * 下载请求对应消息结构
     */
    public class DownloadRequest {
        @androidx.annotation.Nullable
        public String enterMod = null;
        public String pkgName;
        public String url;
        public long size;
        public String traceId;
        public String channelId;
        public String tkCon;
        public String tkRef;
        public String token;

        /**
         * A malformed JSON string is logged and swallowed, so the request comes back with fields
         * left at their defaults, and isInvalid then decides whether it is used.
         */
        public DownloadRequest parse(String jsonStr) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                pkgName = JsonUtils.getString(json, KEY_NODE_NAME_PKG);
                url = JsonUtils.getString(json, KEY_NODE_NAME_URL);
                size = JsonUtils.getLong(json, "size");
                traceId = JsonUtils.getString(json, "traceId");
                channelId = JsonUtils.getString(json, "channelId");
                tkCon = JsonUtils.getString(json, "tk_con");
                tkRef = JsonUtils.getString(json, "tk_ref");
                token = JsonUtils.getString(json, "token");
                // Only enterMod defaults to null when absent, so download can tell a missing value
                // apart and fall back to mEnterMod.
                enterMod = JsonUtils.getStringOrDefault(json, KEY_ENTER_MOD, null);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        /**
         * Invalid only when both pkg and url are empty. A request with a url but no pkg passes
         * here and is then refused by startDownload's empty-package check.
         */
        public boolean isInvalid() {
            return TextUtils.isEmpty(pkgName) && TextUtils.isEmpty(url);
        }
    }

    /**
     * Replays the current manager state of every observed package to the page via
     * MarketDownloadClient.restoreStates.
     */
    private void resumeTaskState() {
        if (mMarketDownloadClient != null) {
            mMarketDownloadClient.restoreStates();
        }
    }

    /**
     * @param jsonStr : 下载请求 json
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Download", name = "download", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public void download(final String jsonStr) {
        // Both the page URL and the jump URL must pass the whitelist, or the request is only
        // logged and dropped.
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            YoliLog.i(TAG, "download: domain is not in white list = %s", mUrl);
            return;
        }

        YoliLog.i(TAG, "download: json = %s", jsonStr);
        DownloadRequest request = new DownloadRequest();
        request.parse(jsonStr);
        if (request.isInvalid()) {
            YoliLog.e(TAG, "download: wrong params!!");
            return;
        }

        // A per-request enterMod overrides the one read from the page URL; an empty one falls back
        // to it.
        if (TextUtils.isEmpty(request.enterMod)) {
            request.enterMod = mEnterMod;
        }
        checkMarketAppClient();
        Intent intent = null;
        // The cast fails when the web view's context is not an Activity; the exception is logged
        // and the task-center record step is skipped.
        try {
            if (mJsApiProxy.getContainerView() != null) {
                intent = ((Activity) mJsApiProxy.getWebViewContext()).getIntent();
            }
        } catch (ClassCastException e) {
            YoliLog.e(TAG, e.toString());
        }
        if (intent != null) {
            // Only pages opened with the isTaskCenter extra set to true save a download record for
            // the package.
            boolean isTaskCenter = intent.getBooleanExtra("isTaskCenter", false);
            if (isTaskCenter) {
                //任务中心进入时保存应用下载记录
                new AwardsRepo().saveDownLoadRecord(request.pkgName);
            }
        }
        // Still null when the page has no container view, in which case nothing is downloaded.
        if (mMarketDownloadClient != null) {
            mMarketDownloadClient.startDownload(request);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters and clears every observer and disposes the last subscription, so the manager
        // stops calling back into a destroyed page.
        if (mMarketDownloadClient != null) {
            mMarketDownloadClient.release();
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(category = "Download", name = "onSync", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public void onSync(final String jsonStr, int state) {
        // Same whitelist gate as download; here the state from the page chooses the action in
        // processRequest.
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            YoliLog.i(TAG, "onSync: domain is not in white list = %s", mUrl);
            return;
        }

        YoliLog.i(TAG, "onSync: json = %s, state = %s", jsonStr, state);
        DownloadRequest request = new DownloadRequest();
        request.parse(jsonStr);
        if (request.isInvalid()) {
            YoliLog.e(TAG, "onSync: wrong params!!");
            return;
        }

        checkMarketAppClient();
        if (mMarketDownloadClient != null) {
            mMarketDownloadClient.handleRequest(request, state);
        }
    }

    /**
     * app下载状态信息列表
     */
    public static class DownloadStateInfo {
        /**
         * Used in both directions: the page sends a JSON list of these, and queryDownloadState
         * fills status and progress and returns the same list.
         */
        public String pkgName;
        public String extra;
        /**
         * -1 is the value returned for entries that are blocked by the whitelist, unsupported by
         * the market, or sent as the placeholder for an empty query.
         */
        public int status = -1;
        public float progress = 0f;
        /**
         * When true, fillState skips the installed-app check and still registers an observer,
         * without sending START on registration.
         */
        public boolean skipCheck = false;

        public DownloadStateInfo(String extra, String pkgName, int status, float progress) {
            this.extra = extra;
            this.pkgName = pkgName;
            this.status = status;
            this.progress = progress;
        }

        public DownloadStateInfo() {
        }
    }

    /**
     * 查询App的下载安装状态.
     *
     * @param jsonStr : 查询请求 json
     * @return json
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Download", name = "queryDownloadState", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public String queryDownloadState(String jsonStr) {
        YoliLog.i(TAG, "queryDownloadState: json = %s", jsonStr);
        List<DownloadStateInfo> infos = new ArrayList<>();
        // An empty or unparseable list becomes a single placeholder entry with empty package and
        // status -1, so the page always receives a non-empty array.
        List<DownloadStateInfo> tmpList = JsonUnified.fromJson(jsonStr, new TypeToken<List<DownloadStateInfo>>() {
        }.getType());
        if (tmpList == null || tmpList.isEmpty()) {
            infos.add(new DownloadStateInfo("", "", -1, 0f));
        } else {
            infos.addAll(tmpList);
        }
        // A blocked page still gets its entries back, with package names echoed but status -1 and
        // progress 0.
        if (!DomainWhiteListManager.isWhiteListedUrl(mUrl) || !checkJumpUrl()) {
            YoliLog.i(TAG, "queryDownloadState: domain is not in white list = %s", mUrl);
            for (DownloadStateInfo info : infos) {
                info.status = -1;
                info.progress = 0f;
            }
            return buildResponseData(infos);
        }
        // fillState mutates each entry in place; without a client the entries are returned exactly
        // as sent.
        checkMarketAppClient();
        if (mMarketDownloadClient != null) {
            for (DownloadStateInfo info : infos) {
                mMarketDownloadClient.fillState(info);
            }
        }
        return buildResponseData(infos);
    }

    /**
     * Called when the page or jump target changes; later gate checks use these values.
     */
    public void setUrl(String url, String jumpUrl) {
        mUrl = url;
        mJumpUrl = jumpUrl;
    }

    // Updates the progress of a task in the Java layer.
    // This will trigger the corresponding js function to be called.
    private void sync(String pkgName, int status, float progress) {
        sync(pkgName, status, progress, null);
    }

    /**
     * Builds the JSON, escapes it for a single-quoted JS literal, and posts the script to the
     * container view so evaluation happens on its thread. Example: pkg "com.a", status 1, progress
     * 42.5 gives oppoDownload.sync('{"pkg":"com.a"}',1,42.500000).
     */
    private void sync(String pkgName, int status, float progress, @Nullable String result) {
        YoliLog.d(TAG, "sync: pkg = %s, state = %s, progress = %s, errorMsg = %s", pkgName, status, progress, result);
        String jsonStatus = createSyncJson(pkgName, result);
        // createSyncJson always yields at least "{}", so this check does not drop ordinary
        // updates.
        if (!TextUtils.isEmpty(jsonStatus)) {
            // escape for the single-quoted js string literal
            String escapedJson = jsonStatus.replace("\\", "\\\\").replace("'", "\\'");
            final String script = String.format(Locale.US, SYNC_METHOD, escapedJson, status, progress);
            // With no container view the update is dropped rather than queued.
            if (mJsApiProxy.getContainerView() != null) {
                mJsApiProxy.getContainerView().post(new Runnable() {
                    @Override
                    public void run() {
                        mJsApiProxy.evaluateJavascript(script);
                    }
                });
            }
        }
    }

    private String buildResponseData(List<DownloadStateInfo> infos) {
        return JsonUnified.toJson(infos);
    }

    /**
     * True when there is no jump URL or it is whitelisted; combined with the page URL check in
     * every gated method.
     */
    private boolean checkJumpUrl() {
        return TextUtils.isEmpty(mJumpUrl) || DomainWhiteListManager.isWhiteListedUrl(mJumpUrl);
    }

    /**
     * Source-only annotation that lets lint check the int state passed to processRequest; it has
     * no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            INIT, DOWNLOADING, PAUSED, RESUMED, DOWNLOADED,
            CANCELED, INSTALLING, INSTALLED, FAILED, PREPARE, START
    })
    public @interface DownloadState {
    }

    /**
     * Maps a queried DownStatus to the page's integer states. Any status not listed, including
     * CANCEL, UNINITIALIZED and ERROR, becomes INIT here, whereas onStatusChanged reports ERROR as
     * FAILED.
     */
    private int convertStats(DownStatus status) {
        switch (status) {
            case RUNNING:
                return DOWNLOADING;
            case FINISHED:
                return DOWNLOADED;
            case PAUSED:
                return PAUSED;
            case INSTALLED:
                return INSTALLED;
            case INSTALLING:
                return INSTALLING;
            case PREPARE:
                return PREPARE;
            default:

        }
        return INIT;
    }


    /**
     * 是否支持市场内联下载
     *
     * @return true表示支持内联下载
     */
    @JavascriptInterface
    @UnifiedJsApi(category = "Download", name = "supportMarkDownload", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public boolean supportMarkDownload() {
        // Decided by MarketHelper; fillState treats false as "report status -1, progress 0".
        return MarketHelper.INSTANCE.isApkDownInlineSupport();
    }

    /**
     * 市场端下载状态的监听
     */
    public class MarketDownloadClient {

        /**
         * 根据包名管理回调的接口
         */
        @GuardedBy("mLockPkgList")
        public final Map<String, IDownloadObserver> mObserverMap = new HashMap<>();
        /**
         * Guards mObserverMap for put, containsKey and clear, so two calls for the same package
         * create only one observer.
         */
        public final Object mLockPkgList = new Object();
        public final Context mContext;

        /**
         * Holds only the most recent registration subscription; each addObserver call overwrites
         * it.
         */
        public Disposable mDisposable;

        public MarketDownloadClient(Context container) {
            mContext = container;
        }

        /**
         * 同步目前的下载状态到页面.
         */
        public void restoreStates() {
            // For each observed package the current manager state is pushed through
            // onStatusChanged; a null state is skipped.
            for (String pkgName : mObserverMap.keySet()) {
                final ApkDownInfo apkDownInfo = MarketDownloadManager.INSTANCE.queryState(pkgName);
                if (apkDownInfo != null ) {
                    onStatusChanged(apkDownInfo);
                }
            }
        }

        /**
         * Converts one manager update into a sync call. CANCEL and UNINITIALIZED reset to INIT
         * with progress 0, ERROR sends FAILED with progress 0 and the error message, and other
         * mapped states pass the current percent.
         */
        public final void onStatusChanged(ApkDownInfo apkDownInfo) {
            if (apkDownInfo == null) {
                return;
            }
            DownStatus state = apkDownInfo.getStatus();
            float percent = apkDownInfo.getCurrentPercent();
            YoliLog.v("MarketAppDownloadClient", "onDownloadStatusChanged.status=%s,percent=%s",
                    state, percent);
            String pkgName = apkDownInfo.getPkgName();
            switch (state) {
                case CANCEL:
                case UNINITIALIZED:
                    HeytapDownloadJsInterface.this.sync(pkgName, INIT, 0f);
                    break;
                case RUNNING:
                    HeytapDownloadJsInterface.this.sync(pkgName, DOWNLOADING, percent);
                    break;
                case PAUSED:
                    HeytapDownloadJsInterface.this.sync(pkgName, PAUSED, percent);
                    break;
                case FINISHED:
                    HeytapDownloadJsInterface.this.sync(pkgName, DOWNLOADED, percent);
                    break;
                case INSTALLING:
                    HeytapDownloadJsInterface.this.sync(pkgName, INSTALLING, percent);
                    break;
                case INSTALLED:
                    HeytapDownloadJsInterface.this.sync(pkgName, INSTALLED, percent);
                    break;
                case PREPARE:
                    HeytapDownloadJsInterface.this.sync(pkgName, PREPARE, percent);
                    break;
                // The only branch that sends a failReason to the page.
                case ERROR:
                    YoliLog.e("MarketAppDownloadClient", "onDownloadStatusChanged.status=%s,msg=%s", state, apkDownInfo.getErrorMsg());
                    HeytapDownloadJsInterface.this.sync(pkgName, FAILED, 0f, apkDownInfo.getErrorMsg());
                    break;
                default:
                    break;
            }
        }

        /**
         * Creates the observer at most once per package under the lock, then registers it on the
         * main thread. After that it runs syncAfterRegister on an io thread, and on every call,
         * even when the observer already existed.
         */
        public final void addObserver(String pkgName, boolean shouldInvokeJsOnStart) {
            final String pkg = pkgName;
            synchronized (mLockPkgList) {
                // The observer captures pkg and forwards every update and refresh into
                // onStatusChanged; onDownloadStart sends START with progress 0.
                if (!mObserverMap.containsKey(pkgName)) {
                    CheckDownloadObserver observer = new CheckDownloadObserver() {
                        @Override
                        @Nullable
                        public String getPkgName() {
                            return pkg;
                        }

                        @Override
                        public void onDownloadStart() {
                            HeytapDownloadJsInterface.this.sync(pkg, START, 0f);
                        }


                        @Override
                        public void onUpdate(@NotNull ApkDownInfo apkDownInfo) {
                            onStatusChanged(apkDownInfo);
                        }

                        @Override
                        public void refreshState(ApkDownInfo apkDownInfo) {
                            onUpdate(apkDownInfo);
                        }

                        @Override
                        public boolean shouldCheckInstalled() {
                            // Reads the flag fillState stored for this package; a package never
                            // passed through fillState defaults to checking installed.
                            return Boolean.TRUE.equals(HeytapDownloadJsInterface.this.pkgCheckMap.getOrDefault(pkg, Boolean.TRUE));
                        }
                    };
                    mObserverMap.put(pkgName, observer);
                }
            }
            final IDownloadObserver observer = mObserverMap.get(pkgName);
            if (observer != null) {
                // Single.create calls registerListener, which calls emitter.onSuccess after
                // registering; the subscriber then receives the value and any error as (v, e).
                mDisposable = Single.<String>create(emitter ->
                        registerListener(observer, shouldInvokeJsOnStart, emitter))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.io())
                        .subscribe((v, e) -> syncAfterRegister(shouldInvokeJsOnStart, pkg, v, e));
            }
        }

        /**
         * Only the deferred path (shouldInvokeJsOnStart false) asks the manager to sync the
         * package, so the page gets the current state without a START event.
         */
        public void syncAfterRegister(boolean shouldInvokeJsOnStart, String pkg, String v, Throwable e) throws Exception {
            if (!shouldInvokeJsOnStart) {//稍后下载不做InvokeJS回调
                MarketDownloadManager.INSTANCE.sync(pkg);
            }
        }

        /**
         * Registers the observer with the manager; on the immediate-download path it sends START
         * to the page before the Single completes.
         */
        public void registerListener(IDownloadObserver observer, boolean shouldInvokeJsOnStart, SingleEmitter<String> emitter) throws Exception {
            MarketDownloadManager.INSTANCE.registerListener(observer);
            if (shouldInvokeJsOnStart) {//立即下载需做InvokeJS回调
                observer.onDownloadStart();//通知下载开始
            }
            emitter.onSuccess("");
        }


        /**
         * 同市场通信，发起下载。输入注册下载状态回调。
         *
         * @param requestInfo :下载请求内容
         */
        public void startDownload(DownloadRequest requestInfo) {
            final String pkgName = requestInfo.pkgName;
            YoliLog.i("MarketAppDownloadClient", "download.pkgName=%s", pkgName);

            // An empty package name is refused here even though DownloadRequest accepts a url-only
            // request.
            if (TextUtils.isEmpty(pkgName)) {
                YoliLog.w("MarketAppDownloadClient", "refuse download for package name is empty");
                return;
            }
            // The support flag is only logged; the download below still proceeds.
            final boolean handleSwitchStatus = HeytapDownloadJsInterface.this.supportMarkDownload();
            if (!handleSwitchStatus) {
                YoliLog.w("MarketAppDownloadClient", "refuse download for market not support");
            }

            String enterMod;
            enterMod = requestInfo.enterMod;

            // Falls back to DownPos.N_DETAIL when neither the request nor the page URL supplied an
            // entry mode.
            if (TextUtils.isEmpty(enterMod)) {
                enterMod = DownPos.N_DETAIL.toString();
            }
            // Registration happens before the download call, with START sent to the page, so early
            // status updates reach an observer.
            addObserver(pkgName, true);

            MarketDownloadManager.INSTANCE.download(pkgName, enterMod, "",requestInfo.channelId,requestInfo.traceId,requestInfo.tkCon,requestInfo.tkRef,requestInfo.token);
        }

        /**
         * 同市场通信，处理请求
         *
         * @param requestInfo :下载请求内容
         * @param state       :下载安装状态
         */
        public void handleRequest(DownloadRequest requestInfo, int state) {
            processRequest(requestInfo, state);
        }

        /**
         * Acts on the state the page reports for the package, not on a target state: INSTALLED
         * launches the app, DOWNLOADING or PAUSED pauses, INIT or RESUMED starts or continues the
         * download, and any other value is only logged.
         */
        public final void processRequest(DownloadRequest reqJson, @DownloadState int state) {
            final MarketDownloadManager manager = MarketDownloadManager.INSTANCE;
            final String pkgName = reqJson.pkgName;
            switch (state) {
                case INSTALLED:// 启动app
                    launchApp(pkgName);
                    break;
                case DOWNLOADING:
                case PAUSED:
                    manager.pause(pkgName);
                    break;
                // Unlike startDownload, this download call passes an empty entry mode rather than
                // defaulting it.
                case INIT:
                case RESUMED:
                    manager.download(pkgName, "", "", reqJson.channelId,reqJson.traceId,reqJson.tkCon,reqJson.tkRef,reqJson.token);
                    break;
                default:
                    YoliLog.w("MarketAppDownloadClient", "processRequest.ignore state=%d", state);
                    break;
            }
        }

        /**
         * 根据应用状态填充本地应用各值,并将包名,下载状态加入监听列表
         *
         * @param downloadStateInfo 下载状态从相关信息
         */
        @SuppressLint("WrongConstant")
        public void fillState(final DownloadStateInfo downloadStateInfo) {
            // Without market support the entry is marked -1 and 0 and no observer is added.
            final boolean handleSwitchStatus = HeytapDownloadJsInterface.this.supportMarkDownload();
            if (!handleSwitchStatus) {
                downloadStateInfo.status = -1;
                downloadStateInfo.progress = 0;
                return;
            }
            // pkgCheckMap is written before the install check, so an observer created later for
            // this package reads the same flag.
            final boolean shouldCheckInstalled = !downloadStateInfo.skipCheck;
            if (downloadStateInfo.pkgName == null) {
                return;
            }

            HeytapDownloadJsInterface.this.pkgCheckMap.put(downloadStateInfo.pkgName, shouldCheckInstalled);
            // An installed package reports INSTALLED at 100 without querying the manager or
            // registering an observer.
            if (shouldCheckInstalled && AppUtils.isApkInstalled(mContext, downloadStateInfo.pkgName)) {
                downloadStateInfo.progress = 100f;
                downloadStateInfo.status = INSTALLED;
            } else {
                // A null state leaves status and progress as the page sent them.
                final ApkDownInfo apkDownInfo =
                        MarketDownloadManager.INSTANCE.queryState(downloadStateInfo.pkgName, shouldCheckInstalled);
                if (apkDownInfo == null){
                    return;
                }
                // An observer is added when the state is registrable, or always when skipCheck is
                // set; addObserver's second argument is !skipCheck, so entries with skipCheck
                // false also send START on registration.
                if (apkDownInfo.isRegistrableStatus() || downloadStateInfo.skipCheck) {// 只有可以注册监听的应用才加入到监听列表中
                    synchronized (mLockPkgList) {
                        if (!mObserverMap.containsKey(downloadStateInfo.pkgName)) {
                            addObserver(downloadStateInfo.pkgName, !downloadStateInfo.skipCheck);
                        }
                    }
                }
                // Progress is 0 for an INSTALLED status and the current percent otherwise; for
                // example, RUNNING at 37.5 gives progress 37.5 and status DOWNLOADING.
                downloadStateInfo.progress = DownStatus.INSTALLED != apkDownInfo.getStatus() ?
                        apkDownInfo.getCurrentPercent() : 0f;

                downloadStateInfo.status = convertStats(apkDownInfo.getStatus());
            }

        }

        /**
         * Unregisters every observer from the manager, then clears the map under the lock and
         * disposes the stored subscription.
         */
        public void release() {
            MarketDownloadManager.INSTANCE.unRegisterListener(mObserverMap.values());
            synchronized (mLockPkgList) {
                mObserverMap.clear();
            }
            if (mDisposable != null) {
                mDisposable.dispose();
            }
        }

    }
}
