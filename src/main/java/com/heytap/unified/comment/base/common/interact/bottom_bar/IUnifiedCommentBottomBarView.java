package com.heytap.unified.comment.base.common.interact.bottom_bar;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.heytap.unified.comment.base.common.CommentDocConfig;
import com.heytap.unified.comment.base.common.State;
import com.heytap.unified.comment.base.common.TopicBean;
import com.heytap.unified.comment.base.common.UnifiedCommentConfig;

import java.util.ArrayList;
import java.util.List;

import app.event4.EventData;

/**
 * The comment input bar of a comment page and its input dialog: built into the page (or floating
 * over it), shown and hidden, and fed by its controller.
 */
public interface IUnifiedCommentBottomBarView {

    void setCommentBottomBarController(IUnifiedCommentBottomBarController controller);

    UnifiedCommentConfig getCommentConfig();

    void setCommentConfig(UnifiedCommentConfig config);

    void initPrivateBusKey(String privateBusKey);

    View onCreateBottomBarView(Context context);

    /** Bottom padding the comment list needs so the bar does not cover it. */
    int onInitListBottomPadding(Context context);

    boolean isFloatBottomBarView();

    boolean isFloatBottomBarViewDefaultShowed();

    void onAddFloatBottomBarView(Context context, View contentView);

    void onRemoveFloatBottomBarView();

    void showBottomBar();

    void hideBottomBar();

    boolean isDialogInit();

    String getInputDialogText();

    void showCommentInputDialog(EventData data, boolean withKeyBoard, String hint, boolean isReply);

    void hideCommentInputDialog();

    void showKeyBoard();

    void hideKeyBoard();

    void setInputDialogHint(String hint);

    void setPopupEditTextContent(String content);

    void initPicturePreShow(Uri uri);

    void onDocConfigUpdate(CommentDocConfig config);

    void updateGifList(ArrayList<String> list);

    void setTopicDialogData(State state);

    void setTopicDialogData(State state, List<TopicBean> topics);
}
