/*
 * Base model for one row of the comment list: a CommentViewType value, an optional protobuf
 * comment, and the video owner's id. The comment is transient, so it is null after Java
 * deserialization. In that case the null-safe getters fall back to 0, false or null.
 * updateCommentLikeState assumes a comment is present.
 */
package com.heytap.yoli.common.comment.micro.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.heytap.yoli.common.comment.micro.pb.PbComment;

import java.io.Serializable;

public class CommentItemBean implements Serializable {
    private transient PbComment.Comment mComment;
    private int mViewType;
    private String mVideoUserId;

    public CommentItemBean(int viewType, PbComment.Comment comment, String videoUserId) {
        this.mViewType = viewType;
        this.mComment = comment;
        this.mVideoUserId = videoUserId;
    }

    /**
     * Returns at least 1 when the user has liked the comment, so a liked comment that the server
     * reports with 0 likes shows 1.
     */
    public long getLikeCount() {
        return mComment == null ? 0 : Math.max(mComment.getIsLike() ? 1 : 0, mComment.getLikes());
    }

    public boolean isVideoUser() {
        // True only when the video owner id is non-empty and equals the uid of the comment's
        // author.
        return !TextUtils.isEmpty(mVideoUserId) && mComment != null && mComment.getFromUser() != null && mVideoUserId.equals(mComment.getFromUser().getUid());
    }

    public boolean likeState() {
        return mComment == null ? false : mComment.getIsLike();
    }

    /**
     * Rebuilds the immutable protobuf only when the like state actually changes, moving the count
     * by one: liking a comment with 5 likes gives 6, and unliking gives 4. Repeating the current
     * state leaves the comment untouched.
     */
    public void updateCommentLikeState(boolean isLike) {
        boolean likeState = mComment.getIsLike();
        long likeCount = mComment.getLikes();
        if (isLike != likeState) {
            long updateCount = isLike ? likeCount + 1 : likeCount - 1;
            mComment = mComment.toBuilder().setLikes(updateCount).setIsLike(isLike).build();
        }
    }

    @Nullable
    public PbComment.Comment getComment() {
        return mComment;
    }

    public int getViewType() {
        return mViewType;
    }

    /**
     * True for the three real comment types; control, recommend, empty and no-more rows return
     * false.
     */
    public boolean isNormalCommentItem() {
        return mViewType == CommentViewType.TO_VIDEO
                || mViewType == CommentViewType.TO_COMMENT
                || mViewType == CommentViewType.TO_REPLY;
    }

}
