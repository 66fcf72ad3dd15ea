/*
 * Row of type RECOMMEND_COMMENT that holds a list of quick-comment suggestions instead of a single
 * comment.
 */
package com.heytap.yoli.common.comment.micro.bean;

import androidx.annotation.NonNull;

import com.heytap.yoli.common.comment.micro.pb.PbComment;

import java.util.List;

public class CommentRecommendItemBean extends CommentItemBean {

    /**
     * Transient like the base comment, so it is null after Java deserialization. The list is kept
     * as passed in, not copied.
     */
    private transient List<PbComment.QuickComment> mRecommendCommentData;

    public CommentRecommendItemBean(String videoUserId, @NonNull List<PbComment.QuickComment> recommendComments) {
        super(CommentViewType.RECOMMEND_COMMENT, null, videoUserId);
        this.mRecommendCommentData = recommendComments;
    }

    public List<PbComment.QuickComment> getRecommendCommentData() {
        return mRecommendCommentData;
    }
}
