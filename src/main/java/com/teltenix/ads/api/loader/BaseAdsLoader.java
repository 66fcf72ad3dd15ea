/*
 * Runs one ad request from a request spec to a parsed VAST schedule and reports the outcome. load
 * stores the spec and listener, onShow sets the endpoint URL for the ad type, buildAdParams builds
 * the parameter map, and requestNetAds sends the request with auth headers. The response text goes
 * to fetchAdUrl, which starts an XmlParseTask whose result comes back through onXmlParsed.
 * Outcomes go to the EventDispatcher, to the AdsLoadCallback on the main thread, and as AdListener
 * events on the spec. show() releases the loader: it sets released, clears callback and cancels
 * network and parse work, so late callbacks are dropped.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.gson.JsonElement;
import com.renvivel.mgutil.DeviceInfo2;
import com.renvivel.mgutil.NetworkUtils2;
import com.renvivel.mgutil.SourceKitLogger;
import com.renvivel.mgutil.StringUtils2;
import com.renvivel.mgutil.XxteaCipher;
import com.renvivel.netlib.base.HeaderMap2;
import com.renvivel.netlib.base.JsonCallback;
import com.renvivel.netlib.json.JsonParser2;
import com.renvivel.netlib.request.RequestConfig;
import com.renvivel.netlib.request.RequestFacade;
import com.renvivel.task.TaskToken;
import com.teltenix.ads.api.AdListener;
import com.teltenix.ads.api.AdEventType;
import com.teltenix.ads.api.render.AdWidgetInfo;
import com.teltenix.common.AdDeviceInfo;
import com.teltenix.common.AdRequestBuilder;
import com.teltenix.conversion.BidResult;
import com.teltenix.report.EventDispatcher;
import com.teltenix.core.AdRuntime;
import com.teltenix.model.AdConfig;
import com.teltenix.model.AdSchedule;
import com.teltenix.net.AdNetManager;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.params.AdParams;
import com.teltenix.platform.SdkConfigManager;
import com.cyvenor.ad.base.AdPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Base loader that requests ad data over the network and parses the returned VAST XML.
 */
public class BaseAdsLoader implements AdController, XmlParseTask.XmlCallback {

    /**
     * MainThreadHandler
     */
    public final static Handler handler = new Handler(Looper.getMainLooper());
    public String loaderName = "";
    /**
     * Receives onLoaded and onVastLoaded through the main-thread handler; bindRequest loads with a
     * null listener, so on that path neither notify method posts anything.
     */
    public AdsLoadCallback listener;
    /**
     * Held weakly so the loader does not keep a Context alive; the notify methods post nothing
     * once it has been collected.
     */
    public WeakReference<Context> contextRef;
    /**
     * Taken once from AdNetManager in the constructor; the report methods check it for null before
     * sending a state.
     */
    public EventDispatcher reporter;
    public String tag;
    /**
     * The network callback of the latest response, stored by fetchAdUrl and read in onXmlParsed
     * for the report's session, duration and URL; show() sets it to null, so a parse that finishes
     * later is dropped.
     */
    public JsonCallback callback;
    public List<AdPresenter> adList ;
    public ArrayList<String> urlList;
    /**
     * The request URL plus "?" plus the parameter map's string form, set by fetchAdUrl and used as
     * the reported URL when the callback is not finished.
     */
    public String vastUrl;
    public int requestCount = 0;
    public int pendingCount = 0;
    public boolean fromCache = false;
    public  boolean cancelled = false;
    /**
     * Cleared by load and set by show(); both network callback methods return at once while it is
     * true.
     */
    public boolean released;
    /**
     * The parse task in flight; fetchAdUrl cancels it before replacing it, so only the newest
     * response is parsed.
     */
    public XmlParseTask request;
    /**
     * The spec of the current load. load sets it first, and the notify and report methods skip
     * their work while it is null.
     */
    @Nullable
    public AdsRequestSpec adRequest;
    /**
     * Set to true just before dispatch and back to false in notifyNetCallback, whether the
     * response succeeds or fails.
     */
    public boolean loading = false;
    /**
     * Generated once per loader and reused as the slot id in AdConfig, as the report title and as
     * the encryption key of the auth token.
     */
    public String deviceId;
    /**
     * Token passed to RequestFacade.cancel in show().
     */
    public TaskToken tracker = new TaskToken();

    /**
     * Only stores references and ids; nothing is requested until load or bindRequest runs.
     */
    public BaseAdsLoader(Context ctx) {
        contextRef = new WeakReference<>(ctx);
        reporter = AdNetManager.getInstance().getRequestClient();
        deviceId = AdDeviceInfo.generateUuid();
        loading = false;
    }

    @CallSuper
    @Override
    public void show() {
        released = true;
        callback = null;
        // This cancels network requests started under this loader's token. Net callbacks also
        // check released, so a late response does not reach a cleared loader.
        RequestFacade.cancel(tracker);
        if (adList != null) {
            adList.clear();
            adList = null;
        }
        if (request != null) {
            request.cancel(true);
            request = null;
        }
        AdRuntime.getInstance().reset();
    }

    @CallSuper
    @Override
    public void attachTo(ViewGroup parent) {

    }
    @Override
    public void requestAd(AdEventType eventType, String adResult) {

    }
    @Override
    public void onAdResult(boolean needRequestAd, BidResult bidResult) {

    }

    /**
     * Starts a load with no AdsLoadCallback, so results reach callers only through the spec's
     * AdListener and the reporter.
     */
    @Override
    public void bindRequest(AdsRequestSpec adsRequestSpec) {
        load(adsRequestSpec, null, "BaseAdsLoader");
    }

    public void onPrepare(AdsRequestSpec adsRequestSpec) {

    }

    @Override
    public void hide() {

    }
    @Override
    public void reset() {

    }
    @Override
    public void pauseAd() {

    }
    @Override
    public void resumeAd() {
    }
    @Override
    public void stopAd() {
    }
    @Override
    public void releaseAd() {
    }
    @Override
    public void destroy() {
    }

    /**
     * Only records the spec as the current request; it reports nothing and notifies no one.
     */
    public void onError(AdsRequestSpec adsRequestSpec) {
        this.adRequest = adsRequestSpec;
    }

    public AdsRequestSpec getAdRequest() {
        return adRequest;
    }

    /**
     * Posts onLoaded to the main thread only when a listener, a live Context and a current spec
     * all exist. Failure paths call it as well (no network, an HTTP error, an empty parse, an
     * exception in load), so onLoaded alone does not mean ads are ready.
     */
    public void notifyAdReady() {
        if (listener != null && contextRef.get() != null && adRequest != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoaded();
                }
            });
        }
    }

    /**
     * Sends AD_REQUEST_SUCCESS with the spec's ad type, then passes adList to onADLoaded; adList
     * is null after show() has run.
     */
    public void notifyAdSuccess(){
        if(adRequest!=null&&adRequest.getAdsListener() !=null){
            adRequest.getAdsListener().onAdListener(AdListener.AdEventType.AD_REQUEST_SUCCESS,new AdWidgetInfo(adRequest.getAdsType()));
            adRequest.getAdsListener().onADLoaded(adList);
        }
    }

    /**
     * Runs first in both network callback methods, so listeners get AD_REQUEST_NET_CALLBACK and
     * loading is cleared before the body is parsed or the error is reported.
     */
    public void notifyNetCallback(){
        setLoading(false);
        if (adRequest!=null&& adRequest.getAdsListener()!=null) {
            adRequest.getAdsListener().onAdListener(AdListener.AdEventType.AD_REQUEST_NET_CALLBACK,new AdWidgetInfo(adRequest.getAdsType()));
        }
    }

    /**
     * Callback of the XmlParseTask started in fetchAdUrl. A null callback means the loader was
     * released, and the result is ignored. A non-null schedule is reported and sent on as
     * onVastLoaded; a null one is reported with code 104000 and followed by onLoaded.
     */
    @Override
    public void onXmlParsed(AdSchedule schedule) {
        if (callback != null) {
            if (schedule != null) {
                reportVastResult(getAdRequest(), callback, vastUrl, schedule);
                notifyVastCallback(schedule);
            } else {
                reportError(getAdRequest(), callback, vastUrl, "vast xml data error",
                        104000);
                notifyAdReady();
            }
        }
    }

    /**
     * Same guards as notifyAdReady; the schedule is captured by the posted Runnable and delivered
     * on the main thread.
     */
    public void notifyVastCallback(AdSchedule schedule) {
        if (listener != null && contextRef.get() != null && adRequest != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onVastLoaded(schedule);
                }
            });
        }
    }


    public void setAdsViewModelControl(AdSchedule schedule){
        SourceKitLogger.d("BaseAdsLoader", "setAdsViewModelControl");
    }

    /**
     * Picks a parameter builder from the ad type and returns its map, or null for any type not
     * listed, in which case load sends no request. Some branches also write back into the spec's
     * AdParams, so those changes stay on the spec after the call.
     */
    public Map<String, String> buildAdParams(Context context, AdsRequestSpec adRequest) {
        if(adRequest.getAdsType().equals("ADS_NOFITY") || adRequest.getAdsType().equals("ADS_BANNER") || adRequest.getAdsType().equals(
                "ADS_FLOAT") || adRequest.getAdsType().equals("ADS_TYPE_SLIDEBANNER") || adRequest.getAdsType().equals("ADS_TYPE_DAMANG_BANNER"
                ) ||adRequest.getAdsType().equals("ADS_TYPE_MIN_BANNER") || adRequest.getAdsType().equals("ADS_TYPE_INSIDE_BANNER")){
            return AdRequestBuilder.buildPostParams(context,adRequest,deviceId);
        } else if(adRequest.getAdsType().equals("ADS_ONLINE_VIDEO") || adRequest.getAdsType().equals("ADS_VIDEO_WIDGET")
                || adRequest.getAdsType().equals("ADS_TYPE_PAUSED") || adRequest.getAdsType().equals("ADS_VIDEO_WIDGET_FOCUS")
                || adRequest.getAdsType().equals("ADS_VIDEO_AI")||adRequest.getAdsType().equals("ADS_VIDEO_WIDGET_PROGRESS") || adRequest.getAdsType().equals("ADS_TYPE_BARRAGE")){
            // A retry count of exactly 1 takes the fixed-width builder here; onShow also picks the
            // live endpoint for that count on the types it shares with this branch.
            if (adRequest.getAdParam().getRetryTimes() == 1) {
                return AdRequestBuilder.buildOnlineAdParams(context,
                        new AdConfig().setProvider(adRequest.getAdParam()).setAdView(adRequest.getViewConfig()).setPadding(110110).setWidth(4390).setHeight(-1).setSlotId(deviceId),adRequest);
            }else if(adRequest.getAdsType().equals("ADS_VIDEO_WIDGET") || adRequest.getAdsType().equals("ADS_TYPE_PAUSED") || adRequest.getAdsType().equals("ADS_VIDEO_WIDGET_FOCUS")
                    || adRequest.getAdsType().equals("ADS_VIDEO_AI")||adRequest.getAdsType().equals("ADS_VIDEO_WIDGET_PROGRESS") || adRequest.getAdsType().equals("ADS_TYPE_BARRAGE")){
                // Example: ADS_VIDEO_WIDGET with retry count 2 lands here, with height taken from
                // the params' position and width from its port.
                return AdRequestBuilder.buildOnlineAdParams(context,
                        new AdConfig().setProvider(adRequest.getAdParam()).setHeight(adRequest.getAdParam().getPosition()).setWidth(adRequest.getAdParam().getPort()).setAdView(adRequest.getViewConfig()).setPadding(110110).setSlotId(deviceId),adRequest);
            }else {
                // Reached for ADS_ONLINE_VIDEO when the retry count is not 1; the port written to
                // AdParams here is the same value used as the config width.
                adRequest.getAdParam().setPort(4580);
                return AdRequestBuilder.buildAdParams(context,new AdConfig().setWidth(4580).setProvider(adRequest.getAdParam()).setAdView(adRequest.getViewConfig()).setHeight(adRequest.getAdParam().getPosition()).setPadding(110110).setSlotId(deviceId));
            }
        }else if(adRequest.getAdsType().equals("ADS_OFFVIDEO_ONLINE")){
            // Position and port are written into the spec's AdParams and also passed as the config
            // height and width.
            adRequest.getAdParam().setPosition(4590);
            adRequest.getAdParam().setPort(4580);
            return AdRequestBuilder.buildAdParams(context,new AdConfig().setWidth(4580).setProvider(adRequest.getAdParam()).setAdView(adRequest.getViewConfig()).setHeight(4590).setPadding(110110).setSlotId(deviceId));
        }else if(adRequest.getAdsType().equals("ADS_TYPE_DOWNLOADING_OFFLINEAD")){
            return AdRequestBuilder.buildOfflineAdParams(context, new AdConfig().setWidth(4590).setProvider(adRequest.getAdParam()).setAdView(adRequest.getViewConfig()).setPadding(110110).setSlotId(deviceId),null);
        }else if(adRequest.getAdsType().equals("ADS_BOOT")){
            AdParams adParams = adRequest.getAdParam();
            adParams.setStartTime(9000031L).setPort(4580);
            adParams.setCode(SdkConfigManager.getInstance().getC2sPreload());
            // Reads the field, not the argument; load stores the same spec in the field before
            // calling this, so both refer to one object there. The last argument is 1 when the
            // spec has already played and 0 otherwise.
            return AdRequestBuilder.buildGetParamsWithWarmBoot(context, adParams, deviceId, this.adRequest.hasPlayed() ? 1 : 0);
        } else if(adRequest.getAdsType().equals("ADS_TYPE_LOADING")){
            AdParams adParams = adRequest.getAdParam();
            adParams.setStartTime(9000098L).setPort(4580);
            return AdRequestBuilder.buildGetRequestParams(context,adParams, deviceId);
        }else if(adRequest.getAdsType().equals("ADS_TYPE_PULL_REFRESH")){
            AdParams adParams = adRequest.getAdParam();
            adParams.setStartTime(9000112L);
            return AdRequestBuilder.buildPostParams(context,adRequest,deviceId);
        }
        return null;
    }

    /**
     * Returns at once for a null spec. Otherwise it records the spec, listener and name, then sets
     * the URL, runs onPrepare, builds params and dispatches. The order matters: requestNetAds
     * reads the URL that onShow has just set.
     */
    public void load(AdsRequestSpec adRequest, AdsLoadCallback adsLoadCallback, String loaderName) {
        if (adRequest == null) {
            return;
        }

        Context ctx = contextRef.get();
        // Cleared before any work, so callbacks from this new request are accepted even after an
        // earlier show().
        released = false;
        this.loaderName = loaderName;
        this.adRequest = adRequest;
        this.listener = adsLoadCallback;
        try {
            onShow(adRequest);
            onPrepare(adRequest);
            Map<String, String> params = buildAdParams(ctx, adRequest);
            // A collected Context or an unsupported ad type ends the load here with no request and
            // no notification.
            if (ctx != null && params != null) {
                // A retry count of exactly 1 passes false as the last argument; any other count,
                // or missing AdParams, passes true.
                if(adRequest.getAdParam()!=null && adRequest.getAdParam().getRetryTimes() == 1){
                    requestNetAds(adRequest.getAdsUrl(), params, adRequest, ctx, loaderName,false);
                }else{
                    requestNetAds(adRequest.getAdsUrl(), params, adRequest, ctx, loaderName,true);
                }
            }
        } catch (Throwable e) {
            // Any throw from URL setup, param building or dispatch (a null ad type, for example)
            // ends up as an onLoaded notification.
            notifyAdReady();
        }
    }

    /**
     * Sends a prepared-request report to the dispatcher, unless the spec's AdParams is skippable.
     * The finished flag comes from the schedule's ready state when one is given.
     */
    public void reportVastResult(AdsRequestSpec adsRequestSpec, JsonCallback callback, String url, @Nullable AdSchedule schedule) {
        if(adsRequestSpec != null && adsRequestSpec.getAdParam()!=null && adsRequestSpec.getAdParam().isSkippable()){
            return;

        }
        AdRequestState state = new AdRequestState();
        state.setAdTitle(deviceId);
        if (callback != null) {
            state.setSessionId(callback.getMessage2());
            state.setTimestamp(callback.getDuration());
            // A finished callback supplies the URL from its tag, so the report shows the URL
            // actually fetched; otherwise the URL given by the caller is used.
            if (callback.isFinished()) {
                state.setRealUrl(callback.getTag());
            } else {
                state.setRealUrl(url);
            }
        }
        if (schedule != null) {
            state.setFinished(schedule.isReady());
        }
        if (adsRequestSpec != null) {
            fillReportType(state, adsRequestSpec);
        }
        if (reporter != null) {
            reporter.onRequestPrepared(state);
        }
    }

    /**
     * Builds the same report fields as reportVastResult, adds the message as the source and the
     * code as the error count, and sends it as a retried request. It returns early for skippable
     * params in the same way.
     */
    public void reportError(AdsRequestSpec adsRequestSpec, JsonCallback callback, String url, String message, int errorCode) {
        if(adsRequestSpec != null && adsRequestSpec.getAdParam()!=null && adsRequestSpec.getAdParam().isSkippable()){
            return;

        }
        AdRequestState state = new AdRequestState();
        state.setAdTitle(deviceId);
        if (callback != null) {
            state.setSessionId(callback.getMessage2());
            state.setTimestamp(callback.getDuration());
            if (callback.isFinished()) {
                state.setRealUrl(callback.getTag());
            } else {
                state.setRealUrl(url);
            }
        }
        state.setSource(message);
        state.setErrorCount(errorCode);
        if (adsRequestSpec != null) {
            fillReportType(state, adsRequestSpec);
        }
        if (reporter != null) {
            reporter.onRequestRetried(state);
        }
    }

    /**
     * Sets the canceled flag and raw status from the ad type. Example: ADS_ONLINE_VIDEO gives
     * canceled true and status 4, while ADS_BANNER gives false and 5. Types not listed, such as
     * ADS_BOOT, leave both fields unchanged.
     */
    public void fillReportType(AdRequestState adRequestState, AdsRequestSpec adsRequestSpec) {
        if (adsRequestSpec != null) {
            if (adsRequestSpec.getAdsType().equals("ADS_NOFITY")|| adsRequestSpec.getAdsType().equals("ADS_BANNER") || adsRequestSpec.getAdsType().equals(
                    "ADS_FLOAT")|| adsRequestSpec.getAdsType().equals("ADS_TYPE_INSIDE_BANNER")) {
                adRequestState.setCanceled(false);
                adRequestState.setRawStatus(5);
            } else if (adsRequestSpec.getAdsType().equals("ADS_ONLINE_VIDEO")) {
                adRequestState.setCanceled(true);
                adRequestState.setRawStatus(4);
            } else if (adsRequestSpec.getAdsType().equals("ADS_OFFVIDEO_ONLINE")) {
                adRequestState.setCanceled(false);
                adRequestState.setRawStatus(4);
            } else if (adsRequestSpec.getAdsType().equals("ADS_VIDEO_WIDGET") || adsRequestSpec.getAdsType().equals("ADS_TYPE_PAUSED") || adsRequestSpec.getAdsType().equals("ADS_VIDEO_AI")||adsRequestSpec.getAdsType().equals("ADS_VIDEO_WIDGET_PROGRESS")) {
                adRequestState.setCanceled(false);
                adRequestState.setRawStatus(4);
            }else if(adsRequestSpec.getAdsType().equals("ADS_TYPE_DOWNLOADING_OFFLINEAD")){
                adRequestState.setCanceled(false);
                adRequestState.setRawStatus(9);
            }
        }
    }

    /**
     * Stores the callback and URL first, since onXmlParsed reads them for its report after the
     * parse ends; the spec argument is not read here.
     */
    public void fetchAdUrl(String xmlText, String url, AdsRequestSpec adsRequestSpec, JsonCallback callback) {
        this.callback = callback;
        this.vastUrl = url;
        // Cancel previous XmlTask
        if (request != null) {
            request.cancel(true);
        }
        // The loader is handed to the task as its XmlCallback, so the result returns through
        // onXmlParsed.
        request = new XmlParseTask(this);
        request.execute(xmlText);
    }

    /**
     * Despite its name, only sets the spec's endpoint URL from the configured base or live URL and
     * the ad type; types not listed keep the URL they already had.
     */
    public void onShow(AdsRequestSpec adsRequestSpec) {
        if(adsRequestSpec.getAdsType().equals("ADS_NOFITY") || adsRequestSpec.getAdsType().equals("ADS_BANNER")|| adsRequestSpec.getAdsType().equals(
                "ADS_FLOAT") || adsRequestSpec.getAdsType().equals("ADS_TYPE_SLIDEBANNER") || adsRequestSpec.getAdsType().equals("ADS_TYPE_DAMANG_BANNER"
        ) ||adsRequestSpec.getAdsType().equals("ADS_TYPE_MIN_BANNER") || adsRequestSpec.getAdsType().equals("ADS_TYPE_INSIDE_BANNER")) {
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/m/page");
        } else if(adsRequestSpec.getAdsType().equals("ADS_ONLINE_VIDEO") || adsRequestSpec.getAdsType().equals("ADS_TYPE_AUTO_PLAYER")|| adsRequestSpec.getAdsType().equals("ADS_VIDEO_WIDGET") || adsRequestSpec.getAdsType().equals("ADS_TYPE_PAUSED")){
            // Here a retry count of 1 selects the live base URL with "/app/live"; any other count,
            // or missing AdParams, uses "/app/player".
            if(adsRequestSpec.getAdParam() != null && adsRequestSpec.getAdParam().getRetryTimes() == 1){
                adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getLiveUrl() + "/app/live");
            }else {
                adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/player");
            }
        }else if (adsRequestSpec.getAdsType().equals("ADS_VIDEO_WIDGET_PROGRESS")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/progress");
        }else if(adsRequestSpec.getAdsType().equals("ADS_VIDEO_AI")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/ai_implant");
        }else if(adsRequestSpec.getAdsType().equals("ADS_VIDEO_WIDGET_FOCUS")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/focus");
        } else if(adsRequestSpec.getAdsType().equals("ADS_OFFVIDEO_ONLINE")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/player");
        }else if(adsRequestSpec.getAdsType().equals("ADS_TYPE_DOWNLOADING_OFFLINEAD")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/off/player");
        }else if(adsRequestSpec.getAdsType().equals("ADS_BOOT")){

            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/json/app/boot");
        }else if(adsRequestSpec.getAdsType().equals("ADS_TYPE_LOADING")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/player/loading");
        }else if(adsRequestSpec.getAdsType().equals("ADS_TYPE_PULL_REFRESH")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/el");
        }else if(adsRequestSpec.getAdsType().equals("ADS_TYPE_BARRAGE")){
            adsRequestSpec.setAdsUrl(SdkConfigManager.getInstance().getBaseUrl() + "/app/barrage");
        }
    }

    /**
     * do http request for Vast ad data
     *
     * @param request the request url
     * @param params  the request params
     */
    public void requestNetAds(final @NonNull String request, final @NonNull Map<String, String> params,
                                 @NonNull AdsRequestSpec adsRequestSpec, final Context context, final String controllerName,boolean needValidate) {

        // With no connection the loader gives up at once with onLoaded, and loading is never set.
        if(!NetworkUtils2.hasInternetConnection(context)){
            notifyAdReady();
            return;
        }

        // The URL comes from the spec rather than the first argument; load passes the same spec
        // URL as both.
        setLoading(true);
        RequestConfig config = new RequestConfig(adsRequestSpec.getAdsUrl()).setParams(params).setRequestType(adsRequestSpec.getDisplayType());
        config.addHeader("auver", "v1", HeaderMap2.HeaderKind.HEADER);
        // The token is built fresh for each request, so its embedded seconds value matches the
        // dispatch time.
        config.addHeader("Authentication", generateAuthToken(context, deviceId), HeaderMap2.HeaderKind.HEADER);
        RequestFacade.dispatch(context, config,new JsonCallback() {
            public void parseJson(@NonNull JsonElement element) {
                // Drops responses that arrive after show() has released the loader.
                if (BaseAdsLoader.this.released) {
                    return;
                }
                notifyNetCallback();
                if (element == null) {
                    // An empty body is sent through this callback's own onError, so it is handled
                    // like an HTTP error with code 104000.
                    onError(-1, 104000, "http vast format error", null, request);
                } else {
                    SourceKitLogger.d("BaseAdsLoader", "request success data");
                    // The JSON body is turned into a string of XML text that fetchAdUrl hands to
                    // the parser.
                    String xmlText = JsonParser2.parse(element, String.class);
                    fetchAdUrl(xmlText, request + "?" + params, getAdRequest(), this);
                }
            }

            @Override
            public void onError(int httpCode, int requestCode, @Nullable String errMsg, @Nullable Throwable exception, String url) {
                if (BaseAdsLoader.this.released) {
                    return;
                }
                notifyNetCallback();
                SourceKitLogger.d("BaseAdsLoader", "request error reason=" + requestCode);
                // The URL given by the network layer is reported, and onLoaded follows so the
                // listener is not left waiting.
                reportError(getAdRequest(), this, url, errMsg, requestCode);
                notifyAdReady();
            }

            @Override
            public void onSuccess(@NonNull Object o) {
                parseJson((JsonElement) o);
            }
        });
    }

    /**
     * Joins the MD5 of the IMEI, "^" and the current Unix time in seconds, then encrypts the
     * result with XXTEA keyed by the given id. For example, 12,345,678 ms becomes "…^12345". Any
     * exception is logged and the empty starting token is returned.
     */
    public String generateAuthToken(Context context, String deviceIdMessage) {
        String token = "";
        try {
            StringBuilder builder = new StringBuilder();
            String imei = DeviceInfo2.getImei(context);
            builder.append(StringUtils2.md5(imei));
            builder.append("^");
            builder.append((System.currentTimeMillis() / 1000));
            token = XxteaCipher.encryptToEncodedString(builder.toString(), deviceIdMessage);
        } catch (Exception e) {
            SourceKitLogger.d("mgmi", "generateAuthenticationtoken error");
        }
        return token;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Sends AD_REQUEST_FAIL with the given error code added to the widget info; the loading
     * argument is not read.
     */
    public void onState(boolean loading,int errorCode) {
        if(adRequest!=null&&adRequest.getAdsListener() !=null){
            adRequest.getAdsListener().onAdListener(AdListener.AdEventType.AD_REQUEST_FAIL,new AdWidgetInfo(adRequest.getAdsType()).setErrorCode(errorCode));
        }
    }

    public interface AdsLoadCallback {

        @UiThread
        void onLoaded();

        @UiThread
        void onVastLoaded(AdSchedule schedule);
    }

}
