/*
 * Requests, prepares and shows a boot ad. start builds the request parameters and hands them to
 * AdRequester, which checks connectivity, adds auth headers and dispatches the request.
 * handleResponse attaches timing and cost data, prefetches backup media and passes the bean
 * through playBoot to handleBean. handleBean picks the playable URL and media type and gives the
 * bean to a BootAd player that ensurePlayer creates lazily. Results reach the session's AdListener
 * through onState, notifyAdSuccess, onStart, onFinish and onEvent. A single-thread executor runs
 * image downloads until destroy shuts it down.
 */
package com.teltenix.ads.api.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.renvivel.Imagework.ImageUtil;
import com.renvivel.mgutil.CacheUtil2;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.XxteaCipher;
import com.renvivel.netlib.base.HeaderMap2;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.request.RequestConfig;
import com.renvivel.netlib.request.RequestFacade;
import com.teltenix.ads.api.AdGlobalContext;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.creative.AdBootPaths;
import com.teltenix.ads.api.creative.CreativeListLoader;
import com.teltenix.cache.CacheManager;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.conversion.BidResult;
import com.teltenix.imageload.ImageLoadCallback2;
import com.teltenix.imageload.ImageLoadTask;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.BootAdBean;
import com.teltenix.net.bean.BootDataItem;
import com.teltenix.net.bean.CustomBootAdBean;
import com.teltenix.net.bean.ReportCreativeTrackInfo;
import com.teltenix.net.bean.ThirdSdkCostItem;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.trace.BootAdTracer;
import com.cyvenor.ad.slot.BootAd;
import com.cyvenor.ad.base.AdPresenter;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BootAdLoader extends BaseAdsLoader implements com.cyvenor.ad.base.AdListener {

    /**
     * A single background thread runs the downloadAsset tasks one after another; destroy shuts it
     * down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds the callback built in requestAds; its onComplete treats a null bean as error 104000.
     */
    public JsonCallback mRequestCallBack;
    public BootAdBean bootAd;
    public BootAd player;
    /**
     * Set to true in onStart, when the player reports that rendering has begun.
     */
    public boolean rendered;
    /**
     * 开始解析广告数据的时间。
     */
    public long requestStart;

    public BootAdLoader(Activity context) {
        super(context);
    }

    private void execute(Runnable task) {
        // Once destroy has shut the executor down, tasks are dropped here rather than submitted.
        if (executor.isShutdown()) return;
        executor.submit(task);
    }

    private void preloadMaterials(BootAdBean adBean) {
        // Type "1" images are fetched through ImageUtil, and type "2" videos are downloaded to the
        // boot path only when no cached file exists; other types are not preloaded.
        if (adBean == null || adBean.data == null) return;
        if (TextUtils.isEmpty(adBean.data.type) || TextUtils.isEmpty(adBean.data.url)) return;
        if (adBean.data.type.equals("1")) {
            ImageUtil.loadFileOnly(AdGlobalContext.getAppContext(), adBean.data.url, null);
        } else {
            if (adBean.data.type.equals("2")) {
                String path = CacheUtil2.getCachedFilePath(adBean.data.url);
                if (TextUtils.isEmpty(path)) {
                    CacheUtil2.downloadFile(AdBootPaths.getBootPath(), AdBootPaths.getDefaultTimeout(), adBean.data.url);
                }
            }
        }
    }

    private boolean ensurePlayer() {
        if (player == null) {
            // When the context is missing or collected, no player is created and the method
            // returns false, so handleBean skips startAd.
            if (contextRef == null) return player != null;
            if (contextRef.get() == null) return player != null;
            player = new BootAd();
            player.setListener(this);
            AdsRequestSpec session = adRequest;
            // Without a bound request the player still exists, but it has no widget listener and
            // no renderer.
            if (session != null) {
                player.setWidgetListener(session.getAdsListener());
                player.createRenderer(contextRef.get(), session.getViewParent());
            }
        }
        return player != null;
    }

    @Override
    public void bindRequest(AdsRequestSpec adRequest) {
        // Starting from bindRequest passes no load callback, so listener ends up null.
        start(adRequest, null);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers a loader that never got a player.
        BootAd presenter = player;
        if (presenter != null) presenter.release();
        // shutdown lets queued downloads finish and rejects new ones, which execute then skips.
        executor.shutdown();
    }

    @Override
    public void stopAd() {
        AdPresenter presenter = player;
        if (presenter != null) presenter.detachRenderer();
    }

    // Helper: notify success via session's AdListener
    @Override
    public void notifyAdSuccess() {
        AdListener listener = null;
        if (adRequest != null) listener = adRequest.getAdsListener();
        if (listener != null) {
            if (bootAd != null && bootAd.data != null)
                listener.onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS,
                        new CustomBootAdBean().setWidgetType("ADS_BOOT")
                                .setECpm(bootAd.data.ssp_win_price));
            else
                listener.onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS,
                        new CustomBootAdBean().setWidgetType("ADS_BOOT"));
        }
    }

    // Helper: notify net callback via session's AdListener
    @Override
    public void notifyNetCallback() {
        // The loading flag is cleared before the listener hears that the network call came back.
        setLoading(false);

        AdListener listener = null;
        if (adRequest != null) listener = adRequest.getAdsListener();
        if (listener != null)
            listener.onAdListener(AdListener.AdEventType.AD_REQUEST_NET_CALLBACK,
                    new CustomBootAdBean());
    }

    public Activity getActivity() {
        // Returns null when the weakly held context has been collected.
        if (contextRef != null && contextRef.get() != null) return (Activity) contextRef.get();
        else return null;
    }

    @Override
    public void onStart() {
        this.rendered = true;
        AdListener listener = null;
        if (adRequest != null) listener = adRequest.getAdsListener();
        if (listener != null)
            listener.onAdListener(AdListener.AdEventType.AD_RENDER_SUCCESS, new CustomBootAdBean());
    }

    @Override
    public void onFinish() {
        AdListener listener = null;
        if (adRequest != null) listener = adRequest.getAdsListener();
        if (listener != null)
            listener.onAdListener(AdListener.AdEventType.AD_FINISH, new CustomBootAdBean());
    }

    private void downloadAsset(Context context, String url) {
        ImageLoadTask task = new ImageLoadTask(context, url, new ImageLoadCallback2() {
            @Override
            public void onLoadSuccess(String url, File file) {
                // A successful download is recorded in CacheManager, keyed by its original URL,
                // with the local file path as the value; failures are ignored.
                CacheManager.getInstance().put(url, file.getAbsolutePath());
            }

            @Override
            public void onLoadFailed() {
            }
        });
        execute(task);
    }

    public void start(AdsRequestSpec adRequest, final AdsLoadCallback mListener) {
        Context context = contextRef.get();
        // released is reset so the dispatch callbacks, which return early while released is true,
        // handle this request's response.
        released = false;
        this.adRequest = adRequest;
        listener = mListener;
        loaderName = "BootAdsloader";
        onShow(adRequest);
        onPrepare(adRequest);
        Map<String, String> params = buildAdParams(context, adRequest);
        // A missing context or parameter map fails at once: AD_REQUEST_FAIL goes straight to the
        // session listener, bypassing onState, and no request is sent.
        if (context == null || params == null) {
            AdListener callback = adRequest.getAdsListener();
            if (callback != null) {
                CustomBootAdBean bootAdAdapter = new CustomBootAdBean();
                callback.onAdListener(AdListener.AdEventType.AD_REQUEST_FAIL, bootAdAdapter);
            }
            return;
        }
        // The request type is 1 here, and handleResponse sets isWarmBoot only for type 3, so beans
        // from this path are never marked warm.
        new AdRequester().requestAds(adRequest.getAdsUrl(), params, adRequest, context, true, 1);
    }

    private boolean hasInteractive(BootAdBean bean) {
        // Interactive content needs both a positive interact_tpid and a non-empty interact_online.
        return bean != null && bean.data != null && bean.data.interact_tpid > 0 && !TextUtils.isEmpty(bean.data.interact_online);
    }

    public void handleBean(BootAdBean bootAd) {
        // A collected context ends the flow: the request client is told the ad closed, the
        // listener gets failure 700001, and the tracer records a failed boot ad.
        if (contextRef.get() == null) {
            AdNetManager.getInstance().getRequestClient().onBootAdClosed(bootAd);
            onState(false, 700001);
            BootAdTracer.getInstance().reportBootAd(bootAd, false);
            return;
        }
        // The bean is rejected when it has no data, or when it has neither a URL nor interactive
        // content.
        if (bootAd == null || bootAd.data == null || (TextUtils.isEmpty(bootAd.data.url) && !hasInteractive(bootAd))) {
            AdNetManager.getInstance().getRequestClient().onBootAdClosed(bootAd);
            onState(false, 700001);
            BootAdTracer.getInstance().reportBootAd(bootAd, false);
            return;
        }
        bootAd.data.hasExposed = false;
        if (!TextUtils.isEmpty(bootAd.data.url)) {
            String url = bootAd.data.url;
            // Each split URL is visited in order, and a non-zip URL that does not break overwrites
            // url for the ones after it. Example with type "4", interact_tpid 0 and the list
            // [a.zip (not cached), b.jpg]: a.zip becomes realUrl with nothing cached, then b.jpg
            // becomes url, type becomes "1" and isBackUp is set.
            String[] urlList = StringUtils2.splitAdUrls(url);
            if (null != urlList) {
                for (int i = 0; i < urlList.length; i++) {
                    String un = urlList[i];
                    if (StringUtils2.isZipUrl(un)) {
                        bootAd.data.realUrl = un;
                        // In the zip branch only interact_tpid is checked, and the zip URL itself
                        // is used as the type "4" creative.
                        if (bootAd.data.interact_tpid > 0) {
                            bootAd.data.type = "4";
                            bootAd.data.url = un;
                            break;
                        }
                        // A cached unpacked creative replaces the zip URL; with no cache entry the
                        // loop goes on to the next URL.
                        String cachePath = CreativeListLoader.getInstance().getCachedValue(un);
                        if (null != cachePath) {
                            bootAd.data.url = cachePath;
                            bootAd.data.type = "4";
                            break;
                        }
                    } else {
                        bootAd.data.url = un;
                        // 如果 interact_online 为空，则 interact_tpid 无效
                        if (bootAd.data.interact_tpid > 0 && !TextUtils.isEmpty(bootAd.data.interact_online)) {
                            bootAd.data.type = "4";
                            bootAd.data.url = un;
                            bootAd.data.realUrl = un;
                            break;
                        }
                        // 非交互开屏下发物料
                        if (TextUtils.isEmpty(bootAd.data.type)) {
                            // An empty type fails the ad here without a BootAdTracer report.
                            AdNetManager.getInstance().getRequestClient().onBootAdClosed(bootAd);
                            onState(false, 700001);
                            return;
                        }
                        // Once type "4" is turned into "1" or "2", later URLs in the list skip
                        // this block and only replace url.
                        if (bootAd.data.type.equals("4")) {
                            if (StringUtils2.isImageUrl(un)) {
                                bootAd.data.type = "1";
                                bootAd.data.isBackUp = true;
                            } else if (StringUtils2.isVideoUrl(un)) {
                                bootAd.data.type = "2";
                            } else {
                                // A URL that is neither image nor video fails with 700001 and
                                // sends 700009 through the bean's error template.
                                onState(false, 700001);
                                reportBeanError(bootAd, 700009, "unKnown media type", un);
                                AdNetManager.getInstance().getRequestClient().onBootAdClosed(bootAd);
                                return;
                            }
                        }
                    }
                }
            }
        } else if (hasInteractive(bootAd)) {
            // With no URL at all, interactive content plays from interact_online as a type "4"
            // creative.
            bootAd.data.type = "4";
            bootAd.data.url = bootAd.data.interact_online;
            bootAd.data.realUrl = bootAd.data.interact_online;
        }
        // Click views are wired only when a request is bound, and the renderer is detached unless
        // that request is full-screen only.
        if (ensurePlayer() && player.startAd(bootAd)) {
            if (adRequest != null) {
                player.onSecondaryClick(adRequest.getFloatView());
                player.onPrimaryClick(adRequest.getContentView());
            }
            if (adRequest == null || !adRequest.isFullscreenOnly()) {
                player.detachRenderer();
            }
        }
        // Logs self cost measured from requestStart, which is set when the response arrives; this
        // runs whether or not the player started.
        BootAdTracer.getInstance().logSelfCost(requestStart);
    }

    //release
    @Override
    public void releaseAd() {
        super.releaseAd();
        if (player != null) {
            player.release();
        }
    }

    public void cacheBackupUrls(BootAdBean data) {
        preloadMaterials(data);
        // Backup images go through downloadAsset on the executor, while backup videos are
        // downloaded directly when no cached path exists.
        if (data != null && data.data != null && null != data.data.backup_url && !data.data.backup_url.isEmpty()) {
            // load backup picture
            for (String url : data.data.backup_url) {
                downloadAsset(AdGlobalContext.getAppContext(), url);
            }
        }

        if (data != null && data.data != null && null != data.data.backup_video_url && !data.data.backup_video_url.isEmpty()) {
            for (String video : data.data.backup_video_url) {
                String cachePath = CacheUtil2.getCachedFilePath(video);
                if (cachePath == null) {
                    CacheUtil2.downloadFile(AdBootPaths.getBootPath(), AdBootPaths.getDefaultTimeout(), video);
                }
            }
        }

        // load backup picture
        if (data != null && data.data != null && data.data.ad_list != null && data.data.ad_list.size() > 0) {

            for (int i = 0; i < data.data.ad_list.size(); i++) {
                BootDataItem item = data.data.ad_list.get(i);
                // Only ad_list items whose ad_type is "huge" or "imax", in any case, have their
                // backup images prefetched.
                if (item != null && ("huge".equalsIgnoreCase(item.ad_type) || "imax".equalsIgnoreCase(item.ad_type)) && null != item.backup_url && item.backup_url.size() > 0) {
                    for (String backpic : item.backup_url) {
                        downloadAsset(AdGlobalContext.getAppContext(), backpic);
                    }
                }
            }
        }

        if (data != null && data.data != null && data.data.ad_list != null && data.data.ad_list.size() > 0) {
            for (int i = 0; i < data.data.ad_list.size(); i++) {
                BootDataItem item = data.data.ad_list.get(i);
                // Backup videos for "huge" or "imax" items are downloaded only when they are not
                // already cached.
                if (item != null && ("huge".equalsIgnoreCase(item.ad_type) || "imax".equalsIgnoreCase(item.ad_type)) && null != item.backup_video_url && item.backup_video_url.size() > 0) {
                    for (String backVideo : item.backup_video_url) {
                        String cachePath = CacheUtil2.getCachedFilePath(backVideo);
                        if (cachePath == null) {
                            CacheUtil2.downloadFile(AdBootPaths.getBootPath(), AdBootPaths.getDefaultTimeout(), backVideo);
                        }
                    }
                }
            }
        }
    }

    public void handleResponse(BootAdBean data, String reqUrl, JsonCallback jsonCallback, int requestType) {
        // Request type 3 marks the bean as a warm boot.
        if (data != null && requestType == 3)
            data.isWarmBoot = true;
        // Track and cost info are attached before the validity check, so rejected beans carry them
        // as well.
        attachTrackInfo(data, jsonCallback);
        attachCostItem(data, jsonCallback);
        if (null != data && null != data.data && data.data.type != null) {
            bootAd = data;
            // finalCost is pollCount × 1000 ms minus the request duration, or 1000 when the
            // request took at least that long. Example: pollCount 3 and a 1200 ms request give
            // 1800; a 3500 ms request gives 1000.
            long pollCount = SdkConfigManager.getInstance().getPollCount();
            long pollTime = 1000l;
            long polling = pollCount * pollTime;
            long reqCost = jsonCallback.getDuration();
            long finalCost = polling > reqCost ? (polling - reqCost) : pollTime;
            // Backup media is prefetched before playback starts, and notifyAdSuccess runs only
            // after playBoot has returned.
            cacheBackupUrls(data);
            // 直接播放开屏广告
            playBootOnUi(getActivity(), data, adRequest, reqUrl, jsonCallback, finalCost);
            // 开屏广告请求成功
            notifyAdSuccess();
        } else {
            // A missing bean, data or type is reported as error 103000, reaches the listener as
            // failure 700001, and closes the boot ad.
            reportError(adRequest, jsonCallback, reqUrl, "AD_VAST_REQUEST_ERROR_NOT_VAST_CONTENT", 103000);
            onState(false, 700001);
            AdNetManager.getInstance().getRequestClient().onBootAdClosed(data);
        }

    }

    public void attachCostItem(BootAdBean data, JsonCallback baseCallBack) {
        if (null == data || null == baseCallBack) return;
        ThirdSdkCostItem item = new ThirdSdkCostItem();
        long cost = baseCallBack.getDuration();
        item.serRequestTime = cost;
        data.thirdPartSdkCostItem = item;
        // The third-party URL is recorded only for type "3" creatives.
        if(data.data != null && "3".equals(data.data.type)&& !TextUtils.isEmpty(data.data.url)){
            data.thirdPartSdkCostItem.thirdUrl = data.data.url;
        }
    }

    private void playBoot(boolean ignoreConfig, Activity viewGroup, final BootAdBean data, final AdsRequestSpec adRequest, final String reqUrl, JsonCallback jsonCallback, long downLoadTime) {
        SourceKitLogger.d("mgmiad", "BootAdsloader.playBoot");
        // An Activity is required because getActivity returns null once the context is collected,
        // and that case fails here.
        if (null == data || null == data.data || null == viewGroup) {
            reportError(adRequest, jsonCallback, reqUrl, "AD_VAST_REQUEST_ERROR_NOT_VAST_CONTENT", 103000);
            onState(false, 700001);
            AdNetManager.getInstance().getRequestClient().onBootAdClosed(data);
            BootAdTracer.getInstance().reportBootAd(data, false);
            return;
        }
        // Only types "1", "2" and "4" go on to handleBean; any other type stops here without a
        // failure notification.
        if ("1".equals(data.data.type) || "2".equals(data.data.type) || "4".equals(data.data.type)) {
            reportVastResult(adRequest, jsonCallback, reqUrl, null);
            handleBean(data);
        }
    }

    //hide
    @Override
    public void hide() {
        super.hide();
        AdPresenter presenter = player;
        if (presenter != null) presenter.pause();
    }

    private void playBootOnUi(final Activity viewGroup, final BootAdBean data, final AdsRequestSpec adRequest, final String reqUrl, final JsonCallback jsonCallback, final long downLoadTime) {
        playBoot(false, viewGroup, data, adRequest, reqUrl, jsonCallback, downLoadTime);
    }

    public void reportBeanError(final BootAdBean data, int errorCode, String msg, String reqUrl) {
        // The bean's err string is a template; the code and the URL-encoded message and URL
        // replace its placeholders, and a null message or URL becomes the literal "null".
        if (data == null || data.data.err == null) return;
        String errorStr = data.data.err;
        String encodeMsg = "null";
        if (msg != null) encodeMsg = StringUtils2.urlEncode(msg);

        String encodeUrl = "null";
        if (reqUrl != null) encodeUrl = StringUtils2.urlEncode(reqUrl);

        errorStr = errorStr.replace("[ERRORCODE]", String.valueOf(errorCode))
                .replace("[ERRORMSG]", encodeMsg)
                .replace("[ERRORURL]", encodeUrl);
        // The filled template is sent as a URL event through the inherited reporter.
        reporter.onUrlEvent(errorStr);
    }

    @UiThread
    @Override
    public void onState(boolean isSuccess, int erroCode) {
        AdListener listener = null;
        if (adRequest != null) listener = adRequest.getAdsListener();
        if (listener != null)
            listener.onAdListener(AdListener.AdEventType.AD_REQUEST_FAIL, new CustomBootAdBean().setErrorCode(erroCode).setWidgetType("ADS_BOOT"));
    }

    @Override
    public void onError(String s, int i, String s1) {
        // Player errors end the ad through onFinish, so the listener sees AD_FINISH rather than a
        // failure.
        onFinish();
    }

    @Override
    public void onEvent(int event, Object obj) {
        // Only event 600000 is handled: the listener gets CLOSE_AD and the player is released;
        // other events are ignored.
        if (event == 600000) {
            AdListener listener = null;
            if (adRequest != null) listener = adRequest.getAdsListener();
            if (listener != null)
                listener.onAdListener(AdListener.AdEventType.CLOSE_AD, new CustomBootAdBean());
            if (player != null) player.release();
        }
    }

    @Override
    public String generateAuthToken(Context context, String deviceId) {
        try {
            // The token is the XXTEA encryption, keyed by deviceId, of md5(IMEI) + "^" + the
            // current Unix time in seconds. Any exception yields an empty string, which is still
            // sent as the header.
            String uuid = StringUtils2.md5(DeviceInfo2.getImei(context));
            long authTimestamp = System.currentTimeMillis() / 1000;
            String authTokenStr = uuid + "^" + authTimestamp;
            String authToken = XxteaCipher.encryptToEncodedString(authTokenStr, deviceId);
            return authToken;
        } catch (Exception e) {
            SourceKitLogger.d("mgmi", "generateAuthenticationtoken error");
        }
        return "";
    }

    public void attachTrackInfo(BootAdBean data, JsonCallback baseCallBack) {
        if (null == data || null == baseCallBack) {
            return;
        }
        // Request duration, start and end times come from the callback, and recUrl keeps the
        // bean's URL from before handleBean rewrites it.
        ReportCreativeTrackInfo info = new ReportCreativeTrackInfo();
        long cost = baseCallBack.getDuration();
        info.reqDuration = cost;
        info.setReqStartTime(baseCallBack.getStartTime());
        info.setReqEndTime(baseCallBack.getEndTime());
        if (data.data != null) {
            info.recUrl = data.data.url;
        }
        data.reportCreativeTrackInfo = info;

    }

    @Override
    public void onPlaying() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onAdResult(boolean success, BidResult bidResult) {
        // The bid result is forwarded only when a player exists; otherwise it is dropped.
        if (player != null) player.trackStatus(success, bidResult);
    }

    public final class AdRequester {
        public void requestAds(@NonNull final String url, @NonNull Map<String, String> params,
                               @NonNull AdsRequestSpec session, Context context, final boolean ignoreConfig, final int requestType) {
            // Without a connection the request fails with 700002, and loading is never set.
            boolean isConn = NetworkUtils2.hasInternetConnection(context);
            if (!isConn) {
                onState(false, 700002);
                return;
            }
            SourceKitLogger.d("BootAdsloader", "requestAds boot ad start:" + url);
            // The loading flag is set before the callbacks exist, and each callback path clears it
            // again through notifyNetCallback.
            setLoading(true);
            final String adRequestId = AdDeviceInfo.generateUuid();
            mRequestCallBack = new JsonCallback() {
                @Override
                public void onSuccess(@NonNull Object response) {
                    onComplete((BootAdBean) response);
                }

                public void onComplete(@NonNull BootAdBean adBean) {
                    try {
                        BootAdTracer.getInstance().endRequestAd();
                        notifyNetCallback();
                        if (null == adBean) {
                            onError(-1, 104000, "http vast format error", null, url);
                            return;
                        }
                        SourceKitLogger.i("lyzzzzzz", "parseBootadBean-start");
                        requestStart = System.currentTimeMillis();
                        handleResponse(adBean, url, this, requestType);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                }

                @Override
                public void onError(int requestCode, int errorCode, @Nullable String message, @Nullable Throwable error, String reqUrl) {
                    SourceKitLogger.d("BootAdsloader", "requestAds error reason=" + errorCode);
                    notifyNetCallback();
                    reportError(getAdRequest(), this, reqUrl, message, errorCode);
                    onState(false, 700002);
                }
            };
            BootAdTracer.getInstance().startRequestAd(adRequestId);
            // Connectivity is checked a second time, and losing it between the two checks fails
            // with 3001.
            if (NetworkUtils2.hasInternetConnection(context)) {
                RequestConfig config = new RequestConfig(url)
                        .setParams(params)
                        .setRequestType(session.getDisplayType());
                HeaderMap2.HeaderKind AUVER = HeaderMap2.HeaderKind.HEADER;
                config.addHeader("auver", "v1", AUVER);
                // Each request carries an "auver" header of "v1" and a freshly generated
                // Authentication token.
                String authToken = generateAuthToken(context, deviceId);
                config.addHeader("Authentication", authToken, AUVER);
                setLoading(true);
                RequestFacade.dispatch(context, config, new JsonCallback() {

                    @Override
                    public void onSuccess(@NonNull Object response) {
                        onComplete((BootAdBean) response);
                    }

                    public void onComplete(@NonNull BootAdBean adBean) {
                        // A response that arrives after release is dropped, and loading is left as
                        // it was.
                        if (BootAdLoader.this.released) {
                            return;
                        }
                        setLoading(false);
                        notifyNetCallback();
                        requestStart = System.currentTimeMillis();
                        handleResponse(adBean, url, this, requestType);
                    }

                    @Override
                    public void onError(int responseCode, int errorCode, @Nullable String message, Throwable error, String reqUrl) {
                        if (BootAdLoader.this.released) {
                            return;
                        }
                        setLoading(false);
                        notifyNetCallback();
                        //上报错误日志
                        if (responseCode != 200) {
                            reportError(getAdRequest(), this, reqUrl, message, responseCode);
                            onState(false, 3002);
                        } else {
                            if (errorCode != 0 && errorCode != 200) {
                                reportError(getAdRequest(), this, reqUrl, message, errorCode);
                                onState(false, errorCode);
                            } else {
                                reportError(getAdRequest(), this, reqUrl, message, responseCode);
                                if (!TextUtils.isEmpty(message)) {
                                    onState(false, responseCode);
                                } else {
                                    onState(false, responseCode);
                                }
                            }
                        }

                    }
                });
            } else {
                onState(false, 3001);
            }
            SourceKitLogger.d("mgmiad", "BootAdsloader.requestAds");
        }
    }
}
