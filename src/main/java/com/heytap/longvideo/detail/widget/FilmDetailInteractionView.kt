/*
 * Shows a row of four interaction items (chaseRoot, longCollect, downloadRoot and castScreenRoot)
 * and reports each click to interactListener. initData stores the episode and theme, repaints
 * every item from the episode's fields and metadata source, and then fades the row in. A null
 * episode fades the row out instead. updateChaseStatus and updateFavoriteStatus copy one status
 * field into the stored episode and repaint only that item. Every visibility change passes through
 * updateInteractViewVisibility, which is gated by isInit, enableShow and isPipMode and keeps at
 * most one 300 ms alpha animation running.
 */
package com.heytap.longvideo.detail.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.LinearLayout
import app.log4.YoliLog
import longvideo.util.BusChannelUtils
import com.heytap.common.utils.clickWithTrigger
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.detail.databinding.FilmDetailInteractViewBinding
import com.heytap.longvideo.detail.utils.enableDownload
import com.heytap.longvideo.detail.utils.isSpecialType
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.VideoDetailBean
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StViewScaleUtils

class FilmDetailInteractionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    private val tag = "FilmDetailInteractionView"
    private lateinit var binding: FilmDetailInteractViewBinding
    /**
     * Holds the same object that was last passed to initData. The status updaters write into it,
     * so the caller's bean changes too.
     */
    private var episode: EpisodeBean? = null
    /**
     * Becomes true on the first initData with a non-null episode and is never reset here. Until
     * then updateInteractViewVisibility changes nothing.
     */
    var isInit = false
    /**
     * Selects the dark or light drawable and color in every update method. Only initData sets it.
     */
    private var darkTheme: Boolean = false
    /**
     * Holds the fade that is currently running, if any. It is cancelled and replaced on every
     * visibility change that passes the guards.
     */
    private var visibilityAnimator: ValueAnimator? = null

    /**
     * Receives every click. When it is null, the clicks do nothing.
     */
    var interactListener: DetailPipListener? = null
    /**
     * While true, show requests are refused, but initData still refreshes the items even when
     * enableShow is false.
     */
    var isPipMode = false
    /**
     * When false, show requests are ignored, and initData returns early unless isPipMode is true.
     */
    var enableShow = true

    init {
        initView()
    }

    private fun initView() {
        binding = FilmDetailInteractViewBinding.inflate(LayoutInflater.from(context), this, false)

        binding.chaseRoot.root.clickWithTrigger {
            // Is true only when an episode is stored and its isTelveNex() returns false. With no
            // episode the listener gets false.
            val isTelveNex = episode?.isTelveNex() == false
            interactListener?.onPlayingChanged(isTelveNex)
        }

        binding.longCollect.root.clickWithTrigger {
            // Is false when no episode is stored.
            val isCollectVideo = episode?.isCollectVideo() == true
            interactListener?.onAdPlayingChanged(isCollectVideo)
        }

        //下载功能入口点击
        binding.downloadRoot.root.clickWithTrigger {
            // Sends the fixed tag "interaction_column". The disabled look set by
            // updateDownloadItem does not block this click.
            interactListener?.onTitleChanged("interaction_column")
        }

        //投屏功能入口点击
        binding.castScreenRoot.root.clickWithTrigger {
            interactListener?.onPipEntered()
        }

        // Each of the four items gets the same setup, with the item view passed as both arguments.
        StViewScaleUtils.attachSharedScaleTouchListener(
            binding.chaseRoot.root,
            binding.chaseRoot.root
        )
        StViewScaleUtils.attachSharedScaleTouchListener(
            binding.longCollect.root,
            binding.longCollect.root
        )
        StViewScaleUtils.attachSharedScaleTouchListener(
            binding.downloadRoot.root,
            binding.downloadRoot.root
        )
        StViewScaleUtils.attachSharedScaleTouchListener(
            binding.castScreenRoot.root,
            binding.castScreenRoot.root
        )

        // The view starts GONE, so the row stays hidden until it is shown. checkRepeatAnimation
        // treats GONE as not visible, so the first show animates.
        if (visibility != GONE) {
            visibility = GONE
        }
        // The binding is inflated with attachToParent false and added here as a child of this
        // LinearLayout.
        addView(binding.root)
    }

    /**
     * Picks the viewBg background from darkTheme alone.
     */
    private fun updateBackground() {
        if (darkTheme) {
            binding.viewBg.background = ResourceUtils.getDrawableById(R.drawable.bg_interact_view_dark)
        } else {
            binding.viewBg.background = ResourceUtils.getDrawableById(R.drawable.bg_interact_view)
        }
    }


    /**
     * Derives the icon, label and color of chaseRoot from two flags. featureType == 1 selects the
     * add-to-list resources, and any other value or missing metadata selects the like resources.
     * chaseAlbumStatus == 1 selects the done state. Example: featureType 1, chaseAlbumStatus 1 and
     * a dark theme give ic_detail_list_card_added_to_list_dark, detail_add_to_list_success and
     * detail_radio_white2.
     */
    private fun updateChaseItem() {
        val isFeature =
            episode?.metadata?.featureType == 1
        val isChase = episode?.chaseAlbumStatus == 1

        val iconDrawable: Drawable?
        val iconDrawableChased: Drawable?
        if (isFeature) {
            iconDrawable = if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_list_card_add_to_list_dark)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_list_card_add_to_list)
            }
            iconDrawableChased = if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_list_card_added_to_list_dark)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_list_card_added_to_list)
            }
        } else {
            iconDrawable = if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_like_theme_dark)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_like_theme)
            }
            iconDrawableChased = if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_like_cancel_dark)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_like_cancel)
            }
        }

        // Both branches pick the chased icon when isChase is true. The feature type already took
        // effect when the two icons were chosen above.
        val finalDrawable: Drawable? = if (!isFeature) {
            if (isChase) {
                iconDrawableChased
            } else {
                iconDrawable
            }
        } else {
            if (isChase) {
                iconDrawableChased
            } else {
                iconDrawable
            }
        }

        val text =
            if (!isFeature) {
                if (isChase) {
                    ResourceUtils.getString(R.string.detail_unlike_str)
                } else {
                    ResourceUtils.getString(R.string.detail_like_str)
                }
            } else {
                if (isChase) {
                    ResourceUtils.getString(R.string.detail_add_to_list_success)
                } else {
                    ResourceUtils.getString(R.string.detail_add_to_list)
                }
            }

        // The color depends only on the theme and isChase. The done state uses the "2" color in
        // either theme.
        val color: Int = if (darkTheme) {
            if (!isChase) {
                ResourceUtils.getColor(R.color.detail_radio_white)
            } else {
                ResourceUtils.getColor(R.color.detail_radio_white2)
            }
        } else {
            if (!isChase) {
                ResourceUtils.getColor(R.color.detail_black)
            } else {
                ResourceUtils.getColor(R.color.detail_black2)
            }
        }

        binding.chaseRoot.apply {
            interactIcon.background = finalDrawable
            interactText.text = text
            interactText.setTextColor(color)
        }
    }

    /**
     * Copies only chaseAlbumStatus into the stored episode and repaints chaseRoot. It does nothing
     * when the argument is null or when initData has not stored an episode yet.
     */
    fun updateChaseStatus(episodeBean: EpisodeBean?) {
        episodeBean?.apply {
            if (episode != null) {
                episode?.chaseAlbumStatus = this.chaseAlbumStatus
                updateChaseItem()
            }
        }
    }

    /**
     * Copies only favoriteStatus into the stored episode and repaints longCollect. It has the same
     * no-op cases as updateChaseStatus.
     */
    fun updateFavoriteStatus(episodeBean: EpisodeBean?) {
        episodeBean?.apply {
            if (episode != null) {
                episode?.favoriteStatus = this.favoriteStatus
                updateLongCollectItem()
            }
        }
    }

    /**
     * Repaints longCollect from isCollectVideo(). The collected state uses the checked icon, the
     * "2" color and detail_long_collect_success. A null episode counts as not collected.
     */
    private fun updateLongCollectItem() {
        val isCollected = episode?.isCollectVideo() == true

        val iconDrawable: Drawable? = if (isCollected) {
            if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_collect_dark_return_checked)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_collect_return_checked)
            }
        } else {
            if (darkTheme) {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_long_collect_dark_return)
            } else {
                ResourceUtils.getDrawableById(R.drawable.ic_detail_long_collect_return)
            }
        }
        val color: Int = if (isCollected) {
            if (darkTheme) {
                ResourceUtils.getColor(R.color.detail_radio_white2)
            } else {
                ResourceUtils.getColor(R.color.detail_black2)
            }
        } else {
            if (darkTheme) {
                ResourceUtils.getColor(R.color.detail_radio_white)
            } else {
                ResourceUtils.getColor(R.color.detail_black)
            }
        }

        val collectText =
            if (!isCollected) {
                ResourceUtils.getString(R.string.detail_m_long_collect_str)
            } else {
                ResourceUtils.getString(R.string.detail_long_collect_success)
            }
        binding.longCollect.apply {
            interactIcon.background = iconDrawable
            interactText.text = collectText
            interactText.setTextColor(color)
        }
    }

    /**
     * Enabled and disabled states differ only in icon and color, and the label is always
     * detail_download. The disabled state uses detail_radio_white4 in the dark theme and
     * detail_black3 in the light theme.
     */
    private fun updateDownloadItem(isEnable: Boolean) {
        val darkColor = if (isEnable) {
            ResourceUtils.getColor(R.color.detail_radio_white)
        } else {
            ResourceUtils.getColor(R.color.detail_radio_white4)
        }
        val lightColor = if (isEnable) {
            ResourceUtils.getColor(R.color.detail_black)
        } else {
            ResourceUtils.getColor(R.color.detail_black3)
        }
        val color =  if (darkTheme) darkColor else lightColor
        val iconDrawable: Drawable? = when {
            darkTheme -> {
                if (isEnable) {
                    ResourceUtils.getDrawableById(R.drawable.icon_download_dark)
                } else
                    ResourceUtils.getDrawableById(R.drawable.icon_download_dark_disable)
            }
            else -> {
                if (isEnable) {
                    ResourceUtils.getDrawableById(R.drawable.icon_download)
                } else
                    ResourceUtils.getDrawableById(R.drawable.icon_download_disable)
            }
        }

        binding.downloadRoot.apply {
            interactIcon.background = iconDrawable
            interactText.text = ResourceUtils.getString(R.string.detail_download)
            interactText.setTextColor(color)
        }
    }

    /**
     * Follows the same scheme as updateDownloadItem, applied to castScreenRoot. initData enables
     * it from isSpecialType of the metadata source.
     */
    private fun updateCastScreenItem(isEnable: Boolean) {
        val darkColor = if (isEnable) {
            ResourceUtils.getColor(R.color.detail_radio_white)
        } else {
            ResourceUtils.getColor(R.color.detail_radio_white4)
        }
        val lightColor = if (isEnable) {
            ResourceUtils.getColor(R.color.detail_black)
        } else {
            ResourceUtils.getColor(R.color.detail_black3)
        }
        val color =  if (darkTheme) darkColor else lightColor
        val iconDrawable: Drawable? = when {
            darkTheme -> {
                if (isEnable) {
                    ResourceUtils.getDrawableById(R.drawable.icon_m_cast_screen_dark)
                } else
                    ResourceUtils.getDrawableById(R.drawable.icon_m_cast_screen_dark_disable)
            }
            else -> {
                if (isEnable) {
                    ResourceUtils.getDrawableById(R.drawable.icon_m_cast_screen)
                } else
                    ResourceUtils.getDrawableById(R.drawable.icon_m_cast_screen_disable)
            }
        }

        binding.castScreenRoot.apply {
            interactIcon.background = iconDrawable
            interactText.text = ResourceUtils.getString(R.string.detail_cast_screen)
            interactText.setTextColor(color)
        }
    }

    /**
     * Returns before touching anything when showing is disabled and pip mode is off. In that case
     * the stored episode and theme stay as they were.
     */
    fun initData(
        episodeBean: EpisodeBean?,
        videoDetailBean: VideoDetailBean?,
        darkTheme: Boolean = false
    ) {
        if (!enableShow && !isPipMode) {
            YoliLog.debug(tag, "initData failed, not enableShow")
            return
        }

        // apply returns its non-null receiver, so the run branch executes only when episodeBean is
        // null.
        episodeBean?.apply {
            episode = episodeBean
            this@FilmDetailInteractionView.darkTheme = darkTheme
            // onPipExited fires once, on the first successful initData outside pip mode, before
            // isInit becomes true.
            if (!isInit && !isPipMode) {
                interactListener?.onPipExited()
            }
            isInit = true
            val busType = BusChannelUtils.mapBusType(episodeBean.metadata?.source)
            updateBackground()
            updateChaseItem()
            updateLongCollectItem()
            // Whether download is enabled depends on the mapped bus type and on the detail bean,
            // which may be null.
            updateDownloadItem(enableDownload(busType, videoDetailBean))
            updateCastScreenItem(isSpecialType(episodeBean.metadata?.source))
            // This call animates only if the row is GONE, INVISIBLE or at alpha 0.
            updateInteractViewVisibility(true, true)
        }?: run {
            // Before the first successful initData, isInit is false and this hide has no effect.
            updateInteractViewVisibility(false, true)
        }
    }

    /**
     * Tells whether a fade would change anything. Showing needs one when the view is not VISIBLE,
     * or is VISIBLE at alpha 0, which is the state a finished fade-out leaves. Hiding needs one
     * only at VISIBLE with alpha exactly 1. A fade interrupted at, for example, alpha 0.4
     * therefore jumps straight to INVISIBLE.
     */
    private fun checkRepeatAnimation(show: Boolean): Boolean {
        return if (show) {
            visibility != View.VISIBLE || alpha == 0f
        } else {
            visibility == View.VISIBLE && alpha == 1f
        }
    }

    /**
     * The animation decision is computed before the guards run. Hiding is allowed whatever
     * enableShow and isPipMode are, while either of them refuses showing.
     */
    fun updateInteractViewVisibility(show: Boolean, needAnimation: Boolean) {
        val checkRepeatAnimation = checkRepeatAnimation(show)
        val doAnimation = needAnimation && checkRepeatAnimation
        YoliLog.debug(
            tag,
            "updateInteractViewVisibility,\n" +
                " show: $show,\n" +
                " needAnimation: $needAnimation,\n" +
                " checkRepeatAnimation: $checkRepeatAnimation,\n" +
                " doAnimation: $doAnimation,\n" +
                " isInit： $isInit,\n" +
                " enableShow: $enableShow"
        )

        // Before initData stores an episode nothing changes here, not even clickability.
        if (!isInit) {
            return
        }

        if (show) {
            if (!enableShow) {
               return
            }
            if (isPipMode) {
               return
            }
        }

        //设置按钮可点击状态
        binding.chaseRoot.root.isClickable = show
        binding.downloadRoot.root.isClickable = show
        binding.castScreenRoot.root.isClickable = show
        binding.longCollect.root.isClickable = show

        // Cancelling stops the old fade at its current alpha. The new fade starts from its fixed
        // start value, so alpha can jump, for example from 0.6 to 0 when a show interrupts a hide.
        visibilityAnimator?.cancel()
        visibilityAnimator = null

        if (doAnimation) {
            //执行显示或隐藏动画
            val valueAnimator: ValueAnimator = if (show) {
                // Showing fades alpha from 0 to 1. The visibility set inside this apply is the
                // view's, since ValueAnimator has none. It is made VISIBLE before the start
                // because alpha alone would not reveal an INVISIBLE or GONE view.
                val interpolator = PathInterpolator(0.3f, 0.0f, 0.10f, 1.0f)
                ValueAnimator.ofFloat(0f, 1f).apply {
                    setInterpolator(interpolator)
                    visibility = VISIBLE
                }
            } else {
                // Hiding fades alpha from 1 to 0 and leaves visibility VISIBLE.
                // checkRepeatAnimation reads that alpha of 0 as hidden.
                val interpolator = PathInterpolator(0.30f, 0.0f, 0.67f, 1.0f)
                ValueAnimator.ofFloat(1f, 0f).apply {
                    setInterpolator(interpolator)
                }
            }
            // Here this is the view, not the animator, because a lambda does not rebind this.
            valueAnimator.addUpdateListener {
                updateAlpha(this, it)
            }
            valueAnimator.duration = 300
            valueAnimator.repeatCount = 0
            visibilityAnimator = valueAnimator
            valueAnimator.start()
        } else {
            // Without animation, showing resets alpha to 1 in case a fade-out left it at 0. Hiding
            // leaves alpha as it is and uses INVISIBLE, so the row keeps its layout space.
            if (show) {
                alpha = 1f
            }
            visibility = if (show) {
                VISIBLE
            } else {
                INVISIBLE
            }
        }
    }

    companion object{
        /**
         * Copies the animator's current Float value to the view's alpha on each frame.
         */
        private fun updateAlpha(
            contentView: FilmDetailInteractionView,
            animation: ValueAnimator
        ) {
            contentView.apply {
                alpha = animation.animatedValue as Float
            }
        }
    }
}
