package com.heytap.common.ad.ttad

import com.heytap.common.ad.api.AdInterface
import com.heytap.yoli.component.utils.ScreenUtils3
import app.log4.YoliLog
import kotlin.jvm.JvmStatic

/**
 * Every getter falls back to 0 for positions or false for load flags when its AdInterface config
 * is null.
 */
object YoliTTAdManager {
    private const val TAG = "~ad~ YoliTTAdManager"

    /**
     * for horizontal video feed ad
     * get ad insert pos
     *
     * @return Int
     */
    @JvmStatic
    fun getHorizontalInsert1stPos(): Int {
        return AdInterface.mYoliHorizontalFeedAdConfigInter?.getInsert1StPos() ?: 0
    }

    /**
     * for horizontal video feed ad
     * get ad insert pos
     *
     * @return Int
     */
    @JvmStatic
    fun getHorizontalInsert2ndPos(): Int {
        return AdInterface.mYoliHorizontalFeedAdConfigInter?.getInsert2ndPos() ?: 0
    }

    /**
     * for portrait short video feed ad
     * get ad insert pos
     *
     * @return Int
     */
    @JvmStatic
    fun getTTFeedAdInsert1stPos(): Int {
        // Portrait feed positions come from mYoliFeedAdConfigInter, not the horizontal config.
        return AdInterface.mYoliFeedAdConfigInter?.getInsert1StPos() ?: 0
    }

    /**
     * for portrait short video feed ad
     * get ad insert pos
     *
     * @return Int
     */
    @JvmStatic
    fun getTTFeedAdInsert2ndPos(): Int {
        return AdInterface.mYoliFeedAdConfigInter?.getInsert2ndPos() ?: 0
    }

    /**
     * Runs once, on first access to this object, and only logs screen size.
     */
    init {
        YoliLog.info(
            TAG,
            "Screen height" + ScreenUtils3.getAppScreenHeight(null) +
                " , Screen width" + ScreenUtils3.getAppScreenWidth(
                null
            )
        )
    }

    /**
     * fetch TT feed ad for horizontal video feed
     *
     * @return Boolean
     */
    @JvmStatic
    fun shouldLoadHorizontalTTFeedAd(): Boolean {
        return AdInterface.mYoliHorizontalFeedAdConfigInter?.requestTTAd() ?: false
    }

    /**
     * fetch TT draw ad for short vertical video feed
     *
     * @return Boolean
     */
    @JvmStatic
    fun shouldLoadTTDrawAd(): Boolean {
        // Draw ads read mYoliSmallVideoAdConfigInter, while both feed-ad checks use requestTTAd on
        // their feed configs.
        return AdInterface.mYoliSmallVideoAdConfigInter?.shouldLoadTTDrawAd() ?: false
    }

    /**
     * fetch TT feed ad for short vertical video feed
     *
     * @return Boolean
     */
    @JvmStatic
    fun shouldLoadTTFeedAd(): Boolean {
        return AdInterface.mYoliFeedAdConfigInter?.requestTTAd() ?: false
    }
}
