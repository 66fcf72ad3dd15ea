/*
 * Preloads one post-roll ad per video article through PatchVideoBusiness, and keeps the first
 * returned AldaNorBean in a six-entry LRU cache keyed by article id, where getCachedAd and
 * getCachedAdByArticleId look it up later. preloadAdForEntity and preloadAd build the request from
 * a video entity or a request bean. Their callbacks attach owner info and any extra info, and for
 * PatchSdkAdInfo results also the parser and countdown limit, then cache the ad. The cache, the
 * extra-info map and the current parser are shared by every request on the singleton. Values given
 * to putExtraInfo are attached only to ads whose response arrives after the call.
 */
package app.aldanor;

import androidx.collection.LruCache;

import com.heytap.common.ad.bean.AdOwnerVideoInfo;
import com.heytap.common.ad.bean.BackAldaNorRequestBean;
import com.heytap.common.ad.cavideo.CaAdParser;
import com.heytap.common.ad.constants.AdPatchBackShortSite;
import com.heytap.common.ad.scene.patch.bean.AldaNorBean;
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo;
import com.heytap.common.ad.scene.patch.repo.PatchVideoBusiness;
import com.heytap.mid_kit.common.video_log.net.VideoLogNet;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;

import ad.config.PostRollAdConfigManager;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import com.heytap.config.business.AdTypeConfigManager;

import java.util.HashMap;
import java.util.List;

public class AldaNorManager {
    private static final String logTag = "~ad~YoliBackAldaNorManager";

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once, so
     * the singleton is built lazily without explicit locking.
     */
    public static class SingletonHolder {
        public static final AldaNorManager INSTANCE = new AldaNorManager();

        public static AldaNorManager getInstance() {
            return INSTANCE;
        }
    }

    public static AldaNorManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private AldaNorManager() {

    }

    /**
     * Read once when the singleton is constructed; when false, both preload methods return false
     * without sending a request.
     */
    private final boolean enabled = PostRollAdConfigManager.getInstance().requestBackAldaNor();

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * LruCache counts each entry as 1 by default, so at most 6 ads are held and a seventh put
     * evicts the least recently used article.
     */
    private static final int cacheSize = 6;
    /**
     * Created on the first successful load, so it stays null until then and every reader checks
     * for null.
     */
    private LruCache<String, AldaNorBean> adCache;

    /**
     * Attached to each ad that loads while it is non-empty; created on the first put and dropped
     * by clearExtraInfo.
     */
    private HashMap<String, String> extraInfo;
    /**
     * Read by both load callbacks for PatchSdkAdInfo results. buildTransAd leaves it unchanged
     * when it creates no parser, so it can still hold a parser from an earlier request, or be
     * null.
     */
    private CaAdParser adParser;

    public void putExtraInfo(String key, String value) {
        if (extraInfo == null)
            extraInfo = new HashMap<>();
        extraInfo.put(key, value);
    }

    public void clearAdCache() {
        if (null == adCache)
            return;
        adCache.evictAll();
    }

    /**
     * A hit also marks that article as most recently used in the LRU order.
     */
    public AldaNorBean getCachedAd(UnifiedVideoArticleEntity entity) {
        return null != adCache && entity != null
                ? adCache.get(entity.getArticleId()) : null;
    }

    public AldaNorBean getCachedAdByArticleId(String articleId) {
        return null != adCache && articleId != null
                ? adCache.get(articleId) : null;
    }

    /**
     * Goes through getCachedAd, so checking also refreshes the entry's LRU position.
     */
    public boolean hasCachedAd(UnifiedVideoArticleEntity entity) {
        return null != getCachedAd(entity);
    }

    public boolean hasCachedAdByArticleId(String articleId) {
        return null != getCachedAdByArticleId(articleId);
    }

    /**
     * FILM_BACK_DETAIL maps to "longvideo_patch_back" and every other site to "post-roll"; only
     * preloadAd uses this, while preloadAdForEntity passes "post-roll" directly.
     */
    private String getAdPositionName(AdPatchBackShortSite site) {
        switch (site) {
            case FILM_BACK_DETAIL:
                return "longvideo_patch_back";
            default:
                return "post-roll";
        }
    }

    /**
     * Site-specific names apply only for FILM_BACK_DETAIL or when the short post-roll SDK is
     * configured. Example: DETAIL gives "post" with the SDK off and "shortDetailPost" with it on;
     * FILM_BACK_DETAIL always gives "longVideoPlayAfterAd".
     */
    private String getPostSite(AdPatchBackShortSite site) {
        if (site == AdPatchBackShortSite.FILM_BACK_DETAIL || AdTypeConfigManager.isShortPostRollSdk()) {
            switch (site) {
                case LIST:
                    return "shortListPost";
                case AUTHOR:
                    return "shortAuthorPost";
                case HORIZONTAL:
                    return "shortHorizontalScreenPost";
                case DETAIL:
                    return "shortDetailPost";
                case FILM_BACK_DETAIL:
                    return "longVideoPlayAfterAd";

                default:
                    return "post";
            }
        } else {
            return "post";
        }
    }

    private int getSiteIndex(AdPatchBackShortSite site) {
        // every site is requested with index 0
        site.ordinal();
        return 0;
    }

    /**
     * Replaces the shared adParser on each such request. Callers keep the parser built for their
     * request and restore it when that request's response is handled.
     */
    private String buildTransAd(AdPatchBackShortSite site) {
        // Stays empty when neither condition holds, and adParser is then left as it was.
        String transRequest = "";
        if (site == AdPatchBackShortSite.FILM_BACK_DETAIL || AdTypeConfigManager.isShortPostRollSdk()) {
            adParser = new CaAdParser("shortPatchBackKey", true, null);

            transRequest = adParser.getTransAdRequest();
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(logTag, "getAdTrans: %s", transRequest);
        }
        return transRequest;
    }

    /**
     * Only the first bean is used; a null or empty list caches nothing, so a later preload for the
     * article requests again. Returns a Void null so it can serve as the callback lambda's result.
     */
    private Void onEntityAdLoaded(UnifiedVideoArticleEntity entity, AdPatchBackShortSite site, String source, List<AldaNorBean> aldaNorBeans) {
        if (aldaNorBeans != null && !aldaNorBeans.isEmpty()) {
            AldaNorBean adBean = aldaNorBeans.get(0);
            YoliLog.info(logTag, "load yoli ad success %s; site=%s", entity.getViewType(), site.getValue());

            // The owner ties the ad to the article id, the source captured when the request was
            // made, the publisher id and the view type.
            adBean.setAdOwner(new AdOwnerVideoInfo(entity.getArticleId(), source,
                    entity.getPublisherInfo().getId(), entity.getViewType()));
            if (null != extraInfo && !extraInfo.isEmpty()) {
                adBean.setExtraInfo(extraInfo);
            }
            // The cache holds this same object, so the parser and countdown set below also apply
            // to the cached ad.
            cacheByEntity(entity, adBean);
            if (adBean instanceof PatchSdkAdInfo) {
                PatchSdkAdInfo patchSdkAdInfo = (PatchSdkAdInfo) adBean;
                // By now the callback has restored adParser to the parser built for this request.
                patchSdkAdInfo.setCaPAdParser(adParser);
                patchSdkAdInfo.setCountdownLimit(PostRollAdConfigManager.getInstance().getCountdownLimit());
            }
        }
        return null;
    }

    /**
     * Same steps as onEntityAdLoaded, but the owner data and the cache key come from the request
     * bean.
     */
    private Void onYoliAdLoaded(BackAldaNorRequestBean backAldaNorRequestBean, AdPatchBackShortSite site, String source, List<AldaNorBean> aldaNorBeans) {
        if (aldaNorBeans != null && !aldaNorBeans.isEmpty()) {
            AldaNorBean adBean = aldaNorBeans.get(0);
            YoliLog.info(logTag, "load yoli ad success %s; site=%s", backAldaNorRequestBean.getVideoViewType(), site.getValue());

            adBean.setAdOwner(new AdOwnerVideoInfo(backAldaNorRequestBean.getVideoArticleId(), source,
                    backAldaNorRequestBean.getVideoPublisherInfoId(), backAldaNorRequestBean.getVideoViewType()));
            if (null != extraInfo && !extraInfo.isEmpty()) {
                adBean.setExtraInfo(extraInfo);
            }
            cacheByArticleId(backAldaNorRequestBean.getVideoArticleId(), adBean);
            if (adBean instanceof PatchSdkAdInfo) {
                PatchSdkAdInfo patchSdkAdInfo = (PatchSdkAdInfo) adBean;
                patchSdkAdInfo.setCaPAdParser(adParser);
                patchSdkAdInfo.setCountdownLimit(PostRollAdConfigManager.getInstance().getCountdownLimit());
            }
        }
        return null;
    }

    /**
     * A null id or bean is ignored; putting an existing id replaces its ad.
     */
    private void cacheByArticleId(String articleId, AldaNorBean adBean) {
        if (null == articleId || null == adBean) {
            return;
        }
        if (adCache == null) {
            adCache = new LruCache<>(cacheSize);
        }
        adCache.put(articleId, adBean);
    }

    private void cacheByEntity(UnifiedVideoArticleEntity entity, AldaNorBean adBean) {
        if (null == entity || null == adBean) {
            return;
        }
        if (adCache == null) {
            adCache = new LruCache<>(cacheSize);
        }
        adCache.put(entity.getArticleId(), adBean);
    }

    /**
     * Loads that complete after this attach no extra info until putExtraInfo is called again.
     */
    public void clearExtraInfo() {
        if (null != extraInfo) {
            extraInfo.clear();
            extraInfo = null;
        }
    }

    /**
     * Returns true once the request is sent, not when an ad arrives; returns false when disabled,
     * for a null entity, or when the article already has a cached ad. The cache is filled only on
     * response, so a second call before then sends another request.
     */
    public boolean preloadAdForEntity(UnifiedVideoArticleEntity entity, int width, int height, AdPatchBackShortSite site) {
        if (!enabled) {
            YoliLog.info(logTag, "config not request back patch ad");
            return false;
        }

        if (null == entity) {
            return false;
        }
        if (hasCachedAd(entity)) {
            YoliLog.info(logTag, "preloadAds ads already loaded. title:%s", entity.getTitle());
            return false;
        }
        YoliLog.info(logTag, "preloadAds title:%s", entity.getTitle());
        YoliLog.info(logTag, "preloadAds yoli ad");

        final String source = entity.getVideoArticle().getSource();
        final String transAd = buildTransAd(site);
        // Snapshot of the parser built for this request, taken because another preload may replace
        // the shared field before this response arrives.
        final CaAdParser parser = adParser;
        //请求
        PatchVideoBusiness.INSTANCE.checkShortBackPatchRequest(0,
                entity.getSource(),
                entity.getFromId(),
                entity.getArticleId(),
                entity.getTitle(),
                "post-roll",
                getPostSite(site),
                entity.getPublisherInfo().getId(),
                entity.getCategoryListStr(),
                VideoLogNet.INSTANCE.getAbtValues(),
                transAd,
                (AldaNorBeans) -> {
                    // Restored before onEntityAdLoaded reads adParser for PatchSdkAdInfo results.
                    adParser = parser;
                    return onEntityAdLoaded(entity, site, source, AldaNorBeans);
                });

        return true;
    }

    /**
     * Same flow as preloadAdForEntity, driven by a request bean, except that the site index and ad
     * position name come from getSiteIndex and getAdPositionName.
     */
    public boolean preloadAd(BackAldaNorRequestBean backAldaNorRequestBean, AdPatchBackShortSite site) {
        if (!enabled) {
            YoliLog.info(logTag, "config not request back patch ad");
            return false;
        }
        if (null == backAldaNorRequestBean) {
            return false;
        }
        if (hasCachedAdByArticleId(backAldaNorRequestBean.getVideoArticleId())) {
            YoliLog.info(logTag, "preloadAds ads already loaded. title:%s", backAldaNorRequestBean.getVideoTitle());
            return false;
        }
        YoliLog.info(logTag, "preloadAds title:%s", backAldaNorRequestBean.getVideoTitle());
        YoliLog.info(logTag, "preloadAds yoli ad");

        final String source = backAldaNorRequestBean.getVideoArticleSource();
        final String transAd = buildTransAd(site);
        final CaAdParser parser = adParser;
        //请求
        PatchVideoBusiness.INSTANCE.checkShortBackPatchRequest(
                getSiteIndex(site),
                backAldaNorRequestBean.getVideoArticleSource(),
                backAldaNorRequestBean.getVideoFromId(),
                backAldaNorRequestBean.getVideoArticleId(),
                backAldaNorRequestBean.getVideoTitle(),
                getAdPositionName(site),
                getPostSite(site),
                backAldaNorRequestBean.getVideoPublisherInfoId(),
                backAldaNorRequestBean.getVideoCategoryListStr(),
                VideoLogNet.INSTANCE.getAbtValues(),
                transAd,
                (AldaNorBeans) -> {
                    adParser = parser;
                    return onYoliAdLoaded(backAldaNorRequestBean, site, source, AldaNorBeans);
                });
        return true;
    }

    public static final Long defaultCountdown = 5 * 1000L;
}
