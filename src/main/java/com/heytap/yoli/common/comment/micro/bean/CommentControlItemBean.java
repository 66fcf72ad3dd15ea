/*
 * Row model for the SECOND_CONTROL view type, wrapping a comment with a loading flag and a count
 * that is never read as negative.
 */
package com.heytap.yoli.common.comment.micro.bean;

import com.heytap.yoli.common.comment.micro.pb.PbComment;

public class CommentControlItemBean extends CommentItemBean {

    private boolean mLoadingState;
    private long mLeftCount;

    public CommentControlItemBean(PbComment.Comment comment, String videoUserId) {
        super(CommentViewType.SECOND_CONTROL, comment, videoUserId);
    }

    /**
     * A stored negative value reads as zero, so updateLeftCount(-3) makes this return 0.
     */
    public long getLeftCount() {
        return Math.max(0, mLeftCount);
    }

    public boolean isLoadingState() {
        return mLoadingState;
    }

    public void setLoading(boolean loadingState) {
        this.mLoadingState = loadingState;
    }

    public void updateLeftCount(long leftCount) {
        this.mLeftCount = leftCount;
    }
}
