/*
 * Runs the search home screen: a history keyword section, a recommended-word strip, an ad card
 * slot that holds either a banner or a big-card ad view, and a two-page tab pager. onCreateView
 * sets up the views first, then requests ad data and reads history, then attaches LiveData
 * observers that fill the ad card, the recommended words and the history list as the view model
 * publishes them. Big-card playback follows fragment pause and resume, the shared player (the ad
 * pauses when the main player plays) and app bar scrolling, which posts a delayed exposure check
 * that plays or pauses the ad. History show events go through a bounded list and two sets, so a
 * word is reported once until it is cleared or evicted, and clearing history animates the section
 * away before the stored words are deleted. onDestroy undoes the registrations and cancels timers,
 * posts and the delete animation.
 */
package com.heytap.yoli.plugin.searchvideo.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.garberex.appcompat.animation.COUIMoveEaseInterpolator
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.appcompat.tablayout.COUITabLayoutMediator
import com.garberex.appcompat.textview.COUITextView
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.ICaVideoPlayStateListener
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.setMargins
import com.heytap.common.utils.toast.ToastEx
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.unified.comment.base.common.utils.DimenUtils
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.RankWord
import com.heytap.yoli.component.stat.StatisticsContent
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.TimeCountDown
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.plugin.searchvideo.R
import com.heytap.yoli.plugin.searchvideo.SearchActivity
import com.heytap.yoli.plugin.searchvideo.bean.SearchMsgConvert
import com.heytap.yoli.plugin.searchvideo.bean.SearchResultKeywordItem
import com.heytap.yoli.plugin.searchvideo.bean.StringListWrap
import com.heytap.yoli.plugin.searchvideo.databinding.YoliSearchvideoFragmentSearchHomeBinding
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.FilmFilterFragment
import com.heytap.yoli.plugin.searchvideo.utils.SearchInsertInfoType
import com.heytap.yoli.plugin.searchvideo.utils.SearchStatUtils
import com.heytap.yoli.plugin.searchvideo.utils.isViewExposed
import com.heytap.yoli.plugin.searchvideo.utils.savaCurrentAdOpenTimes
import com.heytap.yoli.plugin.searchvideo.view.SearchHomeBannerView
import com.heytap.yoli.plugin.searchvideo.view.SearchHomeRecommendWordView
import com.heytap.yoli.plugin.searchvideo.viewmodle.SearchHomeViewModel
import com.ixtavio.ca.video.ui.api.VideoAdDataHelper
import com.ixtavio.feed.api.ad.UniqueAd
import com.ixtavio.feed.api.params.AdInteractionListener
import app.log4.YoliLog
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import player.api.PlayerListener2
import app.common3.BuildFlags
import app.service.ServiceRouter
import feeds.stat.FeedsStatisticsHelper
import history.SearchHistoryListener

/**
 * Also acts as the history listener handed to the view model in updateHistoryView through
 * getHisWords(this).
 */
class SearchHomeFragment : SearchBaseFragment(), SearchHistoryListener {

    companion object {
        const val TAG = "SearchHomeFragment"

        /**
         * 动画执行持续时间
         */
        const val DURATION = 300L
    }

    /**
     * Set when history changes while the fragment is hidden, and consumed by onFragmentResume so
     * the list is rebuilt only once it becomes visible.
     */
    private var needUpdateHistory = false

    /**
     * Copied from the activity view model in initData; in this class they are only logged.
     */
    private var from: String? = null
    private var fromId: String? = null

    /**
     * Bound to the main looper because the posted runnable plays, pauses and reads views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Scoped to this fragment, so the instance survives configuration changes for as long as the
     * fragment does.
     */
    val viewModel: SearchHomeViewModel by lazy {
        ViewModelProvider(this)[SearchHomeViewModel::class.java]
    }

    /**
     * 标签数组
     */
    private var tabName: Array<String>? = null

    /**
     * Parallel to tabName and indexed by tab position in reportClick, so both arrays must keep the
     * pager's page order.
     */
    private var tabModelType: Array<String>? = null

    /**
     * Registered on the shared player in initData and removed in onDestroy; when the main player
     * starts, the ad is paused and made non-focusable so the two never play at once.
     */
    private val mPlayerListener = object : PlayerListener2 {
        override fun onPlay() {
            super.onPlay()
            caAdView?.isFocusable = false
            caAdView?.pause()

        }

        override fun onPause() {
            super.onPause()
            caAdView?.isFocusable = false
        }
    }

    /**
     * Inflated lazily with no parent, so the same binding and root view are kept for the lifetime
     * of this fragment instance.
     */
    val binding: YoliSearchvideoFragmentSearchHomeBinding by lazy {
        YoliSearchvideoFragmentSearchHomeBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Assigned by the big-card observer and set back to null in onDestroy; every use is null-safe,
     * so calls do nothing while no ad is shown.
     */
    private var caAdView: CaAdView<*>? = null
    private var searchHomeBannerView: SearchHomeBannerView? = null

    /**
     * On reconnect this re-requests the insert info only when the view model reports it empty, so
     * an ad that is already loaded is not fetched again. The isAdded guards skip work once the
     * fragment is detached. It is registered in initObserver and unregistered in onDestroy.
     */
    private val networkStatusChangedListener: NetworkUtils.NetworkStateListener by lazy {
        object : NetworkUtils.NetworkStateListener {
            override fun onConnected(
                lastNetworkType: NetworkUtils.NetworkType,
                networkType: NetworkUtils.NetworkType
            ) {
                if (!isAdded) {
                    return
                }
                if (viewModel.getIsInsertInfoEmpty()) {
                    viewModel.requestSearchHomeInsInfo("searchHomeBanner", adRequestStateCallbackWeakReference, hashMapOf<String, String>())
                }
            }

            override fun onDisconnected() {
                if (!isAdded) {
                    return
                }
            }
        }
    }

    /**
     * Created only by startAdCountDown, which runs for auto-closing image ads with a positive
     * delay; for other ads it stays null and the pause and start calls are no-ops.
     */
    private var timeCountDown: TimeCountDown? = null

    /**
     * Exposure check posted from the app bar listener. If the ad card is on screen, a video ad
     * resumes or an image ad's countdown continues; if not, both are paused, so an off-screen ad
     * neither plays nor counts down toward auto close.
     */
    private val runnable by lazy {
        Runnable {
            if (isViewExposed(binding.searchHomeAdCard, context)) {
                caAdView?.apply {
                    if (hasVideoContent()) {
                        play()
                    }
                }
                viewModel.searchHomeBigCardInfo.value?.uniqueAd?.apply {
                    if (!isVideoMode) {
                        timeCountDown?.start()
                    }
                }
            } else {
                caAdView?.apply {
                    if (hasVideoContent()) {
                        pause()
                    }

                }
                viewModel.searchHomeBigCardInfo.value?.uniqueAd?.apply {
                    if (!isVideoMode) {
                        timeCountDown?.pause()
                    }
                }
            }

        }
    }

    /**
     * Shows the ad card when the request succeeds and records the open time for the big-card slot;
     * on failure it hides the card. The error code and ad info arguments are ignored here.
     */
    private val adRequestStateCallback: (showAd: Boolean, errorCode: String?, transAdInfo: CaVideoTransAdInfo?) -> Unit =
        { showAd, _, _ ->
            if (showAd) {
                if (binding.searchHomeAdCard.visibility == View.GONE) {
                    binding.searchHomeAdCard.visibility = View.VISIBLE
                }
                savaCurrentAdOpenTimes(SearchInsertInfoType.TYPE_SEARCH_HOME_BIG_CARD)
            } else {
                if (binding.searchHomeAdCard.visibility == View.VISIBLE) {
                    binding.searchHomeAdCard.visibility = View.GONE
                }
            }
        }

    /**
     * Handed to the view model as a weak reference, but the field above keeps a strong reference,
     * so the callback stays reachable for as long as this fragment is.
     */
    val adRequestStateCallbackWeakReference =
        WeakReference<((showAd: Boolean, errorCode: String?, transAdInfo: CaVideoTransAdInfo?) -> Unit)?>(adRequestStateCallback)

    /**
     * Start padding of the root, captured once in initView.
     */
    private var orgPaddingStart = 0

    /**
     * Non-null only while the clear-history dialog exists; the dismiss listener resets it, which
     * lets createDelHisWordsDialog open a new one, and onFragmentPause dismisses it.
     */
    private var mClearAlertDialog: AlertDialog? = null

    /**
     * 记录历史删除动画，页面销毁时取消。
     */
    private var historyDeleteAnimation: AnimatorSet? = null

    /**
     * When the video starts, isNeedPlay is set so that app bar scrolling keeps posting exposure
     * checks, and a toast warns if the connection is mobile data. When the video ends with
     * autoClose configured, the card is removed and the close is reported; otherwise isNeedPlay is
     * cleared so scrolling stops triggering checks.
     */
    private var caVideoPlayStateListener: ICaVideoPlayStateListener =
        object : ICaVideoPlayStateListener() {
            override fun onVideoPlay() {
                super.onVideoPlay()
                caAdView?.isNeedPlay = true
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    if (NetworkObserver.NetworkCacheUtils.isMobileNetwork()) {
                        if (context != null) {
                            ToastEx.makeText(
                                context,
                                resources.getString(R.string.yoli_searchvideo_using_mobile_network_tip)
                            ).show()
                        }
                    }
                }
            }

            override fun onVideoEnd() {
                super.onVideoEnd()
                if (viewModel.searchHomeBigCardControl != null){
                    viewModel.searchHomeBigCardControl?.let {
                        if (it.autoClose) {
                            removeSearchBigCardAdView(viewModel.searchHomeBigCardInfo.value?.uniqueAd)
                            return
                        }
                    }
                }
                caAdView?.isNeedPlay = false
            }
        }

    /**
     * Only onAdClose acts: it removes the card with a null ad, so removeSearchBigCardAdView skips
     * its close report for user-closed ads.
     */
    private var adHelperListener: AdInteractionListener = object : AdInteractionListener() {
        override fun onAdShow(
            view: View,
            ad: UniqueAd,
            extras: MutableMap<String, String>?
        ) {
        }

        override fun onAdClose(
            view: View,
            uniqueAd: UniqueAd,
            closeType: Int,
            feedBackId: String?,
            extras: MutableMap<String, String>?
        ) {
            removeSearchBigCardAdView(null)
        }

        override fun onAdClick(view: View, ad: UniqueAd, extras: MutableMap<String, String>?) {

        }

        override fun openAdvertorialH5(
            view: View,
            ad: UniqueAd,
            url: String?,
            extras: MutableMap<String, String>?
        ): Int {
            return 0
        }

    }

    /**
     * Display items for the history view, rebuilt from scratch by initHistoryView on each refresh.
     */
    private val mHistoryViewList: MutableList<SearchResultKeywordItem> = ArrayList()
    /**
     * Up to 20 words tracked for show reporting; historySet mirrors the words in this list.
     */
    private val exposureHisList = ArrayList<RankWord>()
    /**
     * Words whose show event was already reported. It is cleared by clear-all and loses a word
     * when that word is evicted from exposureHisList.
     */
    private val exposedHisSet = HashSet<String>()
    private val historySet = HashSet<String>()

    /**
     * Fixed page id for statistics; the same value is passed as interactId in initHistoryView.
     */
    override fun trackPageID(): String = "5001"

    /**
     * The order matters: initView configures the history view and pager before initData reads
     * history into them, and initObserver runs last so observer callbacks land on views that are
     * already set up.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView()
        initData()
        initObserver()
        return binding.root
    }

    override fun onFragmentPause(isShow: Boolean) {
        super.onFragmentPause(isShow)
        // Dismissing also nulls mClearAlertDialog through its dismiss listener.
        mClearAlertDialog?.dismiss()
    }

    override fun onFragmentResume(isShow: Boolean) {
        super.onFragmentResume(isShow)
        // Applies a history refresh that was deferred while the fragment was hidden.
        if (needUpdateHistory) {
            updateHistoryView()
            needUpdateHistory = false
        }

    }

    override fun onPause() {
        super.onPause()
        // Pausing the countdown and ad and dropping any pending exposure check keeps a late post
        // from restarting playback while paused.
        timeCountDown?.pause()
        caAdView?.pause()
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Resumes an image countdown if one exists; the ad itself resumes only when it has video
        // content.
        timeCountDown?.start()
        caAdView?.apply {
            if (hasVideoContent()) {
                play()
            }
        }
    }

    /**
     * Rebuilds the history section once imported data is available.
     */
    override fun afterImportData() {
        updateHistoryView()
    }

    private fun initData() {
        viewModel.searchHomeBigCardAdHelper.addAdActionCallback(adHelperListener)
        // The request carries an empty extras map and the weak callback, which shows or hides the
        // ad card when the result arrives.
        viewModel.requestSearchHomeInsInfo("searchHomeBanner", adRequestStateCallbackWeakReference, hashMapOf<String, String>())
        viewModel.setSourcePageInfo(activityViewModel.getSourcePageInfo())
        updateHistoryView()
        from = activityViewModel.mFrom
        fromId = activityViewModel.mFromId
        YoliLog.info(TAG, "received data from = $from ,fromId  = $fromId")
        // Paired with removePlayerListener in onDestroy.
        PlayControlPanel.Companion.getInstance().getPlayer().addPlayerListener(mPlayerListener)
    }

    private fun initObserver() {
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)
        // On a history change, a visible fragment refreshes at once; a hidden one sets
        // needUpdateHistory for onFragmentResume.
        searchActivity.viewModel.historyChange
            .observe(viewLifecycleOwner) { historyChange: Boolean ->
                if (historyChange) {
                    if (isFragmentVisible()) {
                        updateHistoryView()
                    } else {
                        needUpdateHistory = true
                    }
                }
            }
        // A banner replaces anything in the ad card. The negative 16dp side margins let it reach
        // past the parent's horizontal padding, and the radius of 0 removes the card's rounded
        // corners.
        viewModel.searchHomeBannerInfo.observe(viewLifecycleOwner) { bannerEntityList ->
            if (bannerEntityList != null) {
                with(binding) {
                    searchHomeAdCard.visibility = View.VISIBLE
                    searchHomeAdCard.removeAllViews()
                    (searchHomeAdCard.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        searchHomeAdCard.layoutParams = this
                    }
                    searchHomeAdCard.setMargins(
                        -DimenUtils.dp2px(context, 16f), DimenUtils.dp2px(context, 8f),
                        -DimenUtils.dp2px(context, 16f), DimenUtils.dp2px(context, 12f)
                    )
                    searchHomeAdCard.radius = 0f
                    searchHomeBannerView =
                        SearchHomeBannerView.createView(this@SearchHomeFragment, bannerEntityList)
                    // If the banner view cannot be built, the card is hidden rather than left
                    // empty.
                    if (searchHomeBannerView != null) {
                        searchHomeAdCard.addView(searchHomeBannerView)
                    } else {
                        searchHomeAdCard.visibility = View.GONE
                        if (BuildFlags.DEBUG) {
                            YoliLog.info(TAG, "searchHomeBannerView create fail!")
                        }
                    }
                }

            }
        }
        // A null list leaves the strip as it is; an empty list hides it; a non-empty list shows it
        // and replaces its words.
        viewModel.searchHomeRecommendWordList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    if (binding.recommendWordView.visibility != View.VISIBLE) {
                        binding.recommendWordView.visibility = View.VISIBLE
                    }
                    binding.recommendWordView.setRecommendWordsData(it)
                } else {
                    if (binding.recommendWordView.visibility != View.GONE) {
                        binding.recommendWordView.visibility = View.GONE
                    }
                }
            }
        }
        // For each big-card result, a new ad view is created, bound, placed as the card's only
        // child, muted and started at once; any earlier ad view in the card is dropped.
        viewModel.searchHomeBigCardInfo.observe(viewLifecycleOwner) { transAdInfo ->
            if (transAdInfo != null) {
                caAdView = context?.let { context ->
                    YoliAdManager.get().createAdView(
                        context,
                        CaAdView::class.java,
                        18
                    )
                }
                // Creation failed, so the card is hidden and no countdown is started.
                if (caAdView == null) {
                    binding.searchHomeAdCard.visibility = View.GONE
                    return@observe
                }
                // The ad view is created with a star-projected type, so it is cast to take the ad
                // info type expected by bindView.
                @Suppress("UNCHECKED_CAST")
                (caAdView as CaAdView<CaVideoTransAdInfo>).bindView(transAdInfo, YoliAdStatInfo(), null)
                caAdView?.videoPlayStateListener = caVideoPlayStateListener
                if (binding.searchHomeAdCard.visibility == View.GONE) {
                    binding.searchHomeAdCard.visibility = View.VISIBLE
                }
                binding.searchHomeAdCard.removeAllViews()
                caAdView?.isFocusable = false
                binding.searchHomeAdCard.addView(caAdView)

                caAdView?.mute(true)
                caAdView?.play()
                if (BuildFlags.DEBUG) {
                    YoliLog.info(TAG, "autoClose:${viewModel.searchHomeBigCardControl?.autoClose}")
                    YoliLog.info(
                        TAG,
                        "isVideoMode:${viewModel.searchHomeBigCardInfo.value?.uniqueAd?.isVideoMode}"
                    )
                }
                // Without a control config there is no auto-close rule, so only playback is set
                // up.
                if (viewModel.searchHomeBigCardControl == null) {
                    return@observe
                }
                // A countdown starts only when autoClose is on, imageDelayTime is positive and the
                // ad is not in video mode; video ads are closed from onVideoEnd instead.
                if (viewModel.searchHomeBigCardControl?.autoClose == true && viewModel.searchHomeBigCardControl?.imageDelayTime!! > 0
                ) {
                    if (viewModel.searchHomeBigCardInfo.value?.uniqueAd?.isVideoMode == false) {
                        startAdCountDown(viewModel.searchHomeBigCardControl!!.imageDelayTime.toLong())
                    }

                }
            }
        }
    }

    /**
     * Empties the card, fades it out, stops the countdown and any pending exposure check, and
     * reports the close only when an ad is passed and the context is still attached. Because the
     * children are removed first, the fade runs on an empty card.
     */
    fun removeSearchBigCardAdView(ad: UniqueAd?) {

        binding.searchHomeAdCard.removeAllViews()
        animateViewDisappear(binding.searchHomeAdCard)
        timeCountDown?.cancel()
        handler.removeCallbacks(runnable)
        ad?.apply {
            if (context != null) {
                VideoAdDataHelper.reportCloseAd(
                    context,
                    this@apply
                )
            }
        }

    }

    /**
     * A view animation does not keep its final alpha, so the end listener sets the view to GONE to
     * keep it hidden after the one-second fade.
     */
    private fun animateViewDisappear(view: View) {
        val animation = AlphaAnimation(1.0f, 0.0f)
        animation.duration = 1000L
        animation.interpolator = COUIMoveEaseInterpolator()
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(animation)
    }

    /**
     * Each tick re-shows the card if it was hidden while still holding content. When the count
     * finishes, the card is removed and the current big-card ad is reported as closed.
     */
    private fun startAdCountDown(delayTime: Long) {
        timeCountDown = TimeCountDown(0, 1, TimeUnit.SECONDS, delayTime)
            .subscribe {
                if (binding.searchHomeAdCard.visibility == View.GONE && binding.searchHomeAdCard.childCount > 0) {
                    binding.searchHomeAdCard.visibility = View.VISIBLE
                }
            }
            .finish {
                removeSearchBigCardAdView(viewModel.searchHomeBigCardInfo.value?.uniqueAd)
            }.start()

    }

    /**
     * The visibility set here is provisional: updateSearchHistoryView then hides the section when
     * no words exist, or shows it otherwise.
     */
    private fun updateHistoryView() {
        val data = viewModel.getHisWords(this)
        val list = StringListWrap()
        list.list = data
        val isLayoutShow = SearchMsgConvert.isLayoutShow(list)
        binding.historyView.visibility = if (isLayoutShow) View.VISIBLE else View.GONE

        updateSearchHistoryView()
    }

    private fun updateSearchHistoryView() {
        // Reads the words again without a listener and turns them into RankWord items; null or
        // empty resets the section.
        val historyItems = RankWord.transStrList(viewModel.getHisWords(null))
        if (historyItems == null || historyItems.isEmpty()) {
            resetHistoryViewState()
            return
        }
        for (element in historyItems) {
            // Only words not yet tracked are added. At 20 entries the last element, which is the
            // most recently appended word, is evicted along with its set entries. For example,
            // with 20 tracked words and a new word "x", the 20th entry is dropped and "x" takes
            // its place, so the list stays at 20.
            if (!historySet.contains(element.word) && !exposedHisSet.contains(element.word)) {
                if (exposureHisList.size == 20) {
                    val word = exposureHisList[exposureHisList.size - 1]
                    exposureHisList.remove(word)
                    historySet.remove(word.word)
                    exposedHisSet.remove(word.word)
                }
                exposureHisList.add(element)
                historySet.add(element.word)
            }
        }
        binding.historyView.visibility = View.VISIBLE
        initHistoryView(historyItems)
        binding.historyView.setItems(mHistoryViewList)
        // The listener removes itself on the first layout pass and then reports every displayed
        // word with a 1-based position; historyItemShow skips words that were already reported.
        binding.historyView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.historyView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    historyItems.forEachIndexed { index, word ->
                        historyItemShow(word, index + 1)
                    }
                }
            })
    }

    /**
     * Starts a search tagged "historyQuery" and reports the click; an id of "emptyID" is sent as
     * an empty string.
     */
    private fun onSearchHistoryItemClick(word: RankWord, position: Int) {
        searchActivity.searchWord(word.word, word, "historyQuery")
        val hotWordId = if ("emptyID" == word.id) "" else word.id.orEmpty()
        context?.apply {
            SearchStatUtils.rankHisItemClick(
                this, 2, "4002",
                word.word, "history", hotWordId, word.source,
                position, "", "", "", "",
                viewModel.getSourcePageInfo()
            )
        }
    }

    /**
     * Reports a word's show event only on its first sighting, recorded in exposedHisSet, so
     * relayouts and refreshes do not report it twice.
     */
    private fun historyItemShow(word: RankWord, position: Int) {
        if (!exposedHisSet.contains(word.word)) {
            exposedHisSet.add(word.word)
            context?.apply {
                SearchStatUtils.rankHistoryItemShow(
                    this, 2, "4002",
                    word.word, "history", if ("emptyID" == word.id) "" else word.id.orEmpty(), word.source.orEmpty(),
                    position, "", "", "", "",
                    viewModel.getSourcePageInfo(),
                    System.currentTimeMillis()
                )
            }
        }
    }

    /**
     * Records the root padding, hooks window-type changes to the history view, then builds the
     * pager, the scroll listener and the recommend-word callback.
     */
    private fun initView() {
        orgPaddingStart = binding.root.paddingStart
        initWindowTypeObserver(binding.historyView)
        initViewPager()
        initSearchTagCardViewMove()
        initSearchRecommendWord()
    }

    /**
     * Checks are made only while the fragment is resumed and not in picture-in-picture mode, and
     * only when the card holds a view whose ad still needs to play. Removing the pending runnable
     * before posting it again with a 100 ms delay collapses a run of offset changes into a single
     * check after scrolling stops.
     */
    private fun initSearchTagCardViewMove() {
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                && !ServiceRouter.getService(IPipManagerService::class.java).isInPipMode()
            ) {
                if (binding.searchHomeAdCard.childCount > 0 && caAdView?.isNeedPlay == true) {
                    handler.removeCallbacks(runnable)
                    handler.postDelayed(runnable, 100)
                }
            }
        })
    }

    /**
     * Builds two pages: the rank page, plus the film filter page when a context is available. The
     * host activity must be a SearchActivity, because the cast on its page id throws otherwise.
     */
    private fun initViewPager() {
        tabName = arrayOf(
            getString(2131889200), getString(2131889199),
        )
        tabModelType = arrayOf("search_hot_list", "search_select_list")
        val tempFragmentList = ArrayList<Fragment?>()
        val hotRecommendFragment = SearchHomeRankFragment()
        val myFilmFilter = context?.let {
            FragmentFactory().instantiate(
                it.classLoader, FilmFilterFragment::class.java.name
            )
        }
        val bundle = Bundle().apply {
            putString("activityPageId", (activity as SearchActivity).trackPageID())
            putString("channelParam", "search")
        }

        myFilmFilter?.arguments = bundle

        tempFragmentList.add(hotRecommendFragment)
        myFilmFilter?.let {
            tempFragmentList.add(it)
        }

        val pageAdapter: COUIFragmentStateAdapter =
            object : COUIFragmentStateAdapter(this) {
                // The page count follows the fragments actually created, so without a context only
                // the rank page exists.
                override fun getItemCount(): Int = tempFragmentList.size

                override fun createFragment(position: Int): Fragment {
                    // Returns the prebuilt instances; only non-null fragments are ever added, so
                    // the non-null assertion holds.
                    return tempFragmentList[position]!!
                }
            }

        // Swiping is disabled, so pages change only by selecting tabs.
        binding.tabViewPager.isUserInputEnabled = false
        binding.tabViewPager.adapter = pageAdapter


        binding.tabLayout.addOnTabSelectedListener(object : COUITabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: COUITab?) {
                if (tab != null) {
                    reportClick(tab)
                }
            }

            override fun onTabUnselected(tab: COUITab?) {}
            override fun onTabReselected(tab: COUITab?) {}
        })

        // Tab titles come from tabName by position; the mediator keeps tabs and pages in step
        // after attach.
        COUITabLayoutMediator(binding.tabLayout, binding.tabViewPager) { tab, position ->
            tabName?.let {
                tab.text = it[position]
            }
        }.attach()
    }

    /**
     * Reports the selected tab with its module type and label, both looked up by the tab's
     * position in the parallel arrays, under the fixed smoduleType "search_box".
     */
    private fun reportClick(tab: COUITab?) {
        tab?.apply {
            val statisticsContent: StatisticsContent? = getStatisticsContent()
            val map = LinkedHashMap<String, String>()
            tabModelType?.let {
                map["moduleType"] = it[position]
            }
            map["smoduleType"] = "search_box"
            tabName?.let {
                map["buttonText"] = it[position]
            }
            statisticsContent?.putExtras(map)

            statisticsContent?.reportNormalContentClick(false)
        }
    }

    /**
     * Any window or split change rebuilds the history section so it matches the new window layout.
     */
    override fun onWindowTypeChange(
        isSplitWindow: Boolean,
        windowType: UIConfig.WindowType,
        windowSplitType: WindowSplitType
    ) {
        updateHistoryView()
    }


    /**
     * Rebuilt on every refresh: the items keep their list index as position, and the click
     * listener, padding, label style, flow-layout constraints and clear button are applied again.
     * A history section stat is reported on each rebuild.
     */
    private fun initHistoryView(list: List<RankWord>) {
        mHistoryViewList.clear()
        list.forEachIndexed { index, it ->
            mHistoryViewList.add(SearchResultKeywordItem(it.word, it, index))
        }

        binding.historyView.setOnItemClickListener {
            if (it is SearchResultKeywordItem) {
                onSearchHistoryItemClick(
                    it.rankWord, it.position
                )
            }
        }
        binding.historyView.setPaddingRelative(16f.getPx(), 0f.getPx(), 16f.getPx(), 0f.getPx())
        binding.historyView.findViewById<COUITextView>(R.id.label)?.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            this.setTextColor(resources.getColor(R.color.yoli_searchvideo_history_first, null))
        }
        binding.historyView.getCOUIFlowLayout()?.apply {
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            params.topToBottom = 2131362683
            params.topMargin = 4f.getPx()
            this.layoutParams = params
        }
        val clear: AppCompatImageView = binding.historyView.findViewById(R.id.clear)
        clear.setOnClickListener { v -> onClickClearHistory(v) }
        FeedsStatisticsHelper.reportAdStat(
            "search_history",
            null,
            null,
            context?.resources?.getString(R.string.yoli_searchvideo_search_history_title),
            interactId = "5001",
            inspectTime = System.currentTimeMillis()
        )
    }

    private fun onClickClearHistory(v: View) {
        v.runWithTrigger {
            createDelHisWordsDialog()
        }
    }

    /**
     * Opens only while the fragment is visible and has a context, and never while a dialog already
     * exists. Clear-all counts the words, resets the exposure tracking, reports the clear and
     * starts the collapse animation; the stored words are deleted only when that animation ends.
     */
    private fun createDelHisWordsDialog() {
        if (isFragmentVisible() && context != null) {
            if (mClearAlertDialog == null) {
                DialogHelper.Params()
                    .also {
                        it.setTheme(R.style.COUIAlertDialog_Default_Dialog_Bottom_Warning);
                        it.setTitleRes(R.string.yoli_searchvideo_delete_search_records_prompt)
                        it.setNeutralButtonRes(R.string.yoli_searchvideo_search_clear_all) { di, _ ->
                            val hisWords = viewModel.getHisWords(null)
                            val wordCount = hisWords?.size ?: 0
                            exposureHisList.clear()
                            exposedHisSet.clear()
                            historySet.clear()
                            context?.apply {
                                SearchStatUtils.clrAllHis(
                                    this, wordCount, viewModel.getSourcePageInfo()
                                )
                            }
                            historyDeleteAnimation = doDeleteAnimation()
                            di?.dismiss()
                        }
                        it.setNegativeButtonRes(R.string.yoli_searchvideo_cancel) { di, _ ->
                            di?.dismiss()
                        }
                    }.build().apply {
                        mClearAlertDialog = this.createAlertDialog(context)
                        // If the fragment became hidden between creating and showing the dialog,
                        // it is dismissed right away.
                        mClearAlertDialog?.setOnShowListener {
                            if (!isFragmentVisible()) {
                                it.dismiss()
                            }
                        }
                        mClearAlertDialog?.setOnDismissListener {
                            mClearAlertDialog = null
                        }
                        mClearAlertDialog?.show()
                    }
            }
        }

    }

    /**
     * Runs the height and alpha animators together over DURATION. For example, with a measured
     * height of 240 px, the height steps from 240 to 0 while alpha goes from 1 to 0 over 300 ms.
     * The set is returned so onDestroy can cancel it.
     */
    private fun doDeleteAnimation(): AnimatorSet {
        // 初始值为历史区域的高度
        val heightAnimator =
            ValueAnimator.ofInt(binding.historyView.measuredHeight, 0)
        val interpolator =
            COUIMoveEaseInterpolator()
        heightAnimator.duration = DURATION
        heightAnimator.addUpdateListener { valueAnimator ->
            val height = valueAnimator.animatedValue as Int
            // Reassigning the layout params is what makes the view lay out again at each new
            // height.
            val layoutParams = binding.historyView.layoutParams
            layoutParams.height = height
            binding.historyView.layoutParams = layoutParams
        }
        // 历史区域的渐变动画
        val alphaObjectAnimator =
            ObjectAnimator.ofFloat(binding.historyView, "alpha", 1f, 0f)
        alphaObjectAnimator.interpolator = interpolator
        alphaObjectAnimator.duration = DURATION

        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                //历史布局恢复为自适应高度
                val layoutParams = binding.historyView.layoutParams
                layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.historyView.layoutParams = layoutParams
                binding.historyView.alpha = 1f
                clearHistoryCore()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animatorSet.playTogether(heightAnimator, alphaObjectAnimator)
        animatorSet.start()
        return animatorSet
    }

    /**
     * 清理搜索历史
     */
    private fun clearHistoryCore() {
        // This runs after the collapse, and the refresh then hides the now-empty section.
        viewModel.clearHisWord()
        updateHistoryView()
    }


    /**
     * Hides the section and drops its items so it shows nothing stale.
     */
    private fun resetHistoryViewState() {
        binding.historyView.visibility = View.GONE
        binding.historyView.clearAll()
    }

    private fun initSearchRecommendWord() {
        binding.recommendWordView.setSearchCallback(object :
            SearchHomeRecommendWordView.SearchCallback {
            override fun search(query: String) {
                // The query is trimmed and sent with no RankWord and the source "recommendWord".
                searchActivity.searchWord(query.trim(), null, "recommendWord")
            }
        })
    }

    override fun onDestroy() {
        // Undoes the registrations from initData and initObserver.
        // removeCallbacksAndMessages(null) drops every pending post, including the exposure check,
        // and cancelling the countdown stops it from removing the card after destroy.
        super.onDestroy()
        viewModel.searchHomeBigCardAdHelper.removeAdActionCallback(adHelperListener)
        PlayControlPanel.Companion.getInstance().getPlayer().removePlayerListener(mPlayerListener)
        timeCountDown?.cancel()
        timeCountDown = null
        handler.removeCallbacksAndMessages(null)
        binding.searchHomeAdCard.removeAllViews()
        historyDeleteAnimation?.cancel()
        caAdView = null
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
    }

    fun handleKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Passes key events to the ad view; it returns false when there is no ad, so the caller
        // handles the key itself.
        return caAdView?.onKeyDown(keyCode, event) ?: false
    }

}
