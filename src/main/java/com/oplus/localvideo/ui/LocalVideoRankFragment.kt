package com.oplus.localvideo.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common3.BuildFlags
import app.log4.YoliLog
import app.service.ServiceRouter
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.search.BaseRankView
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.WindowSplitType
import com.oplus.localvideo.viewmodel.SysLocalVideoRankViewModel
import com.oplus.sysvideoplayer.databinding.YoliSysLocalvideoRankFragmentBinding
import search.rank.RankClickListener

class LocalVideoRankFragment : BaseFragment(), NetworkUtils.NetworkStateListener {
    companion object {
        private const val TAG = "LocalVideoRankFragment"
    }

    /**
     * The binding is inflated without a parent, so onCreateView returns a root that is not
     * attached to the container.
     */
    val binding by lazy { YoliSysLocalvideoRankFragmentBinding.inflate(LayoutInflater.from(context)) }

    private val viewModel by lazy { ViewModelProvider(this).get(SysLocalVideoRankViewModel::class.java) }

    private var rankView: BaseRankView? = null

    override fun trackPageID(): String {
        return "local_video_recommend"
    }

    private fun handleLoadData() {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            rankView?.handleNoNetwork()
            return
        } else {
            reLoadData()
        }
    }

    /**
     * Does nothing when the fragment has no context yet, which leaves rankView null and makes
     * every later rankView call a no-op.
     */
    private fun initView() {
        val context = context ?: return
        rankView = ServiceRouter.getService(ISearchService::class.java).getFilmRankView(
            context,
            this,
            object : RankClickListener {
                override fun informationItemViewClick(word: String, rankWord: RankWord?) {
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "SearchWordClickCallback onClick: word = $word")
                    }
                }

                override fun loadMoreViewClick(rank: Rank?) {
                    val intent =
                        Intent(context, LocalVideoRankingMainActivity::class.java)
                    val rankId = rank?.rankId ?: ""
                    intent.putExtra("linkValue", rankId)
                    intent.putParcelableArrayListExtra(
                        "ranking_main_page_list",
                        viewModel.pageList
                    )
                    startActivity(intent)
                    // When the fragment becomes visible again after the ranking page closes, an
                    // exit track is recorded instead of an enter track.
                    trackExitPending = true
                }
            })
        // removeAllViews keeps a repeated onCreateView from stacking a second rank view in the
        // container.
        binding.content.apply {
            removeAllViews()
            addView(rankView)
        }
    }

    private fun reLoadData() {
        rankView?.loadingMsg()
        viewModel.load()
    }

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType, networkType: NetworkUtils.NetworkType) {
        // A reconnect only reloads when the list is still null or empty and no load is already
        // running, so data already shown is never refetched.
        if (rankView?.getData() != null && rankView?.getData()?.isNotEmpty() == true) {
            return
        }
        if (!viewModel.isLoading) {
            reLoadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initObserver()
        // Registered on each view creation and unregistered only in onDestroy, so the listener
        // outlives the view between onDestroyView and onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        // The same guard as onConnected: resuming with rank data already present does not reload.
        if (rankView?.getData() != null && rankView?.getData()?.isNotEmpty() == true) {
            return
        }
        if (!viewModel.isLoading) {
            initData()
        }
    }

    private var trackExitPending = false
    /**
     * The flag is cleared after every visibility change, so only the first onVisible after opening
     * the ranking page counts as an exit.
     */
    override fun onVisible() {
        if (trackExitPending) {
            exitTrack()
        } else {
            enterTrack()
        }
        trackExitPending = false
        super.onVisible()
    }

    private fun setRankData(rankInfos: List<Rank>) {
        rankView?.setData(rankInfos)
    }

    private fun initData() {
        handleLoadData()
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, while the
        // view model keeps its data.
        viewModel.rankListsInfo.observe(viewLifecycleOwner, Observer { rankInfos ->
            run {
                setRankData(rankInfos)
            }
        })
    }

    override fun getSourcePageInfo(): SourcePageInfo {
        return SourcePageInfo("local_video_recommend")
    }

    override fun onWindowTypeChange(
        changed: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        rankView?.onWindowTypeChange(changed, windowType, windowSplitType)
    }
}
