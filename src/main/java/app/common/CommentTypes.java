/*
 * Defines the string codes compared against the comment type of PbComment.Comment messages and the
 * order type of PbComment.CommentGet messages, with one predicate per code. Each predicate returns
 * false for a null message and otherwise does an exact, case-sensitive match against its constant.
 * A message can therefore satisfy at most one type predicate and at most one order predicate.
 */
package app.common;

import com.heytap.yoli.common.comment.micro.pb.PbComment;

public final class CommentTypes {
    public final static String TO_VIDEO_TYPE = "TO_VIDEO";
    public final static String TO_COMMENT_TYPE = "TO_COMMENT";
    public final static String TO_REPLY_TYPE = "TO_REPLY";
    public final static String LIKE_ORDER_KEY = "LIKE_ORDER";
    public final static String TIME_ORDER_KEY = "TIME_ORDER";

    public static boolean isLikeOrder(PbComment.CommentGet comment) {
        if(comment == null) {
            return false;
        }
        // Calling equals on the constant rather than on the getter result means a null order type
        // also yields false instead of throwing.
        return LIKE_ORDER_KEY.equals(comment.getOrderType());
    }

    public static boolean isTimeOrder(PbComment.CommentGet comment) {
        if(comment == null) {
            return false;
        }
        return TIME_ORDER_KEY.equals(comment.getOrderType());
    }

    public static boolean isToComment(PbComment.Comment comment) {
        if(comment == null) {
            return false;
        }
        return TO_COMMENT_TYPE.equals(comment.getCommentType());
    }

    public static boolean isToReply(PbComment.Comment comment) {
        if(comment == null) {
            return false;
        }
        return TO_REPLY_TYPE.equals(comment.getCommentType());
    }

    public static boolean isToVideo(PbComment.Comment comment) {
        if(comment == null) {
            return false;
        }
        return TO_VIDEO_TYPE.equals(comment.getCommentType());
    }
}
