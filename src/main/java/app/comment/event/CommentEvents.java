/*
 * String keys for comment events: view and add reports, input and fast comment success, comment
 * count changes, and whether the comment list can scroll down.
 */
package app.comment.event;

public class CommentEvents {
    public static final String viewCommentEvent = "BAOZAN_REPORT_VIEW_COMMENT_EVENT";
    public static final String addCommentEvent = "BAOZAN_REPORT_ADD_COMMENT_EVENT";
    public static final String inputCommentSucceedEvent = "BAOZAN_INPUT_COMMENT_SUCCEED_EVENT";
    public static final String fastCommentSucceedEvent = "BAOZAN_FAST_COMMENT_SUCCEED_EVENT";
    public static final String commentCountChangeEvent = "COMMENT_COUNT_CHANGE_EVENT";
    public static final String commentRecyclerCanScrollDown = "COMMENT_RECYCLER_VIEW_CAN_SCROLL_DOWN";
}
