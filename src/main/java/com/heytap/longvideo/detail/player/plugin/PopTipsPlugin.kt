/*
 * Shows and positions the tip views layered over the long-video player: the skip-ad tip, the
 * history-resume tip, the VIP or episode-unlock tip and the resolution tip. Player callbacks
 * (state, controller visibility, full screen, picture-in-picture, pause, error) update the shared
 * flags isTrySee, isFullScreen, isHideControllerView, playerState, isPositiveLoaded and
 * hasExitedPip. The show paths then read these flags, and LiveData observers feed in episode tasks
 * and task status. Most show paths run guard checks first, and each visible tip is placed by
 * updateTipsLayout from the full-screen and controller flags. setContext must run before anything
 * else, because it fetches the view models every other method reads.
 */
package com.heytap.longvideo.detail.player.plugin

import pluginapi.PlayerPluginFeatures
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.route.PageNavigationUtils
import com.garberex.responsiveui.config.UIConfig
import com.heytap.common.ad.scene.patch.view.tip.SkipADTipView
import com.heytap.common.utils.ConvertUtils
import com.heytap.longvideo.database.history.entity.HistoryDataEntity
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.player.core.view.FilmPlayerView
import com.heytap.longvideo.detail.player.core.view.HistoryTipsViewController
import com.heytap.longvideo.detail.player.core.view.ResolutionTipsViewController
import com.heytap.longvideo.detail.utils.DetailSpecialFixUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.detail.widget.PipDismissListener
import com.heytap.longvideo.detail.widget.VipPerceptionView
import com.heytap.longvideo.framework.player.bean.TormeFenTipBean
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.longvideo.framework.player.sources.obrilor.ObrilorPlayerManager
import com.heytap.longvideo.framework.utils.FastClickUtils
import com.heytap.longvideo.protocols.minors.IMinorsService
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.minors.player.ui.view.MinorsPlayerView
import com.heytap.yoli.commoninterface.longvideo.bean.TaskForEpisode
import com.heytap.yoli.commoninterface.longvideo.bean.TaskStatus
import com.heytap.yoli.commoninterface.longvideo.bean.isUnlockInComplete
import com.heytap.yoli.commoninterface.longvideo.bean.isUnlockType
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import com.heytap.yoli.component.stat.StatisticsPlay
import com.heytap.yoli.component.stat.VipPurchaseStat
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ShowOnLock
import com.heytap.yoli.longvideo.datalist.beans.PageDetailEntity
import app.pelvetix.PelveTixManager
import app.film.report.FilmDetailReportManager
import app.log4.YoliLog
import app.service.ServiceRouter
import app.AppContextHolder
import app.media3.PlayerError
import unlock.UnLockEpisodeTipsUIState
import app.pip2.PipModeListener
import plugin.PluginContext
import playerlistener.PlayerStateListener
import com.heytap.browser.player.ui.PlayerView.PlayerViewListener
import playerlistener.PluginErrorListener

//播放器弹窗插件
class PopTipsPlugin : AbsPlayerViewPlugin(), PlayerStateListener, PlayerViewListener, PluginErrorListener, PipModeListener,
		PlayerPluginFeatures {

	/**
	 * Fetched in setContext from the plugin context's ViewModelStoreOwner; it stays null until
	 * then, so every use goes through a safe call.
	 */
	private var filmDetailViewModel: FilmDetailViewModel? = null
	private var filmDetailPlayModel: FilmDetailPlayModel? = null

	/**
	 * True when the current video plays as a preview; onStateChange and onShowError set it, and it
	 * decides which purchase entrance is reported.
	 */
	var isTrySee: Boolean = false
	private var isFullScreen: Boolean = false
	private var skipAdTipsView: View? = null
	private var vipPerceptionView: VipPerceptionView? = null
	private var isHideControllerView: Boolean = false
	private var pelveTixManager: PelveTixManager? = null
	/**
	 * Pixel sizes are converted once from dp when the plugin is built; updateTipsLayout only reads
	 * dp16, dp18, dp24, dp44, dp48 and dp94.
	 */
	private val dp12 = ConvertUtils.dp2px(12F)
	private val dp15 = ConvertUtils.dp2px(15F)
	private val dp16 = ConvertUtils.dp2px(16F)
	private val dp18 = ConvertUtils.dp2px(18F)
	private val dp20 = ConvertUtils.dp2px(20F)
	private val dp22 = ConvertUtils.dp2px(22F)
	private val dp24 = ConvertUtils.dp2px(24F)
	private val dp42 = ConvertUtils.dp2px(42F)
	private val dp43 = ConvertUtils.dp2px(43F)
	private val dp44 = ConvertUtils.dp2px(44F)
	private val dp48 = ConvertUtils.dp2px(48F) //作用：设置距离播放器底部高度
	private val dp86 = ConvertUtils.dp2px(86F)
	private val dp92 = ConvertUtils.dp2px(92F)
	private val dp94 = ConvertUtils.dp2px(94F) //效果：全屏且控制栏显示时，弹窗距离播放器底部的高度
	private val historyTipsController: HistoryTipsViewController = HistoryTipsViewController()
	/**
	 * Starts at 7, which is not 2, so showTaskForEpisodeTip refuses to show anything until
	 * onStateChange reports state 2.
	 */
	private var playerState = 7
	var needShowPelveTix: Boolean = false
	var sid: String? = null
	var sourceType: String? = null
	var videoPayStatus: Int? = null
	private var taskForEpisodeId = -1
	private var taskForEpisode: TaskForEpisode? = null
	private var taskStatus: TaskStatus? = null
	private var isPositiveLoaded = false
	private var hasExitedPip = false
	/**
	 * Created and attached in setContext; it gets forwarded copies of state, full-screen,
	 * controller, PiP, lock, pause, error and destroy events.
	 */
	private var resolutionTipsController: ResolutionTipsViewController? = null

	/**
	 * Resolved through ServiceRouter the first time a VIP flag is read, not at construction.
	 */
	private val mIFilmVipService: IFilmVipService by lazy {
		ServiceRouter.of(IFilmVipService::class.java)
	}

	/**
	 * A single listener is shared by every VipPerceptionView this plugin creates, including the
	 * ones replaced in showPelveTixBySource.
	 */
	private val unlockEpisodeListener by lazy {
		UnlockEpisodeListener(this)
	}

	/**
	 * Passed to needShowHistoryTipsView, which decides whether to call it. It returns without
	 * showing anything when overlayView is null, and the inner lambda opens the history deep link
	 * when the tip's button is pressed.
	 */
	private val historyTipCallback = fun(historyDataEntity: HistoryDataEntity, tormeFenTipBean: TormeFenTipBean) {
		YoliLog.debug(TAG, "showHistoryTipsView ")
		val uivContainer = overlayView ?: return
		val activity = context.activity
		historyTipsController.showHistoryTipsView(activity, uivContainer, this, historyDataEntity, tormeFenTipBean) {
			//设置历史记录按钮的回调
			openHistoryActivity(context.activity, historyDataEntity)
		}
	}

	/**
	 * Reports nothing unless the VIP view is visible. A try-see video reports the preview
	 * entrance; for example, bus_mg gives "mongo_video_vip" with "preview_2". A non-preview video
	 * with payStatus 1 and an active VIP preview or payment reports the retention entrance. All
	 * other cases report nothing.
	 */
	private fun reportPurchaseExposure() {
		val isHeyTapVipUpgrade = mIFilmVipService.isFilmPreviewing() && payStatus == 1
		val isMgVipUpgrade = mIFilmVipService.isPaying() && payStatus == 1

		if (vipPerceptionView?.visibility != View.VISIBLE) return

		if ((!isHeyTapVipUpgrade && !isMgVipUpgrade) || isTrySee) {
			if (!isTrySee) return
			val vipPurchaseStat = VipPurchaseStat().setVipEntrance(
					"purchase_entrance",
					null,
					if (businessId == "bus_mg") "mongo_video_vip" else "video_vip",
					if (businessId == "bus_mg") "preview_2" else "preview_1",
					filmDetailViewModel?.pageSid ?: sid
			)

			vipPurchaseStat.reportShowTime(System.currentTimeMillis().toString())
		} else {
			val vipPurchaseStat = VipPurchaseStat().setVipEntrance(
					"purchase_entrance",
					null,
					if (businessId == "bus_mg") "mongo_video_vip" else "video_vip",
					if (businessId == "bus_mg") "retention_2" else "retention_1",
					filmDetailViewModel?.pageSid ?: sid
			)

			vipPurchaseStat.reportShowTime(System.currentTimeMillis().toString())
		}
	}

	/**
	 * Uses the same preview/retention choice as reportPurchaseExposure but skips the visibility
	 * check, so it reports on every tip click that reaches it.
	 */
	private fun reportPurchaseClick() {
		val isHeyTapVipUpgrade = mIFilmVipService.isFilmPreviewing() && payStatus == 1
		val isMgVipUpgrade = mIFilmVipService.isPaying() && payStatus == 1
		if ((!isHeyTapVipUpgrade && !isMgVipUpgrade) || isTrySee) {
			if (!isTrySee) return
			val vipPurchaseStat = VipPurchaseStat().setVipEntrance(
					"purchase_entrance",
					null,
					if (businessId == "bus_mg") "mongo_video_vip" else "video_vip",
					if (businessId == "bus_mg") "preview_2" else "preview_1",
					filmDetailViewModel?.pageSid ?: sid
			)

			vipPurchaseStat.reportClick()
		} else {
			val vipPurchaseStat = VipPurchaseStat().setVipEntrance(
					"purchase_entrance",
					null,
					if (businessId == "bus_mg") "mongo_video_vip" else "video_vip",
					if (businessId == "bus_mg") "retention_2" else "retention_1",
					filmDetailViewModel?.pageSid ?: sid
			)

			vipPurchaseStat.reportClick()
		}
	}

	/**
	 * The view is inflated and added to overlayView only on the first call. Later calls just make
	 * it visible again, so a freeDays value passed after the first call is not applied.
	 */
	@SuppressLint("InflateParams")
	fun showSkipAdTips(freeDays: Int?) {
		YoliLog.info(TAG, "showSkipADTips")

		if (skipAdTipsView == null) {
			skipAdTipsView = LayoutInflater.from(context.activity).inflate(R.layout.ad_skip_tips, null)
			(skipAdTipsView as? SkipADTipView)?.setFreeDays(freeDays)
			overlayView?.addView(skipAdTipsView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			updateTipsLayout(skipAdTipsView)
		}

		skipAdTipsView?.visibility = View.VISIBLE
	}

	private fun hideSkipAdTips() {
		skipAdTipsView?.visibility = View.GONE
	}

	/**
	 * Creates the manager and tip view lazily, then builds the unlock UI state from the view
	 * model. Task text is pushed into the view only when the status is an unlock type and the
	 * positive data is not ready yet. The episode id falls back to -1 when the page detail has no
	 * task.
	 */
	private fun updateVipPerceptionView() {
		if (pelveTixManager == null) {
			pelveTixManager = PelveTixManager()
		}
		if (vipPerceptionView == null) {
			vipPerceptionView = pelveTixManager?.createTipsView(businessId, overlayView, payStatus)
		}
		vipPerceptionView?.unlockEpisodeListener = unlockEpisodeListener
		val unlockEpisodeStatus = filmDetailViewModel?.unlockEpisodeStatus ?: -1
		val unlockEpisode = filmDetailViewModel?.findMatchingEpisode()
		val unlockExpiredTimestamp = unlockEpisode?.unlockExpireTime ?: -1L
		val taskForEpisodeId = (filmDetailViewModel?.pageDetailData?.value as PageDetailEntity?)
				?.playElement?.taskForEpisode?.id?.toInt() ?: -1
		this.taskForEpisodeId = taskForEpisodeId
		taskForEpisode = taskForEpisode
		val unlockEpisodeTipsUIState =
			UnLockEpisodeTipsUIState(taskForEpisodeId, unlockEpisodeStatus, unlockExpiredTimestamp)
		val hasGetData = filmDetailViewModel?.isPositiveDataReady() ?: false
		if (isUnlockType(unlockEpisodeStatus) && !hasGetData) {
			vipPerceptionView?.updateTaskTips(unlockEpisodeTipsUIState, filmDetailViewModel?.selectedEpisode, taskForEpisode, businessId)
		}
	}

	/**
	 * Both controller-visibility overrides route here. The flag is stored first because
	 * refreshVisibility and updateTipsLayout depend on it; the VIP tip is treated as hidden while
	 * the floating ad shows.
	 */
	private fun onHideControllerView(isHidden: Boolean): Boolean {
		YoliLog.info(TAG, "onHideControllerView: $isHidden")
		isHideControllerView = isHidden
		vipPerceptionView?.refreshVisibility(isHidden || isGarroTiaShowing())
		updateTipsLayout(historyTipsController.getHistoryView())
		updateTipsLayout(vipPerceptionView)
		updateTipsLayout(skipAdTipsView)
		resolutionTipsController?.onVisibilityChanged(isHidden)
		return false
	}

	private fun showPelveTixView() {
		// Uses the manager's text for the business, or the generic play-over string when the
		// manager is null. In that case showTipsView is skipped too, but the exposure is still
		// reported.
		val tipsText = pelveTixManager?.getTipsText(businessId) ?: ResourceUtils.getString(R.string.as_play_over_tip)
		pelveTixManager?.showTipsView(
				this,
				businessId,
				payStatus,
				isTrySee,
				tipsText,
				filmDetailPlayModel?.videoDetailHolder?.videoDetail?.value?.adControl?.isNewMember ?: false,
				filmDetailPlayModel?.videoDetailHolder?.videoDetail?.value?.adControl?.freeDays ?: 0
		)

		reportPurchaseExposure()
	}

	/**
	 * Maps the source type, preferring the loaded video detail over the sourceType field. For
	 * example, "sohu" gives "bus_sh", and an unknown or null source gives "bus_fs".
	 */
	private val businessId: String
		get() {
			return when (filmDetailPlayModel?.videoDetailHolder?.videoDetail?.value?.sourceType ?: sourceType) {
				"mgmobile" -> "bus_mg"
				"sohu" -> "bus_sh"
				"letv" -> "bus_letv"
				"yst" -> "bus_yst"
				else -> "bus_fs"
			}
		}

	/**
	 * Uses the first video's pay status, then videoPayStatus, then 0 when neither is known.
	 */
	private val payStatus: Int
		get() = filmDetailPlayModel?.videoDetailHolder?.videoDetail?.value?.videos?.firstOrNull()?.metadata?.payStatus
				?: videoPayStatus ?: 0

	private fun getContentProvider(deepLink: String?): String {
		if (deepLink == null) return ""

		return Uri.parse(deepLink).getQueryParameter("playSource") ?: ""
	}

	private fun buildTaskGetVideoStat(businessId: String, sId: String): VipPurchaseStat {
		return VipPurchaseStat().setVipEntrance(
				"task_get_video",
				null,
				if (businessId == "bus_mg") "mongo_video_vip" else "video_vip",
				if (businessId == "bus_mg") "preview_end_2" else "preview_end_1",
				sId
		)
	}

	/**
	 * Only task type 3 maps to "adClick"; every other value, including the fallback 1 used for a
	 * null task, maps to "appDownload".
	 */
	private fun getTaskTypeName(taskType: Int): String {
		return if (taskType == 3) "adClick" else "appDownload"
	}

	fun hidePelveTix() {
		YoliLog.info(TAG, "hidePelveTix")
		vipPerceptionView?.setOwnerShow(false)
	}

	private fun isInPipMode(): Boolean {
		return ServiceRouter.of(IPipManagerService::class.java).isInPipMode()
	}

	/**
	 * Runs the guards in this order: offline page, casting type 1 or 2, floating ad, PiP. A
	 * history tip that needShowHistoryTipsView decides to show wins and stops the VIP tip. If a
	 * guard returns early, hasExitedPip and isPositiveLoaded stay set for a later call.
	 */
	private fun showPelveTixBySource() {
		if (isOfflineViewType()) {
			YoliLog.debug(TAG, "offlineViewType not show vip tips")
			return
		}

		val castType = (getPlugin("ScreenCastPlugin") as? ScreenCastPlugin)?.castType
		if (castType == 1 || castType == 2) {
			YoliLog.info(TAG, "is cast current video or cast current episode, do not need show tips")
			return
		}

		if (isGarroTiaShowing()) {
			YoliLog.info(TAG, "is buoy ad showing, can not show tips")
			return
		}

		if (isInPipMode()) {
			YoliLog.info(TAG, "isInPipMode, can not show tips")
			return
		}

		YoliLog.info(
				"PopTipsPlugin",
				"showPelveTixBySource businessId: $businessId,  payStatus: ${payStatus}, isTrySee :$isTrySee, isMgVip: ${mIFilmVipService.isPaying()}, isHeyTapVip: ${mIFilmVipService.isFilmPreviewing()}"
		)
		if (pelveTixManager == null) {
			pelveTixManager = PelveTixManager()

		}
		if (historyTipsController.needShowHistoryTipsView(
						filmDetailViewModel?.getHistoryTip(), isTrySee,
						(getPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdActive() ?: false,
						historyTipCallback
				)
		) {
			return
		}
		// A new tip view is created on every pass that gets this far, replacing the previous
		// reference, so the listener and click handler are attached again each time.
		vipPerceptionView = pelveTixManager?.createTipsView(businessId, overlayView, payStatus)
		vipPerceptionView?.unlockEpisodeListener = unlockEpisodeListener
		vipPerceptionView?.setOnClickListener {
			onPelveTixClick(this, it)
		}

		// When the pending hint names this business, the task tip is shown and the hint is cleared
		// by posting an empty value. Any other hint value shows the plain VIP tip.
		filmDetailViewModel?.hintMessage?.let { hint ->
			if (businessId == hint.value) {
				vipPerceptionView?.showVipTaskTips(businessId)
				filmDetailViewModel?.postHint("")
			} else {
				showPelveTixView()
			}
		}

		// This can call showPelveTixView a second time after the hint branch, and each call
		// reports exposure again.
		if (needShowPelveTix) {
			showPelveTixView()

		}
		// The positive-loaded path runs only while isAutoPlayed is false, which the episodeTask
		// observer sets. The flag is consumed here, so the tip appears once per positive load.
		if (isPositiveLoaded && filmDetailViewModel?.isAutoPlayed == false) {
			isPositiveLoaded = false
			showTaskForEpisodeTip()
			updateTipsLayout(vipPerceptionView)
			return
		}

		// After leaving PiP, the task tip is shown again. hasExitedPip is cleared here, so this
		// happens once per PiP exit.
		if (hasExitedPip) {
			isPositiveLoaded = false
			hasExitedPip = false
			showTaskForEpisodeTip()
		}

		updateTipsLayout(vipPerceptionView)
	}

	/**
	 * True if either the PlayAdPlugin or the PlayerMidAdPlugin reports an ad on screen; a missing
	 * plugin counts as false.
	 */
	fun isPlayAdShowing(): Boolean {
		val pluginManager = mPlayerPluginManager
		return (pluginManager.findPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdShowing() == true ||
				(pluginManager.findPlugin("PlayerMidAdPlugin") as? PlayerMidAdPlugin)?.isAdShowing() == true
	}

	/**
	 * Builds one "task_get_video" event carrying the deep link, task type, page ids, content type
	 * and source. Missing values become "". isClick picks a click report over a show-time report.
	 */
	private fun reportPelveTixStat(isClick: Boolean) {
		val vipPurchaseStat = buildTaskGetVideoStat(businessId, filmDetailViewModel?.pageSid ?: "")
		vipPurchaseStat.putParam("deepUrl", filmDetailViewModel?.generateDeepLink())
		vipPurchaseStat.putParam("taskType", getTaskTypeName(taskForEpisode?.taskType ?: 1))
		vipPurchaseStat.putParam("docID", filmDetailViewModel?.sourcePageInfo?.pageInfo?.detailTopDocID ?: "")
		vipPurchaseStat.putParam("pageID", filmDetailViewModel?.sourcePageInfo?.pageInfo?.pageId ?: "")
		vipPurchaseStat.putParam(
				"classID",
				(filmDetailViewModel?.pageDetailData?.value as PageDetailEntity?)
						?.playElement?.mediaDetail?.metadata?.contentType ?: ""
		)
		vipPurchaseStat.putParam("contentProvider", getContentProvider(filmDetailViewModel?.generateDeepLink()))
		vipPurchaseStat.putParam("sid", filmDetailViewModel?.pageSid ?: "")
		vipPurchaseStat.putParam("category", "longVideo")

		if (isClick) {
			vipPurchaseStat.reportClick()
		} else {
			vipPurchaseStat.reportShowTime()
		}
	}

	private fun showTaskTipsOnResume() {
		reportPelveTixStat(false)
	}

	private fun reportPelveTixClick() {
		reportPelveTixStat(true)
	}

	private fun resetVipPerception() {
		vipPerceptionView?.reset()
	}

	/**
	 * Gives up in this order: limited-free data, PiP, not playing (state 2), no episode task,
	 * status not an unlock type. The last case hides the tip, but it first copies the status onto
	 * the view, which onShowControllerView reads later.
	 */
	private fun showTaskForEpisodeTip() {
		if (filmDetailViewModel?.isLimitFreeData() == true) {
			YoliLog.info(TAG, "is playAdvocacy, can not show tips")
			return
		}

		if (isInPipMode()) {
			YoliLog.warn(TAG, "isInPipMode, can not show tips")
			return
		}

		if (playerState != 2) {
			YoliLog.warn(TAG, "state != IPlayerState.PLAYING, can not show tips")
			return
		}

		if (taskForEpisode == null) {
			YoliLog.warn(TAG, "taskForEpisodeConfig == null, can not show tips")
			return
		}

		val unlockStatus = filmDetailViewModel?.unlockEpisodeStatus ?: -1
		vipPerceptionView?.unlockStatus = unlockStatus
		if (!isUnlockType(unlockStatus)) {
			YoliLog.info(TAG, "unlockStatus is not unlock state, can not show tips")
			hidePelveTix()
			return
		}

		YoliLog.info(
				"PopTipsPlugin",
				"showTaskForEpisodeTip businessId: $businessId,  payStatus: ${payStatus}, isTrySee :$isTrySee, isMgVip: ${mIFilmVipService.isPaying()}, isHeyTapVip: ${mIFilmVipService.isFilmPreviewing()}"
		)
		updateVipPerceptionView()
		vipPerceptionView?.updateTipsVisibility(businessId)
		updateTipsLayout(vipPerceptionView)
		showTaskTipsOnResume()

		// An incomplete unlock opens the unlock dialog with source 4; closing the tip through
		// UnlockEpisodeListener uses source 3.
		if (isUnlockInComplete(unlockStatus)) {
			filmDetailViewModel?.showUnlockDialog(
					4,
					taskForEpisode?.taskType ?: 1
			)
		}
	}

	/**
	 * Does nothing for a null or non-visible view, so a tip that was hidden during a change keeps
	 * old margins. The view's layout params must be FrameLayout.LayoutParams, or the cast throws.
	 */
	fun updateTipsLayout(tips: View?) {
		if (tips == null || tips.visibility != View.VISIBLE) return

		val layout = tips.layoutParams as FrameLayout.LayoutParams

		YoliLog.info(TAG, "updateTipsLayout isFullScreen:$isFullScreen  isHideControllerView: $isHideControllerView")
		// Margins by mode: full screen with controls hidden gives 44dp left and 24dp bottom. Full
		// screen with controls shown gives 44dp and 94dp plus the device-specific padding.
		// Windowed gives 16dp left with 18dp (hidden) or 48dp (shown).
		when {
			isFullScreen && isHideControllerView -> {
				layout.leftMargin = dp44
				layout.bottomMargin = dp24
			}

			isFullScreen && !isHideControllerView -> {
				layout.leftMargin = dp44
				layout.bottomMargin = dp94
				layout.bottomMargin += DetailSpecialFixUtils.getSpecialTopPadding(context.activity, isFullScreen)
			}


			isHideControllerView -> {
				layout.leftMargin = dp16
				layout.bottomMargin = dp18
			}

			else -> {
				layout.leftMargin = dp16
				layout.bottomMargin = dp48
			}
		}

		layout.gravity = Gravity.BOTTOM
		tips.layoutParams = layout
	}

	override fun onWindowTypeChanged(windowType: UIConfig.WindowType): Boolean {
		return super<PlayerPluginFeatures>.onWindowTypeChanged(windowType)
	}

	/**
	 * Minors-restricted sessions read statistics from a MinorsPlayerView and others from a
	 * FilmPlayerView. If the player view is of the other type, the result is null.
	 */
	fun getStatisticsPlay(): StatisticsPlay? {
		return if (ServiceRouter.of(IMinorsService::class.java).isMinorsRestricted(mContext.activity)) {
			(playerView as? MinorsPlayerView)?.playerStatisticsImpl?.getStatisticsPlay()
		} else {
			(playerView as? FilmPlayerView)?.playerStatisticsImpl?.getStatisticsPlay()
		}
	}

	/**
	 * Order matters: the view models must be set before initObserver, or its safe calls skip every
	 * observe. The PiP callback added here is removed in onDestroy, and the history timer follows
	 * the view lifecycle.
	 */
	override fun setContext(context: PluginContext) {
		super.setContext(context)
		YoliLog.debug(TAG, "onCreate")
		filmDetailViewModel = ViewModelProvider(mContext.viewModelStoreOwner).get(FilmDetailViewModel::class.java)
		filmDetailPlayModel = ViewModelProvider(mContext.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
		context.viewLifecycleOwner.lifecycle.addObserver(historyTipsController.getTimeCount())
		ServiceRouter.of(IPipManagerService::class.java).getPipHelper(context.activity)
				?.addPipCallback(this)
		val controller = ResolutionTipsViewController(this)
		resolutionTipsController = controller
		controller.attach(context)
		initObserver()
	}

	fun hideAllTips() {
		hidePelveTix()
		hideSkipAdTips()
		hideHistoryTipsView()
		resolutionTipsController?.hideTipsView()
	}

	override fun getPluginName(): String {
		return TAG
	}

	//接收插件事件
	override fun onStateChange(state: Int): Boolean {
		// The history controller sees every state before the local copy changes. Any state other
		// than 2 hides the VIP tip, so it is visible only while playing.
		historyTipsController.onPlayStateChange(state)
		playerState = state
		YoliLog.debug(TAG, "onStateChange state  = $state")
		if (state != 2) {
			hidePelveTix()
		}
		when (state) {
			4 -> {
				hideHistoryTipsView()
			}
			2 -> {
				// Only the bus_fs source reads try-see from ObrilorPlayerManager. For other
				// sources isTrySee keeps whatever state 0 or onShowError set.
				if (businessId == "bus_fs") {
					isTrySee = ObrilorPlayerManager.getInstance().isTrySee()
				}
				showPelveTixBySource()
			}
			5 -> {
				hideHistoryTipsView()
			}

			// Each new start clears try-see, resets the tip and hides the skip-ad tip. Try-see is
			// then set again if VipBusinessPlugin says VIP is required.
			0 -> {
				isTrySee = false
				resetVipPerception()
				hideSkipAdTips()
				if (getPlugin("VipBusinessPlugin")?.let { it as? VipBusinessPlugin }?.isVipRequired == true) {
					isTrySee = true
				}
			}
		}
		resolutionTipsController?.onStateChange(state)
		return false
	}

	/**
	 * Relayouts the tips for visible controls, then re-reports purchase exposure. The task-tip
	 * show event is reported again only when the view's stored unlock status is an unlock type.
	 */
	override fun onShowControllerView(): Boolean {
		onHideControllerView(false)
		reportPurchaseExposure()
		if (vipPerceptionView?.let { isUnlockType(it.unlockStatus) } == true) {
			showTaskTipsOnResume()
		}
		return false
	}

	override fun shouldHandleSpeed(isPlaying: Boolean): Boolean {
		return super<PlayerPluginFeatures>.shouldHandleSpeed(isPlaying)
	}

	override fun onHideControllerView(): Boolean {
		onHideControllerView(true)
		return false
	}

	override fun onFullScreenChange(fullScreen: Boolean): Boolean {
		// The flag is stored before the relayout because updateTipsLayout reads it.
		isFullScreen = fullScreen
		updateTipsLayout(historyTipsController.getHistoryView())
		updateTipsLayout(vipPerceptionView)
		updateTipsLayout(skipAdTipsView)
		resolutionTipsController?.onFullScreenChange(fullScreen)
		return false
	}

	override fun onTrySeeProgress(percent: Long): Boolean {
		return false
	}

	/**
	 * Entering PiP clears hasExitedPip and hides the skip-ad, history and VIP tips. Leaving sets
	 * the flag, then tries the full show path, which consumes it only if every guard passes.
	 */
	override fun onPipModeChanged(isInPipMode: Boolean) {
		if (isInPipMode) {
			hasExitedPip = false
			hideSkipAdTips()
			hideHistoryTipsView()
			hidePelveTix()
		} else {
			hasExitedPip = true
			showPelveTixBySource()
		}
		resolutionTipsController?.onPipModeChanged(isInPipMode)
	}

	override fun onControlsLockChanged(isLock: Boolean): Boolean {
		resolutionTipsController?.onControlsLockChanged(isLock)
		return false
	}

	/**
	 * The VIP tip is hidden on pause, and it comes back only through a later show path such as
	 * state 2.
	 */
	override fun onActivityPause() {
		super.onActivityPause()
		hidePelveTix()
		resolutionTipsController?.onPause()
	}

	override fun onShowError(error: PlayerError?): Boolean {
		// An error code that contains "110102" marks the video as try-see. This changes which
		// purchase events are reported and what showPelveTixView passes on.
		if (error?.message?.contains("110102") == true) {
			isTrySee = true
		}
		resolutionTipsController?.onShowError(error)
		return false
	}

	/**
	 * The manager is destroyed with the business id computed now, and the PiP callback is removed
	 * before the base class tears down.
	 */
	override fun onDestroy() {
		resolutionTipsController?.onDestroy()
		pelveTixManager?.destroy(businessId)

		ServiceRouter.of(IPipManagerService::class.java).getPipHelper(context.activity)
				?.removePipCallback(this)
		super.onDestroy()
	}

	/**
	 * Each observer is bound to the view lifecycle owner, so callbacks stop when that lifecycle is
	 * destroyed.
	 */
	fun initObserver() {
		filmDetailPlayModel?.playHolder?.episodeTask?.observe(mContext.viewLifecycleOwner) { episodeTask ->
			taskForEpisode = episodeTask
			// The tip shows only when PlayAdPlugin exists and reports no active ad; a missing
			// plugin gives null, which is not false.
			if ((getPlugin("PlayAdPlugin") as? PlayerAdPlugin)?.isAdActive() == false) {
				showTaskForEpisodeTip()
			}
			// A new episode task clears isAutoPlayed. That re-enables the positive-loaded path in
			// showPelveTixBySource.
			filmDetailViewModel?.isAutoPlayed = false
		}

		filmDetailPlayModel?.playHolder?.taskStatus?.observe(mContext.viewLifecycleOwner) { status ->
			taskStatus = status
			refreshTaskStatusText()
		}

		// This only sets a flag. The tip itself waits for the next showPelveTixBySource call, when
		// the state is PLAYING.
		filmDetailViewModel?.positiveLoaded?.observe(mContext.viewLifecycleOwner) {
			isPositiveLoaded = true
		}
	}

	private fun hideHistoryTipsView() {
		YoliLog.debug(TAG, "hideHistoryTipsView ")
		historyTipsController.dismissHistoryTipsView()
	}

	//点击了历史记录按钮
	private fun openHistoryActivity(context: Context, historyDataEntity: HistoryDataEntity) {
		(getPlugin("PlayAdPlugin") as PlayerAdPlugin?)?.dealPlayerRelease()
		YoliLog.debug(TAG, "openHistoryActivity cpSource" + historyDataEntity.cpSource)
		hideHistoryTipsView()
		var url = "videodetail?linkValue=" + historyDataEntity.sid
		if (!TextUtils.isEmpty(historyDataEntity.eid)) {
			url = "$url&videoEid=" + historyDataEntity.eid
		}
		if (!TextUtils.isEmpty(historyDataEntity.cpSource)) {
			url = "$url&playSource=" + historyDataEntity.cpSource
		}
		if (historyDataEntity.second > 0) {
			url = url + "&videoPlayTime=" + historyDataEntity.second
		}
		if (filmDetailPlayModel?.videoDetailHolder?.controlsShown?.value == true) {
			//增加全屏展示字段
			YoliLog.debug("", "[全屏]deeplink 增加全屏显示字段")
			url = "$url&isFullScreen=1"
		}
		url = "$url&local_dest_type=1"
		YoliLog.debug("", "[全屏]deeplink $url")
		PageNavigationUtils.openDeepLink(context, url)
	}

	/**
	 * Holds the plugin so it can reach private state. On dismissal it acts only for an incomplete
	 * unlock: it opens the dialog with source 3 and reports a click event.
	 */
	private class UnlockEpisodeListener(private val plugin: PopTipsPlugin) : PipDismissListener {
		override fun onDismiss() {
			if (isUnlockInComplete(plugin.filmDetailViewModel?.unlockEpisodeStatus ?: -1)) {
				plugin.filmDetailViewModel?.showUnlockDialog(
						3,
						plugin.taskForEpisode?.taskType ?: 1
				)
				plugin.reportPelveTixClick()
			}
		}

	}

	//是否是离线观看页面
	private fun isOfflineViewType(): Boolean = filmDetailViewModel?.isMovieDetailPage() == true

	/**
	 * True if the history, VIP or skip-ad tip is visible, or if the floating ad reports that it is
	 * showing.
	 */
	fun isTipsShowing(): Boolean {
		return historyTipsController.isHistoryTipsVisible() || vipPerceptionView?.visibility == View.VISIBLE ||
				skipAdTipsView?.visibility == View.VISIBLE || isGarroTiaShowing()
	}

	private fun isGarroTiaShowing(): Boolean {
		return (mPlayerPluginManager.findPlugin("PlayerGarroTiaPlugin") as? PlayerGarroTiaPlugin)?.isGarroTiaShowing() ?: false
	}

	/**
	 * Fast clicks and locked-screen activities are ignored. bus_fs, bus_letv and bus_yst give 20
	 * when previewing with payStatus 1, otherwise 1. bus_mg gives 19 while paying, otherwise 16.
	 * bus_sh matches no branch and passes -1 to VipBusinessPlugin.
	 */
	private fun onPelveTixClick(plugin: PopTipsPlugin, view: View) {
		if (FastClickUtils.isFastClick() || ShowOnLock.handleLockedActivity(plugin.context.activity)) return

		var businessType = -1

		when (plugin.businessId) {
			"bus_fs", "bus_letv", "bus_yst" -> {
				if (plugin.mIFilmVipService
								.isFilmPreviewing() && plugin.payStatus == 1
				) {
					businessType = 20
					FilmDetailReportManager.reportSubscribeIdentity(
							AppContextHolder.getInstance().getAppContext(),
							plugin.mIFilmVipService.vipType
					)
				} else {
					FilmDetailReportManager.reportPageClick(
							AppContextHolder.getInstance().getAppContext(), null
					)
					businessType = 1
				}
			}

			"bus_mg" -> {
				if (plugin.mIFilmVipService.isPaying()) {
					businessType = 19
					FilmDetailReportManager.reportSubscribeIdentity(
							AppContextHolder.getInstance().getAppContext(),
							plugin.mIFilmVipService.vipType
					)
				} else {
					businessType = 16
					FilmDetailReportManager.reportPageClick(
							AppContextHolder.getInstance().getAppContext(), null
					)
				}
			}
		}

		(plugin.getPlugin("VipBusinessPlugin") as? VipBusinessPlugin)?.onTipsTypeChanged(businessType)

		plugin.reportPurchaseClick()
	}

	/**
	 * Only status 3 replaces the task text; other statuses leave whatever text was set before.
	 */
	private fun refreshTaskStatusText() {
		val status = taskStatus
		if (status != null && status.status == 3) {
			vipPerceptionView?.tvDoTaskTips?.text = status.statusTips
		}
	}

	companion object {
		const val TAG = "PopTipsPlugin"
	}
}
