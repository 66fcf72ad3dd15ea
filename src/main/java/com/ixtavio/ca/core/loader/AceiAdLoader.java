/*
 * Loads feed ads through the Acei SDK on an IO thread and turns the returned app entries into
 * native feed ads for the caller's listener. loadAd builds a NetRequest from the AdRequest, runs
 * it synchronously through an SDK loader, and passes the RespEntity to dispatchAds, which builds
 * the ads and chooses what to report. When a client is available, the nested OkHttp adapter is the
 * SDK loader's network engine. The timing fields, retCode and the statInfo JSON are instance
 * state: a load writes them, and the AdLoader getters read them back afterwards. The adapter
 * writes HTTP status, timing and errors into the owning loader's statInfo, so those details appear
 * in the 10003 failure message.
 */
package com.ixtavio.ca.core.loader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.acei.api.AceiSdk;
import com.ixtavio.acei.api.entity.AppEntity;
import com.ixtavio.acei.api.entity.RespEntity;
import com.ixtavio.acei.api.entity.TrackEntity;
import com.ixtavio.acei.api.net.INetEngine;
import com.ixtavio.acei.api.net.INetLoader;
import com.ixtavio.acei.api.net.NetRequest;
import com.ixtavio.acei.api.net.NetResponse;
import com.ixtavio.ca.core.innerapi.provider.IAdLoaderListener;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.utils.e_2;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.AbsAdViewFactory;
import com.ixtavio.feed.api.AdFilter;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.AppInfoImpl;
import com.ixtavio.feed.nativead.impl.ExtraInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.MaterialImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorsImpl;
import com.ixtavio.feed.nativead.impl.TriggerConditionImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class AceiAdLoader implements AdLoader {
    private static final String TAG = "AceiLoader";
    private final Context context;
    /**
     * Phase durations in milliseconds for the latest load; -1 means that phase was not measured.
     */
    private long prepareTime = -1;
    private long requestTime = -1;
    private long parseTime = -1;
    /**
     * Stays at its previous value, initially -101, when the SDK returns no response entity at all.
     */
    private int retCode = -101;//由服务请求结果设定
    /**
     * Diagnostic entries keyed by stage name; a later put under the same key replaces the earlier
     * value.
     */
    private final JSONObject statInfo = new JSONObject();

    public AceiAdLoader(Context context) {
        this.context = context;
        e_2.a(context);
    }

    /**
     * Returns null when e_2.a() yields no client or throws. requestSync then leaves the SDK
     * loader's own engine in place.
     */
    private INetEngine getHttpRequest() {
        INetEngine httpRequest = null;
        try {
            OkHttpClient client = e_2.a();
            if (client != null) {
                httpRequest = new OkHttpNetEngine(client, this);
            }
        } catch (Throwable t) {
            LogTool.w(TAG, "getHttpRequest: ", t);
        }
        LogTool.dArray(TAG, "getHttpRequest: httpRequest = ", httpRequest);
        return httpRequest;
    }


    @Override
    public void loadAd(@NonNull final AdRequest adRequest, @NonNull final IAdLoaderListener listener) {
        // The whole load runs on the IO pool, so onLoaded and onFailed are called on that worker
        // thread.
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // Reset so that timings from a previous load on this instance are not reported for
                // this one.
                prepareTime = -1;
                requestTime = -1;
                parseTime = -1;
                try {
                    NetRequest netRequest = createNetRequest(context, adRequest);
                    long currentTimeMillis = System.currentTimeMillis();
                    prepareTime = currentTimeMillis - start;

                    RespEntity respEntity = requestSync(context, netRequest);
                    long current = System.currentTimeMillis();
                    // Subtracts the prepare phase so only the network call is counted: start 0,
                    // prepare 20, current 420 gives 400.
                    requestTime = current - start - prepareTime;
                    dispatchAds(respEntity, adRequest, listener);

                } catch (Throwable t) {
                    LogTool.d(TAG, "loadAd: ", t);
                    String exceptionMessage = FeedUtilities.getExceptionMessage(t);
                    // Any throwable in preparation, request or dispatch is reported as 10004, such
                    // as a non-numeric first pos id.
                    listener.onFailed(10004, "internal error:" + exceptionMessage);
                    putStatInfo("loadAd", exceptionMessage);
                } finally {
                    long end = System.currentTimeMillis();
                    // Parse time is only derived when both earlier phases finished; after an early
                    // exception it stays -1. Example: total 500 ms, prepare 20,
                    // request 400 gives parse 80.
                    if (prepareTime >= 0 && requestTime >= 0) {
                        parseTime = end - start - prepareTime - requestTime;
                    }
                    LogTool.dArray(TAG, "loadAd: mPrepareTime = ", prepareTime, ", mRequestTime = ", requestTime,
                            ", mParseTime = ", parseTime, ", totalTime = ", end - start);
                }
            }
        });
    }

    @Override
    public int getRet() {
        return retCode;
    }

    /**
     * Ignores an empty type or a null value and keeps only the first 1024 characters of a string.
     * A failing JSONObject.put is logged, not rethrown.
     */
    private void putStatInfo(String type, Object value) {
        LogTool.dArray(TAG, "setStatInfo: type = ", type, ", value = ", value);
        if (!TextUtils.isEmpty(type) && value != null) {
            try {
                if (value instanceof String) {
                    String strValue = (String) value;
                    if (strValue.length() > 1024) {
                        value = strValue.substring(0, 1024);
                    }
                }
                statInfo.put(type, value);
            } catch (Throwable e) {
                LogTool.w(TAG, "setStatInfo: ", e);
            }
        }
    }

    /**
     * Only the system id, the first pos id as an int, and the requested count reach the SDK
     * request.
     */
    private NetRequest createNetRequest(@NonNull Context context, @NonNull AdRequest adRequest) {

        //创建请求对象
        return new NetRequest.Builder()
                .setSystemId(adRequest.getSystemId())
                .setResId(parsePosId(adRequest))
                .setResCount(adRequest.getRequestCount())
                .build();
    }

    private int parsePosId(@NonNull AdRequest adRequest) {
        // Throws when posIds is empty or its first entry is not an integer; loadAd's catch turns
        // that into 10004.
        String posId = adRequest.getPosIds()[0];
        return Integer.parseInt(posId);//仅取第一个posId转成int作为resId
    }

    @Nullable
    private RespEntity requestSync(Context context, NetRequest netRequest) {
        //创建同步请求工具
        INetLoader netLoader = AceiSdk.newLoader(context);
        //设置网络引擎
        INetEngine httpRequest = getHttpRequest();
        if (httpRequest != null) {
            netLoader.setNetEngine(httpRequest);
        }
        // The result may be null; dispatchAds treats null as a failure.
        return netLoader.reqSync(netRequest);
    }

    private void dispatchAds(@Nullable RespEntity respEntity, @NonNull AdRequest adRequest, @NonNull IAdLoaderListener listener) {
        LogTool.iArray(TAG, "onAceiLoad: adRequest = ", adRequest + ", listener = ", listener);

        // A null entity, null app list or empty app list all fail with 10002, with the SDK ret
        // appended when an entity exists.
        if (respEntity == null || respEntity.getApps() == null || respEntity.getApps().isEmpty()) {
            if (respEntity != null) {
                retCode = respEntity.getRet();
            }
            listener.onFailed(10002, "ad entity is null" + (respEntity != null ? (": " + respEntity.getRet()) : ""));
            return;
        }
        retCode = respEntity.getRet();
        List returnList = new ArrayList<>();
        boolean acceptOptionAd = false;
        // Grouping mode from the filter. 0 returns every built ad; 1 and 2 return only the first
        // built ad, which carries the group list. Any other value returns nothing, which ends in
        // 10003.
        int groupBasic = 0;
        AbsAdViewFactory adViewFactory = adRequest.getAdViewFactory();
        AdFilter adFilter = null;
        if (adViewFactory != null) {
            adFilter = adViewFactory.getAdFilter();
        }
        if (adFilter != null) {
            acceptOptionAd = adFilter.acceptOptionAd(context);
            groupBasic = adFilter.getGroupBasic(context);
        }
        List<FeedNativeAdImpl> allGroupNativeAds = new ArrayList<>();
        List<AppEntity> appEntities = respEntity.getApps();
        int size = appEntities.size();
        // Without option ads only the first entity is built: 5 apps with acceptOptionAd false
        // gives count 1.
        int count = acceptOptionAd ? size : 1;
        LogTool.iArray(TAG, "onAceiLoad: appEntities.size = ", size, ", acceptOptionAd = ", acceptOptionAd, ", count = ", count);
        List<FeedNativeAdImpl> groupAdNativeAds = new ArrayList<>();
        AppEntity firstAppEntity = null;
        for (int i = 0; i < count; i++) {
            AppEntity appEntity = appEntities.get(i);
            if (firstAppEntity == null) {
                firstAppEntity = appEntity;
            }
            // Stays null in mode 0. In modes 1 and 2, each ad gets the list that this loop keeps
            // appending to.
            List<FeedNativeAdImpl> groupNativeAds = null;
            if (groupBasic == 2) {
                groupNativeAds = allGroupNativeAds;
            } else if (groupBasic == 1) {
                groupNativeAds = groupAdNativeAds;
            }
            // The pos id is re-derived as an int string, so a request pos id "007" yields ads with
            // pos id "7".
            FeedNativeAdImpl feedNativeAd = buildFeedAd(appEntity, adRequest, String.valueOf(parsePosId(adRequest)), groupNativeAds);
            if (feedNativeAd != null) {
                if (groupBasic == 0) {
                    returnList.add(feedNativeAd);
                }
                // Both lists receive every built ad whatever the mode, so here modes 1 and 2
                // collect the same ads.
                groupAdNativeAds.add(feedNativeAd);
                allGroupNativeAds.add(feedNativeAd);
            }
        }
        if (groupBasic == 1 && !groupAdNativeAds.isEmpty()) {
            returnList.add(groupAdNativeAds.get(0));
        }
        if (groupBasic == 2 && !allGroupNativeAds.isEmpty()) {
            returnList.add(allGroupNativeAds.get(0));
        }
        // An empty result after entities were seen means every build failed or the mode was
        // unknown. The 10003 message then carries statInfo, including the last parseAppEntity
        // error.
        if (returnList.isEmpty()) {
            if (firstAppEntity == null) {
                listener.onFailed(10002, "ad entity is null: " + retCode);
            } else {
                listener.onFailed(10003, "ad parse error:" + getStatInfo());
            }
        } else {
            listener.onLoaded(returnList);
        }
    }

    /**
     * Returns null on any Exception and records its message under "parseAppEntity", so only the
     * most recent failure is kept.
     */
    private FeedNativeAdImpl buildFeedAd(@NonNull AppEntity appEntity, @NonNull AdRequest adRequest, String posId, @Nullable List<FeedNativeAdImpl> groupNativeAds) {
        FeedNativeAdImpl feedNativeAd = null;
        try {
            LogTool.dArray(TAG, "parseAppEntity: appEntity = ", appEntity, ", adRequest = ", adRequest);
            AppInfoImpl appInfo = buildAppInfo(appEntity);
            feedNativeAd = new FeedNativeAdImpl.Builder()
                    .setPosId(posId)
                    .setTitle(appInfo.getName())
                    .setInteractionText("\u6253\u5f00")
                    .setAdFlagText("\u5e7f\u544a")
                    .setInteractionType(2)
                    .setImageMode(5)
                    .setMaterials(buildMaterials(appEntity, appInfo))
                    .setAppInfo(appInfo)
                    .setAction(buildAction(context, appEntity, adRequest))
                    .setMonitors(buildMonitors(appEntity))
                    .setExtraInfo(buildExtraInfo(appEntity, adRequest))
                    .setGroupNativeAds(groupNativeAds).build();
            // Links the exposure stat back to its ad; this can only be done after build() has
            // produced the ad.
            feedNativeAd.getMutableInfo().getExposeStat().setFeedNativeAd(feedNativeAd);
            feedNativeAd.getMutableInfo().setRequestSharedData(adRequest.requestSharedData);
            LogTool.iArray(TAG, "parseAppEntity: feedNativeAd = ", feedNativeAd);
        } catch (Exception e) {
            LogTool.d(TAG, "parseAppEntity:", e);
            putStatInfo("parseAppEntity", FeedUtilities.getExceptionMessage(e));
            return null;
        }

        return feedNativeAd;
    }

    @NonNull
    private static ActionImpl buildAction(@NonNull Context context, @NonNull AppEntity appEntity, @NonNull AdRequest adRequest) {
        ActionImpl action = new ActionImpl.Builder()
                .setType(4)
                .setWebNecessary(false)
                .build();
        LogTool.dArray(TAG, "getAction: action = ", action);


        return action;

    }

    private ExtraInfoImpl buildExtraInfo(@NonNull AppEntity appEntity, @NonNull AdRequest adRequest) {
        // The expose trigger values are fixed constants, and the market, request and module ids
        // are copied from the request.
        ExtraInfoImpl extraInfo = new ExtraInfoImpl.Builder()
                .setExposeTriggerCondition(new TriggerConditionImpl.Builder()
                        .setVisibleAreaRatio(0.0f)
                        .setVisibleDuration(1000)
                        .build()
                )
                .setMarketModule(adRequest.getMarketModule())
                .setMarketCpd(adRequest.getMarketCpd())
                .setRequestId(adRequest.getRequestId())
                .setModuleId(adRequest.getModuleId())
                .setAdSource(1)
                .build();
        LogTool.dArray(TAG, "getExtraInfo: extraInfo = ", extraInfo);
        return extraInfo;
    }

    private List<MaterialImpl> buildMaterials(@NonNull AppEntity appEntity, @NonNull AppInfoImpl appInfo) {
        // Without an icon URL the ad has no materials, since the icon is the only material used.
        if (TextUtils.isEmpty(appInfo.getIconUrl())) {
            return null;
        }
        List<MaterialImpl> materialList = new ArrayList<>();
        MaterialImpl material = new MaterialImpl.Builder(appInfo.getIconUrl()).build();
        materialList.add(material);
        LogTool.dArray(TAG, "getMaterial: materialList = ", materialList);
        return materialList;
    }

    /**
     * Maps package name, icon, display name and package size straight from the entity without
     * checks.
     */
    private static AppInfoImpl buildAppInfo(@NonNull AppEntity appEntity) {
        AppInfoImpl appInfo = new AppInfoImpl.Builder()
                .setPackageName(appEntity.getPkgName())
                .setIconUrl(appEntity.getIcon())
                .setName(appEntity.getAppName())
                .setSize(appEntity.getPkgSize())
                .build();
        LogTool.dArray(TAG, "getAppInfo: appInfo = ", appInfo);
        return appInfo;
    }

    private static StatisticMonitorsImpl buildMonitors(@NonNull AppEntity appEntity) {
        StatisticMonitorsImpl statisticMonitors = new StatisticMonitorsImpl();
        List<TrackEntity> tracks = appEntity.getTracks();
        // A null or empty track list still yields an empty monitors object, never null.
        if (tracks != null && !tracks.isEmpty()) {
            for (TrackEntity trackEntity : tracks) {
                StatisticMonitorImpl statisticMonitor = new StatisticMonitorImpl.Builder(trackEntity.getEvent())
                        .setMonitorUrls(trackEntity.getUrls())
                        .build();
                LogTool.dArray(TAG, "getStaticMonitors: statisticMonitor = " + statisticMonitor, "monitorUrls.detail = ", statisticMonitor.getMonitorUrls());
                statisticMonitors.addStatisticMonitor(statisticMonitor);
            }
            LogTool.dArray(TAG, "getStaticMonitors: statisticMonitors = ", statisticMonitors);
        }
        return statisticMonitors;
    }

    @Override
    public JSONObject getExtraJson() {
        // Always null for this loader.
        return null;
    }

    @Override
    public String getStatInfo() {
        return statInfo.toString();
    }

    @Override
    public long getRequestTime() {
        return requestTime;
    }

    @Override
    public String getTraceId() {
        // Always the empty string; this loader has no trace id.
        return "";
    }

    @Override
    public long getParseTime() {
        return parseTime;
    }

    @Override
    public long getPrepareTime() {
        return prepareTime;
    }


    /**
     * INetEngine adapter that sends the SDK's requests through OkHttp and records HTTP outcomes in
     * the owning loader's statInfo.
     */
    public static class OkHttpNetEngine implements INetEngine {
        public final OkHttpClient client;
        public final AceiAdLoader aceiAdLoader;

        public OkHttpNetEngine(OkHttpClient client, AceiAdLoader aceiAdLoader) {
            this.client = client;
            this.aceiAdLoader = aceiAdLoader;
        }

        /**
         * Keeps one value per header name. OkHttp's Headers.get returns the last value, so
         * repeated headers collapse to their final occurrence.
         */
        private Map<String, String> parseHeaders(Headers headers) {
            if (headers == null) {
                return null;
            }
            try {
                Set<String> names = headers.names();
                Iterator<String> iterator = names.iterator();
                HashMap<String, String> headerMap = new HashMap<>();
                while (iterator.hasNext()) {
                    String header = iterator.next();
                    if (header != null) {
                        headerMap.put(header, headers.get(header));
                    }
                }
                return headerMap;
            } catch (Exception e) {
                aceiAdLoader.putStatInfo("getResponseHeaderMap", FeedUtilities.getExceptionMessage(e));
                return null;
            }
        }

        @Override
        public NetResponse doRequest(Context context, String url, byte[] requestBody, Map<String, String> headers) {
            LogTool.dArray(TAG, "doRequest: url = ", url, ", headers = ", headers);
            try {
                Request.Builder requestBuilder = new Request.Builder();
                if (headers != null) {
                    Set<String> keySet = headers.keySet();
                    for (String key : keySet) {
                        String value = headers.get(key);
                        if (value != null) {
                            requestBuilder.addHeader(key, value);
                        }
                    }
                }
                if (requestBody == null) {
                    requestBody = new byte[0];
                }
                requestBuilder.post(RequestBody.create(MediaType.parse("application/octet-stream"), requestBody));
                Request request = requestBuilder.url(url).build();

                // Pre-set so that a failing execute leaves -101 as the recorded HTTP code; it is
                // overwritten once a response arrives.
                aceiAdLoader.putStatInfo("httpCode", -101);
                Call call = client.newCall(request);
                long startTime = System.currentTimeMillis();
                // A blocking call, which is acceptable because loadAd already runs it on the IO
                // pool.
                Response response = call.execute();
                long requestTime = System.currentTimeMillis() - startTime;
                aceiAdLoader.putStatInfo("httpRequestTime", requestTime);
                LogTool.dArray(TAG, "doRequest: response = ", response, ", requestTime = ", requestTime);
                if (response == null) {
                    return null;
                }
                aceiAdLoader.putStatInfo("httpCode", response.code());
                InputStream resInputStream = null;
                try {
                    if (response.body() != null) {
                        // The stream is not closed here; it is passed open inside the NetResponse
                        // for the SDK to read.
                        resInputStream = response.body().byteStream();
                    }
                } catch (Throwable t) {
                    aceiAdLoader.putStatInfo("getInputStream", FeedUtilities.getExceptionMessage(t));
                    return null;
                }
                Map<String, String> headerMap = null;
                try {
                    // A failure while copying or parsing headers drops the whole response and
                    // returns null.
                    headerMap = parseHeaders(response.headers().newBuilder().build());
                } catch (Throwable t) {
                    aceiAdLoader.putStatInfo("getResponseHeaders", FeedUtilities.getExceptionMessage(t));
                    return null;
                }
                return new NetResponse(resInputStream, headerMap, response.code(), response.message());
            } catch (Throwable t) {
                // Any other failure is recorded under "doRequest", and the method returns null to
                // the SDK loader.
                aceiAdLoader.putStatInfo("doRequest", FeedUtilities.getExceptionMessage(t));
            }
            return null;
        }

    }
}
