package com.heytap.yoli.tellaTo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garberex.appcompat.panel.COUIPanelFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.ellatia.EpisodeInfo
import com.google.android.material.tabs.TabLayout
import com.heytap.common.utils.getPx
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.ellatia.data.EpisodeStatus
import com.heytap.yoli.playlet.databinding.TellaToEpisodePanelBinding
import com.heytap.yoli.tellaTo.adapter.TellaToEpisodeAdapter
import com.heytap.yoli.tellaTo.constant.XifanInstallPromotionScene
import com.heytap.yoli.tellaTo.install.track.XifanInstallEventParams
import com.heytap.yoli.tellaTo.utils.ShortcutHelper
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import drarevan.FeedsPageListener
import adapteritem.ItemContext
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId

/**
 * The episode panel of the short drama detail page: the drama's episodes in pages of
 * [PAGE_SIZE] (one tab a page, "1-30", "31-60", ...), each shown as playing, unlocked or locked.
 * A tap hands the episode to [callback]; the page that holds the playing episode opens first.
 * [TellaToEpisodePanelFragmentFactory] creates it with its arguments; the detail page shows it in a
 * bottom sheet.
 */
class TellaToEpisodePanelFragment(
    private val itemContext: ItemContext,
    private val viewModel: TellaToDetailViewModel,
    private val callback: FeedsPageListener?
) : COUIPanelFragment(), TellaToEpisodeAdapter.EpisodeClickListener {

    companion object {
        const val TAG = "TellaToEpisodePanelFragment"

        /** Episodes a tab shows: five rows of six. */
        const val PAGE_SIZE = 30

        private const val SPAN_COUNT = 6

        private const val ITEM_BOTTOM_MARGIN_DP = 12

        /** The bottom margin of an episode cell that has a row below it. */
        fun getItemBottomMargin(): Int = ITEM_BOTTOM_MARGIN_DP.getPx()
    }

    private var binding: TellaToEpisodePanelBinding? = null
    private var adapter: TellaToEpisodeAdapter? = null

    /** The episodes of the selected tab, as the adapter shows them (without the padding). */
    private var shownEpisodes: List<EpisodeInfo> = emptyList()
    private var selectedPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val panelBinding = TellaToEpisodePanelBinding.inflate(inflater, container, false)
        binding = panelBinding
        return panelBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val panelBinding = binding ?: return
        val drama = viewModel.currentDrama
        selectedPage = ((viewModel.getEpisodeIndex() - 1).coerceAtLeast(0)) / PAGE_SIZE
        shownEpisodes = buildPage(drama, selectedPage)

        adapter = TellaToEpisodeAdapter(shownEpisodes).also {
            it.listener = this
        }
        panelBinding.episodeRecyclerview.layoutManager = GridLayoutManager(context, SPAN_COUNT)
        panelBinding.episodeRecyclerview.adapter = adapter

        bindRecommend(panelBinding, drama)
        bindTabs(panelBinding, drama)
        bindShortcut(panelBinding)

        // The unlocked range changes when an unlock succeeds while the panel is open.
        viewModel.getUnlockedIndexLiveData().observe(viewLifecycleOwner) { refreshEpisodes() }
        viewModel.getEpisodeIndexLiveData().observe(viewLifecycleOwner) { refreshEpisodes() }
        callback?.onPageShow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        (itemContext.fragment as? TellaToDetailFragment)?.setPanelVisible(false)
    }

    override fun onEpisodeClick(position: Int) {
        val episode = shownEpisodes.getOrNull(position) ?: return
        if (episode.playbackStatus == EpisodeStatus.FAKE) return
        TellaToLogger.infoText(TAG, "onEpisodeClick: episode ${episode.episodeIndex} ${episode.playbackStatus}")
        // The position handed on is the episode's place in the drama (0-based).
        callback?.onPageSelected(episode.episodeIndex - 1, episode)
    }

    /** Rebuilds the shown page from the drama's current unlock and playing state. */
    fun refreshEpisodes() {
        shownEpisodes = buildPage(viewModel.currentDrama, selectedPage)
        adapter?.let {
            it.setEpisodes(shownEpisodes)
            it.notifyDataSetChanged()
        }
    }

    private fun buildPage(drama: TellaToInfo?, page: Int): List<EpisodeInfo> {
        val episodes = drama?.episodeList ?: return emptyList()
        val playingIndex = viewModel.getEpisodeIndex()
        val unlockedIndex = drama.unlockedIndex
        return episodes.drop(page * PAGE_SIZE).take(PAGE_SIZE).map {
            val status = when {
                it.index == playingIndex -> EpisodeStatus.PLAYING
                it.unlock || it.index <= unlockedIndex -> EpisodeStatus.UNLOCKED
                else -> EpisodeStatus.LOCKED
            }
            EpisodeInfo(it.id, it.index, status)
        }
    }

    private fun bindTabs(panelBinding: TellaToEpisodePanelBinding, drama: TellaToInfo?) {
        val total = drama?.episodeList?.size ?: 0
        val pageCount = (total + PAGE_SIZE - 1) / PAGE_SIZE
        val tabLayout = panelBinding.tabLayout
        tabLayout.removeAllTabs()
        // A drama that fits in one page needs no tabs.
        if (pageCount <= 1) {
            tabLayout.visibility = View.GONE
            return
        }
        tabLayout.visibility = View.VISIBLE
        for (page in 0 until pageCount) {
            val first = page * PAGE_SIZE + 1
            val last = minOf((page + 1) * PAGE_SIZE, total)
            tabLayout.addTab(tabLayout.newTab().setText("$first-$last"), page == selectedPage)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedPage = tab.position
                refreshEpisodes()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun bindRecommend(panelBinding: TellaToEpisodePanelBinding, drama: TellaToInfo?) {
        val recommend = panelBinding.includeRecommend
        if (drama == null) {
            recommend.root.visibility = View.GONE
            return
        }
        recommend.ellatiaTitle.text = drama.title
        recommend.dramaStatus.text = drama.updateStatus
        recommend.dramaTotalEpisode.text = drama.totalSize.toString()
        recommend.tvTellaToTag.text = drama.tag ?: ""
        recommend.tvTellaToTag.visibility = if (drama.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun bindShortcut(panelBinding: TellaToEpisodePanelBinding) {
        val detailFragment = itemContext.fragment as? TellaToDetailFragment
        val drama = viewModel.currentDrama
        val promotionManager = detailFragment?.promotionInstallManager()
        // The install promotion takes the place of the shortcut button when it may show here.
        if (detailFragment != null && drama != null && promotionManager != null
            && detailFragment.canShowPromotionInScene(XifanInstallPromotionScene.SCENE_EPISODE)
        ) {
            panelBinding.xifanInstallContainer.visibility = View.VISIBLE
            panelBinding.shortcutAddBtn.visibility = View.GONE
            panelBinding.xifanInstallBtn.setOnClickListener {
                promotionManager.handleDownload(
                    activity,
                    XifanInstallEventParams(
                        itemContext.getPageId(), "dp_episode_panel", info = drama, episode = viewModel.getCurrentEpisode()
                    ),
                    progressView = panelBinding.xifanInstallBtn
                )
            }
            return
        }
        panelBinding.xifanInstallContainer.visibility = View.GONE
        if (detailFragment != null && ShortcutHelper.shouldAddShortcut(drama, 2)) {
            panelBinding.shortcutAddBtn.visibility = View.VISIBLE
            panelBinding.shortcutAddBtn.text = detailFragment.shortcutButtonText()
            panelBinding.shortcutAddBtn.setOnClickListener {
                detailFragment.startAddShortcutDefault(2)
            }
        } else {
            panelBinding.shortcutAddBtn.visibility = View.GONE
        }
    }
}
