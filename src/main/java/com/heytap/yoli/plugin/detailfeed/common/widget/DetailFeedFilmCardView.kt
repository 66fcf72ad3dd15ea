/*
 * Shows a film as a compact card or as a full card with cover, title and tags, and swaps between
 * the two. bindView fills both cards from the entity's longVideo, points both click listeners at
 * the same handler and sets the starting state without animation through showCompleteCard. A later
 * showCompleteCard call with animate set slides the full card in while cross-fading the compact
 * one. cardStatus, position and sourcePageInfo are kept between calls and sent with each click
 * report. A click checks the network, reports, then jumps through a film deeplink.
 */
package com.heytap.yoli.plugin.detailfeed.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.PathInterpolator
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.AppContextHolder
import app.log4.YoliLog
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.common.utils.toast.ToastEx
import com.heytap.mid_kit.common.stat_impl.reportFilmCardClick
import com.heytap.mid_kit.common.utils.FilmDeeplinkHelper
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.utils.StViewScaleUtils
import com.heytap.yoli.plugin.detailfeed.databinding.YoliVideodetailfeedFilmCardViewBinding
import kotlin.jvm.JvmOverloads

/**
 * description ：影片卡片
 */
class DetailFeedFilmCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    companion object {
        const val TAG = "DetailFeedFilmCardView"
    }

    /**
     * Assigned in initView from the init block, so it is ready before bindView or showCompleteCard
     * can run.
     */
    private lateinit var binding: YoliVideodetailfeedFilmCardViewBinding

    /**
     * Stays -1 until bindView stores the caller's value; it is only read when a click is reported.
     */
    private var position: Int = -1
    private var sourcePageInfo: SourcePageInfo? = null
    /**
     * "unfold" while the full card is shown, "fold" otherwise; null until showCompleteCard first
     * runs.
     */
    var cardStatus: String? = null
        private set
    /**
     * Kept so that the next showCompleteCard call can cancel a slide-in that is still running.
     */
    private var unfoldAnimator: ValueAnimator? = null

    init {
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        binding = YoliVideodetailfeedFilmCardViewBinding.inflate(inflater, this)
        setViewScales()
    }

    /**
     * When offline, shows a toast and returns, so nothing is reported or opened; otherwise logs
     * the deeplink, reports with the current cardStatus, then jumps.
     */
    private fun onFilmCardClick(entity: UnifiedLongVideoEntity) {
        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastEx.makeText(
                AppContextHolder.getInstance().getAppContext(),
                com.heytap.video.unified.biz.R.string.video_common_net_error_refresh,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val jumpType = 1
        val path = FilmDeeplinkHelper.getFilmDeeplink(entity, 1, 0)
        YoliLog.info(TAG, "DetailFeedFilmCardView jump path is %s, jumpType is %s", path, jumpType)
        entity.let {
            reportFilmCardClick(
                it, true,
                true, cardStatus,
                position, sourcePageInfo
            )
        }
        JumpHelper.jump(path, context)
    }

    private fun setViewScales() {
        StViewScaleUtils.attachScaleTouchListener(binding.simpleFilmCard)
        StViewScaleUtils.attachScaleTouchListener(binding.completeFilmCard)
    }

    fun bindView(info: UnifiedLongVideoEntity, position: Int, sourcePageInfo: SourcePageInfo?) {
        // Both values are stored for later click reports, and each bind overwrites them.
        this.position = position.also {
            this.sourcePageInfo = sourcePageInfo
        }
        info.longVideo.run {
            binding.simpleFilmCardFilmTitle.text = title
            verticalIcon.let {
                // A null or empty icon leaves the cover's current image in place.
                if (!it.isNullOrEmpty()) {
                    binding.completeFilmCardCover.setImageUrl(verticalIcon)
                }
            }
            binding.completeFilmCardFilmTitle.text = title
            binding.completeFilmCardFilmSummary.text = tags
        }
        // The listeners capture info, so a click reports the entity from the latest bind.
        binding.simpleFilmCard.setOnClickListener { onFilmCardClick(info) }
        binding.completeFilmCard.setOnClickListener { onFilmCardClick(info) }

        // The starting state follows isShowFilmCard and never animates.
        showCompleteCard(info.isShowFilmCard, false)
    }

    fun showCompleteCard(show: Boolean, animate: Boolean = false) {
        // Cancelling first stops an earlier animator's frames from overwriting the state set
        // below.
        unfoldAnimator?.cancel()
        unfoldAnimator = null
        with(binding) {
            if (show) {
                if (animate) {
                    val targetDistance = completeFilmCard.width.getPx() + 16.getPx()
                    val interpolator2 = PathInterpolator(0.3f, 0f, 0.2f, 1f)
                    // Counts down from targetDistance to 0. With 400: at 400 the full card sits at
                    // translationX -400 with alpha 0 and the compact card at alpha 1; at 200 both
                    // alphas are 0.5; at 0 the full card is in place and opaque and the compact
                    // card is transparent.
                    val animator = ValueAnimator.ofInt(targetDistance, 0)
                    unfoldAnimator = animator
                    animator.apply {
                        // 完整卡片滑入，同时与简版卡片交叉淡入淡出
                        addUpdateListener {
                            // Visibility and status are set on every frame, so the full card only
                            // appears once an update arrives.
                            completeFilmCard.isVisible = true
                            cardStatus = "unfold"
                            val animateValue = it.animatedValue as Int
                            completeFilmCard.translationX = -animateValue.toFloat()
                            completeFilmCard.alpha =
                                (targetDistance.toFloat() - animateValue.toFloat()) / targetDistance.toFloat()
                            simpleFilmCard.alpha = animateValue.toFloat() / targetDistance.toFloat()
                        }
                        interpolator = interpolator2
                        duration = 500
                        repeatCount = 0
                        start()
                    }
                } else {
                    completeFilmCard.run { translationX = 0f;alpha = 1f }
                    completeFilmCard.isVisible = true
                    simpleFilmCard.alpha = 0f
                }
                // Reads the real visibility, so the status stays "fold" if the animated branch has
                // not shown the full card yet.
                cardStatus = if (binding.completeFilmCard.isVisible) "unfold" else "fold"
            } else {
                completeFilmCard.isVisible = false
                // Restores the compact card's alpha, which an earlier unfold may have faded to 0.
                simpleFilmCard.run { isVisible = true;alpha = 1f }
                cardStatus = "fold"
            }
        }
    }

}
