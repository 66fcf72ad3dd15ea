/*
 * Prefetches splash ads on an IO thread and stores them locally. It builds a request that carries
 * the prefetch endpoint and the ids of ads already cached, then sends it through MixAdManager. It
 * then applies the ext config, writes preload-flagged ads to the database, and schedules material
 * downloads, in that order. Request building reuses buildMixAdRequest with a null AdRequest, then
 * adds module, channel, system, scene and position ids from BaseLoaderUtils, plus cache-specific
 * ext keys. Each cached ad is stored as a base64-encoded protobuf and matched by id plus begin and
 * end time. A matching row is updated; otherwise a new row is inserted.
 */
package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.adloader;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.ca.biz.cmn.splash.feature.SplashConfig;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base.BaseLoaderUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.base.CacheAdRequest;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.CacheAdEntity;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.db.SplashDbUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils.CacheDateUtils;
import com.ixtavio.ca.biz.cmn.splash.feature.innerapi.utils.SplashTest;
import com.ixtavio.ca.core.innerapi.provider.Providers;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.mixadpb.api.MixAdManager;
import com.ixtavio.ca.mixadpb.api.MixAdRequest;
import com.ixtavio.ca.mixadpb.api.MixAdResponse;
import com.ixtavio.ca.mixadpb.proto.Ad;
import com.ixtavio.ca.mixadpb.proto.AdPosData;
import com.ixtavio.cmn.an.crypt.Base64Tool;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 预加载广告请求，缓存处理
 */
public class CacheAdLoader extends BaseAdLoader {
    private static final String TAG = "SplashCacheAdLoader";

    public CacheAdLoader(Context context) {
        super(context);
    }

    /**
     * Returns immediately, since all work runs on the io pool. Any Throwable is logged, so
     * failures never reach the caller.
     */
    public void reqCacheAdList() {
        ThreadPoolTool.io().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogTool.i(TAG, "reqCacheAdList");
                    // Nothing is requested until Providers has initialized; initializeMixAd then
                    // runs before the request is built.
                    if (!Providers.getInstance(context).hasInitialized()) {
                        LogTool.w(TAG, "FeedWarn loadFeedAd: !hasInitialized");
                        return;
                    }
                    Providers.getInstance(context).initializeMixAd();

                    MixAdRequest request = createMixAdRequest(CacheAdLoader.this);
                    // A null request means no CacheAdRequest configuration was found, so nothing
                    // is sent or parsed.
                    if (request != null) {
                        MixAdResponse mixAdResponse = MixAdManager.getInstance().reqMixAd(context, request);
                        LogTool.dArray(TAG, "reqCacheAdList mixAdResponse:", mixAdResponse);
                        //解析下发的全局配置
                        parseExtConfig(mixAdResponse);
                        //将广告数据缓存到DB中
                        saveCachedAds(CacheAdLoader.this, mixAdResponse);
                        //下载资源
                        asyncDownloadMat(mixAdResponse);
                    }
                } catch (Throwable e) {
                    LogTool.w(TAG, "loadAd: ", e);
                }
            }
        });
    }

    /**
     * A static bridge that lets the anonymous Runnable reach the private cachedAdToDb.
     */
    public static void saveCachedAds(CacheAdLoader adLoader, MixAdResponse mixAdResponse) {
        adLoader.cachedAdToDb(mixAdResponse);
    }

    /**
     * A static bridge that lets the anonymous Runnable reach the private prepareMixAdRequest.
     */
    public static MixAdRequest createMixAdRequest(CacheAdLoader adLoader) throws Exception {
        return adLoader.prepareMixAdRequest();
    }

    private String getCacheAdRequestUrl() {
        // In the test environment the request goes to the SplashTest URL instead of the production
        // prefetch endpoint.
        if (SplashConfig.isTestEnv) {
            return SplashTest.getCacheAdRequestTestUrl();
        }
        return "https://adx.ads.example/v2/mixapi/prefetch/ad_list";
    }

    private MixAdRequest prepareMixAdRequest() throws Exception {
        //构建splash 预缓存广告请求实体类
        MixAdRequest.Builder builder = buildMixAdRequest(null);
        // This is checked only after buildMixAdRequest has run, so that work is discarded when no
        // configuration exists.
        CacheAdRequest cacheAdRequest = BaseLoaderUtils.getCacheAdRequest(context);
        if (cacheAdRequest == null) {
            LogTool.i(TAG, "prepareMixAdRequest cacheAdRequest is null");
            return null;
        }
        builder.setModuleId(cacheAdRequest.getModuleId())
                .setChannel(cacheAdRequest.getChannel())
                .setSystemId(cacheAdRequest.getSystemId())
                .setScenesId(cacheAdRequest.getScenesId())
                .setPosId(cacheAdRequest.getPosIds());
        // 查询本地缓存ID列表
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Integer> allIdList;
        // -1表示请求所有广告
        long allCachedAdTime = -1;
        // A value of -1 requests every cached id. Otherwise the days are converted to
        // milliseconds, so 3 days becomes 259200000 ms for queryValidAdIds.
        long cachedAdDays = CacheDateUtils.getCachedAdDays(context, currentTimeMillis);
        if (cachedAdDays == allCachedAdTime) {
            allIdList = SplashDbUtils.queryAllAdIds(context);
        } else {
            allIdList = SplashDbUtils.queryValidAdIds(context, cachedAdDays * 86400000L);
        }
        long interval = System.currentTimeMillis() - currentTimeMillis;
        LogTool.d(TAG, "list request query preload ids DBCost = " + interval);
        // Cached ids are set only when at least one exists.
        if (allIdList != null && allIdList.size() > 0) {
            builder.setCachedAdIds(allIdList);
        }
        builder.setRequestUrl(getCacheAdRequestUrl());
        MixAdRequest mixAdRequest = builder.build();
        // Writes into the built request's extMap, after the builder fields are fixed.
        putExtMap(mixAdRequest.extMap);
        LogTool.dArray(TAG, "prepareMixAdRequest: ", mixAdRequest);
        return mixAdRequest;
    }

    /**
     * The cached day count is recomputed here with a new timestamp, and a fresh requestId is
     * generated on every request. If an exception occurs it is logged, and any keys after the
     * failing put are skipped.
     */
    private void putExtMap(Map<String, String> getExtMap) {
        // 增加缓存天数和requestId
        try {
            Map putExtMap = getExtMap;
            // 1、日期
            putExtMap.put("cachedAdDate", String.valueOf(CacheDateUtils.getCachedAdDays(context, System.currentTimeMillis())));
            // 2、请求id
            putExtMap.put("requestId", IdUtilities.generateRequestId());
        } catch (Exception e) {
            LogTool.w(TAG, "putExtMap", e);
        }
    }

    /**
     * 缓存预加载广告数据到DB中：插入或覆盖更新缓存
     */
    private void cachedAdToDb(MixAdResponse mixAdResponse) {
        // Returns early when data is missing or posMap is null or empty.
        if (mixAdResponse == null || mixAdResponse.getDataEntity() == null || mixAdResponse.getDataEntity().data == null) {
            LogTool.i(TAG, "adData is null, not need cachedAdToDb");
            return;
        }
        Map<String, AdPosData> adPosDataMap = mixAdResponse.getDataEntity().data.posMap;
        if (adPosDataMap == null || adPosDataMap.isEmpty()) {
            LogTool.i(TAG, "adData is null, not need cachedAdToDb");
            return;
        }
        for (Map.Entry<String, AdPosData> entry : adPosDataMap.entrySet()) {
            if (entry == null) {
                continue;
            }
            AdPosData adPosData = entry.getValue();
            if (adPosData == null) {
                continue;
            }
            List<Ad> ads = adPosData.ads;
            if(ads == null) {
                continue;
            }
            for(Ad ad : ads) {
                if(ad == null) {
                    continue;
                }
                // Only ads whose preloadAdInfo is true are cached; null counts as false.
                if (ad.preloadAdInfo == null || !ad.preloadAdInfo) {
                    continue;
                }
                // The id and both times are needed because together they form the lookup key, and
                // the id must parse as a long.
                if (TextUtils.isEmpty(ad.id) || ad.beginTime == null || ad.endTime == null) {
                    continue;
                }
                // The try covers each ad separately, so a failure, such as a non-numeric id in
                // Long.parseLong, skips only that ad.
                try {
                    CacheAdEntity cacheAdEntity = new CacheAdEntity();
                    // 防止缓存过期资源
                    if (ad.endTime < System.currentTimeMillis()) {
                        LogTool.dArray(TAG, "cached ad is expired!");
                        continue;
                    }
                    cacheAdEntity.endTime = ad.endTime;
                    cacheAdEntity.adId = Long.parseLong(ad.id);
                    cacheAdEntity.updateTime = System.currentTimeMillis();
                    // The whole Ad protobuf is encoded and stored as base64.
                    cacheAdEntity.adBinary = Base64Tool.encodeToString(Ad.ADAPTER.encode(ad));
                    cacheAdEntity.beginTime = ad.beginTime;

                    // The lookup is timed for logging. A match needs the same id, begin time and
                    // end time, so an ad whose times changed gets a new row.
                    long queryStartTime = System.currentTimeMillis();
                    // 根据广告id和开始、结束时间查询广告，确定唯一广告
                    CacheAdEntity cacheAdEntityOld = SplashDbUtils.queryPreloadEntity(context, String.valueOf(ad.id), String.valueOf(ad.beginTime), String.valueOf(ad.endTime));
                    long queryDbCost = System.currentTimeMillis() - queryStartTime;
                    LogTool.d(TAG, "query ad by id and time DBCost " + queryDbCost);
                    // On a match, the row is updated under the old row's id; otherwise a new row
                    // is inserted. Both results are logged, not checked.
                    if (cacheAdEntityOld != null) {
                        // 使用旧的自增列ID，用于更新数据库缓存广告
                        cacheAdEntity.id = cacheAdEntityOld.id;
                        long oldAdStartTime = System.currentTimeMillis();
                        LogTool.d(TAG, "the ad has in db , update success ? = " +
                                SplashDbUtils.updateStatItemEntity(context, cacheAdEntity) + " DBCost time = " + (System.currentTimeMillis() - oldAdStartTime));
                    } else {
                        long newAdStartTime = System.currentTimeMillis();
                        LogTool.d(TAG, "preload ad successful ? = " +
                                SplashDbUtils.insertStatItemEntity(context, cacheAdEntity) + " DBCost time " + (System.currentTimeMillis() - newAdStartTime));
                    }
                } catch (Exception e) {
                    LogTool.w(TAG, "cachedAdToDb", e);
                }
            }
        }
    }
}
