/*
 * Hosts a web-rendered comment list for one video inside a bottom-sheet panel, with a native input
 * bar for writing comments and replies. initData reads the arguments to pick the video and decide
 * whether to open the keyboard, then loads the comment URL into a WebView. The WebView's
 * JavaScript bridge calls back into this fragment with send results, comment taps, count changes
 * and login state. Outgoing comments are injected as a JavaScript call, and count changes are
 * rebroadcast through LiveDataBus and shown in the toolbar title. A global layout listener detects
 * the soft keyboard and lifts the input bar, and onStart and onDestroy bracket the time reported
 * as viewing time.
 */
package com.heytap.yoli.common.comment.micro.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garberex.appcompat.panel.COUIBottomSheetDialogFragment;
import com.garberex.appcompat.toolbar.COUIToolbar;
import com.garberex.responsiveui.config.ResponsiveUIConfig;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.mid_kit.common.jsapi.JsApiProxy;
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils;
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.comment.base.common.ui.UnifiedAbstractPanelFragment;
import com.heytap.unified.comment.base.common.ui.UnifiedCommentFragment;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.webview.extension.theme.H5ThemeHelper;
import com.heytap.yoli.common.comment.bean.EventCommentCount;
import com.heytap.yoli.common.comment.micro.EmptyView;
import com.heytap.yoli.common.comment.micro.stat.CommentStatistics;
import com.heytap.yoli.common.comment.micro.widget.SmallVideoBaseWebView;
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.SystemBarUtils;
import com.heytap.yoli.component.utils.ResourceUtils;
import com.heytap.yoli.component.utils.InputMethodUtils;
import com.heytap.yoli.component.utils.ActivityStateUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.component.utils.ScreenUtils3;
import com.support.appcompat.R;

import app.common.TextUtil;

import app.log4.YoliLog;

import app.jsbridge2.OppoFlowJsBridge;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.navigation.BaseWebViewClient;

import track.JsonUtils;

import app.service.ServiceRouter;

import constants3.EventKeys;

public class SmallVideoTTSourceCommentDialog extends UnifiedAbstractPanelFragment {

    private static final String TAG = "EarlySmallVideoTTSourceCommentDialog";

    /**
     * Bundle keys read by initData: the video entity as a Serializable UnifiedVideoArticleEntity,
     * a flag that opens the keyboard once the page starts loading, and the source page id used by
     * the login check.
     */
    public static final String KEY_INFO = "KEY_INFO";
    public static final String KEY_OPEN_INPUT = "KEY_OPEN_INPUT";
    public static final String KEY_PAGE_ID = "KEY_PAGE_ID";

    /**
     * 屏幕可用高度的三分之一，用于判断弹层高度的计算方式
     */
    private int mMinHg;

    /**
     * Page id from the arguments, passed as the second SourcePageInfo value whenever a send or a
     * reply needs the login check.
     */
    private String mSPageId;

    /**
     * 评论webview
     */
    private SmallVideoBaseWebView mEarlySmallVideoBaseWebView;

    private EmptyView mEmptyView;

    private EditText mInputView;

    private ImageButton mSendView;

    private View mInputLayoutView;

    private View mInputFadeCoverView;

    private View mGlobalRootLayout;

    private JsApiProxy mJsApiProxy;

    private OppoFlowJsBridge mCommentJsInterface;

    private Dialog mActionDialog;

    private COUIToolbar mToolbar;

    private View mTopLineView;
    /**
     * Set from KEY_OPEN_INPUT and cleared by the first onPageStarted, so the keyboard opens at
     * most once per fragment even if the page reloads.
     */
    private boolean mEntranceWithInput;

    /**
     * 延迟弹出软键盘
     */
    private Runnable mShowInputMethodRunnable = () -> {

        // The runnable runs 200 ms after openInput posts it, so the fragment may be detached by
        // then; without a context there is no input service to ask.
        if (getContext() == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag value 1 is InputMethodManager.SHOW_IMPLICIT.
            inputMethodManager.showSoftInput(mInputView, 1);
        }
    };

    /**
     * Video whose comments are shown; filled only from the arguments in initData, and read by the
     * bridge callbacks, the statistics and the report flow.
     */
    private UnifiedVideoArticleEntity mVideoInfo;

    /**
     * Id of the comment being replied to; set by replyComment and cleared by resetInputHint after
     * a send. Null or empty means a top-level comment.
     */
    private String mReplyCommentId;

    /**
     * Wall-clock time of the latest onStart; reportViewTime subtracts it in onDestroy, so a stop
     * and restart resets the measured stay.
     */
    private long mOpenDialogTimeTag;

    /**
     * 当前webview加载的url
     */
    private String mCommentUrl;

    /**
     * 评论内容
     */
    private String mCommentContent;

    /**
     * 发送的评论是否为回复
     */
    private boolean mCommentIsReply;

    /**
     * 标识webview是否加载失败
     */
    private boolean mLoadError;
    /**
     * Container found by getContentResId in the panel view; setCommnentHeight sizes it and does
     * nothing while it is null.
     */
    private FrameLayout mContentView;
    private ConstraintLayout mViewLayout;

    /**
     * Attaches an empty argument Bundle, so initData never sees a null bundle; without KEY_INFO
     * and a valid comment URL the panel dismisses itself.
     */
    public static SmallVideoTTSourceCommentDialog getFragment() {
        SmallVideoTTSourceCommentDialog fragment = new SmallVideoTTSourceCommentDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    /**
     * webviewclient
     */
    private WebViewClient mWebViewClient = new BaseWebViewClient(getActivity()) {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // Passes the comment WebView rather than the view argument to the base client and
            // returns its result unchanged: true stops the navigation, false lets the WebView load
            // it.
            boolean b = super.shouldOverrideUrlLoading(mEarlySmallVideoBaseWebView, request);
            //嵌入稿跳转逻辑，false给webview，true阻断
            return b;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Every page start shows the loading state and clears the error flag, so a reload
            // after handleLoadError starts from a clean state.
            mEmptyView.showLoading();
            mEmptyView.setVisibility(View.VISIBLE);

            mLoadError = false;
            if (mEntranceWithInput) {
                // 如果入口是要评论，则在页面开始加载时调起键盘
                mEntranceWithInput = false;
                // openInput focuses the field now and shows the keyboard 200 ms later through
                // mShowInputMethodRunnable.
                openInput();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // onPageFinished also fires after a failed load; the flag keeps the error view visible
            // in that case instead of hiding it.
            if (!mLoadError) {
                mEmptyView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // The flag lets onPageFinished keep the error view and lets onResume retry the load
            // once the network is back.
            mLoadError = true;
            handleLoadError();
        }

    };

    /**
     * 处理加载错误
     */
    private void handleLoadError() {

        // The error callback can arrive after the fragment is detached; in that case nothing is
        // shown.
        if (getContext() == null) {
            return;
        }

        // With any network connected, the failure is shown as a timeout whose retry reloads
        // mCommentUrl. With no network, the message offers to open the settings instead.
        if (APIExtendKt.isNetworkConnected()) {
            mEmptyView.showConnectionTimeOut(() -> {

                //重新加载当前页面
                mEarlySmallVideoBaseWebView.loadUrl(mCommentUrl);
            });
        } else {

            mEmptyView.showNoNetworkMessage("", () -> TextUtil.openSettings(getContext()));
        }
    }

    /**
     * javascript交互回调接口
     */
    private OppoFlowJsBridge.CommentCallback mCommentJsCallback = new OppoFlowJsBridge.CommentCallback() {
        // Uses the content the page reports, unlike onCommentResult, which validates the locally
        // kept mCommentContent.
        @Override
        public void onCommentSent(String feedUrl, String content, boolean isSuccess, String failType) {

            // The reply flag is the one recorded when the comment was sent.
            CommentStatistics.logSendCommentResult(mVideoInfo.getId(), mCommentIsReply, failType);

            // Only a successful send whose content passes CommentTaskChecker updates the task
            // record, and null content is checked as an empty string. Failures and invalid content
            // are only logged.
            if (!isSuccess) {
                YoliLog.info(TAG, "onCommentResultForYouli,comment fail,resultMsg:%s", failType);
            } else if (CommentTaskChecker.isValidComment(TextUtils.isEmpty(content) ? "" : content)) {
                // Task record update with the fixed type 19 and the video's article id, the same
                // call that onCommentResult makes.
                TaskRecordModel.getInstance().updateTaskRecord(19,
                        mVideoInfo.getArticleId(), 0);
            } else {
                YoliLog.info(TAG, "onCommentResultForYouli,comment is invalid,comment:%s", content);
            }
        }

        @Override
        public void onCommentResult(boolean isSuc, String failtype) {

            // Uses mCommentIsReply and mCommentContent saved by the last sendComment, so the
            // statistics and the validity check describe the most recent local send.
            CommentStatistics.logSendCommentResult(mVideoInfo.getId(), mCommentIsReply, failtype);

            if (!isSuc || !CommentTaskChecker.isValidComment((mCommentContent == null ? "" : mCommentContent))) {

                YoliLog.info(TAG, "onCommentSuc,comment fail,isSuc:%s,failtype:%s,comment:%s", isSuc, failtype, mCommentContent);
            } else {
                YoliLog.debug(TAG, "onCommentSuc,comment is valid");
                TaskRecordModel.getInstance().updateTaskRecord(19,
                        mVideoInfo.getArticleId(), 0);
            }

            // Returns early while the fragment is visible, so the success or failure toast appears
            // only when it is not.
            if (isVisible()) {
                return;
            }

            int resId = isSuc ? R.string.comment_product_info_success : R.string.yolilant_comment_product_fail_info;
            ToastEx.makeText(getContext(), resId).tag(TAG).show();
        }

        @Override
        public void onCommentClick(String data) {
            // Opens the reply/report chooser; data is the JSON string later parsed for commentId,
            // nickname and docId.
            handleClickComment(data);
        }

        @Override
        public void onCommentNumChange(int number) {

            handleCommentCountChange(number);
        }

        @Override
        public void setLoggedIn(boolean isLoggedIn) {

            // Sends the login state straight back into the page through OppoFeeds.onLogined.
            updateWebOnLoginChange(isLoggedIn);
        }

        @Override
        public void onLikeClick() {
            if (mVideoInfo != null) {
                // The second argument is true for a like and false for a dislike; the third is
                // false in both.
                CommentStatistics.logLike(mVideoInfo.getId(), true , false);
            }
        }

        @Override
        public void onDislikeClick() {
            if (mVideoInfo != null) {
                CommentStatistics.logLike(mVideoInfo.getId(), false, false);
            }
        }
    };

    /**
     * Density of the real display metrics, set in initViews, that converts dp heights to pixels
     * for setCommnentHeight; it stays 1 until then.
     */
    private float mDensity = 1;

    @Override
    public void initView(@Nullable View contentView) {
        // The inflated layout is attached only if the panel provides the container. The init steps
        // below run either way, because they look up views in the inflated tree.
        mContentView = contentView.findViewById(getContentResId());
        View view = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_short_video_comment, null,
                false);
        if (mContentView != null) {
            mContentView.addView(view);
        }

        // Order matters. initViews finds the views the later steps use. initData runs before
        // initWebView, so on first creation mCommentJsInterface is still null there, and the
        // article is attached to the bridge in initWebView instead.
        initViews(view);
        initListener();
        initData();
        initWebView();

        contentView.setBackgroundColor(ResourceUtils.INSTANCE.getColor(R.color.white));
    }

    private void onClickSend() {
        // Checks run in order: network, non-empty text, then login. Any failure returns before
        // anything is sent and leaves the typed text in place.
        if (!APIExtendKt.isNetworkConnected()) {
            ToastEx.makeText(getContext(), R.string.comment_product_info_error_network_unavilable)
                    .show();
            return;
        }

        String commentText = mInputView.getText().toString();

        // Checks the untrimmed text, so whitespace-only input passes here, although the send
        // button stays disabled for it because afterTextChanged trims.
        if (TextUtils.isEmpty(commentText)) {
            return;
        }

        SourcePageInfo pageInfo = new SourcePageInfo(
                "2002", mSPageId,   "", 0, "-1", 0, 0);

        // isLoginWithBaseUserStatement receives the page info and false; when it returns false
        // nothing is sent.
        if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(requireActivity(), pageInfo, false)) {
            return;
        }

        // resetInputHint posts its reset to the main thread, so the field and the reply target are
        // cleared after this handler returns, not immediately.
        sendComment(mReplyCommentId, commentText, mVideoInfo);
        resetInputHint();
        hideKeyboard();
    }

    /**
     * 发送评论
     *
     * @param online  回复评论的id，发表评论则传空
     * @param content 发布的评论的内容
     */
    private void sendComment(String online, String content, UnifiedVideoArticleEntity bean) {
        // Without the WebView nothing happens, and the saved content and reply flag are not
        // updated either.
        if (mEarlySmallVideoBaseWebView != null) {
            String commentId;
            if (TextUtils.isEmpty(online)) {
                commentId = "";
            } else {
                commentId = online;
            }
            // The unmodified text is kept for onCommentResult's validity check; only the copy sent
            // to the page has its line breaks flattened, e.g. "a\nb" becomes "a b".
            mCommentContent = content;
            mCommentIsReply = !TextUtils.isEmpty(online);
            content = content.replace("\n", " ");

            // 参数以JSON字符串字面量形式传入，避免引号等字符破坏脚本
            String jsCode = String.format(Locale.US, "javascript:OppoFeeds.sendComment(%s,%s)",
                    JSONObject.quote(commentId), JSONObject.quote(content));
            // JSONObject.quote wraps each value in double quotes and escapes quotes, backslashes
            // and control characters. For example, reply id 42 with the text say "hi" becomes
            // OppoFeeds.sendComment("42","say \"hi\""). The callback only logs the script's
            // result.
            mEarlySmallVideoBaseWebView.evaluateJavascript(jsCode, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    YoliLog.info(TAG, "" + value);
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the responsive config for the new configuration and resizes the panel from the
        // new height in dp times the density read at creation; mMinHg is not recomputed.
        ResponsiveUIConfig config = ResponsiveUIConfig.newInstance(requireActivity());
        config.flush(getActivity());
        setCommnentHeight(config.getUiScreenSize().getValue().getHeightDp() * mDensity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Tears down the bridge, then the WebView, then the proxy. The scroll listener is cleared
        // only on M and above, the only versions where initWebView sets it.
        if (mCommentJsInterface != null) {
            mCommentJsInterface.onDestroy();
        }

        if (mEarlySmallVideoBaseWebView != null) {
            if (ComponentUtils.INSTANCE.isAtLeastM()) {
                mEarlySmallVideoBaseWebView.setOnScrollChangeListener(null);
            }
            mEarlySmallVideoBaseWebView.setVisibility(View.GONE);
            mEarlySmallVideoBaseWebView.removeAllViews();
            mEarlySmallVideoBaseWebView.destroy();
        }

        if (mJsApiProxy != null) {
            mJsApiProxy.destroyProxy();
            mJsApiProxy = null;
        }

        // Resets the input text and hint, cancels any pending keyboard runnable and removes the
        // layout listener added in initViews, then records the stay time.
        mInputView.setText("");
        mInputView.setHint(R.string.product_info_comment_hint);
        mInputView.removeCallbacks(mShowInputMethodRunnable);

        mGlobalRootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);

        reportViewTime();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A load that failed is retried on return once a network is connected. Otherwise the page
        // receives the current privacy-agreement state through the login notification.
        if (mLoadError && APIExtendKt.isNetworkConnected()) {
            mEarlySmallVideoBaseWebView.loadUrl(mCommentUrl);
        } else {
            updateWebOnLoginChange(ServiceRouter.getService(IBaseUserPrivacyService.class).isPrivacyAgreed());
        }
    }

    /**
     * 评论页面登录态改变通知
     *
     * @param mLoginSuccess true为成功，false为失败
     */
    private void updateWebOnLoginChange(boolean mLoginSuccess) {
        if (mEarlySmallVideoBaseWebView != null) {
            // Builds {"status":"success"} or {"status":"failed"} and runs it as a javascript: URL
            // in the comment page.
            JSONObject object = new JSONObject();
            try {
                object.put("status", mLoginSuccess ? "success" : "failed");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String cmd = "javascript:OppoFeeds.onLogined(" + object.toString() + ")";
            mEarlySmallVideoBaseWebView.loadUrl(cmd);
        } else {
            YoliLog.info(TAG, "onLoginSuccess webView is null");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts the stay that reportViewTime measures in onDestroy.
        mOpenDialogTimeTag = System.currentTimeMillis();
    }

    /**
     * 处理评论点击事件
     *
     * @param data
     */
    private void handleClickComment(String data) {

        // Only one action dialog is kept: a dialog that is still showing is dismissed before a new
        // one is built for the tapped comment.
        if (mActionDialog != null && mActionDialog.isShowing()) {
            ActivityStateUtils.dismissDialog(getActivity(), mActionDialog);
        }
        mActionDialog = (createDelHisWordsDialog(data));
        mActionDialog.show();
    }

    /**
     * 处理评论内容变化
     *
     * @param num
     */
    private void handleCommentCountChange(int num) {

        if (mVideoInfo != null) {
            // The event receives the old count and the number from the page. The entity then takes
            // the count the event yields, and that value is posted on COMMENT_COUNT_CHANGE_EVENT,
            // sent as a TimedEvent on event_comment and shown in the toolbar.
            int rawCount = mVideoInfo.getCommentCount();
            String articleId = mVideoInfo.getArticleId();
            EventCommentCount data = new EventCommentCount(articleId, rawCount, num, "");
            mVideoInfo.setCommentCount(data.getCount());
            LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT").postValue(data);
            notifyHomePage2Update((long) mVideoInfo.getCommentCount(), mVideoInfo.getArticleId());

            setToolbarTitle();
        }
    }

    /**
     * 通知主页列表，评论数量发生变化
     *
     * @param count
     */
    private void notifyHomePage2Update(Long count, String itemId) {

        // Wraps the count and item id in a TimedEvent posted to the event_comment channel.
        EventKeys.TimedEvent event = new EventKeys.TimedEvent(count.longValue(), itemId);

        LiveDataBus.get().with("event_comment").postValue(event);
    }

    private void setToolbarTitle() {
        int count = mVideoInfo.getCommentCount();
        // A count of zero fills the title's placeholder with an empty string rather than "0".
        if (count == 0) {
            mToolbar.setTitle(getString(R.string.product_info_detail_title_comment_number, ""));
        } else {
            mToolbar.setTitle(getString(R.string.product_info_detail_title_comment_number, String.valueOf(count)));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    public WebSettings onWebSettingConfig(WebSettings settings) {
        // JavaScript is enabled only when the comment URL's scheme is not file, and stays at the
        // WebView default when no URL is set. Content and file access are switched off in every
        // case.
        if (mCommentUrl != null && !mCommentUrl.isEmpty()) {
            settings.setJavaScriptEnabled(!Uri.parse(mCommentUrl).getScheme().equalsIgnoreCase("file"));
        }
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // CookieManager is a process-wide singleton, so accepting cookies here applies to every
        // WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true);
        if (ComponentUtils.isAtLeastLollipop()) {
            // Third-party cookies are enabled and mixed content is blocked on Lollipop and above.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mEarlySmallVideoBaseWebView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        return settings;
    }

    private void initListener() {
        // While the keyboard is shown, a tap on the root only hides it. Otherwise the tap
        // dismisses the parent bottom sheet, unless the activity is finishing.
        mGlobalRootLayout.setOnClickListener((View v) -> {
            if (mIsShowSoft) {
                hideKeyboard();
            } else if (getActivity() != null && !getActivity().isFinishing()) {
                dismiss();
            }
        });
        // The cover is visible only while the keyboard is up, so its taps just hide the keyboard.
        mInputFadeCoverView.setOnClickListener((View v) -> {
            if (mIsShowSoft) {
                hideKeyboard();
            }
        });
        mSendView.setOnClickListener((View v) -> onClickSend());
    }

    @SuppressLint("ResourceAsColor")
    private void initViews(View parent) {

        mGlobalRootLayout = parent.findViewById(R.id.root_layout);
        // Registered here and removed in onDestroy; it drives mIsShowSoft and the input bar
        // offset.
        mGlobalRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        mViewLayout = parent.findViewById(R.id.ll_comment_content);
        mTopLineView = parent.findViewById(R.id.top_line_view);

        mEarlySmallVideoBaseWebView = parent.findViewById(R.id.web_view);

        mInputFadeCoverView = parent.findViewById(R.id.input_fade_cover);
        mInputLayoutView = parent.findViewById(R.id.input_layout);
        mInputView = parent.findViewById(R.id.comment_input);
        // Caps input at 200 characters. afterTextChanged shows a toast when the trimmed text
        // reaches 200 and enables send only for non-blank text.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(200);
        mInputView.setFilters(filters);

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "  hi " trims to length 2 and enables send, while "   " trims to 0
                // and disables it.
                int size = editable.toString().trim().length();
                if (size > 0) {
                    if (size >= 200) {
                        ToastUtils.showToast(getContext(), R.string.comment_product_info_input_limit, false);
                    }
                    mSendView.setEnabled(true);
                } else {
                    mSendView.setEnabled(false);
                }
            }
        });
        mInputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME send action goes through the same checks as the send button; returning
                // false keeps the default editor action handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onClickSend();
                }
                return false;
            }
        });
        // Looked up after the listeners above are created, which is fine because they only read
        // mSendView when they run.
        mSendView = parent.findViewById(R.id.send_button);
        mSendView.setEnabled(false);

        mEmptyView = parent.findViewById(R.id.empty_view);

        mToolbar = getToolbar();
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setIsTitleCenterStyle(true);
        mToolbar.setTitleTextSize(16);
        // Initial title, replaced by setToolbarTitle once initData finds a valid comment URL.
        mToolbar.setTitle("\u5168\u90e8\u8bc4\u8bba");
        mToolbar.setTitleTextColor(R.color.color_black_de000000);
        mToolbar.setTitleTextAppearance(getActivity(), R.style.product_info_detail_tool_bar_title_style);
        // mMinHg is one third of the app height minus the status bar, in pixels, and
        // setCommnentHeight compares the pixel screen height against it.
        int appHg = ScreenUtils3.getAppScreenHeight(getActivity()) - ScreenUtils3.getStatusBarHeight(getActivity());
        mMinHg = appHg / 3;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE); // 因为不是在Activity中得到的，所以要使用WINDOW_SERVICE
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        mDensity = displayMetrics.density;
        // Sizes the container once, from the current screen height in dp times the real density.
        setCommnentHeight(ResponsiveUIConfig.newInstance(this.requireActivity()).getUiScreenSize().getValue().getHeightDp() * mDensity);
    }

    private void setCommnentHeight(float screenDp) {
        if (mContentView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        if (layoutParams != null) {
            // Example: a height of 800 dp at density 3 gives 2400 px. With mMinHg at 766 the else
            // branch applies: 2400 × 576 / 800 = 1728, minus 198 (40 + 75 + 83), gives 1530 px.
            // Below mMinHg the panel uses the full height minus 198.
            if (screenDp < mMinHg) {
                layoutParams.height = (int) (screenDp - (40 + 75 + 83));
            } else {
                // calculate proportion of screenDp and 800 dp to calculate dialog layout height
                layoutParams.height = (int) (screenDp * 576f / 800) - (40 + 75 + 83);
            }
        }

    }

    private void initData() {
        Bundle bundle = getArguments();
        // The panel stays open only for a video that isAltContentType5 accepts and that has a
        // non-empty comment URL; otherwise it dismisses the parent sheet. KEY_OPEN_INPUT defaults
        // to false.
        mVideoInfo = (UnifiedVideoArticleEntity) bundle.getSerializable(SmallVideoTTSourceCommentDialog.KEY_INFO);
        mEntranceWithInput = bundle.getBoolean(SmallVideoTTSourceCommentDialog.KEY_OPEN_INPUT, false);
        mSPageId = bundle.getString(SmallVideoTTSourceCommentDialog.KEY_PAGE_ID);
        if (mVideoInfo != null && UnifiedVideoArticleEntityKt.isAltContentType5(mVideoInfo) && !TextUtils.isEmpty(mVideoInfo.getVideoArticle().getCmtUrl())) {
            mCommentUrl = mVideoInfo.getVideoArticle().getCmtUrl();
            if (mCommentJsInterface != null) {
                mCommentJsInterface.setArticle(mVideoInfo);
            }
            mEarlySmallVideoBaseWebView.loadUrl(mCommentUrl);
            // The open-page statistic is logged only when the panel was opened for input.
            if (mEntranceWithInput) {
                CommentStatistics.logOpenCommentPage(mVideoInfo.getId());
            }
            setToolbarTitle();
        } else {
            dismiss();
        }
    }

    /**
     * Closes the parent only when it is a COUIBottomSheetDialogFragment that is still added; with
     * any other parent nothing happens.
     */
    private void dismiss() {

        if (getParentFragment() instanceof COUIBottomSheetDialogFragment) {
            COUIBottomSheetDialogFragment fragment = (COUIBottomSheetDialogFragment) getParentFragment();
            if (fragment.isAdded()) {
                fragment.dismiss();
            }
        }
    }

    private void initWebView() {

        // The custom client drives the loading state, the error state and the automatic keyboard
        // opening.
        mEarlySmallVideoBaseWebView.setWebViewClient(mWebViewClient);
        H5ThemeHelper.initTheme(mEarlySmallVideoBaseWebView, true);

        mJsApiProxy = new JsApiProxy(mEarlySmallVideoBaseWebView);
        mCommentJsInterface = new OppoFlowJsBridge();
        mCommentJsInterface.setCallback(mCommentJsCallback);
        if (mVideoInfo != null) {
            mCommentJsInterface.setArticle(mVideoInfo);
        }
        // The bridge is exposed to page JavaScript under the name getJsName returns, and is also
        // registered with the proxy, which is started with true.
        mEarlySmallVideoBaseWebView.addJavascriptInterface(mCommentJsInterface, mCommentJsInterface.getJsName());
        mJsApiProxy.addApi(mCommentJsInterface).startProxy(true);

        WebSettings webSettings = mEarlySmallVideoBaseWebView.getSettings();
        webSettings = onWebSettingConfig(webSettings);

        // WebView content debugging is a process-wide switch here, and it follows
        // APIExtendKt.isDebuggable().
        if (APIExtendKt.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true);
        } else {
            WebView.setWebContentsDebuggingEnabled(false);
        }

        if (ComponentUtils.INSTANCE.isAtLeastM()) {
            mEarlySmallVideoBaseWebView.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                // The divider under the toolbar shows whenever the page is scrolled away from the
                // top.
                if (scrollY != 0) {
                    //不等于0显示
                    mTopLineView.setVisibility(View.VISIBLE);
                } else {
                    //为0隐藏
                    mTopLineView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    private String getPageId(int type) {
        // Type 49 maps to page id "2001" and every other type to "6001".
        if (type == 49) {
            return "2001";
        }
        return "6001";
    }

    private boolean isUp10() {
        // True on API 30 and above, since Q is API 29.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
    }

    private void hideKeyboard() {
        InputMethodUtils.hideKeyboard(getActivity(), mInputView.getWindowToken());
    }


    /**
     * 显示输入键盘
     */
    private void openInput() {
        // Focus is requested immediately, but the keyboard request is delayed 200 ms through
        // mShowInputMethodRunnable, which onDestroy cancels.
        mInputView.setFocusable(true);
        mInputView.requestFocus();
        mInputView.postDelayed(mShowInputMethodRunnable, 200);
    }

    /**
     * True from the layout pass that first sees the keyboard until the pass that sees it gone; the
     * root and cover click handlers read it.
     */
    private boolean mIsShowSoft = false;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mGlobalRootLayout.getWindowVisibleDisplayFrame(rect);
            Point navigationBarHeight = SystemBarUtils.getNavigationBarSize(getContext().getApplicationContext());
            int statusBarHeight = SystemBarUtils.getStatusBarHeight(getContext().getApplicationContext());
            int screenHeight = mGlobalRootLayout.getRootView().getHeight();
            // The keyboard counts as shown when the hidden height exceeds the navigation bar
            // height + 100 + the status bar height. Example: a 2400 px root and a 1400 px visible
            // frame give 1000. With a 130 px navigation bar and a 90 px status bar the threshold
            // is 320, so the input bar moves up 1000 px.
            int heightDifference = screenHeight - (rect.bottom - rect.top);
            if (heightDifference > navigationBarHeight.y + 100 + statusBarHeight) {
                mIsShowSoft = true;
                mInputLayoutView.setTranslationY(-heightDifference);
                mInputFadeCoverView.setVisibility(View.VISIBLE);
            } else {
                // Resets only on the shown-to-hidden transition, so ordinary layout passes without
                // a keyboard leave the views untouched.
                if (mIsShowSoft) {
                    mInputFadeCoverView.setVisibility(View.GONE);
                    mInputLayoutView.setTranslationY(0);
                    mIsShowSoft = false;
                }
            }

        }
    };


    private Dialog createDelHisWordsDialog(String data) {
        //Style of Dialog list items
        String[] items = new String[2];
        // Index 0 is reply and index 1 is report, matching the which checks below.
        items[0] = getString(R.string.reply);
        items[1] = getString(R.string.reply_report_str);

        return DialogHelper.Companion.build(createParams -> {
            createParams.setTheme(R.style.COUIAlertDialog_Bottom);
            createParams.setItems(items, (dialog, which) -> {
                // BUTTON_POSITIVE is -1, so it never matches an item index. Every branch ends by
                // dismissing the dialog that delivered the click.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ActivityStateUtils.dismissDialog(getActivity(), mActionDialog);
                } else if (which == 0) {
                    // Reply logs the click statistic before starting the reply; report only opens
                    // the report page.
                    reportClickComment();
                    processReply(data);
                    ActivityStateUtils.dismissDialog(getActivity(), mActionDialog);

                } else if (which == 1) {
                    processReport(data);
                    ActivityStateUtils.dismissDialog(getActivity(), mActionDialog);
                }
                dialog.dismiss();
            });
            createParams.setNegativeButton(R.string.cancel, (dialog, which) -> {
                ActivityStateUtils.dismissDialog(getActivity(), mActionDialog);
                dialog.dismiss();
            });
            return Unit.INSTANCE;
        }).createAlertDialog(requireContext());
    }

    private void processReply(String data) {

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Malformed JSON is caught and printed. A missing commentId or a detached fragment
            // stops the reply with a log line.
            String commentId = JsonUtils.getString(jsonObject, "commentId");
            String nickName = JsonUtils.getString(jsonObject, "nickname");

            if (TextUtils.isEmpty(commentId) || getContext() == null) {

                YoliLog.info(TAG, "processReply return for commentId is empty");
                return;
            }

            replyComment(commentId, nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processReport(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String docId = JsonUtils.getString(jsonObject, "docId");
            String commentId = JsonUtils.getString(jsonObject, "commentId");

            // Both ids must be present, although only docId is passed to the report page.
            if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(commentId) || getContext() == null) {

                YoliLog.info(TAG, "processReport return for docId or commentId is empty");
                return;
            }

            jumpReportPage(docId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void replyComment(String commentId, String nickName) {

        // Runs through the main-thread executor, so the login check and the input changes happen
        // there whatever thread delivered the click. Login must pass before the reply target and
        // hint are set.
        AppExecutors.mainThread().execute(() -> {
            SourcePageInfo pageInfo = new SourcePageInfo(
                    "2002", mSPageId,  "", 0, "-1", 0, 0);

            if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isLoginWithBaseUserStatement(requireActivity(), pageInfo, false)) {
                return;
            }

            mReplyCommentId = commentId;
            StringBuilder builder = new StringBuilder();
            // Example: the nickname Ann gives a hint of the reply string, a space, then "Ann:".
            builder.append(getResources().getString(R.string.reply)).append(" ").append(nickName).append(":");
            mInputView.setHint(builder);
            mInputView.setText("");
            openInput();
        });
    }

    private void resetInputHint() {

        AppExecutors.mainThread().execute(() -> {
            // Clears the reply target, so the next send is a top-level comment.
            mReplyCommentId = null;
            mInputView.setText("");
            mInputView.setHint(R.string.product_info_comment_hint);
        });
    }

    private void reportClickComment() {
        // Local copy of the field, null-checked before logging.
        final UnifiedVideoArticleEntity mVideoInfo = this.mVideoInfo;
        if (mVideoInfo == null) {
            return;
        }

        CommentStatistics.logClickComment(mVideoInfo.getId());
    }

    private void jumpReportPage(String docid) {
        // Fills the report argument from the video entity, taking only docId from the tapped
        // comment. If the fragment is detached, it stops after filling the argument, before the
        // statistic and the navigation.
        final UnifiedVideoArticleEntity videoInfo = mVideoInfo;
        AccuseArg arg = new AccuseArg();
        arg.setChannel_id(videoInfo.getFromId());
        arg.setDocid(docid);
        arg.setFromId(videoInfo.getFromId());
        arg.setSource(videoInfo.getSource());
        arg.setStatisticsid(videoInfo.getVideoArticle().getStatisticsid());
        arg.setStyleType(videoInfo.getStyleType() + "");
        arg.setTitle(videoInfo.getTitle());
        arg.setUrl(UnifiedVideoArticleEntityKt.getRealPlayUrl(videoInfo, 0));
        arg.setCategory(videoInfo.getCategory0());
        arg.setTransparent(videoInfo.getReportInfo().getTransparent());
        arg.setIssuedReason(videoInfo.getIssuedReason());
        if (getContext() == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("docID", videoInfo.getArticleId());
        // category is shortVideo when the style type equals VIDEO's type, otherwise smallVideo.
        params.put("category", videoInfo.getStyleType() == StyleServerType.VIDEO.getType() ? "shortVideo" : "smallVideo");
        params.put("categoryCode", "10001");
        NewMainModelStatUtils.report(getContext(), new SourcePageInfo(
                "2002", "",
                "", "", 0, "", 0, 0), params);

        // Navigation failures are caught and logged, so a routing error does not propagate out of
        // the dialog click.
        try {
            ARouter.getInstance().build("/yoliUserProfile/report")
                    .withSerializable("accuseArg", arg)
                    .navigation();
        } catch (Exception e) {
            YoliLog.error(TAG, "report error:" + e.getMessage());
        }
    }


    private void reportViewTime() {

        final UnifiedVideoArticleEntity mVideoInfo = this.mVideoInfo;
        if (mVideoInfo == null) {
            return;
        }
        // Milliseconds elapsed since the latest onStart.
        long viewTime = System.currentTimeMillis() - mOpenDialogTimeTag;

        CommentStatistics.logStayCommentTime(mVideoInfo.getId(), viewTime);
    }

    @NotNull
    @Override
    public UnifiedCommentFragment createCommentFragment(@NotNull Context context) {
        return null;
    }
}
