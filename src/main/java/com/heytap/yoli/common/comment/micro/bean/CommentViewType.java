/*
 * Source-only int annotation listing the seven kinds of comment-list rows. Values 0 to 2 are the
 * real comment rows accepted by isNormalCommentItem; 3 to 6 are the control, suggestion, empty and
 * end-of-list rows.
 */
package com.heytap.yoli.common.comment.micro.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        CommentViewType.TO_VIDEO,
        CommentViewType.TO_COMMENT,
        CommentViewType.TO_REPLY,
        CommentViewType.SECOND_CONTROL,
        CommentViewType.RECOMMEND_COMMENT,
        CommentViewType.EMPTY_VIEW,
        CommentViewType.NO_MORE_DATA
        }, flag = false)
@Retention(RetentionPolicy.SOURCE)
public @interface CommentViewType {
    // Annotation members are implicitly public static final, so the explicit public here changes
    // nothing.
    public int TO_VIDEO = 0;
    int TO_COMMENT = 1;
    int TO_REPLY = 2;
    int SECOND_CONTROL = 3;
    int RECOMMEND_COMMENT = 4;
    int EMPTY_VIEW = 5;
    int NO_MORE_DATA = 6;
}
