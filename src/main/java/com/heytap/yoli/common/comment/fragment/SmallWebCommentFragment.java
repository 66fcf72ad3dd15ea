/*
 * Hosts a WebView that shows an article's comment page and links it to native comment input,
 * menus, login state and stat reports. onCreateView reads the arguments, sets up the WebView and
 * its JS bridge, then stores the article, which starts an async login check; onActivityCreated
 * loads the first URL. The page calls back through CommentJsApiCallback for sent comments, clicks,
 * count changes and user-info results, and native input goes back to it through
 * evaluateJavascript. The loggedIn flag is shared by the async fetch and the login listener, and a
 * change seen by the listener updates the avatar and reloads the page. The instance is retained,
 * so view-bound dialogs are dropped in onDestroyView.
 */
package com.heytap.yoli.common.comment.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.heytap.common.livedatabus.LiveDataBus;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.login.UserInfo;
import com.heytap.mid_kit.common.jsapi.JsApiProxy;
import com.heytap.mid_kit.common.stat_impl.NewMainModelStatUtils;
import com.heytap.mid_kit.common.taskcenter.task.CommentTaskChecker;
import com.heytap.mid_kit.common.taskcenter.task.TaskRecordModel;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntityKt;
import com.heytap.webview.extension.theme.H5ThemeHelper;
import com.heytap.yoli.common.comment.bean.EventCommentCount;
import com.heytap.yoli.common.comment.dialog.YoliCommentInputDialog;
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.h5.SafetyWebView;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ActivityStateUtils;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.widget.databinding.YoliWidgetCommentFragmentSmallWebCommentBinding;
import com.support.appcompat.R;

import app.AppContextHolder;
import app.comment.jsapi.CommentJsApi;
import app.bridge2.CommentJsBridge;
import track.JsonUtils;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import user.info.callback.UserInfoCallback;
import app.video2.CategoryResolver;
import app.video2.VideoStatReporter;
import app.navigation.BaseWebViewClient;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5详情页评论数据加载容器
 */
public class SmallWebCommentFragment extends Fragment implements CommentJsApi.CommentJsApiCallback {

    private static final String TAG = SmallWebCommentFragment.class.getSimpleName();
    /**
     * Bundle key that readArguments uses to read the initial commentUrl.
     */
    public static final String ARG_URL = "url";
    /**
     * URL last accepted by loadUrl; it is compared case-insensitively, ignoring the label query
     * parameter.
     */
    private String commentUrl;
    private SafetyWebView webView;
    private JsApiProxy jsApiProxy;
    private CommentJsBridge jsApiHandler;
    /**
     * Set in onReceivedError and cleared in onPageStarted; while true, showWebContent leaves the
     * WebView hidden even though onPageFinished still fires.
     */
    private boolean loadError;

    /**
     * One-shot flag from the arguments: the first onPageStarted clears it and opens the input
     * dialog.
     */
    private boolean showInputOnLoad;
    /**
     * Starts from the arguments; loadUrl sets it on the first update whose URL matches commentUrl
     * apart from label, and later matching updates are ignored.
     */
    private boolean openCommentOnLoad;

    private YoliWidgetCommentFragmentSmallWebCommentBinding binding;
    private UnifiedVideoArticleEntity article;

    /**
     * Created lazily by showCommentInputDialog and dropped in onDestroyView.
     */
    private YoliCommentInputDialog inputDialog;
    /**
     * Menu for the comment the page reported as clicked; showCommentMenu closes any previous one
     * and replaces it.
     */
    private Dialog actionDialog;

    /**
     * Text last pushed to the page; onUserInfoUpdated checks it against the comment-task rule
     * because that callback carries no text.
     */
    private String lastComment;

    private SourcePageInfo sourcePageInfo;

    /**
     * Written by setLoginState from isAccountBound and by updateLoginState from isRegistered; only
     * the latter reloads the page on a change.
     */
    private boolean loggedIn;

    /**
     * Dismiss listener: copies the dialog's unsent text into the entrance tip so a draft stays
     * visible. It reads the inputDialog field, not the argument, so it must not fire after that
     * field is cleared.
     */
    private void updateInputTips(DialogInterface dialog) {
        String text = inputDialog.getInputText();
        binding.inputTips.setText(text);
    }

    /**
     * Shows or hides the avatar for the new state and reloads the page so it renders under that
     * state.
     */
    private void refreshAfterLogin() {
        updateAvatar(loggedIn);
        reloadCommentUrl();
    }

    private void updateAvatar(boolean isLoggedIn) {
        if (isLoggedIn) {
            binding.avatar.setVisibility(View.VISIBLE);
            binding.avatar.setImageUrl(ServiceRouter.getService(IUniformLoginService.class).getAvatar());
        } else {
            binding.avatar.setVisibility(View.GONE);
        }
    }

    /**
     * Null-safe: does nothing when the dialog was never built or is already closed.
     */
    private void dismissInputDialog() {
        Dialog dialog = inputDialog;
        if (dialog != null && dialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * Every user-info callback re-reads registration; updateLoginState refreshes only when the
     * value differs from loggedIn.
     */
    private final UserInfoCallback loginListener = new UserInfoCallback() {
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            updateLoginState();
        }

        @Override
        public void onUserInfoObserveError(@NonNull Throwable e) {
            YoliLog.error(TAG, "onUserInfoObserveError!");
        }
    };

    /**
     * Parses the page's JSON and needs both docId and commentId; for example
     * {"docId":"","commentId":"7"} returns early. Stats and the jump to the report page happen
     * only when article is set, and the page's docId is what gets passed on. Malformed JSON is
     * printed and ignored.
     */
    private void reportComment(Context context, String params) {
        try {
            JSONObject object = new JSONObject(params);
            String docId = JsonUtils.getString(object, "docId");
            String commentId = JsonUtils.getString(object, "commentId");
            if (TextUtils.isEmpty(docId) || TextUtils.isEmpty(commentId)) {
                YoliLog.debug(TAG, "processReport return for docId or commentId is empty");
                return;
            }
            if (article != null) {
                // Video style type maps to "shortVideo" and every other style to "smallVideo".
                String category = article.getStyleType() == StyleServerType.VIDEO.getType() ? "shortVideo" : "smallVideo";
                Map<String, String> params2 = new HashMap<>();
                params2.put("categoryCode", "10001");
                params2.put("docID", article.getArticleId());
                params2.put("category", category);
                NewMainModelStatUtils.report(getActivity(), SourcePageInfo.from(sourcePageInfo, "6001", "6001"), params2);
                jumpReportPage(docId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the article and starts the async login lookup that sets loggedIn and the avatar.
     */
    private void setArticle(UnifiedVideoArticleEntity article) {
        this.article = article;
        fetchLoginStatus();
    }

    /**
     * Does nothing before the view exists. A null or empty id becomes "". Newlines become spaces
     * because the text sits inside one JS string literal; for example say "hi" followed by a
     * newline and ok is sent as say \"hi\" ok. The call result is only logged.
     */
    private void sendCommentToJs(String commentId, String comment) {
        if (webView != null) {
            lastComment = comment;
            String id = commentId;
            if (TextUtils.isEmpty(id)) {
                id = "";
            }
            String temp = comment;
            temp = temp.replace("\n", " ");
            String js = String.format(Locale.US, "javascript:OppoFeeds.sendComment(\"%s\",\"%s\")", escapeJs(id), escapeJs(temp));
            webView.evaluateJavascript(js, SmallWebCommentFragment::logJsResult);
        }
    }

    // Keeps the value inside the double-quoted JS string literal
    private static String escapeJs(String value) {
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added to a quote would be doubled too and the quote would end the literal.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static void logJsResult(String s) {
        YoliLog.info(TAG, "" + s);
    }

    /**
     * A second call while the dialog is already open returns before rebinding anything. The stat
     * is reported after show, and article is dereferenced, so it must be non-null here.
     */
    private void showCommentInputDialog(String parentId, final String name) {
        // The input dialog is created once and reused; its submit listener is set on each call
        // so it uses the current parentId.
        if (inputDialog == null) {
            inputDialog = new YoliCommentInputDialog(getContext(), sourcePageInfo);
            inputDialog.setOnDismissListener(this::updateInputTips);
        }
        if (inputDialog.isShowing()) {
            return;
        }
        // The dialog's own replyId and replyName are not used; the parentId captured by this call
        // decides what the comment replies to.
        inputDialog.setSubmitListener((replyId, replyName, comment) -> onCommentSentFromInput(parentId, replyId, replyName, comment));
        inputDialog.setReplyTarget(parentId, name);
        inputDialog.show();

        String category = CategoryResolver.INSTANCE.getCategory(article);
        VideoStatReporter.INSTANCE.reportCommentSubmit(getContext(), "6001", 0, "",
                0, article.getArticleId(), category, article.getSource());
    }

    /**
     * Null on either side gives false. If a plain case-insensitive match fails and either URL
     * contains the parameter, every param=value pair is stripped from both before comparing again;
     * for example "a?label=1&x=2" and "a?label=9&x=2" both become "a?&x=2" and match. The
     * parameter name goes straight into a regex.
     */
    private boolean isSameUrlIgnoringParam(String one, String another, String param) {
        if (one == null || another == null) {
            return false;
        }
        boolean result = one.equalsIgnoreCase(another);
        if (!result) {
            // label的不同不影响页面加载结果
            if (one.contains(param) || another.contains(param)) {
                String ignored = param + "=[^&]*";
                one = one.replaceAll(ignored, "");
                another = another.replaceAll(ignored, "");
                result = one.equalsIgnoreCase(another);
            }
        }
        return result;
    }

    /**
     * Item index 0 opens reply input and index 1 reports the comment; the positive button only
     * closes the menu. Each path closes actionDialog through the helper and then the clicked
     * dialog itself.
     */
    private Dialog createActionDialog(Context context, String params) {
        final String[] list = new String[]{
                context.getString(2131889831),
                context.getString(2131889833)
        };
        final DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                ActivityStateUtils.dismissDialogSafely(getActivity(), actionDialog);
            } else if (which == 0) {
                processReply(params);
                ActivityStateUtils.dismissDialogSafely(getActivity(), actionDialog);
            } else if (which == 1) {
                reportComment(getContext(), params);
                ActivityStateUtils.dismissDialogSafely(getActivity(), actionDialog);
            }
            dialog.dismiss();
        };
        // Bottom-sheet theme with the two items and a negative button that only closes the menu.
        Function1<DialogHelper.Params, Unit> builder = params1 -> {
            params1.setTheme(
                    R.style.COUIAlertDialog_Bottom
            );
            params1.setItems(list, listener);
            params1.setNegativeButtonRes(2131889492, (dialog, which) -> {
                ActivityStateUtils.dismissDialogSafely(getActivity(), actionDialog);
                dialog.dismiss();
            });
            return Unit.INSTANCE;
        };
        return DialogHelper.Companion.build(builder).createAlertDialog(requireContext());
    }

    /**
     * Without a bundle, every field keeps its previous value. Must run before initWebView, which
     * hands article to the JS bridge.
     */
    private void readArguments() {
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        this.commentUrl = arguments.getString(ARG_URL);
        this.article = (UnifiedVideoArticleEntity) arguments.getSerializable("video_info");
        this.openCommentOnLoad = arguments.getBoolean("isOpenComment");
        this.showInputOnLoad = arguments.getBoolean("comment_input");
        this.sourcePageInfo = (SourcePageInfo) arguments.getSerializable("source_pageinfo");
    }

    /**
     * Sets the page client, theme, progress client, JS bridge and settings. It needs webView and
     * article to be set already.
     */
    private void initWebView() {
        webView.setWebViewClient(new BaseWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // showWebContent hides the loading overlay but reveals the WebView only if no
                // error was seen since the page started.
                super.onPageFinished(webView, url);
                showWebContent();
                binding.preView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                SmallWebCommentFragment.this.onPageStarted();
                // Cleared at each page start so a successful reload after an error can show the
                // WebView again.
                loadError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(SmallWebCommentFragment.this.webView, request);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String str, String str1) {
                // Hides the WebView and shows no-data when the network is up, or no-network
                // otherwise. Setting loadError keeps the following onPageFinished from showing the
                // page again; the failure is then reported.
                super.onReceivedError(webView, errorCode, str, str1);
                if (!(SmallWebCommentFragment.this.webView == null)) {
                    SmallWebCommentFragment.this.webView.setVisibility(View.GONE);
                    if (APIExtendKt.isNetworkConnected()) {
                        binding.pageStatus.noData();
                    } else {
                        binding.pageStatus.noNetWork();
                    }
                }
                loadError = true;
                reportLoadFail(errorCode);
                binding.preView.setVisibility(View.GONE);
            }
        });
        H5ThemeHelper.initTheme(webView, true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webview, int i) {
                super.onProgressChanged(webview, i);
                // The loading overlay stays visible until progress reaches 100.
                if (i == 100) {
                    binding.webviewLoading.layoutLoading.setVisibility(View.INVISIBLE);
                } else {
                    binding.webviewLoading.layoutLoading.setVisibility(View.VISIBLE);
                }
            }
        });
        // The bridge gets this fragment as its callback; it is added to the WebView under its own
        // JS name and also to the proxy, which is torn down in onDetach.
        jsApiProxy = new JsApiProxy(webView);
        jsApiHandler = new CommentJsBridge(article, this);
        webView.addJavascriptInterface(jsApiHandler.getSelf(), jsApiHandler.getJsName());
        jsApiProxy.addApi(jsApiHandler).startProxy(true);

        onWebSettingConfig(webView.getSettings());
        if (APIExtendKt.isDebugMode()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The top divider follows scrolling only when this switch is on.
        if (ComponentUtils.INSTANCE.isWebScrollEnabled()) {
            webView.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> onWebScrollChanged(view, scrollX, scrollY, oldScrollX, oldScrollY));
        }
    }

    /**
     * Style type 49 gives "2001"; otherwise the source page id when present, else "6001". Needs a
     * non-null article.
     */
    private String getPageId() {
        String pageId = "6001";
        if (article.getStyleType() == 49) {
            pageId = "2001";
        } else if (sourcePageInfo != null) {
            pageId = sourcePageInfo.getPageID();
        }
        return pageId;
    }

    /**
     * 跳转举报主页
     */
    private void jumpReportPage(String commentId) {
        //举报的数据对象
        AccuseArg accuseArg = new AccuseArg();
        accuseArg.setChannel_id(article.getFromId());
        accuseArg.setDocid(commentId);
        accuseArg.setFromId(article.getFromId());
        accuseArg.setSource(article.getSource());
        accuseArg.setStatisticsid(article.getVideoArticle().getStatisticsid());
        accuseArg.setStyleType(article.getStyleType() + "");
        accuseArg.setTitle(article.getTitle());
        accuseArg.setUrl(UnifiedVideoArticleEntityKt.getRealPlayUrl(article, 0));
        accuseArg.setCategory(article.getCategory0());
        accuseArg.setTransparent(article.getReportInfo().getTransparent());
        accuseArg.setIssuedReason(article.getIssuedReason());

        if (getContext() == null) {
            return;
        }
        String category = article.getStyleType() == StyleServerType.VIDEO.getType() ? "shortVideo" : "smallVideo";
        Map<String, String> params = new HashMap<>();
        params.put("categoryCode", "10001");
        params.put("docID", article.getArticleId());
        params.put("category", category);
        NewMainModelStatUtils.report(getContext(), SourcePageInfo.from(sourcePageInfo, "2002", "2002"), params);

        try {
            ARouter.getInstance().build("/yoliUserProfile/report").withSerializable("accuseArg", accuseArg).navigation();
        } catch (Exception e) {
            YoliLog.error(TAG, "report error:" + e.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    private void fetchLoginStatus() {
        // isAccountBound runs on a worker thread and the result is applied on the main thread by
        // setLoginState; errors are dropped, and the subscription is not kept, which is why
        // CheckResult is suppressed.
        Single.create(SmallWebCommentFragment::emitLoginStatus)
                .subscribeOn(AppExecutors.WORKER())
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(this::setLoginState, SmallWebCommentFragment::onFetchError);
    }

    private static void onFetchError(Throwable throwable) throws Exception {
        // ignored
    }

    private static void emitLoginStatus(SingleEmitter<Boolean> emitter) throws Exception {
        boolean b = ServiceRouter.getService(IUniformLoginService.class).isAccountBound();
        emitter.onSuccess(b);
    }

    /**
     * Updates the flag and avatar only; unlike updateLoginState it does not reload the page.
     */
    private void setLoginState(Boolean b) throws Exception {
        this.loggedIn = b;
        updateAvatar(b);
    }

    /**
     * For example, with loggedIn false and isRegistered now true, the flag becomes true, the
     * avatar is shown and the page reloads; an unchanged value does nothing.
     */
    private void updateLoginState() {
        boolean newStatus = ServiceRouter.getService(IUniformLoginService.class)
                .isRegistered();
        if (this.loggedIn != newStatus) {
            loggedIn = newStatus;
            refreshAfterLogin();
        }
    }

    private void registerLoginListener() {
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginListener);
    }

    private void unregisterLoginListener() {
        ServiceRouter.getService(IUniformLoginService.class)
                .removeLoginListener(loginListener);
    }

    private void onWebScrollChanged(View view, int l, int t, int oldl, int oldt) {
        // The divider shows whenever the page is scrolled away from the top, with t as the
        // vertical offset.
        if (t != 0) {
            binding.topLine.setVisibility(View.VISIBLE);
        } else {
            binding.topLine.setVisibility(View.INVISIBLE);
        }
    }

    private void bindInputEntrance() {
        binding.inputEntrance.setOnClickListener(this::onInputClick);
    }

    private void onInputClick(View clicked) {
        // Empty parent id and name mean a top-level comment rather than a reply.
        showCommentInputDialog("", "");
    }

    private void onCommentSentFromInput(String commentId, String replyId, String replyName,
                                        final String comment) {
        // replyId and replyName are not used; the commentId from showCommentInputDialog becomes
        // the JS comment id.
        sendCommentToJs(commentId, comment);
    }

    /**
     * Skipped without an article or activity. Page id is "2002" for style type 49 and "6001"
     * otherwise, and the WebView error code is sent as text.
     */
    public void reportLoadFail(int errorCode) {
        if (article == null || getActivity() == null) {
            return;
        }
        String pageId = "6001";
        if (article.getStyleType() == 49) {
            pageId = "2002";
        }
        Map<String, String> params = new HashMap<>();
        params.put("categoryCode", "10001");
        params.put("docID", article.getArticleId());
        params.put("url", article.getVideoArticle().getCmtUrl());
        params.put("failedInfo", errorCode + "");
        NewMainModelStatUtils.reportGetCommentFail(getActivity(), SourcePageInfo.from(sourcePageInfo, pageId, pageId), params);
    }

    public void showWebContent() {
        // The WebView stays hidden when the current load failed.
        binding.webviewLoading.layoutLoading.setVisibility(View.INVISIBLE);
        if (!loadError) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null article is ignored; otherwise the article's comment URL goes through loadUrl's
     * duplicate check.
     */
    public void updateArticle(UnifiedVideoArticleEntity article) {
        if (article == null) {
            return;
        }
        this.article = article;
        loadUrl(article.getVideoArticle().getCmtUrl());
    }

    @Override
    public void onUserInfoUpdated(boolean isSuccess, String failType) {
        // On success, reports the stat and records task 19 only if lastComment passes the validity
        // check, with null treated as "". On failure it logs the user and the reason and reports a
        // failure stat. Both branches dereference article and sourcePageInfo.
        String pageId = getPageId();
        String category = CategoryResolver.INSTANCE.getCategory(article);
        if (isSuccess) {
            Map<String, String> params = new HashMap<>();
            params.put("categoryCode", "10001");
            params.put("docID", article.getArticleId());
            params.put("wording", "");
            params.put("title", article.getTitle());
            params.put("category", category);
            NewMainModelStatUtils.reportCommentSuc(getActivity(), SourcePageInfo.from(sourcePageInfo, pageId, sourcePageInfo.getPageDetail()), params);

            if (CommentTaskChecker.isValidComment(lastComment != null ? lastComment : "")) {
                YoliLog.debug(TAG, "onCommentSuc,comment is valid");
                TaskRecordModel.getInstance().updateTaskRecord(19, article.getArticleId(), 0L);
            } else {
                YoliLog.info(TAG, "onCommentSuc,comment is invalid,comment:%s", lastComment);
            }
        } else {
            YoliLog.info(TAG, "onCommentSuc,comment fail,failtype:%s", failType);
            logCommentFail("toutiao", article.getArticleId(), article.getTitle(), failType);
            Map<String, String> params = new HashMap<>();
            params.put("categoryCode", "10001");
            params.put("docID", article.getArticleId());
            params.put("category", category);
            params.put("title", article.getTitle());
            params.put("failedInfo", failType);
            NewMainModelStatUtils.reportCommentFail(getActivity(), SourcePageInfo.from(sourcePageInfo, pageId, sourcePageInfo.getPageDetail()), params);
        }
    }

    @Override
    public void onReload() {
        VideoStatReporter.INSTANCE.reportVideoShare(AppContextHolder.getInstance().getContext(), getPageId(), 0,
                "", 0, article);
    }

    @Override
    public void onRetry() {
        VideoStatReporter.INSTANCE.reportCommentPanelShow(AppContextHolder.getInstance().getContext(), getPageId(), 0,
                "", 0, article);
    }

    private void logCommentFail(String source, String docId, String docTitle, String reason) {
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        String uid = userInfo == null ? "no login " : userInfo.getUid();
        // the token itself is never written to the log
        String token = userInfo == null ? "no login " : "***";
        StringBuilder builder = new StringBuilder();
        builder.append("comment fail：")
                .append("source = ").append(source)
                .append(" uid=").append(uid)
                .append(" token=").append(token)
                .append(" docId=").append(docId)
                .append(" docTitle=").append(docTitle)
                .append(" msg=").append(reason);
        YoliLog.info(TAG, builder.toString());
    }

    @Override
    public void onCommentSent(String commentId, String comment, boolean isSuccess, String resultMsg) {
        String pageId = getPageId();
        String category = CategoryResolver.INSTANCE.getCategory(article);
        if (isSuccess) {
            if (CommentTaskChecker.isValidComment(comment == null ? "" : comment)) {
                TaskRecordModel.getInstance().updateTaskRecord(19, article.getArticleId(), 0L);
            } else {
                YoliLog.info(TAG, "onCommentResultForYouli,comment is invalid,comment:%s", comment);
            }
        } else {
            YoliLog.info(TAG, "onCommentResultForYouli,comment fail,resultMsg:%s", resultMsg);
            logCommentFail("yoli", article.getArticleId(), article.getTitle(), resultMsg);
            Map<String, String> params = new HashMap<>();
            params.put("categoryCode", "10001");
            params.put("docID", article.getArticleId());
            params.put("category", category);
            params.put("title", article.getTitle());
            params.put("failedInfo", resultMsg);
            NewMainModelStatUtils.reportCommentFail(getActivity(), SourcePageInfo.from(sourcePageInfo, pageId, sourcePageInfo.getPageDetail()), params);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The first page load happens here, after onCreateView has built the WebView; a null URL
        // leaves it blank.
        super.onActivityCreated(savedInstanceState);
        YoliLog.info(TAG, "onActivityCreated load url:" + commentUrl);
        if (commentUrl != null) {
            webView.loadUrl(commentUrl);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Registers here; the listener is removed in onPause and onDetach and added again in
        // onResume.
        super.onAttach(context);
        registerLoginListener();
    }

    @Override
    public void onCommentClick(final String params) {
        // Posted so the dialog is built on the main thread, whatever thread the bridge calls from.
        AppExecutors.runOnMainThread(() -> showCommentMenu(params));
    }

    @Override
    public void onCommentLongClick(String params) {

    }

    private void showCommentMenu(String params) {
        // Only one menu exists at a time, and no new one is built once the fragment is being
        // removed or has lost its context.
        if (isActionDialogShow()) {
            ActivityStateUtils.dismissDialogSafely(getActivity(), actionDialog);
        }
        final Context context = getContext();
        if (isRemoving() || isDetached() || context == null) {
            return;
        }
        actionDialog = createActionDialog(context, params);
        actionDialog.show();
    }

    private boolean isActionDialogShow() {
        return actionDialog != null && actionDialog.isShowing();
    }

    @Override
    public void onCommentEnabled(boolean commentEnabled) {
        if (!commentEnabled) {
            ServiceRouter.getService(IBaseUserPrivacyService.class)
                    .isLoginWithBaseUserStatement(getActivity(), sourcePageInfo,
                            false);
        }
    }

    @Override
    public void onCommentNumChange(int num) {
        // Without an article the event carries id "" and an old count of 0. The event's count is
        // written back into the article before being posted on the bus key.
        int before = article == null ? 0 : article.getCommentCount();
        String id = article == null ? "" : article.getArticleId();
        EventCommentCount eventCommentCount = new EventCommentCount(id, before,
                num, "");
        if (article != null) {
            article.setCommentCount(eventCommentCount.getCount());
        }
        LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT").postValue(eventCommentCount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so view-bound objects such as the input
        // dialog must be released in onDestroyView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: webView must be set before initWebView, readArguments must run before the
        // bridge is built, and setArticle comes last because its async result updates
        // binding.avatar.
        binding = YoliWidgetCommentFragmentSmallWebCommentBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.pageStatus.loadingMsg();
        binding.pageStatus.setOnRetryClickListener(this::onRetryClick, false);
        webView = binding.webview;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        readArguments();
        initWebView();
        bindInputEntrance();
        setArticle(article);
        return binding.getRoot();
    }

    private void onRetryClick(View root, boolean isNet) {
        // Both retry kinds reload the page the same way.
        reloadCommentUrl();
    }

    @Override
    public void onDetach() {
        // Tears down the proxy, the WebView and the bridge, then removes the login listener; the
        // webView field itself is left set.
        super.onDetach();
        if (jsApiProxy != null) {
            jsApiProxy.destroyProxy();
            jsApiProxy = null;
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        if (jsApiHandler != null) {
            jsApiHandler.onDestroy();
        }
        unregisterLoginListener();
    }

    public void onPageStarted() {
        // The overlay shows at every page start. The one-shot input dialog is posted, so it opens
        // after this callback returns.
        binding.webviewLoading.layoutLoading.setVisibility(View.VISIBLE);
        if (showInputOnLoad) {
            showInputOnLoad = false;
            AppExecutors.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    showCommentInputDialog("", "");
                }
            });
        }
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        if (webView != null) {

            JSONObject json = new JSONObject();
            try {
                json.put("status", isNightMode ? "success" : "failed");
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            String js = "javascript:" + "OppoFeeds.onLogined" + "(" + json.toString() + ")";
            webView.loadUrl(js);
        } else {
            YoliLog.debug(TAG, "onLoginSuccess webView is null");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The login listener is removed on pause as well as on detach; it is added in onAttach
        // and again in onResume.
        unregisterLoginListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before adding means the listener from onAttach is never added twice.
        unregisterLoginListener();
        registerLoginListener();
    }

    @Override
    public void onDestroyView() {
        // The retained fragment outlives its activity, so the input dialog built on it is dropped
        // with the view; its dismiss listener reads inputDialog, so it is cleared first.
        if (inputDialog != null) {
            inputDialog.setOnDismissListener(null);
        }
        dismissInputDialog();
        inputDialog = null;
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    public WebSettings onWebSettingConfig(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(false);
        // -1 is the default cache mode and mixed content is never allowed.
        webSettings.setCacheMode(-1);
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        return webSettings;
    }

    /**
     * Online: shows the loading status and reloads. Offline: shows a toast and leaves the page as
     * it is.
     */
    public void reloadCommentUrl() {
        if (webView != null) {
            if (APIExtendKt.isNetworkConnected()) {
                binding.pageStatus.loadingMsg();
                webView.reload();
            } else {
                ToastEx.makeText(getActivity(), 2131889589).show();
            }
        }
    }

    public String getCommentUrl() {
        return commentUrl;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void loadUrl(String url) {
        // For example, with the flag false, commentUrl "u?label=a" and url "u?label=b", the URLs
        // match, so the flag is set, commentUrl is updated, and the page loads only if the WebView
        // has no URL yet. A later "u?label=c" is then ignored, while any other URL is stored and
        // loaded. A null commentUrl never matches, so it falls to the last branch.
        if (!openCommentOnLoad && isSameUrlIgnoringParam(url, commentUrl, "label")) {
            openCommentOnLoad = true;
            commentUrl = url;
            if (webView != null && webView.getUrl() == null) {
                YoliLog.info(TAG, "loadUrl web view url empty load comment url: %s", url);
                webView.loadUrl(url);
            }
        } else if (!TextUtils.isEmpty(commentUrl) && isSameUrlIgnoringParam(url, commentUrl,
                "label")) {
            // ignored
        } else {
            commentUrl = url;
            if (webView != null) {
                YoliLog.info(TAG, "loadUrl load comment url: %s", url);
                webView.loadUrl(url);
            }
        }
    }

    /**
     * 评论点击回复，显示命令输入框弹窗
     *
     * @param params json字符串
     */
    private void processReply(String params) {
        // Needs a commentId; the nickname may be empty. Malformed JSON is printed and ignored.
        try {
            JSONObject object = new JSONObject(params);
            String commentId = JsonUtils.getString(object, "commentId");
            String name = JsonUtils.getString(object, "nickname");
            if (TextUtils.isEmpty(commentId)) {
                YoliLog.debug(TAG, "processReply return for commentId is empty");
                return;
            }
            postReply(commentId, name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void postReply(String commentId, String name) {
        // Posted to the main executor, so the input dialog opens after the menu's click handler
        // has closed the menu.
        AppExecutors.mainThread().execute(() -> checkPrivacyAndShowInput(commentId, name));
    }

    private void checkPrivacyAndShowInput(String parentId, String name) {
        // The posted task may run after detach, so it stops unless the fragment is still added;
        // the dialog opens only if the privacy check returns true.
        if (!isAdded()) {
            return;
        }
        if (ServiceRouter.getService(IBaseUserPrivacyService.class)
                .isLoginWithBaseUserStatement(requireActivity(), sourcePageInfo, false)) {
            showCommentInputDialog(parentId, name);
        }
    }

}
