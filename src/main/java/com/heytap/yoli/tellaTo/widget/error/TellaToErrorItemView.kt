/*
 * Shows a full-screen black error card with a cover for the current drama and a recommended
 * episode, which opens either when tapped or on its own after a countdown. bindTellaTo stores the
 * current title and passes the cover URL to BlurBitmapUtil in this view's own lifecycleScope.
 * showErrorInfo then fills in the recommendation, sets up its click targets and starts the
 * countdown, so bindTellaTo must run first if the hint is to include a title. The view is its own
 * LifecycleOwner: attaching moves it to STARTED, and detaching destroys it, swaps in a new
 * registry and stops the timer. Taps and the end of the countdown are both reported through
 * callback with a click name.
 */
package com.heytap.yoli.tellaTo.widget.error

import com.heytap.yoli.tellaTo.R
import adapteritem.ItemContext
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.util7.ClickGuard
import com.heytap.common.image.widget.DrawableView
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.utils.BlurBitmapUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withDramaEpisode
import com.heytap.yoli.tellaTo.utils.setSmoduleType

class TellaToErrorItemView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : FrameLayout(context, attr), LifecycleOwner {

    /**
     * Each title is looked up through ResourceUtils once, when the enum is first used, and then
     * stays fixed for the rest of the process.
     */
    enum class ErrorViewType(val title: String) {
        NOT_FOUND(ResourceUtils.getString(R.string.ypsd_error_hot_drama_not_found)),
        PLAY_ERROR(ResourceUtils.getString(R.string.ypsd_error_drama_playing_error))
    }

    companion object {
        const val TAG = "TellaToErrorItemView"
        const val AUTO_CLICK_DELAY = 4000L
        const val COUNTDOWN_INTERVAL = 1000L
    }

    interface ItemClickCallback {
        fun onButtonClick(clickName: String)
    }

    var callback: ItemClickCallback? = null
    /**
     * Kotlin does not run the setter for the initial value, so the default PLAY_ERROR title is
     * never written to the title view by itself.
     */
    var errorViewType: ErrorViewType = ErrorViewType.PLAY_ERROR
        set(value) {
            field = value
            errorTitleView?.text = value.title
        }

    private var dramaTitle: String? = null
    /**
     * Becomes true only when a countdown runs out and fires the auto click. Each new countdown
     * sets it back to false, and cancelling does not reset it.
     */
    private var autoClicked = false

    private var countDownTimer: CountDownTimer? = null
    /**
     * This is a var because detaching replaces it. The lifecycle getter always returns whichever
     * registry is current.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)

    private val clickListener = View.OnClickListener { v ->
        handleClick(v)
    }

    private var errorIcon: ImageView? = null
    private var coverView: DrawableView? = null
    private var errorTitleView: TextView? = null
    private var countdownView: TextView? = null
    private var dramaTitleView: TextView? = null

    private var episodeButton: TextView? = null

    init {
        inflate(context, R.layout.ypsd_layout_error_item_view, this)
        setBackgroundColor(context.resources.getColor(R.color.ypcc_color_FF000000))
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        errorIcon = findViewById(R.id.error_view_icon)
        coverView = findViewById(R.id.iv_cover)
        errorTitleView = findViewById(R.id.tv_title1)
        countdownView = findViewById(R.id.tv_title2)
        dramaTitleView = findViewById(R.id.tv_cover_text)
        episodeButton = findViewById(R.id.view_button)

        // The root view consumes every tap so touches do not reach the views behind it. Only the
        // cover and the episode button get clickListener.
        setOnClickListener { ignoreClick(it) }

        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                lifecycleRegistry.currentState = Lifecycle.State.STARTED
            }

            override fun onViewDetachedFromWindow(v: View) {
                // DESTROYED is final for a LifecycleRegistry, so a fresh registry replaces it and
                // a view attached again gets a new, active lifecycleScope.
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                lifecycleRegistry = LifecycleRegistry(this@TellaToErrorItemView)
                countDownTimer?.cancel()
            }
        })
    }

    private fun ignoreClick(view: View) {
        // We ignore clicks on this layout to prevent click event passing through
    }

    private fun handleClick(v: View) {
        // A click dropped by ClickGuard leaves the countdown running, so the auto click can still
        // fire.
        if (ClickGuard.isFastClick()) return
        // Cancel countdown
        callback?.onButtonClick("video_card")
        countDownTimer?.cancel()
    }

    private fun startCountDown(title: String?) {
        // Cancelling the earlier timer first means that calling showErrorInfo again restarts the
        // count instead of running two timers.
        countDownTimer?.cancel()
        // With 4000 ms at 1000 ms steps, the first tick shows "4" and later ticks show "3", "2"
        // and so on. The seconds are rounded up from the milliseconds left.
        countDownTimer = object : CountDownTimer(AUTO_CLICK_DELAY, COUNTDOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 2999 ms left gives (2999 + 999) / 1000 = 3. The hint includes the
                // title only when the saved title has text.
                countdownView?.text = if (title.hasText()) {
                    context.getString(
                        R.string.ypsd_error_title_with_count_down_hint, title,
                        ((millisUntilFinished + 999) / 1000).toString()
                    )
                } else context.getString(R.string.ypsd_error_title_whit_only_count_down_hint, ((millisUntilFinished + 999) / 1000).toString())
            }

            override fun onFinish() {
                // This is set before the callback runs, so code that checks isAutoClicked during
                // or after the callback sees true.
                autoClicked = true
                callback?.onButtonClick("autoClick_next_episode")
            }
        }
        countDownTimer?.start()
        autoClicked = false
    }

    fun bindTellaTo(tellaToInfo: TellaToInfo) {
        dramaTitleView?.text = tellaToInfo.title
        dramaTitle = tellaToInfo.title
        // The blur work runs in the scope of the current registry, so it is tied to this
        // attachment of the view.
        BlurBitmapUtil.applyBlurCover(this, coverImageUrl = tellaToInfo.coverImageUrl, coroutineScope = lifecycleScope)
    }

    fun showErrorInfo(tellaToInfo: TellaToInfo, itemContext: ItemContext) {
        // Show Recommended Episode Info
        episodeButton?.background = null
        episodeButton?.text = tellaToInfo.title
        coverView?.setImageUrl(tellaToInfo.coverImageUrl)
        // The cover and the episode button share one listener, so both report the same
        // "video_card" click.
        coverView?.setOnClickListener(clickListener)
        episodeButton?.setOnClickListener(clickListener)
        // This passes the title saved by bindTellaTo, not the title of the recommended drama.
        // When no bind has happened it is null.
        startCountDown(dramaTitle)
        // The item context is tagged with the module type before the reporter is created from it,
        // and the expose event is sent each time info is shown.
        itemContext.setSmoduleType("abnormal_rec")
        TellaToReporter.create(itemContext, moduleType = "abnormal_rec")
            .withDramaEpisode(tellaToInfo)
            .reportExpose()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * This only stops the timer. autoClicked keeps its last value.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    fun isAutoClicked() = autoClicked
}
