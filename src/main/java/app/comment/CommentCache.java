/*
 * Keeps an in-memory, process-wide cache of each video's loaded comment page and applies local
 * edits to it, so new comments and like changes show without a refetch. Each edit copies the
 * cached top-level list, rebuilds the message with the change, and puts a new result back under
 * the video id. Top-level comments posted before a video's page is cached wait in a pending list
 * until flushPendingComments merges them in when the page arrives.
 */
package app.comment;

import android.text.TextUtils;
import android.util.Pair;

import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.struct.webservice.opb.ResultInfo;
import com.heytap.yoli.common.comment.micro.pb.PbComment;

import app.common.CommentTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentCache {
    /**
     * Maps a video id to its cached result. The shown code replaces entries with a newly built
     * result rather than changing them in place, because protobuf messages are immutable.
     */
    private static Map<String, BaseResult<PbComment.CommentGet>> commentsByVideo = new HashMap();
    /**
     * Holds top-level comments for videos that have no cached page yet, shared across all videos.
     * Each comment is inserted at index 0, so the newest comes first.
     */
    private static List<PbComment.Comment> pendingComments = new ArrayList();

    /**
     * Drops every cached page and all pending comments.
     */
    public static void clear() {
        commentsByVideo.clear();
        pendingComments.clear();
    }

    /**
     * Routes the comment by its target type. The three checks are independent, so a comment
     * matching several types is applied once per match. Comments aimed at a comment or a reply are
     * dropped when the video has no cached page.
     */
    public static void addComment(PbComment.Comment comment) {
        if (comment != null) {
            String videoId = comment.getVideoId();
            if (commentsByVideo.containsKey(videoId)) {
                if (CommentTypes.isToVideo(comment)) {
                    insertCommentByTime(videoId, comment);
                }
                if (CommentTypes.isToComment(comment)) {
                    prependChildComment(videoId, comment);
                }
                if (CommentTypes.isToReply(comment)) {
                    appendChildComment(videoId, comment);
                }
            } else if (CommentTypes.isToVideo(comment)) {
                // Kept until the video's comments are loaded
                pendingComments.add(0, comment);
            }
        }
    }

    /**
     * Adds a direct reply to a top-level comment. It finds the entry whose id equals the reply's
     * commentId, puts the reply first in that entry's child list and increments childCount. Only
     * top-level entries are searched; with no match, the list is stored back unchanged.
     */
    private static void prependChildComment(String videoId, PbComment.Comment comment) {
        Pair<ResultInfo, PbComment.CommentGet> pair = getCachedComments(videoId);
        List<PbComment.Comment> sourceComments = ((PbComment.CommentGet) pair.second).getCommentsList();
        // getCommentsList returns a read-only protobuf list, so edits go to this copy.
        // sourceComments keeps the original indices for the scan.
        List<PbComment.Comment> currentComments = new ArrayList();
        for (PbComment.Comment entry : sourceComments) {
            currentComments.add(entry);
        }
        if (CommentTypes.isToComment(comment)) {
            String parentId = comment.getCommentId();
            int len = sourceComments.size();
            for (int i = 0; i < len; i++) {
                PbComment.Comment parent = (PbComment.Comment) sourceComments.get(i);
                if (((PbComment.Comment) sourceComments.get(i)).getId().equals(parentId)) {
                    PbComment.Comment newComment = parent.toBuilder().setChildCount(parent.getChildCount() + 1).addChildComments(0, comment).build();
                    // Replacing the entry at the same index keeps the parent's position among the
                    // top-level comments.
                    currentComments.remove(i);
                    currentComments.add(i, newComment);
                    break;
                }
            }
        }
        BaseResult<PbComment.CommentGet> cachedComments = new BaseResult(pair.first, ((PbComment.CommentGet) pair.second).toBuilder().clearComments().addAllComments(currentComments).build());
        commentsByVideo.put(videoId, cachedComments);
    }

    /**
     * Adds a reply to a reply. It locates the top-level parent by commentId, then finds the child
     * whose id equals replayId, and increments childCount. If the parent exists but no child
     * matches, nothing changes and the outer loop still stops.
     */
    private static void appendChildComment(String videoId, PbComment.Comment comment) {
        Pair<ResultInfo, PbComment.CommentGet> pair = getCachedComments(videoId);
        List<PbComment.Comment> sourceComments = ((PbComment.CommentGet) pair.second).getCommentsList();
        List<PbComment.Comment> currentComments = new ArrayList();
        for (PbComment.Comment entry : sourceComments) {
            currentComments.add(entry);
        }
        if (CommentTypes.isToReply(comment) && CommentTypes.isToReply(comment)) {
            String parentId = comment.getCommentId();
            int len = sourceComments.size();
            for (int i = 0; i < len; i++) {
                PbComment.Comment parent = (PbComment.Comment) sourceComments.get(i);
                if (((PbComment.Comment) sourceComments.get(i)).getId().equals(parentId)) {
                    String replayId = comment.getReplayId();
                    int childIndex = 0;
                    while (childIndex < parent.getChildCommentsList().size()) {
                        if (parent.getChildComments(childIndex).getId().equals(replayId)) {
                            PbComment.Comment.Builder parentBuilder = parent.toBuilder();
                            parentBuilder.setChildCount(parent.getChildCount() + 1);
                            currentComments.remove(i);
                            // Place the reply right after the reply it answers
                            currentComments.add(i, parentBuilder.addChildComments(childIndex + 1, comment).build());
                            break;
                        }
                        childIndex++;
                    }
                    break;
                }
            }
        }
        BaseResult<PbComment.CommentGet> cachedComments = new BaseResult(pair.first, ((PbComment.CommentGet) pair.second).toBuilder().clearComments().addAllComments(currentComments).build());
        commentsByVideo.put(videoId, cachedComments);
    }

    /**
     * Assumes the cached list is ordered newest first and inserts before the first entry with an
     * older time. Example: times 300, 200, 100 and a new comment at 250 stop at i = 1, giving 300,
     * 250, 200, 100. A comment with an equal time goes after the existing entry.
     */
    private static void insertCommentByTime(String videoId, PbComment.Comment comment) {
        Pair<ResultInfo, PbComment.CommentGet> pair = getCachedComments(videoId);
        List<PbComment.Comment> sourceComments = ((PbComment.CommentGet) pair.second).getCommentsList();
        List<PbComment.Comment> currentComments = new ArrayList();
        for (PbComment.Comment entry : sourceComments) {
            currentComments.add(entry);
        }
        if (CommentTypes.isToVideo(comment)) {
            int currentLength = sourceComments.size();
            long commentTime = comment.getCommentTime();
            for (int i = 0; i <= currentLength; i++) {
                // If no entry is older, the comment goes at the end, so an empty list gets it too.
                if (i == currentLength || commentTime > ((PbComment.Comment) sourceComments.get(i)).getCommentTime()) {
                    currentComments.add(i, comment);
                    break;
                }
            }
        }
        BaseResult<PbComment.CommentGet> cachedComments = new BaseResult(pair.first, ((PbComment.CommentGet) pair.second).toBuilder().clearComments().addAllComments(currentComments).build());
        commentsByVideo.put(videoId, cachedComments);
    }

    /**
     * Called with a freshly loaded page. It splits the pending list into this video's comments and
     * the rest, and only the rest stay pending. This video's comments go in front of the server
     * comments, in their newest-first pending order. The result is cached even when nothing was
     * pending, which lets later addComment calls edit this video's page.
     */
    public static BaseResult<PbComment.CommentGet> flushPendingComments(String videoId, BaseResult<PbComment.CommentGet> result) {
        List<PbComment.Comment> toFlushes = new ArrayList();
        List<PbComment.Comment> toPendings = new ArrayList();
        for (PbComment.Comment pendingComment : pendingComments) {
            if (pendingComment.getVideoId().equals(videoId)) {
                toFlushes.add(pendingComment);
            } else {
                toPendings.add(pendingComment);
            }
        }
        pendingComments.clear();
        pendingComments.addAll(toPendings);
        if (!toFlushes.isEmpty()) {
            toFlushes.addAll(((PbComment.CommentGet) result.second).getCommentsList());
            result = new BaseResult(result.first, ((PbComment.CommentGet) result.second).toBuilder().clearComments().addAllComments(toFlushes).build());
        }
        commentsByVideo.put(videoId, result);
        return result;
    }

    /**
     * Sets isLike on the first top-level comment with commentId, or otherwise on the matching
     * children of the first parent that has one. The likes count is copied unchanged. Empty ids do
     * nothing; when no comment matches, the unchanged list is still rebuilt and stored.
     */
    public static void updateLikeState(String videoId, String commentId, boolean isLike) {
        if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(commentId)) {
            Pair<ResultInfo, PbComment.CommentGet> pair = getCachedComments(videoId);
            List<PbComment.Comment> sourceComments = ((PbComment.CommentGet) pair.second).getCommentsList();
            List<PbComment.Comment> currentComments = new ArrayList();
            for (PbComment.Comment entry : sourceComments) {
                currentComments.add(entry);
            }
            int len = sourceComments.size();
            int i = 0;
            while (i < len) {
                PbComment.Comment current = (PbComment.Comment) sourceComments.get(i);
                if (commentId.equals(((PbComment.Comment) sourceComments.get(i)).getId())) {
                    currentComments.remove(i);
                    currentComments.add(i, current.toBuilder().setIsLike(isLike).setLikes(current.getLikes()).build());
                    break;
                }
                // Every child with the id is updated, but the scan stops after the first parent
                // that had any.
                boolean modified = false;
                List<PbComment.Comment> childComments = new ArrayList();
                for (PbComment.Comment childComment : current.getChildCommentsList()) {
                    if (commentId.equals(childComment.getId())) {
                        childComment = childComment.toBuilder().setIsLike(isLike).setLikes(childComment.getLikes()).build();
                        modified = true;
                    }
                    childComments.add(childComment);
                }
                if (modified) {
                    currentComments.remove(i);
                    currentComments.add(i, current.toBuilder().clearChildComments().addAllChildComments(childComments).build());
                    break;
                }
                i++;
            }
            BaseResult<PbComment.CommentGet> cachedComments = new BaseResult(pair.first, ((PbComment.CommentGet) pair.second).toBuilder().clearComments().addAllComments(currentComments).build());
            commentsByVideo.put(videoId, cachedComments);
        }
    }

    /**
     * Returns null when the video has no cached page. The three private edit helpers are reached
     * only from addComment, after containsKey has confirmed an entry exists.
     */
    public static BaseResult<PbComment.CommentGet> getCachedComments(String videoId) {
        return (BaseResult) commentsByVideo.get(videoId);
    }
}
