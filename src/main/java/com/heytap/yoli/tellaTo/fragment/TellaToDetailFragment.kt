package com.heytap.yoli.tellaTo.fragment

import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment
import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.utils.toast.ToastEx
import com.heytap.config.business.TellaToConfigManager
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToDetailEntity
import com.heytap.video.unified.biz.entity.UnifiedTellaToSelectCardEntity
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.playlet.databinding.TellaToFragmentDetailFeedDramaBinding
import com.heytap.yoli.shortcut.utils.ShortcutCallback
import com.heytap.yoli.shortcut.widget.NewShortcutSnackBar
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.adapter.TellaToSelectCardAdapter
import com.heytap.yoli.tellaTo.constant.XifanInstallPromotionScene
import com.heytap.yoli.tellaTo.detailfeed.feed.ui.TellaToDetailFeedFragment
import com.heytap.yoli.tellaTo.install.core.XifanAutoInstallManager
import com.heytap.yoli.tellaTo.install.core.XifanPromotionInstallManager
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withDramaEpisode
import com.heytap.yoli.tellaTo.statistics.withParams
import com.heytap.yoli.tellaTo.statistics.withPosition
import com.heytap.yoli.tellaTo.utils.DetailViewUnlockManager
import com.heytap.yoli.tellaTo.utils.RetentionDialogManager
import com.heytap.yoli.tellaTo.utils.ShortcutHelper
import com.heytap.yoli.tellaTo.utils.buriedCategory
import com.heytap.yoli.tellaTo.utils.deepUrl
import com.heytap.yoli.tellaTo.utils.detailDramaId
import com.heytap.yoli.tellaTo.utils.openFrom
import com.heytap.yoli.tellaTo.utils.pageProvider
import com.heytap.yoli.tellaTo.utils.sModuleType
import com.heytap.yoli.tellaTo.utils.sposition
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import com.heytap.yoli.tellaTo.widget.TellaToDetailViewHolder
import app.detail.action.ItemShowListener
import app.ellatia.EpisodeInfo
import com.heytap.yoli.component.utils.Toggleable
import drarevan.FeedsPageListener
import feedcallback.DetailFeedCallback

/**
 * The short drama detail page: the drama's episodes (with ad places between them) as a vertical
 * feed of players, the episode panel, the top card row of other dramas, unlocking of locked
 * episodes, the desktop shortcut reward and the install promotion. [TellaToDetailActivity] puts
 * it in place with the arguments its buildFragmentArgs writes; the episode list comes from the
 * activity's [TellaToDetailViewModel] (feedItems).
 */
open class TellaToDetailFragment : AbsTellaToFragment(), DetailFeedCallback,
    DetailViewUnlockManager.UnlockCallback {

    companion object {
        const val TAG = "TellaToDetailFragment"
        private const val EPISODE_PANEL_TAG = "short_drama_episode_panel"
        private const val GUIDE_ANIM_DURATION = 200L
    }

    /** What the episode panel asks of the item (holder) that shows the playing episode. */
    interface EpisodeActionCallback {
        fun onEpisodeChosen(position: Int)

        fun showUnlockMask(start: Int, allEpisode: Int, cover: String, useProgress: Boolean)
    }

    /** Told when the page enters or leaves full screen (landscape). */
    interface OnShowStateChangeListener {
        fun onStateChanged(fullScreenMode: Boolean)
    }

    /** Shared with the activity and every item of the page. */
    val viewModel: TellaToDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[TellaToDetailViewModel::class.java]
    }

    val autoInstallManager = XifanAutoInstallManager

    private val promotionManager: XifanPromotionInstallManager by lazy {
        XifanPromotionInstallManager(itemContext, viewModel).also {
            it.setCallback(PromotionInstallListener(this))
        }
    }

    private var unlockManager: DetailViewUnlockManager? = null

    var retentionManager: RetentionDialogManager? = null

    /** The top drama card row, shown with the controls. */
    var guideLayout: View? = null

    /** True once the user has played another episode than the one the page opened with. */
    var isEpisodeChanged = false

    var shortcutSnackbar: NewShortcutSnackBar? = null
    var shortcutSnackbarShowing = false
    var shortcutRewardFlowActive = false

    private var binding: TellaToFragmentDetailFeedDramaBinding? = null
    private var selectCardAdapter: TellaToSelectCardAdapter? = null
    private var episodeDialog: COUIBottomSheetDialogFragment? = null
    private val stateListeners = LinkedHashSet<OnShowStateChangeListener>()
    private val backPressHandler = BackPressHandler(this)
    private var panelShowing = false
    private var fullscreenMode = false
    private var autoPlayEnabled = true
    private var openedEpisodeIndex = -1
    private var guideAnimator: ObjectAnimator? = null

    private val episodePanelListener = object : FeedsPageListener {
        override fun onPageShow() {
            setPanelVisible(true)
        }

        override fun onBackPress() {
            dismissEpisodeDialog()
        }

        override fun onPageSelected(position: Int, feedsContent: EpisodeInfo) {
            onEpisodePicked(feedsContent.episodeIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The panel needs constructor arguments, also when the fragment manager restores it.
        childFragmentManager.fragmentFactory =
            TellaToEpisodePanelFragmentFactory(itemContext, viewModel, episodePanelListener)
        super.onCreate(savedInstanceState)
        parseArguments(arguments)
        openedEpisodeIndex = viewModel.getEpisodeIndex()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressHandler)
        unlockManager = DetailViewUnlockManager(itemContext).also { lifecycle.addObserver(it) }
        retentionManager = RetentionDialogManager(viewModel, context, true, itemContext)
        val drama = viewModel.currentDrama
        if (drama != null) {
            viewModel.getRetentionDialog(drama.id, drama.source)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageBinding = TellaToFragmentDetailFeedDramaBinding.bind(view)
        binding = pageBinding
        guideLayout = pageBinding.layoutDramaSelectView.root
        initSelectCards(pageBinding)
        updateFullscreenMode(resources.configuration)
        // A recommended drama (asked for by the error card) replaces the one that failed.
        viewModel.getDramaInfoLiveData().observe(viewLifecycleOwner) { info ->
            if (info != null && info.isRecommend && info.id != viewModel.currentDrama?.id) {
                onDramaCardPicked(info, "abnormal_rec", "-1")
            }
        }
    }

    override fun onDestroyView() {
        guideAnimator?.cancel()
        shortcutSnackbar?.dismiss()
        stateListeners.clear()
        binding = null
        guideLayout = null
        selectCardAdapter = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        unlockManager?.release()
        unlockManager = null
        retentionManager?.dismiss()
        promotionManager.release()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFullscreenMode(newConfig)
    }

    /**
     * The episodes come from the activity (fixed data): they are put in the player feed, which
     * then scrolls to the episode to play.
     */
    override fun loadInitialData() {
        val items = viewModel.feedItems
        if (items.isNullOrEmpty()) {
            super.loadInitialData()
            return
        }
        val adapter = requirePlayPageView().playPageAdapter
        adapter.setDataList(items)
        scrollToPosition(indexOfEpisode(items, viewModel.getEpisodeIndex()))
    }

    /** Reads the page's parameters (from the activity's arguments or a new intent) into the item context. */
    fun parseArguments(params: Bundle?) {
        params ?: return
        itemContext.deepUrl = params.getString("deeplink_url")
        params.getString("sposition")?.let { itemContext.sposition = it }
        params.getString("smoduleType")?.let { itemContext.sModuleType = it }
        params.getString("source")?.let { itemContext.pageProvider = it }
        params.getString("dramaId")?.let { itemContext.detailDramaId = it }
        params.getString("feedCategory")?.let { itemContext.buriedCategory = it }
        // The unlock requests read the link under this key.
        itemContext.putExtra("deeplink_url", params.getString("deeplink_url") ?: "")
    }

    /**
     * Replaces the feed with [list] (the episodes with their ad places) and keeps the episode that
     * has the focus where it is.
     */
    fun updateFeedsWithAdData(list: List<DrareVanContentEntity>) {
        val pageView = getPlayPageViewOrNull() ?: return
        val adapter = pageView.playPageAdapter
        val focused = pageView.currentFocusVideoInfo as? UnifiedTellaToDetailEntity
        adapter.setDataList(list)
        val index = indexOfEpisode(list, focused?.episode?.index ?: viewModel.getEpisodeIndex())
        if (index >= 0) {
            scrollToPosition(index)
        }
    }

    fun getPlayPageViewOrNull() = playPageView

    fun isPageVisible(): Boolean = isResumed && isVisible && !isHidden

    fun isFullscreenMode(): Boolean = fullscreenMode

    fun isPanelShowing(): Boolean = panelShowing

    fun isAutoPlayEnabled(): Boolean = autoPlayEnabled

    fun registerHolder(listener: OnShowStateChangeListener) {
        stateListeners.add(listener)
    }

    fun unregisterHolder(listener: OnShowStateChangeListener) {
        stateListeners.remove(listener)
    }

    fun switchToItem(position: Int) {
        val count = getPlayPageViewOrNull()?.playPageAdapter?.itemCount ?: return
        if (position in 0 until count) {
            scrollToPosition(position)
        }
    }

    // ---------------------------------------------------------------- episode panel

    fun showEpisodePanel() {
        if (panelShowing || !isAdded || childFragmentManager.isStateSaved) return
        val panel = childFragmentManager.fragmentFactory.instantiate(
            requireContext().classLoader,
            TellaToEpisodePanelFragment::class.java.name
        ) as COUIPanelFragment
        episodeDialog = COUIBottomSheetDialogFragment().also {
            it.setMainPanelFragment(panel)
            it.setOnDismissListener(COUIBottomSheetDialogFragment.OnDismissListener {
                setPanelVisible(false)
                false
            })
            it.show(childFragmentManager, EPISODE_PANEL_TAG)
        }
        setPanelVisible(true)
        TellaToReporter.create(itemContext, moduleType = "episodePanel").reportExpose()
    }

    fun dismissEpisodeDialog() {
        episodeDialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        episodeDialog = null
        setPanelVisible(false)
    }

    fun setPanelVisible(visible: Boolean) {
        panelShowing = visible
    }

    /** Puts the page back in its playing state: no panel or shortcut bar over the player. */
    fun resetFragmentState() {
        dismissEpisodeDialog()
        shortcutSnackbar?.dismiss()
    }

    /** An episode was picked in the panel: play it when it is unlocked, else offer the unlock. */
    private fun onEpisodePicked(episodeIndex: Int) {
        val drama = viewModel.currentDrama ?: return
        val episode = drama.getTellaToEpisode(episodeIndex) ?: return
        val holder = getPlayPageViewOrNull()?.currentFocusPositionViewHolder as? EpisodeActionCallback
        if (episode.unlock || episodeIndex <= drama.unlockedIndex) {
            dismissEpisodeDialog()
            val position = indexOfEpisode(getPlayPageViewOrNull()?.playPageAdapter?.dataList, episodeIndex)
            if (holder != null) holder.onEpisodeChosen(position) else switchToItem(position)
        } else {
            dismissEpisodeDialog()
            holder?.showUnlockMask(drama.unlockedIndex + 1, drama.totalSize, drama.getRealCoverImageUrl(), true)
        }
    }

    fun setCurrentEpisode(episode: TellaToEpisode) {
        if (episode.index != viewModel.getEpisodeIndex()) {
            viewModel.getEpisodeIndexLiveData().value = episode.index
        }
        if (openedEpisodeIndex != -1 && episode.index != openedEpisodeIndex) {
            isEpisodeChanged = true
        }
        viewModel.currentDrama?.currentEpisode = episode
    }

    // ---------------------------------------------------------------- top drama cards

    private fun initSelectCards(pageBinding: TellaToFragmentDetailFeedDramaBinding) {
        val cards = viewModel.getSelectionCards()
        val selectView = pageBinding.layoutDramaSelectView
        if (cards.isEmpty()) {
            selectView.root.visibility = View.GONE
            return
        }
        val adapter = TellaToSelectCardAdapter(itemContext, object : TellaToSelectCardAdapter.ItemClickListener {
            override fun onCardClick(itemBean: UnifiedTellaToSelectCardEntity, index: Int) {
                if (!itemBean.isPlaying) {
                    onDramaCardPicked(itemBean.data, "dp_select_drama_card", index.toString())
                }
            }
        }, viewLifecycleOwner)
        selectView.rvDramaCard.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        selectView.rvDramaCard.adapter = adapter
        adapter.setData(cards)
        selectCardAdapter = adapter
        viewModel.currentDrama?.let { refreshSelectCardPosition(it) }
        selectView.randomCard.setOnClickListener {
            viewModel.getRandomCard(itemContext.openFrom, adapter.getData(), itemContext.getPageId(), RandomDramaCardListener(this))
        }
    }

    fun refreshSelectCardPosition(info: TellaToInfo) {
        val adapter = selectCardAdapter ?: return
        adapter.setSelectedPosition(viewModel.indexOfSelectCard(info.id, info.source, adapter.getData()))
    }

    /** Shows or hides the top card row with the controls, fading it in or out. */
    fun updateTopDramaGuide(show: Boolean) {
        val guide = guideLayout ?: return
        if (selectCardAdapter == null || (guide.visibility == View.VISIBLE) == show) return
        guideAnimator?.cancel()
        guide.visibility = View.VISIBLE
        guideAnimator = ObjectAnimator.ofFloat(guide, View.ALPHA, if (show) 0f else 1f, if (show) 1f else 0f).apply {
            duration = GUIDE_ANIM_DURATION
            addListener(EpisodeViewAnimatorListener(this@TellaToDetailFragment, show))
            start()
        }
    }

    /** Another drama was picked (a top card or the random card): the page now plays it. */
    fun onDramaCardPicked(dramaInfo: TellaToInfo, pageInfoSet: String, index: String) {
        TellaToLogger.infoText(TAG, "onDramaCardPicked: ${dramaInfo.id} from $pageInfoSet at $index")
        TellaToReporter.create(itemContext, moduleType = pageInfoSet)
            .withDramaEpisode(dramaInfo, dramaInfo.currentEpisode)
            .withParams("index" to index)
            .reportContentClick("card")
        viewModel.currentDrama = dramaInfo
        viewModel.getUnlockedIndexLiveData().value = dramaInfo.unlockedIndex
        viewModel.getEpisodeIndexLiveData().value = dramaInfo.playIndex
        itemContext.detailDramaId = dramaInfo.id
        openedEpisodeIndex = dramaInfo.playIndex
        isEpisodeChanged = false
        val list = viewModel.buildFeedList(dramaInfo)
        viewModel.feedItems = list.toMutableList()
        getPlayPageViewOrNull()?.playPageAdapter?.setDataList(list)
        scrollToPosition(indexOfEpisode(list, dramaInfo.playIndex))
        refreshSelectCardPosition(dramaInfo)
    }

    // ---------------------------------------------------------------- unlock

    /**
     * The list stopped on this episode: its holder hears that it is shown, with the list's scroll
     * switch (a locked episode offers its unlock there and holds the list a moment).
     */
    override fun reportScrolledEpisode(position: Int) {
        super.reportScrolledEpisode(position)
        val list = requirePlayPageView().recyclerView ?: return
        val scrolling = list.layoutManager as? Toggleable ?: return
        (list.findViewHolderForAdapterPosition(position) as? ItemShowListener)?.onItemShow(position, scrolling)
    }

    fun unlockManager(): DetailViewUnlockManager? = unlockManager

    override fun showUnlockMask(start: Int, allEpisode: Int, cover: String, useProgress: Boolean) {
        val pageBinding = binding ?: return
        val manager = unlockManager ?: return
        autoPlayEnabled = false
        val params = DetailViewUnlockManager.UnlockParams(start, allEpisode, cover)
        manager.showUnlock(viewModel.currentDrama, params, requirePlayPageView(), pageBinding.flMaskContainer, this)
    }

    /** The focused episode may play when it is unlocked (or when it is no drama episode). */
    override fun canPlayEpisode(): Boolean {
        val entity = getPlayPageViewOrNull()?.currentFocusVideoInfo as? UnifiedTellaToDetailEntity ?: return true
        val drama = viewModel.currentDrama ?: return true
        return entity.episode.unlock || entity.episode.index <= drama.unlockedIndex
    }

    override fun onUnlockError(message: String?) {
        TellaToLogger.logError(TAG, "onUnlockError: $message")
        if (!message.isNullOrEmpty()) {
            context?.let { ToastEx.makeText(it, message).show() }
        }
    }

    override fun onUnlockStateChanged(startIndex: Int, nextEpisode: Int, isContinue: Boolean) {
        TellaToLogger.infoText(TAG, "onUnlockStateChanged: $startIndex..$nextEpisode, continue=$isContinue")
        viewModel.currentDrama?.unlockTo(nextEpisode)
        viewModel.getUnlockedIndexLiveData().value = nextEpisode
        unlockAndPlay()
    }

    /** Takes the unlock mask away and plays the focused episode. */
    fun unlockAndPlay() {
        autoPlayEnabled = true
        binding?.flMaskContainer?.removeAllViews()
        (getPlayPageViewOrNull()?.currentFocusPositionViewHolder as? TellaToDetailViewHolder)?.play()
    }

    // ---------------------------------------------------------------- install promotion

    internal fun promotionInstallManager(): XifanPromotionInstallManager = promotionManager

    fun canShowPromotionInScene(scene: XifanInstallPromotionScene): Boolean {
        val drama = viewModel.currentDrama ?: return false
        return promotionManager.canShowPromotionInstall(scene, drama)
    }

    fun shouldShowPromotionOnDetail(): Boolean = canShowPromotionInScene(XifanInstallPromotionScene.SCENE_DETAIL)

    /** Where the user came to this page from, for the install reports. */
    fun referrerInfo(): String = itemContext.openFrom

    // ---------------------------------------------------------------- shortcut reward

    private fun shortcutRewardCount(): Int = TellaToConfigManager.getRewardedAdUnlockEpisodeNumber()

    fun shortcutButtonText(): String =
        getString(R.string.short_drama_shortcut_reward_button, shortcutRewardCount())

    /** The unlock mask offers episodes for a desktop shortcut. */
    fun showRewardEpisode() {
        shortcutRewardFlowActive = true
        startAddShortcutDefault(2)
    }

    /**
     * Adds the drama's desktop shortcut; once it is pinned, the reward episodes are unlocked.
     * [type] 1: on leaving the page, 2: from a button or the snack bar.
     */
    fun startAddShortcutDefault(type: Int) {
        val drama = viewModel.currentDrama ?: return
        TellaToLogger.infoText(TAG, "startAddShortcutDefault type=$type drama=${drama.id}")
        ShortcutHelper.handleAddShortcut(activity, drama, callback = object : ShortcutCallback {
            override fun onSuccess() {
                shortcutRewardFlowActive = false
                viewModel.uploadShortcutRewardUnlock(drama.id, drama.source, shortcutRewardCount(), itemContext.getPageId()) { ok ->
                    if (ok) {
                        viewModel.currentDrama?.let { onUnlockStateChanged(it.unlockedIndex, it.unlockedIndex, false) }
                    }
                }
            }

            override fun onFailed() {
                shortcutRewardFlowActive = false
            }
        }, fromRewardShortcut = shortcutRewardFlowActive)
    }

    /** Offers the shortcut in a snack bar at the bottom of the page. */
    fun showShortcutSnackbar() {
        val root = binding?.root ?: return
        if (shortcutSnackbarShowing) return
        val bar = NewShortcutSnackBar(root.context)
        bar.setTitle(viewModel.currentDrama?.title)
        bar.setActionText(shortcutButtonText())
        bar.setListener(
            ShortcutSnackbarListener(this, TellaToReporter.create(itemContext, moduleType = "PopupShortcut"))
        )
        shortcutSnackbar = bar
        bar.show(root)
    }

    // ---------------------------------------------------------------- back

    /** No prompt took the back press: leave the page (the panel first, when it is open). */
    fun onBackPress() {
        if (panelShowing) {
            dismissEpisodeDialog()
            backPressHandler.isEnabled = true
            return
        }
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // ---------------------------------------------------------------- DetailFeedCallback

    override fun showAutoNextTip() {
        TellaToReporter.create(itemContext, moduleType = "autoNextTip").reportExpose()
    }

    override fun reportErrorCard(id: String?, source: String?, openFrom: String?, position: Int, code: String) {
        TellaToReporter.create(itemContext, moduleType = "abnormal_rec")
            .withParams(
                "dramaId" to (id ?: ""),
                "source" to (source ?: ""),
                "openFrom" to (openFrom ?: ""),
                "position" to position.toString(),
                "code" to code
            )
            .reportExpose()
    }

    override fun onRecommendEpisodeShown(position: Int) {
        TellaToReporter.create(itemContext, moduleType = "recommendEpisode")
            .withPosition(position, viewModel.currentDrama)
            .reportExpose()
    }

    override fun onPlayStarted() {
        showLoadSuccess()
        binding?.detailFeedBottomLoading?.visibility = View.GONE
    }

    /** The error card shows a recommended drama: a tap (or its countdown) loads it. */
    override fun onErrorCardAction(clickName: String) {
        val drama = viewModel.currentDrama
        val dramaId = drama?.id ?: viewModel.jumpParam.dramaId
        val source = drama?.source ?: viewModel.jumpParam.source
        viewModel.getRecommendDuanjuInfo(dramaId, source, itemContext.openFrom, pageId = itemContext.getPageId())
    }

    // ---------------------------------------------------------------- helpers

    private fun updateFullscreenMode(configuration: Configuration) {
        val fullscreen = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (fullscreen == fullscreenMode) return
        fullscreenMode = fullscreen
        stateListeners.toList().forEach { it.onStateChanged(fullscreen) }
    }

    /** The feed position of episode [episodeIndex], or the first episode's when it is absent. */
    private fun indexOfEpisode(list: List<DrareVanContentEntity>?, episodeIndex: Int): Int {
        list ?: return 0
        val index = list.indexOfFirst { (it as? UnifiedTellaToDetailEntity)?.episode?.index == episodeIndex }
        if (index >= 0) return index
        return list.indexOfFirst { it is UnifiedTellaToDetailEntity }.coerceAtLeast(0)
    }
}
