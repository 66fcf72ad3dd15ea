/*
 * Shows a bottom-sheet preview dialog for one long-video entry and keeps it in step with detail
 * data, network state and the host lifecycle. The companion's createDialog closes any open
 * preview, builds this view with a PreViewDialogClickImpl, wraps it in an AlertDialog and keeps
 * that dialog in a single shared slot. The view's own view model loads detail data by the
 * content's linkValue and source. detailLiveData delivers the entity that fills the title, tags,
 * chase and collect buttons and the player, while statusLiveData drives the loading view, the
 * overlay, the watch button and previewState. Clicks are checked against network and previewState
 * and then passed to PreViewDialogListener, whose ResultCallback refreshes the buttons. The
 * dismiss listener posts a close event, releases the player and removes both observers.
 */
package com.heytap.yoli.longvideo.datalist.widget

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import cardbackground.RoundOutlineProvider
import app.common3.BuildFlags
import app.event.TelveNexEvent
import app.event.CollectVideoEvent
import app.event.EventItemDelete
import app.log4.YoliLog
import app.service.ServiceRouter
import app.statreport.FilmEventReportUtil
import adapteritem.ItemContext
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getPx
import com.heytap.longvideo.framework.utils.NetworkUtils
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.convert.IConvertService
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.bean.WindowVideoBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.stat.ModuleExposureStat
import com.heytap.yoli.component.stat.StatReporter2
import com.heytap.yoli.component.utils.DialogHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmCorePreviewDialogViewBinding
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.PreViewDialogClickImpl
import com.heytap.yoli.longvideo.datalist.utils.PreViewDialogClickImpl.ResultCallback
import com.heytap.yoli.longvideo.datalist.utils.PreviewReporter
import com.heytap.yoli.longvideo.datalist.viewmodel.VideoPreviewPlayableDetailViewModel
import com.support.appcompat.R as COUIR

/**
 * 预览弹层view
 */
@SuppressLint("ViewConstructor")
class PreWindowDialogView constructor(
    val itemContext: ItemContext,
    val entity: UnifiedLongVideoCommonEntity,
    val sourcePageInfoEntity: SourcePageInfoEntity,
) : FrameLayout(itemContext.context), View.OnClickListener, DefaultLifecycleObserver {

    /**
     * Set by createDialog and cleared on detach and on destroy. After that, every ?. call on it
     * does nothing, so clicks no longer reach any handler.
     */
    private var preViewDialogClickListener: PreViewDialogListener? = null;
    /**
     * These three click payloads are built only in bindSignContent, so they stay null until the
     * first detail entity is bound. While they are null, the chase and collect branches of onClick
     * return early.
     */
    private var telveNexData: TelveNexEvent? = null
    private var collectData: CollectVideoEvent? = null
    private var watchData: EventItemDelete? = null

    /**
     * These views are found inside the player layout in initView. If an id is missing, every ?.
     * use of that field is skipped.
     */
    private var playerOverlay: ConstraintLayout? = null
    private var overlayTitle: TextView? = null
    private var retryView: TextView? = null
    /**
     * Set to true by the network listener when the network comes back, and set to false after
     * createDialog's detail observer replays the video. It lets playback restart even when
     * isFirstLoad is false.
     */
    private var reConnectPending = false
    /**
     * Holds "no_data", "no_net" or "normal_data". It starts as "no_data", so onClick blocks every
     * button except retry until statusLiveData reports "normal_data". onResume starts playback
     * only in "normal_data".
     */
    private var previewState = "no_data"

    /**
     * Inflated with attachToRoot set to true, so the layout becomes a child of this FrameLayout.
     * It must be created before playerHolder and the init block, because both read viewBinding.
     */
    private val viewBinding: FilmCorePreviewDialogViewBinding = FilmCorePreviewDialogViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Property initializers run in order before the init block, so the view model exists when
     * initView subscribes to statusLiveData.
     */
    val previewDetailViewModel: VideoPreviewPlayableDetailViewModel? = createViewModel()
    /**
     * Released by releasePlayer, onDetachedFromWindow and onDestroy. More than one of these can
     * run for the same view, so release may be called repeatedly.
     */
    private var playerHolder: PreWindowPlayerHolder? =
        PreWindowPlayerHolder(context, viewBinding.player)

    /**
     * Registered in onAttachedToWindow and unregistered in onDetachedFromWindow and in onDestroy.
     */
    private val networkListener = object : NetworkUtils.NetworkStateListener {
        override fun onDisconnected() {
            // Set before the UI changes so that onClick shows the network toast and onResume does
            // not start the player while offline.
            previewState = "no_net"
            setLoadingViewVisible(false)
            if (playerOverlay?.visibility != View.VISIBLE) {
                playerOverlay?.visibility = View.VISIBLE
            }
            viewBinding.player.showErrorText(null)
            playerHolder?.stopPlay()
        }

        override fun onConnected(
            lastNetworkType: NetworkUtils.NetworkType,
            networkType: NetworkUtils.NetworkType,
        ) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "loadData  onConnected")
            }
            // The flag is raised before loadData so that, when fresh detail data arrives, the
            // observer in createDialog plays the video again even though this is not the first
            // load.
            setIsReConnectNetWork(true)
            loadData()
        }
    }

    /**
     * This runs after every property initializer above, so viewBinding, the view model and
     * playerHolder already exist here.
     */
    init {
        setModuleTypeHoverWindow()
        initView()
    }

    /**
     * Each view gets a new ViewModelStore that is not tied to any lifecycle. Nothing in this class
     * calls clear on it.
     */
    class TempViewModelStoreOwner : ViewModelStoreOwner {
        private val store = ViewModelStore()

        override val viewModelStore: ViewModelStore
            get() = store
    }

    /**
     * Each preview gets its own view model instead of sharing one with the activity, so two
     * previews never share detail or status data. The factory needs the activity's Application.
     */
    private fun createViewModel(): VideoPreviewPlayableDetailViewModel? {
        val storeOwner = TempViewModelStoreOwner()
        val factory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(itemContext.activity.application)
        val viewModelClass = VideoPreviewPlayableDetailViewModel::class.java
        return ViewModelProvider(storeOwner, factory).get(viewModelClass)
    }

    /**
     * A chaseAlbumStatus of 1 means the entry is chased. For example, 0 leads to
     * updateChaseState(false). The events keep the fragment's hashCode and the position passed to
     * bindData, so the listener can tell which list item they belong to.
     */
    private fun bindSignContent(signContentEntity: SignContentEntity, position: Int) {
        val chaseAlbumStatus = signContentEntity.chaseAlbumStatus == 1
        val collectStatus = signContentEntity.favoriteStatus
        updateChaseState(chaseAlbumStatus)
        updateCollectState(collectStatus)
        updateWatchButton()

        // The flag is stored on the entity because the chase callback in onClick reads
        // entity.isTelveNex back to redraw the button.
        entity.isTelveNex = signContentEntity.isTelveNex
        telveNexData = TelveNexEvent(itemContext.fragment.hashCode(), entity, false)
        collectData = CollectVideoEvent(
            entity,
            signContentEntity.title,
            signContentEntity.linkValue,
            signContentEntity.favoriteStatus,
            position
        )
        watchData = EventItemDelete(
            itemContext.fragment.hashCode(), entity, position, true
        )
    }

    /**
     * The converted WindowVideoBean is stored back on signContentEntity. createDialog's observer
     * reads it from there and passes it to playWindowVideo. If conversion yields null, null is
     * stored and passed on.
     */
    private fun bindVideoInfo(signContentEntity: SignContentEntity) {
        val windowVideoBean = ServiceRouter.getService(IConvertService::class.java)
            .getConverter(WindowVideoBean::class.java)
            .convert(signContentEntity) as WindowVideoBean?
        windowVideoBean?.run {
            this.isFromAiSource = signContentEntity.checkIsAiSource()
            this.contentTemplateCode = entity.contentTemplateCode
            this.setTransparent(entity.transparent)
            highLight = signContentEntity.isHighLight
        }
        signContentEntity.windowVideoBean = windowVideoBean

        val windowLevel = 4
        val coverSizeFactor = CoverImageSizeHelper.getCoverSizeFactor(16)
        viewBinding.player.loadCoverWithSize(
            signContentEntity.imageSwitch,
            windowLevel,
            signContentEntity.horizontalIcon,
            signContentEntity.gifUrl,
            signContentEntity.dynamicWebpUrl,
            signContentEntity.staticImgUrl,
            coverSizeFactor
        )
        viewBinding.tvAlbumTitle.text = signContentEntity.title

        // The score is written only when it is positive and marked to be shown. Otherwise
        // tvAlbumScore keeps the text it already has.
        if (signContentEntity.score > 0 && signContentEntity.isShowScore) {
            viewBinding.tvAlbumScore.text = signContentEntity.score.toString()
        }
        // Builds the info line from the year and the tags. For example, year "Y" with tags ["A",
        // "B"] gives "Y / A / B". With no tags, only the year is shown.
        var tags = signContentEntity.year
        signContentEntity.albumDetail.tags.forEach {
            tags += " / $it"
        }
        viewBinding.tvInformation.text = tags
    }

    /**
     * featureType 1 on entity.content selects the subscribe texts and icons. Any other value, or
     * null content, selects the chase ones. Together with isChase this gives four text and icon
     * combinations.
     */
    private fun updateChaseState(isChase: Boolean) {
        val isUpdate = entity.content?.featureType == 1
        if (isChase) {
            viewBinding.txtChase.setTextColor(context.getColor(R.color.selected_text_color))
            if (isUpdate) {
                viewBinding.txtChase.text = context.getString(R.string.small_window_un_subscribe)
                viewBinding.ivChaseIcon.setBackgroundResource(R.drawable.player_window_chase_selected)
            } else {
                viewBinding.txtChase.text = context.getString(R.string.small_window_un_chase)
                viewBinding.ivChaseIcon.setBackgroundResource(R.drawable.player_window_catch_selected)
            }
        } else {
            viewBinding.txtChase.setTextColor(context.getColor(R.color.unselected_text_color))
            if (isUpdate) {
                viewBinding.txtChase.text = context.getString(R.string.small_window_subscribe)
                viewBinding.ivChaseIcon.setBackgroundResource(R.drawable.player_window_chase_unselected)
            } else {
                viewBinding.txtChase.text = context.getString(R.string.small_window_chase)
                viewBinding.ivChaseIcon.setBackgroundResource(R.drawable.player_window_catch_unselected)
            }
        }
    }

    /**
     * Only the text colour and the icon change here. The label text stays the same.
     */
    private fun updateCollectState(isCollect: Boolean) {
        if (isCollect) {
            viewBinding.txtCollect.setTextColor(context.getColor(R.color.selected_text_color))
            viewBinding.ivCollectIcon.setBackgroundResource(R.drawable.player_window_collection_selected)
        } else {
            viewBinding.txtCollect.setTextColor(context.getColor(R.color.unselected_text_color))
            viewBinding.ivCollectIcon.setBackgroundResource(R.drawable.player_window_collection_unselected)
        }
    }

    /**
     * Uses the same featureType 1 test as updateChaseState to pick the update-play label.
     */
    private fun updateWatchButton() {
        val isUpdate = entity.content?.featureType == 1
        if (isUpdate) {
            viewBinding.watchBtn.text = context.getString(R.string.float_play_update)
        } else {
            viewBinding.watchBtn.text = context.getString(R.string.play)
        }
    }

    /**
     * A null entity is only logged, in debug builds, and the view stays as it is.
     */
    fun bindData(signContentEntity: SignContentEntity?, position: Int) {
        signContentEntity ?: run {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "signContentEntity is null!")
            }
            return
        }
        // copyContent runs first so that entity.content already holds the new featureType when
        // bindSignContent calls updateChaseState and updateWatchButton.
        copyContent(signContentEntity)

        bindVideoInfo(signContentEntity)
        bindSignContent(signContentEntity, position)
    }

    /**
     * Stops the preview player before navigating away. It builds a report context from the
     * entity's context, sets this view's source page and the hover module type on it, then gives
     * that context and fresh common report data to the content. If content is null, only the
     * player stop happens. The dialog is not dismissed here.
     */
    private fun openVideoCard(entity: UnifiedLongVideoCommonEntity?) {
        entity ?: return
        playerHolder?.stopPlay()
        entity.content?.let { content ->
            val unifiedContext = FilmChannelReportContext.copy(entity.reportContext)
                .apply {
                    sourcePageInfoEntity = this@PreWindowDialogView.sourcePageInfoEntity
                    moduleType = "hover_window_new"
                }
            content.moduleType = "hover_window_new"
            content.reportContext = unifiedContext
            content.contentCommonData = UnifiedCommonHelper.buildCommonReportData(entity)
            ContentClickUtils.handleClick(
                itemContext.context, content,
                unifiedContext.sourcePageInfoEntity,
                false
            )
        }
    }

    /**
     * Only switches between VISIBLE and GONE, and sets visibility only when it actually changes.
     */
    private fun setLoadingViewVisible(visible: Boolean) {
        val loadingView = viewBinding.loadingView
        if (visible && loadingView.visibility != View.VISIBLE) {
            loadingView.visibility = View.VISIBLE
        } else if (!visible && loadingView.visibility != View.GONE) {
            loadingView.visibility = View.GONE
        }
    }

    /**
     * Called from init, so both the view's and the entity's source page carry the hover module
     * type before any report is sent.
     */
    private fun setModuleTypeHoverWindow() {
        sourcePageInfoEntity.moduleType = "hover_window_new"
        entity.reportContext.sourcePageInfoEntity.moduleType = "hover_window_new"
    }

    /**
     * Sets the root height to getPx(403) on special-shaped devices and getPx(393) on all others.
     */
    private fun adjustRootHeight() {
        val newHeight = if (isSpecialShapedDevice()) {
            getPx(403)
        } else {
            getPx(393)
        }
        viewBinding.root.layoutParams = viewBinding.root.layoutParams?.apply {
            height = newHeight
        }
    }

    /**
     * 刷新数据或重连接网络时加载数据
     */
    private fun loadData() {
        // When offline, only a toast is shown. previewState and the view model are left unchanged.
        if (NetworkUtils.isConnected()) {
            // The spinner is skipped once the status is already "normal_data". A reload after a
            // successful load, such as the one in onResume, therefore keeps the current content on
            // screen without a spinner.
            val state = previewDetailViewModel?.statusLiveData?.value as? String
            if (state != "normal_data") {
                setLoadingViewVisible(true)
            }
            // The overlay is hidden before the request. The statusLiveData observer shows it again
            // on "no_data" or "no_net".
            if (playerOverlay?.visibility != View.GONE) {
                playerOverlay?.visibility = View.GONE
            }
            entity.content?.let {
                // No request is made unless both linkValue and source have text.
                if (it.linkValue.hasText() && it.source.hasText()) {
                    previewDetailViewModel?.loadPreviewDetailData(
                        sid = it.linkValue,
                        source = it.source,
                    )
                }
            }
        } else {
            ToastUtils.showToast(this.getContext().getString(R.string.network_error_toast_tip))
        }
    }

    /**
     * Copies the detail fields into entity.content so that click handling, chase labels and
     * reports use the loaded values. Nothing happens if content is null.
     */
    private fun copyContent(signContentEntity: SignContentEntity) {
        val content = entity.content ?: return
        content.linkType = signContentEntity.linkType
        content.linkValue = signContentEntity.linkValue
        content.contentType = signContentEntity.contentType
        content.horizontalIcon = signContentEntity.horizontalIcon
        content.verticalIcon = signContentEntity.verticalIcon
        content.markCodePos = signContentEntity.markCodePos
        content.featureType = signContentEntity.featureType
        content.showMsg = signContentEntity.showMsg
        content.allowChaseAlbum = signContentEntity.allowChaseAlbum
        content.chaseAlbumStatus = signContentEntity.chaseAlbumStatus
        content.title = signContentEntity.title
        content.recommendInfo = signContentEntity.recommendInfo
        content.recommendInfoType = signContentEntity.recommendInfoType
        content.source = signContentEntity.source
        content.deepLink = signContentEntity.deepLink
        content.videoDetail = signContentEntity.videoDetail
        content.albumDetail = signContentEntity.albumDetail
        content.dislikeReasons = signContentEntity.dislikeReasons
        content.multiLevelDislikeReasons = signContentEntity.multiLevelDislikeReasons
        content.aiSource = signContentEntity.aiSource
        content.year = signContentEntity.year
        content.isUpdate = signContentEntity.isUpdate
        content.favoriteStatus = signContentEntity.favoriteStatus
    }

    fun releasePlayer() {
        playerHolder?.stopPlay()
        playerHolder?.release()
    }

    /**
     * The host context must be a LifecycleOwner, otherwise the cast throws. Adding an observer to
     * a lifecycle that is already resumed delivers onResume to it right away, which starts the
     * first loadData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (itemContext.context as LifecycleOwner).lifecycle.addObserver(this)
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    /**
     * Undoes what onAttachedToWindow and onResume set up, including the scale touch listeners
     * added in onResume, and drops the click listener.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        playerHolder?.stopPlay()
        playerHolder?.release()
        preViewDialogClickListener = null;
        (itemContext.context as LifecycleOwner).lifecycle.removeObserver(this)
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        StViewScaleUtils.detachScaleTouchListeners(viewBinding.watchBtn)
    }

    /**
     * Playback starts only when the device is online and previewState is "normal_data". Otherwise
     * the overlay is shown. loadData then runs on every resume, so the detail data is refreshed
     * each time.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (NetworkUtils.isConnected() && previewState == "normal_data") {
            playerHolder?.startPlay()
        } else {
            if (playerOverlay?.visibility != View.VISIBLE) {
                playerOverlay?.visibility = View.VISIBLE
            }
        }
        StViewScaleUtils.attachScaleTouchListeners(viewBinding.watchBtn)
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "loadData  onResume")
        }
        loadData()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        playerHolder?.stopPlay()
    }

    /**
     * Host onStop dismisses whichever dialog is held in the shared companion slot.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        dismissDialog()
    }

    /**
     * On destroy the player is stopped and released and the network listener is removed, in case
     * detach did not run first.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        playerHolder?.stopPlay()
        playerHolder?.release()
        preViewDialogClickListener = null;
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    private fun setIsReConnectNetWork(isReConnectNetWork: Boolean) {
        this.reConnectPending = isReConnectNetWork
    }

    /**
     * Called from init after adjustRootHeight. The overlay ids are looked up inside the player
     * view, not in the binding.
     */
    fun initView() {
        adjustRootHeight()
        playerOverlay = viewBinding.player.findViewById(R.id.player_overlay_layout)
        overlayTitle = viewBinding.player.findViewById(R.id.overlay_title_view)
        retryView = viewBinding.player.findViewById(R.id.retry_view)

        viewBinding.videoCardContent.apply {
            // Rounds the card's corners with a radius of getPx(12) by clipping to its outline.
            outlineProvider = RoundOutlineProvider(getPx(12))
            clipToOutline = true
        }
        // The four buttons below share onClick, which tells them apart by id. The close button
        // uses its own lambda.
        viewBinding.btnChaseVideo.setOnClickListener(this)
        viewBinding.btnCollectVideo.setOnClickListener(this)
        viewBinding.btnDislikeVideo.setOnClickListener(this)
        viewBinding.videoCard.setOnClickListener(this)
        retryView?.setOnClickListener(this)

        viewBinding.btnWindowClose.setOnClickListener { closeWindow(it) }

        val statusLiveData = previewDetailViewModel?.statusLiveData
        // This observer is tied to the hosting context's lifecycle rather than to the dialog, so
        // it is removed when the dialog is dismissed or when that owner is destroyed.
        statusLiveData?.observe(context as LifecycleOwner, Observer { state ->
            when (state) {
                "normal_data" -> {
                    // "normal_data" only shows the watch button and records the state. The loading
                    // view is hidden by the detail observer in createDialog.
                    if (viewBinding.watchBtn.visibility != View.VISIBLE) {
                        viewBinding.watchBtn.visibility = View.VISIBLE
                    }
                    previewState = state
                }
                "no_data", "no_net" -> {
                    // "no_data" and "no_net" share this branch: hide loading, hide the watch
                    // button and show the overlay. Only "no_data" also hides the subtitle.
                    previewState = state
                    setLoadingViewVisible(false)
                    if (viewBinding.watchBtn.visibility != View.GONE) {
                        viewBinding.watchBtn.visibility = View.GONE
                    }
                    if (playerOverlay?.visibility != View.VISIBLE) {
                        playerOverlay?.visibility = View.VISIBLE
                    }
                    viewBinding.player.showErrorText(null)
                    if (state == "no_data") {
                        if (viewBinding.subTitle.visibility != View.GONE) {
                            viewBinding.subTitle.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    fun setPreViewDialogClickListener(preViewDialogListener: PreViewDialogListener) {
        this.preViewDialogClickListener = preViewDialogListener
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // The network check comes before every other check, so retry also shows only this toast
        // while offline. The network listener reloads once the connection returns.
        if (!NetworkUtils.isConnected() || previewState == "no_net") {
            ToastUtils.showToast(this.getContext().getString(R.string.network_error_toast_tip))
            return
        }
        // "no_data" blocks actions because telveNexData, collectData and watchData are only set
        // once detail data has been bound.
        if (previewState == "no_data" && v?.id != R.id.retry_view) {
            ToastUtils.showToast(this.getContext().getString(R.string.please_later_toast_tip))
            return
        }
        // A null view returns only after the toast checks above.
        v ?: return
        when (v.id) {
            R.id.btn_chase_video -> {
                // The callback records the new chase state on the entity, rebuilds telveNexData
                // with the same identityCode, and redraws the button from entity.isTelveNex.
                val data = telveNexData ?: return
                preViewDialogClickListener?.onChaseClick(data, object : ResultCallback {
                    override fun onResult(isCollected: Boolean) {
                        entity.isTelveNex = isCollected
                        telveNexData?.run {
                            telveNexData = TelveNexEvent(identityCode, this@PreWindowDialogView.entity, false)
                        }

                        updateChaseState(entity.isTelveNex)
                    }
                })
            }
            R.id.btn_collect_video -> {
                val data = collectData ?: return
                // Uses the dialog's decor view when a dialog is stored, and the activity's decor
                // view otherwise.
                val decorView =
                    preWindowDialog?.window?.decorView ?: itemContext.activity.window.decorView
                preViewDialogClickListener?.onCollectClick(decorView, data, object : ResultCallback {
                    override fun onResult(isCollected: Boolean) {
                        // The event is rebuilt with the returned status, so the next click sends
                        // the updated favorite status.
                        collectData = CollectVideoEvent(
                            data.entityRef,
                            data.titleRef,
                            data.sidRef,
                            isCollected,
                            data.positionRef
                        )
                        updateCollectState(isCollected)
                    }
                })
                // Reported when the button is clicked, whatever the callback later returns.
                PreviewReporter.reportHoverWindow(entity, "icon_collect")
            }
            R.id.btn_dislike_video -> {
                // watchData is forwarded only when it is present, but the dialog is dismissed in
                // every case.
                watchData?.let { preViewDialogClickListener?.onWatchClick(it) }
                dismissDialog()
            }
            R.id.video_card -> {
                openVideoCard(entity)
                PreviewReporter.reportHoverWindow(entity, "video_card")
            }
            R.id.retry_view -> {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(TAG, "loadData  onclick")
                }
                // Retry reaches this point only when the device is online and previewState is not
                // "no_net".
                loadData()
            }
        }
    }

    /**
     * 关闭预览弹窗
     */
    private fun closeWindow(view: View?) {
        // Goes through the shared dismiss so that the dialog's dismiss listener performs all
        // cleanup.
        dismissDialog()
    }

    /**
     * 弹窗中加载视频
     */
    fun playWindowVideo(
        windowVideoBean: WindowVideoBean?,
        sourcePageInfoEntity: SourcePageInfoEntity?,
    ) {
        playerHolder?.bindVideo(windowVideoBean, sourcePageInfoEntity)
    }

    /**
     * PreViewDialogClickImpl implements this in createDialog. Chase and collect report back
     * through ResultCallback.onResult(Boolean), which this view uses to redraw the buttons.
     */
    interface PreViewDialogListener {
        /**
         * 追剧
         */
        fun onChaseClick(data: TelveNexEvent, callback: ResultCallback)

        /**
         * 收藏
         */
        fun onCollectClick(view: View, data: CollectVideoEvent, callback: ResultCallback)

        /**
         * 不感兴趣
         */
        fun onWatchClick(data: EventItemDelete)

        /**
         * 关闭预览弹窗
         */
        fun onDismiss()
    }

    companion object {
        const val TAG = "PreWindowPopView"
        const val PRE_WINDOW_TYPE = 1

        /**
         * Shared by all instances; it stays non-null from createDialog until the dialog is
         * dismissed, by dismissDialog or by any other dismiss path.
         */
        private var preWindowDialog: AlertDialog? = null

        /**
         * Steps: close any open preview, build the view and listener, set up the dismiss cleanup,
         * create the dialog, observe detail data, show the dialog, post the open event and report
         * the exposure. If createAlertDialog returns null, nothing is shown and null is stored and
         * returned.
         */
        fun createDialog(
            itemContext: ItemContext,
            entity: UnifiedLongVideoCommonEntity,
            sourcePageInfoEntity: SourcePageInfoEntity,
            position: Int,
        ): AlertDialog? {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "title:${entity.content?.title}")
                YoliLog.debug(TAG, "sid:${entity.content?.linkValue}")
            }

            // The previous dialog is dismissed first, so its dismiss listener runs while the slot
            // still holds that old dialog and clears it before the new dialog is stored.
            dismissDialog()

            sourcePageInfoEntity.moduleType = "hover_window_new"
            val preViewDialogListener =
                PreViewDialogClickImpl(itemContext)
            val preWindowDialogView =
                PreWindowDialogView(itemContext, entity, sourcePageInfoEntity)
            val detailLiveData = preWindowDialogView.previewDetailViewModel?.detailLiveData

            val dialogHelper = DialogHelper.Params().let {
                it.setTheme(COUIR.style.COUIAlertDialog_Bottom)
                it.setCustomView(preWindowDialogView)
                preWindowDialogView.setPreViewDialogClickListener(preViewDialogListener)
                // The loading view stays visible from here until the detail observer or the
                // "no_data"/"no_net" status hides it.
                preWindowDialogView.setLoadingViewVisible(true)
                it.setOnDismissListener { dialog: DialogInterface? ->
                    LiveDataBus.get().with("listdata.PREVIEW_WINDOW_CLOSE")
                        .postValue(true)
                    preViewDialogListener.onDismiss()
                    preWindowDialogView.releasePlayer()
                    // Each LiveData is cleared using the owner it was observed with:
                    // itemContext.lifecycleOwner for detail and the context cast to LifecycleOwner
                    // for status. removeObservers removes every observer of that owner on that
                    // LiveData.
                    detailLiveData?.removeObservers(itemContext.lifecycleOwner)
                    preWindowDialogView.previewDetailViewModel?.statusLiveData
                        ?.removeObservers(itemContext.context as LifecycleOwner)
                    // The identity check stops a late dismiss of an older dialog from clearing a
                    // newer dialog stored in the slot.
                    if (preWindowDialog === dialog) {
                        preWindowDialog = null
                    }
                }
                it.build()
            }
            val newDialog = dialogHelper.createAlertDialog(itemContext.context)
            // The detail observer is registered before show, so the first delivery is not missed.
            newDialog?.let { dialog ->
                detailLiveData?.observe(
                    itemContext.lifecycleOwner,
                    Observer { signContentEntity ->
                        preWindowDialogView.setLoadingViewVisible(false)
                        preWindowDialogView.bindData(signContentEntity, position)
                        // The overlay is hidden on every detail delivery.
                        preWindowDialogView.playerOverlay?.run {
                            if (visibility != View.GONE) setVisibility(View.GONE)
                        }

                        // A null view model counts as not the first load.
                        val isFirstRequest =
                            preWindowDialogView.previewDetailViewModel?.isFirstLoad ?: false
                        YoliLog.debug(TAG, " isFirstRequest = $isFirstRequest")

                        val content = entity.content
                        val videoDetailBean = content?.videoDetail
                        // Playback needs content whose videoDetail has a sid with text. For
                        // example, a videoDetail with an empty sid gives false and nothing plays.
                        val isChasePlayingVideo =
                            (content != null) && (videoDetailBean != null) && (videoDetailBean.sid != null) && videoDetailBean.sid.hasText()

                        // Later deliveries, such as the reload from onResume, do not restart the
                        // video unless the reconnect flag is set.
                        if (isChasePlayingVideo && (isFirstRequest || preWindowDialogView.reConnectPending)) {
                            // 首次请求或重连网络后播放视频
                            preWindowDialogView.playWindowVideo(signContentEntity?.windowVideoBean, sourcePageInfoEntity)
                            // The flag is cleared so that the next delivery does not replay the
                            // video.
                            preWindowDialogView.setIsReConnectNetWork(false)
                            preWindowDialogView.playerHolder?.startPlay()
                        }
                        // An exposure is reported on every delivery, reloads included.
                        reportShow(entity)
                    })

                // Showing the dialog, the open event and the module exposure all happen only when
                // a dialog was created.
                dialog.show()

                LiveDataBus.get().with("listdata.PREVIEW_WINDOW_OPEN")
                    .postValue(true)

                val moduleExposureStat = ModuleExposureStat()
                moduleExposureStat.fillModuleInfo("hover_window_new")
                moduleExposureStat.reportModuleExposure()
            }
            // The result is stored even when it is null, which empties the slot.
            preWindowDialog = newDialog
            return preWindowDialog;
        }

        private fun reportShow(entity: UnifiedLongVideoCommonEntity) {
            // The module type is set on the object returned by copy() and not on the entity's own
            // source page info.
            val sourcePageInfo = entity.reportContext.sourcePageInfoEntity.copy()
            val moduleType = "hover_window_new"
            sourcePageInfo.moduleType = moduleType
            val reportParams =
                UnifiedCommonHelper.buildReportParams(entity, null).apply {
                    put("category", "longVideo")
                }
            FilmEventReportUtil.reportContentExposure(sourcePageInfo, reportParams)
        }

        /**
         * Does nothing when the slot is empty. The slot is cleared here as well as in the dismiss
         * listener.
         */
        fun dismissDialog() {
            preWindowDialog?.dismiss()
            preWindowDialog = null
        }

    }
}
