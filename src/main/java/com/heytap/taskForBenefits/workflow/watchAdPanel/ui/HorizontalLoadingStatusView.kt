/*
 * Extends a page status view so its loading indicator and loading text can sit side by side
 * instead of in the inherited default arrangement, and makes the subtitle view a retry trigger.
 * applyLoadingStyle rewrites the constraint params of both children in place, restyles the ring
 * and the text, and requests layout. setupSubtitleClick sends taps to the inherited retryListener
 * along with the current network state. Both methods work on child views obtained from the parent
 * class, so those views must already exist and sit inside a ConstraintLayout.
 */
package com.heytap.taskForBenefits.workflow.watchAdPanel.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.getDp
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.taskForBenefits.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.STPageStatusView
import com.heytap.yoli.component.view.near_circle_progress.YoliCircleProgressBar

/**
 * 横向加载状态视图
 */
class HorizontalLoadingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : STPageStatusView(context, attrs, defStyleAttr, defStyleRes){

    companion object {
        const val DEFAULT_WIDTH_DP = 14f

        const val DEFAULT_HEIGHT_DP = 14f

        /**
         * Ring stroke width, converted with getDp before it is passed to the progress bar.
         */
        const val STROKE_WIDTH_DP = 1.33f

        /**
         * Gap between the ring and the text, converted with getDp and applied as the ring's end
         * margin.
         */
        const val MARGIN_END_DP = 4

        const val TEXT_SIZE = 12f
    }


    /**
     * 设置加载状态视图样式
     */
    enum class LoadingStyle {
        /** 当前视图默认布局样式 */
        PAGE_LOADING_STYLE,
        /** loading和txt水平排列样式 */
        HORIZONTAL_LOADING_STYLE
    }

    /**
     * 应用loading样式
     */
    fun applyLoadingStyle(
        loadingStyle: LoadingStyle,
        width: Int,
        height: Int
    ) {
        // PAGE_LOADING_STYLE leaves the inherited layout untouched, so width and height are
        // ignored in that branch.
        when (loadingStyle) {
            LoadingStyle.PAGE_LOADING_STYLE -> {
                // 使用当前父类默认样式

            }
            LoadingStyle.HORIZONTAL_LOADING_STYLE -> {
                // These casts throw if either child is not inside a ConstraintLayout. The params
                // objects are changed in place and then assigned back below so the change is
                // picked up.
                val loadingLayoutParams = getLoadingView().layoutParams as ConstraintLayout.LayoutParams
                val loadingTextLayoutParams = getLoadingText().layoutParams as ConstraintLayout.LayoutParams

                // 清除原始约束
                loadingLayoutParams.apply {
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    // Clearing bottomToTop drops any link that placed the ring above another view,
                    // so only its top and bottom stay pinned to the parent and it centers
                    // vertically.
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    // Linking the ring's end to the text's start, and the text's start to the
                    // ring's end, forms a two-way horizontal chain between the parent edges.
                    endToStart = getLoadingText().id
                    startToStart = ConstraintSet.PARENT_ID
                    // 设置固定宽高
                    this.width = width
                    this.height = height
                }

                loadingTextLayoutParams.apply {
                    topToTop = ConstraintSet.PARENT_ID
                    bottomToBottom = ConstraintSet.PARENT_ID
                    // Clears any link that placed the text below another view, matching the ring's
                    // bottomToTop reset.
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToEnd = getLoadingView().id
                    endToEnd = ConstraintSet.PARENT_ID
                }

                // 设置链的样式
                loadingLayoutParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED

                // 设置间距
                loadingLayoutParams.setMargins(0, 0, getDp(MARGIN_END_DP), 0)
                // The text's margins are zeroed so the only gap between ring and text is the
                // ring's end margin. The packed chain style is set on the chain head, the ring, so
                // the pair stays centered as one group.
                loadingTextLayoutParams.setMargins(0, 0, 0, 0)

                // 应用布局参数
                getLoadingView().layoutParams = loadingLayoutParams

                getLoadingText().layoutParams = loadingTextLayoutParams

                (getLoadingView() as? YoliCircleProgressBar)?.let {
                    // 设置圆环的描边宽度
                    it.setStrokeWidth(getDp(STROKE_WIDTH_DP))
                    // The cast is optional, so a loading view of another type keeps its stroke and
                    // color but still gets the new layout.
                    it.setCircleColor(ResourceUtils.getColor(R.color.color_2D2D2D_H_2D2D2D))
                }

                // Requests layout after the params change so the new constraints take effect.
                getLoading().requestLayout()
                getLoadingText().apply {
                    // 设置文字颜色
                    setTextColor(ResourceUtils.getColor(R.color.color_BABABA_H_8A8A8A))
                    setTextSize(TEXT_SIZE) // 设置字体大小
                }
            }
        }
    }

    fun setupSubtitleClick() {
        // Replaces any earlier click listener on the subtitle view.
        getSubtitleView().setOnClickListener {
            // When connected, the retry callback receives true. When offline, a toast is shown
            // only if isCheckNet is set, and the callback still runs with false, so the listener
            // decides what happens without a network.
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                retryListener?.onClick(it, true)
            } else {
                if (isCheckNet) {
                    ToastUtils.showToast(context, R.string.no_network_operation, false)
                }
                retryListener?.onClick(it, false)
            }
            // Set on every tap, connected or not, after the callback has run.
            isClick = true
        }
    }
}
