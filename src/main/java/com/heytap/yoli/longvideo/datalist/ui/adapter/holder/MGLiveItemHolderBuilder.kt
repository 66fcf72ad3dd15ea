/*
 * Binds live-broadcast cards in a feed list and keeps each card's status (not started, live,
 * ended) in step with the server clock. The outer adapter inflates a rounded, press-scaling card
 * layout and hands each position's UnifiedLiveEntity to ViewHolder.bind. Binding loads the covers
 * and titles, works out the live status from the entity's start and end strings, and installs a
 * click that reports the content and jumps to a live-detail deep link. Each holder observes the
 * host lifecycle and window attachment so the countdown pauses, resumes and is recomputed.
 * Recycling stops the timer and unregisters the observer.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.feed.FeedAdapter
import app.log4.YoliLog
import adapteritem.InflatedView
import adapteritem.WindowAttachListener
import cardbackground.RoundOutlineProvider
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getPx
import com.heytap.longvideo.protocols.framework.IFrameworkService
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.video.unified.biz.entity.UnifiedLiveEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.DesignThemeRes
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.component.view.CountDownTextView
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.databinding.FilmHomeListItemMgLiveBinding
import com.heytap.yoli.longvideo.datalist.utils.CoverImageSizeHelper
import com.heytap.yoli.longvideo.datalist.utils.ExposureReporter
import ui.image.ImageLoader2
import ui.image.ImageUrls
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * MG直播Holder构建
 */
class MGLiveItemHolderBuilder :
    FeedAdapter<UnifiedLiveEntity, MGLiveItemHolderBuilder.ViewHolder>() {

    /**
     * Clips the card to a 12px rounded outline and attaches press-scale touch feedback to the root
     * before wrapping the binding.
     */
    override fun inflate(parent: ViewGroup): InflatedView {
        val itemBinding =
            FilmHomeListItemMgLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        itemBinding.rootLayout.apply {
            outlineProvider = RoundOutlineProvider(getPx(12))
            clipToOutline = true
        }
        StViewScaleUtils.attachScaleTouchListeners(arrayOf<View?>(itemBinding.rootLayout), true)
        return InflatedView(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // If no entity exists at this position, nothing is bound and the holder keeps whatever it
        // showed before.
        getInfo(position)?.run {
            holder.bind(this)
        }
    }

    override fun getItemViewHolderClass(): Class<out ViewHolder> = ViewHolder::class.java

    override fun onViewRecycled(holder: ViewHolder) {
        holder.onViewRecycled()
    }

    /**
     * Observes the host lifecycle and its own window attachment so the countdown timer does not
     * keep refreshing while the card is off screen or the page is paused.
     */
    class ViewHolder(
        root: InflatedView,
        absMultiItemTypeAdapter: AbsMultiItemTypeAdapter<UnifiedLiveEntity, ViewHolder>,
    ) :
        AbsHomeStaggeredViewHolder(root, absMultiItemTypeAdapter),
        DefaultLifecycleObserver, WindowAttachListener {

        override val binding = getBinding() as FilmHomeListItemMgLiveBinding

        private var containerClMgLive: ConstraintLayout? = itemView.findViewById(R.id.cl_mg_live)
        private var ivMgLiveCover: DrawableView? = itemView.findViewById(R.id.iv_mg_live_cover)
        private var tvCountDownHint: CountDownTextView? =
            itemView.findViewById(R.id.tv_mg_live_count_down)
        private var ivLiveSmallCover: DrawableView? =
            itemView.findViewById(R.id.iv_live_blur_small_cover)
        private var tvMgLiveTitle: TextView? = itemView.findViewById(R.id.tv_mg_live_title)
        private var tvMgLiveNotice: TextView? = itemView.findViewById(R.id.tv_live_notice)
        private var tvVodTitle: TextView? = itemView.findViewById(R.id.tv_vod_title)
        private var lavLiveInBg: LottieAnimationView? =
            itemView.findViewById(R.id.lav_live_in_bg)
        private var clLivingIn: ConstraintLayout? = itemView.findViewById(R.id.cl_live_in)
        private var groupLiveStart: Group? = itemView.findViewById(R.id.group_live_start)

        /**
         * 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms, which is the gap above which a date is shown
         * instead of a running countdown.
         */
        private val TWO_TO_ONE_DAY_MILLS = 2 * 24 * 60 * 60 * 1000L

        /**
         * Kept from the last bind so onResume can recompute the status without a new bind call.
         */
        private var contentEntity: SignContentEntity? = null
        private var designTheme: DesignThemeRes? = null
        private var onClickListener: View.OnClickListener? = null

        /**
         * Registers at construction; bind registers again, and only onViewRecycled removes the
         * observer.
         */
        init {
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        /**
         * The listener captures this bind's data, so a reused holder must call this again on every
         * bind; when content is null, a click does nothing.
         */
        private fun bindClick(context: Context, data: UnifiedLiveEntity) {
            onClickListener = View.OnClickListener {
                data.content?.run {
                    // The report context is copied before it is attached, so the click's report
                    // data and the entity's shared context are separate objects.
                    val dataReportContext = FilmChannelReportContext.copy(data.reportContext)
                    reportContext = dataReportContext
                    contentCommonData = UnifiedCommonHelper.buildCommonReportData(data)
                    // Position and clipFrom are fixed values for this card type, written into the
                    // report data before the click is reported.
                    contentCommonData.apply {
                        put("position", "0")
                        put("clipFrom", "30")
                    }
                    ExposureReporter.reportContentExposure(
                        this,
                        dataReportContext.sourcePageInfoEntity,
                        linkValue
                    )

                    // The statistic service is looked up on every click to read the current
                    // openFrom value that goes into the deep link.
                    val eventTracker = (ARouter.getInstance()
                        .build("/statistic/service/base_event")
                        .navigation() as IStatisticService).eventTracker

                    // sid comes from the content's linkValue and eid from its watchEid; a null in
                    // either is written into the URI as text.
                    val uri = "yoli://yoli.com/live/detail?sid=${data.content?.linkValue}&eid=${data.content?.watchEid}&openFrom=${eventTracker.getOpenFrom()}"
                    JumpHelper.jump(uri, context)
                }
            }
            containerClMgLive?.setOnClickListener(onClickListener)
        }

        @SuppressLint("SimpleDateFormat")
        private fun updateCountDown(nowMills: Long, startMills: Long) {
            val delta = startMills - nowMills
            if (delta > TWO_TO_ONE_DAY_MILLS) {
                tvCountDownHint?.run {
                    text = SimpleDateFormat(
                        context.getString(R.string.yoli_live_after_find_more)
                    ).format(Date(startMills))
                }
            } else {
                // The pattern is set before the countdown starts so that the first tick already
                // uses it.
                tvCountDownHint?.run { setPatternFormat(context.getString(R.string.yoli_live_count_down_content)) }
                tvCountDownHint?.startCountDown(delta)
            }
        }

        /**
         * Shows the live-in block with the countdown or date hint, hides the started group and
         * sets the notice to the not-started title.
         */
        private fun showNotStarted(nowMills: Long, startMills: Long) {
            YoliLog.debug(TAG, "liveUnStart")
            clLivingIn?.visibility = View.VISIBLE
            updateCountDown(nowMills, startMills)
            groupLiveStart?.visibility = View.GONE
            tvMgLiveNotice?.let { it.text = it.context.getString(R.string.yoli_live_status_title_start) }
        }

        private fun showLiving() {
            YoliLog.debug(TAG, "liveStart")
            clLivingIn?.visibility = View.VISIBLE //直播中
            // Plays the live background animation and replaces any countdown text with the
            // going-live string.
            lavLiveInBg?.playAnimation()
            tvCountDownHint?.setText(R.string.yoli_live_going)
            groupLiveStart?.visibility = View.GONE
            tvMgLiveNotice?.let { it.text = it.context.getString(R.string.yoli_live_status_title_ing) }
        }

        private fun showEnded() {
            YoliLog.debug(TAG, "liveStart")
            clLivingIn?.visibility = View.GONE //直播已结束
            // Hides the live-in block, countdown included, and shows the started group with the
            // ended notice.
            groupLiveStart?.visibility = View.VISIBLE
            tvMgLiveNotice?.let { it.text = it.context.getString(R.string.yoli_live_status_title_end) }
        }

        @SuppressLint("SimpleDateFormat")
        private fun updateLiveState(data: SignContentEntity) {
            // A recycled or resumed holder may still run a timer from earlier data, so it is
            // stopped before the new state is chosen.
            tvCountDownHint?.stopTimer()
            var nowMills: Long? = null
            var startMills: Long? = null
            var endMills: Long? = null
            // If startTime fails to parse, the exception skips the rest, so endMills and nowMills
            // also stay null and the card falls through to the live display.
            try {
                startMills =
                    data.startTime?.let { SimpleDateFormat(DATE_FORMAT).parse(it)?.time }
                endMills = data.endTime?.let { SimpleDateFormat(DATE_FORMAT).parse(it)?.time }
                nowMills = (ARouter.getInstance()
                    .build("/framework/service/config")
                    .navigation() as IFrameworkService).getCurrentTime()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            YoliLog.debug(
                TAG,
                "set live stats, currentTime = $nowMills, startTime = $startMills, endTime = $endMills"
            )
            // Branch order decides the boundaries: now == start counts as not started, and now ==
            // end counts as live because the live range is tested first. Example: start 1000, end
            // 5000, now 5000 gives live; now 5001 gives ended. Any missing value, or a case that
            // no range matches, also ends in showLiving.
            when {
                nowMills == null || startMills == null || endMills == null -> showLiving()
                nowMills in 0..startMills -> showNotStarted(
                    nowMills,
                    startMills
                ) //未开始（包括当前时间在开始时间之前的所有任意时间）
                nowMills in startMills..endMills -> showLiving() //直播中
                nowMills in endMills..Long.MAX_VALUE -> showEnded() //直播已结束
                else -> showLiving()
            }
        }

        /**
         * Shared by onDestroy and onViewRecycled: it stops the countdown and drops the click
         * listener so it no longer holds the bound data.
         */
        private fun release() {
            tvCountDownHint?.stopTimer()
            containerClMgLive?.setOnClickListener(null)
            onClickListener = null
        }

        /**
         * Stores the theme and content first, because updateLiveState and onResume depend on
         * contentEntity.
         */
        fun bind(data: UnifiedLiveEntity) {
            designTheme = data.designThemeRes
            contentEntity = data.content
            ivMgLiveCover?.let {
                // The size factor depends on the item type and is passed into the resize
                // parameters of the horizontal cover URL; a null imageSwitch counts as 0.
                val factor = CoverImageSizeHelper.getCoverSizeFactor(data.itemType)
                ImageLoader2.loadImageNoStatic(
                    it,
                    ImageUrls.appendResizeParams(
                        data.content?.imageSwitch ?: 0,
                        1,
                        contentEntity?.horizontalIcon,
                        factor
                    )
                )
            }
            // The same horizontal icon is loaded a second time as a blurred backdrop.
            ivLiveSmallCover?.let { ImageLoader2.loadBlurImage(it, data.content?.horizontalIcon, false) }
            tvMgLiveTitle?.text = data.content?.title
            tvVodTitle?.text = data.content?.recommendInfo
            // When content is null, the status views keep their previous state.
            data.content?.run { updateLiveState(this) }
            bindClick(binding.root.context, data)
            // Registers the observer again because onViewRecycled removed it when this holder was
            // last recycled.
            itemContext.lifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            release()
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            // Pauses the countdown's refresh while the page is not in the foreground.
            tvCountDownHint?.pauseRefresh()
        }

        /**
         * Time has passed while paused, so the status is worked out again from the stored content,
         * which may move a card from not started to live or ended.
         */
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            tvCountDownHint?.resumeRefresh()
            contentEntity?.run {
                tvCountDownHint?.stopTimer()
                updateLiveState(this)
            }
        }

        fun getMgLiveBinding(): FilmHomeListItemMgLiveBinding = binding

        /**
         * Window attach and detach pause and resume the refresh, separate from the page lifecycle
         * callbacks.
         */
        override fun onAttachedToWindow() {
            tvCountDownHint?.resumeRefresh()
        }

        override fun onDetachedFromWindow() {
            tvCountDownHint?.pauseRefresh()
        }


        /**
         * Unregisters from the lifecycle so a pooled holder gets no pause, resume or destroy
         * callbacks for content it no longer shows.
         */
        fun onViewRecycled() {
            release()
            itemContext.lifecycleOwner.lifecycle.removeObserver(this)
        }
    }

    companion object {
        const val TAG = "MGLiveItemHolderBuilder"
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }
}
