/*
 * A full-screen dialog that shows one operation card. setBean stores the bean and preloads its
 * card image, and when Glide reports the image ready, showOperation decides whether to show the
 * dialog. If it shows, it registers with the dialog config service, may start a countdown to
 * close, calls show() and wires the click handlers. show() runs onCreate the first time, and
 * createBinding there picks a layout by mode and fills the view fields that the later wiring
 * reads. Dismissing removes the countdown, the config registration and the lifecycle observer.
 */
package com.heytap.longvideo.activity.ui

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.common.image.ImageManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.NetworkObserver
import com.heytap.login.UserInfo
import com.heytap.longvideo.framework.utils.ClickThrottle
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.yolicampaign.R
import com.heytap.longvideo.yolicampaign.databinding.FilmActivityOperationDialogBinding
import com.heytap.longvideo.yolicampaign.databinding.FilmRedpacketDialogBinding
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService
import com.heytap.yoli.commoninterface.dialogconfig.provide.connector.IDialogConfigService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.StViewScaleUtils
import app.statistics3.StatisticsReporter
import logging.AppLog
import app.service.ServiceRouter
import app.common3.BuildFlags
import ui.image.ImageLoader2 as ImageLoader
import user.info.callback.UserInfoCallback

/**
 * Long video operation dialog.
 */
internal class FilmOperationDialog(
    val mContext: Context,
    val mode: Int = 3
) : Dialog(mContext, R.style.FullScreenDialog), DefaultLifecycleObserver {

    companion object {
        private const val TAG = "FilmOperationDialog"
        const val MODE_NONE = 0
        const val MODE_SINGLE = 1
    }

    /**
     * Gets close, card and jump clicks. When it is null, clicks still report and dismiss.
     */
    private var clickListener: OperationClickListener? = null
    /**
     * onShow fires just before show() and onDismiss fires from the dismiss listener.
     */
    private var dismissListener: VisibilityListener? = null

    /**
     * The last bean given to setBean. It may be null, and the back, cancel, countdown and dismiss
     * paths read it.
     */
    private var bean: IActivityService.OperationDialogBean? = null

    /**
     * These view references are null until onCreate runs createBinding. btnImgCard is set only in
     * mode 6.
     */
    private var imgCard: DrawableView? = null
    private var btnImgCard: DrawableView? = null
    private var closeButton: View? = null
    private var contentView: ViewGroup? = null
    private var binding: ViewBinding? = null

    private val v2bServiceProxy by lazy {
        ServiceRouter.getService(IV2BServiceProxy::class.java)
    }

    /**
     * Registers only when the context is a LifecycleOwner. Otherwise onResume and onDestroy never
     * run for this dialog.
     */
    init {
        getLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    private val handler = Handler()
    /**
     * showOperation posts this when maxShowCount is positive. It reports "countdown" as the source
     * and then closes the dialog.
     */
    private val dismissRunnable = Runnable {
        reportClickEvent(bean, "countdown")
        dismiss()
    }
    /**
     * Lazy, so it is built only when mode 9 reaches createBinding or showOperation.
     */
    private val episodeView by lazy { EpisodeView(context) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<Dialog>.onCreate(savedInstanceState)

        // createBinding also fills imgCard, btnImgCard and closeButton as a side effect.
        binding = createBinding()
        binding?.let { setContentView(it.root) }
        setupListeners()
    }

    /**
     * When the host is destroyed, this drops the observer, any pending countdown and the login
     * callback, even if the dialog was never dismissed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getLifecycleOwner()?.lifecycle?.removeObserver(this)
        handler.removeCallbacks(dismissRunnable)
        unregisterLoginCallback()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppLog.debug(
            TAG, "resumeShow islogin = "
                + ServiceRouter.getService(IUniformLoginService::class.java).isRegistered()
        )
    }

    /**
     * A null bean still reports, and its width becomes the string "null".
     */
    private fun reportClickEvent(bean: IActivityService.OperationDialogBean?, from: String) {
        StatisticsReporter.reportViewEventBasic(
            bean?.width.toString(),
            bean?.buttonText,
            null,
            bean?.url,
            from,
            null,
            bean?.extra,
            null
        )
    }

    private fun showOperation(config: IActivityService.OperationDialogBean) {
        AppLog.info(TAG, "show.")

        // Both night mode and first launch must be false. If either is true, the stored bean is
        // kept but nothing is shown.
        val canShow = !v2bServiceProxy.isNightMode() && !v2bServiceProxy.isFirstLaunch()

        AppLog.info(
            TAG,
            "showShortcutNoticeView.canShowingByV2B:$canShow"
        )
        if (!canShow) {
            return
        }

        // Another dialog is pending, so this one yields and shows nothing.
        if (ServiceRouter.getService(IDialogConfigService::class.java).hasPendingDialog()) {
            return
        }

        ServiceRouter.getService(IDialogConfigService::class.java)
            .registerShownOperationDialog(config.dialogConfig)

        dismissListener?.onShow()
        // Seconds to milliseconds, for example 5 gives 5000 ms. A value of 0 or less means no
        // countdown.
        if (config.maxShowCount > 0) {
            handler.postDelayed(dismissRunnable, config.maxShowCount * 1000L)
        }

        // Must come before the wiring below, because the first show() runs onCreate, which
        // inflates the binding and sets the view fields.
        show()

        // Checks the stored bean, but loads the passed config. btnImgCard is non-null only in mode
        // 6, so other modes skip this.
        if (bean?.channel != null) {
            btnImgCard?.apply {
                ImageLoader.loadImageNoStatic(this, config.channel)
                setOnClickListener { clickBtn(config) }
            }
        }

        binding?.let { binding ->
            ImageLoader.loadImageNoStatic(imgCard, config.url)
            imgCard?.setOnTouchListener(StViewScaleUtils.getNarrowTouchListener())
            imgCard?.setOnClickListener {
                // The red packet card needs a network connection and a valid session before
                // onButtonClick fires.
                if ("redpocket_pop" == config.extra) {
                    if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                        ToastUtils.showToast(context.getString(R.string.no_network_tips))
                        return@setOnClickListener
                    }
                    if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
                        clickListener?.onButtonClick()
                    } else {
                        // Not logged in: wait for the login result, then ask the user to log in
                        registerLoginCallback()
                        ServiceRouter.getService(IUniformLoginService::class.java)
                            .isLoginRequired(
                                ServiceRouter.getService(IAppService::class.java).getFragmentActivity()
                            )
                    }
                } else {
                    clickListener?.onButtonClick()
                }
                // Reported on every card click, including when login is still pending. The login
                // callback outlives the dismiss below and removes itself when the result arrives.
                StatisticsReporter.reportClickEventBasic(
                    config.width.toString(),
                    config.buttonText,
                    null,
                    null,
                    config.url,
                    null,
                    config.extra,
                    null
                )
                dismiss()
            }

            closeButton?.setOnClickListener {
                // Drops rapid repeat taps so the close callback and report fire once.
                if (ClickThrottle.isRapidClick()) return@setOnClickListener
                clickListener?.onCloseClick()
                reportClickEvent(config, "cross")
                dismiss()
            }
        }

        // Only the episode layout has the episode group. Its jump icon reuses clickBtn.
        if (mode == 9) {
            episodeView.bindEpisode(config, ::clickBtn)
        }

        // Exposure report, sent once per successful show.
        StatisticsReporter.reportPlayEventBasic(
            config.width.toString(),
            config.iconUrl,
            config.buttonText,
            null, null, null,
            config.url,
            config.tag,
            config.extra,
            null
        )
    }

    /**
     * Reports the jump. When source is null, channel fills both slots, for example channel "c1"
     * gives "c1", "c1".
     */
    private fun clickBtn(config: IActivityService.OperationDialogBean) {
        clickListener?.onJumpClick()
        StatisticsReporter.reportClickEventBasic(
            config.width.toString(),
            config.buttonText,
            null,
            null,
            config.channel,
            if (config.source == null) config.channel else config.source,
            config.extra,
            null
        )
    }

    /**
     * The only entry point that leads to display. A null bean or a null url stores the bean but
     * never shows the dialog.
     */
    fun setBean(bean: IActivityService.OperationDialogBean?) {
        this.bean = bean
        if (bean == null) {
            return
        }

        // preload the card image and show the dialog once it is ready
        bean.url?.let {
            ImageManager.getInstance().preloadImage(
                mContext,
                it,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide go on with its own failure handling. A failed
                        // preload means the dialog is never shown.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Runs once the image is ready, so the card appears with its picture
                        // already cached.
                        showOperation(bean)
                        return false
                    }
                }
            )
        }
    }

    // region about init

    private fun createBinding(): ViewBinding {
        // Mode 9 uses the episode layout and 4 the red packet layout. Mode 6 uses the activity
        // layout with the button image shown. Any other mode, including the default 3, uses the
        // activity layout without it.
        return when (mode) {
            9 -> episodeView.inflateBinding().apply {
                contentView = this.content
                this@FilmOperationDialog.imgCard = this.imgCard
                closeButton = this.imgbtnClose
            }

            4 -> {
                FilmRedpacketDialogBinding.inflate(LayoutInflater.from(mContext), null, false).apply {
                    contentView = this.content
                    imgCard = this.image
                    closeButton = this.close
                }
            }

            6 -> FilmActivityOperationDialogBinding.inflate(
                LayoutInflater.from(mContext),
                null,
                false
            ).apply {
                contentView = this.content
                this@FilmOperationDialog.imgCard = this.imgCard
                // Made visible here because only mode 6 uses this button image.
                this@FilmOperationDialog.btnImgCard = this.btnImgCard.also {
                    it?.visibility = View.VISIBLE
                }
                closeButton = this.imgbtnClose
            }

            else -> {
                FilmActivityOperationDialogBinding.inflate(
                    LayoutInflater.from(mContext),
                    null,
                    false
                ).apply {
                    contentView = this.content
                    this@FilmOperationDialog.imgCard = this.imgCard
                    closeButton = this.imgbtnClose
                }
            }
        }
    }

    // endregion

    // region about setup listeners

    private fun setupListeners() {
        // Back is consumed with a "back" report. Other keys return false and pass through.
        setOnKeyListener { _, keyCode, _ ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                reportClickEvent(bean, "back")
                dismiss()
                true
            } else {
                false
            }
        }

        // Reports "empty" as the source. In mode 6 it also calls dismiss explicitly from inside
        // the listener.
        setOnCancelListener {
            if (mode == 6) {
                dismiss()
            }
            reportClickEvent(bean, "empty")
        }

        // Undoes what showOperation set up. The login callback is not removed here.
        setOnDismissListener {
            getLifecycleOwner()?.lifecycle?.removeObserver(this)
            handler.removeCallbacks(dismissRunnable)
            ServiceRouter.getService(IDialogConfigService::class.java)
                .unregisterShownOperationDialog(bean?.dialogConfig)
            dismissListener?.onDismiss()
            if (BuildFlags.isDebug) {
                AppLog.debug(
                    TAG, "onDismiss: type="
                        + bean?.dialogConfig?.type
                )
            }
        }
    }

    // endregion

    // region about uniform login

    private val userInfoCallback = object : UserInfoCallback {
        // When the login result arrives, the card action runs only if the session is now valid.
        // The callback removes itself either way.
        override fun onUserInfoBack(userInfo: UserInfo?) {
            if (ServiceRouter.getService(IUniformLoginService::class.java).isSessionValid()) {
                clickListener?.onButtonClick()
            }
            unregisterLoginCallback()
        }

        override fun onUserInfoObserveError(throwable: Throwable) {
            super.onUserInfoObserveError(throwable)
        }
    }

    /**
     * Added only from the red packet path, when there is no valid session.
     */
    private fun registerLoginCallback() {
        ServiceRouter.getService(IUniformLoginService::class.java)
            .addLoginListener(userInfoCallback)
    }

    private fun unregisterLoginCallback() {
        ServiceRouter.getService(IUniformLoginService::class.java)
            .removeLoginListener(userInfoCallback)
    }

    // endregion

    fun release() {
        // For callers that discard the dialog without a lifecycle owner to trigger onDestroy.
        unregisterLoginCallback()
    }

    /**
     * Returns null for non-lifecycle contexts, which turns every observer add or remove into a
     * no-op.
     */
    private fun getLifecycleOwner(): LifecycleOwner? {
        return mContext as? LifecycleOwner
    }

    fun setClickListener(clickListener: OperationClickListener) {
        this.clickListener = clickListener
    }

    fun setDismissListener(listener: VisibilityListener) {
        dismissListener = listener
    }

    /**
     * onCloseClick comes from the close button, onButtonClick from the card, and onJumpClick from
     * the button or episode icon.
     */
    interface OperationClickListener {
        fun onCloseClick()
        fun onButtonClick()
        fun onJumpClick()
    }

    interface VisibilityListener {
        fun onShow()
        fun onDismiss()
    }

    /**
     * Holds the episode layout variant of the dialog.
     */
    inner class EpisodeView(val mContext: Context) {

        /**
         * Null until inflateBinding runs, so bindEpisode does nothing before onCreate.
         */
        var binding: FilmActivityOperationDialogBinding? = null

        /**
         * Shows the episode group and uses remark as the title and version as the subtitle. The
         * jump icon passes config to click.
         */
        fun bindEpisode(
            config: IActivityService.OperationDialogBean,
            click: (IActivityService.OperationDialogBean) -> Unit
        ) {
            binding?.groupEpisode?.visibility = View.VISIBLE
            binding?.ivJump?.apply {
                ImageLoader.loadImageNoStatic(this, config.channel)
                setOnClickListener {
                    click(config)
                }
            }

            binding?.tvTitle?.text = config.remark
            binding?.tvSubtitle?.text = config.version
        }

        /**
         * Keeps its own reference so bindEpisode can reach the episode views that the outer
         * ViewBinding type does not expose.
         */
        fun inflateBinding(): FilmActivityOperationDialogBinding {
            val binding = FilmActivityOperationDialogBinding.inflate(
                LayoutInflater.from(mContext),
                null,
                false
            )
            this.binding = binding
            return binding
        }
    }
}
