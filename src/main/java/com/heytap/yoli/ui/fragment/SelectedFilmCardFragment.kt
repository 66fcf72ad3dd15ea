/*
 * Hosts a vertical, ViewPager2-based deck of film cards: observeData requests the card list, or
 * shows a no-network view, and feeds each emission into the adapter, while a page-change callback
 * tracks the selected card, reports its exposure and preloads its image. The first card-expand
 * animation runs through checkCardExpand, which waits until the fragment is resumed, data has
 * arrived, and either a door animation was asked for through arguments or the shared activity view
 * model has sent its enter-animation-end event. On window-type changes, checkChangeLargeStatus may
 * inflate a left-side panel for unfolded foldables and landscape tablets, rebuilds the page
 * transformer and expand helper, and picks a background. onViewCreated must run observeData before
 * addOpenDoorAnim, because the door-animation flag is read from the arguments there.
 */
package com.heytap.yoli.ui.fragment

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.image.ImageManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.longvideo.framework.app.FilmFragment
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.VibratorHelper
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.ui.adapter.SelectedFilmCardAdapter
import com.heytap.yoli.ui.holder.VisibilityListener
import com.heytap.yoli.ui.transformer.ExpandAnimHelper
import com.heytap.yoli.ui.transformer.LargeLeftTransformerAndController
import com.heytap.yoli.ui.transformer.SelectedFilmCardTransformer
import com.heytap.yoli.ui.widget.ViewPager2Proxy
import com.heytap.yoli.utils.SelectedFilmHelper
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.utils.perf.NextPageImagePreloader
import com.heytap.yoli.viewmodel.SelectedFilmCardViewModel
import com.heytap.yoli.viewmodel.SelectedFilmCommonViewModel
import com.heytap.yoli.viewmodel.ViewModelStates

import app.log4.YoliLog
import app.selectedfilm.util.findCurrentColumnIndex

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.coroutines.launch

import kotlin.LazyThreadSafetyMode

/**
 * Registers itself as a network listener and as the adapter's item listener, so reconnects and
 * card visibility changes call back into this fragment.
 */
class SelectedFilmCardFragment : FilmFragment(), NetworkUtils.NetworkStateListener,
    VisibilityListener {

    /**
     * Scoped to this fragment and created on first use; the lazy delegate is not synchronized, so
     * it is meant to be touched only from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        HeytapViewModelProviders.of(this).get(SelectedFilmCardViewModel::class.java)
    }

    /**
     * Shared across the activity; the factory gets the intent's "openMode" extra, falling back to
     * "default" when the activity, intent or extra is missing.
     */
    private val commonViewModel: SelectedFilmCommonViewModel by activityViewModels {
        val openMode = activity?.intent?.getStringExtra("openMode") ?: "default"
        SelectedFilmCommonViewModel.getFactory(openMode)
    }


    /**
     * Pager position of the last selected card; -1 means no page has been selected yet, which lets
     * the first data emission jump to the start card and makes onConnected skip the refresh.
     */
    private var currItemIndex: Int = -1
    /**
     * Counts page selections from -1, so the first onPageSelected reports exposure position 0, the
     * second 1, and so on, whatever the pager position is.
     */
    private var reportPosition: Int = -1
    /**
     * Split type from the previous window-type change; a difference from it on an unfolded
     * foldable forces the adapter to be rebound.
     */
    private var lastSplitType = WindowSplitType.WINDOW_NOT_SPLIT
    private var rootView: View? = null
    private var pager: ViewPager2? = null

    private var btnBackCurr: View? = null
    private var recyclerHelper: ViewPager2Proxy? = null
    private var pageTransformer: SelectedFilmCardTransformer? = null
    private var stateContainer: FrameLayout? = null
    private var contentLayout: LinearLayout? = null
    private var openDoorAnimView: LottieAnimationView? = null
    private var adapter: SelectedFilmCardAdapter? = null
    private var transformerController: ExpandAnimHelper? = null
    /**
     * True while the door animation still has to be played; cleared once playOpenDoorAnim starts
     * it, so later resumes do not replay it.
     */
    private var needShowOpenDoorAnim = false
    private var resumed = false
    /**
     * Set only inside the posted expand runnables, so the first expand animation runs once per
     * fragment instance.
     */
    private var firstExpanded = false
    private var dataReceived = false
    private var enterAnimEndReceived = false
    /**
     * Keeps the original argument value after needShowOpenDoorAnim is cleared, so checkCardExpand
     * still chooses the delayed door-animation path.
     */
    private var startWithDoorAnim = false
    /**
     * Holds the last value passed to onVisibilityChanged; onVisible reads it to pick exit or enter
     * tracking and then resets it.
     */
    private var trackExit: Boolean = false
    /**
     * Card selected while the fragment was not resumed; it is reported later by
     * reportPendingExposure, either on resume or when the door animation ends.
     */
    private var pendingReportEntity: SelectedFilmCardEntity? = null

    private var largeStub: ViewStub? = null
    private var largeView: View? = null
    private var largeController: LargeLeftTransformerAndController? = null
    /**
     * This and lastInMultiWindow are compared with the current orientation and isFolded result to
     * decide whether the pager must be rebound.
     */
    private var lastLandscape: Boolean = false
    private var lastInMultiWindow: Boolean = false

    override fun getStateViewContainer(): View? {
        return stateContainer
    }

    override fun trackPageID(): String {
        return "cinema_list"
    }

    override fun trackPageValue(): String? {
        return "cinema_list"
    }

    /**
     * Network registration is undone in onDestroy, not in a view callback, so it lasts for the
     * whole fragment instance.
     */
    private fun observeData() {
        NetworkUtils.registerNetworkStatusChangedListener(this@SelectedFilmCardFragment)
        // Must be read before addOpenDoorAnim runs, which is why onViewCreated calls this method
        // first.
        needShowOpenDoorAnim = arguments?.getBoolean(OPEN_DOOR_ANIM_KEY) ?: false
        startWithDoorAnim = needShowOpenDoorAnim
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            viewModel.requestSelectedFilmCardList()
            showLoadingCircleView()
        } else {
            showNoNetworkView()
        }

        // Collection runs only while the fragment is at least started; a ControlPlay event records
        // that the enter animation ended and then waits for RESUMED before trying to expand.
        lifecycleScope.launchWhenStarted {
            commonViewModel.events.collect {
                when (it) {
                    is ViewModelStates.ControlState.ControlPlay -> {
                        // 进入动画结束事件
                        YoliLog.info(TAG, "EnterExpandEndEvent.")
                        enterAnimEndReceived = true
                        withStateAtLeast(Lifecycle.State.RESUMED) {
                            checkCardExpand()
                        }
                    }
                }
            }
        }
        val data = viewModel.getData()
        // Bound to the view lifecycle, so a recreated view gets a fresh observer and stale views
        // receive no updates.
        data.observe(viewLifecycleOwner, Observer { cardList ->
            if (cardList == null || cardList.columns.isEmpty()) {
                showEmptyView()
            } else {
                hideStateView()
                adapter?.setItemListener(this@SelectedFilmCardFragment)
                // The current column index comes back as a nullable Long; with no match, index 0
                // is used both here and for the start item below.
                adapter?.updateDataList(cardList.columns,
                    cardList.findCurrentColumnIndex() ?: 0L)
                // Jumps to the start card only before any page has been selected, so later
                // emissions, such as after a reconnect, keep the user's position.
                if (currItemIndex == -1) {
                    pager?.setCurrentItem(
                        SelectedFilmHelper.getSFStartItemIndex(
                            getColumnCount(),
                            cardList.findCurrentColumnIndex()?.toInt() ?: 0), false)
                }
                dataReceived = true
                // Unlike the ControlPlay path, this coroutine is not tied to STARTED, but it still
                // suspends until RESUMED before checking the expand conditions.
                lifecycleScope.launch { // 至少处于 RESUMED 状态时才检查展开
                    withStateAtLeast(Lifecycle.State.RESUMED) {
                        checkCardExpand()
                    }
                }
                YoliLog.info(TAG, "dataReceive. isFirstResumedForExpand:$firstExpanded")
            }
        })
    }

    /**
     * Builds the door animation view only once and only when requested; playing it is left to
     * onResume.
     */
    private fun addOpenDoorAnim() {
        if (!needShowOpenDoorAnim) {
            return
        }
        if (openDoorAnimView == null) {
            openDoorAnimView = LottieAnimationView(context).apply {
                repeatCount = 0
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Special-shaped devices get the landscape animation and every other device the
                // portrait one.
                setAnimation(
                    if (isSpecialShapedDevice())
                        R.raw.open_door_anim_landscape
                    else
                        R.raw.open_door_anim_portrait
                )
                setRenderMode(RenderMode.SOFTWARE)
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // Added on top of the state container at full size; it is removed again when the
            // animation ends.
            stateContainer?.addView(openDoorAnimView, params)
        }
    }


    /**
     * Runs from onCreateView, before observeData, so the adapter and pager exist when the first
     * data emission arrives.
     */
    private fun initView(view: View?) {
        stateContainer = view?.findViewById(R.id.root_layout)
        contentLayout = view?.findViewById(R.id.contentLayout)
        pager = view?.findViewById(R.id.vp_infinite)
        btnBackCurr = view?.findViewById(R.id.btn_back_current)
        // Jumps without smooth scrolling to the start card computed from the current data.
        btnBackCurr?.setOnClickListener {
            YoliLog.debug(TAG, "mBtnClickBackCurr click.")
            pager?.setCurrentItem(getCurrentStartIndex(), false)
        }
        YoliLog.debug(TAG, "initViewPager itemCount:${adapter?.itemCount}")
        // Inside run, a plain "adapter" means the pager's property, so the fragment's field is
        // written through the qualified this.
        pager?.run {
            this@SelectedFilmCardFragment.adapter = SelectedFilmCardAdapter(
                requireActivity(),
                this@SelectedFilmCardFragment
            )
            orientation = ViewPager2.ORIENTATION_VERTICAL
            adapter = this@SelectedFilmCardFragment.adapter
            isNestedScrollingEnabled = false
            // Called while no data is loaded yet, so the column count passed here is 0.
            setCurrentItem(
                SelectedFilmHelper.getSFStartItemIndex(getColumnCount(), 0), false)
            val appScreenHeight = ScreenUtils3.getAppScreenHeight(activity)
            val appScreenWidth = ScreenUtils3.getAppScreenWidth(activity)
            pageTransformer = SelectedFilmCardTransformer(
                appScreenHeight,
                appScreenWidth)
            setPageTransformer(this@SelectedFilmCardFragment.pageTransformer)

            // Keeps two pages on each side laid out so the transformer can draw neighbouring
            // cards.
            offscreenPageLimit = 2
        }
        recyclerHelper = ViewPager2Proxy(this.pager)
        // Nested scrolling is switched off on the pager but back on for its inner RecyclerView.
        recyclerHelper?.getRecyclerView()?.isNestedScrollingEnabled = true
        // The expand helper keeps a reference to this transformer; checkChangeLargeStatus replaces
        // both together so they stay matched.
        transformerController = ExpandAnimHelper(
            this@SelectedFilmCardFragment,
            this@SelectedFilmCardFragment.pager,
            recyclerHelper?.getRecyclerView(),
            pageTransformer)
        pager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                YoliLog.debug(TAG, "onPageScrollStateChanged state:$state")
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    YoliLog.debug(TAG, "SCROLL_STATE_IDLE pager?.currentItem:${pager?.currentItem}")
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                reportPosition++
                adapter?.setExpandedPosition(reportPosition)
                YoliLog.debug(TAG, "onPageSelected position:$position mCurrItemIndex:$currItemIndex")
                // Posted so the adapter updates after the pager finishes handling the selection;
                // before the first selection only the current position is set.
                pager?.post {
                    if (currItemIndex != -1) {
                        adapter?.updateVisibleItems(position)
                    } else {
                        adapter?.setCurrentPosition(position)
                    }
                }
                // Vibrates briefly when scrolling backwards onto a card whose sid equals the last
                // item's sid, for example moving from position 10 back to position 9 when that
                // card matches the end of the list.
                if (position < currItemIndex && adapter?.getItemAt(position)
                        ?.sid == adapter?.getLastItem()?.sid) {
                    VibratorHelper.vibrate(LOCK_DELAY_MS)
                }
                currItemIndex = position
                largeController?.updateLeftContent(currItemIndex)
                // Exposure is reported at once only while resumed; otherwise the card is kept, and
                // a later selection while paused overwrites the earlier one.
                if (isResumed) {
                    adapter?.let { adapter ->
                        adapter.getItemAt(position)?.let {
                            SelectedFilmReportManager.reportContentExposure(it, reportPosition)
                        }
                    }
                } else {
                    pendingReportEntity = adapter?.getItemAt(position)
                }
                adapter?.getItemAt(position)?.imgUrl?.let { imageUrl ->
                    activity?.let { activity ->
                        NextPageImagePreloader.preloadNextPageImage(activity, imageUrl)
                    }
                }

                // The flag becomes true when the selected card is the current issue, and that
                // hides the back button; any other card shows it.
                var ifNotCurrIssue = false
                adapter?.getItemAt(position)?.let {
                    if (viewModel.isCurrentIssue(it)) {
                        ifNotCurrIssue = true
                    }
                }
                btnBackCurr?.visibility = if (ifNotCurrIssue) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })

        initWindowTypeObserver()
    }

    /**
     * Also called on every window-type change, so the large panel, transformer and expand helper
     * are rebuilt each time.
     */
    @SuppressLint("AutoDispose")
    private fun checkChangeLargeStatus(isFoldingStateChanged: Boolean,
                                       windowType: UIConfig.WindowType,
                                       windowSplitType: WindowSplitType) {
        largeStub = rootView?.findViewById(R.id.large_container)
        YoliLog.debug(TAG, "checkChangeLargeStatus."
                + "isLandscape:${ScreenUtils3.isLandscape()} "
                + "isFoldDevice:${isFoldDevice()} "
                + "isTabletDevice:${isTabletDevice()} "
                + "isInMultiWindowMode:${isInMultiWindow(requireActivity())} "
                + "isDeviceStateFold:${isFolded(requireActivity())}")
        // True only for a foldable that is currently unfolded.
        val isFold = isFoldDevice() && !isFolded(requireActivity())
        val isTabletInLandScape = isTabletDevice() && ScreenUtils3.isLandscape()
        if (isFoldDevice() || isTabletDevice()) {
            // The left panel is shown for an unfolded foldable in any split other than
            // WINDOW_SPLIT_55, or for a tablet in landscape; it is inflated only once and hidden
            // or shown after that.
            if (isFold && windowSplitType != WindowSplitType.WINDOW_SPLIT_55
                || isTabletInLandScape) {
                // 展开时切横屏
                if (largeView != null) {
                    largeView?.visibility = View.VISIBLE
                } else {
                    largeView = largeStub?.inflate()
                    largeController = LargeLeftTransformerAndController(
                        largeView as? ViewGroup, recyclerHelper?.getRecyclerView(), adapter)
                    pageTransformer?.bindLargeLeftTransformer(largeController)
                }
            } else {
                largeView?.visibility = View.GONE
            }
        }
        // 设置背景
        val uri = when {
            isFold -> {
                // 折叠屏展开状态下的背景
                R.drawable.bg_selected_film_fold_small_screen
            }
            isTabletInLandScape -> {
                // 平板横屏
                R.drawable.bg_selected_film_pad_landscape
            }
            isTabletDevice() && ScreenUtils3.isPortraitOrientation -> {
                R.drawable.bg_selected_film_pad_portrait
            }
            else -> {
                R.drawable.bg_selected_film_fold_large_screen
            }
        }
        val resUri = ImageManager.buildResourceUri(context, uri)
        // The background is decoded off the main thread and applied on it; failures are only
        // logged, and the previous background stays.
        ImageManager.getInstance()?.loadImage(context, resUri,
            Int.MIN_VALUE, Int.MIN_VALUE)?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe({ drawable ->
                YoliLog.debug(TAG, "bgDrawable suc.")
                stateContainer?.background = drawable
            }, {
                YoliLog.error(TAG, "bgDrawable error", it)
            })
        // The transformer width is a third of the app screen width; for example, 1800 px wide
        // gives 600 px per card.
        pageTransformer = SelectedFilmCardTransformer(
            ScreenUtils3.getAppScreenHeight(activity),
            ScreenUtils3.getAppScreenWidth(activity) / SPLIT_COUNT)
        pageTransformer?.bindLargeLeftTransformer(largeController)
        pager?.setPageTransformer(pageTransformer)
        transformerController = ExpandAnimHelper(
            this@SelectedFilmCardFragment,
            pager,
            recyclerHelper?.getRecyclerView(),
            pageTransformer)
        // Only the current item is refreshed when nothing relevant changed; a change in tablet
        // orientation, foldable fold state or unfolded split type rebinds the adapter and returns
        // to the start card.
        if ((!isTabletDevice() || lastLandscape == ScreenUtils3.isLandscape()) &&
            (!isFoldDevice() || lastInMultiWindow == isFolded(requireActivity())) &&
            (!isFold || lastSplitType == windowSplitType)) {
            adapter?.notifyItemChanged(currItemIndex)
        } else {
            pager?.adapter = adapter
            pager?.setCurrentItem(getCurrentStartIndex(), false)
        }
        // Saved after the comparison, so the next window-type change is measured against this one.
        lastLandscape = ScreenUtils3.isLandscape()
        lastInMultiWindow = isFolded(requireActivity())
        lastSplitType = windowSplitType
    }

    /**
     * Called from onResume, the data observer and the enter-animation-end event; all three gates
     * must hold, and only the first successful call starts the animation.
     */
    private fun checkCardExpand() {
        YoliLog.info(TAG, "checkCardExpand."
                + " currentState:${lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)}"
                + " isResumed:$resumed"
                + " isFirstExpanded:${firstExpanded}"
                + " isStartWithDoorAnim:${startWithDoorAnim}"
                + " mOpenDoorAnimationView?.isAnimating:${openDoorAnimView?.isAnimating}"
                + " isDataReceived:${dataReceived}"
                + " isEnterAnimEndReceived:${enterAnimEndReceived}")
        if (resumed && !firstExpanded && dataReceived) {
            when {
                // With the door animation, the start is delayed by 2000 ms if the animation is
                // still running and otherwise queued right after the init post.
                startWithDoorAnim -> {
                    pager?.post {
                        firstExpanded = true
                        transformerController?.initExpandAni()
                    }
                    val animDelay = if (openDoorAnimView?.isAnimating == true) {
                        2000L
                    } else 0L
                    pager?.postDelayed({
                        transformerController?.startExpandAni()
                    }, animDelay)
                }
                // Without the door animation, expanding waits for the enter-animation-end event;
                // if none of the triggers has happened yet, nothing runs until a later call.
                enterAnimEndReceived -> {
                    pager?.post {
                        firstExpanded = true
                        transformerController?.initExpandAni()
                        transformerController?.startExpandAni()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Does nothing while the animation is already running; clearing needShowOpenDoorAnim stops a
     * later resume from starting it again.
     */
    private fun playOpenDoorAnim() {
        val tempAnim = openDoorAnimView?.takeIf { it.isAnimating }
        if (tempAnim != null) {
            return
        }
        openDoorAnimView?.let {
            needShowOpenDoorAnim = false
            it.addAnimatorListener(object : Animator.AnimatorListener {
                // Any exposure held back while the door animation played is reported here, and the
                // view is dropped so that onResume reports directly afterwards.
                override fun onAnimationEnd(animation: Animator) {
                    reportPendingExposure()
                    stateContainer?.removeView(openDoorAnimView)
                    openDoorAnimView = null
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            it.playAnimation()
        }
    }

    override fun onConnected(lastNetworkType: NetworkUtils.NetworkType,
                             networkType: NetworkUtils.NetworkType) {
        // Requests again only when no request is running and no data has ever arrived; otherwise
        // the current card is refreshed, and this is skipped if no card is selected yet.
        if (!viewModel.isLoading && viewModel.getData().value == null) {
            YoliLog.debug(TAG, "onConnected: requestSelectedFilmCardList")
            viewModel.requestSelectedFilmCardList()
        } else if (currItemIndex != -1) {
            adapter?.refreshPosition(currItemIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_selected_film_card, container, false)
        initView(rootView)
        return rootView
    }

    /**
     * Cancels the door animation, which ends it, so its end listener may still run here.
     */
    override fun onDestroy() {
        super.onDestroy()
        NetworkUtils.unregisterNetworkStatusChangedListener(this@SelectedFilmCardFragment)
        openDoorAnimView?.cancelAnimation()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        YoliLog.info(TAG, "onResume.needShowOpenDoorAnim:$needShowOpenDoorAnim" +
                " isFirstExpanded:$firstExpanded")
        // 开门动画播放时不需要上报首屏曝光
        if (openDoorAnimView == null) {
            reportPendingExposure()
        }
        // Set before checkCardExpand so the resumed gate passes in this same call.
        resumed = true
        if (!needShowOpenDoorAnim) {
        } else {
            playOpenDoorAnim()
            checkCardExpand()
        }
    }

    /**
     * observeData must come before addOpenDoorAnim, since it reads the flag that decides whether
     * the animation view is built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStateView?.run {
            setIsForceDarkAllow(false)
            setDarkMode(true)
            refreshViewStyle(true)
            setOnReloadListener {
                YoliLog.info(TAG, "onClick Setting.")
            }
        }
        observeData()
        addOpenDoorAnim()
        YoliLog.info(TAG, "onViewCreated.needShowOpenDoorAnim:$needShowOpenDoorAnim" +
                " isFirstExpanded:$firstExpanded.")
    }

    /**
     * Sends exit tracking if the last visibility callback reported true, otherwise enter tracking,
     * then clears the flag before the base class runs.
     */
    override fun onVisible() {
        if (trackExit) {
            exitTrack()
        } else {
            enterTrack()
        }
        trackExit = false
        super.onVisible()
    }

    override fun onVisibilityChanged(visibility: Boolean) {
        trackExit = visibility
    }

    override fun onWindowTypeChange(isFoldingStateChanged: Boolean,
                                    windowType: UIConfig.WindowType,
                                    windowSplitType: WindowSplitType) {
        super.onWindowTypeChange(isFoldingStateChanged, windowType, windowSplitType)
        YoliLog.info(TAG, "onWindowTypeChange. isFoldingStateChanged:$isFoldingStateChanged" +
                "  windowType:$windowType windowSplitType:$windowSplitType")
        checkChangeLargeStatus(isFoldingStateChanged, windowType, windowSplitType)
    }

    /**
     * Returns 0 while no data has been loaded.
     */
    private fun getColumnCount(): Int {
        return viewModel.getData().value?.columns?.size ?: 0
    }

    fun isFirstExpanded(): Boolean {
        return firstExpanded
    }

    /**
     * Uses the same start-index rule as the first data emission, so the back button and rebinding
     * return to the same card.
     */
    fun getCurrentStartIndex(): Int {
        return SelectedFilmHelper.getSFStartItemIndex(getColumnCount(),
            viewModel.getData().value?.findCurrentColumnIndex()?.toInt() ?: 0)
    }

    /**
     * Reports at most once per stored card, using the current reportPosition.
     */
    private fun reportPendingExposure() {
        pendingReportEntity?.let {
            SelectedFilmReportManager.reportContentExposure(it, reportPosition)
            pendingReportEntity = null
        }
    }

    companion object {
        private const val TAG = "SelectedFilmCardFragment"
        /**
         * Divisor for the app screen width when checkChangeLargeStatus rebuilds the transformer.
         */
        const val SPLIT_COUNT = 3
        /**
         * Passed to VibratorHelper.vibrate for the wrap-back feedback.
         */
        const val LOCK_DELAY_MS = 15L
        /**
         * Boolean argument key read in observeData to enable the door animation.
         */
        const val OPEN_DOOR_ANIM_KEY = "need_show_open_door_anim"
    }
}
