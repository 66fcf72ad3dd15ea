/*
 * Loads common video ads through the inherited load flow and hands the resulting AdSchedule to an
 * AdLoadListener. It fills in the loader-specific hooks: request parameters built from an
 * AdConfig, fixed report state, and the ad URL set when showing. The callback's onLoaded does
 * nothing, so only onVastLoaded reaches the caller.
 */
package com.teltenix.ads.api.loader;

import android.content.Context;

import com.teltenix.common.AdRequestBuilder;
import com.teltenix.model.AdConfig;
import com.teltenix.model.AdSchedule;
import com.teltenix.net.bean.AdRequestState;
import com.teltenix.platform.SdkConfigManager;
import com.teltenix.platform.view.AdTimeEntry;

import java.util.Map;

public class CommonVideoAdsLoader extends BaseAdsLoader {

    public CommonVideoAdsLoader(Context context) {
        super(context);
    }

    /**
     * 加载广告
     * @param adsRequest 广告请求
     */
    public void loadCommonVideoAds(AdsRequestSpec adsRequest, final AdLoadListener listener) {
        load(adsRequest, new AdsLoadCallback() {
            @Override
            public void onLoaded() {

            }

            @Override
            public void onVastLoaded(AdSchedule adSchedule) {
                listener.onAdLoaded(adSchedule);
            }
        },"CommonVideoAdsloader");
    }

    /**
     * Builds the query map from the request's params and view config plus constant size values and
     * the inherited deviceId. setAdView is then called again with a new AdTimeEntry(10) before
     * AdRequestBuilder turns the config into the map.
     */
    @Override
    public Map<String, String> buildAdParams(Context context, AdsRequestSpec adsRequestSpec) {
        AdConfig config = new AdConfig()
                .setProvider(adsRequestSpec.getAdParam())
                .setAdView(adsRequestSpec.getViewConfig())
                .setPadding(110110)
                .setWidth(4390)
                .setHeight(-1)
                .setSlotId(deviceId);
        AdTimeEntry adTimeEntry = new AdTimeEntry(10);
        config.setAdView(adTimeEntry);
        return AdRequestBuilder.buildAdParams(context,config);

    }

    /**
     * Report state here ignores the request: it is always marked not canceled with raw status 4.
     */
    @Override
    public void fillReportType(AdRequestState adRequestState, AdsRequestSpec adsRequestSpec) {
        adRequestState.setCanceled(false);
        adRequestState.setRawStatus(4);
    }

    /**
     * Points the request at the live float endpoint under the configured live base URL each time
     * the ad is shown.
     */
    @Override
    public void onShow(AdsRequestSpec adsRequest) {
        adsRequest.setAdsUrl(SdkConfigManager.getInstance().getLiveUrl() + "/app/live/float");

    }

    @Override
    public void onState(boolean isPaused, int adState) {

    }


    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public interface AdLoadListener {
        void onAdLoaded(AdSchedule adSchedule);
    }
}
