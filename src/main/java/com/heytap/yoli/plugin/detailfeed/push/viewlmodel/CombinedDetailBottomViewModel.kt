/*
 * Holds the state for the bottom area of a pushed video's detail page: the header and publisher
 * info, the related-video list, and the big-picture and click-back ads shown in the related
 * content area. Screens observe its LiveData fields. loadNetworkInfo, refreshHeaderInfo and the
 * two ad loaders fill those fields through RelativeViewMode and DetailPageResourceViewModel.
 * Clicking a big-picture ad that supports click recommendation, while the config flag is on,
 * starts loadClickBackAdInfo for the video currently held by relativeModel. parentFragmentModel
 * must be set before publisher clicks and page exposure reports can do anything, since both go
 * through it.
 */
package com.heytap.yoli.plugin.detailfeed.push.viewlmodel

import android.app.Application
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.ad.cavideo.AdViewConfigHolder
import com.heytap.common.ad.cavideo.CaAdInteractionListener
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.ClickBackAdConfigManager
import com.heytap.mid_kit.common.bean.HeadInfo
import com.heytap.mid_kit.common.network.operator.PublisherInfoOperator
import com.heytap.mid_kit.common.network.viewmodel.DetailPageResourceViewModel
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.network.viewmodel.RelativeViewMode
import com.heytap.mid_kit.common.utils.DetailPageTools
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.PublisherInfo
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.view.PageStatus
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.stat.DetailNordeRelUtils
import com.ixtavio.ca.video.ui.api.factory.ClickRecommendAdViewFactory
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdShownContext
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.asVideoArticle
import kotlinx.coroutines.launch

/**
 * 详情页的底部底部 （视频关联内容区 简介区 关联视频列表 底部样例区域）
 */
class CombinedDetailBottomViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set to true by loadNetworkInfo when the related list is requested early; nothing shown here
     * resets it.
     */
    var isRequestRelativeListAhead = false
    /**
     * Wall-clock milliseconds from System.currentTimeMillis when the early related-list request
     * began; 0 means it has not started.
     */
    var relativeListFirstStartRequestTimeStamp = 0L
    val publisherInfo = MutableLiveData<PublisherInfo>()
    val headInfo = MutableLiveData<HeadInfo>()
    /**
     * Source of the related video list (videoList) and the current video (videoInfo); the
     * big-picture ad click and takeOutFirstDataFromRelativeVideoList both read from it.
     */
    val relativeModel = RelativeViewMode(application)
    /**
     * Performs the ad and resource requests started by loadAdInfo and loadClickBackAdInfo.
     */
    val detailPageResourceViewModel = DetailPageResourceViewModel(application)

    val followViewModel = FollowViewModel(application)
    /**
     * Starts as LOADING; updatePageStatus posts every later change.
     */
    val pageStatus: MutableLiveData<PageStatus> = MutableLiveData(PageStatus.LOADING)

    //记录广告信息首次开始请求的时间戳
    var adInfoFirstStartRequestTimeStamp = 0L

    /**
     * Stays UNKOWN until setContainsBigAdStatue posts a type; hasShownRelateVideos compares it
     * against RELATE_VIDEO.
     */
    val contentType: MutableLiveData<ContentType> = MutableLiveData(ContentType.UNKOWN)

    //点击前一个详情页的信息，通知隐藏点后推的广告卡片
    val closeLastAd = MutableLiveData(0)

    //大图广告的交互监听，点击支持点后推的广告时加载点后推广告
    private val bigPicAdListener: CaAdInteractionListener by lazy {
        object : CaAdInteractionListener() {
            override fun onAdClick(view: View, uniqueAd: UniqueAd, map: Map<String, String>?) {
                super.onAdClick(view, uniqueAd, map)
                // Both conditions must hold: the ad supports click recommendation and the config
                // enables it. Otherwise nothing loads, and debug builds only show a toast.
                if (ClickRecommendAdViewFactory.supportClickRecommend(uniqueAd) && ClickBackAdConfigManager.isShortDetailsClickBackEnabled) {
                    // If relativeModel holds no video yet, or it is not an article, the click
                    // loads nothing.
                    relativeModel.videoInfo.value.asVideoArticle()?.let {
                        loadClickBackAdInfo(it, uniqueAd)
                    }
                } else if (BuildFlags.isDebug) {
                    ToastUtils.showToast(
                        view.context,
                        "\u5f53\u524d\u5e7f\u544a\u4e0d\u652f\u6301\u70b9\u540e\u63a8\u5e7f\u544a",
                        false
                    )
                }
            }

            /**
             * These overrides forward to the base listener unchanged.
             */
            override fun onAdClose(view: View, uniqueAd: UniqueAd, type: Int, extra: String?, map: Map<String, String>?) {
                super.onAdClose(view, uniqueAd, type, extra, map)
            }

            override fun onAdRequestShownContext(view: View, ad: UniqueAd, adShownContext: AdShownContext, map: Map<String, String>?) {
                super.onAdRequestShownContext(view, ad, adShownContext, map)
            }

            override fun onAdShow(view: View, uniqueAd: UniqueAd, map: Map<String, String>?) {
                super.onAdShow(view, uniqueAd, map)
            }

            override fun openAdvertorialH5(view: View, uniqueAd: UniqueAd, url: String?, map: Map<String, String>?): Int {
                return super.openAdvertorialH5(view, uniqueAd, url, map)
            }
        }
    }

    /**
     * Built lazily, so the listener and key are bound on first access; the key matches the parser
     * key used in loadAdInfo.
     */
    val bigPicAdRender: CaAdViewRender by lazy {
        CaAdViewRender(
            bigPicAdListener,
            "shortDetailBigImageAdNativeKey",
            10000,
            null,
            null
        )
    }

    /**
     * A plain base listener, so clicks on click-back ads start no further loading.
     */
    private val clickBackAdListener = CaAdInteractionListener()

    /**
     * Gets its factory from getClickRecommendViewFactory, so this render and the parser in
     * loadClickBackAdInfo share one factory instance.
     */
    val clickBackAdRender: CaAdViewRender by lazy {
        CaAdViewRender(
            clickBackAdListener,
            "shortClickBackKey",
            10000,
            null,
            AdViewConfigHolder(getClickRecommendViewFactory())
        )
    }

    //相关列表的数据 首次是否请求的头部数据 是的话要播放最上面一个
    var isNeedPlayRelativeFirstData = false

    //相关列表首次请求的耗时
    var relativeListFirstRequestTime = 0L

    //之前相关列表中的数据
    var oldRectList: List<DrareVanContentEntity>? = null

    /**
     * Set by the owning screen; while it is null, onPublisherInfoClicked returns early and
     * onPageFirstLoad reports nothing.
     */
    var parentFragmentModel: MultiTypeCombinedDetailFeedViewModel? = null

    companion object {
        /**
         * 6 * 1000 = 6000 ms.
         */
        const val LOADING_TIME_OUT = 6 * 1000L
        const val LOADING_TO_SUCCESS_INTERVAL = 100L

        const val FRAGMENT_CREATE_AND_RUN_INTERVAL = 100L
        private const val TAG = "CombinedDetailBottomViewModel"
    }

    /**
     * 相关内容区的内容类型
     * */
    enum class ContentType {
        BIG_PIC_AD,
        CLICK_BACK_AD,
        RELATE_VIDEO,
        UNKOWN
    }

    /**
     * 相关内容区的布局类型
     * */
    enum class LayoutType {
        ITEM_TYPE_BIG_IMAGE_AD,
        ITEM_TYPE_2_2,
        ITEM_TYPE_2_1,
        INVAILD
    }

    var clickBackViewFactory: ClickRecommendAdViewFactory? = null

    /**
     * The banner loops automatically, without autoplaying video, at an interval read from config.
     * In the listener, position 0 marks a new click-back banner starting its loop. closeLastAd
     * then goes 0, 1, 2 and so on, and each change tells observers to close the previous card.
     */
    private fun getClickRecommendFactoryConfig(): ClickRecommendAdViewFactory.BannerConfig {
        return ClickRecommendAdViewFactory.BannerConfig.Builder()
            .setAutoLoop(true)
            .setAutoPlayVideo(false)
            .setLoopTime(ClickBackAdConfigManager.getShortImmerseDuration())
            .setListener { view, ad, position ->
                if (position == 0) {
                    //通知新点后推开始轮播的时候 自动关闭前一个点后推的控件实例
                    closeLastAd.value = closeLastAd.value?.plus(1) ?: 0
                }
                // Shown on every listener call, whatever the position.
                ToastUtils.showToast(view.context, ResourceUtils.getString4(2131886226), false)
            }
            .build()
    }

    /**
     * Creates the factory once and caches it in clickBackViewFactory. Later calls reuse it, so the
     * banner config is read from ClickBackAdConfigManager only at first creation.
     */
    private fun getClickRecommendViewFactory(): ClickRecommendAdViewFactory {
        if (clickBackViewFactory == null) {
            clickBackViewFactory = ClickRecommendAdViewFactory(getClickRecommendFactoryConfig())
        }
        return clickBackViewFactory!!
    }

    /**
     * Resets exposure statistics for three detail-page ad positions, each with 0 as the first
     * argument and null as the last.
     */
    private fun resetAdExposeStat() {
        YoliAdManager.get().resetAdExposeStat(
            0,
            "detailPage",
            null
        )
        YoliAdManager.get().resetAdExposeStat(
            0,
            "detailPageCard",
            null
        )
        YoliAdManager.get().resetAdExposeStat(
            0,
            "detailPageBigCard",
            null
        )
    }

    /**
     * 根据信息流内容数量 判断相关信息流内容区的显示布局和条目数量
     * */
    fun getRelaterAreaLayoutType(result: List<DrareVanContentEntity>): LayoutType {
        // For example, 5 items give ITEM_TYPE_2_2, 3 give ITEM_TYPE_2_1, and 1 or 0 give INVAILD.
        // ITEM_TYPE_BIG_IMAGE_AD is never returned here.
        return if (result.size >= 4) {
            LayoutType.ITEM_TYPE_2_2
        } else if (result.size >= 2) {
            LayoutType.ITEM_TYPE_2_1
        } else {
            LayoutType.INVAILD
        }
    }


    /**
     * 提前加载一些网络数据
     * 这里加载相关列表数据
     * */
    fun loadNetworkInfo(videoInfo: DrareVanContentEntity) {
        (videoInfo.asVideoArticle())?.let {
            //标记相关列表已提前请求
            isRequestRelativeListAhead = true
            //记录相关列表首次开始请求的时间戳
            relativeListFirstStartRequestTimeStamp =
                System.currentTimeMillis()
            //发起请求
            //加载相关列表视频
            relativeModel.refresh(
                DetailPageTools.completeRefreshParam(
                    it,
                    ComeFromType.COME_FROM_TYPE_PUSH,
                    RecTypeValue.DETAIL.type,
                    true
                ).toMutableMap(), it.fromId
            )
            // Second request, for the same article's video info. The list refresh above uses
            // push-origin detail recommendation params. Both are skipped when asVideoArticle
            // returns null.
            relativeModel.getVideoInfo(
                DetailPageTools.completeVideoInfoParam(
                    it,
                    ComeFromType.COME_FROM_TYPE_PUSH
                )
            )
        }
    }

    /**
     * 点击头部区域的发布者信息，跳转发布者主页
     * */
    fun onPublisherInfoClicked() {
        // All four values must be present; any null aborts before the stop mode is set and before
        // any report or navigation.
        publisherInfo.value ?: return
        val sourcePageInfo = parentFragmentModel?.sourcePageInfo ?: return
        val headInfo = headInfo.value ?: return

        val videoInfo = headInfo.videoInfo ?: return
        // Set before navigating, so the tracker records this stop as entering the profile.
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.ENTER_PROFILE)
        // Derived from the parent's source page info.
        var pageInfo =
            SourcePageInfo.from(sourcePageInfo, "7002", "7002", false)
        DetailNordeRelUtils.reportPublisherClick(videoInfo, sourcePageInfo)
        parentFragmentModel?.staticHelper?.reportClick("head_portrait")
        // The publisher home route receives the header's video and the derived page info.
        ARouter.getInstance()
            .build("/yoliUserProfile/publisher_home")
            .withSerializable("videoInfo", videoInfo)
            .withSerializable("source_pageinfo", pageInfo).navigation()
    }

    //更新头部区域的信息
    fun refreshHeaderInfo(videoInfo: DrareVanContentEntity) {

        // Content that is not an article leaves headInfo and publisherInfo unchanged.
        videoInfo.asVideoArticle()?.let { information ->
            val headViewInfo = HeadInfo(
                information.title,
                information.videoArticle.video.viewCnt,
                information.likeCnt,
                information.isLike,
                information.videoArticle.sourceName
            ).apply {
                relationInfo = information.relationInfo0
                this.videoInfo = information
            }

            val publisher = information.publisherInfoJsonString
            // When the publisher JSON is empty, headInfo becomes null even though headViewInfo was
            // built; publisherInfo is still set from the parser's result.
            headInfo.value =
                if (TextUtils.isEmpty(publisher)) null else headViewInfo
            this.publisherInfo.value = PublisherInfoOperator.getPublisherInfo(publisher)

        }
    }

    /**
     * Null when no video info has loaded or it is not an article.
     */
    fun getVideoArticleEntity(): UnifiedVideoArticleEntity? {
        return relativeModel.videoInfo.value?.asVideoArticle()
    }

    //是否已经展示了相关列表数据
    fun hasShownRelateVideos(): Boolean {
        return contentType.value == ContentType.RELATE_VIDEO
    }

    //加载大图推广告
    fun loadAdInfo(videoArticleEntity: UnifiedVideoArticleEntity) = viewModelScope.launch {
        // On special-shaped devices both the big-picture ad and the resource load are skipped.
        if (isSpecialShapedDevice()) {
            return@launch
        }
        val isAppRelation = videoArticleEntity.hasAppRelation()

        // This key matches bigPicAdRender's native key.
        val bigImgParse =
            CaAdParser("shortDetailBigImageAdNativeKey", false, null)
        detailPageResourceViewModel.loadBigPicAdInfo(
            videoArticleEntity.source,
            videoArticleEntity.fromId,
            videoArticleEntity.articleId,
            videoArticleEntity.title,
            "shortvideo_detailPageBigCard",
            bigImgParse.getTransAdRequest(),
            bigImgParse,
            videoArticleEntity.fromId
        )
        // Passes the app-relation flag computed above, along with true.
        detailPageResourceViewModel.loadResource(videoArticleEntity, isAppRelation, true)
    }

    // 加载点后推广告
    fun loadClickBackAdInfo(videoArticleEntity: UnifiedVideoArticleEntity, uniqueAd: UniqueAd) = viewModelScope.launch {
        // A new parser is built per click, sharing the cached factory with clickBackAdRender. The
        // clicked ad and the ad count from config go with the request.
        val clickBackParse =
            CaAdParser("shortClickBackKey", false, AdViewConfigHolder(
                getClickRecommendViewFactory()))
        detailPageResourceViewModel.loadClickBackAdInfo(videoArticleEntity.source,
            videoArticleEntity.fromId,
            videoArticleEntity.articleId,
            videoArticleEntity.title,
            "shortvideo_detailPageBigCard",
            clickBackParse.getTransAdRequest(),
            clickBackParse,
            videoArticleEntity.fromId,
            uniqueAd,
            ClickBackAdConfigManager.getShortImmerseAdCount())
    }


    fun onPageFirstLoad() {
        // Launched in viewModelScope, so the exposure report is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            parentFragmentModel?.staticHelper?.pageExposureAfterCreate()
        }
    }

    //设置当前推荐数据源的状态
    fun setContainsBigAdStatue(flag: ContentType) {
        // postValue lets this be called from any thread. The value is applied later on the main
        // thread, so contentType read right after may still hold the old type, and of rapid posts
        // only the last may be delivered.
        contentType.postValue(flag)

    }

    fun takeOutFirstDataFromRelativeVideoList(): DrareVanContentEntity? {
        // Removes and returns the first related item in place, without setting videoList, so
        // observers are not notified. It returns null when the list is absent, empty, or not a
        // MutableList.
        return (relativeModel.videoList.value?.infoList as? MutableList<DrareVanContentEntity>)?.removeFirstOrNull()

    }

    fun updatePageStatus(state: PageStatus) {
        // Posted like contentType, so observers see only the latest of several quick updates.
        pageStatus.postValue(state)
    }


}
