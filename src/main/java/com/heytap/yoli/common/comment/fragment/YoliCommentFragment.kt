/*
 * Shows a video's comments in a bottom panel, with a list that loads more automatically, an
 * empty/error view and an input entrance for posting comments and replies. initView first runs
 * initLayout, which binds the views and builds the adapter. It then runs initListener, which takes
 * the activity-scoped CommentViewModel and observes its LiveData, and finally initData, which
 * hands the page source from the arguments to the view model. Page source changes reset the
 * adapter and entrance parameters and reload the list, while load results, new comments and submit
 * outcomes flow back through the observers. mErrorEmptyState links a failed empty load to the
 * retries from network recovery and from reopening the same video, and onStart/onStop pair the
 * network callback with the view-time statistic.
 */
package com.heytap.yoli.common.comment.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garberex.appcompat.panel.COUIPanelFragment
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.px
import com.heytap.common.utils.NetworkObserver
import com.heytap.common.utils.toast.ToastUtils
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel
import com.heytap.struct.vm.HeytapViewModelProviders
import com.heytap.yoli.common.comment.micro.EmptyView
import com.heytap.yoli.common.comment.micro.adapter.CommentAdapter
import com.heytap.yoli.common.comment.micro.bean.CommentItemBean
import com.heytap.yoli.common.comment.micro.bean.CommentPageSource
import com.heytap.yoli.common.comment.micro.dialog.SmallVideoSendLoadingDialog
import com.heytap.yoli.common.comment.micro.pb.PbComment.Comment
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics
import com.heytap.yoli.common.comment.micro.viewmodel.CommentViewModel
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentEntranceView
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentRecycleViewFooter
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.ActivityUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import app.common.CommentTypes
import app.common.FormatUtil
import app.common.TextUtil

import app.log4.YoliLog

import app.service.ServiceRouter
import app.AppContextHolder
import constants3.EventKeys

class YoliCommentFragment : COUIPanelFragment() {
    /**
     * Holds the last result of canScrollVertically(-1). Because it starts at true, the first
     * scroll that finds the list at its top posts false.
     */
    private var mCanScrollVertically: Boolean = true
    private var mTitleView: AppCompatTextView? = null
    private var mContentLayout: FrameLayout? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mCommentRecyclerView: RecyclerView? = null
    private var mCommentEntranceView: SmallVideoCommentEntranceView? = null
    private var mCommentViewModel: CommentViewModel? = null
    private var mCommentAdapter: CommentAdapter? = null
    private var mEmptyView: EmptyView? = null
    private var mCommentViewFooter: SmallVideoCommentRecycleViewFooter? = null
    private var mDensity = 1f
    private var mMinHg = 0
    /**
     * Set to true only after a load failed while the adapter held no items. Network recovery and
     * reopening the same video read it to decide whether to reload.
     */
    private var mErrorEmptyState = false
    private var mLoadingDialog: SmallVideoSendLoadingDialog? = null
    /**
     * Set in onStart; reportViewTime subtracts it in onStop to get how long the panel stayed open.
     */
    private var mOpenDialogTimeTag: Long = 0
    private var sourcePageInfo: SourcePageInfo? = null


    /**
     * Gives every row only a top inset, taken from the adapter's getItemSpacing for that position.
     * Left, right and bottom stay 0, and nothing is set before the adapter exists.
     */
    private val mCommentItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Can be RecyclerView.NO_POSITION for a view that is being removed; that value is
            // passed to getItemSpacing unchanged.
            val position: Int = parent.getChildAdapterPosition(view)
            mCommentAdapter?.let { commentAdapter ->
                outRect[0, commentAdapter.getItemSpacing(position).px, 0] = 0
            }
        }
    }


    @SuppressLint("InflateParams")
    override fun initView(view: View?) {
        getToolbar().visibility = View.GONE
        // Inflated without a parent and attached to contentView at the end. When the fragment has
        // no activity, rootView is null, so no views are bound or added.
        val rootView =
            activity?.let { LayoutInflater.from(it).inflate(R.layout.common_comment_small_video_bottom_sheet_comments, null, false) }
        rootView?.let { rootv ->
            initLayout(rootv)
        }
        // Order matters: initLayout creates the adapter and views, initListener obtains the view
        // model and observers, and initData then needs both to push the page source and add the
        // loading footer.
        initListener()
        initData()
        (contentView as? ViewGroup)?.addView(rootView)
        dragView.visibility = View.INVISIBLE
    }

    private fun initLayout(view: View) {
        mTitleView = view.findViewById(R.id.tv_video_comment_title)
        mContentLayout = view.findViewById(R.id.layout_video_comment_content)
        mSmartRefreshLayout = view.findViewById(R.id.smart_refresh_layout)
        mCommentRecyclerView = view.findViewById(R.id.recycler_view_comment)
        mCommentEntranceView = view.findViewById(R.id.anchor_input_layout)
        mEmptyView = view.findViewById(R.id.rl_video_comment_empty)
        mCommentViewFooter = view.findViewById(R.id.small_video_comment_footer)
        // The footer background receives a resolved color int, while the second argument is passed
        // as a resource id.
        context?.let { ctx -> mCommentViewFooter?.setFooterBg(ctx.resources.getColor(R.color.color_fbfbfb), R.color.color_20_000000) }
        // Pull-to-refresh is off, and reaching the bottom calls loadMore automatically. The result
        // comes back through getLoadSuccess, where finishLoadMore ends the spinner.
        mSmartRefreshLayout?.let { smartRefreshLayout ->
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setEnableAutoLoadMore(true)
            smartRefreshLayout.setEnableScrollContentWhenLoaded(true)
            smartRefreshLayout.setOnLoadMoreListener {
                mCommentViewModel?.loadMore()
            }
        }
        // sourcePageInfo is read from the arguments here, because initData runs only after
        // initView has called this method.
        sourcePageInfo = arguments?.getSerializable("source_pageinfo") as? SourcePageInfo?
        mCommentAdapter = CommentAdapter(mAdapterCallback, sourcePageInfo)
        // mAdapterCallback is a property initialised at construction, so it is already set when
        // the adapter above is built.
        mCommentRecyclerView?.let { recyclerView ->
            recyclerView.adapter = mCommentAdapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(mCommentItemDecoration)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(-1) is true while the list is not at its top; a null
                    // recycler view counts as being at the top.
                    val currentCanScrollVertically = mCommentRecyclerView?.canScrollVertically(-1) ?: false
                    // Post only when the scroll-down state changes
                    if (mCanScrollVertically != currentCanScrollVertically) {
                        // Example: the stored value is true, the user scrolls back to the first
                        // row, and the current value is false, so false is posted once; further
                        // scrolls at the top post nothing.
                        LiveDataBus.get().with("COMMENT_RECYCLER_VIEW_CAN_SCROLL_DOWN").postValue(currentCanScrollVertically)
                    }
                    mCanScrollVertically = currentCanScrollVertically
                }
            })
        }

        val displayMetrics = DisplayMetrics()
        val windowManager = (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
        mDensity = displayMetrics.density
        mMinHg = ((ActivityUtils.getAppScreenHeight(activity) - ActivityUtils.getStatusBarHeight(activity)) / 3f).toInt()
    }

    private fun initListener() {
        // Without an attached activity no view model is obtained, so every later
        // mCommentViewModel?. call does nothing.
        activity ?: return
        val lifecycleOwner = this
        // The view model is scoped to the activity, so it is shared by every panel shown over that
        // activity; resetLiveData runs before any observe call below.
        val viewModelProvider = HeytapViewModelProviders.of(activity!!)
        mCommentViewModel = viewModelProvider.get(CommentViewModel::class.java)

        mCommentViewModel?.let { commentViewModel ->
            commentViewModel.resetLiveData() // Reset data in viewModel
            // Every observer is bound to the fragment's lifecycle, so LiveData delivers values
            // only while the fragment is at least started and drops the observers when it is
            // destroyed.
            commentViewModel.getPageSource().observe(lifecycleOwner, ObserverWrapper {
                val info: CommentPageSource? = it as? CommentPageSource?
                onVideoCommentInfoChange(info)
            })
            commentViewModel.getCommentCount().observe(lifecycleOwner, ObserverWrapper {
                updateCommentCount()
            })

            // Any new list hides the loading/empty view. A value that is not a MutableList reaches
            // setComments as null.
            commentViewModel.getComments().observe(lifecycleOwner, ObserverWrapper {
                val comments = it as? MutableList<*>
                mEmptyView?.visibility = View.GONE
                mCommentAdapter?.setComments(comments as? MutableList<Comment>)
            })

            commentViewModel.getLoadSuccess().observe(lifecycleOwner, ObserverWrapper {
                // Non-Boolean or null values are ignored, so handleRequestListResult is not called
                // for them.
                val isSuccess = it as? Boolean ?: return@ObserverWrapper
                handleRequestListResult(isSuccess)
            })

            commentViewModel.getSubmitSuccess().observe(lifecycleOwner, ObserverWrapper {
                // Only an exact true counts as success; null or any other value shows the failure
                // toast. The loading dialog opened in onRecommendClick is hidden in both cases.
                val success = it == true
                ToastUtils.showToast(
                    AppContextHolder.getInstance().getContext(),
                    if (success) R.string.comment_submit_success else R.string.comment_submit_fail, false
                )
                hideLoadingDialog()
            }
            )

            commentViewModel.getSubmittedComment().observe(lifecycleOwner, ObserverWrapper {
                // Runs for each submitted comment. It broadcasts the comment, counts it toward the
                // comment task when it has content, then locates it in the adapter to scroll to
                // it, and reports it.
                val comment = it as? Comment ?: return@ObserverWrapper

                LiveDataBus.get().with("BAOZAN_FAST_COMMENT_SUCCEED_EVENT", Comment::class.java).postValue(comment)

                comment.content?.let { localContent ->
                    tryCountCommentTask(localContent, comment.videoId.orEmpty())
                }

                onInsertComment(comment)
                reportAddComment(comment)
            })
        }

        // Comments sent from elsewhere reach the list through this bus event and take the same
        // onInsertComment path, which acts only if the adapter already holds the comment.
        LiveDataBus.get().with("BAOZAN_INPUT_COMMENT_SUCCEED_EVENT", Comment::class.java).observe(lifecycleOwner) {
            onInsertComment(it)
        }
    }


    /**
     * Restarts loading from scratch. The empty view shows its loading state until the comments or
     * load-result observer hides it, and load-more is switched back on.
     */
    private fun refreshData() {
        mEmptyView?.showLoading()
        mEmptyView?.visibility = View.VISIBLE
        mCommentViewModel?.restartComments()
        mSmartRefreshLayout?.setEnableLoadMore(true)
    }

    private fun updateCommentCount() {
        // Returns without touching the title while the count is null or the fragment has no
        // context.
        val commentCount = mCommentViewModel?.getCommentCount()?.value ?: return
        val ctx = context ?: return
        if (mCommentViewModel?.isShowCommentCount2() == true) {
            // The trim lambda drops leading and trailing characters up to the space code, so
            // padding in the formatted count does not reach the title.
            mTitleView?.text = ctx.getString(R.string.small_video_comment_title, FormatUtil.formatCount(ctx, commentCount).trim { it <= ' ' })
        } else {
            mTitleView?.setText(R.string.small_video_comment_title_default)
        }
    }

    /**
     * Handles taps inside comment rows. It is built at construction, so initLayout can pass it to
     * the adapter.
     */
    private val mAdapterCallback = object : CommentAdapter.CommentActionListener {
        override fun onCommentClick(data: CommentItemBean) {
            val comment = data.getComment() ?: return
            // Comments flagged as out are not clickable.
            if (comment.hasIsOut() && comment.isOut) {
                return
            }
            comment.fromUser?.let { fromUser ->
                val uid: String = fromUser.uid
                mCommentViewModel?.let { commentViewModel ->
                    if (commentViewModel.isAdSource2()) {
                        if (!TextUtils.isEmpty(uid) && uid != ServiceRouter.getService(IUniformLoginService::class.java).uid) {
                            ToastUtils.showToast(context, R.string.header_click_toast_ad, false)
                        }
                    } else {
                        CommentStatistics.logClickAvatar(uid, fromUser.name, commentViewModel.getArticleSource2(), commentViewModel.getVideoId2())
                        showUserCenter(uid, commentViewModel.source)
                    }
                }
            }
        }

        override fun onRecommendClick(content: String, errorType: Int) {
            // The checks run in order: network, then login, then the no-comments flag. Only when
            // all of them pass is the loading dialog shown and the submit started.
            if (!NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                ToastUtils.showToast(context, R.string.common_toast_no_network, false)
                return
            }
            val uniformLoginService = ServiceRouter.getService(IUniformLoginService::class.java)
            // Submission continues only when handleLoginResult returns true for this activity and
            // source page.
            if (uniformLoginService.handleLoginResult(requireActivity(), sourcePageInfo)) {
                if (mCommentViewModel?.isNoComments2() == true) {
                    ToastUtils.showToast(context, R.string.comment_submit_error_ad, false)
                    return
                }
                // The dialog is not cancelable, so it stays up until getSubmitSuccess emits.
                showLoadingDialog()
                mCommentViewModel?.submitComment(content)
            }
        }

        override fun onContentClick(comment: Comment) {
            reportClickComment()
            // Top-level comments on the video use their own id as the reply target, while replies
            // use their commentId. Both ids go to the reply dialog.
            val commentId: String = if (CommentTypes.isToVideo(comment)) comment.id else comment.commentId
            val isOut = comment.hasIsOut() && comment.isOut
            mCommentEntranceView?.showReplyDialog(
                commentId, comment.id, isOut,
                comment.fromUser.uid, comment.fromUser.name, comment.fromUser.avatar
            )
        }
    }

    /**
     * Registered in onStart and removed in onStop, so it reloads only while the panel is started
     * and only out of the error-empty state. The other callback arguments are ignored.
     */
    private val mINetworkObserver =
        NetworkObserver.INetworkObserver { isAvailable: Boolean, _: Int, _: Int, _: Boolean ->
            if (isAvailable) {
                tryHandleErrorEmptyState()
            }
        }

    override fun onPause() {
        super.onPause()
        // Closes any open input dialog when the panel is paused.
        mCommentEntranceView?.hideInputDialog()
    }

    override fun onStart() {
        super.onStart()
        reportViewComment()
        updateCommentCount()
        NetworkObserver.getInstance().registerObserver(mINetworkObserver)
        // Example: this is set at 10 000 ms and onStop runs at 25 000 ms, so reportViewTime logs
        // 15 000.
        mOpenDialogTimeTag = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Clears the row selection and logs the stay time started in onStart. It then unregisters
        // the network callback that onStart registered.
        mCommentAdapter?.clearSelectedPosition()
        reportViewTime()
        mCommentEntranceView?.refreshFastCommentContent()
        NetworkObserver.getInstance().unregisterObserver(mINetworkObserver)
    }

    private fun handleRequestListResult(success: Boolean) {
        // Ends the load-more spinner for both success and failure. It also hides the empty view
        // before the branch below decides whether to show it again.
        mSmartRefreshLayout?.finishLoadMore()

        mEmptyView?.visibility = View.GONE

        if (success) {
            mErrorEmptyState = false
            // Example: hasMore() returning true leaves load-more open for the next page; false, or
            // a missing view model, marks the end.
            if (mCommentViewModel != null && mCommentViewModel!!.hasMore()) {
                mSmartRefreshLayout?.setNoMoreData(false)
            } else {
                mSmartRefreshLayout?.setNoMoreData(true)
                // Despite its name, clearComments keeps the loaded comments; it appends the end
                // footer row.
                mCommentAdapter?.clearComments()
            }
        } else {
            // The error state is set only when the adapter holds no items, and the error view
            // is shown only in that case.
            mErrorEmptyState = mCommentAdapter?.hasData() != true
            if (mErrorEmptyState) {
                mEmptyView?.visibility = View.VISIBLE
                mSmartRefreshLayout?.setNoMoreData(true)
                // Retrying from the timeout message reloads directly. The no-network message goes
                // through goOpenNet, which reloads if the network came back or opens settings
                // otherwise.
                if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                    mEmptyView?.showConnectionTimeOut { refreshData() }
                } else {
                    mEmptyView?.showNoNetworkMessage("") { goOpenNet() }
                }
            } else {
                // With comments already on screen, a failure only shows a toast and keeps the
                // list, and the error flag stays false.
                ToastUtils.showToast(AppContextHolder.getInstance().getContext(), R.string.comment_toast_load_fail, false)
            }
        }
    }

    private fun onInsertComment(comment: Comment?) {
        comment ?: return
        mCommentAdapter?.let { commentAdapter ->
            val position: Int = commentAdapter.indexOfComment(comment)
            if (position >= 0) {
                mCommentViewModel?.increaseCommentCount()
                notifyHomePage2Update()
                handleInsertScroll(position, CommentTypes.isToVideo(comment))
            }
        }
    }

    private fun notifyHomePage2Update() {
        // Posts the new total with the video id only when both are non-null.
        mCommentViewModel?.getCommentCount()?.value?.let { longValue ->
            mCommentViewModel?.getVideoId2()?.let { videoId ->
                LiveDataBus.get().with("event_comment")
                    .postValue(EventKeys.TimedEvent(longValue, videoId))
            }
        }
    }

    private fun handleInsertScroll(position: Int, isToVideo: Boolean) {
        // Comments on the video always scroll to their row. Replies scroll only when their row is
        // off screen and the layout manager is a LinearLayoutManager.
        if (isToVideo) {
            mCommentRecyclerView?.scrollToPosition(position)
        } else if (mCommentRecyclerView?.layoutManager != null && mCommentAdapter != null) {
            val layoutManager = mCommentRecyclerView?.layoutManager
            val linearLayoutManager: LinearLayoutManager? = layoutManager as? LinearLayoutManager
            if (linearLayoutManager == null) {
                return
            }
            val first: Int = linearLayoutManager.findFirstVisibleItemPosition()
            val last: Int = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            if (first > position) {
                // Example: the first visible row is 5 and the reply is at 3, so the list scrolls
                // to 2 and the row above also shows; a reply at 0 scrolls to 0.
                val scrollPosition = (position - 1).coerceAtLeast(0)
                mCommentRecyclerView?.scrollToPosition(scrollPosition)
            } else if (last < position) {
                mCommentRecyclerView?.scrollToPosition(position)
            }
        }
    }

    private fun showLoadingDialog() {
        // Created once on first use and reused afterwards. It is not cancelable, so only
        // hideLoadingDialog closes it.
        if (mLoadingDialog == null) {
            mLoadingDialog = SmallVideoSendLoadingDialog(context)
            mLoadingDialog?.setCancelable(false)
        }
        mLoadingDialog?.show()
    }

    private fun hideLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so a submit result that arrives
        // without a prior dialog does nothing.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    private fun tryCountCommentTask(content: String, videoId: String) {
        // Empty content, or content that CommentTaskChecker rejects, is only logged and not
        // counted.
        if (!TextUtils.isEmpty(content) && CommentTaskChecker.isValidComment(content)) {
            // 任务系统 统计评论任务
            TaskRecordModel.getInstance().updateTaskRecord(19, videoId, 0)
        } else {
            YoliLog.info(TAG, "tryCountCommentTask,comment is invalid,comment:$content")
        }
    }

    private fun goOpenNet() {
        // The network is checked again at tap time: if it is back, the list reloads instead of
        // opening settings.
        if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
            refreshData()
        } else {
            context?.let {
                TextUtil.openSettings(it)
            }
        }
    }

    private fun tryHandleErrorEmptyState() {
        // Reloads only after a failed load left the list empty; otherwise the current list is
        // kept.
        if (mErrorEmptyState) {
            refreshData()
        }
    }

    private fun showUserCenter(uid: String, source: String) {
        // Does nothing without a view model. The page id comes from the view model, while uid and
        // source come from the caller.
        mCommentViewModel?.let { commentViewModel ->
            ServiceRouter.getService(IUserProfileServiceProvider::class.java)
                .jumpToPublisherHomeActivity(uid, source, commentViewModel.getPageId2())
        }
    }

    private fun reportViewComment() {
        // Posts a fixed string payload. Nothing is sent before initListener has set the view
        // model.
        mCommentViewModel ?: return
        LiveDataBus.get().with("BAOZAN_REPORT_VIEW_COMMENT_EVENT", String::class.java)
            .postValue("reportViewComment")
    }

    private fun reportClickComment() {
        mCommentViewModel?.let { CommentStatistics.logClickComment(it.getVideoId2()) }
    }

    /**
     * 弹窗时长
     */
    private fun reportViewTime() {
        val commentViewModel = mCommentViewModel ?: return

        // The duration is in milliseconds, measured from the time onStart set mOpenDialogTimeTag.
        val openDialogTimeLong = System.currentTimeMillis() - mOpenDialogTimeTag
        CommentStatistics.logStayCommentTime(commentViewModel.getVideoId2(), openDialogTimeLong)
    }

    /**
     * 发送评论
     */
    private fun reportAddComment(comment: Comment) {
        mCommentViewModel ?: return
        // The third argument is null here, and the reply flag comes from CommentTypes.isToReply.
        CommentStatistics.logSendCommentResult(mCommentViewModel!!.getVideoId2(), CommentTypes.isToReply(comment), null)
        LiveDataBus.get().with("BAOZAN_REPORT_ADD_COMMENT_EVENT", Comment::class.java).postValue(comment)
    }

    private fun initData() {
        // Without arguments nothing below runs, including adding the loading footer.
        val args = arguments ?: return
        // getFragment stores only source_pageinfo, so info is null unless KEY_SOURCE is also
        // present in the arguments.
        val info = args.getSerializable(KEY_SOURCE) as? CommentPageSource
        sourcePageInfo = args.getSerializable("source_pageinfo") as? SourcePageInfo?
        if (mCommentViewModel?.isSameVideo(info) == true) {
            tryHandleErrorEmptyState()
        } else {
            mErrorEmptyState = false
        }

        // onVideoCommentInfoChange runs when getPageSource emits, and it reloads there for a
        // non-null source.
        mCommentViewModel?.updatePageSource(info)
        mCommentAdapter?.addLoadingFooter()
    }

    private fun onVideoCommentInfoChange(info: CommentPageSource?) {
        // A null source falls back to empty strings, false flags and content type 5, and the
        // adapter and entrance view still receive these values. Only a non-null source starts a
        // reload.
        val videoUserId: String = info?.videoUserId.orEmpty()
        val videoId: String = info?.videoId.orEmpty()
        val topicId: String = info?.topicId.orEmpty()
        val source: String = info?.source.orEmpty()
        val topicName: String = info?.category.orEmpty()
        val pageTitle: String = info?.videoTitle.orEmpty()
        val transparent: String = info?.transparent.orEmpty()
        val pageId: String = info?.pageId.orEmpty()
        val contentType: Int = info?.contentType ?: 5
        val isAdSource: Boolean = info?.isAdSource ?: false
        val isNoComments: Boolean = info?.isNoComments ?: false
        mCommentAdapter?.updateCommentParams(
            videoId, videoUserId, source, topicName, pageTitle,
            source, pageId, isAdSource, isNoComments
        )
        mCommentEntranceView?.setPageSource(
            videoId, topicId, videoUserId, source, topicName, pageTitle,
            transparent, pageId, isAdSource, contentType, false, isNoComments
        )
        if (info != null) {
            refreshData()
        }
    }

    companion object {
        /**
         * Public key under which callers can put the CommentPageSource that initData reads.
         */
        const val KEY_SOURCE = "KEY_SOURCE"

        private const val TAG = "YoliCommentFragment"

        /**
         * Creates the fragment with the source page info stored in its arguments.
         */
        @JvmStatic
        fun getFragment(sourcePageInfo: SourcePageInfo?): YoliCommentFragment {
            val fragment = YoliCommentFragment()
            val bundle = Bundle()
            bundle.putSerializable("source_pageinfo", sourcePageInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
