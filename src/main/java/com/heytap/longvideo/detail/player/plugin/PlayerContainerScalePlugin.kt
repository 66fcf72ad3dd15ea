/*
 * Shrinks the playing video inside a scaling container and slides in a right-hand panel that shows
 * a ticket-stub view over a blurred poster background. onCreate observes ticket data and hover
 * mode. Ticket data flows into bindTicket, which builds the panel once through preInitRightContent
 * and loads the blurred poster with Glide. onScaleSwitchClick picks a scale factor and starts the
 * container animation, which then starts the printer effect. The panel views are shared fields,
 * and setting rightContainerView to null makes the next scale click inflate the panel again. The
 * save button writes a ticket view to a file; the MediaStore save needs storage permission and
 * runs again once a permission result arrives.
 */
package com.heytap.longvideo.detail.player.plugin

import com.heytap.longvideo.detail.R

import pluginapi.PermissionResultHandler
import pluginapi.PlayerEventCallback
import pluginapi.PlayerPluginFeatures
import app.AppContextHolder
import app.common3.BuildFlags
import app.film.report.FilmStubReportManager
import app.log4.YoliLog
import app.service.ServiceRouter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.garberex.responsiveui.config.UIConfig
import com.heytap.browser.player.ui.widget.print.PrinterView
import com.heytap.browser.player.ui.widget.scale.ScaleTransContainerView
import com.heytap.common.image.transformation.BlurTransformation
import com.heytap.common.image.utils.View2BmpSaveUtil
import com.heytap.common.utils.measureAndLayoutContent
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.longvideo.detail.viewmodel.FilmDetailPlayModel
import com.heytap.longvideo.detail.viewmodel.FilmDetailViewModel
import com.heytap.longvideo.framework.player.plugins.AbsPlayerViewPlugin
import com.heytap.mid_kit.common.permission.RuntimePermissionHelper
import com.heytap.mid_kit.common.permission.constants.PermissionGroupType
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.commoninterface.selected.tickectstub.ITicketStubService
import com.heytap.yoli.commoninterface.selected.tickectstub.bean.TicketStubDetailEntity
import com.heytap.yoli.component.compat.PermissionCompat
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getWindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import java.util.Calendar
import plugin.PluginContext
import playerlistener.CollapsingToolbarListener
import hook.ControlsListener

/**
 * Most of the callbacks from the implemented interfaces only log and return false; the scale,
 * back, speed and permission callbacks also delegate to super.
 */
class PlayerContainerScalePlugin : AbsPlayerViewPlugin(), ControlsListener, PlayerEventCallback,
    PlayerPluginFeatures, CollapsingToolbarListener, PermissionResultHandler {

    /**
     * Scale factors used by onScaleSwitchClick: 0.4 for an unfolded foldable in a 55 split, 0.8
     * for a tablet in landscape, 0.6 otherwise. BLUR_RADIUS is passed to the blur as the Int 200.
     */
    companion object {
        private const val TAG = "PlayerContainerScalePlugin"

        private const val BLUR_RADIUS = 200f
        private const val DEFAULT_SCALE = 0.6f
        private const val WIDE_SCALE = 0.8f
        private const val SPLIT_SCALE = 0.4f
    }

    /**
     * Looks two levels above the plugin container and is null if that view is not a
     * ScaleTransContainerView; every use is null-safe. The lookup runs once, and later
     * re-parenting is not seen.
     */
    private val scaleContainerLazy = kotlin.lazy {
        getPluginContainer().parent.parent as? ScaleTransContainerView
    }

    private val scaleContainerView: ScaleTransContainerView?
        get() = scaleContainerLazy.value

    /**
     * Taken from the same ViewModelStoreOwner as viewModel, so other users of that owner share
     * this instance.
     */
    private val playModelLazy = kotlin.lazy {
        ViewModelProvider(context.viewModelStoreOwner).get(FilmDetailPlayModel::class.java)
    }

    private val playModel: FilmDetailPlayModel
        get() = playModelLazy.value

    private val contentContainerLazy = kotlin.lazy {
        getPluginContainer().parent as? FrameLayout
    }
    private val contentContainer: FrameLayout?
        get() = contentContainerLazy.value

    /**
     * Keeps the permission request state between checkPermissionOrSaveImg and
     * onRequestPermissionsResult.
     */
    private val permissionHelper =
        RuntimePermissionHelper()

    private var viewModel: FilmDetailViewModel? = null
    private val ticketServiceLazy = kotlin.lazy {
        ServiceRouter.of(ITicketStubService::class.java)
    }
    private val ticketService: ITicketStubService
        get() = ticketServiceLazy.value
    /**
     * Latest value from ticketStubData; used when creating the ticket views, in saved file names
     * and in reports.
     */
    private var ticketEntity: TicketStubDetailEntity? = null
    /**
     * Root of the inflated right panel; null means the panel must be built before the next scale.
     */
    private var rightContainerView: View? = null
    /**
     * Ticket view handed to the printer view and saved through MediaStore.
     */
    private var shareImageView: View? = null
    /**
     * Ticket view saved to a file by the save button.
     */
    private var captureView: View? = null

    private var printerView: PrinterView? = null
    private var topContentView: View? = null
    private var bottomContentView: View? = null
    /**
     * Only ever set to true, in onPlay; it gates the panel reset in onWindowTypeChange.
     */
    private var isPlaying: Boolean = false
    private var backgroundView: View? = null

    override fun onCreate(pluginContext: PluginContext?) {
        // Kotlin needs the explicit super qualifier here because more than one supertype provides
        // onCreate.
        super<PlayerPluginFeatures>.onCreate(pluginContext)
        YoliLog.debug(TAG, "onCreate")
        viewModel = ViewModelProvider(context.viewModelStoreOwner)
            .get(FilmDetailViewModel::class.java)
        // Both observers are bound to the view lifecycle, and they are not registered when
        // pluginContext or its viewLifecycleOwner is null.
        pluginContext?.viewLifecycleOwner?.let { lifecycleOwner ->
            viewModel?.ticketStubData?.observe(lifecycleOwner) {
                YoliLog.debug(TAG, "observe ticketStubDetailEntity.entity:$it")
                ticketEntity = it
                bindTicket(ticketEntity)
            }
        }
        pluginContext?.viewLifecycleOwner?.let { lifecycleOwner ->
            playModel.videoDetailHolder?.hoverMode?.observe(lifecycleOwner) {
                YoliLog.debug(TAG, "hoverModeChange.hoverModeBean:$it")
                scaleContainerView?.resetState()
            }
        }
    }

    /**
     * The panel is built even when t is null. The blur load only runs when t has an imgUrl.
     */
    private fun bindTicket(t: TicketStubDetailEntity? = null) {
        YoliLog.info(TAG, "bindTicketEntity.")
        if (rightContainerView == null) {
            preInitRightContent()
        }
        if (t != null) {
            val posterUrl = t.imgUrl ?: return
            // Glide ties the request to the fragment's lifecycle. The blurred bitmap becomes the
            // scale container's background, and the panel root gets a solid colour over it.
            Glide.with(context.fragment).asBitmap().load(posterUrl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(BLUR_RADIUS.toInt(), 0)))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        YoliLog.info(TAG, "bindTicketEntity.blur onResourceReady.")
                        scaleContainerView?.findViewById<View>(R.id.right_container_root_container)
                            ?.let {
                                if (it is ViewGroup) {
                                    it.setBackgroundColor(context.fragment.resources.getColor(R.color.detail_common_ticket_root_bg))
                                }
                            }

                        scaleContainerView?.background =
                            BitmapDrawable(context.fragment.resources, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // nothing to do.
                    }
                })
        }
    }

    /**
     * Returns the save result when storage permission is held, and false when shareImageView is
     * null. Without permission it starts a request and returns false; the save is then retried in
     * onRequestPermissionsResult.
     */
    private fun checkPermissionOrSaveImg(): Boolean {
        return if (PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getContext())) {
            YoliLog.info(TAG,"checkPermissionOrSaveImg suc.")
            shareImageView?.let {
                saveImg(context.activity, it)
            } ?: false
        } else {
            YoliLog.info(TAG,"checkPermissionOrSaveImg fail.")
            permissionHelper.checkPermissionIfNeed(
                context.fragment,
                PermissionGroupType.storagePermissionCompatible,
                "9001"
            )
            false
        }
    }

    /**
     * The plain layout is used only when the device is neither an unfolded foldable nor a tablet.
     * For example, a folded foldable phone gives false for both checks, so it gets
     * part_player_right_layout_container_scale.
     */
    private fun preInitRightContent() {
        YoliLog.info(TAG, "preInitRightContent.mRightContainer:${rightContainerView}")
        val isFoldDevice = isFoldDevice() && !isFolded(context.activity)
        val isTabletLandscape = isTabletDevice() && ScreenUtils3.isLandscape()
        val layoutId = if (!isFoldDevice && !isTabletDevice()) {
            R.layout.part_player_right_layout_container_scale
        } else {
            R.layout.part_player_right_layout_container_scale_fold
        }
        // Inflated without a parent; startScaleAndTranslate receives it and places it.
        rightContainerView = LayoutInflater.from(context.activity)
            .inflate(layoutId, null, false)
        printerView =
            rightContainerView?.findViewById<View>(R.id.printerView) as? PrinterView
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "generate ticket stub view: $ticketEntity")
        }
        // Two ticket views are built from the same entity with different type arguments, one for
        // printing and MediaStore saving and one for file saving.
        shareImageView =
            ticketService.createTicketView(context.activity, ticketEntity, 2)
        captureView = ticketService.createTicketView(context.activity, ticketEntity, 1)
        // Measuring and laying out gives captureView a size, so it can be turned into a bitmap.
        captureView?.measureAndLayoutContent()
        // apply returns its receiver, so topContentView is the save button itself. A click saves
        // captureView without a permission check and reports whether the save succeeded.
        topContentView = rightContainerView?.findViewById<View?>(R.id.tv_save_img).apply {
            this?.setOnClickListener {
                captureView?.let {
                    val result = saveImgNoPermission(mContext.activity, it)
                    YoliLog.info(TAG, "save click: $result")
                    FilmStubReportManager.reportStubPosition(ticketEntity, positionType = "save_to_album", haveSaved = result)
                }
            }
        }
        bottomContentView = rightContainerView?.findViewById(R.id.iv_bottom_logo_img)
        // The printer progress value drives both the button alpha and the bottom logo alpha, so
        // they fade in together while printing.
        printerView?.initPrintContentView(shareImageView) {
            topContentView?.alpha = it
            bottomContentView?.alpha = it
        }
    }

    /**
     * Called before each scale, so the fade and the print offset restart from zero.
     */
    private fun hideContentViews() {
        topContentView?.alpha = 0f
        bottomContentView?.alpha = 0f
        printerView?.resetOffset()
    }

    /**
     * File name is title plus current millis plus ".png". When ticketEntity or its title is null,
     * the template inserts the text "null".
     */
    private fun saveImg(context: Context, saveView: View): Boolean {
        YoliLog.debug(TAG, "saveImg.")
        return if (View2BmpSaveUtil.viewSaveToImageWithMediaStore(
                context, saveView,
                "${ticketEntity?.title}${Calendar.getInstance().timeInMillis}.png"
            )
        ) {
            ToastUtils.showToast(context, R.string.static_common_save_to_album_success, false)
            true
        } else {
            ToastUtils.showToast(context, R.string.static_common_save_to_album_fail, false)
            false
        }
    }

    /**
     * Same naming as saveImg, but writes through a file instead of MediaStore and shows a
     * different failure toast.
     */
    private fun saveImgNoPermission(context: Context, saveView: View): Boolean {
        YoliLog.debug(TAG, "saveImgNoPermission.")
        return if (View2BmpSaveUtil.viewSaveToImageWithFile(
                context, saveView,
                "${ticketEntity?.title}${Calendar.getInstance().timeInMillis}.png"
            )
        ) {
            ToastUtils.showToast(context, R.string.static_common_save_to_album_success, false)
            true
        } else {
            ToastUtils.showToast(context, R.string.static_common_save_to_album_fail_no_permission, false)
            false
        }
    }

    override fun onPlay(video: VideoDetailBean?): Boolean {
        YoliLog.debug(TAG, "onPlay $video")
        // Only records that playback started; the return value is always false.
        isPlaying = true
        return false
    }

    override fun onScaleSwitchClick(isScaled: Boolean): Boolean {
        YoliLog.info(TAG, "onScaleSwitchClick.isScaled:${isScaled} isScaledPlayStatus:${viewModel?.isTrailerPlaying}")
        // isTrailerPlaying is set true below as soon as a scale starts, so a second click is
        // ignored until the reverse animation clears it.
        if (viewModel?.isTrailerPlaying == true || isScaled.not()) {
            // already in scaled play status, or no scaling requested.
            return false
        }
        // On the first scale the panel is built and an extra show event is reported.
        if (null == rightContainerView) {
            preInitRightContent()
            FilmStubReportManager.reportStubShow(ticketEntity, positionType = "cinema_ticket")
        }
        hideContentViews()
        val isFoldDevice = isFoldDevice() && !isFolded(context.activity)
        val isTabletDevice = isTabletDevice() &&  ScreenUtils3.isLandscape()
        // On an unfolded foldable in a 55 split the scale is 0.4, on a landscape tablet 0.8, and
        // otherwise 0.6. The foldable check wins when both match.
        val scaleValue = if (isFoldDevice && getWindowSplitType(context.activity) === WindowSplitType.WINDOW_SPLIT_55) {
            SPLIT_SCALE
        } else if (isTabletDevice) {
            WIDE_SCALE
        } else {
            DEFAULT_SCALE
        }
        scaleContainerView?.apply {
            backgroundView = findViewById(R.id.videoView)
            // The callback flag is false when the forward animation ends and true when the reverse
            // ends. The forward end starts printing and arms a tap on the video side to reverse.
            // The reverse end clears the trailer flag and the tap handler.
            startScaleAndTranslate(backgroundView, rightContainerView, scaleValue) {
                if (!it) {
                    YoliLog.info(TAG, "scale end.")
                    printerView?.startPrint()
                    leftOnClickListener = {
                        YoliLog.info(TAG, "mLeftContentContainerView.onClick")
                        cancelScaleAndTranslate()
                    }
                    FilmStubReportManager.reportStubShow(ticketEntity, positionType = "cinema_ticket")
                } else {
                    YoliLog.info(TAG, "reverse scale end.")
                    viewModel?.isTrailerPlaying = false
                    leftOnClickListener = null
                }
            }
        }
        // Set right away rather than in the animation callback, so the guard above blocks clicks
        // while the animation runs.
        viewModel?.isTrailerPlaying = isScaled
        return super.onScaleSwitchClick(isScaled)
    }

    override fun onSpeedClick(): Boolean {
        YoliLog.info(TAG, "onSpeedClick.")
        return super.onSpeedClick()
    }

    override fun onFullScreenClick(): Boolean {
        YoliLog.debug(TAG, "onFullScreenClick")
        return false
    }

    override fun onFullScreenChange(isFullScreen: Boolean): Boolean {
        YoliLog.debug(TAG, "fullScreen fullScreen:$isFullScreen")
        return false
    }

    override fun onSettingClick(): Boolean {
        YoliLog.debug(TAG, "onSettingClick")
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration): Boolean {
        YoliLog.debug(TAG, "onConfigurationChanged")
        return false
    }

    override fun getPluginName(): String {
        return TAG
    }

    override fun onShowControllerView(): Boolean {
        YoliLog.debug(TAG, "onShowControllerView")
        return false
    }

    override fun onHideControllerView(): Boolean {
        YoliLog.debug(TAG, "onHideControllerView")
        return false
    }

    /**
     * After playback has begun, dropping the panel makes the next scale click inflate a layout
     * that fits the new window, and the container returns to its unscaled state.
     */
    override fun onWindowTypeChange(windowType: UIConfig.WindowType): Boolean {
        YoliLog.info(TAG, "onWindowTypeChange.windowType:$windowType getWindowSplitType:${getWindowSplitType(context.activity)}")
        if (isPlaying) {
            rightContainerView = null
            scaleContainerView?.resetState()
        }
        return false
    }

    /**
     * Restores the container and the shared flags, so the next screen that uses these view models
     * starts unscaled and does not resume.
     */
    override fun onDestroy() {
        super.onDestroy()
        YoliLog.debug(TAG, "onDestroy")
        scaleContainerView?.resetState()
        viewModel?.isTrailerPlaying = false
        playModel.videoDetailHolder.shouldResume.value = false
    }

    override fun onBackPress(): Boolean {
        YoliLog.debug(TAG, "onBackPress")
        return super.onBackPress()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ): Boolean {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        YoliLog.info(TAG, "onRequestPermissionsResult.requestCode:$requestCode")
        // The spread copies permissions into an Array<String> for the helper.
        permissionHelper.onRequestPermissionsResult(
            context.activity,
            requestCode,
            arrayOf(*permissions),
            grantResults,
            2
        )
        // Whatever the request code, the share view is saved through MediaStore whenever storage
        // permission is now held.
        if (PermissionCompat.hasStoragePermissions(AppContextHolder.getInstance().getContext())) {
            shareImageView?.let {
                saveImg(context.activity, it)
            }
        }
        return false
    }
}
