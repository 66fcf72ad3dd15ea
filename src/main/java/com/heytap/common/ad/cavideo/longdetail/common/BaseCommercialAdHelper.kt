/*
 * Shared base for the long-detail commercial ad helpers. Each subclass supplies its own SDK helper
 * through baseAdSdk. One BaseRequest is built lazily from that helper's view factory, then reused
 * to encode request data and to turn raw ad bytes into UniqueAd objects through a single lazily
 * created FeedAdNative. A lazy renderer wraps the same SDK helper, and listener and exclusion
 * calls are forwarded to the SDK helper or the ad native.
 */
package com.heytap.common.ad.cavideo.longdetail.common

import android.util.Base64
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.ad.cavideo.longdetail.AdSdkHelperRender
import com.heytap.common.ad.utils.CaAdHelper
import com.ixtavio.feed.api.FeedAdNative
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import com.ixtavio.feed.api.params.BaseRequest

abstract class BaseCommercialAdHelper {

    abstract val baseAdSdk: AbsAdSdkHelper

    /**
     * Stays null until first needed, and also stays null if building it failed.
     */
    private var baseRequest: BaseRequest? = null

    val feedAdNative: FeedAdNative by lazy {
        CaAdHelper.createAdNativeWithWaitSdkInit(AppContextHolder.getInstance().appContext, TAG)
    }

    private val render: AdSdkHelperRender by lazy {
        AdSdkHelperRender(baseAdSdk, true)
    }


    /**
     * A null supportImageModes becomes an empty array before being spread into the vararg setter.
     * The marketing CPD is cleared so no extra report is added for this ad.
     */
    private fun createAdRequest(): BaseRequest? {
        val builder = BaseRequest.Builder()
            .setMarketCpd(null) //设置不需要针对当前广告补充上报
            .setSupportImageModes(*(baseAdSdk.viewFactory.supportImageModes ?: IntArray(0)))
            .setAdViewFactory(baseAdSdk.viewFactory)
        // A build exception is logged and turned into null, so callers must handle a missing
        // request rather than a throw.
        val request = try {
            builder.build()
        } catch (e: Exception) {
            YoliLog.errorThrown("ChasingAdHelper", e, "create BaseRequest exception")
            null
        }
        return request
    }

    private fun initRequestIfNeed() {
        // Only a null request triggers a build. After a failed build, every later call tries
        // again.
        if (baseRequest == null) {
            baseRequest = createAdRequest()
        }
    }

    fun getTransparentRequestData(): String {
        initRequestIfNeed()
        // An empty string signals that no request could be built.
        val baseRequest = baseRequest ?: return ""

        // Base64.DEFAULT inserts line breaks into long output. The replace strips them so the
        // result is one continuous string.
        return Base64.encodeToString(
            feedAdNative.createRequest(baseRequest),
            Base64.DEFAULT
        ).replace("\n", "")
    }


    /**
     * 通过函传递过来的数据构造广告对象
     *  @param sessionId  :sessionId
     * @param posId  广告位ID
     * @param sceneId  场景ID
     * @param bytes  广告数据
     */
    fun parseAd(sessionId: String?, posId: Int, sceneId: String?, bytes: ByteArray): UniqueAd? {
        initRequestIfNeed()
        // A local copy lets the null check smart-cast, because the mutable property itself cannot
        // be smart-cast.
        val baseRequest = baseRequest
        return if (baseRequest != null) {
            // The extras map is always empty. The session and scene may be null, and are passed
            // through as given.
            val info = FeedAdNative.AdInfo.Builder(
                sessionId,
                sceneId,
                posId,
                mutableMapOf()
            ).build()
            feedAdNative.addFeedAd(baseRequest, info, bytes)
        } else {
            YoliLog.info("ChasingAdHelper", "parseAd request is null")
            null
        }
    }

    /**
     * 通过函传递过来的数据构造广告对象
     *  @param sessionId  :sessionId
     * @param posId  广告位ID
     * @param sceneId  场景ID
     * @param bytes  广告数据
     */
    fun parseAdGroup(
        sessionId: String?,
        posId: Int,
        sceneId: String?,
        bytes: ArrayList<ByteArray>
    ): UniqueAd? {
        // Same flow as parseAd, but the whole list of byte arrays is handed to addGroupFeedAd as
        // one group.
        initRequestIfNeed()
        val baseRequest = baseRequest
        return if (baseRequest != null) {
            val info = FeedAdNative.AdInfo.Builder(
                sessionId,
                sceneId,
                posId,
                mutableMapOf()
            ).build()
            feedAdNative.addGroupFeedAd(baseRequest, info, bytes)
        } else {
            YoliLog.info("ChasingAdHelper", "parseAd request is null")
            null
        }
    }

    /**
     * 专门服务于中长视频广告
     */
    fun getAdSdkHelperRender(): AdSdkHelperRender {
        // Returns the single lazily built renderer, which is tied to this helper's baseAdSdk.
        return render
    }

    /**
     *
     *对外提供，如果想要监听广告的任何事件可以通过此接口添加自己的业务监听
     *
     * @param callBack
     */
    fun addAdActionCallback(callBack: AdInteractionListener?) {
        baseAdSdk.addActionCallBack(callBack)
    }


    /***
     * 去重广告id
     */
    fun excludeAds(uniqueAds: List<UniqueAd>?) {
        // Passes the list, possibly null, straight to the ad native.
        feedAdNative.freeFeedAdExclude(uniqueAds)
    }

    /**
     *
     * 对外提供，移除广告事件交互监听
     *
     * @param callBack
     */
    fun removeAdActionCallback(callBack: AdInteractionListener?) {
        baseAdSdk.removeActionCallBack(callBack)
    }


    companion object {
        const val TAG = "BaseAdHelper"
    }

}
