/*
 * Requests detail-page resources and two kinds of ads from DetailPageResourceRepo and publishes
 * them with postValue, so the repo callbacks may run off the main thread. Each ad callback
 * converts PatchSdkAdInfo SDK ads through the given CaAdParser. It then wraps the parser's
 * UniqueAd in a UnifiedAdTransparentEntity tagged "video". The big-picture path parses one ad,
 * while the click-back path feeds up to four transparent byte arrays to the parser and merges the
 * result into the caller's earlier UniqueAd.
 */
package com.heytap.mid_kit.common.network.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common3.BuildFlags
import app.log4.YoliLog
import com.heytap.common.ad.api.AdInterface
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.scene.patch.repo.PatchSdkAdInfo
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.bean.DetailPageResourceInfo
import com.heytap.mid_kit.common.network.repo.DetailPageResourceRepo
import com.heytap.mid_kit.common.utils.AdDataTransUtils
import com.heytap.video.pb.ad.PbAdSdk
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.ixtavio.ca.video.ui.api.factory.ClickRecommendAdViewFactory
import com.ixtavio.feed.api.ad.UniqueAd
import kotlin.math.min

/**
 * 短视频相关ViewModel
 */
class DetailPageResourceViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Created on first use, so the repo is built only once a load method runs.
     */
    private val detailPageResourceRepo: DetailPageResourceRepo by lazy {
        DetailPageResourceRepo()
    }

    val detailPageResourceInfo = MutableLiveData<DetailPageResourceInfo>()

    /**
     * 获取信息流大图广告数据
     */
    val bigPicAdInfoData = MutableLiveData<UnifiedAdTransparentEntity>()

    /**
     * 点后推广告数据
     */
    val clickBackAdInfoData = MutableLiveData<UnifiedAdTransparentEntity>()

    /**
     * Returns an entity only if addFeedAd yields a UniqueAd for the converted info plus the ad's
     * transparent bytes. Otherwise it returns null, which the caller posts as is.
     */
    private fun parseBigPicAdData(parser: CaAdParser, pbAdSdk: PbAdSdk.SdkAd): UnifiedAdTransparentEntity? {
        val caAdInfo = AdDataTransUtils.pbAdSdk2CaAdInfo(pbAdSdk)
        val trans = pbAdSdk.adTransparent.toByteArray()
        parser.addFeedAd(caAdInfo, trans)?.let { uniqueAd ->
            return UnifiedAdTransparentEntity(AdDataTransUtils.pbAdSdk2SdkAdBean(pbAdSdk), "video").also {
                it.uniqueAd = uniqueAd
            }
        }
        return null
    }

    private fun parseClickBackAdInfo(parser: CaAdParser, pbAdSdk: PbAdSdk.SdkAd, prevAd: UniqueAd, transList: List<ByteArray>, clickBackCount: Int): UnifiedAdTransparentEntity? {
        YoliLog.debug("DetailPageResourceViewModel", "parseClickBackAdInfo")
        // The parser receives the first min(clickBackCount, 4, transList.size) arrays: a count of
        // 6 with 3 arrays passes 3, and a count of 2 with 5 arrays passes 2. A negative
        // clickBackCount makes subList throw.
        val caAdInfo = AdDataTransUtils.pbAdSdk2CaAdInfo(pbAdSdk)
        if (BuildFlags.isDebug) {
            YoliLog.debug("DetailPageResourceViewModel", "ClickBackAdCount = $clickBackCount,拼接后渲染个数为${(clickBackCount + 1)}")
        }
        //最多加入4个卡片
        parser.addFeedAds(caAdInfo, transList.subList(0, min(min(clickBackCount, 4), transList.size)))?.let {
            // The parser result is cloned onto prevAd to form a group ad. The entity wraps only
            // the first SDK ad's bean, and a null at either step returns null.
            ClickRecommendAdViewFactory.cloneAdToGroupAd(prevAd, it)?.let { uniqueAd ->  //更新新uniqueAd广告数据
                return (UnifiedAdTransparentEntity(AdDataTransUtils.pbAdSdk2SdkAdBean(pbAdSdk), "video")).also { entity ->
                    entity.uniqueAd = uniqueAd
                }
            }
        }
        return null
    }

    /**
     * 获取信息流大图广告数据
     */
    fun loadBigPicAdInfo(slotId: String?, slotEntryId: String?, articleId: String, adBlockId: String?, channelCode: String?, subChannel: String?,
                         bigPicParser: CaAdParser, contentType: String) {
        // mCookieInter is force-unwrapped, so it must be set before this call, unlike the
        // click-back load, which falls back to "". Only the first item counts: a PatchSdkAdInfo is
        // parsed and posted, another type posts nothing, and a null or empty list posts null.
        detailPageResourceRepo.getBigPicAdInfo(slotId, slotEntryId, articleId, adBlockId, channelCode, "", "", AdInterface.mCookieInter!!.getAbtValues(),
            { t ->
                t?.firstOrNull()?.let {
                    if (it is PatchSdkAdInfo) { //对广告数据里的信息流广告解析处理
                        bigPicAdInfoData.postValue(parseBigPicAdData(bigPicParser, it.sdkAd))
                    }
                } ?: {
                    // Reached only when there is no first item, because the let above yields Unit
                    // whenever one exists.
                    bigPicAdInfoData.postValue(null)
                }()
                null
            }
            , subChannel, contentType)
    }

    /**
     * 获取点后推广告数据，需要传递老数据：oldUniqueAd
     */
    fun loadClickBackAdInfo(slotId: String?, slotEntryId: String?, articleId: String, adBlockId: String?, channelCode: String?, subChannel: String?,
                            clickBackAdParser: CaAdParser, contentType: String, oldUniqueAd: UniqueAd, clickBackCount: Int) {
        YoliLog.debug("DetailPageResourceViewModel", "loadClickBackAdInfo")
        detailPageResourceRepo.getClickBackAdInfo(slotId, slotEntryId, articleId, adBlockId, channelCode, "", "", AdInterface.mCookieInter?.getAbtValues() ?: "",
            { t ->
                if (BuildFlags.isDebug) {
                    if (t.isNullOrEmpty()) {
                        ToastUtils.showToast(getApplication(), "返回点后推广告数量为 0", false)
                    }
                }
                // Gathers the transparent bytes of every PatchSdkAdInfo in list order, first item
                // included, and skips other types. The entity itself is still built from the first
                // item alone.
                val trans = mutableListOf<ByteArray>() //待拼接渲染trans列表
                t?.forEach { aldaNorBean ->
                    (aldaNorBean as? PatchSdkAdInfo)?.sdkAd?.adTransparent?.toByteArray()?.let {
                        trans.add(it)
                    }
                }
                t?.firstOrNull()?.let {
                    if (it is PatchSdkAdInfo) { //对广告数据里的信息流广告解析处理
                        clickBackAdInfoData.postValue(parseClickBackAdInfo(clickBackAdParser, it.sdkAd, oldUniqueAd, trans, clickBackCount))
                    }
                } ?: {
                    // As in the big-picture load, this runs only for a null or empty list.
                    clickBackAdInfoData.postValue(null)
                }()
                null
            }
            , subChannel, contentType, clickBackCount)
    }

    /**
     * @param onlySameAuthorType 是否仅需要获取同频作者推荐类型数据
     */
    fun loadResource(info: DrareVanContentEntity, forceRefresh: Boolean, onlySameAuthorType: Boolean) {
        // The repo writes straight into detailPageResourceInfo. forceRefresh is passed through
        // unchanged, and the last argument narrows the type list when only same-author data is
        // wanted.
        detailPageResourceRepo.getDetailPageResourceFromNet(info, detailPageResourceInfo, forceRefresh, if (onlySameAuthorType) "4" else "4,5")
    }
}
