/*
 * Loads detail-resource ads for a platform code: it calls the detail resource service on that
 * platform's uniform login domain and converts every ad in the response with
 * DetailFeedAdRepo.convertDetailAds.
 */
package com.heytap.common.ad.data.impl.yoli;

import com.heytap.common.ad.api.AdInterface;
import com.heytap.common.ad.bean.YoliUnifiedAdInfo;
import com.heytap.common.ad.scene.detailresource.DetailResourceService;

import io.reactivex.Observable;

import app.log4.YoliLog;

import java.util.List;
import java.util.Map;

class DetailResourceRepo {

    private static final String TAG = "DetailResourceRepo";


    /**
     * 获取详情资源广告
     */
    public static Observable<List<YoliUnifiedAdInfo>> loadAd(
            int abCode,
            Map<String, String> requestData) {
        // Returns null instead of an Observable when no biz module exists for abCode.
        if (AdInterface.INSTANCE.getModelBiz(abCode) == null) {
            return null;
        }
        // Unlike DetailFeedAdRepo.loadAd, no schedulers are set here and requestData is passed
        // without a HashMap cast.
        return AdInterface.INSTANCE.getModelBiz(abCode).getUniformLoginDomain().service(DetailResourceService.class)
                .getDetailResource(requestData)
                .map(result -> {
                    // A non-zero ret is logged and maps to null; otherwise every ad is converted,
                    // not only the first.
                    if (result.first.ret != 0) {
                        YoliLog.warn(TAG, "get ad ret error: %d", result.first.ret);
                        return null;
                    }
                    return DetailFeedAdRepo.convertDetailAds(result.second.getAds(), result.first.requestId);
                });
    }


}
