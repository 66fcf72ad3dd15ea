/*
 * Shows a bottom-anchored dialog where the user types a comment, optionally adding fast-comment
 * phrases or emojis picked from two horizontal lists, and then posts it. onCreate lays out the
 * window and views once, and each show() refills the input from the page source, may refresh the
 * fast comments, logs exposure and records the start time. Sending checks the network, the content
 * and the login, then posts a parameter map built from pageSource and the login service on a
 * network thread. The result is handled on the main thread, where a success broadcasts the comment
 * on the LiveDataBus, counts a task, clears the input and dismisses the dialog. setPageSource must
 * be called before show(), because refreshContent and reportExposure use pageSource without a null
 * check.
 */
package com.heytap.yoli.common.comment.micro.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.DimenExtendsKt;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.struct.webservice.opb.BaseResult;
import com.heytap.yoli.common.comment.micro.adapter.FastCommentContentAdapter;
import com.heytap.yoli.common.comment.micro.adapter.RecommendEmojiAdapter;
import com.heytap.yoli.common.comment.micro.bean.CommentInputPageSource;
import com.heytap.yoli.common.comment.micro.pb.PbComment;
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.extendskt.ContextExtKt2;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ComponentUtils;

import app.common.CommentTypes;
import app.common.ThrottledClickListener;
import app.comment.CommentRepository;
import app.emoji.EmojiUtil;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * Bottom dialog for typing and sending a comment.
 */
public class CommentInputDialog extends AppCompatDialog {

    private static final String TAG = "CommentInputDialog";
    /**
     * Length cap in chars: enforced by a LengthFilter on the edit text, checked before emojis are
     * inserted, and formatted into the limit toast.
     */
    private static final int MAX_COMMENT_LENGTH = 200;

    /**
     * Fixed at construction and only passed to the exposure log.
     */
    private boolean isReplyMode;

    private AppCompatEditText commentEditText;
    private TextView sendButton;
    private RecyclerView contentRecyclerView;
    private RecyclerView emojiRecyclerView;
    private FastCommentContentAdapter fastCommentAdapter;
    private RecommendEmojiAdapter recommendEmojiAdapter;
    /**
     * Last validity passed to updateSendButton; isCommentInvalid reads it, so a send is refused
     * unless the last text change left non-blank text.
     */
    private boolean sendEnabled;
    /**
     * Kept so that repeated limit hits update and re-show one toast instead of creating a new one
     * each time.
     */
    private Toast lengthToast;
    /**
     * Set at the end of show(); reportInputDuration subtracts it from the current time.
     */
    private long showStartTime;
    /**
     * Created lazily on the first send and reused after that.
     */
    private SmallVideoSendLoadingDialog loadingDialog;

    /**
     * comment input page source
     * */
    private CommentInputPageSource pageSource;

    /**
     * Handed to the login service when a send needs the user to log in.
     */
    private SourcePageInfo sourcePageInfo;

    /**
     * bind the click listener for the fast comment.
     */
    private FastCommentContentAdapter.ContentClickListener fastCommentItemListener =
            new FastCommentContentAdapter.ContentClickListener() {
                @Override
                public void onItemClick(int position, String fastCommentContent, boolean topic) {
                    // The tapped phrase goes in at the cursor; only non-topic items also scroll
                    // the list so the tapped item stays in view.
                    insertText(fastCommentContent);
                    if (!topic) {
                        contentRecyclerView.scrollToPosition(position);
                    }
                }
            };

    /**
     * the item decoration for the fast comment container.
     */
    private RecyclerView.ItemDecoration fastCommentItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The first item gets a left inset of getPx(16f), the last gets getPx(10f) left and
            // getPx(16f) right, and the rest get getPx(10f) left only. With three items, positions
            // 0, 1 and 2 get left insets of 16, 10 and 10, and only position 2 gets the right one.
            // A single item hits the first branch, so it gets no right inset.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                int spaceSize = DimenExtendsKt.getPx(10f);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.set(DimenExtendsKt.getPx(16f), 0, 0, 0);
                } else if (itemPosition == (itemCount - 1)) {
                    outRect.set(spaceSize, 0, DimenExtendsKt.getPx(16f), 0);
                } else {
                    outRect.set(spaceSize, 0, 0, 0);
                }
            }
        }
    };

    /**
     * bind the click listener for the emoji.
     */
    private RecommendEmojiAdapter.EmojiClickListener emojiItemListener = new RecommendEmojiAdapter.EmojiClickListener() {
        @Override
        public void onEmojiClick(int position, int emojiCode) {
            insertEmoji(emojiCode);
        }
    };

    /**
     * the item decoration for the emoji container.
     */
    private RecyclerView.ItemDecoration emojiItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Same edge scheme as the fast-comment decoration, but with getPx(13f) between items.
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter != null) {
                int itemCount = adapter.getItemCount();
                int itemPosition = parent.getChildAdapterPosition(view);
                int spaceSize = DimenExtendsKt.getPx(13f);
                if (itemPosition == 0) {
                    outRect.set(DimenExtendsKt.getPx(16f), 0, 0, 0);
                } else if (itemPosition == (itemCount - 1)) {
                    outRect.set(spaceSize, 0, DimenExtendsKt.getPx(16f), 0);
                } else {
                    outRect.set(spaceSize, 0, 0, 0);
                }
            }

        }
    };

    /**
     * Posts comments; its local mode is reset from the page source on every show().
     */
    private CommentRepository presenter = new CommentRepository();

    /**
     * The reply flag and the source page are fixed here, while the page source is set separately
     * through setPageSource.
     */
    public CommentInputDialog(Context context, boolean isReplyMode, SourcePageInfo sourcePageInfo) {
        super(context, 2131953999);
        this.isReplyMode = isReplyMode;
        this.sourcePageInfo = sourcePageInfo;
    }

    /**
     * A null result and an unsuccessful one share the error path. For null, the message is empty
     * and the comment is treated as one to the video.
     */
    private void onCommentResult(BaseResult<PbComment.Comment> res) {
        if (res == null || !res.first.isSuccessful()) {
            showCommentError(res == null ? "" : res.getInfo().msg, res == null || CommentTypes.isToVideo(res.second));
        } else {
            // Announces the created comment to listeners of this bus key before the dialog closes.
            LiveDataBus.get()
                    .with("BAOZAN_INPUT_COMMENT_SUCCEED_EVENT", PbComment.Comment.class)
                    .postValue(res.second);

            tryCountCommentTask(res.second.getContent(), res.second.getVideoId());
            // Clearing the text fires afterTextChanged, which disables the send button again.
            commentEditText.setText("");

            ToastUtils.showToast(getContext(), 2131889804, false);
            reportAddComment(res.second);
            dismiss();
        }
    }

    /**
     * With no result to inspect, an empty first comment id in the page source means the comment
     * targeted the video. The throws clause lets this serve as the error consumer in the subscribe
     * lambda.
     */
    private void onCommentError(Throwable throwable) throws Exception {
        showCommentError(throwable.toString(), TextUtils.isEmpty(pageSource.getFirstCommentId()));
    }

    private void showCommentError(String error, boolean isToVideo) {
        ToastUtils.showToast(getContext(), 2131889796, false);
        // The statistic takes the inverse flag, i.e. whether the comment was a reply.
        CommentStatistics.logSendCommentResult(pageSource.getVideoId(),!isToVideo, error);
    }

    /**
     * report how long comment input dialog displayed
     * */
    private void reportInputDuration() {
        if (pageSource == null) {
            return;
        }
        // Elapsed wall-clock millis since show() last set showStartTime.
        long displayDuration = System.currentTimeMillis() - showStartTime;
        CommentStatistics.logStayCommentTime(pageSource.getVideoId(), displayDuration);
    }

    private void submitComment() {
        // Checks run in order: network, content, then login. Only after all three pass does the
        // loader show and the request start.
        if (!APIExtendKt.isNetworkConnected()) {
            ToastUtils.showToast(getContext(), 2131889808, false);
            return;
        }
        if (isCommentInvalid()) {
            ToastUtils.showToast(getContext(), 2131889794, false);
            return;
        }
        // if not login, try to login. if login fail, return ;
        if (!ServiceRouter.getService(IUniformLoginService.class).handleLoginResult(ContextExtKt2.findActivity(getContext()), sourcePageInfo)) {
            dismiss();
            return;
        }
        showLoading();
        // The request runs on the network executor and its callbacks on the main thread, so they
        // may touch views; doFinally hides the loader after both success and error.
        presenter.postComment(buildCommentParams())
                .subscribeOn(AppExecutors.NETWORK_IO())
                .observeOn(AppExecutors.MAIN_THREAD())
                .doFinally(() -> hideLoading())
                .subscribe(res -> {
                    onCommentResult(res);
                }, throwable -> {
                    onCommentError(throwable);
                });
    }

    private void showLengthLimitToast() {
        // The limit value fills the placeholder of the formatted tip string.
        String tips = getContext().getString(2131889785, MAX_COMMENT_LENGTH);
        if (lengthToast == null) {
            lengthToast = Toast.makeText(getContext().getApplicationContext(), tips, Toast.LENGTH_SHORT);
        } else {
            lengthToast.setText(tips);
        }
        lengthToast.show();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SmallVideoSendLoadingDialog(getContext());
            // Not cancelable, so it stays up until hideLoading runs when the request ends.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    private void tryCountCommentTask(final String content, final String videoId) {
        // Only non-empty content that CommentTaskChecker accepts updates the task record for the
        // video; anything else is just logged with its content.
        if (!TextUtils.isEmpty(content) && CommentTaskChecker.isValidComment(content)) {
            TaskRecordModel.getInstance().updateTaskRecord(19, videoId, 0L);
        } else {
            YoliLog.info(TAG, "tryCountCommentTask, comment is invalid,comment:%s", content);
        }
    }


    /**
     * init input text, and cursor selection
     *
     * @param commentText the input text
     */
    private void initInputText(String commentText) {
        // The hint is taken fresh from the page source each time. Cached text puts the cursor at
        // its end, and empty cached text clears the field.
        String inputHint = pageSource.getInputHintStr(getContext());
        commentEditText.setHint(inputHint);
        if (TextUtils.isEmpty(commentText)) {
            commentEditText.setText("");
        } else {
            commentEditText.setText(commentText);
            commentEditText.setSelection(commentText.length());
        }
    }

    private void updateSendButton(boolean commentValid) {
        // Besides enabling or disabling the button, this records the state in sendEnabled for
        // isCommentInvalid.
        sendButton.setEnabled(commentValid);
        if (sendEnabled != commentValid) {
            sendEnabled = commentValid;
            sendButton.setEnabled(commentValid);
        }
    }

    private void initView() {
        commentEditText = findViewById(2131362556);
        // The filter truncates any typed, pasted or programmatically inserted text that would push
        // the length past 200.
        commentEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COMMENT_LENGTH)});
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on any change that leaves the text at exactly 200 chars, such as typing
                // the 200th char or a fast comment cut down to fit.
                if (s.length() == MAX_COMMENT_LENGTH) {
                    showLengthLimitToast();
                }
                // check if the comment is valid
                updateSendButton(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        commentEditText.requestFocus();

        sendButton = findViewById(2131365292);

        contentRecyclerView = findViewById(2131363152);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        fastCommentAdapter = new FastCommentContentAdapter();
        fastCommentAdapter.setListener(fastCommentItemListener);
        contentRecyclerView.setLayoutManager(layoutManager);
        contentRecyclerView.addItemDecoration(fastCommentItemDecoration);
        contentRecyclerView.setAdapter(fastCommentAdapter);

        emojiRecyclerView = findViewById(2131363073);
        LinearLayoutManager emojiLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        emojiRecyclerView.setLayoutManager(emojiLayoutManager);
        recommendEmojiAdapter = new RecommendEmojiAdapter();
        recommendEmojiAdapter.setEmojiClickListener(emojiItemListener);
        emojiRecyclerView.setAdapter(recommendEmojiAdapter);
        emojiRecyclerView.addItemDecoration(emojiItemDecoration);
        // The emoji list is filled once, when the view is built, with every code point EmojiUtil
        // returns.
        recommendEmojiAdapter.setData(EmojiUtil.getEmojiCodePoints());

    }

    private void bindListeners() {
        // A click on the view with id parent dismisses the dialog.
        findViewById(R.id.parent).setOnClickListener(this::onRootClick);

        // Sends go through ThrottledClickListener's onThrottledClick, not a plain onClick.
        sendButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                submitComment();
            }
        });
    }

    private void insertText(String content) {
        if (commentEditText != null) {
            // Only the cursor position is checked here, and the LengthFilter trims whatever does
            // not fit. With 195 chars and the cursor at the end, a 10-char phrase keeps only its
            // first 5 chars.
            int index = commentEditText.getSelectionStart();
            Editable et = commentEditText.getText();
            if (index < MAX_COMMENT_LENGTH) {
                if (!TextUtils.isEmpty(content)) {
                    et.insert(index, content);
                }
            } else {
                showLengthLimitToast();
            }
        }
    }

    private void insertEmoji(int emojiCode) {
        if (commentEditText != null) {
            // Unlike insertText, this checks cursor plus emoji length, so an emoji is either
            // inserted whole or refused. With the cursor at 199, a 2-char emoji gives 201 > 200,
            // so the toast shows instead.
            int index = commentEditText.getSelectionStart();
            Editable et = commentEditText.getText();
            String emojiStr = EmojiUtil.toEmojiString(emojiCode);
            int emojiLength = TextUtils.isEmpty(emojiStr) ? 0 : emojiStr.length();
            if (index + emojiLength <= MAX_COMMENT_LENGTH) {
                if (!TextUtils.isEmpty(emojiStr)) {
                    et.insert(index, emojiStr);
                }
            } else {
                showLengthLimitToast();
            }
        }
    }

    /**
     * The map holds only strings: sender fields come from the login service, target and thread ids
     * come from the page source, and commentTime is the client's current millis.
     */
    private Map<String, String> buildCommentParams() {
        String uid = ServiceRouter.getService(IUniformLoginService.class).getUid();
        String nickname = ServiceRouter.getService(IUniformLoginService.class).getNickname();
        String avatar = ServiceRouter.getService(IUniformLoginService.class).getAvatar();
        String content = commentEditText.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("source", pageSource.getSource());
        map.put("content", content);
        map.put("videoId", pageSource.getVideoId());
        map.put("topicId", pageSource.getTopicId());
        map.put("commentId", pageSource.getFirstCommentId());
        map.put("replayId", pageSource.getReplayCommentId());
        map.put("fromUserId", uid);
        map.put("fromUsername", nickname);
        map.put("fromUserAvatar", avatar);
        map.put("toUserId", pageSource.getToUserId());
        map.put("toUsername", pageSource.getToUserName());
        map.put("toUserAvatar", pageSource.getToUserAvatar());
        map.put("commentTime", String.valueOf(System.currentTimeMillis()));
        map.put("isOut", String.valueOf(pageSource.isCommentToOutCommet()));
        return map;
    }

    private void configWindow() {
        Window window = getWindow();
        // The window is full width and as tall as its content, sits at the bottom, and asks for
        // the soft keyboard to show with it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The cutout mode is set only when ComponentUtils reports cutout support.
        if (ComponentUtils.isDisplayCutoutSupported()) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
        }

        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setWindowAnimations(2131953998);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private boolean isCommentInvalid() {
        String content = commentEditText.getText().toString();
        // A send is refused when the button state is disabled or the text trims to empty.
        return (!sendEnabled || content == null || content.trim().length() == 0);
    }

    private void focusInput() {
        // Makes the edit text focusable and focused each time the dialog shows, so typing goes
        // straight into it.
        commentEditText.setFocusable(true);
        commentEditText.requestFocus();
    }

    private void reportExposure() {
        // Logs that the input was opened, tagged with the video id and the reply flag fixed at
        // construction.
        CommentStatistics.logInputClick(pageSource.getVideoId(),isReplyMode);
    }

    /**
     * Does nothing without a page source; otherwise it posts the comment on a second bus key and
     * logs the send as successful with a null error.
     */
    private void reportAddComment(PbComment.Comment comment) {
        if (pageSource == null) {
            return;
        }
        LiveDataBus.get()
                .with("BAOZAN_REPORT_ADD_COMMENT_EVENT", PbComment.Comment.class)
                .postValue(comment);
        CommentStatistics.logSendCommentResult(pageSource.getVideoId(),CommentTypes.isToReply(comment),null);
    }

    @Override
    public void show() {
        // super.show() runs first because the first show triggers onCreate, which builds the views
        // that refreshContent and focusInput use.
        super.show();
        refreshContent();
        reportExposure();
        focusInput();
        showStartTime = System.currentTimeMillis();
    }

    private void refreshContent() {
        // The repository works in local mode when the page source is an ad source.
        presenter.setLocalMode(pageSource.isAdSource());

        initInputText(pageSource.getInputCache());
        // Fast comments are replaced only when the page source asks for it, and both lists then
        // scroll back to their first item.
        if (pageSource.refreshFastCommentContent()) {
            fastCommentAdapter.setData(pageSource.getRandomFastComments(getContext()));
            contentRecyclerView.scrollToPosition(0);
            emojiRecyclerView.scrollToPosition(0);
        }
    }

    private void hideKeyboard() {
        // The keyboard is hidden only when the focused view is a TextView, such as the comment
        // edit text.
        View view = getCurrentFocus();
        if (view != null) {
            if (view instanceof TextView) {
                InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the window goes away, while the focused view still has its
        // window token.
        hideKeyboard();
        super.dismiss();
    }

    private void onRootClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before its views are found, and bindListeners
        // uses sendButton, which initView assigns.
        setContentView(2131560373);
        configWindow();
        initView();
        bindListeners();
    }


    /**
     * Must be called before show(); the refresh and exposure steps use this without a null check.
     */
    public void setPageSource(CommentInputPageSource pageSource) {
        this.pageSource = pageSource;
    }

    public String getInputText() {
        // The edit text only exists after onCreate, so before the first show this returns an empty
        // string.
        if (commentEditText != null) {
            String text = commentEditText.getText().toString();
            return text;
        }
        return "";
    }
}
