/*
 * Describes the controller behind an activity that shows comments, topics or replies in a web
 * page: it takes the activity, reads its intent, builds views, fragments and the bottom bar,
 * answers which page type is shown, exposes JavaScript interface objects and handles button clicks
 * and navigation. It also registers private event-bus keys through IUnifiedPrivateBusKeyRegister.
 */
package com.heytap.unified.comment.base.common.ui.webview

import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.heytap.unified.comment.base.common.BaseParam
import com.heytap.unified.comment.base.common.interact.IUnifiedActivityController
import com.heytap.unified.comment.base.common.livedatabus.IUnifiedPrivateBusKeyRegister
import com.heytap.unified.comment.base.common.ui.IUnifiedCommentViewContainerFactory
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment
import com.heytap.unified.comment.base.common.ui.UnifiedCommentViewContainer

import app.event4.EventData

/**
 * 转码评论Activity Controller
 */
interface IUnifiedWebCommentActivityController : IUnifiedActivityController,
    IUnifiedPrivateBusKeyRegister {
    /**
     * Held in MutableLiveData so observers see each new BaseParam; null is allowed.
     */
    var globalBaseParam: MutableLiveData<BaseParam?>

    /**
     * Only delegates to the inherited default, keeping that behaviour unless an implementation
     * overrides it.
     */
    override fun initPrivateBusKeyByFragmentViewTag(view: View) {
        super.initPrivateBusKeyByFragmentViewTag(view)
    }

    /**
     * Nullable, so callers must handle a controller whose activity has not been set.
     */
    fun getActivity(): FragmentActivity?

    fun setActivity(activity: FragmentActivity)

    /**
     * 在此接口内,可以添加跟Js相关的JavascriptInterface
     */
    fun getJsApiObjectList(): List<Any?>?
    fun setWebCommentActivityView(activityView: IUnifiedWebCommentActivityView)
    fun getTopicViewContainerFactory(): IUnifiedCommentViewContainerFactory?
    fun hideStatusBar(): Boolean
    fun parseIntent()
    fun initView()
    fun createWebCommentFragment(): UnifiedCommentFragment?
    fun createBottomBarViewContainer(): UnifiedCommentViewContainer?
    fun isCommentPage(): Boolean
    fun isTopicPage(): Boolean
    fun isTopicDetailPage(): Boolean
    fun isTopicDocDetailPage(): Boolean
    fun isTopicFollowPage(): Boolean
    fun isTopicListPage(): Boolean
    fun isReplyPage(): Boolean
    fun handleLaunchReplyPage(eventData: EventData)
    fun addFragment(@IdRes fragContainerId: Int, commentFragment: Fragment)
    fun onCommentBtnClick(view: View)
    fun onTopBarActionBtnClick(view: View)
    fun onShareBtnClick(view: View)
    fun onTopBarBackBtnClick(view: View)

    fun onTopicRankBtnClick(view: View)

    /**
     * 跳转至文档详情页
     */
    fun jumpToDocDetailActivity(
        topicOpenSource: String,
        docUrl: String,
        contentId: String,
        contentSource: String
    )
}
