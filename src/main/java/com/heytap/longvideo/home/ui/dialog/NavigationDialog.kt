/*
 * Shows a dialog anchored to the top end of the screen that lists FeedItems in a two-column grid.
 * Picking an item sends its position to the callback and closes the dialog. The init block sets
 * the content view, caps the list height from the screen size and offsets, builds the grid, places
 * the window and enables cancel on outside touch. Every dismissal goes through the overridden
 * dismiss, which is guarded by isDismissing. It can pause the adapter, then slides the card out
 * while fading the dim, and the real Dialog dismissal happens only when that animation finishes.
 */
package com.heytap.longvideo.home.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.home.R
import com.heytap.longvideo.home.ui.adapter.NavigationDialogAdapter
import com.heytap.longvideo.home.ui.recycleview.DialogRecyclerViewItemDecoration
import app.AppContextHolder
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.StatusBarHelper
import app.feed4.FeedItem

class NavigationDialog(
    val fragment: Fragment,
    private val data: List<FeedItem>,
    private var rightMargin: Float,
    private val topOffset: Float,
    private val callback: NavigationCallback2,
    private val pauseOnDismiss: Boolean
) : Dialog(fragment.requireContext()) {
    interface NavigationCallback2 {
        fun onItemSelected(position: Int)

        fun onDismissed()
    }

    private val metrics: DisplayMetrics = context.resources.displayMetrics
    val screenHeight = metrics.heightPixels
    val screenWidth = metrics.widthPixels
    /**
     * Used twice: subtracted from the window's y offset and added back into the list's maximum
     * height.
     */
    private val statusBarHeight = StatusBarHelper.getStatusBarHeight(context)

    /**
     * Night mode is read from the application's resources, not the dialog context, and sets a
     * darker dim.
     */
    private val nightMode: Int =
        AppContextHolder.getInstance().context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK

    /**
     * Also the starting value of the dim fade in the exit animation.
     */
    private val dimAmount = if (nightMode == UI_MODE_NIGHT_YES) {
        0.60f
    } else {
        0.3f
    }

    lateinit var adapter: NavigationDialogAdapter
    /**
     * Set on the first dismiss and cleared only after the exit animation completes, so repeated
     * dismiss calls meanwhile do nothing.
     */
    private var isDismissing = false
    private var recyclerView: RecyclerView

    /**
     * Handed to the adapter. The outer callback hears of the selection before dismiss runs, so
     * onItemSelected reaches it before onDismissed.
     */
    private val listener = object : NavigationCallback2 {
        override fun onItemSelected(position: Int) {
            callback.onItemSelected(position)
            dismiss()
        }

        override fun onDismissed() {
        }
    }

    init {
        // The content view must be set before any findViewById call below, and the helper calls
        // depend on it.
        window?.setContentView(R.layout.dialog_navigation)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(dimAmount)
        recyclerView = findViewById(R.id.channelRecycleView)

        updateMaxHeight()
        initRecyclerView()
        setupWindowParams()
        initDismissBehavior()
    }

    private fun initRecyclerView() {
        // Assigned during init, before dismiss can read it for onPause.
        adapter = NavigationDialogAdapter(fragment, data, listener)
        recyclerView.adapter = adapter

        // Two spans per row: items of view type 1 take both spans and sit alone on a row. Other
        // types take one span each, two per row.
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val viewType: Int = adapter.getItemViewType(position)
                // View type 1 spans the full row
                return if (viewType == 1) 2 else 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        val itemDecoration = DialogRecyclerViewItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)
    }

    private fun initDismissBehavior() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    private fun setupWindowParams() {
        val windowParams = window?.attributes
        windowParams?.windowAnimations = R.style.NavigationDialogAnim
        val params = window?.attributes
        val flContent: FrameLayout = findViewById<CardView>(R.id.dialogLayout)
        val marginLayoutParams = flContent.layoutParams as ViewGroup.MarginLayoutParams
        // The float margin is truncated to whole pixels and insets the card from the end edge.
        marginLayoutParams.rightMargin = rightMargin.toInt()
        flContent.layoutParams = marginLayoutParams
        if (params != null) {
            // With TOP gravity this is the distance from the top of the window area. For example,
            // topOffset 300 and a status bar of 80 give y = 220.
            params.y = topOffset.toInt() - statusBarHeight
        }
        window?.attributes = params
        window?.setGravity(Gravity.TOP or Gravity.END)
    }

    private fun updateMaxHeight() {
        val layout: MaxHeightLinearLayout = findViewById(R.id.maxHeightLayout)
        // Example: screen 2400 − topOffset 300 − card top margin 40 − navigation bar 120 + status
        // bar 80 = 2020 pixels available to the list.
        layout.maxHeight =
            (screenHeight - topOffset
                    - ResourceUtils.getDimensionFloat(R.dimen.navigation_card_top_margin) - ResourceUtils.getDimensionFloat(
                com.heytap.yoli.component.R.dimen.screen_navigation_bar_height
            )
                    + statusBarHeight).toInt()
    }

    // Slides the content out to the right while fading the dim away
    private fun runExitAnimation(dialogContent: View, onEnd: () -> Unit) {
        // Kept nullable so the end and cancel listeners can drop the reference once the set stops.
        var translateX: ObjectAnimator? = ObjectAnimator.ofFloat(
            dialogContent, "translationX", 0f, screenWidth.toFloat()
        ).apply {
            interpolator = PathInterpolator(0.33f, 0f, 0.83f, 0.83f)
        }

        // Runs from the current dim to 0, and each frame is pushed to the window through
        // onAnimationUpdate.
        val dimAmountAnimator = ValueAnimator.ofFloat(dimAmount, 0f).apply {
            addUpdateListener { animation -> onAnimationUpdate(animation) }
        }

        val animatorSet = AnimatorSet().apply {
            playTogether(translateX, dimAmountAnimator)
            // The 333 ms duration on the set applies to both child animators.
            duration = 333
            addListener(object : AnimatorListenerAdapter() {
                // Cancel and end both run onEnd, so the dialog is still removed if the animation
                // is interrupted.
                override fun onAnimationCancel(animation: Animator) {
                    onEnd()
                    translateX?.removeAllListeners()
                    translateX = null
                }

                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                    translateX?.removeAllListeners()
                    translateX = null
                }
            })
        }
        animatorSet.start()
    }


    private fun onAnimationUpdate(animator: ValueAnimator) {
        val dimAmount: Float = animator.animatedValue as Float
        window?.setDimAmount(dimAmount)
    }

    /**
     * With animated false the window is removed at once, with no animation and no change to
     * isDismissing.
     */
    fun dismissAnimated(animated: Boolean) {
        if (animated) {
            val dialogContent = findViewById<View>(R.id.dialogLayout)
            runExitAnimation(dialogContent) {
                // Calls Dialog.dismiss directly, so the override's guard, pause and callback are
                // not run a second time.
                super@NavigationDialog.dismiss()
                isDismissing = false
            }
        } else {
            super.dismiss()
        }
    }

    override fun dismiss() {
        if (isDismissing) {
            return
        }
        isDismissing = true
        // Only when requested at construction is the adapter paused for the fragment, before the
        // exit animation starts.
        if (pauseOnDismiss) {
            adapter.onPause(fragment)
        }
        dismissAnimated(true)
        // Fires as soon as the exit animation has started, while the window is still on screen.
        callback.onDismissed()
    }
}
