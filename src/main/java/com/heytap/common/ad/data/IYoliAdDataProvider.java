/*
 * Declares the contract for an ad data source. Callers initialize it with a context and config,
 * can ask whether it serves a given platform code and ad slot code, and load ads for that slot as
 * an RxJava Observable of unified ad info lists built from string request parameters.
 */
package com.heytap.common.ad.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.common.ad.api.YoliAdConfigInter;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface IYoliAdDataProvider {

    /**
     * 初始化
     */
    void initProvider(@NonNull Context context, @NonNull YoliAdConfigInter yoliAdConfig);

    /**
     * 检测是否支持当前广告位Code
     */
    boolean isSupportAd(int abCode, @NonNull String posCode);

    /**
     * True once initialization has begun or has already finished.
     */
    boolean isInitNowOrFinished();

    /**
     * 获取广告数据
     *
     * @param abCode      平台身份标识
     * @param posCode     广告位Code
     * @param requestData 请求参数
     */
    Observable<List<YoliUnifiedAdInfo>> loadAd(int abCode,
                                               @NonNull String posCode,
                                               @NonNull Map<String, String> requestData);

}
