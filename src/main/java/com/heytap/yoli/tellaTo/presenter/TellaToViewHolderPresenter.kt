/*
 * Links one drama item to the activity-scoped TellaToDetailViewModel and the hosting
 * TellaToDetailFragment. Unlock and watch-history requests are passed to the view model, and
 * unlock results come back through an InstallResultCallback. After a successful unlock that does
 * not keep the current position, the presenter scrolls the fragment to the first unlocked episode
 * and replays the focused video through the auto-play controller. The will-change-page flag is
 * stored on ItemContext, so every presenter built with the same context reads and writes one
 * value. The presenter stops observing the lifecycle when it receives ON_DESTROY.
 */
package com.heytap.yoli.tellaTo.presenter

import adapteritem.ItemContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import intercept.getAutoPlayController
import intercept.getWillChangePage
import intercept.setWillChangePage
import com.heytap.config.utils.TellaToLogger
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.pb.pojo.common.TellaToEpisode
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.tellaTo.fragment.TellaToDetailFragment
import com.heytap.yoli.tellaTo.viewmodel.TellaToDetailViewModel
import app.drama.listener.InstallResultCallback

class TellaToViewHolderPresenter(
    private val itemContext: ItemContext,
    private val pageId: String,
    private val sPageId: String
) : TellaToViewHolderCallback, LifecycleEventObserver {

    companion object {
        const val TAG = "TellaToViewHolderPresenter"
    }

    /**
     * Read once at construction, so itemContext must already have its activity at that point; the
     * view model below is only resolved on first use.
     */
    private val activity: FragmentActivity = itemContext.fragmentActivity
    /**
     * Scoped to the activity, so every item and the detail fragment share one
     * TellaToDetailViewModel instance.
     */
    private val _viewModel by lazy {
        HeytapViewModelProviders.of(activity)
            .get(TellaToDetailViewModel::class.java)
    }

    /**
     * 已标记即将切换页面时返回true，否则标记并返回false
     */
    private fun tryAcquireUnlock(): Boolean {
        val willChange = itemContext.getWillChangePage()
        if (willChange) {
            return true
        } else {
            // The first caller sets the flag and gets false; any later caller gets true while the
            // flag stays set, so only the first caller goes on with the switch.
            itemContext.setWillChangePage(true)
        }
        return false
    }

    /**
     * Does nothing when the hosting fragment is not a TellaToDetailFragment.
     */
    override fun scrollToPosition(position: Int) {
        (itemContext.fragment as? TellaToDetailFragment)?.switchToItem(position)
    }

    /**
     * This click and the report and mute clicks below only write a debug log.
     */
    override fun onAvatarClick() {
        TellaToLogger.debugText(TAG, "onAvatarClick")
    }

    override fun onReportClick() {
        TellaToLogger.debugText(TAG, "onReportClick")
    }

    override fun onMuteClick() {
        TellaToLogger.debugText(TAG, "onMuteClick")
    }

    fun getViewModel(): TellaToDetailViewModel {
        return _viewModel
    }

    fun getCurrentEpisode(): TellaToEpisode? {
        return getViewModel().getCurrentEpisode()
    }

    /**
     * viewHolderContext
     */
    fun getItemContext(): ItemContext {
        return itemContext
    }

    fun getPageId(): String = pageId
    fun getSPageId(): String = sPageId

    /**
     * 获取当前视频Index
     */
    fun getCurrentIndex(): Int {
        return getViewModel().getUnlockedIndex()
    }

    fun onUnlockSucceeded(begin: Int, end: Int, keepPosition: Boolean) {
        TellaToLogger.infoText(TAG, "unlock succeed：[${begin},$end],$keepPosition")
        // With keepPosition false, the list jumps to begin, the first newly unlocked episode, and
        // the focused video replays; for example, unlocking [3,5] scrolls to item 3. With
        // keepPosition true, the position and playback are left as they are.
        if (!keepPosition) {
            scrollToPosition(begin)
            itemContext.getAutoPlayController().replayFocusVideo()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer first means this presenter gets no further lifecycle events
            // from this owner.
            source.lifecycle.removeObserver(this)
            onDestroy()
        }
    }

    private fun onDestroy(){

    }

    fun uploadUnlockInfo(
        data: TellaToInfo?,
        beginShouldUnlockIndex: Int,
        maxUnlockedIndex: Int,
        synUnlockResult: InstallResultCallback
    ) {
        TellaToLogger.infoText(
            TAG, "uploadUnlockInfo start =${beginShouldUnlockIndex}," +
                    "end = ${maxUnlockedIndex}"
        )
        // Null data reports failure at once and never reaches the view model.
        data ?: run {
            TellaToLogger.logError(TAG, "tellato is null, can't syn to server.")
            synUnlockResult.onFailed()
            return
        }

        val idList = mutableListOf<String>()
        // Collects the ids of still-locked episodes with an index of at most maxUnlockedIndex;
        // beginShouldUnlockIndex is only logged. For example, with episodes 1..5, episodes 1 and 2
        // already unlocked and a max of 4, the ids of 3 and 4 are sent.
        data.episodeList.forEach { episode ->
            if (episode.index <= maxUnlockedIndex && !episode.unlock) {
                idList.add(episode.id)
            }
        }
        // An empty list counts as failure, including the case where every episode up to the max is
        // already unlocked.
        if (idList.isEmpty()) {
            TellaToLogger.logError(TAG, "idList is empty")
            synUnlockResult.onFailed()
        } else {
            // The view model's Boolean result becomes onSuccess or onFailed on the caller's
            // callback.
            getViewModel().uploadUnlockInfo(data.id, data.source, idList, null,
                mainBlock = {
                    if (it)
                        synUnlockResult.onSuccess()
                    else
                        synUnlockResult.onFailed()
                }
            )
        }

    }

    fun updateProgress(
        info: TellaToInfo,
        progress: Long
    ) {
        getViewModel().uploadTellaToHistory(info, progress)
    }
}
