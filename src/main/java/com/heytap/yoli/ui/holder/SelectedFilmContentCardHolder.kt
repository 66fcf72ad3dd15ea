/*
 * Binds one film card: bindView fills the texts, shows the title, score, tags, mark and gradient
 * masks only for the card whose index equals currentIndex, tints the masks from the entity's image
 * colour, and picks the overlay alpha from the fold, tablet and window-split state. It then loads
 * the background image behind a status view, measures the title after a short delay, and sets up
 * click handlers. Each click is throttled and reported to alphaListener, then either plays through
 * a deeplink or opens the detail screen with a shared-element transition. The bound position and
 * the overlay alpha are kept across calls: the open methods default to the stored position, and
 * the transition callbacks reuse the same alpha helpers as bindView.
 */
package com.heytap.yoli.ui.holder

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getPx
import com.heytap.longvideo.framework.utils.ToastUtils
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.deeplink.CommonDeeplink
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.component.utils.ClickThrottle
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.WindowSplitType
import com.heytap.yoli.component.utils.getWindowSplitType
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import com.heytap.yoli.selectedfilm.R
import com.heytap.yoli.selectedfilm.databinding.ItemSelectedFilmCardContentBinding
import com.heytap.yoli.ui.activity.SelectedFilmDetailActivity
import com.heytap.yoli.ui.transformer.ShareAnimHelper
import com.heytap.yoli.ui.widget.SelectedFilmContentStateView
import com.heytap.yoli.utils.SelectedFilmHelper
import com.heytap.yoli.utils.SelectedFilmReportManager
import com.heytap.yoli.utils.perf.CardPageImagePreloader
import app.common3.BuildFlags
import app.log4.YoliLog
import ui.image.ImageLoader2

/**
 * The Activity is kept because the fold and split queries, image loading and the shared-element
 * launch all need it, not just a context.
 */
class SelectedFilmContentCardHolder(
    private val mActivity: Activity,
    val binding: ItemSelectedFilmCardContentBinding
) : BaseSelectedFilmCardViewHolder(binding.root) {

    companion object {
        private const val TAG = "SelectedFilmContentCardHolder"

        /**
         * Title width cap in dp, converted with getPx; titles that measure at or above it are
         * clamped to it and marked selected.
         */
        private const val TITLE_MAX_WIDTH_DP = 158
        /**
         * Gives the title view time to lay out with the newly bound text before it is measured.
         */
        private const val TITLE_UPDATE_DELAY_MS = 350L

        /**
         * Length of the "#RRGGBB" form, the only colour form that gets an alpha byte put in front.
         */
        private const val HASH_COLOR_LENGTH = 7

        /**
         * Hex alpha bytes placed before the RGB part: 0x4D is about 30% opacity, 0x80 about 50%,
         * and 00 is fully transparent.
         */
        private const val MASK_TOP_ALPHA = "4D"
        private const val MASK_MID_ALPHA = "80"
        private const val MASK_END_ALPHA = "00"
    }

    /**
     * Updated on every bind; the click lambdas read it when the click happens, so they use the
     * latest bound position.
     */
    private var position = 0

    /**
     * Created on the first animateMaskAlpha call with that call's start and end values and reused
     * afterwards, so later calls replay that first range.
     */
    private var alphaAnimator: ValueAnimator? = null

    override val maskView: View get() = binding.selectedFilmItemMask

    override val contentView: View get() = binding.selectedFilmItemContent


    /**
     * Adds only a debug log after the base sizing logic.
     */
    override fun applyContentSize() {
        super.applyContentSize()
        YoliLog.debug(TAG, "checkLargeStatus.")
    }

    override fun bindView(
        info: SelectedFilmCardEntity,
        isFolded: Boolean,
        currentIndex: Int,
        index: Int,
        pos: Int,
        alphaListener: VisibilityListener
    ) {
        super.bindView(info, isFolded, currentIndex, index, pos, alphaListener)
        position = pos
        // Only the centred card shows its title, score, tags, mark and masks; the others are left
        // showing just the number and the background.
        val isSelected = index == currentIndex
        binding.tvSelectedFimItemTitle.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.tvSelectedFimItemScore.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.tvSelectedFimItemTags.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.ivSelectedFimItemCardMark.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.selectedFimItemMaskTop.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.selectedFimItemMaskBottom.visibility = if (isSelected) View.VISIBLE else View.GONE

        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "bindView.title:${info.title} imgColor:${info.imgColor}")
        }
        // The gradient backgrounds are cleared first, so a blank or malformed image colour leaves
        // no tint from the last card on a recycled holder.
        binding.selectedFimItemMaskTop.background = null
        binding.selectedFimItemMaskBottom.background = null
        // The runCatching matters because Color.parseColor throws on an empty or malformed string,
        // which parseColorWithAlpha returns for any colour not in "#RRGGBB" form. When that
        // happens the error is logged and both masks stay without a background. For example,
        // "#1A2B3C" produces a top mask that fades from "#4D1A2B3C" down to transparent, and a
        // bottom mask that goes from transparent to "#801A2B3C".
        if (info.imgColor.hasText()) {
            kotlin.runCatching {
                binding.selectedFimItemMaskTop.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        parseColorWithAlpha(
                            info.imgColor,
                            MASK_TOP_ALPHA
                        ), parseColorWithAlpha(
                            info.imgColor,
                            MASK_END_ALPHA
                        )
                    )
                )

                binding.selectedFimItemMaskBottom.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        parseColorWithAlpha(
                            info.imgColor,
                            MASK_END_ALPHA
                        ), parseColorWithAlpha(
                            info.imgColor,
                            MASK_MID_ALPHA
                        )
                    )
                )
            }.onFailure {
                YoliLog.error(TAG, "GradientDrawable. e = " + it.message)
            }
        }

        binding.tvSelectedFimItemNumber.text = formatIssueNumber(info.issue)
        binding.tvSelectedFimItemTitle.text = info.title
        binding.tvSelectedFimItemScore.text = info.score
        binding.tvSelectedFimItemTags.text = SelectedFilmHelper.getTags(info)

        binding.tvSelectedFimItemRecommendInWeek.visibility =
            if (SelectedFilmHelper.isShowRecommendInWeek(info.status)) View.VISIBLE else View.GONE

        // The overlay is shown on phones, on folded foldables, and on unfolded foldables in the 55
        // split, but never on a tablet in landscape. For example, an unfolded foldable that is not
        // split gives showCover false, so the overlay alpha is set to 0.
        val isFoldUnfolded = isFoldDevice() && !isFolded(mActivity)
        val isTabletLandscape: Boolean = isTabletDevice() && ScreenUtils3.isLandscape()
        val windowSplitType = getWindowSplitType(mActivity)
        val showCover = ((!isFoldUnfolded || windowSplitType === WindowSplitType.WINDOW_SPLIT_55) && !isTabletLandscape)
        if (showCover) {
            // Only alpha changes here; views hidden because the card is not selected stay GONE.
            setMaskAlpha(1f)
        } else {
            setMaskAlpha(0f)
        }

        // Play controls need three things at once: a playable status, the centred card, and a
        // visible overlay.
        val showChildOptional = isPlayableStatus(info.status) && isSelected && showCover
        binding.ivSelectedFimItemPlay.visibility = if (showChildOptional) View.VISIBLE else View.GONE
        binding.bgSelectedFimItemPlay.visibility = if (showChildOptional) View.VISIBLE else View.GONE
        binding.selectedFimItemPlayClickView.visibility =
            if (showChildOptional) View.VISIBLE else View.GONE

        loadCardBackground(info, isSelected)

        ImageLoader2.loadImageWithStaticUrl(
            binding.ivSelectedFimItemCardMark, info.markCodeUrl, null
        )
        // The lambda captures this bind's title and selection and measures them once the delay has
        // passed.
        binding.tvSelectedFimItemTitle.postDelayed({ updateTitleWidth(info.title, isSelected) }, TITLE_UPDATE_DELAY_MS)

        // The play icon and the larger transparent click view both start playback, while the card
        // body opens the detail page; each path is throttled and calls alphaListener with true
        // before it navigates.
        binding.ivSelectedFimItemPlay.setOnClickListener {
            if (ClickThrottle.isClickTooFast()) {
                return@setOnClickListener
            }
            alphaListener.onVisibilityChanged(true)
            YoliLog.debug(TAG, "bindView: ivSelectedFimItemPlay setOnClickListener")
            openDeeplink(info, position)
        }
        binding.selectedFimItemPlayClickView.setOnClickListener {
            if (ClickThrottle.isClickTooFast()) {
                return@setOnClickListener
            }
            alphaListener.onVisibilityChanged(true)
            YoliLog.debug(TAG, "bindView: selectedFimItemPlayClickView setOnClickListener")
            openDeeplink(info, position)
        }
        binding.lySelectedFilmItemCard.setOnClickListener {
            if (ClickThrottle.isClickTooFast()) {
                return@setOnClickListener
            }
            alphaListener.onVisibilityChanged(true)
            YoliLog.debug(TAG, "bindView: lySelectedFilmItemContent setOnClickListener")
            openDetail(info, position)
        }

        applyContentSize()
    }

    /**
     * 状态 3 和 -1 不可播放
     */
    private fun isPlayableStatus(status: Int): Boolean {
        // For example, status 1, which openDeeplink treats as limited free play, counts as
        // playable.
        return status != 3 && status != -1
    }

    private fun handleContentClick() {
        if (ClickThrottle.isClickTooFast()) {
            return
        }
        YoliLog.debug(TAG, "bindView: lySelectedFilmItemContent setOnClickListener")
    }

    /**
     * 通过 deeplink 跳转播放
     */
    fun openDeeplink(info: SelectedFilmCardEntity, position: Int = this.position) {
        // The click is reported before the link is checked, so a card with no deeplink is still
        // reported even though no jump happens.
        SelectedFilmReportManager.reportContentClick(true, info, position)

        val deepLink = info.deepLink
        // Status 1 marks limited free play, which is passed to the player as an extra.
        val playLimitFree = info.status == 1
        if (deepLink.isNullOrEmpty()) {
            YoliLog.info(TAG, "operationJump linkValue is null")
            return
        }
        // These extras tell the target page that playback comes from the film list, along with the
        // free-play flag and the entity's source.
        val pageJump = CommonDeeplink.Builder()
        pageJump.setExtras(
            hashMapOf(
                "playSelectedFilm" to true,
                "openFrom" to "cinema_list",
                "playLimitFree" to playLimitFree,
                "playSource" to info.source
            )
        )
        JumpHelper.jump(deepLink, itemView.context, pageJump)
    }

    /**
     * 影片详情页
     */
    fun openDetail(info: SelectedFilmCardEntity, position: Int = this.position) {
        // The status view is visible while the background is loading or failed, or while offline.
        // It is hidden only in onResourceReady, so the detail page opens only once the image has
        // loaded.
        val status = binding.selectedFimItemStatusView
        if (status.visibility == View.VISIBLE) {
            return
        }

        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            ToastUtils.toast(ResourceUtils.getString(R.string.network_error_1))
            return
        }

        SelectedFilmReportManager.reportContentClick(false, info, position)

        val intent = Intent(itemView.context, SelectedFilmDetailActivity::class.java)
        intent.putExtra("key_selected_film_card_entity", info)

        val startView = binding.lySelectedFilmItemCard

        // The first callback hides the card content when given true and shows it when given false.
        // The second callback handles the return transition: given true it hides both the content
        // and the overlay, and given false it restores the content and fades the overlay in over
        // 300 ms. The fade runs on a non-foldable phone outside tablet landscape, or on an
        // unfolded foldable in the 55 split.
        ShareAnimHelper.startShareActivity(mActivity, intent, startView, {
            if (it) {
                binding.selectedFilmItemContent.alpha = 0f
            } else {
                binding.selectedFilmItemContent.alpha = 1f
            }
        }, {
            YoliLog.info(TAG, "isReturnStart:$it")
            if (it) {
                binding.selectedFilmItemContent.alpha = 0f
                setMaskAlpha(0f)
            } else {
                binding.selectedFilmItemContent.alpha = 1f
                val isFoldUnfolded = isFoldDevice() && !isFolded(
                    mActivity
                )
                val isTabletLandscape: Boolean = isTabletDevice() && ScreenUtils3.isLandscape()
                if ((!isFoldUnfolded && !isTabletLandscape) ||
                    (isFoldUnfolded && getWindowSplitType(mActivity) === WindowSplitType.WINDOW_SPLIT_55)
                ) {
                    animateMaskAlpha(0f, 1f)
                }
            }
        })
    }

    private fun parseColorWithAlpha(color: String, alpha: String): Int {
        // For example, ("#FF0000", "80") gives "#80FF0000". Inputs such as "#F00" or "FF0000" give
        // "", which parseColor rejects.
        val replace = if (color.startsWith("#") && color.length == HASH_COLOR_LENGTH) {
            "#$alpha" + color.substring(1)
        } else {
            ""
        }

        return Color.parseColor(replace)
    }

    /**
     * Setting alpha to 0 hides these views visually but leaves their visibility and click handling
     * unchanged. The play background bgSelectedFimItemPlay is not included in this list.
     */
    private fun setMaskAlpha(alpha: Float) {
        binding.selectedFimItemMaskTop.alpha = alpha
        binding.selectedFimItemMaskBottom.alpha = alpha

        binding.tvSelectedFimItemRecommendInWeek.alpha = alpha
        binding.tvSelectedFimItemTitle.alpha = alpha
        binding.ivSelectedFimItemCardMark.alpha = alpha
        binding.tvSelectedFimItemNumber.alpha = alpha
        binding.tvSelectedFimItemScore.alpha = alpha
        binding.tvSelectedFimItemTags.alpha = alpha

        binding.selectedFimItemPlayClickView.alpha = alpha
        binding.ivSelectedFimItemPlay.alpha = alpha
    }

    private fun setMaskVisibility(visibility: Int) {
        binding.selectedFimItemMaskTop.visibility = visibility
        binding.selectedFimItemMaskBottom.visibility = visibility

        binding.tvSelectedFimItemRecommendInWeek.visibility = visibility
        binding.tvSelectedFimItemTitle.visibility = visibility
        binding.ivSelectedFimItemCardMark.visibility = visibility
        binding.tvSelectedFimItemNumber.visibility = visibility
        binding.tvSelectedFimItemScore.visibility = visibility
        binding.tvSelectedFimItemTags.visibility = visibility

        binding.selectedFimItemPlayClickView.visibility = visibility
        binding.ivSelectedFimItemPlay.visibility = visibility
        binding.bgSelectedFimItemPlay.visibility = visibility
    }

    /**
     * The status view is made visible before any request. When offline, no image request is made
     * and the view just shows the network error state.
     */
    private fun loadCardBackground(
        selectedFilmEntity: SelectedFilmCardEntity,
        isCurrentItem: Boolean
    ) {
        val stateView: SelectedFilmContentStateView =
            binding.selectedFimItemStatusView
        if (stateView.visibility != View.VISIBLE) {
            stateView.visibility = View.VISIBLE
        }

        if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            binding.selectedFimItemStatusView.showNetworkErrorState()
            return
        }

        binding.selectedFimItemStatusView.showLoading()

        val glideRequestListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // The retry handler calls this method again with the same entity, so it checks the
                // network again and shows loading again.
                binding.selectedFimItemStatusView.showRetryState()
                binding.selectedFimItemStatusView.setOnRetryListener {
                    loadCardBackground(selectedFilmEntity, isCurrentItem)
                }

                if (stateView.visibility != View.VISIBLE) {
                    stateView.visibility = View.VISIBLE
                }
                YoliLog.error(
                    TAG,
                    "showCardBackgroundDrawable onLoadFailed: " + (if (e != null) e.localizedMessage else "null")
                )
                // Returning false leaves Glide's normal failure handling on the target in place.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Hiding the status view here is what later allows openDetail to go ahead.
                binding.selectedFimItemStatusView.hideRootLayout()
                if (stateView.visibility != View.GONE) {
                    stateView.visibility = View.GONE
                }
                YoliLog.error(
                    TAG,
                    "showCardBackgroundDrawable onResourceReady.imgUrl:" + selectedFilmEntity.imgUrl + " dataSource:" + dataSource
                )
                return false
            }
        }

        val imgUrl = selectedFilmEntity.imgUrl
        val priority: Priority
        // The centred card's image is loaded at IMMEDIATE so it goes ahead of neighbouring cards
        // loaded at NORMAL.
        if (isCurrentItem) {
            priority = Priority.IMMEDIATE
        } else {
            priority = Priority.NORMAL
        }

        CardPageImagePreloader.loadCardImage(
            mActivity,
            binding.ivSelectedFilmItemBackground,
            imgUrl,
            priority,
            glideRequestListener
        )
    }

    private fun animateMaskAlpha(start: Float, end: Float) {
        if (alphaAnimator == null) {
            alphaAnimator = ValueAnimator.ofFloat(start, end)
            alphaAnimator?.duration = 300
            alphaAnimator?.addUpdateListener {
                val alpha = it.animatedValue as Float
                setMaskAlpha(alpha)
            }
        }

        alphaAnimator?.start()
    }

    /**
     * The text is measured with the view's own paint. A title narrower than the cap gets exactly
     * its measured width, and a wider one is clamped to the cap. The selected state is set only
     * when the title is clamped and the card is current, since a TextView's marquee scrolls only
     * while it is selected.
     */
    private fun updateTitleWidth(content: String?, isCurrentItem: Boolean) {
        val tvTitleLayoutParams = binding.tvSelectedFimItemTitle.layoutParams as ConstraintLayout.LayoutParams
        val titleContentWidth: Float = binding.tvSelectedFimItemTitle.paint.measureText(content)
        val originContentWidth = getPx(TITLE_MAX_WIDTH_DP).toFloat()

        val isOverflow = titleContentWidth >= originContentWidth
        tvTitleLayoutParams.width =
            if (isOverflow) getPx(TITLE_MAX_WIDTH_DP) else titleContentWidth.toInt()
        binding.tvSelectedFimItemTitle.layoutParams = tvTitleLayoutParams

        binding.tvSelectedFimItemTitle.isSelected = isCurrentItem && isOverflow
    }
}
