/*
 * Shows ranking entries in a horizontal RecyclerView backed by a lazily built FilmRankAdapter, and
 * switches a page-status view between loading, no-network, no-data and success states. setData
 * chooses the state. A null or empty list hides the list and shows no-network or no-data according
 * to connectivity. A non-empty list resets item spacing for the fragment's current window type and
 * hands the data to the adapter. onWindowTypeChange rebuilds that spacing whenever the window size
 * class changes.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.yoli.commoninterface.search.BaseRankView
import com.heytap.yoli.commoninterface.search.viewmodel.bean.Rank
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.adapter.FilmRankAdapter
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchViewRankLayoutBinding
import search.rank.RankClickListener

/**
 * The constructor needs a fragment and a click callback, so this view is built in code rather than
 * inflated from layout XML.
 */
@SuppressLint("ViewConstructor")
class FilmRankView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    private val fragment: BaseFragment,
    private val searchWordClickCallback: RankClickListener,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRankView(context, attrs, defStyleAttr) {
    private lateinit var binding: YoliSearchViewRankLayoutBinding
    /**
     * First touched in initView during init; fragment and callback are constructor properties, so
     * they are already set by then.
     */
    private val rankAdapter: FilmRankAdapter by lazy {
        FilmRankAdapter(
            fragment, searchWordClickCallback
        )
    }

    init {
        // Passing attachToParent as true adds the layout to this view, and binding must exist
        // before initView reads it.
        binding = YoliSearchViewRankLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        initView(context)
    }

    private fun getSpacesItemDecoration(windowType: UIConfig.WindowType): SpacesItemDecoration {
        // Only the gap between items depends on window type; the left and right spacing come from
        // fixed dimens, and all three are truncated to Int.
        val itemSpace = when (windowType) {
            UIConfig.WindowType.SMALL -> {
                ResourceUtils.getDimensionFloat(R.dimen.search_ranking_item_space_sw_small_default)
            }
            UIConfig.WindowType.MEDIUM -> {
                ResourceUtils.getDimensionFloat(R.dimen.search_ranking_item_space_sw_medium)
            }
            UIConfig.WindowType.LARGE -> {
                ResourceUtils.getDimensionFloat(R.dimen.search_ranking_item_space_sw_large)
            }
        }
        return SpacesItemDecoration(
            ResourceUtils.getDimensionFloat(R.dimen.search_video_rank_left_space).toInt(),
            itemSpace.toInt(),
            ResourceUtils.getDimensionFloat(R.dimen.search_video_rank_right_space).toInt()
        )
    }

    private fun initView(context: Context) {
        binding.searchVideoRankingRecyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.searchVideoRankingRecyclerView.adapter = rankAdapter
    }


    override fun handleNoNetwork() {
        binding.pageStatusView.apply {
            noNetWork()
            this.setRetryText(context.getString(R.string.search_retry_no_network))
            // Retry only calls NetworkUtils.handleNetworkRetry and does not reload the ranks here.
            this.setOnRetryClickListener(object : STPageStatusView.OnRetryClickListener {
                override fun onClick(v: View, isTwiceRetry: Boolean) {
                    NetworkUtils.handleNetworkRetry()
                }
            }, false)
        }
    }

    override fun onWindowTypeChange(
        isSplitMode: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        val itemDecorationCount = binding.searchVideoRankingRecyclerView.itemDecorationCount
        // Remove from the end so indexes stay valid while the list shrinks
        for (index in itemDecorationCount - 1 downTo 0) {
            binding.searchVideoRankingRecyclerView.removeItemDecorationAt(index)
        }
        // Afterwards exactly one decoration, for the new window type, stays attached.
        binding.searchVideoRankingRecyclerView.addItemDecoration(getSpacesItemDecoration(windowType))
    }

    override fun setData(data: MutableList<Rank>?) {
        // Null and empty lists take the same path.
        if (data.isNullOrEmpty()) {
            binding.searchVideoRankingRecyclerView.visibility = View.GONE
            val isNetworkConnected =
                NetworkObserver.NetworkCacheUtils.isNetworkConnected()
            // When there is no connection, the no-network page with retry is shown; when
            // connected, an empty result shows noData.
            if (!isNetworkConnected) {
                handleNoNetwork()
            } else {
                binding.pageStatusView.noData()
            }
        } else {
            binding.pageStatusView.loadSuccess()
            binding.searchVideoRankingRecyclerView.visibility = View.VISIBLE
            binding.searchVideoRankingRecyclerView.setHasFixedSize(true)
            // Clears earlier decorations before adding one, so repeated non-empty setData calls
            // never stack spacing.
            while (binding.searchVideoRankingRecyclerView.itemDecorationCount > 0) {
                binding.searchVideoRankingRecyclerView.removeItemDecorationAt(0)
            }
            // The window type is read from the fragment's deviceStateViewModel at the time of this
            // call.
            binding.searchVideoRankingRecyclerView.addItemDecoration(getSpacesItemDecoration(fragment.deviceStateViewModel.getWindowType()))
            rankAdapter.setData(data)
        }

    }

    /**
     * The empty path in setData never touches the adapter, so after it this still returns the last
     * non-empty list.
     */
    override fun getData(): MutableList<Rank>? = rankAdapter.getData()

    override fun loadingMsg() {
        binding.pageStatusView.loadingMsg()
    }

}
