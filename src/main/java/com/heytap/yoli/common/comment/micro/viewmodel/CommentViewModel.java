/*
 * Holds the comment list, comment count and comment-submit state for one video page, and publishes
 * them through LiveData for the UI. updatePageSource stores the page source and resets the paging
 * parameters; restartComments and loadMore then call requestComments, which fetches on the network
 * pool and hands the result to onCommentsLoaded on the main thread. The first page records which
 * comments are pinned (isTop), and later pages drop those ids so pinned comments are not shown
 * twice. submitComment posts a map built from the page source and the login service, and failures
 * on either path are logged through CommentStatistics.
 */
package com.heytap.yoli.common.comment.micro.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.common.comment.micro.bean.CommentFeedsParams;
import com.heytap.yoli.common.comment.micro.bean.CommentPageSource;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import app.common.LoginTokenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.comment.CommentRepository;

import app.service.ServiceRouter;

/**
 * A {@link AndroidViewModel} that holds a {@link CommentRepository}
 * and exposes this response liveData for the UI.
 */
public class CommentViewModel extends AndroidViewModel {

    /**
     * Page size for normal sources; maxPageSize replaces it when the page source is an ad source
     * (see restartComments and updatePageSource).
     */
    private static final int pageSize = 20;
    private static final int maxPageSize = 1000;

    /**
     * Ids of pinned comments from the first page; cleared and refilled by updateTopComments and
     * read by excludeTopComments on later pages.
     */
    private List<String> topCommentIds = new ArrayList<>();

    /**
     * True when the last page came back full; updatePageSource resets it to false.
     */
    private boolean hasMore;

    private MediatorLiveData<CommentPageSource> pageSource;

    private MediatorLiveData<Long> commentCount;

    private MediatorLiveData<List<PbComment.Comment>> comments;

    private MediatorLiveData<Boolean> loadSuccess;

    private MediatorLiveData<Boolean> submitSuccess;

    private MediatorLiveData<PbComment.Comment> submittedComment;

    private CommentRepository repository;

    private CommentFeedsParams feedsParams;

    /**
     * Every LiveData is created here, so each getter returns a non-null object from construction
     * onward.
     */
    public CommentViewModel(@NonNull Application application) {
        super(application);
        pageSource = new MediatorLiveData<>();
        commentCount = new MediatorLiveData<>();
        comments = new MediatorLiveData<>();
        loadSuccess = new MediatorLiveData<>();
        submitSuccess = new MediatorLiveData<>();
        submittedComment = new MediatorLiveData<>();
        this.repository = new CommentRepository();
        feedsParams = new CommentFeedsParams();
    }

    /**
     * 构造评论参数
     */
    private Map<String, String> buildCommentParams(String text) {
        // A top-level comment on the video: commentId is "-1", the reply fields are empty, and the
        // recipient is the video's uploader. Page-source values fall back to "" when no page
        // source has been set.
        Map<String, String> params = new HashMap<>();
        params.put("source", getSource());
        params.put("content", text);
        params.put("videoId", getVideoId2());
        params.put("topicId", getTopicId2());
        params.put("commentId", "-1");
        params.put("replayId", "");
        params.put("fromUserId", ServiceRouter.getService(IUniformLoginService.class).getUid());
        params.put("fromUsername", ServiceRouter.getService(IUniformLoginService.class).getNickname());
        params.put("fromUserAvatar", ServiceRouter.getService(IUniformLoginService.class).getAvatar());
        params.put("toUserId", getVideoUserId2());
        params.put("toUsername", "");
        params.put("toUserAvatar", "");
        params.put("commentTime", String.valueOf(System.currentTimeMillis()));
        params.put("isOut", String.valueOf(false));
        return params;
    }

    /**
     * Publishes only this page minus pinned ids, replacing the previous value rather than
     * appending. For example, topCommentIds [a] and page [a, b, c] publish [b, c].
     */
    private void excludeTopComments(List<PbComment.Comment> commentList) {
        List<PbComment.Comment> comments = new ArrayList<>();
        for (PbComment.Comment comment : commentList) {
            String id = comment.getId();
            if (topCommentIds.contains(id)) {
                continue;
            }
            comments.add(comment);
        }
        this.comments.setValue(comments);
    }

    /**
     * Publishes the first page unfiltered, pinned comments included, after recording their ids.
     */
    private void updateTopComments(List<PbComment.Comment> commentList) {
        topCommentIds.clear();
        for (PbComment.Comment comment : commentList) {
            if (comment.getIsTop()) {
                topCommentIds.add(comment.getId());
            }
        }
        this.comments.setValue(commentList);
    }

    private void updatePagination(List<PbComment.Comment> commentList) {
        // 判断是否还有更多
        hasMore = commentList.size() >= feedsParams.getPageCount();
        // 记录最后一条评论的时间
        if (commentList.size() >0) {
            // The last comment's time becomes the cursor for the next request. An empty page
            // leaves the cursor unchanged.
            PbComment.Comment comment = commentList.get(commentList.size() - 1);
            feedsParams.setLastCommentTime(comment.getCommentTime());
        }
    }

    /**
     * submittedComment is only set when the server returned a comment. submitSuccess follows the
     * status flag independently, so it can be true while no comment is emitted.
     */
    private void onCommentSubmitted(BaseResult<PbComment.Comment> commentBaseResult) throws Exception {
        if (commentBaseResult.second != null) {
            submittedComment.setValue(commentBaseResult.second);
        } else {
            reportSubmitError(commentBaseResult.first.msg);
        }
        submitSuccess.setValue(commentBaseResult.first.isSuccessful());
    }

    private void onSubmitError(Throwable throwable) throws Exception {
        reportSubmitError(throwable.getLocalizedMessage());
        submitSuccess.setValue(false);
    }

    private void onLoadError(Throwable throwable) {
        loadSuccess.setValue(false);
        reportLoadError(throwable.getLocalizedMessage());
    }

    private void onCommentsLoaded(BaseResult<PbComment.CommentGet> commentBaseResult) {
        // Captured before updatePagination changes the feed params' last comment time.
        boolean isHead = feedsParams.isFirstPage();
        if (commentBaseResult.first.isSuccessful()) {
            List<PbComment.Comment> commentList = commentBaseResult.second.getCommentsList();
            updatePagination(commentList);
            if (isHead) {
                updateTopComments(commentList);
            } else {
                excludeTopComments(commentList);
            }
        } else {
            reportLoadError(commentBaseResult.first.msg);
        }
        // Emitted after the comment list, so loadSuccess observers already see the new list.
        loadSuccess.setValue(commentBaseResult.first.isSuccessful());
    }

    private void requestComments() {
        // The connectivity flag is passed to the repository with the request. The fetch runs on
        // NETWORK_IO and callbacks run on the main thread, which LiveData.setValue requires.
        boolean networkConnected = APIExtendKt.isNetworkConnected();
        repository
                .fetchComments(LoginTokenUtil.getTokenParam(), feedsParams.getParams(), networkConnected)
                .subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(
                        v -> onCommentsLoaded(v),
                        this::onLoadError);
    }

    /**
     * Each page-source getter returns a field of the current page source, or a default ("", 0 or
     * false) when none is set.
     */
    public String getArticleSource2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getArticleSource();
        }
        return "";
    }

    public String getCategory2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getCategory();
        }
        return "";
    }

    public int getContentType2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getContentType();
        }
        return 0;
    }

    public String getPageId2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getPageId();
        }
        return "";
    }

    public String getTopicId2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getTopicId();
        }
        return "";
    }

    public String getTransparent2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getTransparent();
        }
        return "";
    }

    public String getVideoId2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getVideoId();
        }
        return "";
    }

    public String getVideoTitle2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getVideoTitle();
        }
        return "";
    }

    public String getVideoUserId2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getVideoUserId();
        }
        return "";
    }

    public boolean isAdSource2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().isAdSource();
        }
        return false;
    }

    public boolean isNoComments2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().isNoComments();
        }
        return false;
    }

    public boolean isShowCommentCount2() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().isShowCommentCount();
        }
        // Unlike the other boolean getters, this one defaults to true, so the count shows before a
        // page source exists.
        return true;
    }

    /**
     * 评论数加一
     */
    public void increaseCommentCount() {
        Long count = commentCount.getValue();
        // A missing count counts as 0: null becomes 1, and 5 becomes 6.
        count = (count == null ? 0 : count) + 1;
        commentCount.setValue(count);
    }

    /**
     * 重置分页参数并请求评论列表
     */
    public void restartComments() {
        // Rewinds to the first page (commentId "-1", cursor 0), sized 1000 for ad sources and 20
        // otherwise, then fetches. hasMore and topCommentIds are not reset here.
        feedsParams.setVideoId(getVideoId2())
                        .setSource(getSource())
                        .setCommentId("-1")
                        .setLastCommentTime(0)
                        .setPageCount(isAdSource2() ? maxPageSize : pageSize);
        requestComments();
    }

    /**
     * 判断是否为同一视频
     */
    public boolean isSameVideo(CommentPageSource source) {
        // Returns false when either side is missing; otherwise the video ids are compared.
        if (source == null) {
            return false;
        }
        CommentPageSource cps = pageSource.getValue();
        if (cps == null) {
            return false;
        }
        return cps.getVideoId().equals(source.getVideoId());
    }

    public String getSource() {
        if (null != pageSource.getValue()) {
            return pageSource.getValue().getSource();
        }
        return "";
    }

    public void submitComment(String text) {
        repository
                .postComment(buildCommentParams(text))
                .subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(
                        this::onCommentSubmitted,
                        this::onSubmitError);
    }

    /**
     * 注入新的pageSource请求数据
     */
    public void updatePageSource(CommentPageSource cps) {

        // A null source is ignored and keeps the current state.
        if (cps == null) {
            return;
        }

        CommentPageSource mOldParams = pageSource.getValue();

        // Reconfigures only for the first source, a different video id, or a forced refresh. The
        // same video without force keeps its list state and count.
        if (null == mOldParams
                || !mOldParams.getVideoId().equals(cps.getVideoId())
                || cps.isForceRefresh()) {

            // 开关控制信息透传给Repository使用
            repository.setLocalMode(cps.isAdSource());

            // 视频ID变化时候需要重新设置参数
            pageSource.setValue(cps);
            // The comment count is seeded from the new source.
            setCommentCount(cps.getCommentCount());

            // Same reset as restartComments but without a request; restartComments or loadMore
            // must follow to fetch.
            feedsParams.setVideoId(getVideoId2())
                    .setSource(getSource())
                    .setCommentId("-1")
                    .setLastCommentTime(0)
                    .setPageCount(isAdSource2() ? maxPageSize : pageSize);

            // 重置分页状态
            hasMore = false;
        }
    }

    /**
     * Swaps every LiveData for a fresh instance, so observers of the old objects get no further
     * updates and must re-observe through the getters. feedsParams, topCommentIds and hasMore are
     * untouched.
     */
    public void resetLiveData() {
        pageSource = null;
        pageSource = new MediatorLiveData<>();
        commentCount = null;
        commentCount = new MediatorLiveData<>();
        comments = null;
        comments = new MediatorLiveData<>();
        loadSuccess = null;
        loadSuccess = new MediatorLiveData<>();
        submitSuccess = null;
        submitSuccess = new MediatorLiveData<>();
        submittedComment = null;
        submittedComment = new MediatorLiveData<>();
    }

    private void reportSubmitError(String msg) {
        CommentStatistics.logSendCommentResult(getVideoId2(), false, msg);
    }

    private void reportLoadError(String msg) {
        // The second argument is passed as null.
        CommentStatistics.logCommentListFailed(getVideoId2(), null, msg);
    }

    private void setCommentCount(long count) {
        commentCount.setValue(count);
    }

    public LiveData<List<PbComment.Comment>> getComments() {
        return comments;
    }

    public LiveData<Long> getCommentCount() {
        return commentCount;
    }

    public LiveData<CommentPageSource> getPageSource() {
        return pageSource;
    }

    public LiveData<Boolean> getLoadSuccess() {
        return loadSuccess;
    }

    public LiveData<PbComment.Comment> getSubmittedComment() {
        return submittedComment;
    }

    public LiveData<Boolean> getSubmitSuccess() {
        return submitSuccess;
    }

    /**
     * Fetches with the cursor left by the previous page.
     */
    public void loadMore() {
        requestComments();
    }

    public boolean hasMore() {
        return hasMore;
    }
}
