/*
 * List row of type NO_MORE_DATA that holds no comment, only the video owner's id.
 */
package com.heytap.yoli.common.comment.micro.bean;

public class CommentNoMoreDataItemBean extends CommentItemBean {
    public CommentNoMoreDataItemBean(String videoUserId) {
        super(CommentViewType.NO_MORE_DATA, null, videoUserId);
    }
}
