/*
 * Loads one splash ad on an IO pool thread and reports the outcome. The request is built from the
 * AdRequest and sent through MixAdManager, then handleAdResponse picks the first posId whose first
 * ad parses into a FeedNativeAdImpl. filterAds then requires that ad's first material file to be
 * on disk, downloading it synchronously when missing, and the listener gets onLoaded or onFailed.
 * Each step writes the shared fields mixAdResponse, ad, the timing fields and
 * mInternalCode/mInternalMsg. The finally block of loadAdInternal reads these fields after the
 * listener call to send one statistics event via reportBdShow.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.adloader;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.biz.cmn.splash.feature.api.mat.entity.DLInfoEntity;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base.BaseLoaderUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base.MixAdCallback;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.CacheAdEntity;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.SplashDbUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils.MediaTransparentParser;
import com.ixtavio.ca.core.innerapi.monitor.ExposeStat;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoader;
import com.ixtavio.ca.core.innerapi.provider.splash.ISplashAdLoaderListener;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.core.innerapi.utils.TypeUtils;
import com.ixtavio.ca.core.nativead.impl.InteractiveImpl;
import com.ixtavio.ca.mixadpb.api.MixAdManager;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.mixadpb.proto.Data;
import com.ixtavio.ca.mixadpb.proto.Interactive;
import com.ixtavio.ca.mixadpb.proto.Mat;
import com.ixtavio.ca.mixadpb.proto.MixResponse;
import com.ixtavio.ca.mixadpb.proto.Track;
import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.io.file.FileTool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.ptc.json.JsonTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.feed.api.FeedAdManager;
import com.ixtavio.feed.api.params.AdRequest;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.Material;
import com.ixtavio.feed.nativead.impl.ActionImpl;
import com.ixtavio.feed.nativead.impl.ExtraInfoImpl;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.MaterialImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorsImpl;
import com.ixtavio.feed.nativead.impl.TriggerConditionImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashAdLoaderImpl extends BaseAdLoader implements ISplashAdLoader {
    private static final String TAG = "SplashAdLoaderImpl";

    /**
     * A value of -1 means the step was not measured. For the realtime download time, reportBdShow
     * sends rtDownloadMat "1" only when filterAds has set this field to a value of 0 or more.
     */
    private long mPrepareTime = -1;
    private long mRequestTime = -1;
    private long mParseTime = -1;
    private long mTotalTime = -1;
    private long mInputStreamToByteTime = -1;
    private long mRtDownloadMatTime = -1;

    /**
     * 10000 is the starting internal code. handleAdResponse treats a code still equal to 10000
     * after a failed parse as "no reason recorded" and turns it into 10007, and a successful load
     * sets it to 0.
     */
    private int mInternalCode = 10000;
    private String mInternalMsg = "";
    /**
     * Static, so all instances share it. The first reportBdShow that reaches its end sends
     * isFirstReq "1" and then clears the flag, so later reports send "0". It is volatile because
     * loads run on IO pool threads.
     */
    private static volatile boolean firstRequest = true;

    /**
     * Written on the IO thread by loadAdInternal and handleAdResponse, then read by the finally
     * block and reportBdShow. The field ad holds the candidate most recently tried, and
     * parseFeedAd may replace it with a copy read from the database.
     */
    public MixAdResponse mixAdResponse;
    public Ad ad;

    public SplashAdLoaderImpl(Context context) {
        super(context);
    }

    @Override
    public void loadAd(AdRequest adRequest, ISplashAdLoaderListener listener) {
        // Returns at once. All work and the listener call happen later on an IO pool thread.
        loadAdInternal(adRequest, listener);
    }

    public void loadAdInternal(@NonNull final AdRequest adRequest, @NonNull final ISplashAdLoaderListener listener){
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                // Start point for both the prepare time and the total time measured below.
                final long currentTime = System.currentTimeMillis();
                // Stays 0 when anything before the request finishes throws, so the finally block
                // then leaves parseTime at 0 instead of measuring from the epoch.
                long requestEndTime = 0;
                MixAdResponse.StatInfo statInfo = null;
                MixAdRequest mixAdRequest = null;
                long prepareTime = 0;
                try{
                    LogTool.d(TAG, "loadAdInternal start");
                    // The mix ad SDK is initialised before the request is built and sent.
                    Providers.getInstance(context).initializeMixAd();
                    mixAdRequest = createMixAdRequest(adRequest);
                    prepareTime = System.currentTimeMillis() - currentTime;
                    // The response is kept in a field rather than a local, so the finally block
                    // and reportBdShow can read it even when handleAdResponse throws.
                    mixAdResponse = MixAdManager.getInstance().reqMixAd(context, mixAdRequest, new MixAdCallback());
                    requestEndTime = System.currentTimeMillis();
                    // Each branch of handleAdResponse ends in exactly one listener call, either
                    // onLoaded or notifyFailed.
                    handleAdResponse(adRequest, listener);
                } catch (Throwable th) {
                    // Any throwable lands here, including one from createMixAdRequest when the
                    // first posId has no "_" to cut a channel from. The caller sees 10004, and the
                    // report carries internal code 10001 with the exception message.
                    LogTool.w(TAG, "loadAd: ", th);
                    mInternalMsg = FeedUtilities.getSubExceptionMessage(th);
                    mInternalCode = 10001;
                    notifyFailed(listener, 10004, "internal error", adRequest);
                } finally {
                    // parseTime covers everything from the end of the network call until now:
                    // handleAdResponse, the listener callback and any realtime material download.
                    long parseTime = 0;
                    if (requestEndTime > 0) {
                        parseTime = System.currentTimeMillis() - requestEndTime;
                    }
                    statInfo = mixAdResponse != null ? mixAdResponse.getStatInfo() : null;
                    if(statInfo != null){
                        // Local and SDK-reported times are added together. For example, 5 ms of
                        // local preparation plus an SDK prepare time of 12 ms gives mPrepareTime
                        // 17.
                        mPrepareTime = prepareTime + statInfo.getPrepareTime();
                        mRequestTime = statInfo.getReqTime();
                        mParseTime = parseTime + statInfo.getParseTime();
                        mInputStreamToByteTime = statInfo.getReadInputStreamTime();

                        // The synchronous download done in filterAds is removed from the parse
                        // time. For example, 900 ms of parse time with a 700 ms download leaves
                        // 200 ms.
                        if(mRtDownloadMatTime > 0) {
                            mParseTime = mParseTime - mRtDownloadMatTime;
                        }
                    }
                    // mTotalTime covers the whole runnable up to this point, including the
                    // listener callback.
                    mTotalTime = System.currentTimeMillis() - currentTime;

                    long callbackCostTime = listener.getCallbackCostTime();
                    //回调不在主线程时需要把回调耗时减去
                    if(!adRequest.callbackOnMainThread && callbackCostTime > 0) {
                        // Both totals are reduced because the callback ran inside
                        // handleAdResponse, which lies inside both spans. For example, a total of
                        // 1200 ms with 300 ms spent in the callback becomes 900 ms.
                        mTotalTime = mTotalTime - callbackCostTime;
                        mParseTime = mParseTime - callbackCostTime;
                    }
                    LogTool.i(TAG, "loadAd costTime: mPrepareTime = " + mPrepareTime + ", mRequestTime = "
                            + mRequestTime + ", mRtDownloadMatTime = " + mRtDownloadMatTime
                            + ", mInputStreamToByteTime = " + mInputStreamToByteTime
                            + ", mParseTime = " + mParseTime + ", callbackCostTime = " + callbackCostTime
                            + ", prepareAndParseTime = " + (mPrepareTime + mParseTime)
                            + ", totalTime = " + mTotalTime + ", mInternalCode = "+ mInternalCode
                            + ", mInternalMsg = " + mInternalMsg);
                    LogTool.iArray(TAG, "loadAd mixAdResponse:", mixAdResponse);
                    // Runs after all timing fields are final so the report carries them. It may
                    // still change mInternalCode to 10006 when the listener reports a timeout.
                    reportBdShow(adRequest, listener);
                    // mixAdRequest is still null here when createMixAdRequest threw.
                    BaseLoaderUtils.reportRequest(context, mixAdRequest);
                    // Being in finally, these two calls run after the listener has been notified,
                    // on the success path and on every failure path, with whatever mixAdResponse
                    // holds.
                    parseExtConfig(mixAdResponse);
                    asyncDownloadMat(mixAdResponse);
                }
            }
        });
    }

    /**
     * The internal code is appended to the message sent to the listener. For example, "ad parse
     * error" with code 10007 becomes "ad parse error internalCode:10007".
     */
    private void notifyFailed(ISplashAdLoaderListener listener, int errCode, String errMsg, AdRequest adRequest) {
        if(errMsg != null) {
            errMsg += " internalCode:" + mInternalCode;
        }
        LogTool.iArray(TAG, "load SplashAd :  code = " + errCode + ", msg = " + errMsg, ", adRequest = ", adRequest);
        listener.onFailed(errCode, errMsg);
    }

    /**
     * Ads in image mode 65 are never downloaded in real time by filterAds.
     */
    private boolean isImageMode65(FeedNativeAdImpl feedNativeAd) {
        return feedNativeAd.getImageMode() == 65;
    }

    @NonNull
    private List<FeedNativeAdImpl> filterAds(@NonNull FeedNativeAdImpl feedNativeAd) {
        List<FeedNativeAdImpl> adList = new ArrayList<>();
        String invalidReason = feedNativeAd.getInvalidReason();

        if (!TextUtils.isEmpty(invalidReason)) {
            LogTool.iArray(TAG, "onAdFilter: !isValid, invalidReason = " + invalidReason + ", feedNativeAd = " + feedNativeAd);
            mInternalCode = 11000;
            mInternalMsg = invalidReason;
        } else {
            LogTool.i(TAG, "onAdFilter");

            Material materialImpl = (Material) feedNativeAd.getMaterials().get(0);

            // 网络请求判断物料是否存在时则开启实时下载
            if (!FileTool.isFileExists(materialImpl.getFilePath())) {
                // A missing file for a mode-65 ad fails at once with 10012, without any download
                // attempt.
                if(isImageMode65(feedNativeAd)) {
                    mInternalCode = 10012;
                    mInternalMsg = "ad file not exit";
                } else {
                    long startDownlaodMatTime = System.currentTimeMillis();
                    DLInfoEntity info = new DLInfoEntity();
                    info.setId(materialImpl.getId());
                    info.setUrl(materialImpl.getUrl());
                    info.setMd5(materialImpl.getMd5());
                    info.setMatSize(materialImpl.getSize());
                    // Blocks this IO thread until the download ends. The time it takes is stored
                    // in mRtDownloadMatTime, which the finally block later subtracts from the
                    // parse time.
                    matManager.syncDownloadMat(info);
                    mRtDownloadMatTime = System.currentTimeMillis() - startDownlaodMatTime;
                    // The download result is not read. Only the presence of the file on disk
                    // decides, and a file still missing is recorded as 10018.
                    if (!FileTool.isFileExists(materialImpl.getFilePath())) {
                        mInternalCode = 10018;
                        mInternalMsg = "realtime download mat fail";
                        LogTool.i(TAG, "syncDownload mat failed, url:" + materialImpl.getUrl());
                    }
                    LogTool.i(TAG, "syncDownload url:" + materialImpl.getUrl() + " costTime:" + mRtDownloadMatTime);

                }
            }

            // This single check covers both a file that was already cached and one just
            // downloaded. When the file is absent the list stays empty, and the code set above
            // (10012 or 10018) explains why.
            if (FileTool.isFileExists(materialImpl.getFilePath())) {
                LogTool.i(TAG, "mat exits, url:" + materialImpl.getUrl());
                adList.add(feedNativeAd);
            } else {
                LogTool.i(TAG, "mat not exits, url:" + materialImpl.getUrl());
            }

        }
        return adList;
    }

    private static void setFirstRequest(boolean firstRequest) {
        SplashAdLoaderImpl.firstRequest = firstRequest;
    }

    /**
     * Converts the field ad into a FeedNativeAdImpl, or returns null with
     * mInternalCode/mInternalMsg explaining the failure. The caller must assign ad before calling.
     * Preload ads are first swapped for their database copy. An ad with global spec 99 is rejected
     * unless the request allows it. A sky-full ad needs at least one parsed sub-ad.
     */
    private FeedNativeAdImpl parseFeedAd(@NonNull AdRequest adRequest, final String posId, final String moduleId) {
        FeedNativeAdImpl feedNativeAd = null;
        try {
            // preloadAdInfo is a Boolean, so the null check keeps an absent flag from unboxing.
            if(ad.preloadAdInfo != null && ad.preloadAdInfo) {
                LogTool.d(TAG, "preload ad, use db ad info");
                long startTime = System.currentTimeMillis();
                CacheAdEntity cacheAdEntity = SplashDbUtils.queryStatItemEntity(context, ad.id);
                LogTool.d(TAG, "online query db DBCost " + (System.currentTimeMillis() - startTime));
                Ad adEntity = null;
                if(cacheAdEntity != null && !StringTool.isNullOrEmpty(cacheAdEntity.adBinary)) {
                    long parsTime = System.currentTimeMillis();
                    // The cached ad is stored as Base64 text without line wraps, holding the
                    // encoded protobuf bytes, and the generated ADAPTER decodes it back into an
                    // Ad.
                    adEntity = Ad.ADAPTER.decode(Base64.decode(cacheAdEntity.adBinary, Base64.NO_WRAP));
                    LogTool.dArray(TAG, "preload ad in db, cost time " + (System.currentTimeMillis() - parsTime), " adEntity is ", ad);
                }
                if(adEntity == null) {
                    LogTool.i(TAG, "preload ad not in db ");
                    mInternalCode = 10019;
                    mInternalMsg = "intelligent ad not preload";
                    return null;
                } else {
                    // From here on, the rest of the parse and the later report use the database
                    // copy in place of the ad the server sent.
                    ad = adEntity;
                }
            }

            // The request has to opt in with supportSkyFull, or such ads fail with 11003 before
            // any building work starts.
            if(!adRequest.supportSkyFull && hasGlobalSpec99(ad)){
                mInternalCode = 11003;
                mInternalMsg = "not support sky full";
                return null;
            }
            // The global spec is mapped by getImageMode. For example, "50" gives mode 36 and "99"
            // gives mode 65.
            final int materialMode = getImageMode(TypeUtils.optString(ad.globalSpec));
            // A missing advertorial flag counts as false.
            boolean isAppAd = ad.advertorial != null ? ad.advertorial : false;

            String interactivText = ad.btnText;
            if(interactivText == null) {
                interactivText = "";
            }
            ActionImpl differentAction = buildAction(ad);
            // videoDuration is multiplied by 1000, so a value of 5 becomes 5000. An absent value
            // is read through optInt.
            FeedNativeAdImpl.Builder builder = new FeedNativeAdImpl.Builder()
                    .setId(TypeUtils.optString(ad.id))
                    .setPosId(posId)
                    .setTitle(TypeUtils.optString(ad.title))
                    .setSubTitle(TypeUtils.optString(ad.subTitle))
                    .setInteractionText(interactivText)
                    .setInteractionType(1)
                    .setImageMode(materialMode)
                    .setMaterials(getMaterials(ad))
                    .setAction(differentAction)
                    .setMonitors(buildMonitors(ad, ad.tracks))
                    .setExtraInfo(buildExtraInfo(ad, moduleId,
                            adRequest, isAppAd))
                    .setDuration(TypeUtils.optInt(ad.videoDuration) * 1000)
                    .setInteractive(buildInteractive(ad));
            if (isSkyFullAd(ad)) {// 判断天幕，如果是天幕素材，解析子广告
                LinkAdParser.ParseResult parseResult = new LinkAdParser(this, ad).parse(adRequest, posId, adRequest.getModuleId());
                // If the link parser yields no sub-ads, its own code and message become the
                // internal ones and the whole ad is rejected.
                if (parseResult.ads != null && parseResult.ads.size() > 0) {
                    builder.setSubItems(parseResult.ads);
                } else {
                    mInternalCode = parseResult.code;
                    mInternalMsg = parseResult.message;
                    return null;
                }
            }
            feedNativeAd = builder.build();

            LogTool.iArray(TAG, "parseMixAdEntity: feedNativeAd = ", feedNativeAd);
            // The expose statistics object is tied back to this ad, with a maximum delay of 10000.
            ExposeStat exposeStat = feedNativeAd.getMutableInfo().getExposeStat();
            exposeStat.setFeedNativeAd(feedNativeAd);
            exposeStat.setMaxDelayTime(10000L);
            feedNativeAd.getMutableInfo().setRequestSharedData(adRequest.requestSharedData);
        } catch (Throwable th) {
            LogTool.w(TAG, "parseMixAdEntity:", th);
            mInternalCode = 10007;
            mInternalMsg = FeedUtilities.getSubExceptionMessage(th);
        }
        return feedNativeAd;
    }

    /**
     * Decides the listener outcome from mixAdResponse. A missing response, data or pos map fails
     * with 10002. A parse failure for every posId fails with 10003, or with 10002 when no ad was
     * ever found. A material missing after filtering fails with 10005. Otherwise onLoaded receives
     * the filtered list and the code becomes 0.
     */
    private void handleAdResponse(@NonNull AdRequest adRequest, @NonNull ISplashAdLoaderListener listener) {
        if (mixAdResponse != null && mixAdResponse.getDataEntity() != null && mixAdResponse.getDataEntity().data != null) {
            Map<String, AdPosData> posMap = mixAdResponse.getDataEntity().data.posMap;
            // Data is present here, so setInternalCodeFromResponse records 10009.
            if (posMap == null || posMap.isEmpty()) {
                setInternalCodeFromResponse(mixAdResponse);
                notifyFailed(listener, 10002, "ad entity is null", adRequest);
                return;
            }
            String posId;
            AdPosData adPosData;
            FeedNativeAdImpl feedNativeAd = null;
            //将posIds中的所有posId的广告取完，只要有一个可用，即可进行构建
            for (String key : new ArrayList<>(Arrays.asList(adRequest.getPosIds()))) {
                posId = key;
                String moduleId = adRequest.getModuleId();
                adPosData = posMap.get(posId);
                if (adPosData != null && adPosData.ads != null && !adPosData.ads.isEmpty()) {
                    LogTool.i(TAG, "onAdLoad: posId = " + posId + ", adEntities.size = " + adPosData.ads.size());
                    // This is the only place ad is assigned. If no posId had any ads, ad keeps its
                    // earlier value (null on a fresh instance), and the check below uses that to
                    // tell "no ads" apart from "parse failed".
                    ad = adPosData.ads.get(0);
                    feedNativeAd = parseFeedAd(adRequest, posId, moduleId);
                    if (feedNativeAd != null) {
                        break;
                    }
                } else {
                    LogTool.i(TAG, "onAdLoad: posId = " + posId + ", adEntities is null");
                }
            }
            if (feedNativeAd == null) {
                if (ad == null) {
                    mInternalCode = 10009;
                    mInternalMsg = "server return ad is null";
                    notifyFailed(listener, 10002, "ad entity is null", adRequest);
                    return;
                }
                // A parse failure that recorded no reason of its own is reported as 10007.
                if(mInternalCode == 10000){
                    mInternalCode = 10007;
                }
                notifyFailed(listener, 10003, "ad parse error", adRequest);
                return;
            }
            List<FeedNativeAdImpl> fileterAdList;
            LogTool.i(TAG, "onLoaded: , feedNativeAd not null!");
            fileterAdList = filterAds(feedNativeAd);
            if(fileterAdList.isEmpty()) {
                notifyFailed(listener, 10005, "ad filter already", adRequest);
            } else {
                // The success code is set before the callback, but reportBdShow may still replace
                // it with 10006 if the listener reports a timeout.
                mInternalCode = 0;
                mInternalMsg = "result ok";
                listener.onLoaded(fileterAdList);
            }
        } else {
            // Reached when the response, its data entity or its data is null.
            setInternalCodeFromResponse(mixAdResponse);
            notifyFailed(listener, 10002, "ad entity is null", adRequest);
            return;
        }
    }

    /**
     * Turns an unusable response into an internal code for the report. With no data entity, the
     * SDK response code is translated: for example 10004 becomes 10002, and both 10001 and 10003
     * become 10005. Any other code becomes 10001 with that code in the message. A null response
     * gives 11001, and a present data entity gives 10009.
     */
    private void setInternalCodeFromResponse(MixAdResponse mixAdResponse) {
        try {
            if(mixAdResponse == null) {
                mInternalCode = 11001;
                mInternalMsg = "mixAdResponse is null";
                return;
            }
            if(mixAdResponse.getDataEntity() == null) {
                switch (mixAdResponse.getCode()) {
                    case 10001:
                    case 10003: { // 构建请求错误
                        mInternalCode = 10005;
                        mInternalMsg = "build request error";
                        break;
                    }
                    case 10008: {// InputStream为null
                        mInternalCode = 10008;
                        mInternalMsg = "input stream is null";
                        break;
                    }
                    case 10006: {// InputStream读取返回的byte为null
                        mInternalCode = 10011;
                        mInternalMsg = "server response data is null";
                        break;
                    }
                    case 10007: {// 解码错误/解密错误
                        mInternalCode = 10014;
                        mInternalMsg = "decode data error";
                        break;
                    }
                    case 10005: {// 网络没有回调
                        mInternalCode = 10003;
                        mInternalMsg = "net not callback";
                        break;
                    }
                    case 10004: {// 网络错误
                        mInternalCode = 10002;
                        mInternalMsg = "net error";
                        break;
                    }
                    case 10002: {// 网络不好以及没有网络
                        mInternalCode = 10004;
                        mInternalMsg = "no net error";
                        break;
                    }
                    default: {// 未知错误
                        mInternalCode = 10001;
                        mInternalMsg = "unknown error code:" + mixAdResponse.getCode();
                        break;
                    }
                }
            } else {
                // reportBdShow later replaces this message with a JSON diagnosis of the response.
                mInternalCode = 10009;
                mInternalMsg = "server return ad is null";
            }

        } catch (Exception e) {

            LogTool.w(TAG, "setInternalCodeWhenMixAdResponseInvalid", e);
        }

    }

    /**
     * Builds the SDK request from the caller's AdRequest. An empty web UA falls back to the
     * provider's value. An empty channel is cut from the first posId before its first "_", so
     * "abc_123" gives "abc". A posId without "_" makes substring throw, and an empty posId array
     * makes the index throw. Both reach loadAdInternal's catch.
     */
    private MixAdRequest createMixAdRequest(@NonNull AdRequest adRequest) throws Exception {
        MixAdRequest.Builder builder = buildMixAdRequest(adRequest);
        String webUA = adRequest.getWebUA();
        if (TextUtils.isEmpty(webUA)) {
            webUA = Providers.getInstance(context).getWebUA();
        }
        String channel = adRequest.getChannel();
        if(TextUtils.isEmpty(channel)) {
            String posId = adRequest.getPosIds()[0];
            channel = posId.substring(0, posId.indexOf("_"));
        }

        builder.setModuleId(adRequest.getModuleId())
                .setSsoId(TextUtils.isEmpty(adRequest.getSsoid())?  "" : adRequest.getSsoid())
                .setChannel(channel)
                .setSystemId(adRequest.getSystemId())
                .setScenesId(adRequest.getScenesId())
                .setPosId(adRequest.getPosIds())
                .setLocation(adRequest.getLat(), adRequest.getLon())
                .setWebUA(webUA)
                .setAppOuidStatus(adRequest.isAppOuidStatus());
        builder.setUseHttp(adRequest.useHttp);
        MixAdRequest request = builder.build();
        // The request has already been built, so the ext values are written into its own extMap in
        // place.
        Map<String, String> extMap = request.extMap;
        fillExtMap(adRequest, extMap);

        LogTool.dArray(TAG, "prepareMixAdRequest: ", request);
        return request;
    }


    /**
     * Entries from the ext JSON go in first, so the requestId written after them wins over any
     * "requestId" key in that JSON. If converting the JSON throws, it is logged and skipped, and
     * requestId is still added. adAbTestSid is added only when it is non-empty.
     */
    private void fillExtMap(@NonNull AdRequest adRequest, Map<String, String> extMap) {
        try {
            JSONObject extJSON = adRequest.getExtJson();
            if (extJSON != null) {
                try {
                    extMap.putAll(FeedUtilities.jsonToMap(extJSON));
                } catch (Exception e) {
                    LogTool.w(TAG, "prepareMixAdRequest: ", e);
                }
            }
            extMap.put("requestId", adRequest.getRequestId());
            if (!TextUtils.isEmpty(adRequest.getAdAbTestSid())) {
                extMap.put("adAbTestSid", adRequest.getAdAbTestSid());
            }
        } catch (Exception e) {
            LogTool.w(TAG, "createExtJSONObject", e);
        }
    }


    /**
     * "36" and "50" map to 36, "65" and "99" map to 65, and every other value gives 0.
     */
    private int getImageMode(String materialMode) {
        int imageMode = 0;
        switch (materialMode){
            case "36":
            case "50":
                imageMode = 36;
                break;
            case "65":
            case "99":
                imageMode = 65;
                break;
        }
        return imageMode;
    }

    private ExtraInfoImpl buildExtraInfo(@NonNull Ad adEntity,
                                         String moduleId, @NonNull BaseRequest adRequest, boolean isAppAd) {
        // countDown and showFlag are read from the field ad, while the other values come from
        // adEntity. parseFeedAd passes that same field, so the two refer to one object.
        ExtraInfoImpl.Builder builder = new ExtraInfoImpl.Builder();
        Map<String, String> extMap = adEntity.ext;
        if(extMap == null) {
            extMap = new HashMap<>();
        }
        final JSONObject commonStrategyJSONObject = getCommonStrategyJson(adEntity);
        // A missing or unparsable commonStrategy falls back to an empty object, so
        // jsWhiteListSwitch becomes 0.
        final JSONObject jo = commonStrategyJSONObject == null ? new JSONObject() : commonStrategyJSONObject;
        builder.setTraceId(TypeUtils.optString(adEntity.traceId))
                .setChannel(TypeUtils.optString(adEntity.channel))
                .setAdvertorial(isAppAd)
                .setRequestId(adRequest.getRequestId())
                .setModuleId(moduleId)
                .setStatTransparentMap(JsonTool.jsonString2Map(extMap.get("mediaTrack")))
                .setMediaTransparent(MediaTransparentParser.parse(extMap.get("mediaTransparent")))
                .setAdSource(0)
                .setJsWhiteListSwitch(jo.optInt("jsWhiteListSwitch"))
                .setCountDown(TypeUtils.optInt(ad.countDown))
                .setShowFlag(TypeUtils.optLong(ad.showFlag))
                .setExposeTriggerCondition(buildTriggerCondition(extMap))
                .setSkyFullAd(hasGlobalSpec99(adEntity))
                // 是否为开屏广告
                .setSplashAd(true);
        return builder.build();
    }

    @Nullable
    public JSONObject getCommonStrategyJson(@NonNull Ad adEntity) {
        try {
            Map<String, String> extMap = adEntity.ext;
            if (extMap != null) {
                String commonStrategy = extMap.get("commonStrategy");
                if (!TextUtils.isEmpty(commonStrategy)) {
                    return new JSONObject(commonStrategy);
                }
            }
        } catch (Exception e) {
            LogTool.w(TAG, "getCommonStrategyJSONObject: ", e);
        }
        return null;
    }


    /**
     * The "text_color" entry holds a JSON object whose "v" field is the colour. For example,
     * {"v":"#FFFFFF"} gives "#FFFFFF". Any failure returns "", including a null map, whose
     * NullPointerException is caught here.
     */
    private String getShakeTextColor(Map<String, String> ext) {
        final String key = "text_color";
        try {
            String shakeTextColorJson = ext.get(key);
            if (!TextUtils.isEmpty(shakeTextColorJson)) {
                JSONObject jo = new JSONObject(shakeTextColorJson);
                return jo.optString("v");
            }
        } catch (Exception e) {
            LogTool.w(TAG, "getInteractive shakeTextColorJson parse error ", e);
        }
        return "";
    }

    /**
     * Reads the "trackStrategy" JSON array. Each entry with event 1, ts of 0 or more and pix of 0
     * or more builds a condition, so the last such entry wins. For example,
     * {"event":1,"ts":8000,"pix":0.5} gives duration 5000, ratio 0.5 and interval 60. A JSON error
     * partway through keeps whatever was built before it. With no match, the default is ratio 0,
     * duration 0 and interval 60. The map must not be null.
     */
    public TriggerConditionImpl buildTriggerCondition(Map<String, String> extMap) {
        TriggerConditionImpl conditionImpl = null;
        String str = extMap.get("trackStrategy");
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONArray array = new JSONArray(str);
                for (int i = 0, len = array.length(); i < len; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    int event = obj.optInt("event");
                    int duration = obj.optInt("ts", -1);
                    float ratio = (float) obj.optDouble("pix", -1);
                    // The interval defaults to 60 for event 1 and to 0 for any other event.
                    long interval = obj.optLong("interval", event == 1 ? 60 : 0);
                    if (duration >= 0 && ratio >= 0) {
                        //可见曝光
                        if (event == 1) {
                            // The visible duration is capped at 5000.
                            if (duration > 5 * 1000) {
                                duration = 5 * 1000;
                            }
                            conditionImpl = new TriggerConditionImpl.Builder()
                                    .setVisibleDuration(Math.min(duration, 5 * 1000))
                                    .setVisibleAreaRatio(ratio)
                                    .setReportInterval(interval)
                                    .build();
                        }
                    }
                }
            } catch (Exception e) {
                LogTool.w(TAG, "trackStrategy", e);
            }
        }

        if (conditionImpl == null) {
            conditionImpl = new TriggerConditionImpl.Builder()
                    .setVisibleAreaRatio(0)
                    .setVisibleDuration(0)
                    .setReportInterval(60)
                    .build();
        }
        return conditionImpl;
    }

    /**
     * Tracks with an event other than 211 each become a monitor keyed by their event. Tracks with
     * event 211 are held aside, and the last one wins. Its URLs are then expanded into five
     * monitors for types 101 to 105, each merged with any monitor already built for that type.
     * With no tracks, an empty monitor set is returned.
     */
    public StatisticMonitorsImpl buildMonitors(@NonNull Ad ad,
                                                        List<Track> tracks){
        StatisticMonitorsImpl reportType = new StatisticMonitorsImpl();
        List<String> enterTypeExposalUrlList = null;
        List<Integer> enterTypeExposalSdkTypeList = null;

        // When the ext entry visibleTrack equals 1, every monitor built here is flagged as a
        // visible-track monitor.
        final boolean isVisional = ad.ext != null &&
                TypeUtils.optInt(ad.ext.get("visibleTrack")) == 1;

        if(tracks == null || tracks.isEmpty()) {
            return reportType;
        }

        for (Track track : tracks) {
            if(TypeUtils.optInt(track.event) == 211){
                enterTypeExposalUrlList = track.urls;
                enterTypeExposalSdkTypeList = track.urlsReportSdk;
            } else {
                StatisticMonitorImpl statisticMonitor = new
                        StatisticMonitorImpl.Builder(TypeUtils.optInt(track.event)).
                        setMonitorUrls(track.urls).setVisibleTrackMonitor(isVisional).
                        setMonitorSdkTypes(track.urlsReportSdk).
                        build();
                reportType.addStatisticMonitor(statisticMonitor);
            }
        }

        if (enterTypeExposalUrlList != null && !enterTypeExposalUrlList.isEmpty()) {
            int[] enterTypeArray = new int[]{
                    101,
                    102,
                    103,
                    104,
                    105
            };
            for (int enterType : enterTypeArray) {
                List<String> urls = new ArrayList<>();
                for (String exposalUrl : enterTypeExposalUrlList) {
                    // The placeholder is filled with the formatted type. For example,
                    // "x?e=$enterId$" under type 102 gets FeedUtilities.formatValue("102") in
                    // place of the placeholder.
                    exposalUrl = exposalUrl.replace("$enterId$", FeedUtilities.formatValue(String.valueOf(enterType)));
                    urls.add(exposalUrl);
                }

                StatisticMonitorImpl.Builder builder = new StatisticMonitorImpl.Builder(enterType);
                StatisticMonitorImpl statisticMonitor = reportType.getStatisticMonitor(enterType);
                // A track that already had event 101 to 105 supplies the duplicate-removal
                // setting, statistic map and transparent data. Its URLs are appended after the
                // expanded 211 URLs.
                if(statisticMonitor != null) {
                    builder.setDuplicateRemoval(statisticMonitor.duplicateRemoval());
                    builder.setStatisticMap(statisticMonitor.getStatisticMap());
                    builder.setStatisticTransparent(statisticMonitor.getStatisticTransparent());
                    List<String> links = statisticMonitor.getMonitorUrls();
                    if(links != null && !links.isEmpty()){
                        urls.addAll(links);
                    }
                }

                // Without a 211 SDK type list, the existing monitor's list is used unchanged, or
                // null if there is none. With one, the 211 list comes first, followed by the
                // existing monitor's types.
                List<Integer> sdkTypes = statisticMonitor != null ?
                        statisticMonitor.getMonitorSdkTypes() :  null;
                if(enterTypeExposalSdkTypeList != null) {
                    sdkTypes = new ArrayList<>(enterTypeExposalSdkTypeList);
                    final List<Integer> monitorSdkTypes = statisticMonitor != null ?
                            statisticMonitor.getMonitorSdkTypes() :  null;
                    if (monitorSdkTypes != null) {
                        sdkTypes.addAll(monitorSdkTypes);
                    }
                }
                StatisticMonitorImpl myItem = builder.setMonitorUrls(urls).setMonitorSdkTypes(sdkTypes).
                        setVisibleTrackMonitor(isVisional).
                        build();
                reportType.addStatisticMonitor(myItem);
            }
        }
        return reportType;
    }

    /**
     * Only the first Mat is used, so the list holds at most one entry. The aspect ratio is width
     * divided by height, so 1080×1920 gives 0.5625, and missing or non-positive sizes give 0. The
     * store path comes from matManager using the id and URL, and filterAds later checks that same
     * path. Any exception yields an empty list.
     */
    private List<MaterialImpl> getMaterials(@NonNull Ad ad) {
        List<MaterialImpl> materialList = new ArrayList<>();
        try {
            List<Mat> matList = ad.mats;
            if (matList != null && matList.size() > 0) {
                Mat mat = matList.get(0);
                float aspectRatio = 0.0F;
                if (mat.width != null && mat.height != null && mat.width > 0 && mat.height > 0) {
                    aspectRatio = mat.width / 1.0F / mat.height;
                }
                DLInfoEntity item = new DLInfoEntity();
                item.setId(TypeUtils.optInt(mat.id));
                item.setUrl(TypeUtils.optString(mat.url));
                final String filePath = matManager.getMatStoreUri(item);
                materialList.add(new MaterialImpl.Builder(TypeUtils.optString(mat.url))
                        .setMd5(TypeUtils.optString(mat.md5))
                        .setAspectRatio(aspectRatio)
                        .setSize(TypeUtils.optLong(mat.size))
                        .setId(TypeUtils.optInt(mat.id))
                        .setFilePath(filePath)
                        .build());
            }
        } catch (Exception th) {
            LogTool.w(TAG, "getMaterial", th);
        }
        LogTool.dArray(TAG, "getMaterial: materialList = ", materialList);
        return materialList;
    }

    @Nullable
    private InteractiveImpl buildInteractive(@NonNull Ad ad) {
        InteractiveImpl.Builder builder = null;
        if(ad.interactive != null
                && ad.interactive.type != null
                && ad.interactive.data != null){
            Interactive interactive = ad.interactive;
            builder = new InteractiveImpl.Builder()
                    .setType(interactive.type);
            Map<String, String> data = interactive.data;
            switch (interactive.type){
                case 10:
                case 11:
                    // accel3 defaults to 20 and is raised to at least 11, and acceleration
                    // defaults to 100 and is raised to at least 80. For example, an accel3 of "8"
                    // becomes 11.
                    int accelerationOld = TypeUtils.optInt(interactive.data.get("acceleration"), 100);
                    double acceleration = TypeUtils.optDouble(interactive.data.get("accel3"), 20.0);
                    int shakeMethod = TypeUtils.optInt(interactive.data.get("accelCalcMethod"), 0);
                    builder.setAcceleration((float) Math.max(acceleration, 11.0))
                            .setAccelerationOld(Math.max(accelerationOld, 80))
                            .setShakeMethod(shakeMethod)
                            .setMainTitle(TypeUtils.optString(data.get("shake_text")))
                            .setTitleTextColor(getShakeTextColor(data));
                    break;
                case 23:
                    // 23为滑动交互
                    int offsetAngle = TypeUtils.optInt(interactive.data.get("slideOffsetAngle"), 80);
                    int straightDistance = TypeUtils.optInt(interactive.data.get("slideStraightDistance"), 70);
                    builder.setSlideOffsetAngle(Math.min(offsetAngle, 80))
                            .setSlideStraightDistance(Math.max(straightDistance, 70))
                            .setMainTitle(TypeUtils.optString(data.get("slideTitle")))
                            .setTitleTextColor(getShakeTextColor(data));
                    break;
                default:
                    break;
            }
        }
        return builder != null ? builder.build() : null;
    }

    @NonNull
    private ActionImpl buildAction(@NonNull Ad ad) {
        String url = TypeUtils.optString(ad.dplUrl);
        String wechatApp = TypeUtils.optString(ad.wechatAppletId);
        String wechatPath = TypeUtils.optString(ad.wechatAppletPath);
        int actionType;
        if(String.valueOf(3).equals(ad.typeCode)){
            actionType = 3;
        } else if(String.valueOf(7).equals(ad.typeCode)
                && !TextUtils.isEmpty(wechatApp)){
            actionType = 5;
        } else if(!TextUtils.isEmpty(url)){
            actionType = 2;
        } else {
            actionType = 1;
        }
        ActionImpl action = new ActionImpl.Builder()
                .setType(actionType)
                .setTargetUrl(TypeUtils.optString(ad.targetUrl))
                .setDeeplinkUrl(url)
                .setInstantAppUrl(TypeUtils.optString(ad.instantUrl))
                .setWebNecessary(true)
                .setWxMiniProgramId(wechatApp)
                .setWxMiniProgramPath(wechatPath)
                .build();
        LogTool.dArray(TAG, "getAction: action = ", action);
        return action;
    }

    /**
     * Sends one statistics event describing this load. A timeout reported by the listener
     * overrides the internal code with 10006, even after success. For code 10009, the message is
     * replaced by JSON built from ret and msg plus a "reason" naming the first missing level, e.g.
     * "posMap is empty". When every level is present, no reason key is written. Any throwable is
     * logged, and firstRequest then stays set.
     */
    private void reportBdShow(@NonNull AdRequest adRequest, @NonNull final ISplashAdLoaderListener listener) {
        String respMsg = "";
        try {
            if (listener.isTimeOut()) {
                mInternalCode = 10006;
                mInternalMsg = "request timeout error";
            }
            if (mInternalCode == 10009) {
                try {
                    if (mixAdResponse != null && mixAdResponse.getDataEntity() != null) {
                        MixResponse response = mixAdResponse.getDataEntity();
                        JSONObject jsonMsg = new JSONObject();
                        jsonMsg.put("ret", response.ret);
                        jsonMsg.put("msg", response.msg);
                        Data data = response.data;
                        if (data == null) {
                            jsonMsg.put("reason", "data is null");
                        } else {
                            Map<String, AdPosData> posMap = data.posMap;
                            if (posMap == null) {
                                jsonMsg.put("reason", "posMap is null");
                            } else if (posMap.isEmpty()) {
                                jsonMsg.put("reason", "posMap is empty");
                            } else {
                                // Only the first requested posId is examined here, whereas
                                // handleAdResponse tries every posId.
                                AdPosData adPosData = mixAdResponse.getDataEntity().data.posMap.get(new ArrayList<>(Arrays.asList(adRequest.getPosIds())).get(0));
                                if (adPosData == null) {
                                    jsonMsg.put("reason", "posId cannot find in posMap");
                                } else {
                                    List<Ad> adEntities = adPosData.ads;
                                    if (adEntities == null) {
                                        jsonMsg.put("reason", "ads is null");
                                    } else if (adEntities.isEmpty()) {
                                        jsonMsg.put("reason", "ads is empty");
                                    } else {
                                        Ad adEntitiy = adPosData.ads.get(0);
                                        if (adEntitiy == null) {
                                            jsonMsg.put("reason", "ad is null");
                                        }
                                    }
                                }
                            }
                        }
                        respMsg = jsonMsg.toString();
                    } else {
                        respMsg = "server return ad is null";
                    }
                } catch (Throwable th) {
                    respMsg = "server return ad is null";
                }
                mInternalMsg = respMsg;
            }

            Map<String, String> map = new HashMap<>();
            map.put("adposId", Arrays.toString(adRequest.posIds));
            map.put("parEvtId", adRequest.getRequestId());
            map.put("ret2", String.valueOf(mInternalCode));
            map.put("retMsg", mInternalMsg);
            map.put("preCostTime", String.valueOf(mPrepareTime));
            map.put("reqCostTime", String.valueOf(mRequestTime));
            map.put("rtDownloadCostTime", String.valueOf(mRtDownloadMatTime));
            map.put("parseCostTime", String.valueOf(mParseTime));
            map.put("itbCostTime", String.valueOf(mInputStreamToByteTime));
            map.put("isFirstReq", firstRequest ? "1" : "0");
            // "1" only when filterAds ran a synchronous download, since the field otherwise stays
            // at -1.
            map.put("rtDownloadMat", mRtDownloadMatTime >= 0 ? "1" : "0");
            map.put("costTime", String.valueOf(mTotalTime));
            // ad may be the last candidate tried rather than the delivered one, or the database
            // copy of a preload ad.
            if (ad != null) {
                map.put("adId", ad.id);
                map.put("creativeId", String.valueOf(ad.creativeId));
                map.put("globalSpec", String.valueOf(ad.globalSpec));
            }
            if (mixAdResponse != null && mixAdResponse.getStatInfo() != null) {
                map.put("ret", String.valueOf(mixAdResponse.getStatInfo().getHttpCode()));
                map.put("dataLength", String.valueOf(mixAdResponse.getStatInfo().getDataLength()));
            }
            map.put("dataType", "bd-show");
            map.put("bizSdkVer",  FeedAdManager.getInstance(context).getSDKVersionCode() + "");
            map.put("mac", "");
            map.put("sdkType", "1");
            // Uses the ad's transparent value, or "" when no ad was found.
            FeedUtilities.reportStEvent(context, (ad != null ? ad.transparent : ""), map);
            // Reached only when the report succeeded, so later loads in the process send
            // isFirstReq "0".
            setFirstRequest(false);
        } catch (Throwable th) {
            LogTool.w(TAG, "reportBdShow", th);
        }
    }
}
