/*
 * Handles scrolling of the detail feed list for a DetailFeedFragment by reading and changing the
 * fragment's views and fields directly. Each state change first sets whether the player view
 * requests focus on play. On idle, it asks the auto-play controller to handle the focused content,
 * and when that call returns true, onFocusContentChanged resets the time bar and updates user
 * data, the presenter, reports, the favorite state and the duration record. lastState holds the
 * previous scroll state, so the idle branch and onScrolled can tell how the list got to where it
 * is. callScrollStateChanged lets callers drive the same path and then trigger item exposure.
 */
package com.heytap.yoli.plugin.detailfeed.feed.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.heytap.mid_kit.common.taskcenter.awards.AwardsViewModel
import com.heytap.player.strategynew.PlayerStrategyUtils
import com.heytap.player.strategynew.controlpanel.PlayControlPanel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity
import com.heytap.video.unified.biz.entity.isContentType5
import com.heytap.yoli.component.statistic_api.stat.DurationRecord2
import com.heytap.yoli.plugin.detailfeed.common.adapter.DetailFeedPlayerAdapter
import com.heytap.yoli.plugin.detailfeed.common.utils.isHideCommentView
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedVideoViewHolder
import com.heytap.yoli.plugin.detailfeed.widget.LinerLayoutItemScrollListener

import constants3.EventKeys.FlagText
import app.common3.BuildFlags
import com.heytap.video.unified.biz.utils.asVideoArticle
import app.feed.entity.castTo
import app.log4.YoliLog
import pip.isCurrentActivityInPipMode

internal class DetailFeedFragmentOnScrollListener(private val detailFeedFragment: DetailFeedFragment) : LinerLayoutItemScrollListener(){

    /**
     * Previous scroll state, starting as idle. It is updated at the end of onScrollStateChanged
     * and also on the early return when nothing has focus.
     */
    var lastState = RecyclerView.SCROLL_STATE_IDLE
    /**
     * 滚动状态变化：静止时处理焦点内容、进度条和评论区域
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (BuildFlags.isDebug) {
            YoliLog.debug("DetailFeedFragment", "onScrollStateChanged, newState: %d", newState)
        }
        // Runs before the state switch, so the player focus setting follows the new state even
        // when the idle branch returns early.
        setPlayerOnPlayingFocus(newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                // 静止 非拖拽
                val isSmooth = detailFeedFragment.playPageView.autoPlayController.handleOnFocusContent()
                // With no focused content this returns early, after recording this idle state.
                val currentFocusVideoInfo = detailFeedFragment.currentFocusVideoInfo ?: run {
                    lastState = newState
                    return
                }
                // The focus-change work runs only when handleOnFocusContent returned true.
                if (isSmooth) {
                    onFocusContentChanged(currentFocusVideoInfo)
                }
                //滚动停止时，判断是否处于播放或暂停状态
                if (lastState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // This is reached only if the previous state was not dragging. A fling
                    // (dragging, settling, idle) gets here, but a drag released without a fling
                    // (dragging, idle) skips the whole block.
                    val isPlayingOrPausing =
                        PlayerStrategyUtils.isPaused(
                            PlayControlPanel
                            .getInstance(),
                            currentFocusVideoInfo) ||
                                PlayerStrategyUtils.isPlaying(
                                    PlayControlPanel
                                    .getInstance(),
                                    currentFocusVideoInfo)
                    // The fragment decides whether the bar is needed, and the paused or playing
                    // state of the focused item goes along with that decision.
                    detailFeedFragment.showTimeBar(detailFeedFragment.needShowTimeBar(currentFocusVideoInfo), isPlayingOrPausing)
                    val isHideCommentView = currentFocusVideoInfo.isHideCommentView()
                    // 小窗模式，隐藏评论区域
                    if (isCurrentActivityInPipMode(detailFeedFragment.activity) || detailFeedFragment.isImmersiveMode) { // 沉浸模式隐藏评论区域
                        // Pip or immersive mode overrides the item's hide flag. GONE removes the
                        // comment area from layout, while the INVISIBLE below keeps its space.
                        detailFeedFragment.commentView?.visibility = View.GONE
                    } else {
                        detailFeedFragment.commentView?.visibility =
                            if (isHideCommentView) View.INVISIBLE else View.VISIBLE
                    }
                    // The current pip listener is told the mode on every idle that reaches this
                    // block, whether or not the mode changed.
                    if (isCurrentActivityInPipMode(detailFeedFragment.activity)) {
                        detailFeedFragment.mPlayPageView?.findCurrentPipChangedListener()?.onPipModeChanged(true)
                    } else {
                        detailFeedFragment.mPlayPageView?.findCurrentPipChangedListener()?.onPipModeChanged(false)
                    }
                    // Clears the last page id on the activity-scoped awards view model.
                    HeytapViewModelProviders.of(detailFeedFragment.requireActivity())[AwardsViewModel::class.java].setLastPageId(null)
                }
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
            }
            else -> {
                // nothing
            }
        }
        // Recorded last, so every check above compares against the state before this change.
        lastState = newState
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        YoliLog.debug("DetailFeedFragment", "onScrolled, dx: %s, dy: %s", dx, dy)
        // A call with zero distance in both directions hides nothing.
        if (dx == 0 && dy == 0) {
            return
        }
        // 非静止状态隐藏进度条
        detailFeedFragment.mTimeBarController?.run {
            // The time bar and bottom loading hide only while lastState is dragging or settling.
            // Movement reported while lastState is idle leaves them as they are.
            if (lastState == RecyclerView.SCROLL_STATE_DRAGGING || lastState == RecyclerView.SCROLL_STATE_SETTLING) {
                showTimeBar(false, false)
                showBottomLoading(false)
            }
        }
    }

    /**
     * 焦点item改变 触发的方法
     */
    private fun onFocusContentChanged(newContent: DrareVanContentEntity) {
        detailFeedFragment.playPageView.onFocusContentChanged()

        // Progress is reset and the bar hidden before any other update for the new item.
        detailFeedFragment.mTimeBarController?.run {
            // 重置时间条
            resetProgress()
            detailFeedFragment.showTimeBar(false)
        }

        // 推送视频不更新当前用户数据
        if (newContent.asVideoArticle()?.isPushVideoInfo != true && detailFeedFragment.isFragmentVisible()) {
            detailFeedFragment.mUserViewModelService?.setCurrentData(detailFeedFragment.userProfileHomeViewModel,newContent)
        }
        detailFeedFragment.mCommentSmallVideoWrapper.reportVideoInfo(newContent)
        // The article id of every item that gains focus through this path is added to
        // mPlayedCount.
        detailFeedFragment.mPlayedCount.add(newContent.articleId)
        // initPresenter runs before mPresenter is used. The presenter is visible only when the
        // parent presenter is not visible and the activity is not in pip.
        detailFeedFragment.initPresenter()
        detailFeedFragment.mPresenter?.setVisible(!detailFeedFragment.isParentPresenterVisible && !isCurrentActivityInPipMode(detailFeedFragment.activity))
        detailFeedFragment.mPlayPageView?.let {
            detailFeedFragment.reportSlideChangeContent(newContent, it.currentFocusPosition)
        }
        // The favorite flag falls back to false when the content is not a
        // UnifiedVideoArticleEntity. Only a DetailFeedVideoViewHolder at the focus position is
        // updated.
        detailFeedFragment.mPlayPageView?.let { detailFeedPlayPageView ->
            (detailFeedFragment.mPlayPageView?.getViewHolderByPosition(detailFeedPlayPageView.currentFocusPosition) as? DetailFeedVideoViewHolder)?.run {
                updateCollectStatus(FlagText(newContent.castTo(UnifiedVideoArticleEntity::class.java)?.isFavorite ?: false, newContent.articleId), detailFeedPlayPageView.currentFocusPosition)
            }
        }

        // 业务时长事件统计
        if (!newContent.asVideoArticle().isContentType5()) {
            // A new record, named from the content's hash and marked focused and selected,
            // replaces the fragment's record. Type-5 content keeps whatever record was there
            // before.
            detailFeedFragment.mDurationRecord = DurationRecord2("DetailFeedFragment" + newContent.hashCode()).also {
                it.setFocused(true)
                it.setSelected(true)
            }
        }
    }

    fun callScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Runs the full state handling, then asks a DetailFeedPlayerAdapter to fill and expose
        // items. With any other adapter, the exposure step is skipped.
        onScrollStateChanged(recyclerView, newState)
        (recyclerView.adapter as? DetailFeedPlayerAdapter)?.fillAndTryExposureItem()
    }

    /**
     * 设置当前播放器的状态
     */

    private fun setPlayerOnPlayingFocus(newState:Int) {
        // The flag is false only while settling, and true for idle, dragging and any other state.
        PlayControlPanel
            .getInstance()
            .playerManager.getPlayerView()?.setRequestFocusOnPlay(newState != RecyclerView.SCROLL_STATE_SETTLING)
    }
}
