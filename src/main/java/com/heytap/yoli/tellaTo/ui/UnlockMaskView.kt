/*
 * Builds and manages a full-size unlock overlay inside a caller's FrameLayout and sends unlock and
 * retry taps to an UnlockMaskCallback. attach inflates the layout, keeps its child views in
 * fields, sets up either an install-promotion progress button or a shortcut button, and adds the
 * root to the parent. detach finds the overlay by tag, removes it and clears the kept references
 * through reset. Between those two calls, the caller sets the visible state with bindDrama,
 * updateActionText, setCountdown, setRewardVisible, showErrorState and blurBackground. Each of
 * these does nothing when its target view is null.
 */
package com.heytap.yoli.tellaTo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.common.ad.market.MarketDownloadManager
import com.heytap.common.image.widget.DrawableView
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.utils.BlurBitmapUtil
import com.heytap.yoli.component.utils.DeviceUtil
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.constant.XifanInstallPromotionScene
import com.heytap.yoli.tellaTo.constant.XifanInstallToastScene
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.install.core.BaseInstallManager
import com.heytap.yoli.tellaTo.install.core.XifanInstallSpManager
import com.heytap.yoli.tellaTo.install.core.XifanPromotionInstallManager
import com.heytap.yoli.tellaTo.install.track.XifanInstallEventParams
import com.heytap.yoli.tellaTo.install.view.XifanInstallProgressView
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withDramaEpisode
import com.heytap.yoli.tellaTo.utils.ShortcutHelper
import adapteritem.ItemContext
import app.util7.ClickGuard
import io.reactivex.disposables.Disposable

class UnlockMaskView(val itemContext: ItemContext) {

    companion object {
        private const val TAG = "UnlockMaskView"
    }

    /**
     * Resolved once; detach and hasOverlay find the overlay in a parent by looking for a child
     * that carries this tag.
     */
    private val viewTag = ResourceUtils.getString(
        com.heytap.yoli.tellaTo.R.string.short_drama_unlock_mask_tag
    )
    /**
     * Button text built by bindDrama as the unlock string followed by the drama title;
     * updateActionText shows it again after a failure.
     */
    private var title: String? = null

    //初始状态 和 解锁失败 时展示 默认状态：后点蒙层的广告按钮上 先 显示短剧名
    private var actionButton: TextView? = null
    private var coverImage: DrawableView? = null
    private var countdownText: TextView? = null
    private var rewardView: View? = null
    private var hiddenView: View? = null
    private var retryView: View? = null
    private var rootView: View? = null
    /**
     * Set true at the end of attach and false at the start of detach and in reset; read through
     * isAttached.
     */
    private var attached = false
    /**
     * Blur job started by blurBackground; it is disposed before a new blur starts and again in
     * reset.
     */
    private var blurDisposable: Disposable? = null
    //西番推广
    private var shortcutText: TextView? = null
    private var installProgress: XifanInstallProgressView? = null
    private var actionText: TextView? = null

    /**
     * Cancels the blur, clears the root background and the cover image, and removes the action
     * button listener. rewardView, hiddenView, retryView, shortcutText, installProgress and
     * actionText are not cleared here; they keep their references until the next attach overwrites
     * them.
     */
    private fun reset() {
        blurDisposable?.dispose()
        blurDisposable = null
        rootView?.background = null
        rootView = null
        coverImage?.clear()
        coverImage = null
        actionButton?.setOnClickListener(null)
        actionButton = null
        countdownText = null
        attached = false
    }

    val isAttached: Boolean
        get() = attached

    /**
     * 展示解锁蒙层
     */
    fun attach(
        drama: TellaToInfo?,
        parent: FrameLayout,
        isAttach: Boolean = true,
        callback: UnlockMaskCallback
    ) {
        TellaToLogger.debugLazy(TAG) { "ad attach to view,drama = $drama" }
        // Returns early when this instance still holds a rootView or the parent already has a
        // tagged child. A new overlay can only be added after detach has run reset and cleared
        // rootView.
        if (hasOverlay(parent)) {
            TellaToLogger.debugLazy(TAG) { "is added" }
            return
        }
        // When isAttach is false, the parent keeps whatever visibility the caller gave it.
        if (isAttach) {
            parent.visibility = View.VISIBLE
        }
        // Inflated without a parent, so the LayoutParams passed to addView below (-1, -1, both
        // MATCH_PARENT) set its size.
        rootView = View.inflate(parent.context, R.layout.short_drama_unlock_mask, null)
        rewardView = rootView?.findViewById(R.id.reward_mask)
        hiddenView = rootView?.findViewById(R.id.overlay_hidden)
        coverImage = rootView?.findViewById(R.id.cover_image)
        actionButton = rootView?.findViewById(R.id.action_button)
        actionText = rootView?.findViewById(R.id.action_text)
        countdownText = rootView?.findViewById(R.id.unlock_countdown)
        shortcutText = rootView?.findViewById(R.id.tv_creat_shortcut)
        installProgress = rootView?.findViewById(R.id.install_progress)
        // Must run after the child lookups above, because it writes actionText, shortcutText and
        // installProgress.
        initRewardView(drama)
        val mask = rootView?.findViewById<View>(R.id.reward_mask_bg_content)
        // DeviceUtil.isColorOsApp selects the mask color: the translucent black resource when
        // true, the white resource otherwise.
        if (DeviceUtil.isColorOsApp()) {
            mask?.setBackgroundColor(ResourceUtils.getColor(R.color.color_000000_55))
        } else {
            mask?.setBackgroundColor(ResourceUtils.getColor(R.color.color_ffffff))
        }
        actionButton?.setOnClickListener {
            onUnlockClicked(callback, it)
        }
        retryView = rootView?.findViewById<View?>(R.id.unlock_failed)
        rootView?.findViewById<View?>(R.id.unlock_retry)?.setOnClickListener {
            onRetryClicked(callback, it)
        }
        // attached becomes true only after the overlay has actually been added.
        parent.addView(rootView, ViewGroup.LayoutParams(-1, -1))
        attached = true
    }

    /**
     * 销毁解锁蒙层
     */
    fun detach(view: FrameLayout?, isDetach: Boolean = true) {
        // Cleared first, so isAttached reads false even when no overlay is found and the method
        // returns early.
        attached = false
        // Falls back to the group that currently holds the kept rootView; returns when neither
        // parent is available.
        val parent = view ?: findParentGroup() ?: return
        val child = parent.findViewWithTag<View>(viewTag)
        if (child != null) {
            parent.removeView(child)
            // The parent is hidden and reset runs only when a tagged child was found and removed.
            if (isDetach) {
                parent.visibility = View.GONE
            }
            reset()
        }
    }

    private fun findParentGroup(): ViewGroup? {
        return rootView?.parent as? ViewGroup
    }

    /**
     * Example: for title "X", the button shows the short_drama_unlock_button string with "X"
     * appended directly after it.
     */
    fun bindDrama(title: String, coverUrl: String?) {
        coverImage?.setImageUrl(coverUrl)
        this.title = ResourceUtils.getString(R.string.short_drama_unlock_button) + title
        actionButton?.text = this.title
    }

    private fun onUnlockClicked(callback: UnlockMaskCallback, view: View) {
        // Fast repeat taps are dropped before any other check.
        if (ClickGuard.isFastClick()) {
            return
        }

        // While a download is running, the tap shows the downloading toast instead of reaching the
        // callback.
        if (BaseInstallManager.isDownloading()) {
            BaseInstallManager.showInstallToast(XifanInstallToastScene.TIPS_INSTALL_DOWNLOADING)
            return
        }
        callback.onUnlockClick()
    }

    /**
     * Order of choice: when failed, the retry string; otherwise the title stored by bindDrama, or
     * the plain unlock string if no title has been set.
     */
    fun updateActionText(isFailed: Boolean) {
        actionButton?.text = if (isFailed) {
            ResourceUtils.getString(R.string.short_drama_unlock_retry)
        } else if (title.isNullOrEmpty()) {
            ResourceUtils.getString(R.string.short_drama_unlock_button)
        } else {
            title
        }
    }

    /**
     * Unlike onUnlockClicked, a retry tap goes straight to the callback with no fast-click or
     * download check.
     */
    private fun onRetryClicked(callback: UnlockMaskCallback, view: View) {
        callback.onClickRetry()
    }

    /**
     * Returns when no overlay is attached. Any earlier blur job is cancelled, so only the newest
     * blur reaches the background.
     */
    fun blurBackground(sourceView: android.view.View, coverUrl: String?) {
        val target = rootView ?: return
        blurDisposable?.dispose()
        blurDisposable = BlurBitmapUtil.blurToBackground(sourceView, target, coverUrl)
    }

    /**
     * setRewardVisible later restores only hiddenView; rewardView stays gone and retryView stays
     * visible.
     */
    fun showErrorState() {
        hiddenView?.visibility = View.GONE
        rewardView?.visibility = View.GONE
        retryView?.visibility = View.VISIBLE
    }

    fun setRewardVisible(visible: Boolean) {
        val target = hiddenView ?: return
        if (visible) {
            target.visibility = View.VISIBLE
        } else {
            target.visibility = View.GONE
        }
    }

    /**
     * Zero or a negative value hides the countdown. A positive value is formatted into the
     * short_drama_unlock_countdown template, for example 5 fills the template with 5.
     */
    fun setCountdown(seconds: Long) {
        if (seconds <= 0) {
            countdownText?.visibility = View.GONE
            return
        }
        countdownText?.visibility = View.VISIBLE
        val template = ResourceUtils.getString(R.string.short_drama_unlock_countdown)
        countdownText?.text = String.format(template, seconds)
    }

    private fun hasOverlay(view: FrameLayout): Boolean {
        val cached = rootView
        return cached != null || view.findViewWithTag<View>(viewTag) != null
    }

    /*------------------------------西番推广--------------------------*/

    private fun initRewardView(drama: TellaToInfo?) {
        // With a null drama, neither the install nor the shortcut variant is set up, and the
        // layout defaults remain.
        if (drama == null) {
            TellaToLogger.logError(TAG, "initRewardViewOnUnlockMask drama is null")
            return
        }
        // Only a TellaToDetailFragment supplies the promotion manager, unlock manager and shortcut
        // text. With any other fragment the install branch is skipped, and in the shortcut branch
        // the text is null and the click only reports.
        val fg = itemContext.fragment
        val detailFg = if (fg is TellaToDetailFragment) fg else null
        val reporter = TellaToReporter.create(
            itemContext,
            moduleType = "rewardedAdTip"
        ).withDramaEpisode(drama, drama.currentEpisode)
        val promotionManager = detailFg?.promotionInstallManager()
        // The install branch needs a promotion manager and requires the fragment to allow
        // promotion in the unlock scene.
        if (promotionManager != null
            && detailFg != null
            && detailFg.canShowPromotionInScene(XifanInstallPromotionScene.SCENE_UNLOCK)
        ) {
            //正在下载中添加监听
            if (BaseInstallManager.isDownloading()) {
                detailFg.unlockManager()?.refreshUnlockState()
            }
            actionText?.text = ResourceUtils.getString(R.string.short_drama_install_action)
            installProgress?.let { progress ->
                progress.visibility = View.VISIBLE
                shortcutText?.visibility = View.GONE
                // Each tap refreshes the unlock state, hands the download to the promotion manager
                // with this progress view, and then reports "appClick".
                progress.setOnClickListener {
                    detailFg.unlockManager()?.refreshUnlockState()
                    promotionManager.handleDownload(
                        itemContext.fragmentActivity,
                        XifanInstallEventParams(
                            pageID = itemContext.getPageId(),
                            moduleType = "rewardedAdTip",
                            info = drama,
                            episode = drama.currentEpisode
                        ),
                        progressView = installProgress
                    )
                    reporter.reportContentClick("appClick")
                }
                // Only unregisterInstallListener removes this registration; detach does not.
                MarketDownloadManager.registerListener(progress)
                // Recorded each time an attach takes this branch.
                XifanInstallSpManager.recordPromotionInstall()
            }
        } else if (ShortcutHelper.shouldAddShortcut(drama, 2)) {
            shortcutText?.let { text ->
                text.text = detailFg?.shortcutButtonText()
                actionText?.text = ResourceUtils.getString(R.string.short_drama_unlock_rewarded)
                text.visibility = View.VISIBLE
                installProgress?.visibility = View.GONE
                // A tap shows the reward episode in the detail fragment and reports
                // "shortcutClick".
                text.setOnClickListener {
                    detailFg?.showRewardEpisode()
                    reporter.reportContentClick("shortcutClick")
                }
            }
        }
    }

    /**
     * Undoes the listener registration made in initRewardView; it does nothing if no progress view
     * was ever found.
     */
    fun unregisterInstallListener() {
        installProgress?.let {
            MarketDownloadManager.unRegisterListener(it)
        }
    }

    fun onResume() {
        refreshInstallState()
    }

    private fun refreshInstallState() {
        // Runs only while the install button is visible. It queries the market download state for
        // "com.xifan.drama" and lets XifanPromotionInstallManager update the button, so each
        // onResume shows the current state.
        installProgress?.takeIf { it.visibility == View.VISIBLE }?.let {
            val state = MarketDownloadManager.queryState("com.xifan.drama")
            XifanPromotionInstallManager.updateButtonState(state, it)
        }
    }

    /**
     * Both read the visibility that initRewardView set; each returns false when its view was never
     * found.
     */
    fun isShortcutShown(): Boolean = shortcutText?.visibility == View.VISIBLE

    fun isInstallShown(): Boolean = installProgress?.visibility == View.VISIBLE
}
