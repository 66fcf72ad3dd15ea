/*
 * Shows a portrait video detail page with the player in a collapsing app bar on top, a bottom
 * fragment below it, and, on tablets, a recommendation fragment on the right. dealIntent turns a
 * normal launch or a deeplink into videoInfo, sourcePageInfo and comeFrom, which dispatchOnCreate
 * and initViews then read to start network loads, size the player, wire listeners, begin playback
 * and commit the fragments. Both fragments share one IPlayBackDetailBottomFragmentCallBack that
 * reads and writes this activity's video, url, source and start time, so a related-video pick
 * flows back through onVideoSelected into the player and the stat reports. Pause and resume save
 * and restore section state and add up stay time, and back navigation returns the video, play
 * stage and position through setResult. destroyPage tears the page down once, reached from onPause
 * when finishing or from onDestroy.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.garberex.responsiveui.config.UIConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.heytap.common.ad.cavideo.CaAdParser
import com.heytap.common.ad.constants.AdPatchBackShortSite
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.scene.patch.repo.AldaNorInfo
import com.heytap.common.ad.scene.patch.utils.isShortVideoBackAldaNor
import com.heytap.common.json.JsonUnified
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.common.utils.runWithTrigger
import com.heytap.common.utils.toast.ToastEx
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.config.business.AdTypeConfigManager
import com.heytap.mid_kit.common.bean.AutoPlaySetting
import com.heytap.mid_kit.common.detail.IPlayBackDetailBottomFragmentCallBack
import com.heytap.mid_kit.common.listener.IPlayerTitleBarListener
import com.heytap.mid_kit.common.network.viewmodel.DetailPageResourceViewModel
import com.heytap.mid_kit.common.network.viewmodel.FollowViewModel
import com.heytap.mid_kit.common.network.viewmodel.RelativeViewMode
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.mid_kit.common.route.VideoOpenEntity
import com.heytap.mid_kit.common.share.CompleteListener
import com.heytap.mid_kit.common.stat_impl.preferenceutil.PerfMonitorStat
import com.heytap.mid_kit.common.taskcenter.awards.SimpleActivityPresenter
import com.heytap.mid_kit.common.taskcenter.task.AwardLayoutUtils
import com.heytap.mid_kit.common.utils.DetailPageTools
import com.heytap.mid_kit.common.video_log.LogPosition
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.mid_kit.common.video_log.UnifiedVideoLogPlayHelper
import com.heytap.mid_kit.common.view.AppInstallToast
import com.heytap.mid_kit.common.view.DragFloatingActionLayout
import com.heytap.mid_kit.common.view.PlayerTitleBarView
import com.heytap.player.PlayerManager
import com.heytap.player.feature.tracker.PlayerTrackerHelper
import com.heytap.player.strategynew.PlayerStrategy
import com.heytap.player.strategynew.PlayerStrategyFactoryHolder
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.struct.webservice.LazyProvider
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.hasAppRelation
import com.heytap.video.unified.biz.entity.switchRelationType
import com.heytap.yoli.axelladapter.playable.constants.PlayMode
import com.heytap.yoli.axelladapter.playable.constants.StopMode
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.award.provide.connector.IAwardService
import com.heytap.yoli.commoninterface.campaign.InterestsForVipService
import com.heytap.yoli.commoninterface.playback.constants.PlaybackMode
import com.heytap.yoli.commoninterface.shortvideo.constants.RecTypeValue
import com.heytap.yoli.component.app.swip.SwipeBack
import com.heytap.yoli.component.constants.ComeFromType
import com.heytap.yoli.component.stat.RefreshStat
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.component.utils.ActivityStackUtils
import com.heytap.yoli.component.utils.ImmersiveUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ComponentUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.StatusBarHelper
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.finishTransitionSection
import com.heytap.yoli.component.utils.isSectionPlayerAttached
import com.heytap.yoli.component.utils.isSectionTransitioning
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.component.utils.restoreSectionState
import com.heytap.yoli.component.utils.saveSectionState
import com.heytap.yoli.component.utils.startTransitionSection
import com.heytap.yoli.datalist.videolist.utils.AutoPlayGuideHelper
import com.heytap.yoli.datalist.videolist.utils.PlayerStatsBinder
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.getPlayPosition
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.jumpToPlaybackImmersedActivity
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.onVideoSelected
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.playCurrentVideo
import com.heytap.yoli.plugin.detailfeed.immersedhorizontal.detail.utils.setTrackParam
import com.heytap.yoli.ttad.ad.playerview.HeytapPlayerView.PlayerViewListener
import com.heytap.yoli.videoshare.TransmitDialogs
import app.AppContextHolder
import busevent.BusEvents
import app.player3.DensityUtils
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.getTargetUrl2
import feeds.stat.FeedsStatisticsHelper
import bradaren.LaunchTracker
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import app.aldanor.AldaNorManager
import media.playback.PlaybackState2
import app.service.ServiceRouter
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs

/**
 * 沉浸式详情页
 */
@Route(path = "/immersedHorizontal/playback_detail")
@SwipeBack(false)
class PlaybackDetailActivityN : BasePlaybackDetailActivity() ,AppBarLayout.OnOffsetChangedListener{
	/**
	 * Set only by initFromDeeplink from the "from_app_push" extra; picks push over deeplink as the
	 * source, fills the source page ids and is passed along for play-position logging and
	 * fullscreen jumps.
	 */
	var isFromPush: Boolean = false
	/**
	 * Entry source of the page: mapped from the "from" int on a normal launch, set to push or
	 * deeplink for scheme launches, and switched to COME_FROM_TYPE_RELATIVEVIDEO once a related
	 * video is selected.
	 */
	var comeFrom = ComeFromType.SOURCE_UNKNOWN
	/**
	 * Stays true until the complete view is shown or the player stops; getPlayPosition uses it to
	 * tell the first play from later plays in play-click logs.
	 */
	var isFistPlay = true
	/**
	 * Source that was in effect before comeFrom was overwritten by a deeplink or by the first
	 * related-video pick; onBackClick checks it so a page opened from push keeps push behaviour
	 * after related videos are played.
	 */
	var oldComeFrom: ComeFromType? = null

	/**
	 * -1 means no index was set; it is restored from the saved bundle or pushed by the fragments,
	 * and it drives both mOpenComment in initNormal and the immediate tip stop in onStartTip.
	 */
	private var currentIndex = -1

	/**
	 * 浮框
	 */
	private var mPresenter: SimpleActivityPresenter? = null

	/**
	 * Passed to the bottom fragment as its "comment" argument.
	 */
	private var mOpenComment = false
	/**
	 * A non-empty value makes dispatchOnCreate and onNewIntent create a DeepLinkBackManager.
	 */
	private var mDeepLinkFrom: String? = null

	/**
	 * Non-null only after a deeplink launch; it supplies the page ids, backHome and saftyplan used
	 * later.
	 */
	private var mOpenEntity: VideoOpenEntity? = null
	/**
	 * Width reserved for the right-side pane: 0 unless onWindowTypeChange reports a LARGE window,
	 * then the dp_360 dimension; it is subtracted from the screen width used for player sizing.
	 */
	private var mRecommendWd = 0
	private var guideHelper: AutoPlayGuideHelper? = null

	// 仅在onCreate中初始化
	var mBinding: YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding ?= null

	var playBackDetailBottomFragment: PlayBackDetailBottomFragment? = null

	// pad每个页面中间和右侧有两个页面，这是右侧页面
	private var playbackDetailRecommendFragment: PlaybackDetailRecommendFragment? = null
	/**
	 * Drives the auto-play-next tip; the callback turns keepScreenOn off when the tip closes and
	 * loads the suggested article into the bottom fragment when its timer fires.
	 */
	private var mAutoPlayModule: AutoplayModule? = null
	/**
	 * Cloned entities changed on this page, posted on "updata_item" when leaving for collect,
	 * album, topic or search sources; it is created in dispatchOnCreate, so saveChangeVideoList
	 * does nothing before that.
	 */
	private var mChangeVideoInfo: MutableList<DrareVanContentEntity>? = null

	private var mRelativeViewModel: RelativeViewMode? = null
	private var mDetailPageResourceViewModel: DetailPageResourceViewModel? = null
	/**
	 * Read from the "playModeWhenBack" extra; when it is 1, going back starts a section transition
	 * and recycles the player.
	 */
	private var mPlayModeWhenBack = 0

	private var mFrameRateMonitorStat: PerfMonitorStat.FrameRateMonitorStat? = null
	private var mDurationRecord: DurationRecord2? = null

	/**
	 * 播放策略
	 */
	val mPlayerStrategy: PlayerStrategy = PlayerStrategyFactoryHolder.createStrategy("bus_short_video")

	/**
	 * Only cleared in onStop; nothing in this class posts to it.
	 */
	private val mPostHandler = Handler()

	private var mDeepLinkBackManager: DeepLinkBackManager? = null
	val mFollowViewModel: LazyProvider<FollowViewModel> =
		LazyProvider { HeytapViewModelProviders.of(this).get(FollowViewModel::class.java) }
	/**
	 * Bound getter of a VideoInfoCallback for this activity, handed to every DeepLinkBackManager
	 * so the manager can ask for the video when it needs it.
	 */
	private val videoInfoCallback: () -> DrareVanContentEntity? =
		VideoInfoCallback(this)::get

	/**
	 * Start of the current stay interval; it is reset on resume and on each related-video pick,
	 * and the time since it is added into stayTime.
	 */
	private var startEnterTime = System.currentTimeMillis()
	private val statisticsHelper = PlayerStatsBinder()

	/**
	 * Set at the end of initViews only when a video was present; onResume and onActivityResult do
	 * nothing until it is true.
	 */
	private var isInit = false
	private var isDestroyed = false
	/**
	 * Lets initPresenter refresh the presenter at once when the floating layout arrives after
	 * onResume has already run.
	 */
	private var isResumed = false
	/**
	 * Expanded player height from calculateAutoSizeHeight; onOffsetChanged adds the negative app
	 * bar offset to it to shrink the player while scrolling.
	 */
	private var initAutoSizePlayViewHeight = 0
	private var screenWidth = 0
	private var screenHeight = 0
	/**
	 * Holds a width-to-height ratio threshold, not a height: (screenHeight - mRecommendWd) /
	 * (screenHeight * 3 / 4), e.g. 2400 / 1800 ≈ 1.333 for a 2400 px screen with no right pane.
	 */
	private var minAutoSizeHeight = 0f
	/**
	 * Makes presenter.refresh() run at most once across initPresenter and onResume.
	 */
	private var isPresenterRefreshed = false
	/**
	 * True once a saved bundle supplied a video, so initNormal and initFromDeeplink keep that
	 * video instead of the one in the intent; onNewIntent clears it.
	 */
	private var isFromSavedBundle = false

	/**
	 * Hides the title bar back view while the player shows its error view and shows it again
	 * otherwise; it runs on setup, on playing, on completion and on replay.
	 */
	private fun checkShowHeader() {
		val showError = mBinding?.playbackDetailExoplayerview?.isShowError() == true
		mBinding?.titleBar?.backView?.visibility = if (showError) View.GONE else View.VISIBLE
	}

	/**
	 * Adds the first video's continuePosition under "duration" in a map stored as the
	 * "_flutter_result_" extra of the back result; with no firstInVideo the intent is left
	 * unchanged.
	 */
	private fun injectFlutterData(intent: Intent) {
		val article = firstInVideo ?: return
		intent.putExtra("_flutter_result_", with(HashMap<String, Any>()) {
			put("duration", article.continuePosition)
			this
		})
		YoliLog.info(TAG, "injectFlutterData:${article.continuePosition}")
	}

	/**
	 * Restarts the current video on a tap only when it isn't already playing and no complete,
	 * error or ad overlay is showing, so taps on those overlays don't start playback underneath
	 * them.
	 */
	private fun onPlayClick() {
		mBinding ?: return
		val playbackDetailExoplayerview = mBinding!!.playbackDetailExoplayerview
		if (PlayerStrategyUtils.isPlayingVideo(mPlayerStrategy, videoInfo).not() &&
			playbackDetailExoplayerview.isCompleteViewShown().not() &&
			playbackDetailExoplayerview.isShowError().not() &&
			playbackDetailExoplayerview.isShowAds().not()
		) {
			videoInfo?.let {
				playCurrentVideo(it,playbackDetailExoplayerview)
			}
		}
	}
	/**
	 * 初始化视图
	 */
	private fun initViews() {
		// 全局
		ImmersiveUtils.applyImmersiveDefault(this)
		ImmersiveUtils.setNavigationBarColorValue(window, ResourceUtils.getColor(R.color.white_ffffff))
		StatusBarHelper.setStatusBarColor(this, ResourceUtils.getColor(R.color.black_000000))
		// The layout is inflated and set before the video check below, so the page has a content
		// view even when it returns early.
		mBinding = YoliVideodetailfeedImmersedhorizontalActivityPlaybackDetailBinding.inflate(layoutInflater)
		mBinding?.let { setContentView(it.root) }
		// With no video the method returns here, leaving isInit false and no player, listeners or
		// fragments set up.
		if (videoInfo == null) {
			return
		}
		if (isSpecialShapedDevice()) {
			initWindowTypeObserver()
		}
		// Sizing goes through AppExecutors.runOnMainThread, so the heights may be applied after
		// the rest of this method has run.
		calculateAutoSizeHeight()
		if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
			ToastUtils.showToast(this, R.string.no_network_warning_tip, false)
		}
		// A failure while building the floating award layout is only logged, so the rest of the
		// page still initializes.
		try {
			initPresenter()
		} catch (e: Throwable) {
			YoliLog.error(TAG, "initPresenter error: ${e.localizedMessage}")
		}
		ServiceRouter.getService(InterestsForVipService::class.java)
			.startTaskFloatView(this, 0, 0, StatisticsPageTracker.getLastPageId())
		mAutoPlayModule = AutoplayModule(this, object : AutoplayModule.TipCallback {
			override fun onCloseTip() {
				mBinding?.root?.keepScreenOn = false
			}

			override fun onTimerEnter(article: DrareVanContentEntity, countTime: Int) {
				playBackDetailBottomFragment?.updatePlaybackDetailInfo(article, countTime, true)
			}
		})
		//设置广告来源
		if (comeFrom != null) {
			if (comeFrom == ComeFromType.COME_FROM_TYPE_PUBULISHERHOME) {
				setAdComeFromType(ComeFromType.COME_FROM_TYPE_PUBULISHERHOME.num)
			} else {
				setAdComeFromType(ComeFromType.COME_FROM_TYPE_LIST.num)
			}
		} else {
			setAdComeFromType(ComeFromType.COME_FROM_TYPE_LIST.num)
		}
		// These base-class fields point at the views used for the container and player elsewhere;
		// destroyPage clears playerView again.
		playContainerView = mBinding?.appbarLayout
		playerView = mBinding?.playbackDetailExoplayerview
		initTopIconListener()
		initPlayViewListener()
		attachKeyboardListeners()
		initPlayerView()
		handleBottomFragment()
		// Reached only after the player view, listeners and fragments are all in place.
		isInit = true
	}

	/**
	 * On large screens it first recomputes the width and height used below, taking the narrower
	 * side for the width in multi-window mode; it then sizes the app bar and player to one height
	 * picked from the video's aspect ratio and sets the collapse rules.
	 */
	private fun calculateAutoSizeHeight() {
		AppExecutors.runOnMainThread {
			if (mBinding == null) {
				return@runOnMainThread
			}
			if (ComponentUtils.isLargeScreen()) {
				val appScreenWidth = ScreenUtils3.getAppScreenWidth(this@PlaybackDetailActivityN)
				val appScreenHeight = ScreenUtils3.getAppScreenHeight(this@PlaybackDetailActivityN)
				if (isInMultiWindowMode) {
					screenWidth = Math.min(appScreenWidth - mRecommendWd, appScreenHeight)
					screenHeight = Math.max(appScreenWidth, appScreenHeight)
				} else {
					screenWidth = appScreenWidth - mRecommendWd
					screenHeight = appScreenHeight
				}
			}
			// Returns before any layout change when the video isn't an article, though the
			// large-screen sizes above may already have been updated.
			val entity = videoInfo.asVideoArticle()
			if (entity == null) {
				return@runOnMainThread
			}
			YoliLog.info(
				TAG, "videoWidth:%s, videoHeight:%d, fromPageId:%s-=-=-==-=-=-=-=--", entity.videoWidth0,
				entity.videoHeight0, if (sourcePageInfo != null) sourcePageInfo?.sPageID else ""
			)
			val appBarLayoutParams =
				mBinding!!.appbarLayout.layoutParams as CoordinatorLayout.LayoutParams
			val playerviewLayoutParams =
				mBinding!!.playbackDetailPlay.layoutParams as CollapsingToolbarLayout.LayoutParams
			var autoSizeHeight = 0
			// Worked case: a 1080 px wide area with a 0x0 video gets 1080 * 9 / 16 = 607 px of
			// integer height.
			if (entity.videoWidth0 == 0 || entity.videoHeight0 == 0) {
				// 默认视频区域设置为手机16:9高度
				autoSizeHeight = screenWidth * 9 / 16
			} else {
				val height1 = entity.videoHeight0
				val width1 = entity.videoWidth0
				val ratio = width1.toFloat() / height1
				// ratio * 9 compares the video with 16:9: a 1920x1080 video gives 1.778 * 9 =
				// 16.0, so it takes the 16:9 height; a 1200x1000 video gives 10.8, so it keeps its
				// own ratio, 1080 * 1000 / 1200 = 900 px.
				val minAutoSizeRatio = ratio * 9
				autoSizeHeight = if (minAutoSizeRatio >= 16f) {
					screenWidth * 9 / 16
				} else if (minAutoSizeRatio > 9) {
					screenWidth * height1 / width1
				} else {
					// 屏幕适配，屏幕宽的情况下，宽宽适配、超宽的情况下，高高适配
					if (ratio >= minAutoSizeHeight) {
						screenWidth * height1 / width1
					} else {
						screenHeight * 3 / 5
					}
				}
			}
			// Saved so onOffsetChanged can shrink the player from this expanded height.
			initAutoSizePlayViewHeight = autoSizeHeight
			appBarLayoutParams.height = autoSizeHeight
			playerviewLayoutParams.height = autoSizeHeight
			mBinding!!.appbarLayout.layoutParams = appBarLayoutParams
			mBinding!!.playbackDetailPlay.layoutParams = playerviewLayoutParams
			val layoutParams =
				mBinding!!.collapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams
			// With scroll plus exit-until-collapsed, the app bar scrolls away only down to the
			// collapsing toolbar's minimum height, set next to the 16:9 height of the width, so
			// the player never collapses below that.
			layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
				AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
			mBinding!!.collapsingToolbarLayout.minimumHeight =
				screenWidth * 9 / 16
			// A default AppBarLayout.Behavior is created when none is set, so the drag callback is
			// always installed.
			var behavior = appBarLayoutParams.behavior as AppBarLayout.Behavior?
			if (behavior == null) {
				behavior = AppBarLayout.Behavior()
			}
			behavior.setDragCallback(AutoSizeHeightDragCallback())
			appBarLayoutParams.behavior = behavior
		}
	}

	/**
	 * 处理进入详情页的意图
	 *
	 * @param intent 意图
	 * @param savedBundle 包含保存的视频信息和当前索引
	 *
	 * @return 如果需要直接finish，则返回true
	 */
	override fun dealIntent(intent: Intent?, savedBundle: Bundle?): Boolean {
		// A launch with no extras finishes the page, and returning true tells the caller to stop.
		if (intent == null || intent.extras == null) {
			YoliLog.info(TAG, "dealIntent error, intent or bundle is null!")
			finish()
			return true
		}
		// Saved state supplies the index and the video; isFromSavedBundle makes the intent parsers
		// below keep this restored video.
		if (savedBundle != null) {
			currentIndex = savedBundle.getInt("currentIndex")
			(savedBundle.getSerializable("saved_video_info") as? DrareVanContentEntity)?.let {
				isFromSavedBundle = true
				videoInfo = it
			}
		}
		// The scheme path needs both "jump_with_scheme" set to true and a "uri_data" extra;
		// anything else is parsed as a normal launch.
		return if (intent.getBooleanExtra("jump_with_scheme", false)
			&& intent.hasExtra("uri_data")
		) {
			val entity = ARouterOpenHelper.parseFromUri(intent)
			// An unparsable or invalid deeplink finishes the page, the only other case that
			// returns true.
			if (entity == null || entity.isValid.not()) {
				YoliLog.info(TAG, "dealIntent error, entity is not valid!")
				finish()
				return true
			}
			initFromDeeplink(entity, intent)
			false
		} else {
			initNormal(intent)
			false
		}
	}

	private fun initNormal(intent: Intent?) {
		// A restored index overrides the "comment" extra: index 0 opens without comments and any
		// other index opens with them.
		mOpenComment = intent?.getBooleanExtra("comment", false) == true
		if (currentIndex != -1) {
			mOpenComment = currentIndex != 0
		}
		mPlayModeWhenBack = intent?.getIntExtra("playModeWhenBack", 0) ?: 0
		val fromType = intent?.getIntExtra("from", 0) ?: 0
		comeFrom = ComeFromType.getTypeFromInt(fromType)
		val entity: DrareVanContentEntity? =
			intent?.getSerializableExtra("video_info") as? DrareVanContentEntity
		// A missing or blank fromId defaults to "video"; with no entity this step does nothing.
		if (entity?.fromId.isNullOrBlank() == true) {
			entity?.fromId = "video"
		}
		// firstInVideo is always the intent's entity, even when videoInfo keeps the restored one.
		videoInfo = if (isFromSavedBundle) { videoInfo } else entity
		firstInVideo = entity
		url = intent?.getStringExtra("url")
		extention = intent?.getStringExtra("extension")
		val article = videoInfo.asVideoArticle()
		// Without an "extension" extra, the article's videoType string is used instead.
		if (extention == null && article != null) {
			extention = article.videoType.toString()
		}
		mode = PlaybackMode.PLAYBACK_MODE_NORMAL
		isPlaying = intent?.getBooleanExtra("isplaying", false) == true
		isReverse = intent?.getBooleanExtra("inverse", false) == true
		sourcePageInfo = intent?.getSerializableExtra("source_pageinfo") as? SourcePageInfo
	}

	/**
	 * Builds a fresh article from the deeplink fields, marked as push video info with "push" or
	 * "redirect" as its transparent report value; firstInVideo is not set here.
	 */
	private fun initFromDeeplink(entity: VideoOpenEntity, intent: Intent) {
		this.mOpenEntity = entity
		mDeepLinkFrom = entity.deepLinkFrom
		mOpenComment = "true".equals(entity.openComment, ignoreCase = true)
		// The previous source is kept before comeFrom becomes push or deeplink, for the push
		// checks in onBackClick.
		oldComeFrom = comeFrom
		isFromPush = intent.getBooleanExtra("from_app_push", false)
		comeFrom = if (isFromPush) ComeFromType.COME_FROM_TYPE_PUSH else ComeFromType.COME_FROM_TYPE_DEEPLINK
		val articleEntity = UnifiedVideoArticleEntity()
		articleEntity.fromId = entity.channelId
		val articleId = entity.id
		val source = entity.source
		articleEntity.authorId = entity.authorId
		articleEntity.articleId = articleId
		articleEntity.source = source
		articleEntity.continuePosition = entity.duration
		articleEntity.videoImage = entity.coverUrl
		articleEntity.videoUrl = entity.videoUrl
		articleEntity.isPushVideoInfo = true
		articleEntity.reportInfo.transparent = if(isFromPush)"push" else "redirect"
		articleEntity.fromId = entity.channelId
		videoInfo = if (isFromSavedBundle) { videoInfo } else articleEntity
		isPlaying = false
		// Deeplink pages don't allow swipe-back and never start in the playing state.
		isSwipeBackEnable = false
		mode = PlaybackMode.PLAYBACK_MODE_NORMAL
		// Push launches put "8003" in all three page fields; other deeplinks use "8001" with the
		// link's own page id and detail.
		sourcePageInfo = SourcePageInfo(
			if (isFromPush) "8003" else "8001",
			if (isFromPush) "8003" else entity.spageID,
			if (isFromPush) "8003" else entity.spageDetail,
			0,
			"-1",
			-1,
			0
		)
		YoliLog.info(TAG, "dealIntent push  videoInfo = %s", JsonUnified.toJson(articleEntity))
	}

	/**
	 * If a bottom fragment with the tag already exists, as after the system recreates the
	 * activity, every fragment is removed first so a fresh pair is never added on top of restored
	 * ones.
	 */
	private fun handleBottomFragment() {
		val supportFragmentManager = supportFragmentManager
		if (supportFragmentManager.findFragmentByTag(TAG_FRAGMENT) != null) {
			clearCacheFragment(supportFragmentManager)
		}
		initBottomFragment()
		commitBottomFragment()
	}

	/**
	 * Removes every fragment in the manager, not only the tagged one; commitNow followed by
	 * executePendingTransactions makes sure the removals are done before new fragments are added.
	 */
	private fun clearCacheFragment(supportFragmentManager: FragmentManager) {
		val beginTransaction = supportFragmentManager.beginTransaction()
		val fragments = supportFragmentManager.fragments
		for (fragment in fragments) {
			beginTransaction.remove(fragment)
		}
		beginTransaction.commitNow()
		supportFragmentManager.executePendingTransactions()
	}

	private fun initPresenter() {
		// The floating layout is added to the parent of the binding root, not to the binding root;
		// without a ViewGroup parent nothing is created.
		val root: ViewGroup = mBinding?.root?.parent as? ViewGroup? ?: return
		AwardLayoutUtils.createDragFloatingActionLayout(this, root) { floatingActionLayout, _, _ ->
			val layoutParams =
				ViewGroup.MarginLayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				)
			(floatingActionLayout as? DragFloatingActionLayout)?.let {
				root.addView(it, layoutParams)
				mPresenter = SimpleActivityPresenter.newInstance(it)
			}
			mPresenter?.let { presenter ->
				val statusBarHeight = SystemBarUtils.getStatusBarHeight(this)
				val creditBalance =
					ServiceRouter.getService(IAwardService::class.java).getCreditBalance(this)
				presenter.setRecordTrackId(1)
				// When a credit balance is known, the third argument is the balance minus the
				// status bar height, e.g. 500 - 80 = 420; -1 is passed through unchanged.
				presenter.setArguments(
					-1,
					creditBalance,
					if (creditBalance == -1) -1 else creditBalance - statusBarHeight,
					0
				)
				presenter.setSourcePageInfo(this.sourcePageInfo)
				presenter.setOnCircleClickListener(IntegralCircleClickListener())
				// If the page is already resumed the presenter refreshes here; otherwise onResume
				// does it, and isPresenterRefreshed stops a second refresh.
				if (isResumed && !isPresenterRefreshed) {
					isPresenterRefreshed = true
					presenter.refresh()
				}
			}
		}
	}

	private fun initPlayerView() {
		mBinding ?: return
		val entity = videoInfo.asVideoArticle() ?: return
		checkShowHeader()
		val playView = mBinding!!.playbackDetailExoplayerview
		// The player view's own page info differs from the page's sourcePageInfo: deeplink
		// launches add the link's page id and detail.
		val defaultSourcePageInfo = if (mOpenEntity == null) {
			SourcePageInfo("6001", 0, "3001", 0, 0)
		} else {
			SourcePageInfo(
				"6001", mOpenEntity?.spageID,
				mOpenEntity?.spageDetail, 0, "3001", 0, 0
			)
		}
		playView.setPlayable(entity)
		playView.sourcePageInfo = defaultSourcePageInfo
		playView.setBusinessId("bus_short_video")
		playView.setEnableLongClick(true)
		sourcePageInfo?.let {
			setTrackParam(true, isPlaying, entity,  it, this, isCurrentAutoPlay)
		}
		// 如果存在管理器且携带状态，则继续，否则按照正常流程开始新的播放
		if (entity.isSectionTransitioning()) {
			entity.finishTransitionSection(
				this,
				TransitionFinishedAction(playView, entity, this)
			)
		} else {
			videoInfo?.let {
				playCurrentVideo(it, playView)
			}
		}
	}

	/**
	 * 初始化底部及右侧fragment，宽窗口下才添加右侧fragment。
	 */
	private fun initBottomFragment() {
		playBackDetailBottomFragment = PlayBackDetailBottomFragment()
		playbackDetailRecommendFragment = PlaybackDetailRecommendFragment()
		// This single callback is given to both the bottom and the right fragment, so either one
		// can read or replace this activity's video, url, source and start time.
		val callBack = object : IPlayBackDetailBottomFragmentCallBack {
			override fun setTrackParam(mIsEnterPlaybackDetail: Boolean) {
				val currentVideo = this@PlaybackDetailActivityN.videoInfo
				val currentSourcePageInfo = this@PlaybackDetailActivityN.sourcePageInfo
				if (currentVideo != null && currentSourcePageInfo != null) {
					setTrackParam(mIsEnterPlaybackDetail, isPlaying, currentVideo, currentSourcePageInfo, this@PlaybackDetailActivityN, isCurrentAutoPlay)
				}
			}

			override fun getStartTime(): Long {
				return this@PlaybackDetailActivityN.startTime
			}

			// Callers must pass a non-null time; null throws at the !!.
			override fun setStartTime(l: Long?) {
				this@PlaybackDetailActivityN.startTime = l!!
			}

			override fun getAttachedActivity(): FragmentActivity {
				return this@PlaybackDetailActivityN
			}

			// Besides replacing the video, it rebinds the stats entity and copies styleType onto
			// the article currently bound to the player view.
			override fun setVideoInfo(videoInfo: DrareVanContentEntity) {
				this@PlaybackDetailActivityN.videoInfo = videoInfo
				statisticsHelper.setEntity(videoInfo)
				if (mBinding?.playbackDetailExoplayerview?.getPlayable() != null) {
					val article = mBinding?.playbackDetailExoplayerview?.getPlayable() as? DrareVanContentEntity
					article?.styleType = videoInfo.styleType
				}
			}

			override fun getVideoInfo(): DrareVanContentEntity? {
				return this@PlaybackDetailActivityN.videoInfo
			}

			override fun getUrl(): String? {
				return this@PlaybackDetailActivityN.url
			}

			override fun getComeFrom(): ComeFromType? {
				return this@PlaybackDetailActivityN.comeFrom
			}

			override fun getOldComeFromInfo(): ComeFromType? {
				return this@PlaybackDetailActivityN.oldComeFrom
			}

			override fun getSourcePageInfo(): SourcePageInfo? {
				return this@PlaybackDetailActivityN.sourcePageInfo
			}

			override fun getLastDocId(): String {
				return this@PlaybackDetailActivityN.lastDocId ?: ""
			}

			override fun setLastDocId(lastDocId: String) {
				this@PlaybackDetailActivityN.lastDocId = lastDocId
			}

			override fun onVideoSelected(articleId: Int, url: String, isUpdateDetailByClick: Boolean) {
				// entity is the video held when the pick arrives; offline picks are dropped unless
				// that video has cached data.
				val entity = this@PlaybackDetailActivityN.videoInfo ?: return
				if(NetworkObserver.NetworkCacheUtils.isNetworkConnected().not() && entity.hasCacheData().not()){
					YoliLog.info(TAG, "onVideoSelected: no netWork and no cacheData, return")
					return
				}
				isCurrentAutoPlay = isUpdateDetailByClick
				mBinding?.playbackDetailExoplayerview?.let { playerView ->
					this@PlaybackDetailActivityN.url = url
					onVideoSelected(articleId, url, isUpdateDetailByClick, entity, firstInVideo,
						getSourcePageInfo(), playerView)
					// The pre-related source is recorded only on the first related pick, so later
					// picks keep the original source in oldComeFrom.
					if (this@PlaybackDetailActivityN.comeFrom !=  ComeFromType.COME_FROM_TYPE_RELATIVEVIDEO) {
						this@PlaybackDetailActivityN.oldComeFrom = this@PlaybackDetailActivityN.comeFrom
					}
					this@PlaybackDetailActivityN.comeFrom = ComeFromType.COME_FROM_TYPE_RELATIVEVIDEO
				}
				statisticsHelper.setEntity(this@PlaybackDetailActivityN.videoInfo)
				UnifiedShortVideoLogReport.reportOpenDoc(
					entity, getSourcePageInfo()?.rootGid.orEmpty(),
					if (mOpenEntity == null) StatisticsPageTracker.getParentPageId()
					else mOpenEntity?.spageID ?: "",
					isUpdateDetailByClick, "detail",null
				)
				// Closes the stay of the video being left (logReportStay reads prevVideoInfo
				// here), then starts timing the new one and tracks the page again as "6001".
				logReportStay(true, true)
				startEnterTime = System.currentTimeMillis()
				trackPage("6001", null, null, null)
				RefreshStat().reportRefreshOne()
			}

			override fun onItemClick(isVideoFinish: Boolean) {
				this@PlaybackDetailActivityN.onItemClick(isVideoFinish)
			}

			override fun reloadCommentUrl() {
				this@PlaybackDetailActivityN.reloadCommentUrl()
			}

			override fun updateCommentUrl(article: DrareVanContentEntity) {
				this@PlaybackDetailActivityN.updateCommentUrl(article)
			}

			override fun setCurrentIndex(currentIndex: Int) {
				this@PlaybackDetailActivityN.setCurrentIndex(currentIndex)
			}

			override fun saveChangeVieoList(interestInfo: DrareVanContentEntity) {
				this@PlaybackDetailActivityN.saveChangeVideoList(interestInfo)
			}

			override fun handleOnItemClick(
				entity: DrareVanContentEntity,
				position: Int
			): Boolean {
				// Always returns false for every item.
				return false
			}

			override fun onVideoInfoChanged() {
				this@PlaybackDetailActivityN.onVideoInfoChanged()
			}

			// Only for search sources is the commented video saved into the change list that is
			// posted back on leaving.
			override fun onCommentNumChange(size: Int, interestInfo: DrareVanContentEntity) {
				if (getComeFrom() === ComeFromType.COME_FROM_TYPE_SEARCH) {
					saveChangeVieoList(interestInfo)
				}
			}

			override fun onVideoFinishReport() {
				this@PlaybackDetailActivityN.onVideoFinishReport()
			}

			override fun onStopTip() {
				this@PlaybackDetailActivityN.onStopTip()
			}

			override fun onContinueTip() {
				this@PlaybackDetailActivityN.onContinueTip()
			}

			override fun noNetConnected(isRetry: Boolean) {
				this@PlaybackDetailActivityN.noNetConnected(isRetry)
			}
		}
		playBackDetailBottomFragment?.setIPlayBackDetailBottomFragmentCallBack(callBack)
		// Game cards are supported only when the page was opened from a list.
		playBackDetailBottomFragment?.setSupportGameCard(comeFrom == ComeFromType.COME_FROM_TYPE_LIST)
		playbackDetailRecommendFragment?.setIPlayBackDetailBottomFragmentCallBack(callBack)
	}

	/**
	 * Adds the bottom fragment under TAG_FRAGMENT with the comment flag and source page info as
	 * arguments; the right fragment is added only on tablets, and nothing is committed without a
	 * bottom fragment. commitAllowingStateLoss lets the commit go through even after state was
	 * saved.
	 */
	private fun commitBottomFragment() {
		val beginTransaction = supportFragmentManager.beginTransaction()
		val bundle = Bundle()
		bundle.putBoolean("comment", mOpenComment)
		bundle.putSerializable("source_pageinfo", sourcePageInfo)
		playBackDetailBottomFragment?.let {
			it.arguments = bundle
			beginTransaction.add(R.id.playback_bottom, it, TAG_FRAGMENT)
			if(isTabletDevice()){
				playbackDetailRecommendFragment?.let {
					beginTransaction.add(R.id.playback_right, it)
				}
			}
			beginTransaction.commitAllowingStateLoss()
		}
	}

	private fun initPlayViewListener() {
		if (mBinding == null) {
			return
		}
		// The guide helper is fed playback progress from onPositionUpdate and destroyed in
		// destroyPage.
		guideHelper = AutoPlayGuideHelper(mBinding?.root, false, trackPageID())
		mBinding!!.playbackDetailExoplayerview.setLifecycleOwner(this)
		mBinding!!.playbackDetailExoplayerview.setOnClickListener { onPlayClick() }
		mBinding!!.playbackDetailExoplayerview.setPlayerViewListener(object : PlayerViewListener {
			override fun onStartPlay() {
				val entity = videoInfo ?: return
				// Playback that was started automatically is logged as AUTO_NEXT, anything else as
				// CLICK_TO_PLAY.
				val currentAutoPlay = isCurrentAutoPlay
				var playMode = PlayMode.CLICK_TO_PLAY
				if (currentAutoPlay) {
					playMode = PlayMode.AUTO_NEXT
				}
				PlayerTrackerHelper.getMultiPlayerTrackerBusinessData(entity)?.playMode = playMode
				UnifiedVideoLogPlayHelper.logPlayClick(
					entity, sourcePageInfo?.rootGid.orEmpty(), -1,
					isFistPlay.getPlayPosition(isFromPush), sourcePageInfo?.pageID.orEmpty(),
					currentAutoPlay
				)
			}

			override fun onPositionUpdate(duration: Long) {
				super.onPositionUpdate(duration)
				// Without a player duration, progress is logged as an error and not passed to the
				// guide helper.
				val totalTime: Long = this@PlaybackDetailActivityN.playerView?.player?.duration?:kotlin.run {
					YoliLog.error(TAG, "alltime is null")
					return
				}
				guideHelper?.onProgress(duration, totalTime)
			}

			override fun onPlaying() {
				checkShowHeader()
			}

			// On completion the screen stays on for the auto-play tip, the title bar is hidden and
			// onStartTip offers the first related video.
			override fun onShowCompleteView() {
				mBinding?.root?.keepScreenOn = true
				mBinding?.titleBar?.updateVisibility(false, true)
				showRecommend(false)
				isFistPlay = false
				onStartTip()
				checkShowHeader()
			}

			override fun onRenderFirstFrame() {
				LaunchTracker.reportPage(this@PlaybackDetailActivityN)
			}

			override fun onStop() {
				isFistPlay = false
			}

			override fun onReplay() {
				mAutoPlayModule?.cancleTip()
				showRecommend(false)
				videoInfo?.let {
					PlayerTrackerHelper.getMultiPlayerTrackerBusinessData(it)?.playMode=PlayMode.REPLAY
					UnifiedVideoLogPlayHelper.logPlayClick(
						it,sourcePageInfo?.rootGid.orEmpty(), -1,
						LogPosition.DETAIL.value, sourcePageInfo?.pageID.orEmpty(), false)
					checkShowHeader()
				}
			}

			override fun onShowError(mode: Int) {
				// Only for error mode 8488, on a deeplink whose saftyplan allows auto-next, does
				// the page move on to the first related video; with none available it shows a
				// toast and finishes.
				if (8488 == mode && isVideoValidAutoPLayNextOne() && playBackDetailBottomFragment != null) {
					val articleRelativePair = playBackDetailBottomFragment?.firstRelativeVideo
					if (articleRelativePair?.first == null) {
						ToastEx.makeText(
							this@PlaybackDetailActivityN,
							resources.getString(R.string.auto_play_next_empty),
							Toast.LENGTH_SHORT
						).show()
						finish()
						return
					}
					playBackDetailBottomFragment?.updatePlaybackDetailInfo(
						articleRelativePair.first,
						articleRelativePair.second,
						true
					)
				}
			}

			override fun onShowAds() {
				mBinding?.root?.keepScreenOn = true
				mBinding?.titleBar?.updateVisibility(false, true)
			}
			private var longClickStartTime: Long = 0
			// A hold reports a speed change from 1.0 to 2.0; the release reports it back to 1.0
			// with how long the hold lasted, measured from longClickStartTime.
			override fun onLongClick() {
				longClickStartTime = System.currentTimeMillis()
				statisticsHelper.getPlayStatistics()?.setSpeedChange("1.0", "2.0", "hold")?.reportSpeed()
			}

			override fun onLongClickEnd() {
				statisticsHelper.getPlayStatistics()?.setSpeedChangeWithDuration("2.0",
					"1.0", "release", System.currentTimeMillis() - longClickStartTime
				)?.reportSpeed()
			}

			override fun onFullscreenClick(info: PlaybackState2) {
				val entity = videoInfo.asVideoArticle() ?: return
				val orientationLandReverse = isOrientationLandReverse
				jumpToPlaybackImmersedActivity(
					entity,
					orientationLandReverse,
					isFromPush,
					sourcePageInfo,
					firstInVideo,
					mBinding!!.playbackDetailExoplayerview,
					this@PlaybackDetailActivityN
				)
				// Statistics are read before tracking stops so the portrait-to-fullscreen screen
				// change can still be reported.
				val fullScreen = statisticsHelper.getPlayStatistics()
				statisticsHelper.stopTracking()
				fullScreen?.setScreenStatus("0", "1")?.reportScreenChange()
			}

			override fun onControllerVisibleChange(visible: Boolean) {
				mBinding!!.titleBar.updateVisibility(visible, true)
			}
		})
		// The stats binder tracks this video under the "detail_portrait" scene and is attached to
		// the player view.
		statisticsHelper.setEntity(videoInfo)
		statisticsHelper.also { it.setPlayScene("detail_portrait") }
			.bindPlayerView(mBinding!!.playbackDetailExoplayerview)
		// VideoCompleteView button
		mBinding!!.playbackDetailExoplayerview.setCompleteListener(object :
			CompleteListener {
			// Each complete-view button runs its action through runWithTrigger on the tapped view.
			override fun follow(view: View) {
				view.runWithTrigger(
					block = FollowAction(
						this@PlaybackDetailActivityN, mBinding!!
					)
				)
			}

			override fun share(view: View) {
				view.runWithTrigger(block = ShareAction(this@PlaybackDetailActivityN))
			}

			override fun authorClick(view: View) {
				view.runWithTrigger(block = AuthorClickAction(this@PlaybackDetailActivityN))
			}
		})
		// Follow events for other publishers are ignored, and an event without a publisher id is
		// applied to the current author; the relation is switched and the complete view's follow
		// button redrawn.
		LiveDataBus.get().with("event_follow", BusEvents.FollowEvent::class.java).observe(
			this@PlaybackDetailActivityN
		) { followEvent ->
			val feedsEntity =
				videoInfo.asVideoArticle() ?: return@observe
			val publisherId = followEvent.publisherId
			if (publisherId != null && publisherId != feedsEntity.publisherInfo.id) {
				return@observe
			}
			feedsEntity.switchRelationType(feedsEntity.relationType, followEvent.followState)
			mBinding!!.playbackDetailExoplayerview.updateFollowButton2(feedsEntity)
		}
	}

	/**
	 * True only for deeplink launches whose saftyplan is non-zero; normal launches never auto-play
	 * the next video after the 8488 error.
	 */
	fun isVideoValidAutoPLayNextOne(): Boolean {
		return if (mOpenEntity != null) {
			mOpenEntity!!.saftyplan != 0
		} else false
	}

	/**
	 * Recomputes the player height for the new video; when no url is set the new video is treated
	 * as a fresh first video, with cover, url and playback started here. A new duration record
	 * keyed by TAG plus the entity hash always replaces the old one.
	 */
	private fun onVideoInfoChanged() {
		val entity = videoInfo ?: return
		mBinding ?: return
		calculateAutoSizeHeight()
		if (TextUtils.isEmpty(url)) {
			mBinding!!.playbackDetailExoplayerview.setPlayable(entity)
			mBinding!!.playbackDetailExoplayerview.setVideoCover(entity.getCanPreloadImageUrl())
			firstInVideo = entity
			val targetUrl = entity.getTargetUrl2()
			url = targetUrl
			mBinding!!.playbackDetailExoplayerview.let {
				playCurrentVideo(entity, it)
			}
		}
		mDurationRecord = DurationRecord2(TAG + entity.hashCode())
		mDurationRecord!!.setSelected(true)
		mDurationRecord?.setFocused(true)
	}

	/**
	 * Reapplies a play stage returned from another page: stage 2 seeks and resumes unless the
	 * cached AldaNor ad for the article passes isShortVideoBackAldaNor; other stages restart by
	 * playable, then 1 replays from the position with the time bar, 3 shows the complete view
	 * without ads and 4 only stores the position. isTransitioning is always cleared at the end.
	 */
	internal fun restorePlayerStatus(entity: DrareVanContentEntity?, playStage: Int, position: Long) {
		mBinding ?: return
		val playView = mBinding!!.playbackDetailExoplayerview
		playView.setPlayable(entity)
		val article = entity.asVideoArticle() ?: return
		if (playStage == 2) {
			playView.player?.seekTo(position)
			if (!isShortVideoBackAldaNor(AldaNorManager.getInstance().getCachedAd(article))) {
				PlayerStrategyUtils.playByPlayable(mPlayerStrategy, article, playView)
			}
		} else {
			PlayerStrategyUtils.playByPlayable(mPlayerStrategy, article, playView)
			if (1 == playStage) {
				article.continuePosition = position
				mPlayerStrategy.play(article, position, playView, null)
				playView.showBottomTimeBar(true)
			} else if (3 == playStage) {
				playView.hideAds()
				playView.showCompleteView(true)
			} else if (4 == playStage) {
				article.continuePosition = position
			}
		}
		playView.isTransitioning = false
	}

	/**
	 * 保存修改后的视频列表
	 */
	fun saveChangeVideoList(videoInfo: DrareVanContentEntity) {
		val size = mChangeVideoInfo?.size ?: return
		if (size > 0) {
			var keyId = 0
			var i = 0
			// keyId becomes -1 on each mismatch and stops at the first match, so only a matching
			// article ends with a non-negative index.
			while (i < size) {
				if (mChangeVideoInfo!![i].articleId == videoInfo.articleId) {
					keyId = i
					break
				} else {
					keyId = -1
				}
				i++
			}
			if (keyId != -1) {
				mChangeVideoInfo!!.removeAt(keyId)
			}
			mChangeVideoInfo!!.add(videoInfo.clone())
		} else {
			mChangeVideoInfo!!.add(videoInfo.clone())
		}
	}

	fun gotoFirstTab() {
		playBackDetailBottomFragment?.gotoFirstTab()
	}

	/**
	 * 刷新评论的url
	 */
	fun updateCommentUrl(article: DrareVanContentEntity?) {
		playBackDetailBottomFragment?.updateCommentUrl(article)
	}

	/**
	 * 重新加载评论
	 */
	fun reloadCommentUrl() {
		playBackDetailBottomFragment?.reloadCommentUrl()
	}

	fun noNetConnected(isRetry: Boolean) {
		playBackDetailBottomFragment?.noNetConnected(isRetry)
	}

	fun setCurrentIndex(currentIndex: Int) {
		this.currentIndex = currentIndex
	}

	/**
	 * A tap while the video is unfinished closes any showing ad and shows the player container
	 * again; a finished video only stops the auto-play tip, while an unfinished one cancels it.
	 */
	fun onItemClick(isVideoFinish: Boolean) {
		if (!isVideoFinish) {
			if (mBinding?.playbackDetailExoplayerview?.isShowAds() == true) {
				mBinding?.playbackDetailExoplayerview?.hideAds()
				mBinding?.playbackDetailPlay?.visibility = View.VISIBLE
			}
		}
		if (isVideoFinish) {
			mAutoPlayModule?.stopTip()
		} else {
			mAutoPlayModule?.cancleTip()
		}
	}

	/**
	 * Only deeplinks flagged backHome send the task to the background and finish; true means the
	 * back action was handled here.
	 */
	private fun onReturnBack(): Boolean {
		if (mOpenEntity != null && mOpenEntity!!.backHome) {
			moveTaskToBack(true)
			finish()
			return true // 要finish
		}
		return false
	}

	/**
	 * 返回时的统计上报及结果回传
	 */
	private fun dealBackPressOrReturnBtn() {
		mBinding ?: return
		logReportStay(false, true)
		PlayerTrackerHelper.getPlayerTracker(null)?.setStopMode(StopMode.LEAVE)
		// Only these four sources receive the list of changed videos on "updata_item".
		if (comeFrom === ComeFromType.COME_FROM_TYPE_COLLECT ||
			comeFrom === ComeFromType.COME_FROM_TYPE_ALBUM ||
			comeFrom === ComeFromType.COME_FROM_TYPE_TOPIC ||
			comeFrom === ComeFromType.COME_FROM_TYPE_SEARCH
		) {
			LiveDataBus.get().with("updata_item").postValue(mChangeVideoInfo)
		}
		// Without a video article no result is set, so the caller gets no video back.
		val entity = videoInfo.asVideoArticle() ?: return
		val intent = Intent()
		intent.putExtra("video_info", entity as java.io.Serializable)
		intent.putExtra("playModeWhenBack", 2)
		val playInfo = mBinding!!.playbackDetailExoplayerview.collectPlayInfo()
		intent.putExtra("PlayStage", playInfo.retryCount)
		intent.putExtra("PlayPosition", playInfo.position)
		// Source pages "video" and "video&long" get back_from_video set to true in the result.
		if (sourcePageInfo?.sPageID != null && sourcePageInfo?.sPageID.equals("video")
		) {
			intent.putExtra("back_from_video", true)
		} else if (sourcePageInfo?.sPageID != null && sourcePageInfo?.sPageID.equals("video&long")) {
			intent.putExtra("back_from_video", true)
		}
		injectFlutterData(intent)
		setResult(Activity.RESULT_OK, intent)
		// Play mode 1 hands the player over through a section transition and recycles this page's
		// player.
		if (mPlayModeWhenBack == 1) {
			mBinding?.playbackDetailExoplayerview?.let {
				entity.startTransitionSection(this, it)
			}
			PlayerStrategyUtils.recyclePlayer(mPlayerStrategy, this)
		}
	}


	override fun supportRtl(): Boolean {
		return false
	}

	/**
	 * Swiping back sets the same result as the back key, but without calling the default back
	 * handling.
	 */
	override fun onContentViewSwipedBack() {
		dealBackPressOrReturnBtn()
	}

	override fun onBackPressed() {
		dealBackPressOrReturnBtn()
		// The result is set before super finishes the activity, so it reaches the caller.
		super.onBackPressed()
	}

	private fun initTopIconListener() {
		mBinding?.let {
			it.titleBar?.initTitleBarListener(object : IPlayerTitleBarListener {
				override fun onSmallWindowClick() {

				}

				override fun onCastScreenClick() {

				}

				override fun onCastOffClick() {

				}

				// Push pages, now or before a related pick, skip the result and stay report; the
				// page then finishes unless onReturnBack has already finished it.
				override fun onBackClick() {
					if ((comeFrom == ComeFromType.COME_FROM_TYPE_PUSH || oldComeFrom == ComeFromType.COME_FROM_TYPE_PUSH).not()) {
						dealBackPressOrReturnBtn()
					}
					if (onReturnBack().not()) {
						finish()
					}
				}

				override fun onDownloadClick(url: String) {
					super.onDownloadClick(url)
				}

				// Opens the transmit dialog for the current video; nothing happens without a
				// video.
				override fun onSettingClick() {
					val info = videoInfo ?: return
					TransmitDialogs.showTransmitDialog(this@PlaybackDetailActivityN,
						playBackDetailBottomFragment,
						this@PlaybackDetailActivityN, supportFragmentManager, info,
						8, false, sourcePageInfo, false, "", true)
				}
			})
		}
		mBinding?.let {
			it.titleBar?.updateChildViewVisibility(
				PlayerTitleBarView.PlayScene.SHORT_VERTICAL, false, false, false)
		}
		mBinding?.let {
			it.titleBar?.titleContainer?.setPadding(getPx(7), getPx(4),getPx(7), getPx(4))
		}
	}

	/**
	 * 监听键盘收起事件
	 */
	override fun onHideKeyboard() {
		// Showing or hiding the keyboard both stop the auto-play tip.
		mAutoPlayModule?.stopTip()
	}

	override fun onShowKeyboard(keyboardHeight: Int) {
		mAutoPlayModule?.stopTip()
	}

	fun onStopTip() {
		mAutoPlayModule?.stopTip()
	}

	fun onContinueTip() {
		mAutoPlayModule?.reStartTip()
	}

	fun onVideoFinishReport() {
		mDeepLinkBackManager?.hide(true)
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun dispatchOnCreate(intent: Intent?, savedInstanceState: Bundle?) {
		LaunchTracker.markViewStart(this@PlaybackDetailActivityN)
		// Screen metrics are set before initViews because calculateAutoSizeHeight and its ratio
		// threshold depend on them; mRecommendWd is whatever onWindowTypeChange last set.
		screenHeight = ScreenUtils3.getAppScreenHeight(this)
		minAutoSizeHeight =
			((screenHeight - mRecommendWd) / (screenHeight * 3f / 4f)).toFloat()
		screenWidth = ScreenUtils3.getAppScreenWidth(this) - mRecommendWd
		// Created here, so saveChangeVideoList ignores calls made before this point.
		mChangeVideoInfo = ArrayList()
		mDurationRecord = DurationRecord2(TAG)
		mDurationRecord!!.setSelected(true)
		mRelativeViewModel = HeytapViewModelProviders.of(this).get(RelativeViewMode::class.java)
		mDetailPageResourceViewModel = HeytapViewModelProviders.of(this).get(
			DetailPageResourceViewModel::class.java
		)
		checkMultiWindowBgColor(false)
		mFrameRateMonitorStat = PerfMonitorStat.FrameRateMonitorStat()
		mFrameRateMonitorStat!!.statId = "20189013"
		sourcePageInfo?.let { mFrameRateMonitorStat!!.sourcePageInfo = it }
		// Network loads start before the views exist, with isInit true so the relative view model
		// can skip them.
		loadNetworkInfo(true)
		initViews()
		//deepLink back
		val deepLinkFrom = mDeepLinkFrom
		// The deeplink back manager needs the binding root's parent, so it is created only after
		// initViews.
		if (deepLinkFrom != null && !TextUtils.isEmpty(deepLinkFrom)) {
			mBinding?.let {
				mDeepLinkBackManager = DeepLinkBackManager(
					it.root.parent, deepLinkFrom, videoInfoCallback
				)
			}
		}
		// Dismissals of the transmit dialog are forwarded to onDispatchTransmitDismiss while this
		// activity is alive.
		LiveDataBus.get().with("event_transmitdialog_dismiss", String::class.java)
			.observe(this@PlaybackDetailActivityN) { s: String ->
				onDispatchTransmitDismiss(
					s
				)
			}
		lifecycle.addObserver(MarketDownloadManager)
		AppInstallToast.AcrossFireR.build(this)
		// The open event is reported only for non-scheme launches that carry a video.
		val fromScheme = intent?.getBooleanExtra("jump_with_scheme", false) == true && intent.hasExtra("uri_data")
		val entity = videoInfo
		if (entity != null && fromScheme.not()) {
			FeedsStatisticsHelper.reportEvent(entity, -1, null, null, null, null, System.currentTimeMillis())
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an OK result for request 1000 on an initialized page is restored.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK && isInit && data != null) {
			val entity = data.getSerializableExtra("video_info") as? DrareVanContentEntity
			val article = entity.asVideoArticle() ?: return
			val stage = data.getIntExtra("PlayStage", 0)
			val position = data.getLongExtra("PlayPosition", -1L)
			// When the caller asks for its video to replace this one, a different article reloads
			// the bottom fragment and comments and goes to the first tab; an equal one is just
			// stored.
			if (data.getBooleanExtra("coverVideoInfoWhenBack", false)) {
				if (article != videoInfo) {
					playBackDetailBottomFragment?.updatePlaybackDetailInfo(article, -1, false)
					updateCommentUrl(article)
					gotoFirstTab()
				} else {
					videoInfo = article
				}
			}
			val currentVideo = videoInfo
			val currentSourcePageInfo = sourcePageInfo
			if (currentVideo != null && currentSourcePageInfo != null) {
				setTrackParam(false, isPlaying, currentVideo, currentSourcePageInfo, this, isCurrentAutoPlay)
			}
			if (article.isSectionTransitioning()) {
				// Inside this lambda, stage and position come from the lambda's receiver, not from
				// the values read from the result intent.
				article.finishTransitionSection(this) {
					restorePlayerStatus(entity, this.stage, this.position)
				}
			} else {
				restorePlayerStatus(entity, stage, position)
			}
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		mDeepLinkBackManager?.onConfigChanged(newConfig)
		mPresenter?.refreshFloatingViewLocation(this)
	}

	override fun onDestroy() {
		// Teardown runs before super.onDestroy; destroyPage returns at once if onPause already ran
		// it.
		destroyPage()
		super.onDestroy()
	}

	private fun loadNetworkInfo(isInit: Boolean) {
		// On the first load the relative view model may ask for the request to be skipped, and
		// then nothing loads at all.
		if (isInit && null != mRelativeViewModel && mRelativeViewModel!!.ignoreRequest()) {
			return
		}
		val videoInfo = videoInfo ?: return
		val it = videoInfo.asVideoArticle()
		if (it != null) {
			val fromId = it.fromId
			// Special-shaped devices skip the resource and big-picture ad loads but still load
			// video info.
			if (!isSpecialShapedDevice()) {
				val hasAppRelation: Boolean = it.hasAppRelation()
				//load pic ad slot
				if (AdTypeConfigManager.isShortDetailPicSdk()) {
					val parser = CaAdParser("shortDetailBigImageAdNativeKey", false, null)
					mDetailPageResourceViewModel?.loadBigPicAdInfo(
						it.source, it.fromId, it.articleId, it.title,
						"shortvideo_detailPageBigCard",
						parser.getTransAdRequest(), parser, it.fromId
					)
					mDetailPageResourceViewModel?.loadResource(it, hasAppRelation, true)
				} else {
					mDetailPageResourceViewModel?.loadResource(it, hasAppRelation, false)
				}
			}
			// Sources that need full info fetch the video again; all others refresh the related
			// list with the DETAIL rec type.
			if (ComeFromType.isNeedreLoadInfo(comeFrom)) {
				comeFrom?.let { from ->
					mRelativeViewModel?.getVideoInfo(DetailPageTools.completeVideoInfoParam(it, from))
				}
			} else {
				mRelativeViewModel?.refresh(
					DetailPageTools.completeRefreshParam(it, comeFrom, RecTypeValue.DETAIL.type).toMutableMap(),
					fromId
				)
			}
		}
	}

	/**
	 * Stay time is added up across pause intervals and set back to 0 after every report.
	 */
	private var stayTime = 0L
	private fun logReportStay(isBackPressed: Boolean, isLeave: Boolean) {
		// On a related pick the report goes to the previous video, the one just left.
		val article = if (isBackPressed) {
			videoInfo?.prevVideoInfo
		} else {
			videoInfo
		} ?: return
		if (isLeave) {
			stayTime += (System.currentTimeMillis() - startEnterTime)
		}
		UnifiedShortVideoLogReport.logStayLeave(
			article,
			sourcePageInfo?.rootGid ?: "",
			stayTime,
			(mPlayerStrategy.playerPool.currentPosition.toDouble() /
				mPlayerStrategy.controlPanel.mediaPlayer().duration * 100
				).toInt()
		)
		stayTime = 0
	}

	/**
	 * Runs only when the article bound to the player is still attached to a section player; it
	 * copies relationType and likeCnt from the current video onto that article, makes it the
	 * current video and restores its section state.
	 */
	private val mResumeTask=Runnable {
		val playable = mBinding?.playbackDetailExoplayerview?.getPlayable()
		val entity = playable as? DrareVanContentEntity
		val video = entity as? UnifiedVideoArticleEntity
		if (video == null || !video.isSectionPlayerAttached()) {
			return@Runnable
		}
		val originVideoInfo: DrareVanContentEntity? = videoInfo
		val originSourcePageInfo: SourcePageInfo? = this.sourcePageInfo
		if (originVideoInfo != null) {
			if (originSourcePageInfo != null) {
				setTrackParam(false, isPlaying, originVideoInfo, originSourcePageInfo, this@PlaybackDetailActivityN, isCurrentAutoPlay)
			}
			val articleNew = originVideoInfo.asVideoArticle()
			if (articleNew != null) {
				video.relationType = articleNew.relationType
				video.likeCnt = articleNew.likeCnt
			}
		}
		videoInfo = video
		video.restoreSectionState(
			this,
			RestoreSectionAction(
				this,
				video,
				originSourcePageInfo
			)
		)
	}

	private fun resumePlay() {
		// Resuming waits 500 ms; onPause removes the task so it never runs on a paused page.
		mBinding?.root?.postDelayed(mResumeTask, 500)
	}

	/**
	 * Posted 1 s after pause; it reports the stay only if this activity is not on top by then, so
	 * a quick pause and resume sends no report.
	 */
	private val stayReportRunnable = Runnable {
		if (!ActivityStackUtils.isTopActivity(
				PlaybackDetailActivityN::class.java,
				AppContextHolder.getInstance().appContext
			)
		) {
			logReportStay(false, false)
		}
	}

	override fun onResume() {
		super.onResume()
		// isResumed is set before the isInit check so initPresenter can see it even on a page that
		// failed to initialize.
		isResumed = true
		if (isInit.not()) return
		PlayerManager.getInstance().switchBusiness("bus_short_video", false)
		// The offset listener is added on each resume and removed in onPause, so it is never
		// registered twice.
		mBinding?.appbarLayout?.addOnOffsetChangedListener(this)
		startTime = System.currentTimeMillis()
		if (mIsShowSoft) {
			onHideKeyboard()
		}
		mDurationRecord?.setFocused(true)
		mAutoPlayModule?.reStartTip()
		if (null != mPresenter && !isPresenterRefreshed) {
			isPresenterRefreshed = true
			mPresenter?.refresh()
		}
		startEnterTime = System.currentTimeMillis()
		resumePlay()
		mFrameRateMonitorStat?.startMonitorStat()
	}

	override fun onWindowTypeChange(
		isPortrait: Boolean,
		windowType: UIConfig.WindowType,
		windowSplitType: WindowSplitType
	) {
		// A LARGE window reserves the dp_360 width for the right pane and shows it; other windows
		// hide it and reserve nothing. minAutoSizeHeight is not recomputed here.
		if (windowType == UIConfig.WindowType.LARGE) {
			mRecommendWd = ResourceUtils.getDimensionSize(R.dimen.dp_360).toInt()
			mBinding?.playbackRight?.let { it.visibility = View.VISIBLE }
		} else {
			mRecommendWd = 0
			mBinding?.playbackRight?.let { it.visibility = View.GONE }
		}
		//切换下布局
		calculateAutoSizeHeight()
	}

	override fun onOrientationLand(isOrientationLandReverse: Boolean) {
		YoliLog.info(TAG, "PlaybackDetailActivity onOrientationLand")
		val entity = videoInfo.asVideoArticle() ?: return
		// Turning to landscape opens fullscreen only while a video plays and the pool's playable
		// isn't an AldaNorInfo ad; an open "transmit" dialog is dismissed first.
		if(PlayerStrategyUtils.isPlayingVideo(mPlayerStrategy, null) &&
			mPlayerStrategy.playerPool.playable !is AldaNorInfo) {
			val supportFragmentManager = supportFragmentManager
			val fragment = supportFragmentManager.findFragmentByTag("transmit")
			if (fragment is DialogFragment) {
				fragment.dismissAllowingStateLoss()
			}
			mBinding?.playbackDetailExoplayerview?.let{
				jumpToPlaybackImmersedActivity(
					entity, isOrientationLandReverse,
					isFromPush, sourcePageInfo, firstInVideo, it, this
				)
			}
		}
	}

	override fun onOrientationPort(isOrientationPortReverse: Boolean) {
		super.onOrientationPort(isOrientationPortReverse)
		YoliLog.info(TAG, "PlaybackDetailActivity onOrientationPort")
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		// A new intent always wins over saved state.
		isFromSavedBundle = false
		if (dealIntent(intent, null)) {
			return
		}
		mBinding ?: return
		val deepLinkFrom = mDeepLinkFrom
		// A launch without deeplink-from hides and drops the back manager; otherwise a new manager
		// replaces the old one.
		if (deepLinkFrom == null || deepLinkFrom.isEmpty()) {
			if (mDeepLinkBackManager != null) {
				mDeepLinkBackManager?.hide(true)
			}
			mDeepLinkBackManager = null
		} else {
			mDeepLinkBackManager = DeepLinkBackManager(
				mBinding!!.root.parent, deepLinkFrom, videoInfoCallback
			)
		}
		YoliLog.debug(TAG, "onNewIntent.mode:%s", mode)
		loadNetworkInfo(false)
		playBackDetailBottomFragment?.observeVideoInfo()
		val article = videoInfo
		val playerView = playerView
		if (article != null && playerView != null) {
			// The new video starts from position 0 with the page's player view.
			mPlayerStrategy.play(article, 0L, playerView, null)
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		return if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed when onReturnBack finished the page; otherwise default
			// handling runs.
			onReturnBack() || super.onKeyDown(keyCode, event)
		} else {
			super.onKeyDown(keyCode, event)
		}
	}

	override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
		super.onMultiWindowModeChanged(isInMultiWindowMode)
		checkMultiWindowBgColor(true)
	}

	override fun onPause() {
		super.onPause()
		isResumed = false
		mBinding ?: return
		mBinding?.appbarLayout?.removeOnOffsetChangedListener(this)
		// A pending resume task is removed so it can't restore state after the pause.
		mBinding?.root?.removeCallbacks(mResumeTask)
		val article = videoInfo ?: return
		// 记录暂停数据
		val video = article.asVideoArticle()
		// Section state is saved and playback paused only when the page is not finishing.
		if (!isFinishing && null != video) {
			video.saveSectionState(
				this,
				mBinding!!.playbackDetailExoplayerview
			)
			if (PlayerStrategyUtils.isPlayingVideo(mPlayerStrategy,video)) {
				mPlayerStrategy.pause(false)
			}
		}
		mDurationRecord?.setFocused(false)
		LiveDataBus.get().with("on_orientation_netabnormal_screen_state").postValue(false)
		// The running interval is added to stayTime here; the delayed runnable reports it if the
		// user has really left.
		stayTime += (System.currentTimeMillis() - startEnterTime)
		mBinding!!.root.postDelayed(stayReportRunnable, 1000)
		mAutoPlayModule?.stopTip()
		// A finishing page tears down now instead of waiting for onDestroy.
		if (isFinishing) {
			destroyPage()
		}
	}

	override fun trackPageID(): String {
		return "6001"
	}

	override fun trackPageType(): String {
		return "4"
	}

	/**
	 * The bottom fragment always gets the height still visible in the app bar, totalScrollRange
	 * plus the negative offset; the player resize below is skipped for changes under 3 px. With a
	 * 900 px player, an offset of -200 gives 700 px.
	 */
	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		playBackDetailBottomFragment?.updateViewPageHeight(appBarLayout.totalScrollRange + verticalOffset)
		if (abs(this.verticalOffset - verticalOffset) < 3) {
			return
		}
		this.verticalOffset = verticalOffset
		val layoutParams = mBinding?.playbackDetailPlay?.layoutParams as? CollapsingToolbarLayout.LayoutParams
		if (layoutParams != null) {
			layoutParams.height = initAutoSizePlayViewHeight + verticalOffset
		}
		mBinding?.playbackDetailPlay?.layoutParams = layoutParams
	}

	/**
	 * Last offset applied to the player height.
	 */
	private var verticalOffset = 0
	override fun onStop() {
		super.onStop()
		mPostHandler.removeCallbacksAndMessages(null)
		// Only when the app has gone to the background is the stop marked RETURN_HOME_PAGE and
		// passed to the tracker.
		if (!ServiceRouter.getService(IAppService::class.java).isForeground()) {
			PlayerTrackerHelper.getPlayerTracker(null)?.setStopMode(StopMode.RETURN_HOME_PAGE)
			PlayerTrackerHelper.getPlayerTracker(null)?.onActivityStop()
		}
		mFrameRateMonitorStat?.stopMonitorStat()
	}

	private fun destroyPage() {
		// destroyPage() can be reached from both onPause and onDestroy, so it runs only once.
		if (isDestroyed) {
			return
		}
		guideHelper?.destroy()
		LiveDataBus.get().remove("updata_item")
		LiveDataBus.get().remove("event_transmitdialog_dismiss", this, null)
		mBinding?.let {
			// Removing the offset listener is posted to the app bar's queue, not done right away.
			it.appbarLayout.post{
				it.appbarLayout.removeOnOffsetChangedListener(this)
			}
			it.root.removeCallbacks(stayReportRunnable)
			it.playbackDetailExoplayerview.setLifecycleOwner(null)
		}
		playerView?.let {
			it.setLifecycleOwner(null)
			playerView = null
		}
		mDeepLinkBackManager?.let {
			mDeepLinkBackManager = null
		}
		// The playable is released only while the shared control panel is active for this
		// activity.
		if(PlayerStrategyUtils.isControlPanelActive(PlayControlPanel.getInstance(), this)) {
			mPlayerStrategy.releasePlayable(mPlayerStrategy.playerPool.playable, true)
		}
		YoliLog.debug(TAG, "onDestroy clear backAldanor--------")
		AldaNorManager.getInstance().clearAdCache()
		ServiceRouter.getService(InterestsForVipService::class.java)
			.showInterestsDialog(this)
		isDestroyed = true
	}

	/**
	 * Publisher home maps to AUTHOR and every other type to DETAIL.
	 */
	private fun getPageFromType(fromType: Int): AdPatchBackShortSite {
		return if(fromType == ComeFromType.COME_FROM_TYPE_PUBULISHERHOME.num) AdPatchBackShortSite.AUTHOR else AdPatchBackShortSite.DETAIL
	}

	private fun setAdComeFromType(type: Int) {
		mBinding?.playbackDetailExoplayerview?.setAdFromShortSite(getPageFromType(type))
	}

	private fun onStartTip() {
		// The tip needs auto-play allowed for "type", a network and a bottom fragment.
		if (AutoPlaySetting.getInstance().canPlay("type") && NetworkObserver.NetworkCacheUtils.isNetworkConnected()
			&& playBackDetailBottomFragment != null
		) {
			// When the right pane is visible, the first related video comes from the
			// recommendation fragment instead of the bottom fragment.
			val isTabletView = (mBinding?.playbackRight?.visibility == View.VISIBLE)
			val articleRelativePair =
				if(isTabletView) playbackDetailRecommendFragment?.getFirstRelativeVideo()
				else playBackDetailBottomFragment?.firstRelativeVideo
			if(articleRelativePair == null) return
			val article = articleRelativePair.first
			if (article != null) {
				articleRelativePair.second?.let { position ->
					mAutoPlayModule?.startTip(
						article, position, mBinding?.detailTip
					)
				}
				// With currentIndex 1 the tip is started and then stopped at once.
				if (currentIndex == 1) {
					mAutoPlayModule?.stopTip()
				}
			} else {
				YoliLog.debug(TAG, "onStartTip article==null")
			}
		}
		// Offline, a toast is shown by its raw resource id whatever happened above.
		if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
			ToastEx.makeText(
				this@PlaybackDetailActivityN, 2131889590
			).show()
		}
	}

	/**
	 * Every call in this class passes false, so the complete view's bottom margin is always set to
	 * 0.
	 */
	private fun showRecommend(show: Boolean) {
		mBinding?.playbackDetailExoplayerview?.setCompleteViewBottomMargin(
			if (show) DensityUtils.dp2px(this, 120f) else 0)
	}
	private fun onDispatchTransmitDismiss(s: String) {
		YoliLog.verbose(TAG, "S = %s", s)
		// Only the dismissal of a dialog opened from page "6001", this page's track id, restarts
		// the auto-play tip.
		if (mAutoPlayModule != null && "6001".equals(s, ignoreCase = true)) {
			mAutoPlayModule?.reStartTip()
		}
	}

	companion object {
		private const val TAG = "PlaybackDetailActivityN"
		/**
		 * Tag of the bottom fragment, also used to detect one left over from an earlier instance.
		 */
		private const val TAG_FRAGMENT = "PlayBackDetailBottomFragment"
	}
}
