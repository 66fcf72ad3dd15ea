/*
 * Shows a paged list of video comments in a bottom-sheet dialog that expands on start and closes
 * when dragged down to collapsed. Data comes from a CommentViewModel scoped to the host activity.
 * The fragment observes its LiveData (page source, count, list, load and submit results, submitted
 * comment) and updates the adapter, title, empty view and footer. Taps in the adapter go back to
 * the view model, or to the comment entrance view for replies. The root view is inflated once and
 * reused, so initView and initListener run only on the first onCreateView, while initData runs on
 * every onViewCreated after them. A failed first load is retried through the hasLoadError flag,
 * the empty view's buttons and network reconnects.
 */
package com.heytap.yoli.common.comment.micro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garberex.appcompat.panel.COUIBottomSheetBehavior;
import com.garberex.appcompat.panel.COUIBottomSheetDialog;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.garberex.responsiveui.config.UIScreenSize;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.NetworkObserver;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.vm.HeytapViewModelProviders;
import com.heytap.yoli.common.comment.micro.EmptyView;
import com.heytap.yoli.common.comment.micro.SmallVideoBottomSheetBehavior;
import com.heytap.yoli.common.comment.micro.adapter.CommentAdapter;
import com.heytap.yoli.common.comment.micro.bean.CommentItemBean;
import com.heytap.yoli.common.comment.micro.bean.CommentPageSource;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics;
import com.heytap.yoli.common.comment.micro.viewmodel.CommentViewModel;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentEntranceView;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoCommentRecycleViewFooter;
import com.heytap.yoli.commoninterface.userprofile.provide.connector.IUserProfileServiceProvider;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.support.appcompat.R;

import app.AppContextHolder;
import app.common.CommentTypes;
import app.common.FormatUtil;
import app.common.TextUtil;
import constants3.EventKeys;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.List;

public class CommentDialogFragment extends BottomSheetDialogFragment {
    private static final String TAG = "CommentDialogFragment";

    /**
     * Arguments key under which initData reads the CommentPageSource; newInstance does not put it,
     * so it has to be added to the arguments separately.
     */
    public static final String KEY_SOURCE = "KEY_SOURCE";

    private AppCompatTextView titleView;
    private FrameLayout contentContainer;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView commentRecyclerView;
    private SmallVideoCommentRecycleViewFooter listFooter;
    private SmallVideoCommentEntranceView commentEntrance;
    private EmptyView emptyView;

    private CommentAdapter commentAdapter;
    private CommentViewModel viewModel;
    /**
     * Read from the arguments in initData; used as the login source when recommending a comment.
     */
    private SourcePageInfo sourceInfo;

    /**
     * Kept across view recreations so the inflated views, adapter and observers are set up only
     * once.
     */
    private View rootView;
    private SmallVideoBottomSheetBehavior bottomSheetBehavior;
    private SmallVideoSendLoadingDialog loadingDialog;
    /**
     * True only after a failed load that left the adapter empty; tryHandleErrorEmptyState reloads
     * only while it is set.
     */
    private boolean hasLoadError;
    /**
     * Set in every onStart; reportViewTime subtracts it to get the time the dialog was open.
     */
    private long openTime;
    /**
     * Stays 1.0 until initView reads the real display density; converts the responsive heightDp to
     * pixels, e.g. 800 dp at density 3 gives 2400.
     */
    private float density = 1.0f;
    /**
     * One third of the app screen height minus the status bar, e.g. (2400 - 90) / 3 = 770;
     * adjustContentHeight compares the content height in pixels against it.
     */
    private int sidePanelWidth;

    /**
     * Adds a top gap above each item, taken from the adapter's per-position spacing and converted
     * with getPx.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (commentAdapter == null) {
                return;
            }
            // The position can be RecyclerView.NO_POSITION (-1) for a view being removed, and it
            // is passed on unchanged.
            final int itemPosition = parent.getChildAdapterPosition(view);
            outRect.set(0,
                    DimenExtendsKt.getPx(commentAdapter.getItemSpacing(itemPosition)),
                    0, 0);
        }
    };

    private CommentAdapter.CommentActionListener commentItemListener = new CommentAdapter.CommentActionListener() {
        @Override
        public void onCommentClick(CommentItemBean commentItemBean) {
            if (commentItemBean == null) {
                return;
            }
            PbComment.Comment comment = commentItemBean.getComment();
            if (comment == null) {
                return;
            }
            // Comments marked as out are ignored.
            if (comment.hasIsOut() && comment.getIsOut()) {
                return;
            }
            PbComment.User user = comment.getFromUser();
            if (null == user) {
                return;
            }
            final String uid = user.getUid();

            // For ad content no profile is opened; a toast appears only when the tapped user has a
            // non-empty uid that differs from the logged-in uid.
            if (viewModel.isAdSource2()) {
                if (!TextUtils.isEmpty(uid)
                        && !uid.equals(ServiceRouter.getService(IUniformLoginService.class).getUid())) {
                    ToastUtils.showToast(getContext(), 2131889797, false);
                }
                return;
            }

            final String currentUid = viewModel.getSource();
            // The avatar tap is logged before navigating.
            CommentStatistics.logClickAvatar(uid, user.getName(),
                    viewModel.getArticleSource2(),
                    viewModel.getVideoId2());
            showUserCenter(uid, currentUid);
        }

        @Override
        public void onRecommendClick(String commentId, int commentCount) {
            // Checks run in order: network, then login, then the no-comments flag; only then is
            // the loading dialog shown and the submit started. The result returns through
            // getSubmitSuccess, whose observer hides the dialog.
            if (!APIExtendKt.isNetworkConnected()) {
                ToastUtils.showToast(AppContextHolder.getInstance().getContext(), 2131889808, false);
                return;
            }
            // Proceeds only when handleLoginResult returns true.
            if (!ServiceRouter.getService(IUniformLoginService.class).handleLoginResult(requireActivity(), sourceInfo)) {
                return;
            }
            if (viewModel.isNoComments2()) {
                ToastUtils.showToast(getContext(), 2131889807, false);
                return;
            }
            showLoadingDialog();
            viewModel.submitComment(commentId);
        }

        @Override
        public void onContentClick(PbComment.Comment comment) {
            if (comment == null) {
                return;
            }
            reportClickComment();
            String commentId;
            // For a comment on the video, its own id is the reply target; otherwise its
            // getCommentId value is used. The comment's own id is always passed as the second
            // argument.
            if (CommentTypes.isToVideo(comment)) {
                commentId = comment.getId();
            } else {
                commentId = comment.getCommentId();
            }
            commentEntrance.showReplyDialog(commentId,
                    comment.getId(),
                    comment.hasIsOut() && comment.getIsOut(),
                    comment.getFromUser().getUid(),
                    comment.getFromUser().getName(),
                    comment.getFromUser().getAvatar()
            );
        }
    };

    private final COUIBottomSheetBehavior.COUIBottomSheetCallback bottomSheetCallback
            = new COUIBottomSheetBehavior.COUIBottomSheetCallback() {
        // Any move to STATE_COLLAPSED cancels the dialog, so the sheet has no collapsed resting
        // state.
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // Collapsing the panel closes the dialog
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                if (getDialog() != null) {
                    getDialog().cancel();
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * On reconnect, reloads only if the last load failed with an empty list.
     */
    private NetworkObserver.INetworkObserver networkObserver = new NetworkObserver.INetworkObserver() {
        @Override
        public void onNetworkChanged(boolean isConnected, int netType,
                                     int netSubType, boolean isMobileNet) {
            if (isConnected) {
                tryHandleErrorEmptyState();
            }
        }
    };

    public static CommentDialogFragment newInstance(SourcePageInfo sourcePageInfo) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        // The page info is stored under "source_pageinfo", the same key initData reads it from.
        args.putSerializable("source_pageinfo", sourcePageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2131953997);
        // A fragment restored from saved state dismisses itself at once instead of showing a
        // restored dialog.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = getContext();
        // setupBottomSheet later casts this dialog to BottomSheetDialog; the superclass dialog is
        // used only when there is no context.
        if (context != null) {
            return new COUIBottomSheetDialog(context, 2131953710);
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // flush refreshes the responsive config for the new configuration before the screen size
        // is read, so the content height follows rotations and resizes.
        final ResponsiveUIConfig responsiveUIConfig = ResponsiveUIConfig
                .newInstance(requireActivity());
        responsiveUIConfig.flush(getActivity());
        final UIScreenSize screenSize = responsiveUIConfig.getUiScreenSize().getValue();
        adjustContentHeight(screenSize.getHeightDp() * density);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A view has only one parent, so the reused root is detached from its old container before
        // being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated with a null parent, so the dialog container supplies the layout params.
            rootView = inflater.inflate(2131560372, null);
            initView(rootView);
            initListener();
        }
        // The height is recomputed on every view creation, including when the root view is reused.
        final ResponsiveUIConfig responsiveUIConfig = ResponsiveUIConfig.newInstance(requireActivity());
        final UIScreenSize screenSize = responsiveUIConfig.getUiScreenSize().getValue();
        adjustContentHeight(screenSize.getHeightDp() * density);
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Undoes onStart's registration and the sheet callback, clears the adapter selection, logs
        // the view time and closes any input dialog before the dismissal goes on.
        NetworkObserver.getInstance().unregisterObserver(networkObserver);
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback);
        }
        commentAdapter.clearSelectedPosition();
        reportViewTime();
        commentEntrance.hideInputDialog();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any open input dialog is closed when the fragment pauses.
        commentEntrance.hideInputDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window and the design_bottom_sheet view exist by onStart, so the sheet is
        // configured here and not in onCreateView.
        setupBottomSheet();
        reportViewComment();
        updateCommentCount();
        // The observer is registered on each start and removed in onDismiss.
        NetworkObserver.getInstance().registerObserver(networkObserver);
        openTime = System.currentTimeMillis();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so viewModel and commentAdapter exist when initData uses them.
        initData();
    }

    private void setupBottomSheet() {
        Dialog dialog = getDialog();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // A dim amount of 0 leaves the content behind the dialog undimmed; touching outside still
        // cancels it.
        layoutParams.dimAmount = 0.0f;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(2131953996);
        getDialog().setCanceledOnTouchOutside(true);
        FrameLayout bottomSheet = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            // The sheet is driven by SmallVideoBottomSheetBehavior: it opens expanded and fling is
            // off. updateScrollState needs bottomSheetBehavior, so it is called only after the
            // assignment.
            bottomSheetBehavior = SmallVideoBottomSheetBehavior.from(bottomSheet);
            bottomSheetBehavior.setPanelState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setCanFling(false);
            bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
            updateScrollState();
        }
    }

    /**
     * With a connection the list reloads; without one the system settings are opened.
     */
    private void goOpenNet() {
        if (APIExtendKt.isNetworkConnected()) {
            refreshData();
        } else {
            TextUtil.openSettings(getContext());
        }
    }

    /**
     * isToReview receives CommentTypes.isToVideo, so a comment on the video always jumps straight
     * to its index. For a reply, the list scrolls only when the index is outside the visible
     * range.
     */
    private void handleInsertScroll(int index, boolean isToReview) {
        if (isToReview) {
            commentRecyclerView.scrollToPosition(index);
            return;
        }

        if (commentRecyclerView == null || commentRecyclerView.getLayoutManager() == null || commentAdapter == null) {
            return;
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // Inserted above the visible area, e.g. first visible 5 and index 3: it scrolls to 2 so
        // one row above stays in view. Index 0 gives max(-1, 0) = 0.
        if (firstVisibleItemPosition > index) {
            int pos = Math.max(index - 1, 0);
            commentRecyclerView.scrollToPosition(pos);
        } else if (lastVisibleItemPosition < index) {
            commentRecyclerView.scrollToPosition(index);
        }
    }

    private void handleRequestListResult(boolean succeed) {
        // The load-more spinner is always stopped and the empty view hidden first; the failure
        // branch may show the empty view again.
        refreshLayout.finishLoadMore();
        emptyView.setVisibility(View.GONE);
        if (succeed) {
            hasLoadError = false;
            // hasMore decides whether SmartRefreshLayout keeps offering load more.
            final boolean hasMore = viewModel.hasMore();
            if (hasMore) {
                refreshLayout.setNoMoreData(false);
            } else {
                refreshLayout.setNoMoreData(true);
                // When there are no more pages the no-more-data flag is set and the adapter's
                // end footer is appended after the loaded comments.
                commentAdapter.clearComments();
            }
        } else {
            // hasLoadError is true only when the adapter holds no data; the retry view is
            // shown in that case, and with data already loaded the failure is only a toast.
            hasLoadError = !commentAdapter.hasData();
            // The retry action depends on connectivity: a timeout view that reloads, or a
            // no-network view that opens settings or reloads.
            if (!commentAdapter.hasData()) {
                emptyView.setVisibility(View.VISIBLE);
                refreshLayout.setNoMoreData(true);
                if (APIExtendKt.isNetworkConnected()) {
                    emptyView.showConnectionTimeOut(this::onRetryRefresh);
                } else {
                    emptyView.showNoNetworkMessage("", this::onRetryOpenNet);
                }
            } else {
                ToastUtils.showToast(AppContextHolder.getInstance().getContext(), 2131889805, false);
            }
        }
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * For the same video, the list is reloaded only if the last load failed. A different video
     * clears the flag; its reload comes from onVideoCommentInfoChange when getPageSource emits.
     */
    private void initData() {
        Bundle bundle = getArguments();
        CommentPageSource commentPageSource = (CommentPageSource) bundle.getSerializable(KEY_SOURCE);
        sourceInfo = (SourcePageInfo) bundle.getSerializable("source_pageinfo");
        boolean sameVideo = viewModel.isSameVideo(commentPageSource);
        if (sameVideo) {
            tryHandleErrorEmptyState();
        } else {
            hasLoadError = false;
        }
        viewModel.updatePageSource(commentPageSource);
        // The loading footer is added on each data init, after the page source is handed to the
        // view model.
        commentAdapter.addLoadingFooter();
    }

    private void initListener() {
        // The view model is scoped to the activity, so the page source, count and list outlive
        // this dialog instance.
        viewModel = HeytapViewModelProviders.of(getActivity()).get(CommentViewModel.class);
        viewModel.resetLiveData();
        // Observers use this fragment as lifecycle owner, so they stay registered across view
        // recreations and are removed when the fragment is destroyed.
        viewModel.getPageSource().observe(this, commentPageSource -> {
            onVideoCommentInfoChange(commentPageSource);
        });
        viewModel.getCommentCount().observe(this, aLong -> {
            updateCommentCount();
        });
        viewModel.getComments().observe(this, commentBeans -> {
            showCommentList(commentBeans);
        });
        viewModel.getLoadSuccess().observe(this, aBoolean -> {
            handleRequestListResult(aBoolean);
        });
        viewModel.getSubmitSuccess().observe(this, aBoolean -> {
            onAddCommentResult(aBoolean);
        });
        viewModel.getSubmittedComment().observe(this, comment -> {
            onFastCommentSucceed(comment);
        });
        // Comments posted from the input dialog arrive on this bus event and take the same insert
        // path as quick comments, without the statistics and task counting.
        LiveDataBus.get().with("BAOZAN_INPUT_COMMENT_SUCCEED_EVENT", PbComment.Comment.class)
                .observe(this, comment -> {
                    onCommentInsertedEvent(comment);
                });
    }

    private void initView(View parent) {
        titleView = parent.findViewById(R.id.title);
        contentContainer = parent.findViewById(R.id.content_container);
        refreshLayout = parent.findViewById(R.id.small_video_comment_refresh_layout);
        commentRecyclerView = parent.findViewById(R.id.comment_rv);
        commentEntrance = parent.findViewById(R.id.commit_entrance_view);
        emptyView = parent.findViewById(R.id.empty_view_in_comment_dialog);
        listFooter = parent.findViewById(R.id.comment_list_footer);
        listFooter.setFooterBg(getContext().getResources().getColor(2131103556), 2131103557);
        // Pull-to-refresh is off and only loading more is used; auto load more calls onLoadMore,
        // and results return through getLoadSuccess.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        commentAdapter = new CommentAdapter(commentItemListener,sourceInfo);
        commentRecyclerView.setAdapter(commentAdapter);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentRecyclerView.addItemDecoration(itemDecoration);
        // Every scroll recomputes whether dragging may move the sheet.
        commentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateScrollState();
            }
        });
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        density = dm.density;
        sidePanelWidth = (ScreenUtils3.getAppScreenHeight(getActivity()) - ScreenUtils3.getStatusBarHeight(getActivity())) / 3;
    }

    private void showCommentList(List<PbComment.Comment> list) {
        emptyView.setVisibility(View.GONE);
        // Any list delivered by the view model replaces the empty or loading view.
        commentAdapter.setComments(list);
    }

    private void onAddCommentResult(Boolean succeed) {
        // The toast text depends on the result, and the loading dialog shown by onRecommendClick
        // is hidden in both cases.
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(),
                succeed ? 2131889804 : 2131889796,
                false);
        hideLoadingDialog();
    }

    private void onFastCommentSucceed(PbComment.Comment comment) {
        // The quick comment is posted on the bus for other screens, counted for the task, inserted
        // and logged.
        LiveDataBus.get().with("BAOZAN_FAST_COMMENT_SUCCEED_EVENT", PbComment.Comment.class).postValue(comment);
        tryCountCommentTask(comment.getContent(), comment.getVideoId());
        onInsertComment(comment);
        reportAddComment(comment);
    }

    private void onLoadMore(final RefreshLayout refreshLayout) {
        // Only loadMore is called here; the result comes back through getLoadSuccess.
        viewModel.loadMore();
    }

    private void notifyHomePage2Update() {
        // Posts the current count with the video id as a TimedEvent, or 0 if the count LiveData is
        // null.
        LiveData<Long> value = viewModel.getCommentCount();
        LiveDataBus.get().with("event_comment")
                .postValue(new EventKeys.TimedEvent(null != value ? value.getValue().longValue() : 0L,
                        viewModel.getVideoId2()));
    }

    private void onInsertComment(PbComment.Comment comment) {
        if (comment == null) {
            return;
        }
        // Only a comment the adapter already holds counts; a negative index means it is missing
        // and nothing changes.
        int index = commentAdapter.indexOfComment(comment);
        if (index >= 0) {
            // 无视是否视频上的评论，只要成功了就++
            viewModel.increaseCommentCount();

            notifyHomePage2Update();
            handleInsertScroll(index, CommentTypes.isToVideo(comment));
        }
    }

    private void onCommentInsertedEvent(PbComment.Comment comment) {
        onInsertComment(comment);
    }

    private void onVideoCommentInfoChange(@Nullable CommentPageSource commentPageSource) {
        // A null source maps to empty strings, false flags and content type 5 and triggers no
        // reload. Any non-null source pushes its fields to the adapter and the entrance view, then
        // reloads. videoSource fills two of the adapter's arguments.
        String uid = commentPageSource == null ? "" : commentPageSource.getVideoUserId();
        String videoId = commentPageSource == null ? "" : commentPageSource.getVideoId();
        String topicId = commentPageSource == null ? "" : commentPageSource.getTopicId();
        String videoSource = commentPageSource == null ? "" : commentPageSource.getSource();
        String category = commentPageSource == null ? "" : commentPageSource.getCategory();
        String videoTitle = commentPageSource == null ? "" : commentPageSource.getVideoTitle();
        String transparent = commentPageSource == null ? "" : commentPageSource.getTransparent();
        String pageId = commentPageSource == null ? "" : commentPageSource.getPageId();
        int contentType = commentPageSource == null ? 5 : commentPageSource.getContentType();
        boolean isAdContent = commentPageSource != null && commentPageSource.isAdSource();
        boolean isNoComments = commentPageSource != null && commentPageSource.isNoComments();
        commentAdapter.updateCommentParams(videoId, uid, videoSource, category, videoTitle
                , videoSource, pageId, isAdContent, isNoComments);
        commentEntrance.setPageSource(videoId, topicId, uid, videoSource, category, videoTitle, transparent
                , pageId, isAdContent, contentType, false, isNoComments);
        if (commentPageSource != null) {
            refreshData();
        }
    }

    /**
     * Height rule: e.g. heightPx 2400 with sidePanelWidth 770 takes the second branch, giving 2400
     * * 576 / 800 = 1728 minus getPx(140). A height under the threshold only loses getPx(140).
     */
    private void adjustContentHeight(float heightPx) {
        ViewGroup.LayoutParams params = contentContainer.getLayoutParams();
        if (heightPx < sidePanelWidth) {
            params.height = (int) heightPx - DimenExtendsKt.getPx(140);
        } else {
            params.height = (int) (heightPx * 576 / 800f) - DimenExtendsKt.getPx(140);
        }
    }

    private void updateScrollState() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) commentRecyclerView.getLayoutManager();
        int completeFirstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // The sheet may be dragged only when the list is at its top. With an empty list both
        // positions are -1, so the complete check fails and dragging is off.
        boolean scroll = (firstVisibleItemPosition <= 0) && completeFirstVisiblePosition == 0;
        bottomSheetBehavior.setCanScroll(scroll);
    }

    private void refreshData() {
        // The loading state shows in the empty view until the list or the load result arrives.
        emptyView.showLoading();
        emptyView.setVisibility(View.VISIBLE);
        viewModel.restartComments();
        // Load more is turned back on for the new list.
        refreshLayout.setEnableLoadMore(true);
    }

    private void reportAddComment(PbComment.Comment comment) {
        if (viewModel == null) {
            return;
        }
        // Logs whether the new comment is a reply and posts it on the bus for other listeners.
        CommentStatistics.logSendCommentResult(viewModel.getVideoId2(),
                CommentTypes.isToReply(comment), null);
        LiveDataBus.get().with("BAOZAN_REPORT_ADD_COMMENT_EVENT", PbComment.Comment.class).postValue(comment);
    }

    private void reportClickComment() {
        if (viewModel == null) {
            return;
        }
        CommentStatistics.logClickComment(viewModel.getVideoId2());
    }

    private void reportViewComment() {
        if (viewModel == null) {
            return;
        }
        // The view is reported through the bus, not directly to CommentStatistics.
        LiveDataBus.get().with("BAOZAN_REPORT_VIEW_COMMENT_EVENT", String.class).postValue("reportViewComment");
    }

    private void reportViewTime() {
        if (viewModel == null) {
            return;
        }
        // Elapsed milliseconds since the last onStart.
        long operateTime = System.currentTimeMillis() - openTime;
        CommentStatistics.logStayCommentTime(viewModel.getVideoId2(), operateTime);
    }

    private void showLoadingDialog() {
        // Created once and reused; not cancelable, so it stays until onAddCommentResult hides it.
        if (loadingDialog == null) {
            loadingDialog = new SmallVideoSendLoadingDialog(getContext());
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    private void showUserCenter(String targetUid, String currentUid) {
        if (getContext() == null) {
            return;
        }
        // Opens the publisher page for the tapped user with the view model's page id; does nothing
        // once detached.
        ServiceRouter.getService(IUserProfileServiceProvider.class).jumpToPublisherHomeActivity(targetUid, currentUid, viewModel.getPageId2());
    }

    private void tryCountCommentTask(String content, String videoId) {
        // The comment task is counted only for non-empty content that CommentTaskChecker accepts;
        // anything else is just logged.
        if (!TextUtils.isEmpty(content)
                && CommentTaskChecker.isValidComment(content)) {
            TaskRecordModel.getInstance().updateTaskRecord(19,
                    videoId, 0L);
        } else {
            YoliLog.info(TAG, "tryCountCommentTask,comment is invalid,comment:%s", content);
        }
    }

    private void tryHandleErrorEmptyState() {
        if (hasLoadError) {
            refreshData();
        }
    }

    private void updateCommentCount() {
        // Nothing changes while detached or before a count exists; otherwise the title shows
        // either the trimmed formatted count or a fixed title, as the view model chooses.
        Long commentCount = viewModel.getCommentCount().getValue();
        if (null != getContext() && null != commentCount) {
            if (viewModel.isShowCommentCount2()) {
                titleView.setText(getContext()
                        .getString(2131889783,
                                FormatUtil.formatCount(getContext(), commentCount).trim()));
            } else {
                titleView.setText(2131889784);
            }
        }
    }

    private void onRetryRefresh() {
        // Retry from the timeout view.
        refreshData();
    }

    private void onRetryOpenNet() {
        // Retry from the no-network view: reloads if the network is back, otherwise opens
        // settings.
        goOpenNet();
    }
}
