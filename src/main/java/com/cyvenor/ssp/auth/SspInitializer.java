/*
 * Starts the SDK. It copies the caller's channel config into global app and ad-factory settings
 * and sets up the shared HTTP client. It then sends a config request, and the response sets the
 * auth status and many runtime flags. preInit runs this on a short-task executor, while
 * fetchInitConfig runs the setup on the calling thread and is also the path a retry takes. Each
 * raw JSON response is cached in preferences, so getModuleData can restore a status-0 config later
 * when the live status is not 0; a static counter, reset only when the default URL is used, allows
 * one retry per such attempt.
 */
package com.cyvenor.ssp.auth;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.data.ErrorData;
import com.rallerel.imgo.data.MgtvPlayerConstants;
import com.rallerel.imgo.log.Logger2;
import com.rallerel.imgo.net.DomainUrls;
import com.rallerel.imgo.net.ImgoHttpCallBack;
import com.rallerel.imgo.a.SessionIdProvider;
import com.rallerel.imgo.b.PlaySettings;
import com.rallerel.imgo.util.AppInfo2;
import com.rallerel.imgo.util.NetworkUtil2;
import com.rallerel.imgo.util.PreferencesUtil;
import com.rallerel.imgo.util.ThreadManager;
import com.teltenix.ssp.MGTVAdFactory;
import com.cyvenor.data.aphone.report.PlayerStatisticReporter;
import com.cyvenor.ssp.MgSspInitCallback;
import com.cyvenor.ssp.PlayStatHelper;
import com.cyvenor.ssp.SspSdk;
import com.cyvenor.ssp.apkDownload.ApkDownloadManager;
import com.cyvenor.ssp.bean.InitBean;
import com.cyvenor.ssp.bean.config.ChannelConfig2;
import com.cyvenor.ssp.module.ModuleInterface;
import com.cyvenor.ssp.module.ModuleManager;
import com.cyvenor.ssp.net.ContentSdkBaseImgoHttpParams;
import com.cyvenor.ssp.net.NetUrlBuilder;
import com.cyvenor.ssp.util.GlobalParams;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpClientManager;
import com.cyvenor.task.http.HttpResponseObject;
import com.cyvenor.thirdsdk.config.AppConfig2;
import com.cyvenor.thirdsdk.config.ConfigManager;
import com.cyvenor.thirdsdk.config.MobileConfigManager;
import com.cyvenor.thirdsdk.config.PlayerConfigManager;
import com.cyvenor.thirdsdk.datareport.VideoSDKReport;
import com.cyvenor.thirdsdk.playcore.utils.DefinitionUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 初始化类，由此类开始
 */
public class SspInitializer implements ModuleInterface {

    private static boolean initInProgress;
    /**
     * Static, so it is shared by every instance and both entry points. tryRetrySdkConfig retries
     * only when it is 0 and raises it first; the retried request carries an explicit URL and so
     * never resets it, which means the retry cannot retry again.
     */
    private static int retryCount;

    /**
     * Public entry to the same HTTP client setup that initModules runs.
     */
    public static void initNetwork(Context context, boolean isTcpAliveEnabled) {
        initNetworkModule(context, isTcpAliveEnabled);
    }

    /**
     * The reporter is attached before the app-switch report is sent through it. The GPS text is
     * read from preferences with an empty default, and the two empty strings and "0" are passed as
     * they stand.
     */
    public static void reportInit(Context context) {
        Logger2.debug("INIT", "initReport", true);
        PlayerStatisticReporter.getInstance().attach(context);
        VideoSDKReport.getInstance().reconnectHeart();
        PlayerStatisticReporter.getInstance().reportAppSwitch(AppInfo2.getPlatformId(), SessionIdProvider.getSessionId(), AppInfo2.getChannelId(), "", "", PreferencesUtil.getString("PREF_GPS_MSG", ""),"0");
    }

    /**
     * Registers this instance as the SSP module and copies device identifiers, area level, oversea
     * flag and VIP support into the ad factory before calling initAdFactory. The VIP state is then
     * set to 1 whether or not that init ran.
     */
    private void setupAdFactory(Context context) {
        ModuleManager.getInst().setModuleSsp(this);
        MGTVAdFactory.getInstance().setUuid(AppInfo2.getUuid());
        MGTVAdFactory.getInstance().setOaid(AppInfo2.getOaid());
        MGTVAdFactory.getInstance().setDid(AppInfo2.getDid());
        // Both callers run initArea before this, which sets the level to 0, so the area code
        // passed here is that level.
        MGTVAdFactory.getInstance().setAreaCode(PlaySettings.getLevel());
        MGTVAdFactory.getInstance().setIsOverSea(AppInfo2.isOverSea() ? 1 : 0);
        MGTVAdFactory.getInstance().setSupportVip(AppInfo2.isSupportVip());
        initAdFactory(context);
        AuthStateManager.getInstance().setVipState(1);
    }

    private static void initAdFactory(Context context) {
        Logger2.debug("INIT", "initMgmi", true);
        // Initialisation needs an Application, and any other context is skipped silently. preInit
        // already rejects other contexts, but fetchInitConfig does not, so on that path this check
        // can leave the factory uninitialised.
        if (context instanceof Application) {
            final Application application = (Application) context;
            MGTVAdFactory.getInstance().init(application, AppInfo2.getChannelId(), MgtvPlayerConstants.MGSDK_PPID);
        }
    }

    /**
     * Checks the context and applies the channel config on the calling thread, then runs module
     * setup and the config request on the short-task executor. The callback gets one result code
     * from that request path unless a retry takes over.
     */
    public void preInit(final Context context, final String url, final ChannelConfig2 config, final MgSspInitCallback callback) {
        // A null or non-Application context ends here with code 110000, before any global state is
        // touched.
        if (context == null || !(context instanceof Application)) {
            if (callback != null) {
                callback.onResult(110000, "! context instanceof Application");
            }
            return;
        }
        initInProgress = false;
        Logger2.debug("INIT", "preInit:" + AppInfo2.getVersion(), true);
        // The empty branch means work continues when the status is not 0 or the SDK is not yet
        // initialised. Only status 0 together with an initialised SDK returns early, and then with
        // no callback.
        if (AuthStateManager.getInstance().getStatus() != 0 || !SspSdk.isInitialized) {

        } else {
            return;
        }

        // Runs before the background task, so the PPID, channel and version fields are already set
        // when the task starts.
        applyConfig(config);
        ThreadManager.getShortExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // Order matters: the HTTP client is configured before any request below is sent,
                // and initArea runs before setupAdFactory reads the area level.
                initNetwork(context, AppConfig2.isTcpAliveEnabled());
                initArea();
                reportInit(context);
                setupAdFactory(context);
                // Start time for the duration report sent on success or failure.
                final long startTime = System.currentTimeMillis();
                HttpTask httpTask = new HttpTask(context);
                // Stored so applyInitBean and restoreCachedConfig can copy its mid into AppInfo2.
                AuthStateManager.getInstance().setUserConfig(config);
                ContentSdkBaseImgoHttpParams params = NetUrlBuilder.buildParams(config);
                params.put("pkg", context.getPackageName());
                params.put("mid", config.getMid());
                if (!TextUtils.isEmpty(AppInfo2.getPaySupport())) {
                    params.put("paySupport", AppInfo2.getPaySupport());
                }
                String mainRequestUrl = url;
                String requestUrl;
                // An empty URL means the default endpoint, and the retry counter is reset so one
                // retry is allowed again. A caller-given URL, as on a retry, keeps the counter as
                // it is.
                if (TextUtils.isEmpty(mainRequestUrl)) {
                    setRetryCount(0);
                    mainRequestUrl = NetUrlBuilder.buildUrl(1);
                    requestUrl = mainRequestUrl;

                } else {
                    requestUrl = mainRequestUrl;
                }
                httpTask.setWholeResponse(true).setConnectTimeout(10 * 1000).request(mainRequestUrl, params, new ImgoHttpCallBack<InitBean>() {

                    @Override
                    public void success(InitBean value) {
                        // A null bean is treated as a format error. A retry is tried first, and
                        // only if none starts does the callback get 100002; either way the error
                        // is reported and the cached body is cleared.
                        if (value == null) {
                            boolean retry = tryRetrySdkConfig(context, config, callback);
                            if (!retry) {
                                if (callback != null) {
                                    // 解析错误, code  是 100002， msg
                                    callback.onResult(100002, "http vast format error");
                                }
                            }

                            ErrorData errorData = new ErrorData();
                            errorData.setUrl(requestUrl);
                            errorData.setCode("" + 100002);
                            errorData.setParam(params == null ? "" : params.buildParameter());
                            errorData.setMsg("http vast format error");

                            reportInitResult(startTime, false, errorData);
                            System.out.println("init http vast format erro");
                            // Clearing here keeps a body that produced no bean from being restored
                            // later by restoreCachedConfig.
                            clearOfflineConfig();
                        } else {
                            applyInitBean(context,  value,  callback,  startTime, params);
                        }
                    }

                    @Override
                    public void failed(@Nullable InitBean value, int httpCode, int code, @Nullable String msg, @Nullable Throwable e) {
                        super.failed(value, httpCode, code, msg, e);
                        // A retry may start here; if it does, the retried call owns the callback,
                        // so no result is sent from this call.
                        boolean retry = tryRetrySdkConfig(context, config, callback);

                        if (!retry) {
                            if (callback != null) {
                                callback.onResult(110000, "init fail");
                            }
                        }

                        ErrorData errorData = new ErrorData();
                        errorData.setUrl(requestUrl);
                        errorData.setCode("" + code);
                        errorData.setParam(params == null ? "" : params.buildParameter());
                        if (e != null) {
                            errorData.setMsg(e.getMessage());
                        }

                        // The cached body is kept only when there is no active network, so an
                        // offline start can still restore it. A failure while a network is present
                        // clears it.
                        boolean networkAvailable = NetworkUtil2.isActiveNetworkAvailable(context);
                        if (networkAvailable) {
                            System.out.println("init http fail has network");
                            clearOfflineConfig();
                        } else {
                            System.out.println("init http fail no network");
                        }


                        reportInitResult(startTime, false, errorData);
                    }

                    @Override
                    public void previewCache(InitBean value) {

                    }

                    @Override
                    public InitBean parseData(HttpResponseObject response) throws Exception {
                        // 缓存 非空数据
                        if (response != null) {
                            // Caches the raw data element before the base parse, but only when it
                            // is a JSON object. applyInitBean clears it later if the status is not
                            // 0.
                            saveOfflineConfig(response.data);
                        }
                        return super.parseData(response);
                    }
                });

                // These run right after the request call on this same task, whatever the request
                // result. fetchInitConfig instead starts them only after a non-null bean arrives.
                initConfig(context);
                //请求播放器配置信息
                initPlayer(context);
            }
        });
    }

    /**
     * Answers only the "INIT" key, with a Boolean telling whether the auth status is 0. If it is
     * not 0, the cached config is restored first, so a cached status-0 body makes it return true.
     * Other keys get null.
     */
    @Override
    public Object getModuleData(String key, String value) {
        System.out.println("Module getModuleData ");
        if ("INIT".equals(key)) {
            if (AuthStateManager.getInstance().getStatus() != 0) {
                restoreCachedConfig();
            }
            return AuthStateManager.getInstance().getStatus() == 0;
        }
        return null;
    }

    /**
     * Forwards four values to the download report and ignores the type. Fewer than four values
     * throw an index error that the catch swallows, so nothing is reported.
     */
    @Override
    public void noticeModule(int type, String... values) {
        try {
            VideoSDKReport.getInstance().reportDownload(values[0], values[1], "", values[2], values[3]);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Sends the general config, GUID and mobile config requests through their managers. Both entry
     * points call it once the init request has been issued.
     */
    public static void initConfig(Context context) {
        Logger2.debug("INIT", "initConfig", true);
        ConfigManager.getInstance(context).requestConfig();
        ConfigManager.getInstance(context).requestGuid();

        MobileConfigManager.getInstance(context).requestMobileConfig();
    }

    /**
     * Same request flow as preInit, with three differences: setup and request start on the calling
     * thread, a non-Application context is not rejected, and the failure message carries code,
     * HTTP status and message. tryRetrySdkConfig calls this with the retry URL.
     */
    public void fetchInitConfig(final Context context, final String url, final ChannelConfig2 config, final MgSspInitCallback callback) {
        Context newContext = context;
        // A null context returns with no callback.
        if (newContext == null) {
            return;
        }
        System.out.println("init start ");
        // Returns early, without a callback, only when the status is 0 and the SDK is already
        // initialised, the same rule preInit uses.
        if (AuthStateManager.getInstance().getStatus() == 0) {
            System.out.println("init redundancy ");
            if (SspSdk.isInitialized) {
                System.out.println("init redundancy rt ");
                return;
            }
        }

        final Context ctx = newContext;
        final long startTime = System.currentTimeMillis();

        ModuleManager.getInst().setModuleSsp(this);

        // Applies the config and sets up network, area, reports and the ad factory before any
        // request parameters are built, in the same order as preInit's task.
        initModules(newContext, config);

        HttpTask httpTask = new HttpTask(newContext);
        AuthStateManager.getInstance().setUserConfig(config);
        ContentSdkBaseImgoHttpParams params = NetUrlBuilder.buildParams(config);
        params.put("pkg", newContext.getPackageName());
        params.put("mid", config.getMid());
        if (!TextUtils.isEmpty(AppInfo2.getPaySupport())) {
            params.put("paySupport", AppInfo2.getPaySupport());
        }

        String mainRequestUrl = url;
        String requestUrl;
        if (TextUtils.isEmpty(mainRequestUrl)) {
            setRetryCount(0);
            mainRequestUrl = NetUrlBuilder.buildUrl(1);
            requestUrl = mainRequestUrl;

        } else {
            requestUrl = mainRequestUrl;
        }
        httpTask.setWholeResponse(true).setConnectTimeout(10 * 1000).request(mainRequestUrl, params, new ImgoHttpCallBack<InitBean>() {

            @Override
            public void success(InitBean value) {
                if (value == null) {
                    boolean retry = tryRetrySdkConfig(ctx, config, callback);
                    if (!retry) {
                        if (callback != null) {
                            // 解析错误, code  是 100002， msg
                            callback.onResult(100002, "http vast format error");
                        }
                    }

                    ErrorData errorData = new ErrorData();
                    errorData.setUrl(requestUrl);
                    errorData.setCode("" + 100002);
                    errorData.setParam(params == null ? "" : params.buildParameter());
                    errorData.setMsg("http vast format error");

                    reportInitResult(startTime, false, errorData);
                    System.out.println("init http vast format erro");
                    clearOfflineConfig();
                } else {
                    // The other config requests start on a new thread only after a non-null bean,
                    // even if its status is not 0.
                    applyInitBean(ctx,  value,  callback,  startTime, params);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            initConfig(ctx);
                            //请求播放器配置信息
                            initPlayer(ctx);
                        }
                    }).start();
                }
            }

            @Override
            public void failed(@Nullable InitBean value, int httpCode, int code, @Nullable String msg, @Nullable Throwable e) {
                super.failed(value, httpCode, code, msg, e);
                boolean retry = tryRetrySdkConfig(ctx, config, callback);

                if (!retry) {
                    if (callback != null) {
                        String str;
                        // Building the message is guarded, so if it fails the caller still gets a
                        // shorter text with code and HTTP status, e.g. "init fail code 5
                        // httpStatus 500".
                        try {
                            if (e != null) {
                                str = "init fail code " + code + " httpStatus " + httpCode + " info " + msg + " E " + e.getMessage();
                            } else {
                                str = "init fail code " + code + " httpStatus " + httpCode + " info " + msg;
                            }
                        }  catch (Throwable throwable) {
                            str = "init fail code " + code + " httpStatus " + httpCode;
                        }
                        callback.onResult(110000, str);
                    }
                }

                ErrorData errorData = new ErrorData();
                errorData.setUrl(requestUrl);
                errorData.setCode("" + code);
                errorData.setParam(params == null ? "" : params.buildParameter());
                if (e != null) {
                    errorData.setMsg(e.getMessage());
                }

                boolean networkAvailable = NetworkUtil2.isActiveNetworkAvailable(ctx);
                if (networkAvailable) {
                    System.out.println("init http fail has network");
                    clearOfflineConfig();
                } else {
                    System.out.println("init http fail no network");
                }

                reportInitResult(startTime, false, errorData);
            }

            @Override
            public void previewCache(InitBean value) {

            }

            @Override
            public InitBean parseData(HttpResponseObject response) throws Exception {
                // 缓存 非空数据
                if (response != null) {
                    saveOfflineConfig(response.data);
                }
                return super.parseData(response);
            }
        });
    }

    /**
     * Runs the pre-request setup in order: channel config into AppInfo2, HTTP client, area level
     * 0, startup reports, then the ad factory, which reads the area level just set.
     */
    public void initModules(Context context, ChannelConfig2 config) {
        applyConfig(config);
        //初始化网络库
        initNetworkModule(context, AppConfig2.isTcpAliveEnabled());
        initArea();
        reportInit(context);
        setupAdFactory(context);
        Logger2.debug("INIT", "version:" + AppInfo2.getVersion(), true);
    }


    /**
     * Copies the channel config into process-wide globals. The mid becomes the ad PPID that
     * initAdFactory passes on, and both SDK and app version take the SDK's version. A null config
     * throws here.
     */
    private void applyConfig(ChannelConfig2 config) {
        //设置 mPpid
        MgtvPlayerConstants.MGSDK_PPID = config.getMid();
        AppInfo2.setChannel(config.getChannel());
        AppInfo2.setPlatformTag(config.getPlatformTag());
        AppInfo2.setSdkVersion(SspSdk.getInstance().getVersion());
        AppInfo2.setPlatform("android_videounion");
        AppInfo2.setAppVersion(SspSdk.getInstance().getVersion());
        // The tag is the fixed prefix plus whatever AppInfo2.getVersion returns after the settings
        // above.
        AppInfo2.setSdkTag("vendor-aplsdk-" + AppInfo2.getVersion());
    }

    /**
     * Builds the shared HTTP client config and passes it to HttpClientManager.init. The config
     * holds a fixed extra parameter, connection pooling tied to the keep-alive flag, and one
     * interceptor that sets headers.
     */
    private static void initNetworkModule(final Context context, final boolean isTcpAliveEnabled) {
        Logger2.debug("INIT", "initNetworkModule", true);
        HttpClientManager.ClientConfig config = new HttpClientManager.ClientConfig();
        HashMap<String, String> params = new HashMap<>();
        params.put("_support", "10100001");

        config.setParams(params);
        config.setConnectionPoolEnabled(isTcpAliveEnabled);
        config.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // With keep-alive on, only the configured host asks to keep its connection open;
                // every other host gets Connection: Close.
                if (isTcpAliveEnabled) {
                    Request.Builder builder = request.newBuilder();
                    if ("cp.config.example".equals(request.url().host())) {
                        builder.addHeader("Connection", "Keep-Alive");
                    } else {
                        builder.addHeader("Connection", "Close");
                    }
                    request = builder.build();
                }

                String useragent = AppInfo2.getUserAgent();
                // The app user agent is added only when it is set and the request has none, so a
                // User-Agent already on the request wins.
                if (!TextUtils.isEmpty(useragent) && TextUtils.isEmpty(request.header("User-Agent"))) {
                    Request.Builder builder = request.newBuilder();
                    builder.addHeader("User-Agent", useragent);
                    return chain.proceed(builder.build());
                }
                return chain.proceed(request);
            }
        });
        HttpClientManager.init(context, config);
    }

    /**
     * Requests the player config; restoreCachedConfig loads a cached copy of it instead.
     */
    public static void initPlayer(Context context) {
        Logger2.debug("INIT", "configPlayer", true);
        PlayerConfigManager.getInstance(context).requestPlayConfig();
    }

    /**
     * Always resets the play level to 0; setupAdFactory later reads this as the ad area code.
     */
    public static void initArea() {
        Logger2.debug("INIT", "initArea", true);
        PlaySettings.setLevel(0);
    }

    /**
     * Rebuilds state from the last cached response body. With status 0 it sets the auth status and
     * config and the same AppInfo2 flags as applyInitBean, then loads the cached config and play
     * config. Any parse or apply error is caught and printed, leaving whatever was set before it.
     */
    public static void restoreCachedConfig() {
        try {
            System.out.println("init start 1 ");
            String offCg = PreferencesUtil.getString("temp_offline_type", "");
            // With nothing cached, or a cache emptied after a failed request, state stays
            // unchanged.
            if (TextUtils.isEmpty(offCg)) {
                System.out.println("init cache is null ");
                return;
            }
            Gson gson = new Gson();
            InitBean data = gson.fromJson(offCg, InitBean.class);
            if (data != null && data.data != null) {
                if (data.data.getStatus() == 0) {
                    AuthStateManager.getInstance().setStatus(0);
                    AuthStateManager.getInstance().setSdkConfig(data.data);
                    AppInfo2.setCxid(data.data.getCxid());
                    AppInfo2.setRtype(data.data.getRtype());
                    AppInfo2.setRender(data.data.getRender() == 1);
                    AppInfo2.setSupportVip(data.data.getSupportVip() == 1);
                    AppInfo2.setVipVideoHint(data.data.getVipVideoHint());
                    AppInfo2.setVodSoundOff(data.data.getVodSoundOff() == 1);
                    AppInfo2.setVodInfMerge(data.data.getVodInfMerge() == 1);
                    AppInfo2.setCardInfMerge(data.data.getCardInfMerge() == 1);
                    AppInfo2.setImmersionInfMerge(data.data.getImmersionInfMerge() == 1);
                    AppInfo2.setDetailInfMerge(data.data.getDetailInfMerge() == 1);

                    if (AuthStateManager.getInstance().getUserConfig() != null) {
                        AppInfo2.setMid(AuthStateManager.getInstance().getUserConfig().getMid());
                    }
                    try {
                        AppInfo2.setLmFrontPid(String.valueOf(data.data.getLmFrontPid()));
                    } catch (Throwable throwable) {}
                    MGTVAdFactory.getInstance().setSupportVip(AppInfo2.isSupportVip());
                    ConfigManager.loadCachedConfig();
                    PlayerConfigManager.loadCachedPlayConfig();
                    PlayerConfigManager.setValidToken(data.data.getTokenA(), data.data.getPdata());
                    ApkDownloadManager.getInstance().init();
                    PlayStatHelper.setStatMode(data.data.getQmSdk());
                    PlayStatHelper.init(BaseApplication.getContext());
                }
                // These run for any cached data with a non-null data part, whatever its status;
                // after a status-0 restore they run a second time.
                PlayerConfigManager.setValidToken(data.data.getTokenA(), data.data.getPdata());
                ApkDownloadManager.getInstance().init();
                PlayStatHelper.setStatMode(data.data.getQmSdk());
                PlayStatHelper.init(BaseApplication.getContext());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            System.out.println("init cdata error  " + throwable.getStackTrace());
        }

    }

    /**
     * Empties the cache key rather than removing it, and restoreCachedConfig treats an empty value
     * as no cache. Errors are ignored.
     */
    private void clearOfflineConfig() {
        try {
            System.out.println("init  fail  clearoffcg");
            PreferencesUtil.putString("temp_offline_type", "");
        } catch (Throwable throwable) {
        }
    }

    /**
     * Only a JSON object is stored; null, arrays and primitives leave the previous cache in place.
     */
    private void saveOfflineConfig(JsonElement data) {
        try {
            if (data instanceof JsonObject) {
                PreferencesUtil.putString("temp_offline_type", data.toString());
            }
        } catch (Throwable throwable) {
        }
    }

    /**
     * Returns the value just stored.
     */
    public static int setRetryCount(int count) {
        SspInitializer.retryCount = count;
        return SspInitializer.retryCount;
    }

    /**
     * Starts one retry through fetchInitConfig when the counter is 0 and the stored switch is 1, a
     * value applyInitBean saves from apiRetry. Example: a first failure with switch 1 and a
     * non-empty cached domain raises the counter to 1 and requests domain + "/api/sdkConfig". If
     * that retry fails, it sees 1 and returns false, so the callback is finally told. The counter
     * is raised even when the domain is empty, so no later retry happens until a reset.
     */
    private boolean tryRetrySdkConfig(Context context, ChannelConfig2 config, MgSspInitCallback callback) {
        if (retryCount == 0) {
            int configSwitch = PreferencesUtil.getInt("SDKCONFIG_SWITCH", 0);
            if (configSwitch == 1) {
                ++retryCount;
                String retryDomain = DomainUrls.cachedRetryBaseUrl();
                if (!TextUtils.isEmpty(retryDomain)) {
                    String url = retryDomain + "/api/sdkConfig";
                    // The retry passes the same callback and config, so its own result reaches the
                    // caller.
                    fetchInitConfig(context, url, config, callback);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies a parsed response. Status 0 fills auth state, AppInfo2 flags, tokens, retry
     * settings, download globals and the domain config, reports success and calls back 0. Any
     * other status calls back status plus 100000 (5 gives 100005) and clears the cache, and a
     * missing data part gives 100003. An exception while applying calls back 100000 with no
     * duration report.
     */
    private void applyInitBean(final Context context, final InitBean initBean, final MgSspInitCallback callback, final long startTime, ContentSdkBaseImgoHttpParams params) {
        // A null callback still applies the response; only the result notification is skipped.
        {
            try {
                if (initBean != null && initBean.data != null) {
                    // 成功
                    if (initBean.data.getStatus() == 0) {
                        AuthStateManager.getInstance().setStatus(0);
                        AuthStateManager.getInstance().setSdkConfig(initBean.data);

                        AppInfo2.setCxid(initBean.data.getCxid());
                        AppInfo2.setRtype(initBean.data.getRtype());
                        AppInfo2.setRender(initBean.data.getRender() == 1);
                        AppInfo2.setSupportVip(initBean.data.getSupportVip() == 1);
                        AppInfo2.setVipVideoHint(initBean.data.getVipVideoHint());
                        AppInfo2.setVodSoundOff(initBean.data.getVodSoundOff() == 1);
                        AppInfo2.setVodInfMerge(initBean.data.getVodInfMerge() == 1);
                        AppInfo2.setCardInfMerge(initBean.data.getCardInfMerge() == 1);
                        AppInfo2.setImmersionInfMerge(initBean.data.getImmersionInfMerge() == 1);
                        AppInfo2.setDetailInfMerge(initBean.data.getDetailInfMerge() == 1);
                        if (AuthStateManager.getInstance().getUserConfig() != null) {
                            AppInfo2.setMid(AuthStateManager.getInstance().getUserConfig().getMid());
                        }
                        try {
                            AppInfo2.setLmFrontPid(String.valueOf(initBean.data.getLmFrontPid()));
                        } catch (Throwable throwable) {
                        }
                        PlayerConfigManager.setValidToken(initBean.data.getTokenA(), initBean.data.getPdata());
                        DefinitionUtils.setSaveBreakPoint(initBean.data.getSaveBreakPoint() == 1);

                        // Stored for tryRetrySdkConfig, where a later failure retries only if this
                        // is 1. The retry domain is saved only when retry is on and the domain is
                        // non-empty; otherwise an older saved domain stays.
                        PreferencesUtil.putInt("SDKCONFIG_SWITCH", initBean.data.getApiRetry());
                        if (initBean.data.getApiRetry() == 1) {
                            String apiRetryDomain = initBean.data.getApiRetryDomain();
                            if (!TextUtils.isEmpty(apiRetryDomain)) {
                                PreferencesUtil.putString("SDKCONFIG_RETRY_DOMAIN", apiRetryDomain);
                            }
                        }

                        reportInitResult(startTime, true, null);
                        ApkDownloadManager.getInstance().init();
                        PlayStatHelper.setStatMode(initBean.data.getQmSdk());
                        PlayStatHelper.init(context);
                        DomainUrls.domainConfig = initBean.data.getGlobalConf();

                        // 设置下载配置
                        GlobalParams.setDeviceId(initBean.data.getDownloadServerConfig());
                        GlobalParams.setRunMode(initBean.data.getMaxDownloadTaskNum());
                        GlobalParams.setAppId(initBean.data.getDownloadUrlHls());
                        GlobalParams.setOpenId(initBean.data.getDownloadUrlMp4());
                        GlobalParams.setChannelId(initBean.data.getMaxOfflineDownloadSpeedKB());

                        MGTVAdFactory.getInstance().setSupportVip(AppInfo2.isSupportVip());
                        // The callback comes last, after every global is set, so a success result
                        // means the config is already in place.
                        if (callback != null) callback.onResult(0, "success");
                    } else {
                        if (callback != null) callback.onResult(initBean.data.getStatus() + 100000, "");

                        ErrorData errorData = new ErrorData();
                        errorData.setUrl(NetUrlBuilder.buildUrl(1));
                        errorData.setCode(initBean.data.getStatus() + "");
                        errorData.setMsg("code is wrong");
                        errorData.setParam(params == null ? "" : params.buildParameter());
                        reportInitResult(startTime, false, errorData);
                        System.out.println("init initBean.data.getStatus() = " + initBean.data.getStatus());
                        clearOfflineConfig();

                    }
                } else {
                    // Unlike the non-zero status path, this null-data path does not clear the
                    // cache.
                    if (callback != null) callback.onResult(100003, "");
                    ErrorData errorData = new ErrorData();
                    errorData.setUrl(NetUrlBuilder.buildUrl(1));
                    errorData.setCode("" + 100003);
                    errorData.setMsg("data is null");
                    errorData.setParam(params == null ? "" : params.buildParameter());
                    reportInitResult(startTime, false, errorData);
                    System.out.println("init data is null ");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // 解析数据错误 code 是 100000
                if (callback != null) callback.onResult(100000, "data error");
                System.out.println("init data error  " + e.getStackTrace());
            }
        }

    }

    /**
     * Passes the request start time, the outcome and the error details to the duration report; the
     * error data is null only on success.
     */
    private void reportInitResult(long startTime, boolean ok, ErrorData errorData) {
        VideoSDKReport.getInstance().reportDuration(startTime, ok, errorData);
    }
}
