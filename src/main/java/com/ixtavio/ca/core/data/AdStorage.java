package com.ixtavio.ca.core.data;

import androidx.annotation.Nullable;

import com.ixtavio.ca.core.innerapi.provider.FeedAdImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores feed ads by ad uid.
 */
public interface AdStorage {
    @Nullable
    FeedAdImpl getAd(String adUid);

    void putAd(FeedAdImpl value);

    /**
     * 移除指定的广告
     * @param uid 广告ID
     * @return 是否有移除操作
     */
    boolean removeAd(String uid);

    /**
     * 移除排除指定的广告
     * @param adUids 要排除的广告ID
     * @return 移除成功的个数
     */
    int removeExclude(ArrayList<String> adUids);

    /**
     * Returns the ads found for the given uids, keyed by uid. Missing uids are left out.
     */
    @Nullable
    Map<String, FeedAdImpl> getAds(List<String> adUids);

    /**
     * 移除指定的广告
     * @param ads 要移除的广告
     * @return 移除成功的个数
     */
    int removeAds(List<FeedAdImpl> ads);
}
