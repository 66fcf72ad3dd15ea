/*
 * Shows the search home ranking lists inside a FilmRankView and loads them through a
 * SearchHomeViewModel scoped to this fragment. onCreateView builds the view and the LiveData
 * observer, then registers for network changes. onResume copies the source page and origin fields
 * from the activity view model and loads when the view has no data and no load is running. Results
 * arrive through rankListsInfo and are pushed into the view. Reconnecting reloads in the same
 * empty-and-idle case, and clicks either open a link directly or hand the word to the activity's
 * search.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.log4.YoliLog
import app.common3.BuildFlags
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.struct.webservice.opb.BaseResult
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.plugin.searchvideo.bean.RankData
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFragmentSearchHomeRankBinding
import com.heytap.yoli.plugin.searchvideo.view.FilmRankView
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchHomeViewModel
import search.rank.RankClickListener
import longvideo.deeplink.DeeplinkParams

/**
 * 搜索首页-榜单
 */
open class SearchHomeRankFragment : SearchBaseFragment(), NetworkUtils.NetworkStatusListener {

    /**
     * Copied from the activity view model in initData before each load; from and isFromLongContent
     * are the arguments to SearchHomeViewModel.load.
     */
    private var from: String? = null
    private var isFromLongContent: Boolean = true
    private var fromId: String? = null

    /**
     * Inflated without a parent on first access; its root is what onCreateView returns.
     */
    val binding: YoliSearchvideoFragmentSearchHomeRankBinding by lazy {
        YoliSearchvideoFragmentSearchHomeRankBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Scoped to this fragment, unlike activityViewModel, so its loading flag and rank LiveData
     * belong to this page alone.
     */
    private val viewModel: SearchHomeViewModel by lazy {
        ViewModelProvider(this)[SearchHomeViewModel::class.java]
    }

    /**
     * Null until initView runs, or for good if there was no context then; every use goes through
     * ?., so earlier calls do nothing.
     */
    private var rankView: FilmRankView? = null


    /**
     * 自己初始化数据
     */
    private fun initData() {
        val sourcePageInfo = activityViewModel.getSourcePageInfo()
        // Forwarded so this fragment's getSourcePageInfo override returns the activity's value.
        viewModel.setSourcePageInfo(sourcePageInfo)
        from = activityViewModel.mFrom
        fromId = activityViewModel.mFromId
        isFromLongContent = activityViewModel.mIsFromLongContent
        YoliLog.debug("BaseFragment", "received data from = $from ,fromId  = $fromId")

        handleLoadData()
    }

    /**
     * 初始化数据
     */
    private fun handleLoadData() {
        // Without a connection the view shows its no-network state instead of loading; onConnected
        // retries once the network returns.
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            rankView?.handleNoNetwork()
        } else {
            reLoadData()
        }
    }

    private fun initView() {
        // A detached fragment returns here and leaves rankView null.
        val context = context ?: return

        val rankView = FilmRankView(context, this, object : RankClickListener {
            override fun informationItemViewClick(word: String, rankWord: RankWord?) {
                val jumpType = rankWord?.jumpType
                val jumpValue = rankWord?.jumpValue
                if (BuildFlags.isDebug) {
                    YoliLog.debug("BaseFragment", "informationItemViewClick: jumpType = $jumpType, jumpValue = $jumpValue")
                }
                // Only h5 or deeplink items whose jumpValue passes hasText open the link directly;
                // a null rankWord, any other type or an empty value falls back to searching the
                // word, tagged rankingWords.
                if (jumpValue.hasText() && (jumpType.equals("h5") || jumpType.equals("deeplink"))) {
                    JumpHelper.jump(jumpValue, context)
                } else {
                    startSearchWord(word, rankWord, "rankingWords")
                }
            }

            override fun loadMoreViewClick(rank: Rank?) {
                val map = ArrayMap<String, String>()
                var backUrl: String? = null
                // For a rankAd rank, the ad's interactive h5 link becomes the deeplink back URL
                // when it has text; other ranks jump with an empty parameter map.
                if (rank?.rankType.equals("rankAd") && rank != null) {
                    backUrl = rank.mixAd?.interactive?.data?.h5
                    if (backUrl != null) {
                        if (backUrl.hasText()) {
                            map[DeeplinkJumper.backUrlParam] = backUrl
                        }
                        YoliLog.debug("BaseFragment", "loadMoreViewClick.backUrl:$backUrl")
                    }
                }
                val deeplinkParams = DeeplinkParams.buildDeeplink(
                    map,
                    null
                )
                JumpHelper.jump(rank?.deepLink, context, deeplinkParams)
            }
        })
        this.rankView = rankView

        // Clearing first leaves exactly one FilmRankView in the container when the view is created
        // again.
        binding.rankingContentLayout.removeAllViews()
        binding.rankingContentLayout.addView(rankView)
    }

    /*
* 接收榜单数据
* */
    private fun onRankListsReceive(
        result: BaseResult<RankData>?
    ) {
        // A null result and a result with a null second both clear the view with an empty list; a
        // payload whose rankList is null passes null through.
        if (result?.second == null) {
            rankView?.setData(mutableListOf())
        } else {
            rankView?.setData(result.second.rankList?.toMutableList())
        }
    }

    /**
     * 重新加载数据
     */
    private fun reLoadData() {
        // Shows loading before requesting; the outcome comes back through the rankListsInfo
        // observer.
        rankView?.loadingMsg()
        viewModel.load(from, isFromLongContent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        exitTrack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView must run before initObserver so that delivered results find a rankView to fill.
        initView()
        initObserver()
        NetworkUtils.registerNetworkStatusChangedListener(this)
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Loads only when nothing is shown and no request is in flight, so returning to the page
        // does not refetch lists already on screen.
        if (rankView?.getData().isNullOrEmpty() && !viewModel.isRankDataLoading) {
            initData()
        }
    }

    override fun getSourcePageInfo(): SourcePageInfo? {
        return viewModel.getSourcePageInfo()
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.rankListsInfo.observe(viewLifecycleOwner) { baseResult ->
            onRankListsReceive(baseResult)
        }
    }

    override fun onConnected(
        lastNetworkType: NetworkUtils.NetworkType,
        networkType: NetworkUtils.NetworkType
    ) {
        // Reconnecting reloads only when the view is still empty and no request is running.
        if (rankView?.getData().isNullOrEmpty()) {
            if (!viewModel.isRankDataLoading) {
                reLoadData()
            }
        }
    }

    override fun onDisconnected() {
    }

    override fun onWindowTypeChange(
        isSplitScreen: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        // Passes window layout changes on to the rank view.
        rankView?.onWindowTypeChange(isSplitScreen, windowType, windowSplitType)
    }

    /**
     * searchType labels where the search came from, for example rankingWords for rank item clicks.
     */
    fun startSearchWord(word: String, rankWord: RankWord?, searchType: String) {
        searchActivity.searchWord(word, rankWord, searchType)
    }
}
