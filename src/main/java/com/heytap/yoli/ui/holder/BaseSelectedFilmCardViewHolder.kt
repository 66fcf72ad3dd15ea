/*
 * Base holder for a row of film cards that styles each card by its distance from the current card
 * and sizes it for the device form. bindView takes the difference between currentPosition and
 * position, picks a mask alpha and a shadow image resource from it, loads that image
 * asynchronously as the content background, and darkens the mask. Subclasses supply contentView
 * and maskView. While either is null, binding stops after the debug log. shadowDisposable is the
 * only mutable state, holding the pending shadow load so that a rebind can cancel it.
 */
package com.heytap.yoli.ui.holder

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.image.ImageManager
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.data.entity.SelectedFilmCardEntity
import app.common3.BuildFlags
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.log4.YoliLog

open class BaseSelectedFilmCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        private const val TAG = "BaseSelectedFilmCardViewHolder"
        /**
         * Issues up to 9 use the second format string in formatIssueNumber, and 10 and above use
         * the first.
         */
        private const val ISSUE_DIGIT_LIMIT = 9
    }

    /**
     * Holds the shadow load of the latest bind, so a result for an earlier position cannot replace
     * the background set by a newer bind.
     */
    private var shadowDisposable: Disposable? = null

    /**
     * The base returns null, which makes bindView return early and applyContentSize change
     * nothing, so subclasses override both views.
     */
    open val contentView: View?
        get() = null

    open val maskView: View?
        get() = null

    /**
     * Each dimension is read from resources once, on first use, with no locking, which assumes it
     * is read from one thread only.
     */
    private val contentWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131167989)
    }
    private val contentHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131168003)
    }

    private val contentWidth_fold_open: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131167982)
    }
    private val contentHeight_fold_open: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131167997)
    }

    private val contentWidth_pad_land: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131167989)
    }
    private val contentHeight_pad_land: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131168003)
    }
    private val contentWidth_pad_portrait: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131168005)
    }
    private val contentHeight_pad_portrait: Float by lazy(LazyThreadSafetyMode.NONE) {
        itemView.resources.getDimension(2131168021)
    }

    @SuppressLint("CheckResult")
    open fun bindView(
        entity: SelectedFilmCardEntity,
        isCurrentIssue: Boolean,
        position: Int,
        currentPosition: Int,
        lastVisiblePos: Int,
        listener: VisibilityListener
    ) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "bindView: title = ${entity.title}, " +
                        "status = ${entity.status}, " +
                        "isCurrentIssue = $isCurrentIssue, " +
                        "position = $position, " +
                        "currentPosition = $currentPosition"
            )
        }
        // Without both views there is nothing to style, so no shadow load starts and the previous
        // load keeps running.
        val contentLayout = contentView ?: return
        val maskView = maskView ?: return
        /**
         * 根据当前卡片的显示位置，动态改变卡片的显示样式。
         */
        val alpha: Float
        val resourceId: Int
        // Positive when the card lies before the current one: currentPosition 5 and position 3
        // give 2, which takes the else branch with alpha 0.55.
        val distance = currentPosition - position
        // The current card gets a fully transparent mask, neighbours one step away get 0.35 and
        // cards farther away get 0.55. All cards after the current one share one shadow resource,
        // and all cards before it share another.
        when {
            distance <= -2 -> {
                alpha = 0.55F
                resourceId = 2131231632
            }

            distance == -1 -> {
                alpha = 0.35F
                resourceId = 2131231632
            }

            distance == 0 -> {
                alpha = 0F
                resourceId = 2131231630
            }

            distance == 1 -> {
                alpha = 0.35F
                resourceId = 2131231631
            }

            else -> {
                alpha = 0.55F
                resourceId = 2131231631
            }
        }
        val shadowUri = ImageManager.buildResourceUri(itemView.context, resourceId)
        YoliLog.debug(TAG, "shadowDrawable start.shadowUri:$shadowUri")
        // The image load runs asynchronously and the result is applied on the main thread; the
        // previous card's load is disposed before a new one starts.
        shadowDisposable?.dispose()
        // If getInstance returns null, the safe calls leave shadowDisposable null and the
        // background unchanged.
        shadowDisposable = ImageManager.getInstance()
            ?.loadImage(
                itemView.context,
                shadowUri,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ drawable ->
                YoliLog.debug(TAG, "shadowDrawable suc.")
                // Runs after bindView has returned, on the main thread, and uses the content view
                // captured by this bind.
                contentLayout.setBackgroundDrawable(drawable)
            }, { throwable ->
                YoliLog.error(TAG, "shadowDrawable error", throwable)
            })
        // Mask colour and alpha are set at once, without waiting for the image, so the dimming
        // appears even if the shadow load fails.
        maskView.setBackgroundColor(Color.BLACK)
        maskView.alpha = alpha
    }

    /**
     *  应用卡片尺寸
     */
    open fun applyContentSize() {
        // Checks run in priority order: tablet in portrait first, then an unfolded foldable, then
        // the default pair. A tablet in landscape goes on to the later checks.
        if (isTabletDevice() && ActivityUtils.isPortraitOrientation()) {
            contentView?.let {
                // The params are changed and then reassigned so that the view lays itself out
                // again. toInt drops the fraction of the pixel size.
                val layoutParams = it.layoutParams
                layoutParams.width = this.contentWidth_pad_portrait.toInt()
                layoutParams.height = this.contentHeight_pad_portrait.toInt()
                it.layoutParams = layoutParams
            }
            return
        }
        val isFoldDeviceNotFolded =
            isFoldDevice() && !isFolded(itemView.context)

        if (isFoldDeviceNotFolded) {
            contentView?.let {
                val layoutParams = it.layoutParams
                layoutParams.width = this.contentWidth_fold_open.toInt()
                layoutParams.height = this.contentHeight_fold_open.toInt()
                it.layoutParams = layoutParams
            }
            return
        }
        contentView?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = this.contentWidth.toInt()
            layoutParams.height = this.contentHeight.toInt()
            it.layoutParams = layoutParams
        }
    }

    /**
     * 展示期刊格式
     */
    fun formatIssueNumber(issue: Long): String {
        // Issue 12 is formatted with the first string and issue 7 with the second. The issue is
        // the only format argument.
        return if (issue > ISSUE_DIGIT_LIMIT) {
            ResourceUtils.getFormattedString(2131887716, issue)
        } else {
            ResourceUtils.getFormattedString(2131887717, issue)
        }
    }
}
