package com.heytap.common.ad.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.api.YoliAdConfigInter;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;
import com.heytap.common.ad.stat.YoliAdStatReporter;
import com.heytap.common.ad.widget.YoliUnifiedAdView;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 广告管理器
 *
 */
public class YoliAdManager {

    /**
     * Lazily created singleton; the double check with volatile keeps creation to one instance
     * across threads.
     */
    private static volatile YoliAdManager sInstance;

    public static YoliAdManager get() {
        if (sInstance == null) {
            synchronized (YoliAdManager.class) {
                if (sInstance == null) {
                    sInstance = new YoliAdManager();
                }
            }
        }
        return sInstance;
    }
    /**
     * 重置广告曝光上报状态
     *
     * @param adType     广告类型
     * @param originId   广告源ID
     * @param downUrl    上报使用的url
     */
    public void resetAdExposeStat(int adType, @NonNull String originId, @Nullable String downUrl) {
        // Passes a null downId, so the reset is keyed only by type, origin id and url.
        YoliAdStatReporter.Companion.getInstance()
            .resetAdExposeStat(adType, originId, downUrl, null);
    }

    /**
     * 重置广告曝光上报状态
     *
     * @param adType       广告类型
     * @param originId     广告源ID
     * @param downUrl      上报使用的url
     * @param downId       上报使用的ID
     */
    public void resetAdExposeStat(int adType, String originId, String downUrl, String downId) {
        YoliAdStatReporter.Companion.getInstance()
            .resetAdExposeStat(adType, originId, downUrl, downId);
    }

    /**
     * 创建广告源容器视图
     *
     * @param clazz 具体的广告渲染类型
     * @param type  容器视图类型
     */
    @Nullable
    public <T extends YoliUnifiedAdView> T createAdView(@NonNull Context context, @NonNull Class<T> clazz, int type) {
        // Returns null when the class lacks a (Context, int) constructor or construction fails.
        return YoliAdViewFactory.createAdView(context, clazz, type);
    }


    /**
     * 初始化广告SDK
     * @param context 运行环境上下文对象
     * @param config 必要的初始化参数
     */
    public void initSdk(@NonNull Context context, @NonNull YoliAdConfigInter config) {
        // Each provider is initialized only if it has not started already.
        YoliAdDataProviderFactory.get().initProvider(context, config);
    }

    /**
     * 从多个数据对象中去请求广告数据
     * @param context         运行环境上下文对象
     * @param type 广告类型
     * @param adId 广告请求标识
     * @param extParams       其他可能用到的扩展字段
     * @return Observable
     */
    @Nullable
    public Observable<List<YoliUnifiedAdInfo>> loadAd(@NonNull Context context, int type
            , @NonNull String adId, @NonNull Map<String, String> extParams) {
        // Throws RuntimeException when no provider supports the ad; it does not return null in
        // that case.
        return YoliAdDataProviderFactory.get().loadAd(context, type, adId, extParams);
    }

}
