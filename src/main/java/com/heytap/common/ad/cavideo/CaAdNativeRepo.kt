/*
 * Keeps one feed ad loader and one ad view factory per placement tag for the whole process. Each
 * is created on first request and reused until removeAdNativeByTag drops both. Callers build a tag
 * with getAdNativeTag from a placement key and a page id, then pass it to getAdNativeByTag,
 * getAdViewFactoryByTag and getSceneByTag. The factory and scene lookups first test the tag
 * against some keys by substring or prefix, then against the rest by exact equality. The order of
 * those tests decides which view style and scene a tag gets.
 */
package com.heytap.common.ad.cavideo

import android.content.Context
import app.AppContextHolder
import app.log4.YoliLog
import app.common3.BuildFlags
import com.heytap.common.ad.pangle.PangleAdScene
import com.heytap.common.ad.utils.CaAdHelper
import com.heytap.yoli.component.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.ixtavio.ca.video.ui.api.factory.AuthorAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ClickRecommendAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.EpisodeUnlockAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.FeedListAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.HorizonDetailAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ImmersiveDetailAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ImmersiveDetailAdViewFactory.ImmersiveDetailAdViewConfigs
import com.ixtavio.ca.video.ui.api.factory.LocalRecommendPageAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.LocalRecommendPageAdViewFactory.LocalRecommendPageAdViewConfigs
import com.ixtavio.ca.video.ui.api.factory.LongVideoDetailBannerViewFactory
import com.ixtavio.ca.video.ui.api.factory.LongVideoGridAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.LongVideoSmallCardViewFactory
import com.ixtavio.ca.video.ui.api.factory.LongVideoWaterfallAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ShortPlayAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ShortPlayAdViewFactory.ShortPlayAdViewConfigs
import com.ixtavio.ca.video.ui.api.factory.ShortPlayBottomBarAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLandscapeAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ShortVideoLargeImageAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.ShortVideoRecommendListViewFactory
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory
import com.ixtavio.ca.video.ui.api.factory.SmallVideoAdViewFactory.SmallVideoAdViewConfigs
import com.ixtavio.ca.video.ui.api.factory.VideoAldaNorViewFactory
import com.ixtavio.feed.api.AbsAdViewFactory
import com.ixtavio.feed.api.FeedAdNative

/**
 *
 * 广告缓存池
 */
object CaAdNativeRepo {
    const val TAG = "CaAdNativeRepo"
    /**
     * Cached loaders keyed by the full tag; an entry stays until removeAdNativeByTag is called
     * with the same tag.
     */
    private val adNativesMap: MutableMap<String, FeedAdNative> = LinkedHashMap()
    /**
     * Cached view factories keyed like adNativesMap; a factory for SHORT_CLICK_BACK_NATIVE_KEY is
     * never stored here.
     */
    private val adViewFactoryMap: MutableMap<String, AbsAdViewFactory> = LinkedHashMap()

    /**
     * Returns the cached loader for the tag or creates and stores one, so repeated calls with the
     * same tag share one instance.
     */
    fun getAdNativeByTag(tag: String): FeedAdNative {
        var feedAdNative = adNativesMap[tag]
        if (feedAdNative == null) {
            YoliLog.info(TAG, "getAdNativeByTag, create new nativeAdTag: $tag")
            val context: Context = AppContextHolder.getInstance().appContext
            // Each new loader uses the application context and persistent storage, and its name
            // embeds the tag; for example, tag "tellaToFeed7" gives
            // "CaAdNativeRepo[tellaToFeed7]".
            val config: FeedAdNative.Config = FeedAdNative.Config.Builder().setPersistentStorage(true).build()
            feedAdNative = CaAdHelper.createAdNativeWithWaitSdkInit(context, "$TAG[$tag]", config)
            adNativesMap[tag] = feedAdNative
        } else {
            YoliLog.info(TAG, "getAdNativeByTag, use cache nativeAdTag: $tag")
        }
        return feedAdNative
    }

    /**
     * Picks the view factory class from the tag and, in branches that read it, from holder.config.
     * The holder counts only on the first call for a cached tag, because later calls return the
     * stored factory whatever config is passed.
     */
    fun getAdViewFactoryByTag(tag: String, holder: AdViewConfigHolder? = null): AbsAdViewFactory {
        var factory = adViewFactoryMap[tag]
        if (factory == null) {
            val config = holder?.config
            // This test runs first, so any tag containing DETAIL_FEED_AD_NATIVE_KEY takes this
            // branch even if it also matches a later key. The config type then picks the immersive
            // or small-video style, and a null or other config gives the default immersive
            // factory.
            factory = if (tag.contains(DETAIL_FEED_AD_NATIVE_KEY)) {
                if (config is ImmersiveDetailAdViewConfigs) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "$tag use ImmersiveDetailAdViewConfigs.")
                    }
                    ImmersiveDetailAdViewFactory(config)
                } else if (config is SmallVideoAdViewConfigs) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "$tag use SmallVideoAdViewFactory.")
                    }
                    SmallVideoAdViewFactory(config)
                } else {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "$tag use ImmersiveDetailAdViewFactory default.")
                    }
                    ImmersiveDetailAdViewFactory()
                }
            } else if (tag.startsWith(SHORT_DRAMA_FEED)) {
                getTellaToViewFactory(false, config as? ImmersiveDetailAdViewConfigs)
            } else if (tag.contains(SHORT_LANDSCAPE_KEY)) {
                ShortVideoLandscapeAdViewFactory()
            } else if (tag.contains(SHORT_DRAMA_INNER)) {
                getTellaToViewFactory(true, config as? ImmersiveDetailAdViewConfigs)
            } else if (tag.startsWith(SHORT_DRAMA_INNER_BOTTOM)) {
                ShortPlayBottomBarAdViewFactory()
            } else if (tag.startsWith(LOCAL_VIDEO_PLAY_END_RECOMMEND_2N)) {
                LocalRecommendPageAdViewFactory(config as? LocalRecommendPageAdViewConfigs)
            } else {
                // These branches need the whole tag to equal the key, unlike the containment and
                // prefix tests above.
                when (tag) {
                    LONG_LIST_DETAIL_WATCH_AD_PANEL_KEY -> {
                        EpisodeUnlockAdViewFactory()
                    }

                    SHORT_CLICK_BACK_NATIVE_KEY -> {
                        getClickRecommendAdViewFactory(holder)
                    }

                    SHORT_DETAIL_BIG_IMAGE_AD_NATIVE_KEY -> {
                        ShortVideoLargeImageAdViewFactory()
                    }

                    SHORT_PATCH_BACK_KEY -> {
                        VideoAldaNorViewFactory()
                    }

                    SHORT_DETAIL_RECOMMEND_LIST_NATIVE_KEY -> {
                        ShortVideoRecommendListViewFactory()
                    }

                    LONG_LIST_CARD_KEY -> {
                        LongVideoSmallCardViewFactory()
                    }

                    DETAIL_LIST_AD_NATIVE_KEY -> {
                        HorizonDetailAdViewFactory()
                    }

                    LONG_LIST_WATERFALLS_FLOW_KEY -> {
                        LongVideoWaterfallAdViewFactory()
                    }

                    AUTHOR_PAGE_AD_NATIVE_KEY -> {
                        AuthorAdViewFactory()
                    }

                    LONG_DETAIL_TOP_BANNER_KEY -> {
                        LongVideoDetailBannerViewFactory()
                    }

                    LONG_LIST_2N_KEY -> {
                        LongVideoGridAdViewFactory()
                    }

                    else -> {
                        // Fallback for every other tag, including CHANNEL_PAGE_AD_NATIVE_KEY and
                        // SEARCH_RESULT_FEED_KEY, which have no branch of their own here.
                        FeedListAdViewFactory(1)
                    }
                }
            }
            // Because this tag is never stored, each call reaches getClickRecommendAdViewFactory
            // again and reads the holder passed in that call.
            if (tag != SHORT_CLICK_BACK_NATIVE_KEY) { // 该投放位的视图工厂不缓存
                adViewFactoryMap[tag] = factory
            }
        }
        return factory
    }

    /**
     * Builds the short-play factory for both feed and inner placements. When immersive configs are
     * given, their seven card toggles and delays are copied; otherwise the builder defaults stay.
     * Style is 1 for inner (isHot true) and 0 for feed, and the next-item hint text comes from a
     * string resource.
     */
    private fun getTellaToViewFactory(isHot: Boolean, adViewConfigs: ImmersiveDetailAdViewConfigs?): AbsAdViewFactory {
        val configs = ShortPlayAdViewConfigs.Builder()
        if (adViewConfigs != null) {
            configs.setFocusCardEnable(adViewConfigs.focusCardEnable)
                .setEnhanceCardEnable(adViewConfigs.enhanceCardEnable)
                .setEnhanceCardEffectEnable(adViewConfigs.enhanceCardEffectEnable)
                .setFocusCardAppearDelaySecond(adViewConfigs.focusCardAppearDelaySecond)
                .setEnhanceCardAppearDelaySecond(adViewConfigs.enhanceCardAppearDelaySecond)
                .setEnhanceCardEffectAppearDelaySecond(adViewConfigs.enhanceCardEffectAppearDelaySecond)
                .setExpandClickArea(adViewConfigs.expandClickArea)
        }
        configs.setStyle(if (isHot) 1 else 0)
            .setNextTextHint(ResourceUtils.getString4(R.string.component_feed_ad_slip_spot_ad_tips))
        return ShortPlayAdViewFactory(configs.build())
    }

    private fun getClickRecommendAdViewFactory(holder: AdViewConfigHolder?): AbsAdViewFactory {
        // 该广告投放位不缓存，可由调用方传入配置好的视图工厂以改变广告样式。
        val config = holder?.config
        // Here holder.config is expected to be a ready factory itself rather than a config object;
        // any other value yields a new default factory.
        return if (config is ClickRecommendAdViewFactory) {
            config
        } else {
            ClickRecommendAdViewFactory()
        }
    }

    /**
     * 根据广告投放位获取对应的锚点
     */
    fun getSceneByTag(tag: String): PangleAdScene {
        // The same containment test as in the factory lookup comes first. The remaining keys,
        // SHORT_LANDSCAPE_KEY included, must match exactly, whereas getAdViewFactoryByTag tests
        // that key as a substring.
        return if (tag.contains(DETAIL_FEED_AD_NATIVE_KEY)) {
            PangleAdScene.DETAIL_FEED
        } else {
            when (tag) {
                // Three keys share SHORT_DETAIL_LIST: this one,
                // SHORT_DETAIL_RECOMMEND_LIST_NATIVE_KEY and DETAIL_LIST_AD_NATIVE_KEY.
                SHORT_DETAIL_BIG_IMAGE_AD_NATIVE_KEY -> {
                    PangleAdScene.SHORT_DETAIL_LIST
                }

                SHORT_PATCH_BACK_KEY -> {
                    PangleAdScene.SHORT_PATCH_BACK
                }

                SHORT_DETAIL_RECOMMEND_LIST_NATIVE_KEY -> {
                    PangleAdScene.SHORT_DETAIL_LIST
                }

                LONG_LIST_CARD_KEY -> {
                    PangleAdScene.LONG_LIST_CARD
                }

                SHORT_LANDSCAPE_KEY -> {
                    PangleAdScene.SHORT_LANDSCAPE
                }

                DETAIL_LIST_AD_NATIVE_KEY -> {
                    PangleAdScene.SHORT_DETAIL_LIST
                }

                LONG_LIST_WATERFALLS_FLOW_KEY -> {
                    PangleAdScene.LONG_LIST_WATERFALLS_FLOW
                }

                AUTHOR_PAGE_AD_NATIVE_KEY -> {
                    PangleAdScene.AUTHOR_PAGE
                }

                LONG_DETAIL_TOP_BANNER_KEY -> {
                    PangleAdScene.LONG_DETAIL_TOP_BANNER
                }

                LONG_LIST_2N_KEY -> {
                    PangleAdScene.LONG_LIST_2N
                }

                else -> {
                    // Any unlisted tag maps to the channel page list scene, such as a short-drama
                    // feed tag or a listed key with a page id appended.
                    PangleAdScene.SHORT_CHANNEL_PAGE_LIST
                }
            }
        }
    }

    /**
     * 移除该tag缓存的广告对象和广告视图工厂
     * @param tag 由投放位和页码组成的key
     */
    fun removeAdNativeByTag(tag: String) {
        YoliLog.info(TAG, "removeAdNativeByTag, tag: $tag")
        // Both caches are cleared for the tag, so a later get call creates fresh instances;
        // removing a tag that is not cached changes nothing.
        adNativesMap.remove(tag)
        adViewFactoryMap.remove(tag)
    }

    //  短剧广告投放位tag
    const val AUTHOR_PAGE_AD_NATIVE_KEY: String = "authorPageAdNativeKey" // 点赞关注页
    const val SHORT_CLICK_BACK_NATIVE_KEY: String = "shortClickBackKey" // 点击回推调试专用投放位
    const val SHORT_PATCH_BACK_KEY: String = "shortPatchBackKey"
    const val SHORT_DETAIL_BIG_IMAGE_AD_NATIVE_KEY: String = "shortDetailBigImageAdNativeKey"
    const val SHORT_DETAIL_RECOMMEND_LIST_NATIVE_KEY: String = "shortDetailListAdNativeKey"
    /**
     * Tested as a prefix in getAdViewFactoryByTag, so this constant plus a page id still selects
     * the short-play feed style.
     */
    const val SHORT_DRAMA_FEED: String = "tellaToFeed"
    const val SHORT_LANDSCAPE_KEY: String = "shortLandscapeKey"
    const val DETAIL_LIST_AD_NATIVE_KEY: String = "DetailListAdNativeKey"

    const val CHANNEL_PAGE_AD_NATIVE_KEY: String = "ChannelPageAdNativeKey" // 短剧频道流页

    const val DETAIL_FEED_AD_NATIVE_KEY: String = "DetailFeedAdNativeKey" // 短剧详情页feed流

    // 长视频
    const val LONG_LIST_CARD_KEY: String = "longListCardKey" // 长视频筛选页竖图模版
    const val LONG_DETAIL_TOP_BANNER_KEY: String = "longDetailTopKey" // 长视频详情页顶部
    const val SEARCH_RESULT_FEED_KEY: String = "searchResultFeedKey" // 搜索结果页
    const val LONG_LIST_WATERFALLS_FLOW_KEY: String = "longListWaterFallsFlow" // 长短剧频道页
    const val LONG_LIST_2N_KEY: String = "longList2NKey" // 短剧频道页
    const val LONG_LIST_DETAIL_WATCH_AD_PANEL_KEY: String = "longListDetailWatchAdPanel"
    /**
     * Tested as a substring. "tellaToBottomInner" does not contain this string, so the bottom-bar
     * prefix test after it is still reached for such tags.
     */
    const val SHORT_DRAMA_INNER: String = "tellaToInner"

    // 短剧广告投放位tag
    const val SHORT_DRAMA_INNER_BOTTOM: String = "tellaToBottomInner"

    // 短视频广告投放位tag
    const val LOCAL_VIDEO_PLAY_END_RECOMMEND_2N: String = "localVideoPlayEndRecommend2N"
    /**
     * Joins key and page id with no separator; for example, ("ChannelPageAdNativeKey", "42") gives
     * "ChannelPageAdNativeKey42", the tag used by the lookups above.
     */
    fun getAdNativeTag(key: String, pageId: String): String {
        return key + pageId
    }
}
