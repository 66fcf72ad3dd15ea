/*
 * Routes ad loads for platform code 0 to two repositories: slot code detailPageCard goes to
 * DetailFeedAdRepo and drawCard goes to DetailResourceRepo. It needs no setup, so initProvider
 * does nothing and isInitNowOrFinished always reports ready. Any other platform code or slot code
 * gets a null Observable.
 */
package com.heytap.common.ad.data.impl.yoli;

import android.content.Context;

import androidx.annotation.NonNull;

import com.heytap.common.ad.api.YoliAdConfigInter;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;
import com.heytap.common.ad.data.IYoliAdDataProvider;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class YoliAdDataProvider implements IYoliAdDataProvider {

    private static final String TAG = "YoliAdDataProvider";

    @Override
    public boolean isSupportAd(int abCode, @NotNull String posCode) {
        // Must stay in step with loadAd: the code and slot pairs accepted here are exactly the
        // ones loadAd routes.
        return abCode == 0 && ("detailPageCard".equals(posCode) || "drawCard".equals(posCode));
    }

    @Override
    public void initProvider(@NonNull Context context, @NonNull YoliAdConfigInter yoliAdConfig) {

    }

    @Override
    public boolean isInitNowOrFinished() {
        return true;
    }


    @Override
    public Observable<List<YoliUnifiedAdInfo>> loadAd(int abCode, @NonNull String posCode, @NonNull Map<String, String> requestData) {
        if (abCode == 0) {
            if ("detailPageCard".equals(posCode)) {
                return loadAdDetailPageCard(abCode, requestData);
            } else if ("drawCard".equals(posCode)) {
                return loadAdDetailResource(abCode, requestData);
            }
        }
        // An unsupported abCode or posCode returns null, not an empty Observable; the repositories
        // also return null when no biz module is registered.
        return null;
    }


    /**
     * 详情页广告
     */
    private Observable<List<YoliUnifiedAdInfo>> loadAdDetailPageCard(
            int abCode,
            Map<String, String> requestData) {
        return DetailFeedAdRepo.loadAd(abCode, requestData);
    }

    /**
     * 获取详情资源广告
     */
    private Observable<List<YoliUnifiedAdInfo>> loadAdDetailResource(
            int abCode,
            Map<String, String> requestData) {
        return DetailResourceRepo.loadAd(abCode, requestData);
    }

}
