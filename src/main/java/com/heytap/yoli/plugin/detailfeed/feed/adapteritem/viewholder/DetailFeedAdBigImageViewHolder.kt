/*
 * Drives a full-screen big-image ad in the detail feed: on bind it loads the cover into a scaling
 * view and a fading view, binds the ad card and side panel, and registers exposure statistics.
 * When the list settles idle, it schedules the download-button colour change and the ad-card
 * animations, and starts the auto-advance countdown. When that countdown finishes it closes any
 * open dialog and asks the player listener to move to the next item. Attach, detach, recycle,
 * pause and picture-in-picture events reset or stop the shared animations, the countdown and the
 * download observer, so each new binding starts from a clean panel and button.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.AppContextHolder
import app.norrelia.AdEntityConverter
import app.log4.YoliLog
import ad.config.FeedAdConfigManager
import adapteritem.InflatedView
import adapteritem.ScrollListener
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.constants.AdClickType
import com.heytap.common.ad.log.utils.AdStatCountObject
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.ad.market.bean.DownStatus
import com.heytap.common.ad.market.interf.IDownloadObserver
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.common.ad.stat.YoliAdStatReporter
import com.heytap.common.ad.utils.AdHelper
import com.heytap.common.ad.widget.ExposeStatView
import com.heytap.common.ad.widget.ExposeStatViewProxy
import com.heytap.common.ad.widget.TimeCountView
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.bean.AdShowingAction
import com.heytap.player.playerview.VerticalFeedsPlayerView
import com.heytap.video.unified.biz.entity.AdUtils
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.shortvideo.utils.getSourcePageInfo
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.plugin.detailfeed.R
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.common.listener.ICommentClickListener
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdContentView
import com.heytap.yoli.plugin.detailfeed.common.widget.DetailFeedAdPannelView
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.detailFeedPlayerViewListener
import com.heytap.yoli.videoshare.TransmitDialogs

/**
 * 大图广告viewholder
 *
 * @property mPicScaleView 用于缩放的图片 view
 * @property mPicAlphaView 用于透明度变化的图片 view
 */
class DetailFeedAdBigImageViewHolder(root: InflatedView, adapter: AbsMultiItemTypeAdapter<UnifiedMixAdEntity, DetailFeedAdBigImageViewHolder>) :
    AbsDetailFeedItem.AbsDetailFeedViewHolder<UnifiedMixAdEntity>(root, adapter), ScrollListener, ICommentClickListener,
    IDownloadObserver, ExposeStatViewProxy.ExposeStatCallback {

    companion object {
        const val TAG = "DetailFeedAdBigImageViewHolder"
        // 倒计时时长，卡片动画时间需小于该值才执行
        const val COUNT_DOWN_TIME = 9
        /**
         * Shared by every instance through the companion object; the only code here that touches
         * it is onDestroy, which clears it.
         */
        val mStartDownloadRecords = mutableListOf<String>()
    }

    // 广告卡片中的下载按钮背景
    private val mDownloadDrawable: GradientDrawable =
        ResourcesCompat.getDrawable(
            itemView.resources,
            R.drawable.detail_feed_ad_normal_button_bg,
            null
        )?.mutate() as GradientDrawable

    // 广告卡片
    override val contentInfoView: DetailFeedAdContentView = itemView.findViewById(R.id.content_view)
    /**
     * The side panel is faded out by startPanelAnim and reset to alpha 1 and VISIBLE on each bind
     * and attach.
     */
    override val panelMenuView: DetailFeedAdPannelView = itemView.findViewById(R.id.menu_view)
    private val mPicScaleView: DrawableView = itemView.findViewById(R.id.ad_big_img_scale)
    private val mPicAlphaView: DrawableView = itemView.findViewById(R.id.ad_big_img_alpha)

    // 大图点击区域，点击跳转详情页
    private val mAdClickArea: View = itemView.findViewById(R.id.ad_click_area)

    // 更多弹窗（无兴趣等选项），倒计时结束时关闭
    private var mMoreDialog: AlertDialog? = null

    private val adExpose = itemView.findViewById<ExposeStatView>(R.id.adExpose)

    /**
     * Set only in onBindView; most methods do nothing while it is null.
     */
    private var mInfo: UnifiedMixAdEntity? = null
    // 封面动画
    private var coverAnimSet: AnimatorSet? = null
    private var mPlayerListener: VerticalFeedsPlayerView.DetailPlayerViewListener? = null

    private var panelAlphaAnim: Animator? = null

    // 封面图片是否已加载完成
    private var isCoverReady = false
    /**
     * Adapter position from the last bind, reported in stat info and click and expose entities.
     */
    private var mPos = 0

    /**
     * Click routing: avatar, the card close or more actions, and the big-image click area all lead
     * to goDetailPage or handleMore, while like only shows a toast.
     */
    init {
        panelMenuView.setClickListener(object : DetailFeedAdPannelView.IPannelClickListener {

            override fun onAvatorClick() {
                goDetailPage()
            }

            override fun onCommentClick() {
                this@DetailFeedAdBigImageViewHolder.onCommentClick(false)
            }

            override fun onLikeClick() {
                ToastEx.makeText(
                    AppContextHolder.getInstance().getContext(), R.string.detail_feed_ad_like_toast,
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onMoreClick() {
                handleMore()
            }
        })

        contentInfoView.mClickListener = object : DetailFeedAdContentView.IClickListener {

            override fun onClickEvent(actionType: String) {
            }

            override fun onCardClose() {
                handleMore()
            }

            // Refreshes the button from the real download state, then cancels the pending delayed
            // animations so a later colour animation cannot overwrite it.
            override fun onDownloadClick() {
                mInfo?.let {
                    contentInfoView.updateDownloadStatus(it)
                }
                stopAnimRunnable()
            }
        }
        mAdClickArea.setOnClickListener {
            goDetailPage()
        }
    }

    /**
     * The expose view reports through this holder's onExposeStatReport, with location
     * "drawPicture", module 0 and a stat id built from the ad id.
     */
    private fun bindAdStat() {
        mInfo?.let {
            val statInfo = YoliAdStatInfo()
            statInfo.module = 0
            statInfo.adLocation = "drawPicture"
            statInfo.itemPosition = mPos
            statInfo.adType = AdStatUtil.toAdType(it.styleType)
            statInfo.genDefaultStatId(it.id)
            adExpose.setExposeCallback(statInfo, this)
        }
    }

    /**
     * Looks the view up on every call and reassigns its listener, so the countdown always finishes
     * into this holder's onCountDownFinish.
     */
    private fun getCountView(): TimeCountView {
        return itemView.findViewById<TimeCountView>(R.id.time_count_view).apply {
            countListener = object : TimeCountView.Companion.ICountListener {
                override fun countFinish() {
                    onCountDownFinish()
                }
            }
        }
    }

    // 点击后跳转详情页
    private fun goDetailPage() {
        // Every click takes a new value from the shared click counter and tags the entity with the
        // non-button click position id.
        mInfo?.let {
            AdHelper.onCommonAreaClicked(
                0,
                itemView.context,
                AdEntityConverter.toAdEntity(
                    it, mPos, false, AdClickType.AD_RELATIVE_NON_BUTTON.posId, "", AdStatCountObject.getAdClickCounter().increment()
                ),
                null,
                "drawPicture",
                null,
                null
            )
        }
    }

    /**
     * Needs a FragmentActivity context and source page info, or it returns silently. The dialog is
     * kept so onCountDownFinish can dismiss it.
     */
    private fun handleMore() {
        if (itemView.context is FragmentActivity) {
            mInfo?.let {
                val sourceInfo = getSourcePageInfo(adapter.itemContext) ?: return

                mMoreDialog = TransmitDialogs.showNoInterestDialog(
                    itemView.context as FragmentActivity, it, sourceInfo,
                    false, false, null, "drawPicture")
            }
        }
    }

    /**
     * True for a non-app ad, and for an app ad whose market download state is UNINITIALIZED. It is
     * false with no bound ad, or when queryState returns nothing, so an ad already downloading
     * keeps its status button and gets no colour animation.
     */
    private fun needAnimated(): Boolean {
        var state: DownStatus? = null
        mInfo?.let {
            if (AdUtils.isAppAd(it)) {
                state = MarketDownloadManager.queryState(it.mixAd.pkg)?.status
            } else {
                state = DownStatus.UNINITIALIZED
            }
        }
        return state == DownStatus.UNINITIALIZED
    }

    /**
     * Dismisses the more dialog first, so it does not stay over the next item.
     */
    private fun onCountDownFinish() {
        mMoreDialog?.dismiss()
        // 切换下一条视频
        mPlayerListener?.onPlaybackSessionComplete()
    }

    // 滚动完成自动播放以及线性动画
    private fun onRecyclerViewIdle() {
        // Stopping before starting keeps repeated idle events from queuing a second copy of each
        // delayed runnable.
        if (needAnimated()) {
            // 重置动画
            stopAnimRunnable()
            // 开始动画
            startAnimRunnable()
        }
        if (canAutoPlayNext && !isInPipMode) {
            getCountView().updateCountState(TimeCountView.Companion.CountState.START)
        }
    }

    /**
     * The three runnables are fields, not new lambdas, so stopAnimRunnable can remove exactly
     * these instances from contentInfoView. The button colour starts after 2000 ms. A card is
     * scheduled only if config shows it and its time is below COUNT_DOWN_TIME: a time of 8
     * schedules it, 9 does not.
     */
    private fun startAnimRunnable() {
        contentInfoView.postDelayed(mDownloadBtnRunnable, 2000L)
        if (FeedAdConfigManager.getInstance().isAdCard1Shown() && FeedAdConfigManager.getInstance().getAdCard1Time() < COUNT_DOWN_TIME) {
            contentInfoView.postDelayed(mAdCardEnterRunnable, FeedAdConfigManager.getInstance().getAdCard1IntervalMs())
        }
        if (FeedAdConfigManager.getInstance().isAdCard2Shown() && FeedAdConfigManager.getInstance().getAdCard2Time() < COUNT_DOWN_TIME) {
            contentInfoView.postDelayed(mAdCardExpandRunnable, FeedAdConfigManager.getInstance().getAdCard2IntervalMs())
        }
    }

    private val mDownloadBtnRunnable = Runnable {
        startAnimation()
    }

    /**
     * Both callbacks return false, so Glide still applies the drawable or its failure handling to
     * the target itself.
     */
    private val mRequestListener = object : RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            YoliLog.debug(
                TAG,
                "mRequestListener onLoadFailed false"
            )
            return false
        }

        override fun onResourceReady(
            drawable: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Lets onAttachedToWindow know the cover can be re-animated; onBindView sets it back
            // to false for each new image.
            isCoverReady = true
            // The 100 ms delay lets the loaded drawable be laid out before the animation reads the
            // view size.
            getScaleView().postDelayed({
                startCoverAnimation()
            }, 100L)
            YoliLog.debug(
                TAG,
                "mRequestListener onResourceReady false"
            )
            return false
        }
    }

    private val mAdCardEnterRunnable = Runnable {
        contentInfoView.adCard.startEnterAnim()
    }

    /**
     * The expand card and the panel fade run together, so the panel gives way as the card expands.
     */
    private val mAdCardExpandRunnable = Runnable {
        contentInfoView.adCard.startExpandAnim()
        startPanelAnim()
    }

    /**
     * Animates the button background from the task_end colour to the task_start colour over 350
     * ms. onBindView and onAttachedToWindow first paint the task_end colour, so the animation
     * begins from what is already shown.
     */
    private fun startAnimation() {
        val startColorEnd = ResourceUtils.getColor(R.color.feed_detail_ad_btn_task_start_color)
        val startColorInit = ResourceUtils.getColor(R.color.feed_detail_ad_btn_task_end_color)

        val colorAnim = ValueAnimator.ofObject(
            GammaColorEvaluator.getInstance(),
            startColorInit,
            startColorEnd
        )
        colorAnim.duration = 350L
        colorAnim.interpolator = PathInterpolatorCompat.create(0.30f, 0.00f, 0.1f, 1.00f)

        colorAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                // Marks the item view with the current item id once the colour animation actually
                // starts.
                itemView.tag = mInfo?.itemID
            }
        })
        colorAnim.addUpdateListener {
            // Each frame recolours the one mutated drawable and sets it on the button again, so
            // the button redraws with the new colour.
            val value = it.animatedValue as Int
            mDownloadDrawable.setColor(value)
            contentInfoView.downloadBtn.also { view ->
                view.setInstallDownloadBg(mDownloadDrawable)
                view.invalidate()
            }
        }
        colorAnim.start()
    }

    /**
     * 封面动画：主图在4s内线性放大到1.2倍并无限重复，
     * 透明度图延迟3.5s后在450ms内由0变为1，每次重复时重新开始
     */
    fun startCoverAnimation() {
        YoliLog.debug(
            TAG,
            "startCoverAnimation"
        )
        // Without this early return, a second load callback or attach would start another set on
        // the same views.
        if (coverAnimSet?.isRunning == true) {
            YoliLog.debug(
                TAG,
                "startCoverAnimation isRunning skip"
            )
            return
        }
        getScaleView().let {
            it.requestLayout()
            // 用于计算缩放中心点
            val px = it.width.toFloat()
            val py = it.height.toFloat()
            YoliLog.debug(
                TAG,
                "startCoverAnimation width:$px height:$py"
            )
            // postScale only affects the drawing when the view uses MATRIX scaling; onBindView
            // sets FIT_CENTER back for the next image.
            it.scaleType = ImageView.ScaleType.MATRIX
            // 2、图片展示-透明度变化
            val mPicAlphaViewAnimator =
                ObjectAnimator.ofFloat(mPicAlphaView, "alpha", 0.0f, 1f).apply {
                    startDelay = 3500
                    duration = 450
                    interpolator = PathInterpolatorCompat.create(0.33f, 0.00f, 0.67f, 1.00f)
                }

            // 1、图片展示-主图（放大）
            val mPicListViewAnimator = ValueAnimator.ofFloat(1.0f, 1.2f).apply {
                duration = 4000
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    // A new matrix is built each frame, so the scale is absolute (1.0 to 1.2) and
                    // never compounds across frames or repeats.
                    val matrix = Matrix()
                    matrix.postScale(
                        value,
                        value,
                        px / 2,
                        py / 2
                    )
                    it.imageMatrix = matrix
                }
                addListener(object : AnimatorListenerAdapter() {
                    // On each 4000 ms repeat the overlay snaps back to transparent and fades in
                    // again: 3500 ms delay plus 450 ms fade ends at 3950 ms, just before the next
                    // repeat.
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        mPicAlphaView.alpha = 0.0f
                        mPicAlphaViewAnimator.start()
                    }
                })
            }
            // The overlay starts hidden, so only the scaling image shows during the first 3.5 s.
            mPicAlphaView.alpha = 0.0f
            coverAnimSet = AnimatorSet().apply {
                playTogether(
                    mPicListViewAnimator,
                    mPicAlphaViewAnimator
                )
            }
            coverAnimSet?.start()
        }
    }

    private fun startPanelAnim() {
        // Fades the panel from 1 to 0 over 300 ms, then hides it. Cancelling an Animator also
        // delivers onAnimationEnd, so a cancelled fade leaves the panel GONE as well.
        panelAlphaAnim = ObjectAnimator.ofFloat(panelMenuView, "alpha", 1f, 0.0f).apply {
            duration = 300
            interpolator = PathInterpolatorCompat.create(0.3f, 0.00f, 0.1f, 1.00f)
        }.apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 面板消失
                    panelMenuView.visibility = View.GONE
                }
            })
        }
        panelAlphaAnim?.start()
    }

    /**
     * Removes all three pending runnables from the same view they were posted on, and cancels any
     * running panel fade.
     */
    private fun stopAnimRunnable() {
        contentInfoView.also {
            it.removeCallbacks(mDownloadBtnRunnable)
            it.removeCallbacks(mAdCardEnterRunnable)
            it.removeCallbacks(mAdCardExpandRunnable)
        }
        stopPanelAnim()
    }

    /**
     * Also runs on every bind and attach, so the view set-up and countdown state always match the
     * current PiP mode.
     */
    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        super.invalidPipModeView(isInPictureInPictureMode)
        YoliLog.debug(
            TAG,
            "invalidPipModeView isInPictureInPictureMode:$isInPictureInPictureMode"
        )

        // 是否在小窗口模式，设置是否显示具体内容UI布局
        contentInfoView.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        // 是否在小窗口模式，设置是否显示具体菜单UI布局
        panelMenuView.visibility = if (isInPictureInPictureMode) View.GONE else
            if (panelMenuView.alpha > 0f) View.VISIBLE else View.GONE

        // 根据是否自动播放下一条以及小窗口模式 进行倒计时
        val countState =
            if (canAutoPlayNext && !isInPictureInPictureMode) TimeCountView.Companion.CountState.START else TimeCountView.Companion.CountState.STOP
        getCountView().updateCountState(countState)
    }

    /**
     * Asks the adapter to rebind this position, which sends it through onBindView and
     * invalidPipModeView again.
     */
    override fun onPipModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPipModeChanged(isInPictureInPictureMode)
        // 小窗口绑定调整
        adapter.notifyItemChanged(absoluteAdapterPosition)
    }

    /**
     * Throws if read before the first onBindView, because mInfo is still null then.
     */
    override val itemInfo: UnifiedMixAdEntity
        get() = mInfo!!

    private fun getScaleView() = mPicScaleView

    /**
     * 绑定广告数据，列表空闲时由 onRecyclerViewIdle 启动动画以及倒计时
     */
    override fun onBindView(videoInfo: UnifiedMixAdEntity, pos: Int) {
        // Position and entity must be set before bindAdStat, which reads both.
        mInfo = videoInfo
        mPos = pos
        bindAdStat()
        isCoverReady = false
        // Clears the previous image and drops MATRIX scaling left by an earlier cover animation.
        // The URL load is posted, so it is issued only after this set-up has run.
        getScaleView().apply {
            setSkipMemory(true)
            setImageResource(0)
            setRequestListener(mRequestListener)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }.post {
            // 缩放
            getScaleView().setImageUrl(mInfo?.imageUrl0)
        }
        // 透明度
        mPicAlphaView.setImageUrl(mInfo?.imageUrl0)
        mPicAlphaView.setSkipMemory(true)
        mPicAlphaView.alpha = 0.0f

        contentInfoView.bind(videoInfo, pos)
        panelMenuView.bind(videoInfo)
        mAdClickArea.visibility = FeedAdConfigManager.getInstance().isAreaExpanded().let {
            if (it) View.VISIBLE else View.GONE
        }
        // Before any animation the button shows the task_end colour, which startAnimation later
        // animates away from. Ads that are already downloading show their real status instead.
        if (needAnimated()) {
            contentInfoView.downloadBtn.also { view ->
                mDownloadDrawable.setColor(ResourceUtils.getColor(R.color.feed_detail_ad_btn_task_end_color))
                mDownloadDrawable.invalidateSelf()
                view.setInstallDownloadBg(mDownloadDrawable)
                view.invalidate()
            }
        } else {
            mInfo?.let {
                contentInfoView.updateDownloadStatus(it)
            }
        }
        contentInfoView.adCard.resetAnim()
        // 重置面板
        panelMenuView.also {
            it.alpha = 1.0f
            it.visibility = View.VISIBLE
        }

        // If the list is already idle no scroll-state change will arrive, so idle work starts here
        // directly.
        if (adapter.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onRecyclerViewIdle()
        }
        invalidPipModeView(isInPipMode)
        // Read on every bind, so the countdown always advances the player of the current item
        // context.
        mPlayerListener = adapter.itemContext.detailFeedPlayerViewListener
    }

    override fun onScrollStateChanged(firstVisibleType: Int, newState: Int) {
        super.onScrollStateChanged(firstVisibleType, newState)
        // Only the idle state starts work; dragging and settling leave animations and countdown as
        // they are.
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                onRecyclerViewIdle()
            }
        }
    }

    /**
     * The lifecycle callbacks below do nothing unless isViewHolderCenter() is true. Resuming also
     * refreshes the download status, which may have changed while the page was paused.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (!isViewHolderCenter()) return
        // 恢复倒计时
        if (canAutoPlayNext && !isInPipMode) {
            getCountView().updateCountState(TimeCountView.Companion.CountState.RESUME)
        }
        mInfo?.let {
            contentInfoView.updateDownloadStatus(it)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        if (!isViewHolderCenter()) return
        // Pauses the countdown rather than stopping it, so onResume can continue from where it
        // was.
        getCountView().updateCountState(TimeCountView.Companion.CountState.PAUSE)
        stopAnimRunnable()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        if (!isViewHolderCenter()) return
        getCountView().updateCountState(TimeCountView.Companion.CountState.STOP)
        mStartDownloadRecords.clear()
    }

    private fun stopPanelAnim() {
        panelAlphaAnim?.cancel()
    }

    /**
     * Reports an ad as showing on the "event_ad_showing_action" bus, then starts observing market
     * downloads. Both are undone in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        YoliLog.debug(
            TAG,
            "onAttachedToWindow"
        )
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(true))
        invalidPipModeView(isInPipMode)
        MarketDownloadManager.registerListener(this)
        if (needAnimated()) {
            mDownloadDrawable.setColor(ResourceUtils.getColor(R.color.feed_detail_ad_btn_task_end_color))
            contentInfoView.downloadBtn.also { view ->
                view.setInstallDownloadBg(mDownloadDrawable)
                view.invalidate()
            }
        } else {
            mInfo?.let {
                contentInfoView.updateDownloadStatus(it)
            }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
        // The running set is cancelled first because startCoverAnimation skips while one runs. A
        // cover that has not finished loading restarts from onResourceReady instead.
        coverAnimSet?.run {
            // 封面图片已加载时重新开始封面动画
            if (isCoverReady) {
                cancel()
                getScaleView().postDelayed({ startCoverAnimation() }, 100L)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        YoliLog.debug(
            TAG,
            "onDetachedFromWindow"
        )
        // Posts false on the same bus key used at attach, so listeners see the ad leave the
        // screen.
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(false))
        MarketDownloadManager.unRegisterListener(this)
        getCountView().updateCountState(TimeCountView.Companion.CountState.STOP)
        stopAnimRunnable()
        coverAnimSet?.cancel()
    }

    /**
     * Package name the download observer is registered for; null when nothing is bound or the ad
     * has no mixAd.
     */
    override fun getPkgName(): String? {
        return mInfo?.mixAd?.pkg
    }

    /**
     * Stops everything tied to the old item and clears both images before the holder is reused for
     * another ad.
     */
    override fun onViewRecycled() {
        getCountView().updateCountState(TimeCountView.Companion.CountState.STOP)
        stopAnimRunnable()
        coverAnimSet?.cancel()
        mPicScaleView.clear()
        mPicAlphaView.clear()
    }

    override fun onExposeStatReport() {
        mInfo?.let {
            // Skips ads already marked exposedInList. Each report still takes a fresh value from
            // the shared click counter.
            if (!it.reportInfo.exposedInList) {
                val addEntity = AdEntityConverter.toAdEntity(it, mPos, false, "",
                    "", AdStatCountObject.getAdClickCounter().increment()
                )
                YoliAdStatReporter.reportExposeEvent(addEntity, "drawPicture", 0, itemView,
                    null, null)
            }
        }
    }

    /**
     * Ads have no comments, so a comment click, from the panel or elsewhere, only shows a toast.
     */
    override fun onCommentClick(isLandScape: Boolean, isCartoon: Boolean) {
        ToastEx.makeText(
            AppContextHolder.getInstance().getContext(), R.string.detail_feed_ad_comment_toast,
            Toast.LENGTH_SHORT
        ).show()
    }
}
