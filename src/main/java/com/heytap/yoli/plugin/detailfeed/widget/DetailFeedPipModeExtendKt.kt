/*
 * Builds picture-in-picture parameters for the detail feed and enters or refreshes the pip window.
 * buildDetailFeedPipParams yields three remote actions (previous, play state and next), which both
 * createDetailFeedPipParams and updateDetailFeedPipParams pass to the IPipHelper.
 * enterDetailFeedPipMode has to run first, because it copies the target view's size into
 * DetailFeedPipModeExtend. Later updates reuse that stored size instead of measuring a view.
 */
@file:JvmName("DetailFeedPipModeExtendKt")

package com.heytap.yoli.plugin.detailfeed.widget

import android.app.Activity
import android.app.PictureInPictureParams
import android.view.View
import app.log4.YoliLog
import app.pip2.PipRemoteAction
import app.service.ServiceRouter
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.commoninterface.pip.provide.connector.IPipManagerService
import pip.hasPipPermission

/**
 * 详情流构建画中画的Action
 */
fun buildDetailFeedPipParams(isPlaying: Boolean, isShowingAd: Boolean, isFirstVideo: Boolean): List<PipRemoteAction> {
    YoliLog.debug("DetailFeedPipModeExtend", "buildDetailFeedPipParams isPlaying:$isPlaying isShowingAd:$isShowingAd isFirstVideo:$isFirstVideo")
    val allActions = mutableListOf<PipRemoteAction>()
    // Previous uses the disabled icon on the first video, while next always uses the enabled icon.
    val previousAction = if (isFirstVideo) {
        PipRemoteAction(R.drawable.ic_pip_previous_disable, R.string.pip_previous, 3)
    }else{
        PipRemoteAction(com.heytap.yoli.commoninterface.R.drawable.ic_pip_previous_enable, R.string.pip_previous, 3)
    }
    val nextAction = PipRemoteAction(com.heytap.yoli.commoninterface.R.drawable.ic_pip_next_enable, R.string.pip_next, 4)
    // Both branches use the same order: previous, middle button, next. Only the middle action
    // changes: code 5 with a disabled play icon during an ad, otherwise 2 with the pause icon
    // while playing, or 1 with the play icon while paused.
    if (isShowingAd) {
        val action = PipRemoteAction(R.drawable.ic_pip_play_disable, R.string.pip_play, 5)
        allActions.add(previousAction)
        // 推广的情况下只能“继续播放”按钮不可以点击，把他添加到第二个按钮
        allActions.add(action)
        allActions.add(nextAction)

    } else {
        val action = if (isPlaying) {
            PipRemoteAction(R.drawable.ic_pip_pause, R.string.pip_pause, 2)
        }else{
            PipRemoteAction(R.drawable.ic_pip_play_enable, R.string.pip_play, 1)
        }
        allActions.add(previousAction)
        //非推广的情况下，把“播放、暂停”按钮添加到中间
        allActions.add(action)
        allActions.add(nextAction)
    }

    return allActions
}

/**
 * 构建详情流的画中画参数
 */
fun IPipHelper.createDetailFeedPipParams(
    targetView: View, isPlaying: Boolean, isShowingAd: Boolean,
    isFirstVideo: Boolean
): PictureInPictureParams? {
    // The size comes from the stored fields, so it matches what enterDetailFeedPipMode recorded,
    // or 108 by 192 if nothing has been recorded yet.
    return buildPipParamsForView(
        targetView, DetailFeedPipModeExtend.playerViewWidth,
        DetailFeedPipModeExtend.playerViewHeight,
        buildDetailFeedPipParams(isPlaying, isShowingAd, isFirstVideo),
    )
}

/**
 * 进入详情流的小窗口模式
 */
fun Activity.enterDetailFeedPipMode(
    targetView: View, isPlaying: Boolean, isShowingAd: Boolean,
    isFirstVideo: Boolean
) {
    YoliLog.debug("DetailFeedPipModeExtend", "enterPipMode")
    val pipManager = ServiceRouter.getService(IPipManagerService::class.java)
    // Support, permission and a helper are each required, and if any one is missing the function
    // logs and returns with the stored size untouched.
    if(!pipManager.isPipSupported(this)){
        YoliLog.debug("DetailFeedPipModeExtend", "enterPipMode !supportPipMode")
        return
    }
    if (!this.hasPipPermission()) {
        YoliLog.debug("DetailFeedPipModeExtend", "enterPipMode !hasPipPermission")
        return
    }
    val pipHelper = pipManager.getPipHelper(this)
    if(pipHelper==null){
        YoliLog.debug("DetailFeedPipModeExtend", "enterPipMode pipHelper is null")
        return
    }
    // The size is stored as read, so a view that has not been laid out yet records 0 by 0 for
    // every later update.
    DetailFeedPipModeExtend.playerViewHeight = targetView.height
    DetailFeedPipModeExtend.playerViewWidth = targetView.width
    YoliLog.debug("DetailFeedPipModeExtend", "enterPipMode height:${DetailFeedPipModeExtend.playerViewHeight} width:${DetailFeedPipModeExtend.playerViewWidth}")
    val pipParams = pipHelper.createDetailFeedPipParams(targetView,isPlaying,isShowingAd,isFirstVideo)
    // A null result means nothing is entered, and no log line is written.
    if (pipParams != null) {
        pipHelper.shouldEnterPip(pipParams)
    }
}

/**
 * 更新详情流的画中画参数
 */
fun IPipHelper.updateDetailFeedPipParams(isPlaying: Boolean, isShowingAd: Boolean, isFirstVideo: Boolean):
        PictureInPictureParams? {
    return buildPipParams(DetailFeedPipModeExtend.playerViewWidth,
        DetailFeedPipModeExtend.playerViewHeight,
        buildDetailFeedPipParams(isPlaying, isShowingAd, isFirstVideo))
}

/**
 * 更新详情流的画中画视图
 */
fun Activity.updateDetailFeedPipView(isPlaying: Boolean, isShowingAd: Boolean, isFirstVideo: Boolean){
    // Unlike entering, this path runs no support or permission check, so only a missing helper
    // stops the update.
    val pipManager = ServiceRouter.getService(IPipManagerService::class.java)
    val pipHelper = pipManager.getPipHelper(this)
    if(pipHelper==null){
        YoliLog.debug("DetailFeedPipModeExtend", "updatePipView pipHelper is null")
        return
    }
    val pipParams = pipHelper.updateDetailFeedPipParams(isPlaying,isShowingAd,isFirstVideo)
    if (pipParams != null) {
        // The refreshed parameters go to canEnterPipWith, while shouldEnterPip is called only when
        // entering.
        pipHelper.canEnterPipWith(pipParams)
    }
}
