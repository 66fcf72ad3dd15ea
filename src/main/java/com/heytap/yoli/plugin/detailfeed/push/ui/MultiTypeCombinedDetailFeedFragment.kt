/*
 * Plays one short video at the top of a detail page, with a bottom detail fragment below it, and
 * slides a DetailFeedFragment card up over that page, either when the user drags upward or when
 * playback completes. onViewCreated sizes and starts the player (initView), registers observers
 * and attaches the bottom fragment; the bottom view model's SUCCESS status then adds the feed card
 * and wires its drag animation. The isStart/isFinishMultiTypeCombinedPageAnimation flags on the
 * activity-scoped DetailFeedViewModel are shared state that gates every touch handler, layout
 * update and lifecycle resume here. Once the finish flag is set, the main layout and scroll view
 * are hidden and the bottom fragment is removed. Playback is carried between pages through
 * transition sections and the PlayStage/PlayPosition intent extras, which restorePlayerStatus
 * applies.
 */
package com.heytap.yoli.plugin.detailfeed.push.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.px
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.base.BaseActivity
import com.heytap.mid_kit.common.base.RotatableActivity
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.share.CompleteListener
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.mid_kit.common.view.AppInstallToast
import com.heytap.mid_kit.common.view.DragFloatingActionLayout
import com.heytap.mid_kit.common.view.PlayerTitleBarView
import com.heytap.mid_kit.common.taskcenter.awards.OnCircleClickListener
import com.heytap.player.PlayerManager2
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.attachPlayerView
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.video.unified.biz.entity.toggleRelationType
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.campaign.InterestsForVipService
import com.heytap.yoli.component.app.BaseFragment
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.utils.ActivityStackUtils
import com.heytap.yoli.component.utils.ScreenUtils
import com.heytap.yoli.component.utils.StatusBarHelper
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.component.utils.finishTransitionSection
import com.heytap.yoli.component.utils.hasTransitionSection
import com.heytap.yoli.component.utils.needResumeTransitionSection
import com.heytap.yoli.component.utils.pauseTransitionSection
import com.heytap.yoli.component.utils.resumeTransitionSection
import com.heytap.yoli.component.utils.transferTransitionSection
import com.heytap.yoli.component.view.PageStatus
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding
import com.heytap.yoli.plugin.detailfeed.feed.ui.DetailFeedFragment
import com.heytap.yoli.plugin.detailfeed.feed.viewmodel.DetailFeedViewModel
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.DeepLinkBackManager
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui.PlayBackDetailBottomFragment
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.getPlayPosition
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.jumpToPlaybackImmersedActivity
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.playCurrentVideo
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.setTrackParam
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.CombinedDetailBottomViewModel
import com.heytap.yoli.plugin.detailfeed.push.viewlmodel.MultiTypeCombinedDetailFeedViewModel
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView
import com.heytap.yoli.videoshare.TransmitDialogs
import app.log4.YoliLog
import app.common3.BuildFlags
import app.service.ServiceRouter
import app.stat.StatisticsPageTracker
import constants3.EventKeys
import app.aldanor.AldaNorManager
import bradaren.LaunchTracker
import app.feed.entity.getPlayUrl
import app.feed.entity.asVideoArticle as toArticleEntity
import feeds.stat.FeedsStatisticsHelper
import media.playback.PlaybackState2
import app.AppContextHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class MultiTypeCombinedDetailFeedFragment : BaseFragment() {

    /**
     * Activity-scoped, so the hosting activity and any fragment obtaining it from the same
     * activity see the same video, source page and statistics state.
     */
    internal val viewModel: MultiTypeCombinedDetailFeedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MultiTypeCombinedDetailFeedViewModel::class.java)
    }
    /**
     * Scoped to this fragment, unlike the other view models; it only serves follow and unfollow
     * requests from doFollowOrCancelClick.
     */
    private val followViewModel: FollowViewModel by lazy { HeytapViewModelProviders.of(this).get(FollowViewModel::class.java) }
    /**
     * Activity-scoped; only its pageStatus is read here, and a SUCCESS value is what triggers
     * creation of the feed card.
     */
    private val bottomViewModel: CombinedDetailBottomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CombinedDetailBottomViewModel::class.java)
    }
    /**
     * Holds isNeedDetailCardAnimation and the start/finish animation flags that almost every
     * branch in this class reads, so all changes to those flags must stay on the main thread.
     */
    private val detailFeedViewModel: DetailFeedViewModel by lazy {
        HeytapViewModelProviders.of(requireActivity()).get(DetailFeedViewModel::class.java)
    }
    /**
     * Inflated on first access with no parent view; onCreateView returns its root, so every later
     * access reuses the same view tree.
     */
    internal val binding: YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding by lazy {
        YoliVideodetailfeedFragmentMultiTypeCombinedDetailFeedBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Created once per fragment instance for the "bus_short_video" business id, the same id passed
     * to setBusinessId and PlayerManager2.setBusEnabled.
     */
    internal val playerStrategy: PlayerStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")

    /**
     * Set only at the end of initView; onResume and onActivityResultCallback do nothing while it
     * is false.
     */
    private var isInit = false
    /**
     * Only read here, as an argument to setTrackParam.
     */
    var isPlaying = false

    /**
     * Replaced in onVideoInfoChanged with a record keyed by TAG plus the video's hash code;
     * onPause and onResume toggle its focus.
     */
    private var durationRecord: DurationRecord2? = null
    /**
     * Guards the presenter's refresh so it runs at most once, whether initPresenter's callback or
     * onResume reaches it first.
     */
    private var isPresenterRefreshed = false

    /**
     * dispatchTouchEvent forwards events to this detector only when it is non-null.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Posted one second after each onPause and removed in onDestroy and destroy, so the stay
     * report is only sent if the page is still not on top after that delay.
     */
    private val stayReportRunnable = Runnable { stayReportRunnable() }

    /**
     * Filled by calculateAutoSizeHeight; in multi-window mode the shorter screen side is stored as
     * the width.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Derived from the video's own aspect ratio at the 16:9 player height; only the height is
     * written to the player layout.
     */
    private var initAutoSizePlayViewWidth = 0
    private var initAutoSizePlayViewHeight = 0

    /**
     * Only initObserver sets this, to true, when the card animation is needed and neither started
     * nor finished; onOrientationLand returns early while it is false.
     */
    private var enableOrientationLand = false    //当Video切换，重新布局后，判断是否允许横屏

    /**
     * Set by initBottomFragment and removed from the child fragment manager by
     * destroyBottomFragment once the card animation finishes.
     */
    internal var combinedDetailBottomFragment: CombinedDetailBottomFragment? = null
    /**
     * Created in onViewCreated or onNewIntent whenever deepLinkFrom is non-empty, hidden and
     * dropped in onNewIntent when it is empty, and nulled in destroy.
     */
    private var deepLinkBackManager: DeepLinkBackManager? = null
    private var playBackDetailBottomFragment: PlayBackDetailBottomFragment? = null

    /**
     * Mirrors the scroll view's current scrollY; reset to 0 on each ACTION_DOWN, it is the drag
     * distance used to choose between snapping back and filling the card animation.
     */
    private var detailCardScrollUpY = 0

    private var isDestroyed = false

    /**
     * p2 and p4 are the new top and bottom, p6 and p8 the old ones, so this compares the old
     * height with the new one. Example: old height 800 and new height 760 differ by 40, which is
     * more than 1.px, so while no card animation has started or finished the card's top margin is
     * reset to the new height.
     */
    private val mainLayoutChangeListener
            = View.OnLayoutChangeListener { _, p1, p2, p3, p4, p5, p6, p7, p8 ->
        val bottomHeight = p8 - p6
        val total = p4 - p2
        if (abs(total - bottomHeight) > 1.px) {
            if (!detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation
                && !detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                updateDetailFeedCardLayout(false)
            }
        }
    }

    private var presenter: SimpleActivityPresenter? = null

    /**
     * Runs one second after onPause. If the multi-type activity is no longer on top of the stack,
     * it reports stay time for the current video without adding elapsed time, because onPause has
     * already added it to stayTime.
     */
    private fun stayReportRunnable(){
        val isInMultiTypeCombinedPage = ActivityStackUtils.isTopActivity(
            MultiTypeCombinedDetailFeedActivity::class.java,
            AppContextHolder.getInstance().appContext
        )
        if (!isInMultiTypeCombinedPage) {
            logReportStay(false, false)
        }
    }

    /**
     * Null when the fragment is hosted by another activity, which turns every detail-card call
     * made through it into a no-op.
     */
    private val multiTypeActivity: MultiTypeCombinedDetailFeedActivity?
        get() = activity as? MultiTypeCombinedDetailFeedActivity

    // 重新播放
    private val resumeTask = Runnable { resumeTask() }

    /**
     * Posted 500 ms after onResume and cancelled in onPause. It only proceeds when the playing
     * item is a UnifiedVideoArticleEntity with a pending transition section. It refreshes
     * tracking, copies relationType and likeCnt from the view model's latest entity onto the
     * playing one so follow and like changes made meanwhile are kept, stores it as the current
     * video, and resumes the section with the stage and position that the section supplies.
     */
    private fun resumeTask(){
        val video = binding.playbackDetailExoplayerview.getPlayable()
        if (video !is UnifiedVideoArticleEntity) return
        if (!video.needResumeTransitionSection()) return
        val videoInfo = viewModel.videoInfo
        val sourcePageInfo = viewModel.sourcePageInfo
        if (videoInfo != null && sourcePageInfo != null) {
            activity?.let {
                setTrackParam(false, isPlaying, videoInfo, sourcePageInfo, it, viewModel.isCurrentAutoPlay)
            }
        }
        videoInfo.toArticleEntity()?.let { newest ->
            video.relationType = newest.relationType
            video.likeCnt = newest.likeCnt
        }
        viewModel.videoInfo = video
        video.resumeTransitionSection(requireContext()) {
            restorePlayerStatus(video, stage, position)
        }
    }

    /**
     * Maps the come-from number to the ad patch site: publisher home gives AUTHOR, every other
     * value gives DETAIL.
     */
    private fun getPageFromType(type: Int): AdPatchBackShortSite {
        return if (type == ComeFromType.COME_FROM_TYPE_PUBULISHERHOME.num) {
            AdPatchBackShortSite.AUTHOR
        } else {
            AdPatchBackShortSite.DETAIL
        }
    }

    /**
     * Called when the completion view shows. If the card animation is not wanted, it only jumps
     * straight to the finished state when the view model asks to switch to the feed page; a null
     * LiveData value counts as wanting the animation. Otherwise a 450 ms ValueAnimator scrolls the
     * scroll view by per-frame deltas. The first update only records its value, and
     * checkAnimationFinishState acts as a backstop if the scroll stops short.
     */
    @SuppressLint("Recycle")
    private fun autoAnimation() {
        if (detailFeedViewModel.isNeedDetailCardAnimation.value == false) {
            if (detailFeedViewModel.isNeedSwitchToDetailFeedPage()) {
                updateDetailFeedCardLayout(true)
                finishDetailFeedCardAnimation()
                detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation = true
            }
            return
        }
        val parentActivity = multiTypeActivity ?: return
        val detailFeedFragment = parentActivity.detailFeedFragment ?: return
        val minMarginTop = detailFeedFragment.getPlayerViewMinMarginTop()

        // The extra 1.px makes the final margin land just below minMarginTop. Example: with a main
        // layout 1200 high and minMarginTop 200, the target is 1000 + 1.px, so
        // doingDetailFeedCardAnimation sees a margin of 200 - 1.px, which is below 200, and
        // finishes.
        val finalScrollHeight = multiTypeMainLayoutHeight() - minMarginTop + 1.px
        if (BuildFlags.isDebug) YoliLog.debug(TAG, "autoAnimation: scrollHeight = $finalScrollHeight")

        ValueAnimator.ofInt(0, finalScrollHeight).apply {
            duration = AUTO_ANIMATION_TIME.toLong()
            var lastAnimatorValue = 0
            addUpdateListener {
                val nowValue = it.animatedValue as? Int ?: return@addUpdateListener
                if (lastAnimatorValue != 0) {
                    val scrollY = nowValue - lastAnimatorValue
                    if (BuildFlags.isDebug) YoliLog.debug(TAG, "autoAnimation: scrollY = $scrollY")
                    binding.scrollView.smoothCOUIScrollBy(0, scrollY)
                }
                lastAnimatorValue = nowValue
            }
        }.start()
        checkAnimationFinishState()
    }

    /**
     * Recomputes screen size and the 16:9 player height. Example: a 1080 wide screen gives 1080 *
     * 9 / 16 = 607. A 720x1280 video gives a width of 720 / 1280 * 607, about 341; a zero video
     * dimension falls back to the screen width.
     */
    private fun calculateAutoSizeHeight() {
        val width = ScreenUtils.getScreenWidth(activity)
        val height = ScreenUtils.getScreenHeight(activity)
        if (activity?.isInMultiWindowMode == true) {
            screenWidth = width.coerceAtMost(height)
            screenHeight = width.coerceAtLeast(height)
        } else {
            screenWidth = width
            screenHeight = height
        }
        // Screen size fields are updated even when this returns, but the player layout is left
        // untouched.
        val video = viewModel.videoInfo.toArticleEntity() ?: return
        val view = binding.playbackDetailPlay
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        //初始16:9 高度自适应 宽度按比例缩放
        initAutoSizePlayViewHeight = screenWidth * 9 / 16
        initAutoSizePlayViewWidth = if (video.videoWidth0 != 0 && video.videoHeight0 != 0) {
            (video.videoWidth0.toFloat() / video.videoHeight0 * initAutoSizePlayViewHeight).toInt()
        } else {
            screenWidth
        }
        layoutParams.height = initAutoSizePlayViewHeight
        view.layoutParams = layoutParams
    }

    /**
     * Hides the title bar's back view while the player shows its error state and shows it
     * otherwise.
     */
    private fun checkShowHeader() {
        val showTopTitleBar = if (binding.playbackDetailExoplayerview.isShowError) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.titleBar.backView.visibility = showTopTitleBar
    }

    /**
     * Installs an intercept callback that always returns false, so children still get every event
     * while this code drives the scroll view by hand. It is inert after the card animation
     * finishes or when no animation is needed. Down resets the scroll and records the start, move
     * scrolls by the finger delta, and up or cancel either completes the card animation or snaps
     * back.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun dealRootLayoutOnTouchEventOfAnim(){
        var downTime: Long = 0
        var moveY: Float = 0f
        binding.rootLayout.setOnInterceptTouchEvent { _, event ->
            if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) return@setOnInterceptTouchEvent false
            if (detailFeedViewModel.isNeedDetailCardAnimation.value == false) return@setOnInterceptTouchEvent false
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "rootLayout.setOnTouchEventCallback: event = $event")
            }
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Every gesture starts from scroll position 0, so detailCardScrollUpY measures
                    // only this drag.
                    resetScrollView()
                    downTime = System.currentTimeMillis()
                    detailCardScrollUpY = 0
                    moveY = event.y
                }
                MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_UP -> {
                    if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) return@setOnInterceptTouchEvent false
                    if (downTime == 0L) return@setOnInterceptTouchEvent false

                    // Integer division in pixels per millisecond, so only a fast drag counts.
                    // Example: 300 px in 250 ms gives 1 and fills the card, while 300 px in 400 ms
                    // gives 0.
                    val scrollTime = System.currentTimeMillis() - downTime
                    val scrollSpeed = if (scrollTime != 0L) {
                        detailCardScrollUpY / scrollTime
                    } else {
                        0L
                    }
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "rootLayout.setOnTouchEventCallback: scrollSpeed = $scrollSpeed")
                    }
                    // halfY is half of the distance the card has to travel. Example: a 1200 high
                    // main layout and minMarginTop 200 give 500, so a slow drag past 500 px still
                    // completes the animation. Without the feed fragment halfY stays 0 and only
                    // speed can trigger it.
                    val minMarginTop = multiTypeActivity?.detailFeedFragment?.getPlayerViewMinMarginTop() ?: 0
                    val halfY: Int
                    halfY = if (minMarginTop != 0) {
                        (multiTypeMainLayoutHeight() - minMarginTop) / 2
                    }else {
                        0
                    }
                    if (scrollSpeed > 0 || (halfY != 0 && detailCardScrollUpY > halfY)) {
                        fillInAnimation(detailCardScrollUpY)
                        return@setOnInterceptTouchEvent false
                    }
                    // Snap back: the smooth scroll is posted so it runs after the current event,
                    // and the immediate scrollBy plus reset below return the layout to rest even
                    // if that posted scroll does not run.
                    if (detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                        if (BuildFlags.isDebug) {
                            YoliLog.debug(TAG, "rootLayout.setOnTouchEventCallback: scrollView.smoothCOUIScrollBy detailCardScrollUpY = $detailCardScrollUpY")
                        }
                        binding.scrollView.post {
                            binding.scrollView.smoothCOUIScrollBy(0, -detailCardScrollUpY)
                        }
                    }
                    if (detailCardScrollUpY != 0) {
                        resetScrollView()
                        binding.scrollView.scrollBy(0, -detailCardScrollUpY)
                        if (detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                            updateDetailFeedCardLayout(false)
                            detailFeedViewModel.isStartMultiTypeCombinedPageAnimation = false
                        }
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // A positive distance means the finger moved up, which scrolls the card
                    // upward.
                    val distanceY: Float = moveY - event.y
                    moveY = event.y
                    if (BuildFlags.isDebug) {
                        YoliLog.debug(TAG, "rootLayout.setOnTouchEventCallback: Move distanceY = $distanceY")
                    }
                    if (moveY != 0f && abs(distanceY) > 0 && detailCardScrollUpY >= 0) {
                        binding.scrollView.smoothCOUIScrollBy(0, distanceY.toInt())
                    }
                }
                else -> {}
            }
            return@setOnInterceptTouchEvent false
        }
    }

    /**
     * Runs from onPause when the activity is finishing and returns early if the activity is
     * already destroyed. The shared PlayControlPanel's playable is released only when that panel
     * is bound to this activity's context, so a panel already bound elsewhere keeps playing. It
     * also clears the back ad cache and asks the VIP service to show its interests dialog.
     */
    private fun destroy() {
        if (activity?.isDestroyed == true) return
        LiveDataBus.get().remove("updata_item")
        LiveDataBus.get().remove("event_transmitdialog_dismiss",this,null)
        binding.root.removeCallbacks(stayReportRunnable)
        binding.playbackDetailExoplayerview.setLifecycleOwner(null)
        deepLinkBackManager = null

        if (PlayerStrategyUtils.isBoundToActivity(PlayControlPanel.getInstance(), requireContext())) {
            playerStrategy.releasePlayable(playerStrategy.getPlayer().playable, true)
        }
        YoliLog.debug(TAG, "onDestroy clear backAldanor--------")
        AldaNorManager.getInstance().clearAdCache()
        ServiceRouter.getService(InterestsForVipService::class.java).showInterestsDialog(requireActivity())
        isDestroyed = true
    }

    /**
     * No-op when no bottom fragment was attached.
     */
    private fun destroyBottomFragment() {
        combinedDetailBottomFragment?.let {
            YoliLog.info(TAG, "destroyBottomFragment")
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }
    }

    /**
     * Driven by the scroll listener on every scroll change. A scroll at or below 0 ends an
     * in-progress drag and puts the card back under the main layout. A positive scroll starts the
     * animation once, moves the card's top to mainHeight - scrollY, and finishes it once that
     * passes minMarginTop.
     */
    private fun doingDetailFeedCardAnimation(scrollY: Int) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "initDetailFeedCardAnimation setOnScrollChangeListener: scrollY = $scrollY")
        }
        if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) return
        if (scrollY <= 0) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "initDetailFeedCardAnimation setOnScrollChangeListener: scroll stop")
            }
            // 手指收起停止、不再滑动
            if (detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                updateDetailFeedCardLayout(false)
                detailFeedViewModel.isStartMultiTypeCombinedPageAnimation = false
            }
        } else {
            if (!detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                updateDetailFeedCardLayout(true)
                detailFeedViewModel.isStartMultiTypeCombinedPageAnimation = true
            }
            val currentMarginTop = multiTypeMainLayoutHeight() - scrollY
            val minMarginTop = multiTypeActivity?.detailFeedFragment?.getPlayerViewMinMarginTop() ?: 0
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "initDetailFeedCardAnimation setOnScrollChangeListener: scrolling marginTop = $currentMarginTop, minMarginTop = $minMarginTop")
            }
            if (currentMarginTop < minMarginTop) {
                finishDetailFeedCardAnimation()
                return
            }
            if (minMarginTop != 0) {// 动画中
                // Progress from 0 to 1. Example: height 1200, minMarginTop 200 and scrollY 400
                // give 0.4, a card margin of 800 and a main layout alpha of 1 - 0.4 - 0.4 = 0.2.
                // Past 0.6 the result is negative and is not applied, so the layout keeps its last
                // alpha.
                val alpha = scrollY.toFloat() / (multiTypeMainLayoutHeight() - minMarginTop)
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "initDetailFeedCardAnimation setOnScrollChangeListener: alpha = $alpha")
                }
                multiTypeActivity?.detailFeedFragment?.updateCurrentVideoLayout(currentMarginTop, alpha)
                val mainLayoutAlpha = 1 - alpha - 0.4f
                if (mainLayoutAlpha in 0.0 ..1.0) {
                    binding.multiTypeMainLayout.alpha = mainLayoutAlpha
                }
            }
        }
    }

    // 手动拖起的动画，自动填充并处理完毕详情页
    private fun fillInAnimation(scrollY: Int) {
        val minMarginTop = multiTypeActivity?.detailFeedFragment?.getPlayerViewMinMarginTop() ?: return
        val lastHeight = multiTypeMainLayoutHeight() - minMarginTop + 1.px
        val scrollHeight = lastHeight - scrollY
        if (BuildFlags.isDebug) YoliLog.debug(TAG, "fillInAnimation: scrollHeight = $scrollHeight, scrolledY = $scrollY")
        binding.scrollView.post {
            binding.scrollView.smoothCOUIScrollBy(0, 1)
            binding.scrollView.smoothCOUIScrollBy(0, scrollHeight, AUTO_ANIMATION_TIME)
            binding.scrollView.smoothCOUIScrollBy(0, 5.px)
        }

        checkAnimationFinishState()
    }

    /**
     * Backstop for both auto and manual fills. It waits the animation time plus 50 ms, suspended
     * while the fragment is not resumed, then forces the finished state if scrolling never reached
     * it.
     */
    private fun checkAnimationFinishState() {
        lifecycleScope.launchWhenResumed {
            delay(AUTO_ANIMATION_TIME + 50L)
            if (!detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) {
                finishDetailFeedCardAnimation()
            }
        }
    }

    /**
     * Idempotent through the finish flag, which is set before any view change so the touch
     * interceptors stop at once. The click is labelled as automatic when the completion view is
     * showing. The card's top margin goes to 0 so it fills the page, and the bottom fragment is
     * removed from inside a coroutine on lifecycleScope.
     */
    private fun finishDetailFeedCardAnimation() {
        if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation)  return
        YoliLog.debug(TAG, "finishDetailFeedCardAnimation")
        if (binding.playbackDetailExoplayerview.isCompleteViewShown()) {
            viewModel.staticHelper.reportClick("autoClick_next_episode")
        } else {
            viewModel.staticHelper.reportClick("click_next_episode")
        }
        detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation = true
        binding.multiTypeMainLayout.apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        binding.scrollView.apply {
            if (visibility != View.GONE) {
                visibility = View.GONE
            }
        }
        val params = binding.detailFeedVideoCardContainer.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        binding.detailFeedVideoCardContainer.layoutParams = params
        multiTypeActivity?.detailFeedFragment?.finishAnimationOfMultiType()
        binding.multiTypeMainLayout.removeOnLayoutChangeListener(mainLayoutChangeListener)
        //将详情页2动悬浮消除
        lifecycleScope.launch {
            destroyBottomFragment()
        }
    }

    /**
     * The callback lets the bottom fragment swap the current video: it updates the view model and
     * statistics entity, copies styleType onto the playing entity, then re-runs
     * onVideoInfoChanged. An existing fragment in R.id.playback_detail, such as one restored by
     * the fragment manager, is reused instead of adding a second one.
     */
    private fun initBottomFragment() {
        val callBack = object : CombinedDetailBottomFragmentCallBack {
            override fun setVideoInfo(video: DrareVanContentEntity) {
                viewModel.videoInfo = video
                viewModel.playerStatisticsHelper.setEntity(video)
                val currVideo = binding.playbackDetailExoplayerview.getPlayable()
                if (currVideo is DrareVanContentEntity) {
                    currVideo.styleType = video.styleType
                }
                onVideoInfoChanged()
            }

            override fun getPlayView(): HeytapPlayerView {
                return binding.playbackDetailExoplayerview
            }

            override fun getSourcePageInfo(): SourcePageInfo? {
                return viewModel.sourcePageInfo
            }

        }

        var fragment: Fragment?
        val fm = childFragmentManager
        fragment = fm.findFragmentById(R.id.playback_detail)
        if (fragment == null) {
            fragment = CombinedDetailBottomFragment()
            fm.beginTransaction().add(R.id.playback_detail, fragment).commit()
        }
        combinedDetailBottomFragment = fragment as? CombinedDetailBottomFragment
        combinedDetailBottomFragment?.setCombinedDetailBottomFragmentCallBack(callBack)
    }

    /**
     * Runs once the bottom view model reports SUCCESS. The feed fragment is added through the
     * activity's fragment manager into a container inside this layout, and only when that
     * container is empty; commitAllowingStateLoss avoids a crash if state was already saved.
     */
    private fun initDetailFeedCard() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "initDetailFeedCard")
        }

        val manager = activity?.supportFragmentManager ?: return

        if (manager.findFragmentById(binding.detailFeedVideoCardContainer.id) == null) {
            val fragment = DetailFeedFragment.instance()
            fragment.exitTrack()
            multiTypeActivity?.detailFeedFragment = fragment
            val transaction = manager.beginTransaction()
            transaction.add(binding.detailFeedVideoCardContainer.id, fragment)
            transaction.commitAllowingStateLoss()
        }

        binding.multiTypeMainLayout.addOnLayoutChangeListener(mainLayoutChangeListener)
        if (!detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) {
            initDetailFeedCardAnimation()
        }
    }

    /**
     * Sizes the card to the screen height minus the status bar. The scroll view's touch listener
     * consumes every touch so it only moves programmatically. The card container intercepts all
     * touches until the animation finishes, and the main layout intercepts only while it is in
     * progress. The scroll listener feeds detailCardScrollUpY and the animation, and the card is
     * finally placed below the main layout.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDetailFeedCardAnimation() {
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity)
        val params = binding.detailFeedVideoCardContainer.layoutParams as ConstraintLayout.LayoutParams
        params.height = screenHeight - statusBarHeight
        binding.detailFeedVideoCardContainer.layoutParams = params
        binding.scrollView.setOnTouchListener { _, _ ->
            true
        }
        binding.detailFeedVideoCardContainer.setOnInterceptTouchEvent { _, _ ->
            !detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation
        }
        binding.multiTypeMainLayout.setOnInterceptTouchEvent { _, _ ->
            !detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation && detailFeedViewModel.isStartMultiTypeCombinedPageAnimation
        }

        dealRootLayoutOnTouchEventOfAnim()
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            detailCardScrollUpY = scrollY
            if (scrollY - oldScrollY != 0) {
                doingDetailFeedCardAnimation(scrollY)
            }
        }
        updateDetailFeedCardLayout(false)
    }

    /**
     * When animation is requested and idle, it shows the next-video tips and defers the layout
     * update with post so the main layout has been measured; this is also the only place that
     * allows landscape.
     */
    private fun initObserver() {
        bottomViewModel.pageStatus.observe(viewLifecycleOwner) {
            onPageStateChange(it)
        }
        detailFeedViewModel.isNeedDetailCardAnimation.observe(viewLifecycleOwner) {
            if (it
                && !detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation
                && !detailFeedViewModel.isStartMultiTypeCombinedPageAnimation) {
                if (binding.nextVideoTipsContainer.visibility != View.VISIBLE) {
                    binding.nextVideoTipsContainer.visibility = View.VISIBLE
                }
                binding.detailFeedVideoCardContainer.post {
                    updateDetailFeedCardLayout(false)
                }
                enableOrientationLand = true
            }
        }
    }

    /**
     * Wires the player view's callbacks for ads, start, error, completion, replay, fullscreen and
     * long press, plus the statistics helper, the completion-view buttons and follow events.
     * initView calls it before initPlayerView so these listeners exist before playback begins.
     */
    private fun initPlayViewListener() {
        binding.playbackDetailExoplayerview.apply {
            setLifecycleOwner(this@MultiTypeCombinedDetailFeedFragment)
            setOnClickListener { onPlayClick() }
            setDefaultCover(R.drawable.yoli_videosdk_default_cover)
            setPlayerViewListener(object : HeytapPlayerView.PlayerViewListener {
                override fun onShowAds() {
                    binding.root.keepScreenOn = true
                    binding.titleBar.updateVisibility(false, true)
                }

                override fun onStartPlay() {
                    // The play mode is AUTO_NEXT when this video was auto-played and CLICK_TO_PLAY
                    // otherwise; the logged position depends on whether this is the first play and
                    // whether the page came from a push.
                    viewModel.videoInfo?.let { video->
                        val playMode = if (viewModel.isCurrentAutoPlay) {
                            PlayMode.AUTO_NEXT
                        } else {
                            PlayMode.CLICK_TO_PLAY
                        }
                        PlayerTrackerHelper.getPlayerTracker()?.setPlayMode(playMode)

                        val rootGid = viewModel.sourcePageInfo?.rootGid ?: ""
                        val position = viewModel.isFistPlay.getPlayPosition(viewModel.isFromPush)
                        UnifiedVideoLogPlayHelper.logPlayClick(video, rootGid, -1, position,
                            viewModel.sourcePageInfo?.pageID ?: "",  viewModel.isCurrentAutoPlay)
                    }
                }

                // Only one error code is handled. It requires the view model to allow auto-playing
                // the next item and a playback bottom fragment to exist; with no first related
                // video it shows a last-video toast and finishes the activity, otherwise the
                // bottom fragment loads that video.
                override fun onShowError(errorCode: Int) {
                    if (8488 == errorCode) {
                        if (!viewModel.isVideoValidAutoPLayNextOne()) {
                            return
                        }
                        if (playBackDetailBottomFragment == null) {
                            return
                        }
                        val p = playBackDetailBottomFragment?.getFirstRelativeVideo()
                        if (p?.first == null) {
                            ToastEx.makeText(requireContext(),
                                this@MultiTypeCombinedDetailFeedFragment.resources.getString(R.string.toast_last_one_video),
                                Toast.LENGTH_SHORT)
                                .show()
                            activity?.finish()
                        } else {
                            combinedDetailBottomFragment?.updatePlaybackDetailInfo(p.first, p.second, true)
                        }
                    }
                }

                // Completion marks later plays as not first and starts the automatic card
                // animation.
                override fun onShowCompleteView() {
                    binding.root.keepScreenOn = true
                    binding.titleBar.updateVisibility(false, true)
                    showRecommend()
                    viewModel.isFistPlay = false
                    checkShowHeader()
                    autoAnimation()
                }

                override fun onRenderFirstFrame() {
                    LaunchTracker.reportPage(requireActivity())
                }
                override fun onControllerVisibleChange(visibility: Boolean) {
                    binding.titleBar.updateVisibility(visibility, true)
                }
                override fun onReplay() {
                    showRecommend()
                    PlayerTrackerHelper.getPlayerTracker()?.setPlayMode(PlayMode.REPLAY)
                    viewModel.videoInfo?.let { video->
                        UnifiedVideoLogPlayHelper.logPlayClick(video, viewModel.sourcePageInfo?.rootGid ?: "",
                            -1, LogPosition.DETAIL.value, viewModel.sourcePageInfo?.pageID ?: "", false)
                        checkShowHeader()
                        viewModel.staticHelper.reportClick("replay_button")
                    }
                }

                override fun onPlaying() {
                    checkShowHeader()
                }

                // Leaves for the immersive player in the current landscape direction, then stops
                // this page's statistics tracking and reports the screen status change.
                override fun onFullscreenClick(playbackState: PlaybackState2) {
                    val video = viewModel.videoInfo.toArticleEntity() ?: return
                    val isLandReverse = (activity as? RotatableActivity)?.isOrientationLandReverse ?: false
                    jumpToPlaybackImmersedActivity(video, isLandReverse, viewModel.isFromPush,
                        viewModel.sourcePageInfo, viewModel.firstInVideo, binding.playbackDetailExoplayerview, requireActivity())
                    val blockExitHookCustomCallBack = viewModel.playerStatisticsHelper.getPlayStatistics()
                    viewModel.playerStatisticsHelper.stopTracking()
                    blockExitHookCustomCallBack?.setScreenStatus("0", "1")?.reportScreenChange()
                }

                override fun onStop() {
                    viewModel.isFistPlay = false
                }

                // 长按播放
                private var beginTime = 0L
                // Long press plays at double speed; the start time is kept so the release report
                // can include the hold duration.
                override fun onLongClick() {
                    beginTime = System.currentTimeMillis()
                    val blockExitHookCustomCallBack = viewModel.playerStatisticsHelper.getPlayStatistics()
                    blockExitHookCustomCallBack?.setSpeedChange("1.0", "2.0", "hold")?.reportSpeedChange()
                }

                override fun onLongClickEnd() {
                    val blockExitHookCustomCallBack = viewModel.playerStatisticsHelper.getPlayStatistics()
                    blockExitHookCustomCallBack?.setSpeedChangeWithDuration("2.0", "1.0", "release", System.currentTimeMillis() - beginTime)?.reportSpeedChange()
                }
            })
            // The statistics helper must have the entity and scene before it is bound to the
            // player view.
            viewModel.playerStatisticsHelper.setEntity(viewModel.videoInfo)
            viewModel.playerStatisticsHelper
                .also { it.setPlayScene("detail_portrait") }.bindPlayerView(this)
            // authorClick runs an empty action through runWithTrigger; follow and share go through
            // the same trigger wrapper.
            setCompleteListener(object : CompleteListener {
                override fun authorClick(view: View) {
                    view.runWithTrigger { }
                }

                override fun follow(view: View) {
                    view.runWithTrigger { doFollowOrCancelClick() }
                }

                override fun share(view: View) {
                    view.runWithTrigger {
                        viewModel.videoInfo?.let {
                            TransmitDialogs.showTransmitDialog(requireContext(),
                                combinedDetailBottomFragment, this@MultiTypeCombinedDetailFeedFragment,
                                requireActivity().supportFragmentManager, it,
                                8, false, viewModel.sourcePageInfo, false, "", true)
                        }
                    }
                }
            })

            // Follow events for another publisher are ignored, while a null message is applied to
            // the current video; both the bottom fragment and the player's follow button are
            // refreshed.
            LiveDataBus.get()
                .with("event_follow", EventKeys.StatusMessage::class.java)
                .observe(this@MultiTypeCombinedDetailFeedFragment) { statusMessage ->
                    val video = viewModel.videoInfo.toArticleEntity() ?: return@observe
                    if (statusMessage.message != null && statusMessage.message != video.publisherInfo.id) {
                        return@observe
                    }
                    video.switchRelationType(video.relationType, statusMessage.success)
                    combinedDetailBottomFragment?.updateFollowStatus(video)
                    binding.playbackDetailExoplayerview.updateFollowButton2(video)
                }
        }
    }

    /**
     * Binds the current video to the player with a default source page, replaced when an open
     * entity exists. A video carrying a transition section is restored at the stage and position
     * that section supplies, so playback handed over from the previous page continues; otherwise
     * it starts fresh.
     */
    private fun initPlayerView() {
        val video = viewModel.videoInfo.toArticleEntity() ?: return
        checkShowHeader()

        var pageInfo = SourcePageInfo("6001", 0, "3001", 0, 0)

        viewModel.openEntity?.let { openEntity->
            pageInfo = SourcePageInfo("6001", openEntity.spageID, openEntity.spageDetail, 0, "3001", 0, 0)
        }
        val playerView = binding.playbackDetailExoplayerview
        playerView.setPlayable(video)
        playerView.setSourcePageInfo(pageInfo)
        playerView.setBusinessId("bus_short_video")
        playerView.setEnableLongClick(true)

        viewModel.sourcePageInfo?.let {
            setTrackParam(true, isPlaying, video, it, requireActivity(), viewModel.isCurrentAutoPlay)
        }

        if (video.hasTransitionSection()) {
            video.finishTransitionSection(requireContext()) {
                restorePlayerStatus(video, stage, position)
            }
        } else {
            playCurrentVideo(video, playerView)
        }
    }

    /**
     * Adds the floating award layout to the fragment view's parent container and does nothing when
     * the view has no ViewGroup parent. A start height of -1 is passed through unchanged,
     * otherwise the status bar height is subtracted. The presenter refreshes here only if already
     * resumed; otherwise onResume does it.
     */
    private fun initPresenter() {
        val container = view?.parent as? ViewGroup ?: return
        AwardLayoutUtils.createDragFloatingActionLayout(requireActivity(), container) { layout, _, _ ->
            val lp = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )

            (layout as? DragFloatingActionLayout)?.let { actionLayout ->
                container.addView(actionLayout, lp)
                presenter = SimpleActivityPresenter.newInstance(actionLayout)
            }

            presenter?.let { pter ->
                val contextEx = this.context ?: return@let
                val spaceHeight = SystemBarUtils.getStatusBarHeight(contextEx)
                val initParamHeight = ServiceRouter.getService(IAwardService::class.java).getCreditBalance(contextEx)
                val startParamHeight = if (initParamHeight == -1) initParamHeight else initParamHeight - spaceHeight

                pter.setRecordTrackId(1)
                pter.setArguments(-1, initParamHeight, startParamHeight, 0)
                pter.setSourcePageInfo(viewModel.sourcePageInfo)
                pter.setOnCircleClickListener(object : OnCircleClickListener { override fun onCircleClick(appId: String?) {} })

                if (isResumed && !isPresenterRefreshed) {
                    isPresenterRefreshed = true
                    pter.refresh()
                }
            }
        }
    }

    /**
     * For pages opened from a push, the back button skips dealBackPressOrReturnBtn, so no result
     * or stay report is produced; in every case onReturnBack may move the task back, and otherwise
     * the activity finishes.
     */
    private fun initTopIconListener() {
        binding.titleBar.initTitleBarListener(object : IPlayerTitleBarListener {
            override fun onBackClick() {
                if (viewModel.comeFrom == ComeFromType.COME_FROM_TYPE_PUSH
                    || viewModel.oldComeFrom == ComeFromType.COME_FROM_TYPE_PUSH) {
                } else {
                    dealBackPressOrReturnBtn()
                }
                if (!onReturnBack()) activity?.finish()
            }

            override fun onSettingClick() {
                viewModel.videoInfo?.let {
                    TransmitDialogs.showTransmitDialog(requireContext(),
                        combinedDetailBottomFragment, this@MultiTypeCombinedDetailFeedFragment,
                        requireActivity().supportFragmentManager, it,
                        8, false, viewModel.sourcePageInfo, false, "", true)
                }
            }

            override fun onCastOffClick() {}

            override fun onCastScreenClick() {}

            override fun onSmallWindowClick() {}
        })
        binding.titleBar.updateChildViewVisibility(
            PlayerTitleBarView.PlayScene.SHORT_VERTICAL,
            false, false, false
        )
        binding.titleBar.titleContainer.setPadding(7.px, 4.px, 7.px, 4.px)
    }

    /**
     * The order matters: the player size is computed first, the player listeners are installed
     * before initPlayerView starts playback, and isInit is set last. A presenter failure is only
     * logged so the page still opens.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        calculateAutoSizeHeight()

        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.showToast(requireContext(), R.string.video_no_network_toast, false)
        }

        try {
            initPresenter()
        }catch (i : Throwable) {
            YoliLog.error(TAG, "initPresenter error: ${i.localizedMessage}")
        }

        ServiceRouter.getService(InterestsForVipService::class.java)
            .startTaskFloatView(requireActivity(), 0, 0, StatisticsPageTracker.getLastPageId())

        // A null come-from is treated like a list origin.
        viewModel.comeFrom?.let {
            if (it == ComeFromType.COME_FROM_TYPE_PUBULISHERHOME) {
                setAdComeFromType(ComeFromType.COME_FROM_TYPE_PUBULISHERHOME.num)
            } else {
                setAdComeFromType(ComeFromType.COME_FROM_TYPE_LIST.num)
            }
        } ?: kotlin.run {
            setAdComeFromType(ComeFromType.COME_FROM_TYPE_LIST.num)
        }
        initPlayViewListener()
        initTopIconListener()
        initPlayerView()
        isInit = true
    }

    /**
     * Passes the first video's continue position back in the result intent under
     * "_flutter_result_"; without a first video nothing is added.
     */
    private fun injectFlutterData(intent: Intent) {
        val video = viewModel.firstInVideo ?: return
        val map = HashMap<String, Any>().apply {
            put("duration", video.continuePosition)
        }
        intent.putExtra("_flutter_result_", map)
        YoliLog.info(TAG, "injectFlutterData:${video.continuePosition}")
    }

    /**
     * Reports stay time for the current video or, when isPrevious, its previous one, and returns
     * if that video is null. Only with isSetStayTime is the time since startEnterTime added.
     * Progress is the position as a percentage of duration; for example 30000 of 120000 ms gives
     * 25. stayTime is zeroed after every report.
     */
    private fun logReportStay(isPrevious: Boolean, isSetStayTime: Boolean) {
        val video: DrareVanContentEntity? = if(isPrevious) {
            viewModel.videoInfo?.prevVideoInfo
        }else{
            viewModel.videoInfo
        }

        if (video == null) {
            return
        }
        if (isSetStayTime) {
            viewModel.stayTime += System.currentTimeMillis() - viewModel.startEnterTime
        }
        val rootGid = viewModel.sourcePageInfo?.rootGid ?: ""
        UnifiedShortVideoLogReport.logStayLeave(video, rootGid, viewModel.stayTime, ((playerStrategy.getPlayer().currentPosition.toDouble() / playerStrategy.controlPanel.mediaPlayer()
            .duration) * 100).toInt())
        viewModel.stayTime = 0
    }

    /**
     * The post defers card creation until the main layout has had a layout pass, since the card's
     * margins come from its measured height.
     */
    private fun onPageStateChange(state: PageStatus) {
        when(state) {
            PageStatus.SUCCESS -> {
                binding.multiTypeMainLayout.post {
                    initDetailFeedCard()
                }
            }
            else -> {}
        }
    }

    /**
     * Starts playback on tap only when this video is not already playing and no completion, error
     * or ad view covers the player.
     */
    private fun onPlayClick() {
        val view = binding.playbackDetailExoplayerview
        if (!PlayerStrategyUtils.isPlaying(playerStrategy, viewModel.videoInfo)
            && !view.isCompleteViewShown()
            && !view.isShowError
            && !view.isShowAds) {

            viewModel.videoInfo?.let {
                playCurrentVideo(it, view)
            }
        }
    }

    /**
     * Only while viewModel.url is empty does it set the playable and cover, record firstInVideo
     * and the play URL and start playback; later calls just recompute the size and replace
     * durationRecord.
     */
    private fun onVideoInfoChanged() {
        val videoInfo = viewModel.videoInfo ?: return
        calculateAutoSizeHeight()
        if (TextUtils.isEmpty(viewModel.url)){
            binding.playbackDetailExoplayerview.setPlayable(videoInfo)
            binding.playbackDetailExoplayerview.setVideoCover(videoInfo.canPreloadImageUrl)

            viewModel.firstInVideo = videoInfo
            viewModel.url = videoInfo.getPlayUrl()

            playCurrentVideo(videoInfo, binding.playbackDetailExoplayerview)
        }
        durationRecord = DurationRecord2(TAG + videoInfo.hashCode()).apply {
            setSelected(true)
            setFocused(true)
        }
    }

    // 恢复播放的状态
    internal fun restorePlayerStatus(newVideoInfo: DrareVanContentEntity?, playStage: Int, playPosition: Long) {
        val videoView = binding.playbackDetailExoplayerview
        videoView.setPlayable(newVideoInfo)
        val oldArticleFeedEntity = newVideoInfo.toArticleEntity() ?: return

        when (playStage) {
            2 /*续播*/-> {
                videoView.player?.seekTo(playPosition)
                val aldaNor = AldaNorManager.getInstance().getCachedAd(oldArticleFeedEntity)
                if (!isShortVideoBackAldaNor(aldaNor)) {
                    PlayerStrategyUtils.attachPlayerView(playerStrategy, oldArticleFeedEntity, videoView)
                }
            }
            else -> { // 重播和加载失败都需要设置数据
                PlayerStrategyUtils.attachPlayerView(playerStrategy, oldArticleFeedEntity, videoView)

                if (1 == playStage) { //播放失败需要重新播放
                    oldArticleFeedEntity.continuePosition = playPosition
                    playerStrategy.play(oldArticleFeedEntity, playPosition, videoView, null)
                    videoView.showBottomTimeBar(true)
                } else if (3 == playStage) { //跳转之前播放完成了，这里需要显示完成页
                    videoView.hideAds()
                    videoView.showCompleteView(true)
                } else if (4 == playStage) { //跳转之前在广告中，这里需要设置广告播放位置
                    oldArticleFeedEntity.continuePosition = playPosition
                }
            }
        }
        videoView.isTransitioning = false
    }

    /**
     * false puts the card below the main layout with margin equal to its height and cancels the
     * feed fragment's animation; true moves it to margin 0, dims the main layout to 0.6 and starts
     * the animation from that height. Non-start updates are refused after the animation finishes.
     */
    private fun updateDetailFeedCardLayout(isStartAnimation: Boolean) {
        if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation && !isStartAnimation) {
            YoliLog.warn(TAG, "updateDetailFeedCardLayout: isFinishMultiTypeCombinedPageAnimation, return")
            return
        }
        val marginTop = multiTypeMainLayoutHeight()
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "updateDetailFeedCardLayout start enter: isStartAnimation = $isStartAnimation, marginTop = $marginTop")
        }
        val params = binding.detailFeedVideoCardContainer.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = if (!isStartAnimation) marginTop else 0
        binding.detailFeedVideoCardContainer.layoutParams = params
        resetScrollView()
        if (isStartAnimation) {
            binding.multiTypeMainLayout.alpha = 0.6f
            multiTypeActivity?.detailFeedFragment?.startAnimationOfMultiType(marginTop)
        } else {
            binding.multiTypeMainLayout.alpha = 1.0f
            multiTypeActivity?.detailFeedFragment?.cancelAnimationOfMultiType()
        }
    }

    /**
     * Zero before the first measure pass, which is why callers post their work first.
     */
    private fun multiTypeMainLayoutHeight() : Int{
        return binding.multiTypeMainLayout.measuredHeight
    }

    /**
     * Posted so it runs after pending layout and scroll work on the main thread.
     */
    private fun resetScrollView() {
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }
    }

    /**
     * Delayed by 500 ms; onPause removes it, so a quick pause cancels the resume.
     */
    private fun resumePlay(){
        binding.root.postDelayed(resumeTask, 500)
    }

    @Suppress("SameParameterValue")
    private fun setAdComeFromType(type: Int) {
        binding.playbackDetailExoplayerview.setAdFromShortSite(getPageFromType(type))
    }

    private fun showRecommend() {
        binding.playbackDetailExoplayerview.setCompleteViewBottomMargin(0)
    }

    /**
     * Logs stay time, marks the stop as leave and, for collect, album, topic or search origins,
     * broadcasts the changed video. It then sets an OK result with the video, PlayStage taken from
     * retryCount, PlayPosition and, for "video" or "video&long" source pages, back_from_video.
     * Without an article entity no result is set. When playModeWhenBack is 1, the transition
     * section is transferred from the player view and the control panel is bound.
     */
    fun dealBackPressOrReturnBtn() {
        logReportStay(isPrevious = false, isSetStayTime = true)
        PlayerTrackerHelper.getPlayerTracker()?.setStopMode(StopMode.LEAVE)
        if (viewModel.comeFrom == ComeFromType.COME_FROM_TYPE_COLLECT
            || viewModel.comeFrom == ComeFromType.COME_FROM_TYPE_ALBUM
            || viewModel.comeFrom == ComeFromType.COME_FROM_TYPE_TOPIC
            || viewModel.comeFrom == ComeFromType.COME_FROM_TYPE_SEARCH) {
            LiveDataBus.get()
                .with("updata_item")
                .postValue(viewModel.changeVideoInfo)
        }
        val video = viewModel.videoInfo.toArticleEntity() ?: return
        val resultIntent = Intent().apply {
            putExtra("video_info", video as java.io.Serializable)
            putExtra("playModeWhenBack", 2)
            val playInfo = binding.playbackDetailExoplayerview.collectPlayInfo()
            putExtra("PlayStage", playInfo.retryCount)
            putExtra("PlayPosition", playInfo.position)
            if (viewModel.sourcePageInfo != null && viewModel.sourcePageInfo?.sPageID != null) {
                if (viewModel.sourcePageInfo?.sPageID == "video") {
                    putExtra("back_from_video", true)
                } else if (viewModel.sourcePageInfo?.sPageID == "video&long") {
                    putExtra("back_from_video", true)
                }
            }
            injectFlutterData(this)
        }
        activity?.setResult(Activity.RESULT_OK, resultIntent)
        if (viewModel.playModeWhenBack == 1) {
            video.transferTransitionSection(requireContext(), binding.playbackDetailExoplayerview)
            PlayerStrategyUtils.bindPlayControlPanel(playerStrategy, requireContext())
        }
    }

    /**
     * Observed with the activity as lifecycle owner; every response shows its message and
     * refreshes the follow button, and only a success toggles the relation and stores the video
     * back.
     */
    fun doFollowOrCancelClick() {
        val sourcePageInfo = viewModel.sourcePageInfo
        viewModel.videoInfo.toArticleEntity()?.let { video->
            sourcePageInfo?.let {
                followViewModel.followOrCancelBy(video, 41, it).observe(requireActivity()) { data ->
                    ToastUtils.showToast(requireContext(), data.message, false)
                    binding.playbackDetailExoplayerview.updateFollowButton2(video)
                    if (data.success) {
                        video.toggleRelationType(video.relationType)
                        viewModel.videoInfo = video
                    }
                }
            }
        }
    }

    /**
     * Acts only on request code 1000 with RESULT_OK, after init, with data. The position defaults
     * to the current continue position, or -1. When coverVideoInfoWhenBack is set, the returned
     * video and position replace the current ones and the bottom fragment is updated. Playback is
     * then restored through the returned video's transition section if it has one, else from the
     * intent's stage.
     */
    fun onActivityResultCallback(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000
            && resultCode == Activity.RESULT_OK && isInit && data != null) {
            val newUnifyVideoInfo = data.getSerializableExtra("video_info")
                ?.let { if (it is DrareVanContentEntity) it.toArticleEntity() else null } ?: return

            val playStage = data.getIntExtra("PlayStage", 0)
            var playPosition = viewModel.videoInfo?.continuePosition ?: -1L

            val coverWhenBack = data.getBooleanExtra("coverVideoInfoWhenBack", false)
            if (coverWhenBack) {
                playPosition = data.getLongExtra("PlayPosition", -1)

                if (newUnifyVideoInfo != viewModel.videoInfo) {
                    combinedDetailBottomFragment?.updatePlaybackDetailInfo(newUnifyVideoInfo, -1, false)
                    viewModel.videoInfo = newUnifyVideoInfo
                }
            }
            val videoInfo = viewModel.videoInfo
            val sourcePageInfo = viewModel.sourcePageInfo
            if (videoInfo != null && sourcePageInfo != null) {
                setTrackParam(false, isPlaying, videoInfo, sourcePageInfo, requireActivity(), viewModel.isCurrentAutoPlay)
            }
            if (newUnifyVideoInfo.hasTransitionSection()) {
                newUnifyVideoInfo.finishTransitionSection(requireContext()) {
                    restorePlayerStatus(videoInfo, stage, position)
                }
            } else {
                restorePlayerStatus(videoInfo, playStage, playPosition)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        deepLinkBackManager?.onConfigChanged(newConfig)
        presenter?.refreshFloatingViewLocation(requireActivity())
    }

    /**
     * Returns the lazily inflated root; the container is never passed to the inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }

    /**
     * The stay check must not fire after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.root.removeCallbacks(stayReportRunnable)
    }

    /**
     * Pairs with the registration in initDetailFeedCard.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.multiTypeMainLayout.removeOnLayoutChangeListener(mainLayoutChangeListener)
    }

    override fun onMultiWindowModeChanged() {
        super.onMultiWindowModeChanged()
        (activity as? BaseActivity)?.checkMultiWindowBgColor(true)
    }

    /**
     * Rebuilds or hides the deep-link back manager for the new intent and restarts the current
     * video from position 0.
     */
    fun onNewIntent() {
        val deepLinkFrom = viewModel.deepLinkFrom
        deepLinkBackManager = if (deepLinkFrom.isNullOrEmpty()) {
            deepLinkBackManager?.hide(true)
            null
        } else {
            DeepLinkBackManager(binding.root.parent, deepLinkFrom, viewModel.videoInfoCallback)
        }
        YoliLog.debug(TAG, "onNewIntent.mode:%s", viewModel.mode)
        playBackDetailBottomFragment?.observeVideoInfo()
        viewModel.videoInfo?.let { playerStrategy.play(it, 0L, binding.playbackDetailExoplayerview, null) }
    }

    /**
     * Rotation opens the immersive player only when landscape is enabled, a non-ad item is playing
     * and the card animation is idle; any open "transmit" dialog is dismissed first.
     */
    fun onOrientationLand(isReverse: Boolean) {
        YoliLog.info(TAG, "PlaybackDetailActivity onOrientationLand")
        if (!enableOrientationLand) return
        val video = viewModel.videoInfo.toArticleEntity() ?: return
        val run = PlayerStrategyUtils.isPlaying(playerStrategy, null)
            && playerStrategy.getPlayer().playable !is AldaNorInfo
            && !detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation
            && !detailFeedViewModel.isStartMultiTypeCombinedPageAnimation
        if (!run) return
        val fragment = requireActivity().supportFragmentManager.findFragmentByTag("transmit")
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
        jumpToPlaybackImmersedActivity(
            video, isReverse, viewModel.isFromPush, viewModel.sourcePageInfo,
            viewModel.firstInVideo, binding.playbackDetailExoplayerview, requireActivity()
        )
    }

    /**
     * Without a current video this skips everything below, including destroy. When not finishing,
     * it pauses the transition section and the player. It adds elapsed stay time, saves the shared
     * player's position as the continue position, schedules the stay check, and tears down when
     * the activity is finishing.
     */
    override fun onPause() {
        super.onPause()
        binding.root.removeCallbacks(resumeTask)
        val video = viewModel.videoInfo ?: return
        val feedEntity = video.toArticleEntity()
        if (activity?.isFinishing == false && feedEntity != null) {
            feedEntity.pauseTransitionSection(requireContext(), binding.playbackDetailExoplayerview)
            if (PlayerStrategyUtils.isPlaying(playerStrategy, feedEntity)) {
                playerStrategy.pause(false)
            }
        }
        durationRecord?.setFocused(false)

        LiveDataBus.get().with("on_orientation_netabnormal_screen_state").postValue(false)
        viewModel.stayTime += System.currentTimeMillis() - viewModel.startEnterTime

        viewModel.videoInfo?.continuePosition = PlayControlPanel.getInstance().getPlayer().currentPosition
        binding.root.postDelayed(stayReportRunnable, 1000)
        if (activity?.isFinishing == true) {
            destroy()
        }
    }

    /**
     * Does nothing before init or after the card animation finishes. Otherwise it disables the
     * short video bus, restarts timing, refreshes the presenter once and schedules the delayed
     * resume.
     */
    override fun onResume() {
        super.onResume()
        if (!isInit) return
        if (detailFeedViewModel.isFinishMultiTypeCombinedPageAnimation) return
        PlayerManager2.getInstance().setBusEnabled("bus_short_video", false)
        viewModel.startTime = System.currentTimeMillis()
        durationRecord?.setFocused(true)
        presenter?.apply {
            if (!isPresenterRefreshed) {
                isPresenterRefreshed = true
                refresh()
            }
        }
        resumePlay()
    }

    /**
     * Returns true only when the open entity asks to go back home, after moving the task back and
     * finishing.
     */
    fun onReturnBack(): Boolean {
        if (viewModel.openEntity?.backHome == true) {
            activity?.moveTaskToBack(true)
            activity?.finish()
            return true
        }
        return false
    }

    /**
     * Reports a feed event for the video unless the page was opened from a deep link.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initBottomFragment()
        durationRecord = DurationRecord2(TAG).apply { setSelected(true) }
        val deepLinkFrom = viewModel.deepLinkFrom
        if (!deepLinkFrom.isNullOrEmpty()) {
            deepLinkBackManager = DeepLinkBackManager(binding.root.parent, deepLinkFrom, viewModel.videoInfoCallback)
        }
        lifecycle.addObserver(MarketDownloadManager)
        AppInstallToast.AcrossFireR.build(requireActivity())
        viewModel.videoInfo?.let {
            if(!viewModel.isFromDeeplink) {
                FeedsStatisticsHelper.reportEvent(it, -1, null, null,
                    null, null, System.currentTimeMillis())
            }
        }
    }

    fun dispatchTouchEvent(ev: MotionEvent) {
        gestureDetector?.onTouchEvent(ev)
    }

    override fun trackPageID(): String {
        return "push_detail_2N"
    }

    override fun trackPageType(): String {
        return "4"
    }

    /**
     * AUTO_ANIMATION_TIME, in milliseconds, sets both the auto and fill scroll durations; the
     * finish check waits it plus 50.
     */
    companion object {
        private const val TAG = "MultiTypeCombinedDetailFeedFragment"
        private const val AUTO_ANIMATION_TIME = 450
    }
}
