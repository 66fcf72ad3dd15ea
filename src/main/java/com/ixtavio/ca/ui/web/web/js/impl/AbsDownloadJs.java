/*
 * Connects a web page's download buttons to the app downloader: the page sends JSON requests, and
 * each request ends in a call on the page's IJsCallback. download and onSync turn a request into a
 * DownloadBean and, based on the state the page sends, start, pause, remove or launch the package.
 * Starting a download on mobile data may first show a confirmation dialog, and may pass through
 * the ad's action interceptor. At the same time, a listener registered in the constructor turns
 * downloader and package events into page states and pushes them through the abstract sync, until
 * destroy unregisters it. The native ad set with setNativeAd supplies download tokens, restore-app
 * eligibility, app size and statistics.
 */
package com.ixtavio.ca.ui.web.web.js.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.AbsMobileDownloadDialog;
import com.ixtavio.ca.core.innerapi.provider.ActionInterceptor;
import com.ixtavio.ca.core.innerapi.provider.AppDownloader;
import com.ixtavio.ca.core.innerapi.provider.DownloadInfoImpl;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.RealActionInterceptorChain;
import com.ixtavio.ca.core.innerapi.provider.RestoreAppHelper;
import com.ixtavio.ca.core.innerapi.utils.ActionUtilities;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.StatUtils;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.R;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.api.view.WebLayout;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.cmn.third.restore.app.api.params.RestoreAppInfoResult;
import com.ixtavio.feed.api.ad.FeedAd;
import com.ixtavio.feed.api.params.DownloadInfo;
import com.ixtavio.feed.api.params.MobileConfirmSizeListener;
import com.ixtavio.feed.nativead.AppInfo;
import com.ixtavio.feed.nativead.FeedNativeAd;
import com.ixtavio.feed.nativead.impl.ActionImpl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbsDownloadJs {
    /**
     * Page-facing states. convertDownloadState maps the downloader's raw state numbers onto these
     * values, and queryDownloadState also reports -1 when a package has no download info.
     */
    private static final int DOWNLOADING = 1;
    private static final int PAUSED = 2;
    private static final int DOWNLOADED = 4;
    private static final int FAILED = 8;
    private static final int INIT = 0;
    private static final int INSTALLED = 7;
    private static final int CANCELED = 5;
    private static final int INSTALLING = 6;
    private static final int RESUMED = 3;
    /**
     * Sent only by handleRealStartDownloadInternal, for a package that has no download info yet.
     */
    private static final int START = 9;
    private static final String TAG = "AbsDownloadJs";

    /**
     * Source retention only, so nothing checks these values at run time; any int still compiles
     * where a DownloadState is expected.
     */
    @IntDef({DOWNLOADING, PAUSED, RESUMED, DOWNLOADED, CANCELED, INSTALLING, INSTALLED, FAILED,
            INIT, START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadState {
    }

    public static final int DOWNLOAD_JS_TYPE_UNKNOWN = 0;
    public static final int DOWNLOAD_JS_TYPE_CMN = 1;
    public static final int DOWNLOAD_JS_TYPE_BROWSER = 2;
    /**
     * Keys of each object in a query request and in its response array.
     */
    private static final String KEY_NODE_NAME_URL = "url";
    private static final String KEY_NODE_NAME_PKG = "pkg";
    private static final String KEY_NODE_NAME_STATUS = "status";
    private static final String KEY_NODE_NAME_PROGRESS = "progress";

    private static final String CURRENT_DOWNLOAD_JS_TYPE = "CaCurrentDownloadJsType";

    /**
     * One entry of the queryDownloadState response. The url is copied from the request, and status
     * is -1 when the package is neither installed nor known to the downloader.
     */
    public static class QueryResponseItem {
        public String url;
        public String pkg;
        public int status;
        public float progress;

        public QueryResponseItem(String url, String pkg, int status, float progress) {
            this.url = url;
            this.pkg = pkg;
            this.status = status;
            this.progress = progress;
        }
    }

    /**
     * Fields of a download request sent by the page. tk_con and tk_ref are read under their
     * snake_case JSON keys.
     */
    public static class DownloadBean {
        public String pkg;
        public String url;
        public long size;
        public String traceId;
        public String tkCon;
        public String tkRef;
        public String channelId;
        public String token;

        /**
         * Missing keys become "" (or 0 for size) through optString and optLong. For example,
         * {"pkg":"a.b","size":1024} gives pkg "a.b", size 1024 and every other string "".
         */
        public DownloadBean(String data) {
            try {
                JSONObject root = new JSONObject(data);
                pkg = root.optString("pkg");
                url = root.optString("url");
                size = root.optLong("size");
                traceId = root.optString("traceId");
                tkCon = root.optString("tk_con");
                tkRef = root.optString("tk_ref");
                channelId = root.optString("channelId");
                token = root.optString("token");
            } catch (Exception e) {
                LogTool.w(TAG, "DownloadBean", e);
            }
        }

        /**
         * Only the package name is required. An empty url or token still counts as valid.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(pkg);
        }
    }

    final Context mContext;
    public final WebViewApi mWebView;
    /**
     * Drops every event while the web view is detached from its window, so a page that is not on
     * screen gets no updates.
     */
    private final AppDownloader.AppDownloadListener mDownloadListener = new AppDownloader.AppDownloadListener() {
        private boolean isAttachedToWindow() {
            return mWebView.asView().isAttachedToWindow();
        }

        private boolean hasWindowFocus() {
            return mWebView.asView().hasWindowFocus();
        }

        @Override
        public void onDownloadInfoChanged(@NonNull DownloadInfo downloadInfo) {
            if (!isAttachedToWindow()) {
                return;
            }
            String pkg = downloadInfo.getPackageName();
            @DownloadState int state = convertDownloadState(pkg, downloadInfo.getState());
            // Progress changes are pushed only while the view has window focus; INSTALLING is
            // pushed even without focus.
            if (state == INSTALLING || hasWindowFocus()) {
                float progress = downloadInfo.getProgress();
                sync(pkg, state, progress);
            }
        }

        @Override
        public void onDownloadInfoRemoved(@NonNull DownloadInfo downloadInfo) {
            if (!isAttachedToWindow()) {
                return;
            }
            String pkg = downloadInfo.getPackageName();
            // Raw 0 hits the default case in convertDownloadState and is reported as INIT with
            // progress 0.
            int state = convertDownloadState(pkg, INIT);
            sync(pkg, state, 0F);
        }

        @Override
        public void onPackageAdded(String packageName) {
            if (!isAttachedToWindow()) {
                return;
            }
            // Raw 7 goes through the installed check, so the page sees INIT if the package is not
            // actually present.
            int state = convertDownloadState(packageName, INSTALLED);
            sync(packageName, state, 0F);
        }

        @Override
        public void onPackageRemoved(String packageName) {
            if (!isAttachedToWindow()) {
                return;
            }
            int state = convertDownloadState(packageName, INIT);
            sync(packageName, state, 0F);
        }
    };
    /**
     * Comes from the UI adapter in the constructor and may be null; handleStartDownload checks it
     * before use.
     */
    private AbsMobileDownloadDialog mMobileDownloadDialog;

    /**
     * Null until setNativeAd is called. While it is null, token selection, restore-app and the
     * ad-size fallback are all skipped.
     */
    FeedNativeAd mFeedNativeAd;

    /**
     * Registers the downloader listener at once; call destroy when the page goes away so that sync
     * stops being called.
     */
    public AbsDownloadJs(Context context, WebViewApi webView) {
        mContext = context;
        mWebView = webView;
        final AppDownloader appDownloader = getAppDownloader();
        appDownloader.addDownloadListener(mDownloadListener);

        AbsMobileDownloadDialog dialog = Providers.getInstance(context).getFeedUiAdapter().createMobileDownloadDialog(context);
        this.mMobileDownloadDialog = dialog;
    }

    private static AppDownloader.Request createDownloadRequest(@NonNull final Context context, @NonNull DownloadBean downloadBean, @Nullable FeedNativeAd nativeAd) {
        return createDownloadRequest(context, downloadBean, nativeAd, false);
    }

    /**
     * Token choice: a non-empty token from the page wins. Otherwise, if the ad's app has the
     * requested package, the downloader's token is used when it is non-empty and loaded after the
     * ad, else the ad's extra-info token. Any result that is still empty falls back to the
     * downloader's token. For example, with no page token and a downloader token loaded at 200
     * against an ad loaded at 100, the downloader token is used.
     */
    private static AppDownloader.Request createDownloadRequest(@NonNull final Context context, @NonNull DownloadBean downloadBean, @Nullable FeedNativeAd nativeAd, boolean useRestoreApp) {
        final AppDownloader appDownloader = Providers.getInstance(context).getAppDownloader();
        final String reqPackage = downloadBean.pkg;
        final String downloadToken = downloadBean.token;
        AppDownloader.Token token = appDownloader.getDownloadToken(reqPackage);
        String validDownloadToken = downloadToken;
        if (TextUtils.isEmpty(downloadToken) && nativeAd != null) {
            AppInfo appInfo = nativeAd.getAppInfo();
            if (appInfo != null && TextUtils.equals(appInfo.getPackageName(), reqPackage)) {
                if (token != null && (token.getLoadedTime() > nativeAd.getLoadedTime()) && !TextUtils.isEmpty(token.getToken())) {
                    validDownloadToken = token.getToken();
                } else {
                    validDownloadToken = nativeAd.getExtraInfo().getDownloadToken();
                }
            }
        }
        if (TextUtils.isEmpty(validDownloadToken) && token != null) {
            validDownloadToken = token.getToken();
        }
        return new AppDownloader.Request
                .Builder(reqPackage)
                .setPackageName(reqPackage)
                .setChannel(downloadBean.channelId)
                .setTkCon(downloadBean.tkCon)
                .setTkRef(downloadBean.tkRef)
                .setTraceId(downloadBean.traceId)
                .setDownloadToken(validDownloadToken)
                .setNativeAd(nativeAd)
                .setUseRestoreApp(useRestoreApp)
                .build();
    }

    /**
     * Restore-app needs a native ad with preinstall capability and a helper result code of 1. Any
     * other code is reported with scene "2" together with its code and message, and then the
     * method returns false.
     */
    private boolean canUseRestoreApp(DownloadBean downloadBean) {
        if (downloadBean == null || mFeedNativeAd == null || !mFeedNativeAd.getPreInstallCapability()) {
            return false;
        }
        RestoreAppInfoResult restoreAppInfoResult = RestoreAppHelper
                .getInstance(mContext)
                .getRestoreAppInfo(downloadBean.pkg, true);
        if (restoreAppInfoResult.code != 1) {
            StatUtils.statNoUseRestoreAppReason(mContext,
                    mFeedNativeAd,
                    new StatUtils.RestoreAppStateInfo.Builder()
                            .setCode(restoreAppInfoResult.code)
                            .setMsg(restoreAppInfoResult.msg)
                            .setPkgName(downloadBean.pkg)
                            .setScenes("2")
                            .build());
            return false;
        }
        return true;
    }

    final AppDownloader getAppDownloader() {
        return Providers.getInstance(mContext).getAppDownloader();
    }

    /**
     * Catches any Throwable so that teardown cannot fail because of the downloader.
     */
    public void destroy() {
        try {
            getAppDownloader().removeDownloadListener(mDownloadListener);
        } catch (Throwable t) {
            LogTool.i(TAG, "destroy", t);
        }
    }

    /**
     * A plain download request is handled like state INIT, which starts the download.
     */
    public void download(String data, IJsCallback jsCallback) {
        LogTool.i(TAG, "download : json = " + data);
        onSync(data, INIT, jsCallback);
    }

    /**
     * Expects a JSON array of [beanObject, state], for example [{"pkg":"a.b"},2], which pauses
     * "a.b". A missing element or a malformed array reports false to the page.
     */
    public void onSync(String action, IJsCallback jsCallback) {
        try {
            JSONArray array = new JSONArray(action);
            JSONObject obj = array.getJSONObject(0);
            onSync(obj.toString(), array.getInt(1), jsCallback);
        } catch (Exception e) {
            LogTool.w(TAG, "onSync: ", e);
            performJsCallback(jsCallback, false);
        }
    }

    /**
     * Acts on the state the page sends: INIT and RESUMED start the download, INSTALLED launches
     * the app, CANCELED removes the download, and DOWNLOADING and PAUSED pause it. Any other
     * state, such as DOWNLOADED, does nothing but still reports true.
     */
    public void onSync(String downloadBeanJson, @DownloadState int state, IJsCallback jsCallback) {
        LogTool.i(TAG, "onSync: json = " + downloadBeanJson + ", state = " + state);
        DownloadBean bean = new DownloadBean(downloadBeanJson);
        if (!bean.isValid()) {
            LogTool.e(TAG, "onSync: wrong params!!");
            performJsCallback(jsCallback, false);
            return;
        }
        // Fetched once and shared by the remove and pause branches. The start and launch branches
        // do not use it.
        AppDownloader appDownloader = getAppDownloader();
        switch (state) {
            case INIT:
            case RESUMED:
                handleStartDownload(bean, jsCallback);
                break;
            case INSTALLED:
                handleLaunchApp(bean.pkg);
                // true is reported right after the launch is requested, whether or not the app
                // actually opens.
                performJsCallback(jsCallback, true);
                break;
            case CANCELED:
                appDownloader.removeDownload(createDownloadRequest(mContext, bean, mFeedNativeAd));
                performJsCallback(jsCallback, true);
                break;
            case DOWNLOADING:
            case PAUSED:
                appDownloader.pauseDownload(createDownloadRequest(mContext, bean, mFeedNativeAd));
                performJsCallback(jsCallback, true);
                break;
            default:
                LogTool.w(TAG, "FeedWarn processRequest.ignore state= " + state);
                performJsCallback(jsCallback, true);
        }
    }

    /**
     * When the layout's ad is a FeedAdImpl, the launch runs through its action interceptor with
     * action type 7, and the launch is the final interceptor. Otherwise the app is launched
     * directly.
     */
    private void handleLaunchApp(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }

        WebLayout webLayout = mWebView.asWebLayout();
        FeedAd feedAd = null;
        if (webLayout != null) {
            feedAd = webLayout.getFeedAd();
        }

        if(feedAd instanceof FeedAdImpl){

            FeedUtilities.startActionInterceptor((FeedAdImpl) feedAd, 7, new ActionImpl.Builder().setPackageName(pkg).build(), webLayout, null, "AbsDownloadJs", new ActionInterceptor() {
                @Override
                public void intercept(@NonNull ActionChain chain) {
                    ActionUtilities.launchApp(mContext, pkg, mFeedNativeAd);
                }
            });

        }else{
            ActionUtilities.launchApp(mContext, pkg, mFeedNativeAd);
        }

    }

    /**
     * Decision order: restore-app first (stat "7"). On mobile data, the dialog path runs only when
     * the dialog asks for an H5 confirmation; otherwise the download starts (stat "1"). Off mobile
     * data, the download is reserved only when there is no network at all (stat "3"); otherwise it
     * starts (stat "1").
     */
    private void handleStartDownload(@NonNull final DownloadBean downloadBean, @Nullable final IJsCallback jsCallback) {
        if (canUseRestoreApp(downloadBean)) {
            handleStartDownloadInternal(downloadBean, false, jsCallback, true);
            statDownloadAction("7", 0, 0);
            return;
        }
        final Context context = mContext;
        if (FeedUtilities.isMobileNetwork(context)) {
            if (mMobileDownloadDialog != null && mMobileDownloadDialog.needH5MobileDownloadDialog()) {
                // The download-info query and the size check run on the io pool. Only the dialog
                // work is posted back to the view.
                ThreadPoolTool.io().execute(new Runnable() {
                    @Override
                    public void run() {
                        final AppDownloader appDownloader = getAppDownloader();
                        DownloadInfoImpl downloadInfo = appDownloader.queryDownloadInfo(downloadBean.pkg);
                        AbsMobileDownloadDialog.ExtInfo extInfo = null;
                        // Size estimate, in priority order: remaining bytes of an existing
                        // download, then the page's size, then the ad app's size when its package
                        // matches the request.
                        if (downloadInfo != null) {
                            extInfo = new AbsMobileDownloadDialog.ExtInfo() {
                                @Override
                                public long getByteCost() {
                                    // Progress is a percentage. A total of 1000 bytes at 25%
                                    // progress gives (long)(1000 * 0.75) = 750 bytes still to
                                    // fetch.
                                    return (long) (downloadInfo.getTotalLength() * (1 - (downloadInfo.getProgress() / 100F)));
                                }
                            };
                        } else if (downloadBean.size > 0) {
                            extInfo = new AbsMobileDownloadDialog.ExtInfo() {
                                @Override
                                public long getByteCost() {
                                    return downloadBean.size;
                                }
                            };
                        } else if (mFeedNativeAd != null && mFeedNativeAd.getAppInfo() != null && mFeedNativeAd.getAppInfo().getSize() > 0 && TextUtils.equals(downloadBean.pkg, mFeedNativeAd.getAppInfo().getPackageName())) {
                            extInfo = new AbsMobileDownloadDialog.ExtInfo() {
                                @Override
                                public long getByteCost() {
                                    return mFeedNativeAd.getAppInfo().getSize();
                                }
                            };
                        }

                        long currentSize = 0;
                        long mobileConfirmSize = 0;
                        // With no size estimate or no size listener, both sizes stay 0 and the
                        // dialog is always shown.
                        if (extInfo != null) {
                            MobileConfirmSizeListener listener = Providers.getInstance(context).getDownloadMobileConfirmSizeListener();
                            if (listener != null) {
                                currentSize = extInfo.getByteCost();
                                mobileConfirmSize = listener.getMobileConfirmSize();

                                // small enough to download on mobile data without asking
                                if (currentSize > 0 && currentSize <= mobileConfirmSize) {
                                    handleStartDownloadInternal(downloadBean, false, jsCallback);
                                    // Records the download as started without asking, together
                                    // with the estimated size and the threshold.
                                    statDownloadAction("1", currentSize, mobileConfirmSize);
                                    return;
                                }
                            }
                        }

                        final AbsMobileDownloadDialog.ExtInfo finalExtInfo = extInfo;
                        // The dialog is UI work, so it is posted to the web view's thread. The
                        // earlier dialog is dismissed first so that only one is on screen.
                        mWebView.asView().post(new Runnable() {
                            @Override
                            public void run() {
                                mMobileDownloadDialog.dismiss();
                                // There are three outcomes. Confirm starts at once, or reserves if
                                // the network has dropped (stat "4" or "5"). The second choice
                                // always reserves (stat "5"). The third only records stat "6":
                                // nothing starts and jsCallback is never called.
                                mMobileDownloadDialog.show(
                                        WebUtilities.isNightMode(context),
                                        mWebView.asView(),
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                boolean isReserve = !FeedUtilities.isNetworkAvailable(context);
                                                handleStartDownloadInternal(downloadBean, isReserve, jsCallback);
                                                statDownloadAction(isReserve ? "5" : "4", 0, 0);
                                            }
                                        },
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                handleStartDownloadInternal(downloadBean, true, jsCallback);
                                                statDownloadAction("5", 0, 0);
                                            }
                                        }, new Runnable() {
                                            @Override
                                            public void run() {
                                                statDownloadAction("6", 0, 0);
                                            }
                                        },
                                        finalExtInfo

                                );
                            }
                        });
                        // Recorded on the io thread as soon as the dialog is posted, before the
                        // user picks anything.
                        statDownloadAction("2", currentSize, mobileConfirmSize);
                    }
                });


            } else {
                handleStartDownloadInternal(downloadBean, false, jsCallback);
                statDownloadAction("1", 0, 0);
            }
        } else {
            boolean isReserve = !FeedUtilities.isNetworkAvailable(context);
            handleStartDownloadInternal(downloadBean, isReserve, jsCallback);
            statDownloadAction(isReserve ? "3" : "1", 0, 0);
        }
    }

    /**
     * Entry point for subclasses. It never uses restore-app.
     */
    final void handleStartDownloadInternal(@NonNull final DownloadBean downloadBean, final boolean reserve, @Nullable final IJsCallback jsCallback) {
        handleStartDownloadInternal(downloadBean, reserve, jsCallback, false);
    }

    /**
     * If the layout's ad is a FeedAdImpl with an action interceptor, a two-link list is run with
     * action type 8: the ad's interceptor first, then the real start. Without such an interceptor,
     * the download starts directly.
     */
    private void handleStartDownloadInternal(@NonNull final DownloadBean downloadBean, final boolean reserve, @Nullable final IJsCallback jsCallback, boolean useRestoreApp) {

        WebLayout webLayout = mWebView.asWebLayout();
        FeedAd feedAd;
        ActionInterceptor interceptor = null;
        if (webLayout != null){
            feedAd = webLayout.getFeedAd();
            if(feedAd instanceof FeedAdImpl){
                interceptor = ((FeedAdImpl) feedAd).getActionInterceptor();
                if(interceptor!=null){
                    List<ActionInterceptor> interceptorList = new ArrayList<ActionInterceptor>();
                    interceptorList.add(interceptor);
                    interceptorList.add(new ActionInterceptor() {
                        @Override
                        public void intercept(@NonNull ActionChain chain) {
                            handleRealStartDownloadInternal(downloadBean, reserve, jsCallback, useRestoreApp);
                        }
                    });
                    RealActionInterceptorChain.startAction(interceptorList, 8, new ActionImpl.Builder().setPackageName(downloadBean.pkg).build(), webLayout, null, "AbsDownloadJs", feedAd.getNativeAd());
                    return;
                }
            }
        }
        handleRealStartDownloadInternal(downloadBean, reserve, jsCallback, useRestoreApp);
    }

    private void handleRealStartDownloadInternal(@NonNull final DownloadBean downloadBean, final boolean reserve, @Nullable final IJsCallback jsCallback, boolean useRestoreApp) {
        // Guards against null even though the parameter is marked NonNull.
        if (downloadBean == null) {
            return;
        }
        final Context context = mContext;
        final AppDownloader appDownloader = getAppDownloader();
        final String pkg = downloadBean.pkg;

        // START is pushed only for a package the downloader does not know yet, and before
        // startDownload, so the page gets it ahead of the downloader's own events.
        if (!appDownloader.hasDownloadInfo(pkg)) {
            sync(pkg, START, 0f);
        }

        final FeedNativeAd nativeAd = mFeedNativeAd;
        appDownloader.startDownload(createDownloadRequest(context, downloadBean, nativeAd, useRestoreApp), reserve);
        // Marks the ad's mutable info so that later code can see that a quick-open download was
        // triggered.
        if (nativeAd!=null&&nativeAd.getExtraInfo().isQuickOpenApp() ) {
            nativeAd.getMutableInfo().put("quickOpenTriggered", true);
        }
        // Reports true as soon as the request is handed over, not when the download finishes.
        performJsCallback(jsCallback, true);
        if (mMobileDownloadDialog != null) {
            mMobileDownloadDialog.onDownloadStart(reserve, null);
        }
        StatUtils.statRealDownload(context, nativeAd, "2", reserve, useRestoreApp);


    }

    /**
     * Always passes code 0 and an empty message. The response is a Boolean or the query's
     * JSONArray, and a null callback is skipped.
     */
    private void performJsCallback(IJsCallback jsCallback, Object response) {
        LogTool.i(TAG, "performJsCallback: jsCallback = " + jsCallback + ", data = " + response);
        if (jsCallback != null) {
            jsCallback.call(0, "", response);
        }
    }

    /**
     * Maps a downloader state to the state reported to the page.
     */
    @DownloadState
    private int convertDownloadState(String pkg, int state) {
        @DownloadState
        int newState = INIT;
        // Raw 1 and 2 become DOWNLOADING; 3 and 8 become PAUSED; 4 becomes DOWNLOADED; 6 becomes
        // INSTALLING. Raw 7 becomes INSTALLED only if the app exists, else INIT. Every other
        // value, 0, 5 and 9 included, becomes INIT, so this mapping never produces CANCELED.
        switch (state) {
            case 1:
            case 2:
                newState = DOWNLOADING;
                break;
            case 3:
            case 8:
                newState = PAUSED;
                break;
            case 4:
                newState = DOWNLOADED;
                break;
            case 6:
                newState = INSTALLING;
                break;
            case 7:
                if (FeedUtilities.isAppExist(mContext, pkg)) {
                    newState = INSTALLED;
                } else {
                    newState = INIT;
                }

                break;
            default:
        }
        return newState;
    }

    public void queryDownloadState(String data, IJsCallback jsCallback) {
        performJsCallback(jsCallback, queryDownloadState(data));
    }

    /**
     * An installed package takes priority over download info. It reports INSTALLING when the raw
     * state is 6, otherwise INSTALLED, with progress 100. A package with download info but not
     * installed gets its converted state and progress rounded to one decimal, for example 45.67
     * becomes 45.7. A package with neither reports -1 and 0.
     */
    private QueryResponseItem getQueryResponseItem(String pkg) {
        final AppDownloader appDownloader = getAppDownloader();
        DownloadInfoImpl downloadInfo = appDownloader.getDownloadInfo(pkg);
        int state;
        float progress;
        if (FeedUtilities.isAppExist(mContext, pkg)) {
            if (downloadInfo != null && downloadInfo.getState() == 6) {
                state = INSTALLING;
            } else {
                state = INSTALLED;
            }
            progress = 100F;
        } else if (downloadInfo != null) {
            state = convertDownloadState(pkg, downloadInfo.getState());
            progress = Math.round(downloadInfo.getProgress() * 10f)/10f;
        } else {
            state = -1;
            progress = 0F;
        }
        return new QueryResponseItem("", pkg, state, progress);
    }

    /**
     * Entries that are not JSON objects are skipped, so the response can be shorter than the
     * request. A missing pkg becomes "" and is still looked up.
     */
    private Collection<? extends QueryResponseItem> parseFromJson(JSONArray array) {
        List<QueryResponseItem> list = new ArrayList<>();
        int count = array.length();
        for (int i = 0; i < count; i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                String url = obj.optString(KEY_NODE_NAME_URL);
                String pkg = obj.optString(KEY_NODE_NAME_PKG);
                QueryResponseItem responseItem = getQueryResponseItem(pkg);
                responseItem.url = url;
                list.add(responseItem);
            }
        }
        return list;
    }

    /**
     * Null items are skipped. If a put throws, the loop stops and the array built so far is
     * returned.
     */
    private JSONArray buildResponseData(List<QueryResponseItem> responseItems) {
        JSONArray array = new JSONArray();
        try {
            for (QueryResponseItem item : responseItems) {
                if (item != null) {
                    JSONObject obj = new JSONObject();
                    obj.put(KEY_NODE_NAME_URL, item.url);
                    obj.put(KEY_NODE_NAME_PKG, item.pkg);
                    obj.put(KEY_NODE_NAME_STATUS, item.status);
                    obj.put(KEY_NODE_NAME_PROGRESS, item.progress);
                    array.put(obj);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "buildResponseData: ", e);
        }
        return array;
    }

    /**
     * Expects an array of {url, pkg} objects. An empty array gives an empty response, and
     * unparseable input gives a single entry with empty url and pkg, status -1 and progress 0.
     */
    private JSONArray queryDownloadState(String data) {
        LogTool.d(TAG, "queryDownloadState: json = " + data);
        List<QueryResponseItem> responseItems = new ArrayList<>();
        try {
            JSONArray root = new JSONArray(data);
            if (root.length() > 0) {
                responseItems.addAll(parseFromJson(root));
            }
        } catch (Exception e) {
            responseItems.clear();
            LogTool.w(TAG, "FeedWarn queryDownloadState.invalid json array", e);
            QueryResponseItem invalidItem;
            invalidItem = new QueryResponseItem("", "", -1, 0F);
            responseItems.add(invalidItem);
        }
        return buildResponseData(responseItems);
    }

    /**
     * Replaces the ad used by all later requests, and null clears it. An ad with preinstall
     * capability also asks the restore helper to cache its app list.
     */
    public void setNativeAd(FeedNativeAd nativeAd) {
        this.mFeedNativeAd = nativeAd;
        if (nativeAd != null && nativeAd.getPreInstallCapability()) {
            RestoreAppHelper.getInstance(mContext).cacheRestoreAppListIfNeed();
        }
    }

    public void supportConsoleDownload(IJsCallback jsCallback) {
        // Always answers false.
        performJsCallback(jsCallback, false);
    }

    public void supportMarkDownload(IJsCallback jsCallback) {
        // Passes the downloader's own answer through unchanged.
        performJsCallback(jsCallback, getAppDownloader().supportMarkDownload());
    }

    /**
     * Every action recorded from this class passes the fixed second value "2" together with the
     * current native ad.
     */
    final void statDownloadAction(String action, long size, long mobileConfirmSize) {
        StatUtils.statDownloadAction(mContext, mFeedNativeAd, action, "2", size, mobileConfirmSize);
    }

    @NonNull
    private JSONObject getJSONObject() {
        // Caches one JSONObject in a tag on the web view, so every caller that uses the same view
        // shares the same object. The object is created on first use.
        View view = mWebView.asView();
        JSONObject rootJson = null;
        final int tagId = R.id.ad_ca_json_object_cache;
        Object tag = view.getTag(tagId);
        if (tag instanceof JSONObject) {
            rootJson = (JSONObject) tag;
        }
        if (rootJson == null) {
            rootJson = new JSONObject();
            view.setTag(tagId, rootJson);
        }
        return rootJson;
    }

    /**
     * Has no effect; the dialog is always the one created in the constructor.
     */
    @Deprecated
    public void setMobileDownloadDialog(MobileDownloadDialog mobileDownloadDialog) {

    }

    /**
     * Implemented by subclasses to deliver a package's state and progress to the page. It is
     * called from every listener event and with START when a new download begins.
     */
    public abstract void sync(String packageName, int state, float progress);
}
