/*
 * Runs the rewarded-ad unlock flow for a detail video page: it shows an unlock mask for a range of
 * episodes, syncs the unlock record through the hosting fragment and offers a follow-up "continue"
 * unlock in a snackbar. DetailViewUnlockManager owns a TellaToUnlockUtils and installs a fresh
 * BaseUnlockHelper as its callback each time showUnlock is called. The helper receives SDK events,
 * counts the ad reward and the record sync toward the continue offer, and reports exposures and
 * clicks. UnlockParams is shared and changed in place, so every derived episode value reflects its
 * current start and isContinue.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.longvideo.framework.utils.ToastUtils
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.config.business.TellaToConfigManager
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.tellaTo.R
import com.heytap.yoli.tellaTo.statistics.TellaToReporter
import com.heytap.yoli.tellaTo.statistics.withDramaEpisode
import com.heytap.yoli.tellaTo.statistics.withParams
import adapteritem.ItemContext
import app.log4.YoliLog
import app.drama.listener.InstallResultCallback
import unlock.SdkUnlockCallback
import unlock.UnlockFragment

/**
 * Unlock manager for detail video view.
 */
class DetailViewUnlockManager(private val itemContext: ItemContext) : DefaultLifecycleObserver {

    /**
     * Unlock callback result.  
     */
    interface UnlockCallback {
        fun onUnlockError(message: String?)
        fun onUnlockStateChanged(startIndex: Int, nextEpisode: Int, isContinue: Boolean)
        fun showUnlockMask(start: Int, allEpisode: Int, cover: String, useProgress: Boolean)
        fun canPlayEpisode(): Boolean
    }

    /**
     * Unlock parameters.  
     */
    data class UnlockParams(
        var start: Int,
        val total: Int,
        val unlockCoverUrl: String,
        var isContinue: Boolean = false
    ) {
        /**
         * The episode count for a continued unlock, capped to the episodes left from start onward.
         */
        val maxUnlockCount: Int
            get() = clampToAvailable(TellaToConfigManager.getDoubleRewardedAdUnlockEpisodeNumber())
        val availableCount: Int
            get() = if (isContinue) {
                maxUnlockCount
            } else {
                clampToAvailable(TellaToConfigManager.getRewardedAdUnlockEpisodeNumber())
            }
        val nextEpisode: Int
            get() {
                val count = availableCount
                return if (start + count < total) start + count - 1 else total
            }
        /**
         * True once the range reaches the last episode, which stops the continue snackbar from
         * being offered.
         */
        val isFinished: Boolean get() = nextEpisode == total

        /**
         * Called from the snackbar action so the next request covers the following range with the
         * continued count.
         */
        fun setStartEpisodeAndContinue(episode: Int) {
            start = episode
            isContinue = true
        }

        /**
         * Caps count at the episodes from start to total inclusive. Example: total=10, start=9
         * gives available=2, so a configured 3 becomes 2.
         */
        private fun clampToAvailable(count: Int): Int {
            val available = total - start + 1
            return if (count > available) available else count
        }

        override fun toString(): String =
            "UnlockParams(start=$start, total=$total, unlockCoverUrl='$unlockCoverUrl', isContinue=$isContinue)"
    }

    private val unlockUtils = TellaToUnlockUtils(itemContext)

    /**
     * Built fresh on each call so start and nextEpisode reflect any change made by
     * setStartEpisodeAndContinue. The deep link is null when the extra is absent or not a String.
     */
    private fun buildUnlockRequest(unlockParams: UnlockParams): UnlockInfo {
        val deepLink = itemContext.getExtra("deeplink_url") as? String
        return UnlockInfo(unlockParams.start, unlockParams.nextEpisode, unlockParams.unlockCoverUrl, deepLink)
    }

    /**
     * Show unlock mask for detail view.  
     */
    fun showUnlock(
        info: TellaToInfo?,
        unlockParams: UnlockParams,
        coverView: View,
        flMaskContainer: FrameLayout,
        unlockResult: UnlockCallback
    ) {
        (unlockUtils.callback as? BaseUnlockHelper)?.dismissSnackBar()
        // The previous helper's snackbar is dismissed first so an old continue offer cannot start
        // an unlock with stale parameters. The new helper is installed before the mask is shown so
        // every mask event reaches it.
        unlockUtils.callback = (object : BaseUnlockHelper(info, itemContext, unlockUtils, unlockParams, unlockResult) {
            override fun applyStartEpisode(startEpisode: Int) {
                unlockParams.setStartEpisodeAndContinue(startEpisode)
                // A continued unlock is a manual request (isAutoRequest = false) for the next
                // range.
                startUnlock(coverView.context, info, buildUnlockRequest(unlockParams))
            }
        })

        unlockUtils.showUnlockMask(info, coverView, buildUnlockRequest(unlockParams), flMaskContainer)
    }

    /**
     * Release unlock resources.  
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stops the mask from receiving install results after the owner is destroyed.
        unlockUtils.maskView.unregisterInstallListener()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        unlockUtils.maskView.onResume()
    }

    private fun startUnlock(context: Context, info: TellaToInfo?, unlockInfo: UnlockInfo) {
        unlockUtils.requestUnlock(context, info, unlockInfo, isAutoRequest = false)
    }

    fun isUnlockEnabled(): Boolean = unlockUtils.canShowUnlock()

    /**
     * Release manager resources.  
     */
    fun release() {
        unlockUtils.release()
    }

    fun refreshUnlockState() {
        // Only stops the countdown; the unlock parameters and helper stay as they are.
        unlockUtils.stopCountDown()
    }

    abstract class BaseUnlockHelper(
        private val info: TellaToInfo?,
        private val itemContext: ItemContext,
        private val unlockUtils: TellaToUnlockUtils,
        private val params: UnlockParams,
        private val unlockCallback: UnlockCallback
    ) : SdkUnlockCallback {
        companion object {
            private const val TAG = "DetailViewUnlockHelper"
            private const val UNLOCK_STAGE_0 = 0
            private const val UNLOCK_STAGE_1 = 1
            private const val UNLOCK_STAGE_2 = 2
            private const val UNLOCK_STAGE_3 = 3
        }

        /**
         * Running sum of stage values for the current unlock; onUnlockLoading resets it to 0.
         * Because the offer fires only on exactly 3, a sum that passes 3 without equalling it
         * stays until that reset.
         */
        private var continueCount = 0

        private val reporter = TellaToReporter.create(itemContext, moduleType = "rewardedAdTip")
        private var snackBar: COUISnackBar? = null
        private val continuousAdTag = "continuousRewardedAd"

        // The ad reward adds 2 and the synced unlock adds 1; only when both happened is a continued unlock offered.
        private fun onContinueStep(step: Int) {
            continueCount += step
            YoliLog.info(TAG, "checkContinueUnlock value is $continueCount")
            if (continueCount == UNLOCK_STAGE_3) {
                if (params.isFinished) {
                    YoliLog.info(TAG, "is end, can't continue")
                } else {
                    showContinueSnackBar(params)
                }
                // Reset after reaching 3 whether or not the snackbar was shown, so the next unlock
                // counts from zero.
                continueCount = 0
            }
        }

        private fun showContinueSnackBar(unlockParams: UnlockParams) {
            // The offered range starts right after the episode the current unlock ends on; it is
            // captured now, before the action runs.
            val start = unlockParams.nextEpisode + 1
            val count = unlockParams.availableCount
            val contentText = String.format(
                ResourceUtils.getString4(R.string.general_snackbar_content_episodes),
                count,
                unlockParams.maxUnlockCount
            )
            // The configured display time is in seconds and is converted to milliseconds for the
            // snackbar.
            showSnackBar(contentText, TellaToConfigManager.getRewardedSnackBarDisplayTime() * 1000, ResourceUtils.getString4(R.string.general_snackbar_action_watch)) {
                applyStartEpisode(start)
                reporter.reportContentClick("continuousRewardedAd")
            }
        }

        private fun performRewardedUnlock() {
            val unlockTag = if (params.isContinue) continuousAdTag else "rewardedAdTip"
            // Exposure is reported under the continuous tag when this unlock came from the
            // continue snackbar.
            TellaToReporter.create(itemContext, unlockTag, unlockTag).reportExpose()
            unlockCallback.onUnlockStateChanged(params.start, params.nextEpisode, params.isContinue)
            // Adds the sync half of the stage sum; together with the ad reward's 2 it reaches 3.
            onContinueStep(UNLOCK_STAGE_1)
        }

        private fun showSnackBar(text: String, duration: Int, actionText: String, listener: View.OnClickListener) {
            // Without a RecyclerView to anchor on, no snackbar is shown and the action can never
            // run.
            val rv = itemContext.recyclerView ?: return
            val context = itemContext.context
            // Any earlier snackbar is dismissed so at most one from this helper is visible.
            snackBar?.dismiss()
            snackBar = COUISnackBar.make(rv, text, duration)
            snackBar?.setOnAction(actionText) { listener.onClick(it) }
            snackBar?.show()
        }

        private fun unlockWithFragment(lifecycle: TellaToLifecycle?) {
            // The page is hidden while the record syncs and shown again in either result callback.
            // If the fragment is not an UnlockFragment, no sync runs and neither callback fires.
            lifecycle?.onPageHide()
            (itemContext.fragment as? UnlockFragment)?.unlock(params.start, params.nextEpisode,
                object : InstallResultCallback {
                    override fun onSuccess() {
                        YoliLog.info(TAG, "unlock record syn succeed")
                        lifecycle?.onPageShow()
                        lifecycle?.reset()
                        // Only a successful sync notifies the caller of the new unlock state and
                        // counts toward the continue offer.
                        performRewardedUnlock()
                    }

                    override fun onFailed() {
                        YoliLog.info(TAG, "unlock record syn failed")
                        lifecycle?.onPageShow()
                        lifecycle?.onPageDestroy()
                        // The failure toast appears only for a continued unlock that came with a
                        // lifecycle.
                        if (lifecycle != null && params.isContinue) {
                            ToastUtils.showToast(R.string.continue_failed)
                        }
                    }

                })
        }

        override fun onSdkUnlockError(message: String?) {
            super.onSdkUnlockError(message)
            unlockCallback.onUnlockError(message)
        }

        override fun onAdRewarded() {
            super.onAdRewarded()
            // Adds the ad-reward half of the stage sum.
            onContinueStep(UNLOCK_STAGE_2)
        }

        override fun onSdkUnlockSucceed(lifecycle: TellaToLifecycle?) {
            YoliLog.info(TAG, "sdk unlock succeed:$params")
            unlockWithFragment(lifecycle)
        }

        override fun onSdkUnlockFinished(lifecycle: TellaToLifecycle?) {
            super.onSdkUnlockFinished(lifecycle)
            // A finished SDK unlock goes through the same record sync as a successful one.
            unlockWithFragment(lifecycle)
        }

        override fun onUnlockClosed() {
            info?.let {
                val shortcutFlag = unlockUtils.maskView.isShortcutShown()
                val appFlag = unlockUtils.maskView.isInstallShown()
                reporter.withParams(
                    "rewardedAdTipShortcutDisplay" to if (appFlag) "0" else if (shortcutFlag) "1" else "0",
                    "rewardedAdTipAppDisplay" to if (appFlag) "1" else "0"
                )
                reporter.withDramaEpisode(it, it.currentEpisode)
            }
            // The exposure is reported even without info, though then without the display and
            // episode parameters.
            reporter.reportExpose()
        }

        override fun onUnlockLoading(manual: Boolean) {
            if (manual) {
                reporter.reportContentClick("manualAdClick")
            }
            // Loading a new unlock starts the stage sum over, so events from an earlier ad cannot
            // complete a later offer.
            continueCount = 0
        }

        override fun onAutoAdClick() {
            reporter.reportContentClick("autoAdClick")
        }

        abstract fun applyStartEpisode(startEpisode: Int)

        fun dismissSnackBar() {
            snackBar?.dismiss()
        }
    }
}
