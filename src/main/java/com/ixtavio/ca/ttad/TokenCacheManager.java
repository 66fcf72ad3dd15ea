/*
 * Keeps per-slot queues of ad bidding tokens so callers can take a ready token instead of waiting
 * on the SDK. preload marks each codeId+adSlotType key once and passes new entries to
 * fetchTokensAsync. On the computation pool, fetchTokensAsync asks the SDK three times per entry
 * and appends each non-empty token through putTokenToCache. getToken polls the queue first, and
 * the queue refills itself in the background when it runs low; a direct SDK request is made only
 * when the poll yields nothing. The singleton's maps are shared between caller threads and the
 * pool thread, and the instance-synchronized put and poll methods guard the queue updates.
 */
package com.ixtavio.ca.ttad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.ca.ttad.api.TTAdUtilities;
import com.ixtavio.ca.ttad.api.TTServerBidding;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * class for token cache manager
 */
public class TokenCacheManager {
    private static final String TAG = "TokenCacheManager";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed object.
     */
    private static volatile TokenCacheManager instance;
    /**
     * Entries are never removed, so a given key is scheduled by preload at most once for the life
     * of the singleton.
     */
    private final Set<String> preloadedKeys; // 记录已经预加载的key
    /**
     * Each list is created in putTokenToCache as a synchronized list and used as a FIFO queue:
     * tokens are appended at the end and taken from index 0.
     */
    private final Map<String, List<String>> tokenCache; // key：codeId + adSlotType，value：缓存的token集合

    private TokenCacheManager() {
        preloadedKeys = Collections.synchronizedSet(new HashSet<String>());
        tokenCache = new ConcurrentHashMap<>();
    }

    @Nullable
    private String requestBiddingTokenFromSdk(@NonNull TTServerBidding ttServerBidding) {
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(ttServerBidding.getCodeId())
                    .build();
            return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, ttServerBidding.getAdSlotType());
        } catch (Throwable e) {
            LogTool.i(TAG, "getBiddingToken: " + FeedUtilities.getExceptionMessage(e));
        }
        return null;
    }

    @Nullable
    private synchronized String pollCachedToken(@NonNull TTServerBidding ttServerBidding) {
        try {
            List<String> list = tokenCache.get(buildCacheKey(ttServerBidding));
            String token = (list == null || list.isEmpty()) ? null : list.remove(0);
            if (list == null || list.size() <= 1) {
                List<TTServerBidding> l = new ArrayList<>();
                l.add(ttServerBidding);
                fetchTokensAsync(l);
            }
            return token;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two racing callers
     * from each building an instance.
     */
    public static TokenCacheManager getInstance() {
        if (instance == null) {
            synchronized (TokenCacheManager.class) {
                if (instance == null)
                    instance = new TokenCacheManager();
            }
        }
        return instance;
    }

    /**
     * Returns without marking anything until SDK init reports success, so calls made before init
     * leave no trace. A key is marked as soon as it is scheduled, before any token arrives. Later
     * calls for that key are skipped whether or not the fetch produced tokens.
     */
    public void preload(@Nullable TTServerBidding... ttServerBidding) {
        if (ttServerBidding == null || ttServerBidding.length == 0) return;
        if (!TTAdUtilities.isTTAdInitSuccess()) {
            return;
        }
        final List<TTServerBidding> biddingList = new ArrayList<>();
        for (TTServerBidding ttb : ttServerBidding) {
            if (ttb != null) {
                String adSlotType = buildCacheKey(ttb);
                // This also skips duplicate keys within the same call, so each key is fetched once
                // per call.
                if (!preloadedKeys.contains(adSlotType)) { // 如果未预加载
                    preloadedKeys.add(adSlotType); // 加入已预加载列表
                    biddingList.add(ttb);
                }
            }
        }
        fetchTokensAsync(biddingList);
        // Logs the whole input array, including null entries and entries skipped as already
        // preloaded.
        LogTool.i(TAG, "preload: " + Arrays.toString(ttServerBidding));
    }

    /**
     * Runs one task that handles the entries in order. Entries that are null or have an empty
     * codeId are skipped. Each remaining entry gets three SDK requests, and empty results are
     * dropped, so a key gains between 0 and 3 tokens per call.
     */
    private void fetchTokensAsync(final List<TTServerBidding> biddingList) {
        if (biddingList == null || biddingList.size() == 0) return;
        ThreadPoolTool.computation()
                .execute(new Runnable() {
                    @Override
                    public void run() {
                        for (TTServerBidding bidding : biddingList) {
                            if (bidding == null || TextUtils.isEmpty(bidding.getCodeId())) continue;
                            for (int i = 0; i < 3; i++) {
                                String token = requestBiddingTokenFromSdk(bidding);
                                if (!TextUtils.isEmpty(token)) {
                                    putTokenToCache(bidding, token);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Synchronized so that creating a missing list and adding to it cannot interleave with
     * pollCachedToken on the same key.
     */
    private synchronized void putTokenToCache(@NonNull TTServerBidding ttServerBidding, @NonNull String token) {
        String adSlotType = buildCacheKey(ttServerBidding);
        List<String> list = tokenCache.get(adSlotType);
        if (list == null) {
            list = Collections.synchronizedList(new ArrayList<String>());
            tokenCache.put(adSlotType, list);
        }
        list.add(token);
        LogTool.iArray(TAG, "putBiddingTokenToCache: list.size() = ", Integer.valueOf(list.size()), ", ttServerBidding = ", ttServerBidding);
    }

    @Nullable
    public String getToken(TTServerBidding ttServerBidding) {
        long beginTime = System.currentTimeMillis();
        boolean isTTAdInitSuccess = TTAdUtilities.isTTAdInitSuccess();
        if (!isTTAdInitSuccess || ttServerBidding == null || TextUtils.isEmpty(ttServerBidding.getCodeId())) {
            LogTool.iArray(TAG, "getToken: ttServerBidding = ", ttServerBidding, " isTTAdInitSuccess = ", isTTAdInitSuccess);
            return null;
        }
        String token = pollCachedToken(ttServerBidding);
        if (TextUtils.isEmpty(token)) {
            token = requestBiddingTokenFromSdk(ttServerBidding);
        }
        LogTool.iArray(TAG, "getToken: ttServerBidding = ", ttServerBidding, " costTime = ", System.currentTimeMillis() - beginTime);
        return token;
    }

    /**
     * Plain concatenation with no separator. For example, codeId "123" with slot type 5 gives the
     * key "1235".
     */
    private static String buildCacheKey(@NonNull TTServerBidding ttServerBidding) {
        return ttServerBidding.getCodeId() + ttServerBidding.getAdSlotType();
    }
}
