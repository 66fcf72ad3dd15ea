/*
 * Holds the ad module's process-wide setup. init stores the host's config callbacks, and
 * initModule creates a login-domain and player pair for one ad source id. getModelBiz returns that
 * pair, so initModule must first be called for the matching id, or reading the lateinit field
 * throws. Source ids 3 and 4 share one pair, but only id 3 creates it. The config fields stay null
 * until init runs.
 */
package com.heytap.common.ad.api

import com.heytap.login.webservice.UniformLoginDomain
import player.api.MediaPlayer2
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object AdInterface {
    /**
     * These lateinit fields throw UninitializedPropertyAccessException if getModelBiz reads one
     * before initModule has set it.
     */
    private lateinit var mVideoModelBiz: InitModelBiz
    private lateinit var mLongVideoModelBiz: InitModelBiz
    private lateinit var mLongNorsaTixModelBiz: InitModelBiz
    private lateinit var mSearchHomeInsertBiz: InitModelBiz
    var mYoliSplashAdConfigInter: YoliSplashAdConfigInter? = null
    var mYoliSmallVideoAdConfigInter : YoliSmallVideoAdConfigInter? = null   //小视频信息流广告
    var mYoliBackAldaNorConfigInter : YoliBackAldaNorConfigInter? = null //后退流贴片广告
    var mYoliHorizontalFeedAdConfigInter : YoliHorizontalFeedAdConfigInter? = null
    var mYoliFeedAdConfigInter : YoliFeedAdConfigInter? = null
    var mCookieInter: CookieInter? = null
    private var mPubConfigInter: PubConfigInter? = null
    var mTaskRecordModelInter: TaskRecordModelInter? = null
    var mGarroTiaConfig: IGarroTiaConfig? = null

    /**
     * With SOURCE retention the annotation is dropped from compiled classes, so it only marks the
     * Int parameters for readers and tools and checks nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AdSourceModule
    /**
     * Every argument is assigned unconditionally, so a second call replaces all earlier callbacks.
     */
    fun init(
        cookieInter: CookieInter,
        pubConfigInter: PubConfigInter,
        taskRecordModelInter: TaskRecordModelInter,
        yoliSplashAdConfigInter: YoliSplashAdConfigInter,
        yoliSmallVideoAdConfigInter: YoliSmallVideoAdConfigInter,
        yoliBackAldaNorConfigInter: YoliBackAldaNorConfigInter,
        yoliHorizontalFeedAdConfigInter: YoliHorizontalFeedAdConfigInter, //横版信息流广告
        yoliFeedAdConfigInter: YoliFeedAdConfigInter,  //竖版信息流广告
        yoliPreAldaNorConfigInter: YoliPreAldaNorConfigInter,
        yoliMidAldaNorConfigInter: YoliMidAldaNorConfigInter,
        garroTiaConfig: IGarroTiaConfig
    ) {
        this.mCookieInter = cookieInter
        this.mPubConfigInter = pubConfigInter
        this.mTaskRecordModelInter = taskRecordModelInter
        this.mYoliSplashAdConfigInter = yoliSplashAdConfigInter
        this.mYoliSmallVideoAdConfigInter = yoliSmallVideoAdConfigInter
        this.mYoliBackAldaNorConfigInter = yoliBackAldaNorConfigInter
        this.mYoliHorizontalFeedAdConfigInter = yoliHorizontalFeedAdConfigInter
        this.mYoliFeedAdConfigInter = yoliFeedAdConfigInter
        this.mYoliPreAldaNorConfigInter = yoliPreAldaNorConfigInter
        this.mYoliMidAldaNorConfigInter = yoliMidAldaNorConfigInter
        this.mGarroTiaConfig = garroTiaConfig

    }

    fun initModule(
        @AdSourceModule   AD_SOURCE_MODULE: Int,
        uniformLoginDomain: UniformLoginDomain,
        player: MediaPlayer2
    ) {
        generateModelBiz(AD_SOURCE_MODULE, uniformLoginDomain, player)
    }

    private fun generateModelBiz(
        @AdSourceModule AD_SOURCE_MODULE: Int,
        uniformLoginDomain: UniformLoginDomain,
        player: MediaPlayer2
    ) {
        // Ids other than 0, 1, 3 and 5 create nothing, and calling again with the same id replaces
        // the earlier pair. For example, initModule(4, …) leaves the shared pair for ids 3 and 4
        // unset.
        if (AD_SOURCE_MODULE == 0) {
            mVideoModelBiz = InitModelBiz(uniformLoginDomain, player)
        } else if (1 == AD_SOURCE_MODULE) {
            mLongVideoModelBiz = InitModelBiz(uniformLoginDomain, player)
        } else if (3 == AD_SOURCE_MODULE) {
            mLongNorsaTixModelBiz = InitModelBiz(uniformLoginDomain, player)
        } else if (5 == AD_SOURCE_MODULE) {
            mSearchHomeInsertBiz = InitModelBiz(uniformLoginDomain, player)
        }
    }

    fun getModelBiz(AdSourceModule: Int): InitModelBiz {
        val modelBiz: InitModelBiz
        // After initModule(3, …), getModelBiz(4) returns the pair built for 3. getModelBiz(2)
        // always throws the RuntimeException below.
        when (AdSourceModule) {
            0 -> {
                modelBiz = mVideoModelBiz
            }
            1 -> {
                modelBiz = mLongVideoModelBiz
            }
            3,
            4 -> {
                modelBiz = mLongNorsaTixModelBiz
            }
            5 -> {
                modelBiz = mSearchHomeInsertBiz
            }
            else -> {
                throw RuntimeException("ad source must has a model data")
            }
        }
        return modelBiz
    }

    /**
     * Declared last but still assigned by init together with the other config callbacks.
     */
    var mYoliPreAldaNorConfigInter: YoliPreAldaNorConfigInter? = null
    var mYoliMidAldaNorConfigInter: YoliMidAldaNorConfigInter? = null

}
