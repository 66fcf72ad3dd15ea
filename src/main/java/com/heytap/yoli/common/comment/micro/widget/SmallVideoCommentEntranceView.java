/*
 * A bottom comment-entry bar showing the user's avatar and the last draft text; tapping it opens a
 * CommentInputDialog configured with the current page source. While attached, it follows login
 * state to show or hide the avatar. The dialog is created once and reused; on dismiss its text is
 * cached, shown in the bar and handed back on the next open. setPageSource must run first, since
 * taps and replies do nothing without a source; showReplyDialog puts the same source into reply
 * state before opening the dialog.
 */
package com.heytap.yoli.common.comment.micro.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.common.image.widget.DrawableView;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.yoli.common.comment.micro.bean.CommentInputPageSource;
import com.heytap.yoli.common.comment.micro.dialog.CommentInputDialog;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ComponentUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import app.service.ServiceRouter;

import app.common.ThrottledClickListener;

import comment.config.CommentSwitchConfig;

public class SmallVideoCommentEntranceView extends FrameLayout {

    private ConstraintLayout container;

    private DrawableView avatarView;

    private ImageView iconView;

    private AppCompatTextView prefixView;

    private AppCompatTextView contentView;

    /**
     * Set on attach and disposed on detach.
     */
    private Disposable loginDisposable;

    private CommentInputPageSource pageSource;

    private CommentInputDialog inputDialog;

    /**
     * Draft text from the last dismissed dialog, passed back through the page source on the next
     * open.
     */
    private String inputCache;

    private boolean refreshAlways;

    public SmallVideoCommentEntranceView(@NonNull Context context) {
        this(context, null);
    }

    public SmallVideoCommentEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallVideoCommentEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SmallVideoCommentEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_small_video_entrance, this, true);
        findViews();
    }

    private void findViews() {
        container = findViewById(R.id.bottom_text_view);
        avatarView = findViewById(R.id.entrance_avatar);
        iconView = findViewById(R.id.entrance_icon);
        prefixView = findViewById(R.id.entrance_prefix);
        contentView = findViewById(R.id.entrance_content);
        // clickListener is a field initializer, which runs right after super() in the constructor,
        // so it is already set here.
        setOnClickListener(clickListener);
    }

    /**
     * 监听用户登录状态
     */
    private void subscribeLoginState() {
        // Each login-state emission is mapped to the current isAccountBound value and delivered on
        // the main thread.
        loginDisposable = ServiceRouter.getService(IUniformLoginService.class)
                .observeLoginState()
                .flatMap(userInfo -> Observable.<Boolean>create(emitter -> {
                    emitter.onNext(ServiceRouter.getService(IUniformLoginService.class).isAccountBound());
                }))
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(this::onLoginStateChanged);
    }

    /**
     * 登录状态改变
     */
    private void onLoginStateChanged(Boolean isAccountBound) throws Exception {
        updateAvatar(isAccountBound);
    }

    /**
     * 解注册登录状态
     */
    private void disposeLoginSubscription() {
        if (loginDisposable != null) {
            loginDisposable.dispose();
            loginDisposable = null;
        }
    }

    /**
     * 更新头像
     */
    private void updateAvatar(boolean isAccountBound) {
        // 登录了就显示头像
        if (isAccountBound) {
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setImageUrl(ServiceRouter.getService(IUniformLoginService.class).getAvatar());
        } else {
            avatarView.setVisibility(View.GONE);
        }
    }

    private void showInputDialog() {
        // Built on the first show from the page source current at that moment. Later sources only
        // reach the dialog through setPageSource, so the page id and feed flag stay as created.
        if (inputDialog == null) {
            SourcePageInfo sourcePageInfo = new SourcePageInfo(
                    pageSource.getPageId(),
                    "",
                    "",
                    0,
                    "-1",
                    0,
                    0);
            inputDialog = new CommentInputDialog(
                    getContext(),
                    pageSource.ismIsFeedVideoPage(),
                    sourcePageInfo);
            inputDialog.setOnDismissListener(dialog -> onDialogDismissed(dialog));
        }

        if (inputDialog.isShowing()) {
            return;
        }

        // 初始化输入弹框内容
        if (refreshAlways) {
            refreshFastCommentContent();
        }
        pageSource.setInputCache(inputCache);
        inputDialog.setPageSource(pageSource);
        inputDialog.show();
        if (callback != null) {
            callback.onInputShown();
        }
    }

    /**
     * 点击评论入口
     */
    private void onEntranceClick() {
        // 开关控制是否允许进入评论框
        if (!CommentSwitchConfig.INSTANCE.isShortVideoCommentOpen()) {
            ToastEx.makeText(getContext(), R.string.yoli_short_comment_close_text).show();
            return;
        }

        if (pageSource == null) {
            return;
        }

        // 禁止评论
        if (pageSource.isNoComments()) {
            ToastUtils.showToast(getContext(), R.string.comment_tips_no_comments, false);
            return;
        }

        // Sets comment-on-video mode on the shared source; showReplyDialog sets reply state on it
        // instead.
        pageSource.setCommentVideo();
        showInputDialog();
    }

    private void dismissInputDialog() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    public void hideInputDialog() {
        dismissInputDialog();
    }

    private void onDialogDismissed(DialogInterface dialog) {
        // dialog 关闭不需要刷新公用键盘描述文字
        pageSource.setRefreshFastCommentContent(false);
        // 更新父页面输入内容
        updateInputText(((CommentInputDialog)dialog).getInputText());
    }

    /**
     * 更新父页面的评论描述
     */
    private void updateInputText(@Nullable String comment) {

        // 当前内容和新内容都为空时不更新
        if (TextUtils.isEmpty(contentView.getText().toString())
                && TextUtils.isEmpty(comment)) {
            return;
        }

        inputCache = comment;
        prefixView.setVisibility(TextUtils.isEmpty(comment) ? View.GONE : View.VISIBLE);
        contentView.setText(inputCache);
    }

    private ShowCallback callback;

    public void setICallback(ShowCallback callback) {
        this.callback = callback;
    }

    public interface ShowCallback {
        /**
         * 输入框显示回调
         */
        void onInputShown();
    }

    //点击
    private final ThrottledClickListener clickListener = new ThrottledClickListener() {
        @Override
        public void onThrottledClick(View v) {
            onEntranceClick();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 更新头像显示
        updateAvatar(ServiceRouter.getService(IUniformLoginService.class).isRegistered());
        // 监听用户登录状态
        subscribeLoginState();
    }

    @Override
    public void onDetachedFromWindow() {
        // 注销用户登录状态监听
        disposeLoginSubscription();
        super.onDetachedFromWindow();
    }

    public void setPageSource(String source, String pageId, String articleSource, String category,
                              String topicId, String videoId, String videoTitle,
                              String videoUserId, boolean isAdSource, int commentCount, boolean isNoComments, boolean isShowCommentCount) {
        // A new source replaces the old one, discarding any reply state. Passing "" to
        // updateInputText clears the draft only if the bar currently shows text.
        pageSource = new CommentInputPageSource(
                source,
                pageId,
                articleSource,
                category,
                topicId,
                videoId,
                videoTitle,
                videoUserId,
                isAdSource,
                commentCount,
                isNoComments,
                isShowCommentCount);
        // 还原评论输入框
        pageSource.setRefreshFastCommentContent(true);
        updateInputText("");
    }

    public void refreshFastCommentContent() {
        if (pageSource != null) {
            pageSource.setRefreshFastCommentContent(true);
        }
    }

    /**
     * Night mode disables forced dark on Q and later so these night resources are drawn as-is; day
     * mode allows it again.
     */
    public void setDarkMode(boolean isNightMode) {
        if (isNightMode) {
            if (ComponentUtils.INSTANCE.isAndroidQOrLater()) {
                setForceDarkAllowed(false);
            }
            container.setBackgroundResource(R.drawable.selector_small_video_comment_entrance_view_bg_night);
            iconView.setBackgroundResource(R.drawable.ic_video_bottom_input_unique);
            contentView.setHintTextColor(getResources().getColor(R.color.bottom_text_color_night));
            contentView.setTextColor(getResources().getColor(R.color.bottom_text_input_color_night));
        } else {
            if (ComponentUtils.INSTANCE.isAndroidQOrLater()) {
                setForceDarkAllowed(true);
            }
            container.setBackgroundResource(R.drawable.selector_small_video_comment_entrance_view_bg);
            iconView.setBackgroundResource(R.drawable.ic_video_bottom_input);
            contentView.setHintTextColor(getResources().getColor(R.color.colorFFC2C2C2));
            contentView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Uses the same no-comments guard as a tap but skips the global switch check.
     */
    public void showReplyDialog(String commentId, String replayId,boolean isOut, String from_user_id, String from_user_name, String from_user_avatar_url) {
        if (pageSource == null) {
            return;
        }

        // 禁止评论
        if (pageSource.isNoComments()) {
            ToastUtils.showToast(getContext(), R.string.comment_tips_no_comments, false);
            return;
        }
        pageSource.setReplayCommentState(commentId, replayId, isOut, from_user_id, from_user_name, from_user_avatar_url);
        showInputDialog();
    }

    public void setRefreshFastCommentContentAlways(boolean refreshAlways) {
        this.refreshAlways = refreshAlways;
    }
}
