/*
 * Provides like, page-fetch and post operations as RxJava Singles and switches each between a
 * local mode and the remote CommentApi using the localMode flag. In local mode, likes and posts
 * build stub success results on the background executor and then record them through CommentCache.
 * Remote calls pass the login token parameter and the request map straight to the API. Fetching in
 * local mode can return a cached or empty page, or fall through to the network. Successful pages
 * are merged with pending local comments before they are emitted.
 */
package app.comment;

import android.text.TextUtils;

import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.common.comment.micro.pb.PbComment;

import app.common.LoginTokenUtil;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import comment.api2.CommentApi;

/**
 * Repository for comment operations. Supports local/remote dual mode.
 */
public class CommentRepository {
    /**
     * Obtained once in the constructor and shared by every remote call, so the service must be
     * ready when the repository is created.
     */
    private CommentApi api;

    // local 和线上模式
    private boolean localMode;

    public CommentRepository() {
        this.api = YoliEnvironment.getIvideoPbService().service(CommentApi.class);
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    /**
     * Likes or unlikes a comment. Local mode updates local store;
     * online mode calls remote API.
     */
    public Single<BaseResult<PbComment.CommentLike>> likeComment(PbComment.Comment comment, String sceneName) {
        // The local branch never touches the network: the stub like result is emitted on
        // BACKGROUND and passed through cacheLikeResult before subscribers see it.
        if (localMode) {
            return buildLikeRequest(comment)
                .subscribeOn(AppExecutors.BACKGROUND())
                .map(result -> cacheLikeResult(result));
        }
        // The token query parameter is the first API argument, and the like fields travel in the
        // map.
        String url = LoginTokenUtil.getTokenParam();
        final Map<String, String> likeParams = buildLikeParams(comment, sceneName);
        return api.likeComment(url, likeParams);
    }

    /**
     * Fetches top-level comments page. In local mode, returns the cached
     * comments when {@code isCreateIfEmpty} is {@code true} and they exist,
     * and an empty result when it is {@code false}.
     */
    public Single<BaseResult<PbComment.CommentGet>> fetchComments(String url, Map<String, String> params,
        boolean isCreateIfEmpty) {
        // Read before the mode check, because the cache lookup and the post-fetch flush both use
        // it as their key.
        final String videoId = params.get("videoId");
        if (localMode) {
            // With isCreateIfEmpty true and no cached page, execution falls through to the
            // network. With it false, an empty success is returned and no request is made.
            if (isCreateIfEmpty) {
                BaseResult<PbComment.CommentGet> commentGet = CommentCache.getCachedComments(videoId);
                if (commentGet != null) {
                    return Single.just(commentGet);
                }
            } else {
                return emptyCommentResult();
            }
        }

        // Runs on NETWORK_IO, and cacheCommentsPage may replace the emitted result with the
        // flushed one.
        return api.fetchCommentList(url, params)
            .subscribeOn(AppExecutors.NETWORK_IO())
            .map(result -> cacheCommentsPage(videoId, result));
    }

    /**
     * Posts a new top-level comment or reply.
     * Online mode delegates to remote API.
     */
    public Single<BaseResult<PbComment.Comment>> postComment(Map<String, String> params) {
        // Local posting builds the comment from the params themselves and stores it through
        // cacheNewComment.
        if (localMode) {
            return buildCommentRequest(params)
                .subscribeOn(AppExecutors.BACKGROUND())
                .map(comment -> cacheNewComment(comment));
        }

        final String url = LoginTokenUtil.getTokenParam();
        return api.addComment(url, params);
    }

    /**
     * Builds a stub like response for local mode.
     */
    private Single<BaseResult<PbComment.CommentLike>> buildLikeRequest(PbComment.Comment comment) {
        ResultInfo successInfo = new ResultInfo();
        successInfo.ret = 0;

        // opt inverts the current state: a comment with isLike true gets -1 (unlike) and any other
        // gets 1. cacheLikeResult depends on this, since it treats opt == 1 as liked.
        PbComment.CommentLike commentLike = PbComment.CommentLike.newBuilder()
            .setVideoId(comment.getVideoId())
            .setId(comment.getId())
            .setCommentId(comment.getCommentId())
            .setOpt(comment.getIsLike() ? -1 : 1)
            .setContent(comment.getContent())
            .setCommentUserId(comment.getFromUser().getUid())
            .build();
        BaseResult<PbComment.CommentLike> baseResult = new BaseResult<>(successInfo,
            commentLike);
        return Single.just(baseResult);
    }

    private Map<String, String> buildLikeParams(final PbComment.Comment comment,
        final String sceneName) {
        boolean isLiked = comment.getIsLike();
        Map<String, String> params = new HashMap<>();
        params.put("source", sceneName);
        params.put("videoId", comment.getVideoId());
        params.put("id", comment.getId());
        params.put("commentId", comment.getCommentId());
        params.put("replyId", comment.getReplayId());
        // Uses the same opt rule as the local stub, so local and remote requests express the
        // toggle the same way.
        params.put("opt", isLiked ? String.valueOf(-1) : String.valueOf(1));
        params.put("commentType", comment.getCommentType());
        params.put("content", comment.getContent());
        params.put("commentUserId", comment.getFromUser().getUid());
        // Is "true" only when the optional field is present and set. An unset field yields
        // "false".
        params.put("isOut", String.valueOf(comment.hasIsOut() && comment.getIsOut()));
        return params;
    }

    /**
     * Returns a successful result without comments.
     */
    private Single<BaseResult<PbComment.CommentGet>> emptyCommentResult() {
        ResultInfo successInfo = new ResultInfo();
        successInfo.ret = 0;

        // The payload is null, so callers of fetchComments must handle a successful result with no
        // CommentGet.
        BaseResult<PbComment.CommentGet> baseResult = new BaseResult<>(successInfo, null);
        return Single.just(baseResult);
    }

    /**
     * Builds a Comment object from posting parameters for local mode.
     */
    private Single<BaseResult<PbComment.Comment>> buildCommentRequest(Map<String, String> params) {
        ResultInfo successInfo = new ResultInfo();
        successInfo.ret = 0;

        String commentId = params.get("commentId");
        String commentType;
        // The type comes from the ids. An empty or "-1" commentId gives TO_VIDEO. A replayId equal
        // to commentId gives TO_COMMENT, for example both "c1". Any other pair gives TO_REPLY.
        if (TextUtils.isEmpty(commentId) || commentId.equals("-1")) {
            commentType = "TO_VIDEO";
        } else if (params.get("replayId").equals(params.get("commentId"))) {
            commentType = "TO_COMMENT";
        } else {
            commentType = "TO_REPLY";
        }

        PbComment.User fromUser = PbComment.User.newBuilder()
            .setUid(params.get("fromUserId"))
            .setName(params.get("fromUsername"))
            .setAvatar(params.get("fromUserAvatar"))
            .build();

        // Absent to-user fields become empty strings, because the builder is given "" rather than
        // null.
        PbComment.User toUser = PbComment.User.newBuilder()
            .setUid(params.get("toUserId") == null ? "" : params.get("toUserId"))
            .setName(params.get("toUsername") == null ? "" : params.get("toUsername"))
            .setAvatar(params.get("toUserAvatar") == null ? "" : params.get("toUserAvatar"))
            .build();

        // commentTime must be present and numeric, otherwise Long.valueOf throws before any
        // comment is built.
        final Long localCurrentTime = Long.valueOf(params.get("commentTime"));
        // The local id is the current time in milliseconds. The new comment starts with no
        // children, zero likes, unliked and not pinned.
        PbComment.Comment targetComment = PbComment.Comment.newBuilder()
            .setId(String.valueOf(System.currentTimeMillis()))
            .setVideoId(params.get("videoId") == null ? "" : params.get("videoId"))
            .setTopId(params.get("topicId") == null ? "" : params.get("topicId"))
            .setCommentId(params.get("commentId") == null ? "" : params.get("commentId"))
            .setReplayId(params.get("replayId") == null ? "" : params.get("replayId"))
            .setContent(params.get("content") != null ? params.get("content") : "")
            .setFromUser(fromUser)
            .setCommentType(commentType)
            .setToUser(toUser)
            .setCommentTime(localCurrentTime)
            .addAllChildComments(new ArrayList<>())
            .setChildCount(0L)
            .setLikes(0L)
            .setIsLike(false)
            .setIsTop(false)
            .build();

        BaseResult<PbComment.Comment> baseResult = new BaseResult<>(successInfo,
            targetComment);
        return Single.just(baseResult);
    }

    // ==== Side-effects ====

    /**
     * Persists like state to local store when in local mode.
     */
    private BaseResult<PbComment.CommentLike> cacheLikeResult(BaseResult<PbComment.CommentLike> result) throws Exception {
        if (result.second != null && localMode) {
           // The stored like state is true only for opt 1, matching the toggle chosen in
           // buildLikeRequest.
           CommentCache.updateLikeState(result.second.getVideoId(), result.second.getId(), result.second.getOpt() == 1);
        }
        return result;
    }

    /**
     * Flushes pending comments to local store when in local mode.
     */
    private BaseResult<PbComment.CommentGet> cacheCommentsPage(String videoId, BaseResult<PbComment.CommentGet> result) throws Exception {
        // Only successful pages are merged with pending comments. Failed results pass through
        // unchanged.
        if (localMode && result.first.isSuccessful()) {
            return CommentCache.flushPendingComments(videoId, result);
        }
        return result;
    }

    /**
     * Persists a newly posted comment to local store when in local mode.
     */
    private BaseResult<PbComment.Comment> cacheNewComment(BaseResult<PbComment.Comment> result) throws Exception {
        // A null payload or remote mode skips storage, and the result is returned unchanged either
        // way.
        if (result.second != null && localMode) {
            CommentCache.addComment(result.second);
        }
        return result;
    }

}
