/*
 * Handles SDK ad events for the banner. Only closing an ad has an effect: the matching
 * CaVideoTransAdInfo page is removed from the adapter, the indicator shrinks and the banner's ad
 * listener is told. Show and click events do nothing, and the H5 callback returns 0.
 */
package com.heytap.yoli.longvideo.datalist.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.common.ad.bean.CaVideoTransAdInfo;
import com.ixtavio.feed.api.ad.UniqueAd;
import com.ixtavio.feed.api.params.AdInteractionListener;

import java.util.Map;

public class LongBannerAdListener extends AdInteractionListener {

    private final LongBannerAdapter adapter;
    public LongBannerAdListener(LongBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int openAdvertorialH5(@NonNull View view, @NonNull UniqueAd uniqueAd, String url, @Nullable Map<String, String> map) {
        return 0;
    }

    @Override
    public void onAdClick(@NonNull View view, @NonNull UniqueAd uniqueAd, @Nullable Map<String, String> map) {

    }

    @Override
    public void onAdClose(@NonNull View view, @NonNull UniqueAd uniqueAd, int i, String s, @Nullable Map<String, String> map) {
        // Scans the adapter's live data by position and matches on ad uid, skipping entries of
        // other types; only the first match is removed before returning.
        for (int position = 0; position < adapter.getDataList().size(); position++) {
            Object item = adapter.getDataList().get(position);
            if (item instanceof CaVideoTransAdInfo) {
                UniqueAd adData = ((CaVideoTransAdInfo) item).getUniqueAd();
                if (adData != null && uniqueAd.getAdUid().equals(adData.getAdUid())) {//广告id匹配成功
                    // removeData also clears the whole ad view cache and redraws, so the indicator
                    // count is read after the removal.
                    adapter.removeData(position);
                    adapter.owner.setIndicatorCount(adapter.getDataList().size());
                    //广告关闭后，adapter删除掉对应广告的view缓存
                    if (!adapter.adViewCache.isEmpty()) {
                        adapter.adViewCache.remove(Integer.valueOf(position));
                    }
                    // The adapter copies adClickListener only when it creates an ad holder, so it
                    // can still be null here.
                    if (adapter.adClickListener != null) {
                        adapter.adClickListener.onAdClose(position);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onAdShow(@NonNull View view, @NonNull UniqueAd uniqueAd, @Nullable Map<String, String> map) {

    }
}
