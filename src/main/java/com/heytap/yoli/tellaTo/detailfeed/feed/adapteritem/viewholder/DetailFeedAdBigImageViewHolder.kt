/*
 * Drives one big-image ad page in a vertical detail feed: onBindView stores the ad, loads its
 * cover into a zoom layer and a flash layer, binds the content and side-panel views, and registers
 * exposure tracking. When the cover finishes loading, requestListener marks coverReady and starts
 * a looping zoom with a periodic flash. When the list settles, delayed runnables on
 * contentInfoView recolor the install button, play the card enter/expand animations and fade out
 * the side panel. stopAnimRunnable drops those tasks on download click, pause, detach and recycle.
 * Attach, lifecycle and picture-in-picture callbacks steer the TimeCountView countdown, whose
 * finish closes the menu dialog and tells the player listener.
 */
package com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder

import com.heytap.yoli.tellaTo.R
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
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdContentView
import com.heytap.yoli.tellaTo.detailfeed.common.widget.DetailFeedAdPannelView
import com.heytap.yoli.videoshare.TransmitDialogs
import app.log4.YoliLog
import app.AppContextHolder
import app.norrelia.AdEntityConverter
import app.detail.action.CommentClickListener
import intercept.getPlayerViewListener
import ad.config.FeedAdConfigManager
import adapteritem.InflatedView
import adapteritem.ScrollListener

class DetailFeedAdBigImageViewHolder(
        root: InflatedView,
        adapter: AbsMultiItemTypeAdapter<UnifiedMixAdEntity, DetailFeedAdBigImageViewHolder>
) : AbsDetailFeedItem.AbsDetailFeedViewHolder<UnifiedMixAdEntity>(root, adapter),
        ScrollListener, CommentClickListener,
        IDownloadObserver, ExposeStatViewProxy.ExposeStatCallback {

    companion object {
        const val TAG = "DetailFeedAdBigImageViewHolder"
        /**
         * Card enter and expand animations are posted only while the config's shown-count is below
         * this, so a count of 8 still animates and 9 does not.
         */
        const val MAX_ANIM_COUNT = 9
        /**
         * Lives in the companion object, so one list is shared by every instance of this holder;
         * it is cleared in onDestroy of the centered holder.
         */
        val trackedIds: MutableList<String> = ArrayList()
    }

    private var adEntity: UnifiedMixAdEntity? = null
    private var position: Int = 0
    /**
     * mutate() gives this holder its own drawable state, so the per-frame setColor calls do not
     * recolor other users of the same resource; the cast throws if the resource is not a
     * GradientDrawable.
     */
    private val installBgDrawable: GradientDrawable =
            ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.detail_ad_install_drawable,
                    null
            )?.mutate() as GradientDrawable
    private val contentView: DetailFeedAdContentView = itemView.findViewById(R.id.content_view)
    private val panelView: DetailFeedAdPannelView = itemView.findViewById(R.id.menu_view)
    private val scaleView: DrawableView = itemView.findViewById(R.id.ad_big_img_scale)//背景图
    private val alphaView: DrawableView = itemView.findViewById(R.id.ad_big_img_alpha)//遮罩闪光
    private val clickArea: View = itemView.findViewById(R.id.ad_click_area)
    //封面图是否加载完成
    private var coverReady: Boolean = false
    private var menuDialog: AlertDialog? = null
    private var coverAnimatorSet: AnimatorSet? = null
    private val exposeStatView = itemView.findViewById<ExposeStatView>(R.id.esv_ad)
    /**
     * Every read looks the view up again and reinstalls the countdown listener, so each call site
     * both fetches the view and rewires countFinish to onCountDownFinish.
     */
    private val countView: TimeCountView
        get() {
            val countView: TimeCountView = itemView.findViewById(R.id.time_count_view)
            countView.countListener = (object : TimeCountView.Companion.ICountListener {
                override fun countFinish() {
                    onCountDownFinish()
                }
            })
            return countView
        }
    /**
     * Kept so stopPanelAnim can cancel a fade that is in progress.
     */
    private var panelAnimator: Animator? = null
    /**
     * Refreshed on every bind from the adapter's context and called when the countdown ends.
     */
    private var playbackListener: VerticalFeedsPlayerView.DetailPlayerViewListener? = null

    /**
     * Does nothing until an ad is bound. Registers this holder as the exposure callback, so
     * ExposeStatView later calls onExposeStatReport for this position.
     */
    private fun bindAdStat() {
        val adEntity = adEntity ?: return
        val statInfo = YoliAdStatInfo()
        statInfo.module = 0
        statInfo.adLocation = "drawPicture"
        statInfo.itemPosition = position
        statInfo.adType = AdStatUtil.toAdType(adEntity.styleType)
        statInfo.genDefaultStatId(adEntity.id)
        exposeStatView.setExposeCallback(statInfo, this)
    }

    /**
     * Each tap converts the ad with the non-button click type and advances the global click
     * counter once before handing off to AdHelper.
     */
    private fun goDetailPage() {
        adEntity?.let { ad ->

            itemView.context.let { c ->
                AdHelper.onCommonAreaClicked(
                        0,
                        c,
                        AdEntityConverter.toAdEntity(
                                ad,
                                position,
                                false,
                                AdClickType.AD_RELATIVE_NON_BUTTON.posId,
                                "",
                                AdStatCountObject.getAdClickCounter().increment()
                        ),
                        null,
                        "drawPicture",
                        null,
                        null
                )
            }

        }

    }

    /**
     * Non-app ads count as UNINITIALIZED and so animate. An app ad animates only when the market
     * reports UNINITIALIZED; a null query result or a missing ad gives null, which fails the
     * comparison and returns false.
     */
    private fun needAnimated(): Boolean {
        val downStatus = adEntity?.let {
            if (AdUtils.isAppAd(it)) {
                MarketDownloadManager.queryState(it.mixAd.pkg)?.status
            } else DownStatus.UNINITIALIZED
        }
        return downStatus == DownStatus.UNINITIALIZED
    }

    /**
     * Both callbacks return false, so Glide still delivers the drawable or error to the target
     * itself. A failed load leaves coverReady false, which keeps the zoom animation from starting.
     */
    private val requestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            YoliLog.debug(TAG, "mRequestListener onLoadFailed false")
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            coverReady = true
            scaleView.postDelayed({ startCoverAnimation() }, 100L)
            YoliLog.debug(TAG, "mRequestListener onResourceReady false")
            return false
        }
    }

    /**
     * Returns early while a previous set is running, so repeated load or attach callbacks do not
     * stack animations.
     */
    private fun startCoverAnimation() {
        YoliLog.debug(TAG, "startCoverAnimation")
        if (coverAnimatorSet?.isRunning == true) {
            YoliLog.debug(TAG, "startCoverAnimation isRunning skip")
            return
        }
        scaleView.requestLayout()
        // Width and height are captured once and closed over by the update listener, so the zoom
        // pivot stays at this size's center for the life of the animator.
        val width = scaleView.width.toFloat()
        val height = scaleView.height.toFloat()
        YoliLog.debug(TAG, "startCoverAnimation width:$width height:$height")
        // MATRIX is needed for the imageMatrix set on each frame to take effect; onBindView
        // switches back to FIT_CENTER.
        scaleView.scaleType = ImageView.ScaleType.MATRIX

        //渐变动画
        val alphaAnim = ObjectAnimator.ofFloat(alphaView, "alpha", 0f, 1f)
        // With a 3500 ms delay and 450 ms duration the flash ends at 3950 ms, just before the 4000
        // ms zoom cycle repeats.
        alphaAnim.startDelay = 3500L
        alphaAnim.duration = 450L
        alphaAnim.interpolator = PathInterpolatorCompat.create(0.33f, 0f, 0.67f, 1f)
        //放大动画
        val scaleAnim = ValueAnimator.ofFloat(1.0f, 1.2f)
        scaleAnim.duration = 4000L
        scaleAnim.interpolator = LinearInterpolator()
        scaleAnim.repeatCount = ValueAnimator.INFINITE
        scaleAnim.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            val matrix = Matrix()
            // Scales around the view center; for a 1080x1920 view the pivot is (540, 960), so the
            // image grows evenly toward all edges.
            matrix.postScale(scale, scale, width / 2, height / 2)
            scaleView.imageMatrix = matrix
        }
        //执行完了重复执行渐变动画
        scaleAnim.addListener(object : AnimatorListenerAdapter() {
            // On each zoom repeat the flash layer is hidden again and restarted; its 3500 ms start
            // delay still applies, so the flash returns near the end of every cycle.
            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                alphaView.alpha = 0f
                alphaAnim.start()
            }
        })
        alphaView.alpha = 0f
        coverAnimatorSet = AnimatorSet().also {
            it.playTogether(scaleAnim, alphaAnim)
            it.start()
        }
    }

    /**
     * Held in fields so removeCallbacks in stopAnimRunnable can remove exactly these posted
     * instances.
     */
    private val startAnimationTask = Runnable { startAnimation() }
    private val enterAnimTask = Runnable {
        contentInfoView.adCard.startEnterAnim()
    }
    private val expandAnimTask = Runnable {
        contentInfoView.adCard.startExpandAnim()
        startPanelAnim() }

    /**
     * Listeners are set once per holder, not per bind; they read adEntity when clicked, so they
     * act on whichever ad is currently bound.
     */
    init {
        panelMenuView.setClickListener(object : DetailFeedAdPannelView.ClickListener {
            override fun onAvatorClick() {
                goDetailPage()
            }

            override fun onCommentClick() {
                this@DetailFeedAdBigImageViewHolder.onCommentClick(false)
            }

            override fun onLikeClick() {
                ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.detail_feed_ad_not_support_like, Toast.LENGTH_SHORT).show()
            }

            override fun onMoreClick() {
                handleMore()
            }
        })
        contentInfoView.mClickListener = object : DetailFeedAdContentView.ClickCallback {
            // Refreshes the button from the real download state and removes the pending highlight
            // and card tasks.
            override fun onDownloadClick() {
                adEntity?.let { contentInfoView.updateDownloadStatus(it) }
                stopAnimRunnable()
            }

            override fun onCardClose() {
                handleMore()
            }

            override fun onClickEvent(type: String) {
            }
        }
        clickArea.setOnClickListener { goDetailPage() }
    }

    /**
     * Removing before posting keeps repeated idle events from queueing duplicate tasks. The
     * countdown starts only when auto-play is on and not in picture-in-picture.
     */
    private fun onRecyclerViewIdle() {
        if (needAnimated()) {
            stopAnimRunnable()
            startAnimRunnable()
        }
        if (canAutoPlayNext && isInPipMode().not()) {
            countView.updateCountState(TimeCountView.Companion.CountState.START)
        }
    }

    private fun startAnimRunnable() {
        // The install-button highlight starts 2000 ms after idle; the card tasks use the delays
        // from FeedAdConfigManager.
        contentInfoView.postDelayed(startAnimationTask, 2000)
        if (FeedAdConfigManager.getInstance().isAdCard1Shown() && FeedAdConfigManager.getInstance().getAdCard1Time() < MAX_ANIM_COUNT) {
            contentInfoView.postDelayed(
                    enterAnimTask, FeedAdConfigManager.getInstance().getAdCard1IntervalMs()
            )
        }
        if (FeedAdConfigManager.getInstance().isAdCard2Shown() && FeedAdConfigManager.getInstance().getAdCard2Time() < MAX_ANIM_COUNT) {
            contentInfoView.postDelayed(
                    expandAnimTask, FeedAdConfigManager.getInstance().getAdCard2IntervalMs()
            )
        }
    }

    /**
     * Animates over 350 ms from the "from" to the "to" install color through the gamma evaluator.
     * Each frame writes into the shared installBgDrawable and reapplies it to the download button.
     * On start, itemView is tagged with the ad's item id.
     */
    private fun startAnimation() {
        val fromColor = ResourceUtils.getColor(R.color.detail_ad_install_color_from)
        val toColor = ResourceUtils.getColor(R.color.detail_ad_install_color_to)
        val animator = ValueAnimator.ofObject(GammaColorEvaluator.getInstance(), fromColor, toColor)
        animator.setDuration(350)
        animator.interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                itemView.tag = adEntity?.itemID
            }
        })
        animator.addUpdateListener { animation ->
            val color = animation.getAnimatedValue() as Int
            installBgDrawable.setColor(color)
            contentInfoView.downloadBtn.apply {
                setInstallDownloadBg(installBgDrawable)
                invalidate()
            }

        }
        animator.start()
    }

    /**
     * Fades the side panel from 1 to 0 over 300 ms and then sets it GONE. invalidPipModeView
     * treats alpha 0 as hidden, so the panel stays hidden until bind or attach resets alpha to 1.
     */
    private fun startPanelAnim() {
        val panelAnim = ObjectAnimator.ofFloat(panelMenuView, "alpha", 1f, 0f)
        panelAnim.duration = 300L
        panelAnim.interpolator = PathInterpolatorCompat.create(0.3f, 0f, 0.1f, 1f)
        panelAnimator = panelAnim
        panelAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                panelMenuView.visibility = View.GONE
            }
        })
        panelAnimator?.start()
    }

    /**
     * Removes only tasks not yet run; a color animation already started keeps going. cancel() on
     * an Android animator also fires onAnimationEnd, so a fade that is cut short still leaves the
     * panel GONE.
     */
    private fun stopAnimRunnable() {
        contentInfoView.run {
            removeCallbacks(startAnimationTask)
            removeCallbacks(enterAnimTask)
            removeCallbacks(expandAnimTask)
            stopPanelAnim()
        }
    }

    /**
     * In picture-in-picture the content is hidden. The panel shows only outside picture-in-picture
     * and only while it is not faded out.
     */
    override fun invalidPipModeView(isInPictureInPictureMode: Boolean) {
        super.invalidPipModeView(isInPictureInPictureMode)
        YoliLog.debug(TAG, "invalidPipModeView isInPictureInPictureMode:$isInPictureInPictureMode")
        contentInfoView.visibility = if (isInPictureInPictureMode) View.GONE else View.VISIBLE
        panelMenuView.visibility =
                if (!isInPictureInPictureMode && panelMenuView.getAlpha() > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        val countState = if (canAutoPlayNext && isInPictureInPictureMode.not()) {
            TimeCountView.Companion.CountState.START
        } else {
            TimeCountView.Companion.CountState.STOP
        }
        countView.updateCountState(countState)
    }

    /**
     * Posts the showing event and registers the download observer; onDetachedFromWindow reverses
     * both. Button color, card animation and panel are reset here so a reattached page starts from
     * its initial look.
     */
    override fun onAttachedToWindow() {
        YoliLog.debug(TAG, "onAttachedToWindow")
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(true))
        invalidPipModeView(isInPipMode())
        MarketDownloadManager.registerListener(this)

        if (needAnimated()) {
            installBgDrawable.setColor(ResourceUtils.getColor(R.color.detail_ad_install_color_from))
            contentInfoView.downloadBtn.apply {
                setInstallDownloadBg(installBgDrawable)
                invalidate()
            }
        } else {
            adEntity?.let { contentInfoView.updateDownloadStatus(it) }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        // The cover restarts only when an animator already exists and the cover is loaded; if no
        // animator was ever created, nothing restarts here.
        coverAnimatorSet?.takeIf { coverReady }?.run {
            cancel()
            scaleView.postDelayed({ startCoverAnimation() }, 100L)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Only the centered holder stops the countdown and clears the shared trackedIds.
        if (isViewHolderCenter().not())return
        countView.updateCountState(TimeCountView.Companion.CountState.STOP)
        trackedIds.clear()
    }

    /**
     * Stops the countdown, pending tasks and the cover loop so nothing keeps animating while off
     * screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        YoliLog.debug(TAG, "onDetachedFromWindow")
        LiveDataBus.get().with("event_ad_showing_action").postValue(AdShowingAction(false))
        MarketDownloadManager.unRegisterListener(this)
        countView.updateCountState(TimeCountView.Companion.CountState.STOP)
        stopAnimRunnable()
        coverAnimatorSet?.cancel()
    }

    override fun onExposeStatReport() {
        val ad = adEntity
        // Skipped when reportInfo says the ad was already exposed in the list.
        if (ad != null && ad.reportInfo.exposedInList.not()) {
            val adEntity = AdEntityConverter.toAdEntity(
                    ad,
                    position,
                    false,
                    "",
                    "",
                    AdStatCountObject.getAdClickCounter().increment()
            )
            YoliAdStatReporter.reportExposeEvent(
                    adEntity,
                    "drawPicture",
                    0,
                    itemView,
                    null,
                    null
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Only the centered holder reacts. The countdown is paused instead of stopped, so onResume
        // can continue it.
        if (isViewHolderCenter().not())return
        countView.updateCountState(TimeCountView.Companion.CountState.PAUSE)
        stopAnimRunnable()
    }

    override fun onPipModeChanged(isPip: Boolean) {
        super.onPipModeChanged(isPip)
        // Rebinds the item, which reruns onBindView and with it invalidPipModeView for the new
        // mode.
        adapter.notifyItemChanged(absoluteAdapterPosition)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        if (isViewHolderCenter().not())return
        if (canAutoPlayNext && isInPipMode().not()) {
            countView.updateCountState(TimeCountView.Companion.CountState.RESUME)
        }
        // Refreshes the button so it shows any download progress made while the page was paused.
        adEntity?.let { contentInfoView.updateDownloadStatus(it) }
    }

    override fun onScrollStateChanged(oldState: Int, newState: Int) {
        super.onScrollStateChanged(oldState, newState)
        // 0 is RecyclerView.SCROLL_STATE_IDLE.
        if (newState == 0) {
            onRecyclerViewIdle()
        }
    }

    /**
     * Clears both image views as well, so a reused holder does not show the old cover during the
     * next load.
     */
    override fun onViewRecycled() {
        countView.updateCountState(TimeCountView.Companion.CountState.STOP)
        stopAnimRunnable()
        coverAnimatorSet?.cancel()
        scaleView.clear()
        alphaView.clear()
    }

    /**
     * adEntity and position are assigned first because bindAdStat and the later steps read them.
     */
    override fun onBindView(videoInfo: UnifiedMixAdEntity, position: Int) {
        adEntity = videoInfo
        this.position = position
        bindAdStat()

        scaleView.run {
            setSkipMemory(true)
            // Clearing the image and resetting FIT_CENTER undoes the MATRIX scale left by the
            // previous item's cover animation.
            setImageResource(0)
            setRequestListener(requestListener)
            setScaleType(ImageView.ScaleType.FIT_CENTER)
            // The flag is reset at bind, before the new URL load is posted. This stops a later
            // reattach from animating a cover that belongs to the previous item.
            coverReady = false
            post {
                setImageUrl(adEntity?.imageUrl0)
            }
        }
        // The flash layer loads the same cover and stays transparent until the flash animation
        // raises its alpha.
        alphaView.run {
            setImageUrl(adEntity?.imageUrl0)
            setSkipMemory(true)
            setAlpha(0f)
        }

        contentInfoView.bind(videoInfo, position)
        panelMenuView.bind(videoInfo)

        // The extra tap area is shown only when the config marks it as expanded.
        clickArea.visibility = FeedAdConfigManager.getInstance().isAreaExpanded().let {
            if (it) View.VISIBLE else View.GONE
        }

        if (needAnimated()) {
            val installBtn = contentInfoView.downloadBtn
            installBgDrawable.setColor(ResourceUtils.getColor(R.color.detail_ad_install_color_from))
            installBgDrawable.invalidateSelf()
            installBtn.setInstallDownloadBg(installBgDrawable)
            installBtn.invalidate()
        } else {
            adEntity?.let { contentInfoView.updateDownloadStatus(it) }
        }
        contentInfoView.adCard.resetAnim()
        panelMenuView.alpha = 1f
        panelMenuView.visibility = View.VISIBLE
        // A bind that happens while the list is already idle gets no scroll event, so the idle
        // work is started here.
        if (adapter.scrollState == 0) {
            onRecyclerViewIdle()
        }
        invalidPipModeView(isInPipMode())
        playbackListener = adapter.itemContext.getPlayerViewListener()
    }

    /**
     * Throws if read before the first bind.
     */
    override val itemInfo: UnifiedMixAdEntity get() {
        return adEntity!!
    }

    private fun getScaleView(): DrawableView {
        return scaleView
    }
    private fun stopPanelAnim() {
        panelAnimator?.cancel()
    }
    override fun getPkgName(): String? {
        return this.adEntity?.mixAd?.pkg
    }

    override val contentInfoView: DetailFeedAdContentView
        get() = contentView

    override val panelMenuView: DetailFeedAdPannelView
        get() = panelView

    /**
     * Works only inside a FragmentActivity with a bound ad and a source page; the dialog is kept
     * so the countdown can dismiss it.
     */
    private fun handleMore() {
        if (itemView.context is FragmentActivity) {
            val activity = itemView.context as FragmentActivity
            val ad = adEntity ?: return
            val sourcePageInfo = getSourcePageInfo(adapter.itemContext) ?: return
            menuDialog = TransmitDialogs.showNoInterestDialog(activity, ad, sourcePageInfo, false, false, null, "drawPicture")
        }
    }

    /**
     * Both arguments are ignored; comments are not offered for this ad, only a toast is shown.
     */
    override fun onCommentClick(show: Boolean, pos: Boolean) {
        ToastEx.makeText(AppContextHolder.getInstance().getContext(), R.string.toast_like_comment, Toast.LENGTH_SHORT).show()
    }

    /**
     * Closes any open menu dialog before telling the player that this session is complete.
     */
    private fun onCountDownFinish() {
        menuDialog?.dismiss()
        playbackListener?.onPlaybackSessionComplete()
    }

}
