/*
 * Routes ad loads to the first registered data provider that reports support for the given ad type
 * and id. The lazily created singleton keeps an ordered provider list, YoliAdDataProvider before
 * CaVideoDataProvider, so list order decides which one serves an ad that both support.
 * initProvider stores the config, applies its code id switch settings and starts each provider
 * that is not already initialising or initialised. loadAd repeats that lazy start for each
 * provider it walks past, so a load made before initProvider hands providers a null config.
 */
package com.heytap.common.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.common.ad.api.YoliAdConfigInter;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;
import com.heytap.common.ad.data.IYoliAdDataProvider;
import com.heytap.common.ad.data.impl.cavideo.CaVideoDataProvider;
import com.heytap.common.ad.data.impl.yoli.YoliAdDataProvider;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *
 * 从多个dataProvider中去获取广告信息的class
 * </p>
 */
class YoliAdDataProviderFactory {

    private static volatile YoliAdDataProviderFactory sInstance;

    /**
     * Stays null until initProvider runs; loadAd passes it along as is.
     */
    private YoliAdConfigInter mConfig = null;

    /**
     * Iteration order is priority order for both initialisation and ad lookup.
     */
    private final List<IYoliAdDataProvider> mProviderList = new ArrayList<>();

    public static YoliAdDataProviderFactory get() {
        if (sInstance == null) {
            synchronized (YoliAdDataProviderFactory.class) {
                if (sInstance == null) {
                    sInstance = new YoliAdDataProviderFactory();
                }
            }
        }
        return sInstance;
    }

    private YoliAdDataProviderFactory() {
        // 添加我们的数据加载对象
        mProviderList.add(new YoliAdDataProvider());
        // 添加卡片视频数据对象
        mProviderList.add(CaVideoDataProvider.INSTANCE);
    }

    /**
     * 初始化当前管理器
     * @param context 运行环境上下文对象
     * @param config 必要的初始化参数
     */
    public void initProvider(@NonNull Context context, @NonNull YoliAdConfigInter config) {
        this.mConfig = config;
        config.setCodeIdSwitchConfigs();
        for (IYoliAdDataProvider dataProvider : mProviderList) {
            // Providers report whether init is running or finished, so repeated calls do not start
            // them twice.
            if (!dataProvider.isInitNowOrFinished()) {
                dataProvider.initProvider(context, mConfig);
            }
        }
    }

    /**
     * 从多个数据对象中去请求广告数据
     * @param context         运行环境上下文对象
     * @param adType          广告渲染类型
     * @param adId            广告的请求ID
     * @param extParams       其他可能用到的扩展字段
     * @return Observable
     */
    public Observable<List<YoliUnifiedAdInfo>> loadAd(@NonNull Context context, int adType, @NonNull String adId,
                                                      @NonNull Map<String, String> extParams) {
        for (IYoliAdDataProvider dataProvider : mProviderList) {
            // Providers ahead of the matching one still get initialised here even when they do not
            // serve this ad.
            if (!dataProvider.isInitNowOrFinished()) {
                dataProvider.initProvider(context, mConfig);
            }
            if (dataProvider.isSupportAd(adType, adId)) {
                return dataProvider.loadAd(adType, adId, extParams);
            }
        }
        // Thrown synchronously from loadAd, not emitted through the Observable, so callers must
        // catch it around the call itself.
        throw new RuntimeException(adId + ": don't find any data provider to support this ad");
    }
}
