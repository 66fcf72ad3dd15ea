/*
 * Loads ads carried in server responses into TTAdSdk, and later gives each caller-side feed ad the
 * SDK result that matches it. loadAd and loadAdPositions pick ads whose ext holds an externalAdm
 * for external SDK type "1184". For each one, loadAdWithBid registers a TTAdState in ttAdStates
 * under an id derived from the adm, then starts an asynchronous reward, draw-feed or feed load
 * chosen by the bidding's slot type. SDK callbacks fill the state, and createFeedAd finds it
 * through the id that buildInjectionInfo placed in the injection info, waits off the main thread
 * if needed, and returns a wrapper around the loaded ad or an InvalidReasonFeedAd. The wait budget
 * comes from the response's commonStrategy, a stored preference, a 500 ms default and the
 * bidding's adm timeout.
 */
package com.ixtavio.ca.ttad;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.PreferenceUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.ca.ttad.api.TTServerBidding;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.feed.api.params.BaseRequest;
import com.ixtavio.feed.nativead.impl.FeedNativeAdImpl;
import com.ixtavio.feed.nativead.impl.StatisticMonitorImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class TTAdLoader {
    private final BaseRequest request;
    private final TTServerBidding bidding;
    /**
     * Keyed by buildAdmId(adm). Entries are written by loadAdWithBid, filled by SDK callbacks and
     * removed by createFeedAd, hence the concurrent map. A second load of the same adm replaces
     * the earlier state.
     */
    private final Map<String, TTAdState> ttAdStates = new ConcurrentHashMap<>();
    private TTAdNative adNative;
    /**
     * Per-loader wait budget in milliseconds, taken from a response. A value of 0 means none has
     * been seen yet, and getMaxAdmParseTime then falls back to the stored preference.
     */
    private long maxAdmParseTime;
    /**
     * Static, so the 60-second throttle in checkTtAdInit is shared by every loader in the process.
     */
    private static long lastCheckTime;

    public TTAdLoader(@NonNull BaseRequest request, @NonNull TTServerBidding bidding) {
        this.request = request;
        this.bidding = bidding;
        Context ctx = AppContext.get();
        // Pushes the host's personal-recommendation setting into the SDK before any load starts.
        TTAdUtilities.setAllowPersonalRecommend(ctx, Providers.getInstance(ctx).allowPersonalRecommend());
    }

    /**
     * 获取AdNative 单例
     *
     * @return TTAdNative
     */
    private synchronized TTAdNative getAdNative() {
        // Created lazily, once per loader, and synchronized because loads may come from several
        // threads. The context in effect at first creation is kept for all later loads: the
        // bidding's activity, or the application context when there is none.
        if (adNative == null) {
            Context ctx = bidding.getActivity();
            if (ctx == null) {
                ctx =  AppContext.get();
            }
            adNative = TTAdSdk.getAdManager().createAdNative(ctx);
        }
        return adNative;
    }

    /**
     * 获取穿山甲SDK广告资源
     *
     * @param ad {@link Ad}
     * @return 穿山甲SDK广告资源
     */
    @Nullable
    private static String getExternalAdm(Ad ad) {
        Map<String, String> ext = ad.ext;
        if (null == ext) {
            return null;
        }

        // Returns the adm only for ads marked with external SDK type "1184". Any other type, or a
        // missing externalAdm key, yields null, and every caller then skips the ad.
        return "1184".equals(ad.externalSdkType) ? ext.get("externalAdm") : null;
    }

    /**
     * 解析穿山甲解析资源最长时间
     *
     * @param ad {@link Ad}
     */
    private void parseMaxAdmParseTime(@NonNull Ad ad) {
        //解析穿山甲解析广告资源最长时间
        try {
            // Parsing happens only while no positive value is known. Malformed JSON or a
            // non-numeric value lands in the catch below and leaves the field unchanged.
            if (maxAdmParseTime <= 0 && null != ad.ext) {
                String commonStrategy = ad.ext.get("commonStrategy");
                if (!TextUtils.isEmpty(commonStrategy)) {
                    JSONObject commonStrategyJson = new JSONObject(commonStrategy);
                    if (commonStrategyJson.has("maxAdmParseTime")) {
                        maxAdmParseTime = commonStrategyJson.getLong("maxAdmParseTime");
                    }
                    if (commonStrategyJson.has("admParseTimeReport")) {
                        // Stores the report switch that TTAdState.reportParseTime reads; a value
                        // that cannot be read as a boolean falls back to true.
                        PreferenceUtilities.putBoolean(AppContext.get(), "adm_parse_time_report", commonStrategyJson.optBoolean("admParseTimeReport", true));
                    }
                    LogTool.dArray("TTAdLoader", "parseMaxAdmParseTime: mMaxAdmParseTime = ", maxAdmParseTime, ", commonStrategy = ", commonStrategy);
                    if (maxAdmParseTime > 0) {
                        // Persisted so that later loaders, whose own field starts at 0, can use
                        // the value through getMaxAdmParseTime.
                        PreferenceUtilities.putLong(AppContext.get(), "tt_ad_max_adm_parse_time", maxAdmParseTime);
                    }
                }
            }
        } catch (Exception e) {
            LogTool.d("TTAdLoader", "onAdLoadInternal: " + e);
        }
    }

    /**
     * 追加穿山甲SDKToken
     *
     * @param sdkToken 外部sdktoken
     * @return Map<String, String>
     */
    public Map<String, String> appendSdkToken(Map<String, String> sdkToken) {
        // The token comes from TokenCacheManager, which the injection preloads for this bidding. A
        // caller's map is modified in place when present, and a null map stays null when no token
        // is cached.
        String token = TokenCacheManager.getInstance().getToken(bidding);
        if (!TextUtils.isEmpty(token)) {
            if (null == sdkToken) {
                sdkToken = new HashMap<>();
            }
            sdkToken.put("1184", token);
        }
        return sdkToken;
    }

    /**
     * 加载广告
     *
     * @param ad {@link Ad}
     */
    public void loadAd(@NonNull Ad ad) {
        LogTool.d("TTAdLoader", "onAdLoad: ad");
        String adm = getExternalAdm(ad);
        // Ads are skipped, not queued, while the SDK has not finished initializing. createFeedAd
        // then reports "!isTTAdInitSuccess" for them, or "ttAdState is null" if initialization has
        // completed by then.
        if (!TextUtils.isEmpty(adm) && TTAdUtilities.isTTAdInitSuccess()) {
            List<AdAdmPair> adAdmPairList = new ArrayList<>();
            adAdmPairList.add(new AdAdmPair(ad, adm));
            loadAds(adAdmPairList);
        }
    }

    /**
     * 加载广告
     *
     * @param adAdmPairList {@link List<AdAdmPair>}
     */
    private void loadAds(List<AdAdmPair> adAdmPairList) {
        // A null or empty list does nothing; otherwise each pair is loaded with a separate SDK
        // call.
        int count = adAdmPairList == null ? 0 : adAdmPairList.size();
        LogTool.d("TTAdLoader", "onAdLoadInternal: count = " + count);
        if (count <= 0) {
            return;
        }
        // Every TTAdState in the batch gets its own latch of one. awaitParse therefore returns
        // early as soon as the ad being waited on has finished parsing.
        for (AdAdmPair pair : adAdmPairList) {
            CountDownLatch latch = new CountDownLatch(1);
            loadAdWithBid(AdAdmPair.getAdm(pair), AdAdmPair.getAd(pair), latch);
        }
    }

    /**
     * 加载广告
     *
     * @param adPositions 广告位 {@link Map<String, AdPosData>}
     */
    public void loadAdPositions(@NonNull Map<String, AdPosData> adPositions) {
        LogTool.d("TTAdLoader", "onAdLoad: adPos");
        List<AdAdmPair> adAdmPairList = new ArrayList<>();
        // Walks every ad of every position. Positions with a null or empty ad list are skipped,
        // and only ads that carry an adm are loaded.
        for (AdPosData data : adPositions.values()) {
            if (null == data.ads || data.ads.isEmpty()) {
                continue;
            }
            for (Ad ad : data.ads) {
                String adm = getExternalAdm(ad);
                if (!TextUtils.isEmpty(adm) && TTAdUtilities.isTTAdInitSuccess()) {
                    adAdmPairList.add(new AdAdmPair(ad, adm));
                }
            }
        }
        loadAds(adAdmPairList);
    }

    /**
     * 加载激励视频广告
     *
     * @param adSlot   {@link AdSlot}
     * @param admId    广告id
     * @param ttAdState 穿山甲广告状态
     */
    private void loadRewardVideo(@NonNull AdSlot adSlot, @NonNull String admId, @NonNull TTAdState ttAdState) {
        // Both the load callback and the cache callback call setRewardVideoAd. TTAdState completes
        // the parse only on the first call, so a later call just replaces the stored ad.
        getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                LogTool.iArray("TTAdLoader", "loadRewardVideoAd onError: admId = ", admId, ", code = ", code, ", msg = ", message);
                ttAdState.setInvalidReason("TTAdNative.loadRewardVideoAd code = " + code + " msg = " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogTool.iArray("TTAdLoader", "loadRewardVideoAd onRewardVideoAdLoad: admId = ", admId, ", ttRewardVideoAd = ", ttRewardVideoAd);
                ttAdState.setRewardVideoAd(ttRewardVideoAd);
            }

            @Override
            public void onRewardVideoCached() {
                // This variant carries no ad, so it leaves the state untouched.
                LogTool.iArray("TTAdLoader", "loadRewardVideoAd onRewardVideoCached: admId = ", admId);
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                LogTool.iArray("TTAdLoader", "loadRewardVideoAd onRewardVideoCached: admId = ", admId, ", ttRewardVideoAd = ", ttRewardVideoAd);
                ttAdState.setRewardVideoAd(ttRewardVideoAd);
            }

        });
    }

    /**
     * Slot type 7 is the reward-video slot, as in the switch in loadAdWithBid; every other type
     * counts as non-reward.
     */
    private boolean isNotRewardSlot() {
        return bidding.getAdSlotType() != 7;
    }

    /**
     * 构建广告唯一id
     *
     * @param adm 广告资源
     * @return 广告唯一id
     */
    private static String buildAdmId(@NonNull String adm) {
        // Example: for a 3000-character adm, the id is the hash of its first 1024 characters, a
        // dash, then the hash of the whole string. For an adm of 1024 characters or fewer, both
        // parts are the same hash. buildInjectionInfo derives the id the same way, so createFeedAd
        // finds the state.
        int admHash = adm.hashCode();
        try {
            if (adm.length() > 1024) {
                adm = adm.substring(0, 1024);
            }
        } catch (Exception e) {
            //ignore
        }
        return adm.hashCode() + "-" + admHash;
    }

    /**
     * 加载广告，设置bid
     * @param adm 广告资源
     * @param ad {@link Ad}
     * @param latch {@link CountDownLatch}
     */
    private void loadAdWithBid(@NonNull String adm, @NonNull Ad ad, @NonNull CountDownLatch latch) {
        LogTool.iArray("TTAdLoader", "onAdLoadInternal: ext = ", ad.ext);
        try {
            String admId = buildAdmId(adm);
            // The createTime of this state marks the start of both the wait measured by
            // createFeedAd and the parse time that TTAdState reports.
            TTAdState ttAdState = new TTAdState(latch);

            //保存待解析的广告信息
            ttAdStates.put(admId, ttAdState);

            AdSlot.Builder builder = new AdSlot.Builder().
                    setCodeId(bidding.getCodeId()).
                    withBid(adm);

            //激励视频
            int adSlotType = bidding.getAdSlotType();
            // Reward name and amount are set only when both are usable, meaning a non-empty name
            // and an amount above 0; otherwise the slot is built without either.
            if (adSlotType == 7) {
                String rewardName = request.getRewardName();
                if (!TextUtils.isEmpty(rewardName)) {
                    int rewardAmount = request.getRewardAmount();
                    if (rewardAmount > 0) {
                        builder.setRewardName(rewardName);
                        builder.setRewardAmount(rewardAmount);
                        LogTool.iArray("TTAdLoader", "onAdLoadInternal: rewardName = ", rewardName, ", rewardAmount = ", rewardAmount);
                    }
                }
            }

            AdSlot adSlot = builder.build();
            LogTool.i("TTAdLoader", "onAdLoadInternal: startLoad , admId = " + admId + ", mTTServerBidding = " + bidding);
            // The load is asynchronous, so this returns before any result. Results arrive later
            // through the listener, which completes ttAdState.
            switch (adSlotType) {

                //激励视频
                case 7:
                    loadRewardVideo(adSlot, admId, ttAdState);
                    break;

                //Draw信息流
                case 9:
                    loadDrawFeedAd2(adSlot, admId, ttAdState);
                    break;

                //信息流
                default:
                    loadFeedAd2(adSlot, admId, ttAdState);
                    break;
            }

            //解析穿山甲解析广告资源最长时间
            parseMaxAdmParseTime(ad);

        } catch (Throwable e) {
            // Any failure, including one thrown by the SDK, is only logged. If it happens after
            // registration, the state stays unparsed, and createFeedAd ends with a timeout or the
            // default reason.
            LogTool.i("TTAdLoader", "onAdLoadInternal: " + e);
        }
    }

    /**
     * 加载信息流广告
     * @param adSlot {@link AdSlot}
     * @param admId 广告id
     * @param ttAdState {@link TTAdState}
     */
    private void loadFeedAd2(@NonNull AdSlot adSlot, @NonNull String admId, @NonNull TTAdState ttAdState) {
        getAdNative().loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogTool.i("TTAdLoader", "loadFeedAd onError: code = " + code + ", msg = " + message + "admId = " + admId);
                ttAdState.setInvalidReason("TTAdNative.loadFeedAd code = " + code + " msg = " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Only the first returned ad is used. An empty list stores null but still finishes
                // the parse, so createFeedAd fails at once with its fallback reason instead of
                // waiting.
                TTFeedAd feedAd = ads.isEmpty() ? null : ads.get(0);
                LogTool.iArray("TTAdLoader", "loadFeedAd onFeedAdLoad: admId = ", admId, ", feedAd = ", feedAd);
                ttAdState.setFeedAd(feedAd);
            }
        });
    }

    /**
     * 解析收集类型
     * @param ad {@link Ad}
     * @param collectType 收集类型
     */
    private int resolveCollectType(@NonNull Ad ad, int collectType) {
        // Only type 1 is remapped: it becomes 34 when ext has collectMode "2" or the slot is the
        // reward slot. Example: collectType 1 with collectMode "1" on a feed slot stays 1, and any
        // other input type is returned unchanged.
        if(collectType == 1){
            Map<String, String> ext = ad.ext;
            if((null != ext && "2".equals(ext.get("collectMode"))) || !isNotRewardSlot()){
                collectType = 34;
            }
        }
        return collectType;
    }

    /**
     *  获取广告信息
     *  @param ad {@link Ad}
     */
    @Nullable
    public Map<String, String> buildInjectionInfo(@NonNull Ad ad) {
        String adm = getExternalAdm(ad);
        if(TextUtils.isEmpty(adm)){
            return null;
        }
        // createFeedAd reads the same "tt_ad_adm_id" key back from the feed ad's injection info.
        Map<String, String> params = new HashMap<>();
        params.put("tt_ad_adm_id", buildAdmId(adm));
        return params;
    }

    /**
     * 检查穿山甲初始化
     * @param feedNativeAd {@link FeedNativeAdImpl}
     */
    private static void checkTtAdInit(@NonNull FeedNativeAdImpl feedNativeAd) {
        long now = System.currentTimeMillis();
        // Reports at most once per 60 seconds across the process, and only when the SDK is present
        // but not initialized.
        if (now - lastCheckTime > 60000L && TTAdUtilities.isTTAdExist() && !TTAdUtilities.isTTAdInitSuccess()) {
            lastCheckTime = now;
            Stat.newStat(null, 129).
                    putStatType("checkTTAdInit").
                    putStatMsg("isTTAdExist&&!isTTAdInitSuccess").
                    setFeedNativeAd(feedNativeAd).
                    fire();
        }
    }

    /**
     * 加载Draw信息流广告
     * @param adSlot {@link AdSlot}
     * @param admId 广告id
     * @param ttAdState {@link TTAdState}
     */
    private void loadDrawFeedAd2(@NonNull AdSlot adSlot, @NonNull String admId, @NonNull TTAdState ttAdState) {
        getAdNative().loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                // Same rule as the plain feed load: only the first ad is used, and an empty list
                // still completes the parse.
                TTDrawFeedAd feedAd = ads.isEmpty() ? null : ads.get(0);
                LogTool.iArray("TTAdLoader", "loadDrawFeedAd onDrawFeedAdLoad: admId = ", admId, ", feedAd = ", feedAd);
                ttAdState.setFeedAd(feedAd);
            }

            @Override
            public void onError(int code, String message) {
                LogTool.i("TTAdLoader", "loadDrawFeedAd onError: code = " + code + ", msg = " + message + "admId = " + admId);
                ttAdState.setInvalidReason("TTAdNative.loadDrawFeedAd code = " + code + " msg = " + message);
            }
        });
    }

    /**
     * 构建FeedNativeAdImpl.Builder
     * @param ad {@link Ad}
     * @return {@link FeedNativeAdImpl.Builder}
     */
    @Nullable
    public FeedNativeAdImpl.Builder createFeedNativeAdBuilder(@NonNull Ad ad) {
        return hasExternalAdm(ad) && isNotRewardSlot() ?
                new ExposeUrlFeedAdImpl.ExposeUrlBuilder(ad) : null;
    }

    /**
     * 创建监测构建
     * @param ad {@link Ad}
     * @param collectType 收集类型
     * @return {@link StatisticMonitorImpl.Builder}
     */
    @Nullable
    public StatisticMonitorImpl.Builder createStatisticMonitorBuilder(@NonNull Ad ad, int collectType) {
        return hasExternalAdm(ad) ? new StatisticMonitorImpl.Builder(resolveCollectType(ad, collectType)) : null;
    }

    /**
     * 获取最大广告解析时间
     * @return 最大广告解析时间
     */
    private long getMaxAdmParseTime() {
        // Example: with the field at 0 and no stored value, the budget is 500; a bidding adm
        // timeout of 800 then gives 800, while a timeout of 200 leaves 500. A stored value of 0 or
        // less also falls back to 500.
        long admParseTime = this.maxAdmParseTime;
        if (admParseTime <= 0) {
            // Without an application context, the stored value is not read and the 500 ms default
            // is used.
            if (AppContext.get() != null) {
                admParseTime = PreferenceUtilities.getLong(AppContext.get(), "tt_ad_max_adm_parse_time", 500L);
            }
        }
        if (admParseTime <= 0) {
            admParseTime = 500L;
        }
        //解析穿山甲广告资源超时取默认500ms与穿山甲请求广告最大超时的最大值
        long maxAdmParseTime = Math.max(admParseTime, bidding.getAdmTimeout());
        LogTool.d("TTAdLoader", "getMaxAdmParseTime: " + maxAdmParseTime);
        return maxAdmParseTime;
    }

    /**
     * 创建广告
     * @param feedNativeAd {@link FeedNativeAdImpl}
     */
    public FeedAdImpl createFeedAd(@NonNull FeedNativeAdImpl feedNativeAd) {
        long createFeedAdStartTime = System.currentTimeMillis();
        //检查穿山甲初始化
        checkTtAdInit(feedNativeAd);

        // Feed ads without injection info or without an adm id are not handled by this loader and
        // get null rather than an invalid-ad wrapper.
        Map<String, String> extra = feedNativeAd.getExtraInfo().getInjectionInfo();
        if (null == extra) {
            return null;
        }
        String admId = extra.get("tt_ad_adm_id");
        if (TextUtils.isEmpty(admId)) {
            return null;
        }

        //穿山甲未初始化
        if (!TTAdUtilities.isTTAdInitSuccess()) {
            reportCreateFeedAd(feedNativeAd, "!isTTAdInitSuccess");
            return new InvalidReasonFeedAd(feedNativeAd, "!isTTAdInitSuccess");
        }
        // remove lets at most one createFeedAd call use each state; a repeat call for the same id
        // reports "ttAdState is null".
        TTAdState ttAdState = ttAdStates.remove(admId);
        if (null == ttAdState) {
            reportCreateFeedAd(feedNativeAd, "ttAdState is null");
            return new InvalidReasonFeedAd(feedNativeAd, "ttAdState is null");
        }

        //获取最大广告解析时间
        long maxAdmParseTime = getMaxAdmParseTime();

        TTFeedAd ttFeedAd = ttAdState.getFeedAd();
        TTRewardVideoAd ttRewardVideoAd = ttAdState.getRewardVideoAd();
        String defaultReason = "unknown";
        // Waiting is needed only while the load is still pending; a parsed state with no ad goes
        // straight to the failure path.
        if (ttFeedAd == null && ttRewardVideoAd == null && !ttAdState.isParsed()) {
            long costTime = System.currentTimeMillis() - ttAdState.getCreateTime();
            long deltaTime = maxAdmParseTime - costTime;

            boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
            LogTool.iArray("TTAdLoader", "createFeedAd: costTime = ", costTime, " deltaTime = ", deltaTime, " isMainThread = ", isMainThread,
                    " admId = ", admId);
            // The main thread is never blocked. There, the pending ad is treated as missing, and
            // the reason becomes createFeedAdOnMainThread unless the timeout rule applies.
            if (!isMainThread) {

                //保证最少等待最大解析时间
                if (costTime > 0 && deltaTime > 0) {
                    ttAdState.awaitParse(deltaTime);
                }
                ttFeedAd = ttAdState.getFeedAd();
                ttRewardVideoAd = ttAdState.getRewardVideoAd();
            } else {
                String mainThreadMsg = "createFeedAdOnMainThread";
                LogTool.w("TTAdLoader", "FeedWarn createFeedAd: " + mainThreadMsg);
                defaultReason = mainThreadMsg;
            }
        }
        //查看广告解析时间创建广告是否快速
        long now = System.currentTimeMillis();
        long totalTime = now - ttAdState.getCreateTime();
        LogTool.iArray("TTAdLoader", "createFeedAd: admId = ", admId, " ttFeedAd = ", ttFeedAd, " ttRewardVideoAd = ", ttRewardVideoAd
                , " costTime = ", now - createFeedAdStartTime, " totalTime = ", totalTime);
        // A feed result takes precedence over a reward result. In each success case, the state
        // gets the stat type "success" before setFeedNativeAd2 runs, so the parse-time report
        // carries it.
        if (ttFeedAd != null) {
            ttAdState.setStatType("success");
            ttAdState.setFeedNativeAd2(feedNativeAd);
            //快速成功构建TTFeedAdImpl
            return new TTFeedAdImpl(feedNativeAd, ttFeedAd);
        } else if (ttRewardVideoAd != null) {
            ttAdState.setStatType("success");
            ttAdState.setFeedNativeAd2(feedNativeAd);
            //快速成功构建TTRewardVideoAdImpl
            return new TTRewardVideoAdImpl(feedNativeAd, ttRewardVideoAd);
        }
        String invalidReason = ttAdState.getInvalidReason();
        if (TextUtils.isEmpty(invalidReason)) {
            // An SDK error message wins. Otherwise the reason is "timeout:<totalTime>" once the
            // full budget has elapsed, for example "timeout:520" with a 500 ms budget, and else
            // "unknown" or the main-thread reason.
            invalidReason = totalTime >= maxAdmParseTime ? "timeout:" + totalTime : defaultReason;
        }

        //快速失败
        reportCreateFeedAd(feedNativeAd, invalidReason);
        // The stat type is set before setFeedNativeAd2 because that call may send the parse-time
        // report at once if parsing has already ended. If parsing ends later, the report still
        // carries this failure reason.
        ttAdState.setStatType(invalidReason);
        ttAdState.setFeedNativeAd2(feedNativeAd);
        return new InvalidReasonFeedAd(feedNativeAd, invalidReason);
    }

    /**
     * 上报广告创建失败
     * @param feedNativeAd  {@link FeedNativeAdImpl}
     * @param reason 失败原因
     */
    private void reportCreateFeedAd(@NonNull FeedNativeAdImpl feedNativeAd, String reason) {
        // Uses the same stat id 129 as checkTtAdInit; the stat type createFeedAd tells them apart.
        Stat.newStat(null, 129).
                putStatType("createFeedAd").
                putStatMsg(reason).
                setFeedNativeAd(feedNativeAd).
                fire();
    }

    private static boolean hasExternalAdm(Ad ad) {
        return !TextUtils.isEmpty(getExternalAdm(ad));
    }

    /**
     * 广告资源和广告信息
     */
    public static class AdAdmPair {
        /**
         * Pairs an ad with the adm already extracted from it, so loadAds does not read ext again.
         */
        private final Ad ad;
        private final String adm;

        public AdAdmPair(Ad ad, String adm) {
            this.ad = ad;
            this.adm = adm;
        }

        public static String getAdm(AdAdmPair pair){
            return pair.adm;
        }

        public static Ad getAd(AdAdmPair pair){
            return pair.ad;
        }
    }
}
