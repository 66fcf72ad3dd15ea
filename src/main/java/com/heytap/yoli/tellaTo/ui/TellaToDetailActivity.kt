/*
 * Loads one drama's details and hosts a single detail fragment that shows its episodes with ad
 * placeholders placed between them. After onCreate parses the intent into the view model's
 * jumpParam, initView calls showEllatiaDetail, which takes the data from one of four places: the
 * TellaToStore preload cache, locally held info, an in-flight preload's LiveData, or a network
 * request that answers through the DramaInfoCallback methods. Each path ends in showEllatiaInfo or
 * showSourceError, which either adds the fragment under FRAGMENT_TAG or updates the one already
 * there. The view model holds the shared state: jumpParam, the current drama, the feed items, the
 * episode index and play position LiveData, and the ad pool. onNewIntent either restarts the whole
 * flow for a different dramaId or passes refreshed parameters to the existing fragment.
 */
package com.heytap.yoli.tellaTo.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.player.feature.dramatracer.DramaPlayTracer
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.ListBusinessMode
import com.heytap.yoli.commoninterface.detailfeed.provide.connector.OperatingMode
import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Channel
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.playlet.R
import com.heytap.yoli.playlet.databinding.ActivityTellaToDetaiBinding
import com.heytap.yoli.ellatia.ui.base.BaseTellaToActivity
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.fragment.TellaToFeedFragment
import com.heytap.yoli.tellaTo.preload.TellaToStore
import com.heytap.yoli.tellaTo.utils.AdNoListCodec
import com.heytap.yoli.tellaTo.utils.PoolParams
import com.heytap.yoli.tellaTo.utils.TellaToNotificationManager
import com.heytap.yoli.tellaTo.utils.buildPlayUrl
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import app.entity.TellaToEntity
import app.drama.listener.DramaInfoCallback

@Route(path = "/tellaTo/detail")
class TellaToDetailActivity : BaseTellaToActivity(), DramaInfoCallback {

    companion object {
        const val TAG = "TellaToDetailActivity"
        /**
         * The single hosted fragment is looked up by this tag in showEllatiaInfo, showSourceError
         * and onNewIntent to decide whether to add it or update it.
         */
        private const val FRAGMENT_TAG = "short_drama_detail"
    }

    /**
     * Both are assigned in onCreate before initData runs, and onDestroy also reads viewModel.
     */
    private lateinit var binding: ActivityTellaToDetaiBinding
    private lateinit var viewModel: TellaToDetailViewModel

    @SuppressLint("CommitTransaction")
    private fun showEllatiaDetail(showMobileToast: Boolean = true) {
        TellaToLogger.infoText(TAG, "showEllatiaDetail start")

        val isNetConnected = NetworkObserver.NetworkCacheUtils.isNetworkConnected()
        if (isNetConnected) {
            if (NetworkObserver.NetworkCacheUtils.isMobileNetwork() && showMobileToast) {
                ToastEx.makeText(this, resources.getString(R.string.mobile_tips_msg)).show()
            }

            val curDramaId = viewModel.jumpParam.dramaId
            // An empty dramaId shows the custom error page and stops here, so no request is ever
            // made.
            if (curDramaId.isEmpty()) {
                TellaToLogger.logError(TAG, "showEllatiaDetail dramaId invalid")
                binding.pageStatus.visibility = View.GONE
                binding.customErrorPage.visibility = View.VISIBLE
                return
            }
            TellaToLogger.infoText(TAG, "show loading")
            binding.pageStatus.visibility = View.VISIBLE
            binding.pageStatus.loadingMsg()

            val preDramaId = viewModel.jumpParam.dramaId
            val source = viewModel.jumpParam.source

            //1、 是否有预加载缓存
            if (TellaToStore.hasCache(preDramaId, source)) {
                TellaToLogger.infoText(TAG, "showEllatiaDetail drama has cache:${TellaToStore.cachedInfo}")
                TellaToStore.cachedInfo?.let { showEllatiaInfo(it) }
            } else {
                // 2.优先展示缓存的数据
                if (TellaToConfigManager.isPlayOptimizationByAdvance) {
                    val info = viewModel.jumpParam.getLocalTellaTo()
                    if (info != null) {
                        showEllatiaInfo(info)
                    }
                }

                // 3.加载网络短剧数据
                if (TellaToStore.loading.get()) {
                    TellaToLogger.infoText(TAG, "showEllatiaDetail tellaToLiveData drama is preloading")
                    TellaToStore.infoLiveData.observe(this@TellaToDetailActivity) {
                        if (it != null) showEllatiaInfo(it) else requestDramaInfo()
                    }
                } else {
                    requestDramaInfo()
                }
            }
        } else {
            binding.pageStatus.noNetWork()
        }
    }

    /**
     * The result arrives through onDramaInfoLoadSuccess or onDramaInfoLoadFailure, because this
     * activity is passed as the callback; "dp" marks requests from a deep link.
     */
    private fun requestDramaInfo() {
        val fromDeepLink = isFromDeepLink()

        val curDramaId = viewModel.jumpParam.dramaId
        val source = viewModel.jumpParam.source
        val fromThird = openFrom
        val params = if (fromDeepLink) "dp" else null

        TellaToLogger.infoText(TAG, "requestDramaInfo drama no preload,request directly typeParams:$params")
        viewModel.asyncRefreshDramaInfo(curDramaId, source, fromThird, params, callback = this)
    }

    /**
     * With no uriData this gives "homescreen". Otherwise it reads the openFrom query parameter, so
     * a URI ending in ?openFrom=widget gives "widget", and a URI without that parameter gives
     * "other".
     */
    private val openFrom: String
        get() {
            if (viewModel.jumpParam.uriData.isNullOrEmpty()) {
                return "homescreen"
            }
            return Uri.parse(viewModel.jumpParam.uriData).getQueryParameter("openFrom") ?: "other"
        }

    override fun onDramaInfoLoadSuccess(drama: TellaToInfo) {
        TellaToLogger.infoText(TAG, "showEllatiaDetail onDramaInfoLoadSuccess drama = $drama")
        showEllatiaInfo(drama)
    }

    override fun onDramaInfoLoadFailure() {
        TellaToLogger.logError(TAG, "showEllatiaDetail onDramaInfoLoadFailure")
        showSourceError()
    }

    /**
     * Shared endpoint of every successful path: it stores the drama, hides the loading view, then
     * either creates the fragment or refreshes its list.
     */
    private fun showEllatiaInfo(info: TellaToInfo) {
        TellaToLogger.infoText(TAG, "showExitsEllatiaInfo:drama = $info")

        viewModel.currentDrama = info

        binding.pageStatus.apply {
            loadSuccess()
            visibility = View.GONE
        }

        val targetFragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // The starting episode and position must be set before buildContentList, because that
        // method reads them to compute continuePosition.
        if (targetFragment == null) {
            // init episodeIndex
            // 外链获取认为都要使用接口返回的正确的集数，若没有接口返回的集数，则解析是否要取外链集数覆盖
            if (viewModel.jumpParam.isMaterial) {
                val curMaterial = info.currentMaterial
                val curMaterialId = intent.getStringExtra("material_id") ?: "-1"
                curMaterial.materialId = curMaterialId
                TellaToLogger.debugLazy(TAG) { "短剧素材id：${intent.getStringExtra("material_id")}" }

                if (viewModel.jumpParam.isPlayHistoryEnabled && info.currentEpisode.playPosition > 0L) {
                    viewModel.getEpisodeIndexLiveData().value = info.currentEpisode.index
                    viewModel.getPlayPositionLiveData().value = info.currentEpisode.playPosition
                } else {
                    initEpisodeIndex(info)
                }
            }else{
                // For other launches, history applies only when the stored index is positive;
                // otherwise the index set in initData stays.
                if (viewModel.jumpParam.isPlayHistoryEnabled && info.currentEpisode.index > 0) {
                    viewModel.getEpisodeIndexLiveData().value = info.currentEpisode.index
                    viewModel.getPlayPositionLiveData().value = info.currentEpisode.playPosition
                }
            }

            // The list is kept in the view model so later calls can compare list sizes against it.
            val feedList = buildContentList(info)
            viewModel.feedItems = feedList.toMutableList()
            supportFragmentManager
                .beginTransaction().replace(
                    R.id.ellatia_container,
                    // 2: detail page
                    createFragment(2).apply {
                        arguments = buildFragmentArgs(feedList)
                    },
                    FRAGMENT_TAG,
                ).commitAllowingStateLoss()
        } else {
            val newList = buildContentList(info)
            val existingList = viewModel.feedItems
            // Only a change in size pushes the new list. For example, 20 episodes followed by 20
            // episodes plus 3 ads (23 items) updates the fragment, while a different list with the
            // same size is ignored.
            if (existingList == null || newList.size != existingList.size) {
                viewModel.feedItems = newList.toMutableList()
                if (targetFragment is TellaToDetailFragment) {
                    targetFragment.updateFeedsWithAdData(newList)
                }
            }
        }
        binding.customErrorPage.visibility = View.GONE
    }

    /**
     * Builds one UnifiedTellaToDetailEntity per episode in episodeList order, then inserts ad
     * placeholders if ads are configured.
     */
    private fun buildContentList(info: TellaToInfo): List<DrareVanContentEntity> {
        val episodes: MutableList<DrareVanContentEntity> = ArrayList()
        info.episodeList.forEach {
            it.title = info.title
            info.contentRankID = viewModel.jumpParam.contentRankId
            info.contentRankPos = viewModel.jumpParam.contentRankPos
            val playUrl = it.buildPlayUrl()
            val unifiedTellaToDetailEntity = UnifiedTellaToDetailEntity(info, it, playUrl)
            // Only the episode matching the view model's index gets continuePosition. A position
            // past the end is clamped to videoDuration scaled by 1000, e.g. duration 90 with
            // position 120000 becomes 90000.
            if (it.index == viewModel.getEpisodeIndex()) {
                if (viewModel.getPlayPosition() > it.videoDuration * 1000f) {
                    viewModel.getPlayPositionLiveData().value = (it.videoDuration * 1000f).toLong()
                }
                unifiedTellaToDetailEntity.continuePosition = viewModel.getPlayPosition()
            }
            episodes.add(unifiedTellaToDetailEntity)
        }

        val adConfig = info.adConfig
        // With no ad config, or with ads switched off, episodes are returned alone and the ad pool
        // is never initialised.
        if (adConfig == null || adConfig.isNoAd) {
            TellaToLogger.infoText(TAG, "Is not config ad?" + (adConfig?.isNoAd))
            return episodes
        }
        viewModel.tellaToAdPool.initPool(
            PoolParams(
                adConfig.preAdCount, viewModel.jumpParam.source, viewModel.getInnerKey()
            )
        )
        // Placeholders are inserted in the order parsed, and each insert shifts the items after
        // it. With 5 episodes and positions [2, 4], the list becomes e1, e2, ad, e3, ad, e4, e5. A
        // position equal to the current size appends, and larger positions are skipped.
        val adPos = AdNoListCodec.parseAdNoList(adConfig.adPosition)
        for (pos in adPos) {
            if (pos <= episodes.size) {
                val adEntity = UnifiedAdTransparentEntity()
                adEntity.insertAdPos = pos
                episodes.add(pos, adEntity)
            }
        }
        return episodes
    }

    /**
     * Returns the entity whose realEpisode index equals the view model's episode index; otherwise
     * the first TellaToEntity; and null for an empty list or one holding only ads.
     */
    private fun findCurrentEntity(list: List<DrareVanContentEntity>): DrareVanContentEntity? {
        val targetIndex = viewModel.getEpisodeIndex()
        var fallback: DrareVanContentEntity? = null
        for (entity in list) {
            // Ad placeholders are not TellaToEntity and are skipped.
            val dramaEntity = entity as? TellaToEntity
            if (fallback == null && dramaEntity != null) {
                fallback = entity
            }
            if (dramaEntity != null) {
                val episode = dramaEntity.realEpisode
                if (episode != null && episode.index == targetIndex) {
                    return entity
                }
            }
        }
        return fallback
    }

    /**
     * A null feedList, as passed from the error path, leaves out root_video; every other argument
     * is filled from jumpParam and the intent.
     */
    private fun buildFragmentArgs(
        feedList: List<DrareVanContentEntity>?,
    ): Bundle {
        val feedCategory = intent?.getStringExtra("feedCategory")
        val sourcePageInfo = SourcePageInfo("video", "outFlow")
        val channel = Channel()
        channel.channelId = "outFlow"
        channel.fromId = "outFlow"
        channel.type = "ellatiaSDK"
        channel.source = viewModel.jumpParam.source
        val arguments = Bundle().apply {
            putSerializable("channel", channel)
            putSerializable("source_pageinfo", sourcePageInfo)
            putSerializable("data_operating_mode", OperatingMode.SHORT_DRAMA_DETAIL)
            feedList?.let {
                val rootVideo = findCurrentEntity(it)
                if (rootVideo != null) {
                    putSerializable("root_video", rootVideo)
                }
            }
            putSerializable("list_data_mode", ListBusinessMode.SHORT_DRAMA_DETAIL)
            putSerializable("isFixData", true)
            putSerializable("pageID", channel.channelId)
            putString("deeplink_url", viewModel.jumpParam.uriData)
            putBoolean("showEpisode", viewModel.jumpParam.isShowEpisode)
            putString("dramaId", viewModel.jumpParam.dramaId)
            putString("source", viewModel.jumpParam.source)
            putString("sposition", viewModel.jumpParam.sposition)
            putString("smoduleType", viewModel.jumpParam.smoduleType)
            putString("feedCategory", feedCategory)
            putString("material_id", viewModel.jumpParam.materialId)
            putBoolean("app_open_from_deep_link", isFromDeepLink())
            putSerializable("playSpeedType", viewModel.jumpParam.playSpeedType)
        }
        return arguments
    }

    // pageType: 1 feed page, 2 detail page, 3 home page
    private fun createFragment(pageType: Int): Fragment {
        return when (pageType) {
            1 -> TellaToFeedFragment()
            2 -> TellaToDetailFragment()
            3 -> TellaToHomeFragment()
            else -> throw Exception("invalid pageType")
        }
    }

    /**
     * Hides the loading state and records an error item in the view model. If no fragment exists
     * yet, it creates the detail fragment without list data.
     */
    private fun showSourceError() {
        binding.pageStatus.apply {
            loadSuccess()
            visibility = View.GONE
        }

        viewModel.addErrorItem()

        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            TellaToLogger.debugLazy(TAG) { "短剧素材id：${intent.getStringExtra("material_id")}" }
            supportFragmentManager
                .beginTransaction().replace(
                    R.id.ellatia_container,
                    // 2: detail page
                    createFragment(2).apply {
                        arguments = buildFragmentArgs(null)
                    },
                    FRAGMENT_TAG,
                ).commitAllowingStateLoss()
        } else {
            viewModel.addErrorItem()
        }

        binding.customErrorPage.visibility = View.GONE
    }

    override fun enableImmersiveMode(): Boolean = true

    override fun enableRecreateWhenUiModeChange(): Boolean = false

    private fun onHomeClick(view: View) {
        ARouter.getInstance().build("/yoliMainTabAct/main").navigation()
    }

    /**
     * A missing or non-numeric index extra counts as 1. Any index at or above unlockedIndex + 1
     * resets to 1. For example, with unlockedIndex 5, index 6 gives 1 and index 5 gives 5.
     */
    private fun initEpisodeIndex(info: TellaToInfo) {
        val intentIndex = intent.getStringExtra("index")?.toIntOrNull() ?: 1
        val unlockedIndex = info.unlockedIndex
        val targetIndex = if (unlockedIndex + 1 <= intentIndex) {
            1
        } else {
            intentIndex
        }
        viewModel.getEpisodeIndexLiveData().value = targetIndex
    }

    /**
     * Wires the retry and navigation controls, then starts loading, so it must run after initData
     * has filled jumpParam.
     */
    private fun initView() {
        TellaToLogger.infoText(TAG, "initView start")

        binding.apply {
            pageStatus.setOnRetryClickListener({ _, _ ->
                showEllatiaDetail()
            }, true)
            pageStatus.apply {
                setLoadingText(R.string.loading_text)
                setRetryText(getString(R.string.retry))
                setTvImmerseColor(R.color.color_white)
            }
        }

        binding.ellatiaBack.setOnClickListener { onBackPressed() }
        binding.buttonHome.setOnClickListener { view -> onHomeClick(view) }

        TellaToLogger.infoText(TAG, "initView end")
        showEllatiaDetail(isFromDeepLink())
    }

    private fun isFromDeepLink(): Boolean {
        // A missing intent or a missing extra both count as not from a deep link.
        val isFromOutApp = intent?.getBooleanExtra("app_open_from_deep_link", false) ?: false
        TellaToLogger.debugLazy(TAG) { "isFromOutApp = $isFromOutApp" }
        return isFromOutApp
    }

    /**
     * Reports a click only when the intent carries a notificationAction extra.
     */
    private fun handleNotificationAction(intent: Intent) {
        val action = intent.getStringExtra("notificationAction") ?: return
        TellaToNotificationManager.reportNotificationClick(this, action)
    }

    /**
     * Without play history, the intent index (default 1) sets the episode index; a zero or
     * negative value leaves the earlier index unchanged.
     */
    private fun initData(intent: Intent) {
        TellaToLogger.infoText(TAG, "initData start")
        viewModel.jumpParam.parseIntent(intent)

        if (!viewModel.jumpParam.isPlayHistoryEnabled) {
            val intentIndex = intent.getStringExtra("index")?.toIntOrNull() ?: 1
            if (intentIndex > 0) {
                viewModel.getEpisodeIndexLiveData().value = intentIndex
            }
        }

        val deepUrl: String? = viewModel.jumpParam.uriData
        deepUrl?.let {
            TellaToLogger.infoText(TAG, "initData deepUrl = $deepUrl")
        }
        TellaToLogger.infoText(TAG, "initData end")
    }

    override fun adjustImmersiveStyle() {
        super.adjustImmersiveStyle()
        ImmersiveUtils.setNavigationBarColorValue(this.window, resources.getColor(R.color.black))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TellaToLogger.infoText(TAG, "onCreate")
        // Tracking exit and trace reset happen before super.onCreate.
        exitTrack()
        DramaPlayTracer.getInstance().traceReset()

        super.onCreate(savedInstanceState)
        binding = ActivityTellaToDetaiBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setSwipeBackEnable(false)

        // The view model must exist before initData, which writes into its jumpParam.
        viewModel = ViewModelProvider(this)[TellaToDetailViewModel::class.java]
        initData(intent)
        initView()
        handleNotificationAction(intent)
        ImmersiveUtils.applyImmersiveDefault(this)
        ImmersiveUtils.setNavigationBarColorValue(
            this.window, ResourceUtils.getColor(R.color.background))
    }

    override fun onDestroy() {
        super.onDestroy()
        TellaToLogger.debugText(TAG, "onDestroy: $this")
        // The preload cache is cleared only when the activity is really finishing, not when it is
        // destroyed for recreation.
        if (isFinishing) {
            TellaToStore.clearCache()
        }

        // The ad pool is released on every destroy, whether or not the activity is finishing.
        viewModel.tellaToAdPool.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val dramaId = intent?.getStringExtra("dramaId")
        // A different dramaId, including a missing extra, restarts the flow. commitNow removes the
        // fragment synchronously, so showEllatiaInfo then finds no tagged fragment and builds a
        // fresh one.
        if (dramaId != viewModel.jumpParam.dramaId) {
            setIntent(intent)
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)?.let {
                supportFragmentManager.beginTransaction().remove(it).commitNow()
            }
            initData(intent ?: this.intent)
            initView()
        } else {
            // For the same drama, the intent is re-parsed and only the deep-link and source fields
            // are forwarded, without reloading.
            viewModel.jumpParam.parseIntent(intent)

            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            if (fragment != null && fragment is TellaToDetailFragment) {
                val params = Bundle().apply {
                    putString("deeplink_url", viewModel.jumpParam.uriData)
                    putString("sposition", viewModel.jumpParam.sposition)
                    putString("smoduleType", viewModel.jumpParam.smoduleType)
                    putString("source", viewModel.jumpParam.source)
                    putString("dramaId", viewModel.jumpParam.dramaId)
                    putString("feedCategory", intent?.getStringExtra("feedCategory"))
                }

                fragment.parseArguments(params)
            }
        }

        // The notification click is reported on both branches, using the stored intent if the new
        // one is null.
        handleNotificationAction(intent ?: this.intent)
    }
}
