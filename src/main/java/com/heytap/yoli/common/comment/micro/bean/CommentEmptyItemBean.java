/*
 * List row of type EMPTY_VIEW that holds no comment, only the video owner's id.
 */
package com.heytap.yoli.common.comment.micro.bean;

public class CommentEmptyItemBean extends CommentItemBean {
    public CommentEmptyItemBean(String videoUserId) {
        super(CommentViewType.EMPTY_VIEW, null, videoUserId);
    }
}
