/*
 * Hosts a web page that shows the comments of one video article in a WebView and connects it to
 * native dialogs, login state and statistics. onCreateView reads the arguments, wires the WebView
 * clients, theme, settings and a CommentJsBridge, and binds the input entrance. The page then
 * calls back through the CommentJsApiCallback methods for clicks, send results and count changes.
 * Text typed in the native input dialog is pushed into the page with OppoFeeds.sendComment. Login
 * state is read once on a worker thread and observed between attach or resume and pause; a change
 * toggles the avatar and reloads the page. The loadError flag is shared by the WebViewClient,
 * WebChromeClient and the static setters.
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
import com.heytap.yoli.common.comment.view.BaseWebview;
import com.heytap.yoli.commoninterface.detailfeed.viewmodel.bean.AccuseArg;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.constants.StyleServerType;
import com.heytap.yoli.component.extendskt.APIExtendKt;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ActivityStateUtils;
import com.heytap.yoli.component.utils.ComponentUtils;
import com.heytap.yoli.component.utils.DialogHelper;
import com.heytap.yoli.widget.databinding.YoliWidgetCommentFragmentYoliWebCommentBinding;
import com.support.appcompat.R;

import app.AppContextHolder;
import app.bridge2.CommentJsBridge;
import app.comment.jsapi.CommentJsApi;
import app.log4.YoliLog;
import app.navigation.BaseWebViewClient;
import app.service.ServiceRouter;
import app.video2.CategoryResolver;
import app.video2.VideoStatReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import track.JsonUtils;

/**
 * Implements the bridge callback interface, so the CommentJsBridge built in initWebView reports
 * page events straight to this instance; most of those callbacks read videoArticle and
 * sourcePageInfo without checking them, so both must be set before the page can call back.
 */
public class YoliWebCommentFragment extends Fragment implements CommentJsApi.CommentJsApiCallback {
    private static final String LOG_TAG = YoliWebCommentFragment.class.getSimpleName();
    /**
     * Bundle key for the comment page URL read in readArguments; the other argument keys are
     * written as literals there.
     */
    public static final String URL_KEY = "url";
    /**
     * Current article; set from the arguments and replaced by updateVideoArticle or
     * onVideoUpdated, and passed once to the bridge in initWebView.
     */
    private UnifiedVideoArticleEntity videoArticle;
    /**
     * Starts from the "isOpenComment" argument; loadUrl sets it to true the first time it gets a
     * URL equal to the current one apart from its label parameter.
     */
    private boolean openComment;
    private BaseWebview webView;
    private String url;
    private JsApiProxy jsApiProxy;
    private CommentJsBridge jsBridge;
    private YoliWidgetCommentFragmentYoliWebCommentBinding binding;
    /**
     * Written by onPageFinished, onReceivedError and the static setter; no method here reads it.
     */
    private boolean pageFinished;
    /**
     * Reset when a page starts and set on a receive error; while true, neither onPageLoaded nor a
     * progress of 100 replaces the no-network view with the success state.
     */
    private boolean loadError;
    /**
     * Copy/report choice dialog; showReplyDialog dismisses any shown one before making a new one,
     * so at most one is on screen.
     */
    private Dialog replyDialog;
    /**
     * Created lazily by showInputDialog and dropped in onDestroyView, so each new view gets a new
     * dialog.
     */
    private YoliCommentInputDialog inputDialog;

    /**
     * Raw text last sent to the page, before newlines are replaced; onUserInfoUpdated checks it
     * for task credit, since that callback carries no text.
     */
    private String currentCommentText;
    /**
     * Null means no live login subscription; onResume uses that to subscribe again after onPause
     * disposed it.
     */
    private Disposable loginDisposable;
    /**
     * Last known binding state; updateLoginState compares against it so that only a real change
     * reloads the page.
     */
    private boolean isLogin;
    /**
     * Taken from the "comment_input" argument and cleared by the first onPageStarted, so the input
     * dialog opens on its own only once per argument read.
     */
    private boolean openInputOnStart;


    private SourcePageInfo sourcePageInfo;

    /**
     * Only the vertical offset counts: any scrollY other than 0 shows the divider, and 0 hides it
     * with INVISIBLE, which keeps its layout space. The listener is registered only when
     * shouldListenScroll allows it.
     */
    private void toggleTopLine(View view, int scrollX, int scrollY, int oldScrollX,
            int oldScrollY) {
        if (scrollY != 0) {
            binding.topLine.setVisibility(View.VISIBLE);
        } else {
            binding.topLine.setVisibility(View.INVISIBLE);
        }
    }

    private void showReplyDialog(String commentId) {
        // The earlier dialog is dismissed before the state check, so it goes away even when no new
        // one can be shown.
        if (replyDialog != null && replyDialog.isShowing()) {
            ActivityStateUtils.dismissSafely(getActivity(), replyDialog);
        }
        final Context context = getContext();
        // A fragment that is being removed, is detached or has no context shows nothing.
        if (isRemoving() || isDetached() || context == null) {
            return;
        }
        replyDialog = createReplyDialog(context, commentId);
        replyDialog.show();
    }

    /**
     * Copies the unsent text into the entrance tips so the draft stays visible after the dialog
     * closes; it reads the inputDialog field, which is why onDestroyView clears this listener
     * before dropping the dialog.
     */
    private void onInputDismissed(DialogInterface dialog) {
        String text = inputDialog.getInputText();
        binding.inputTips.setText(text);
    }

    /**
     * Called only when the login state really changed: the avatar follows the new state and the
     * page reloads to pick up the new session.
     */
    private void refreshAvatarAndUrl() {
        updateAvatar(isLogin);
        reloadCommentUrl();
    }

    /**
     * The data is the string that onCommentClick received, parsed as JSON; both docId and
     * commentId must be present and non-empty, or nothing happens. The context argument is not
     * read.
     */
    private void processReport(Context context, String data) {
        try {
            final JSONObject object = new JSONObject(data);
            final String docId = JsonUtils.getString(object, "docId");
            final String commentId = JsonUtils.getString(object, "commentId");
            if (TextUtils.isEmpty(docId) || TextUtils
                    .isEmpty(commentId)) {
                YoliLog.debug(
                        LOG_TAG,
                        "processReport return for docId or commentId is empty");
                return;
            }
            // Without a current article there is no stat and no report page. The category is
            // "shortVideo" when the style type equals the VIDEO type and "smallVideo" for any
            // other style.
            if (videoArticle != null) {
                String category = (videoArticle.getStyleType()
                        == StyleServerType.VIDEO.getType())
                        ? "shortVideo"
                        : "smallVideo";
                Map<String, String> params = new HashMap<>();
                params.put("categoryCode", "10001");
                params.put("docID", videoArticle.getArticleId());
                params.put("category", category);
                // The click stat is sent under page id 6001 before jumpReportPage, which sends its
                // own stat under 2002.
                SourcePageInfo source = SourcePageInfo.from(sourcePageInfo, "6001", "6001");
                NewMainModelStatUtils
                        .report(
                                getActivity(),
                                source,
                                params);
                jumpReportPage(docId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the article and starts an asynchronous login read; it loads no URL, which is
     * left to onActivityCreated or onVideoUpdated.
     */
    private void setVideoAndLoad(UnifiedVideoArticleEntity videoArticle) {
        this.videoArticle = videoArticle;
        loadLoginState();
    }

    /** Shows the comments of another article in this page. */
    public void updateVideoArticle(UnifiedVideoArticleEntity videoArticle) {
        // With null, the field is first set to null, and onVideoUpdated then returns without
        // loading, so the page keeps showing the previous comments.
        setVideoAndLoad(videoArticle);
        onVideoUpdated(videoArticle);
    }

    private void disposeLoginSubscription() {
        if (loginDisposable != null) {
            loginDisposable.dispose();
            loginDisposable = null;
        }
    }

    /**
     * Does nothing while there is no WebView. A null resId becomes "". JSONObject.quote turns both
     * values into escaped string literals, so for resId "" and content he said "hi" the script is
     * OppoFeeds.sendComment("","he said \"hi\"").
     */
    private void sendCommentToWeb(String resId, String content) {
        if (webView != null) {
            // The text is stored before newlines are replaced, so the task check later sees what
            // the user typed.
            currentCommentText = content;
            if (TextUtils.isEmpty(resId)) {
                resId = "";
            }

            // 将换行状换为空格，以正确传到web层并正确解析js
            content = content.replace("\n", " ");
            String format = String
                    .format(
                            Locale.US,
                            "javascript:OppoFeeds.sendComment(%s,%s)",
                            JSONObject.quote(resId),
                            JSONObject.quote(content));
            // The script's return value is only logged.
            webView.evaluateJavascript(format, YoliWebCommentFragment::logJsResult);
        }
    }

    private void showInputDialog(String replyId, String replyName) {
        // The dialog is created once per view and reused. Its submit listener is set on every
        // shown request, so it submits with the replyId of the current target.
        if (inputDialog == null) {
            inputDialog = new YoliCommentInputDialog(getContext(), sourcePageInfo);
            inputDialog.setOnDismissListener(dialog -> onInputDismissed(dialog));
        }

        // A request that comes while the dialog is showing is dropped, so the shown dialog keeps
        // its first reply target.
        if (inputDialog.isShowing()) {
            return;
        }

        inputDialog.setSubmitListener((type, extra, content) -> {
            onDialogSubmit(replyId, type, extra, content);
        });
        inputDialog.setReplyTarget(replyId, replyName);
        inputDialog.show();

        // The stat is sent after the dialog is shown, and it needs a non-null videoArticle.
        String category = CategoryResolver.INSTANCE.getCategory(videoArticle);
        VideoStatReporter.INSTANCE
                .reportCommentSubmit(
                        getContext(),
                        "6001",
                        0,
                        "",
                        0,
                        videoArticle.getArticleId(),
                        category,
                        videoArticle.getSource());
    }

    /**
     * Repeated emissions of the same state change nothing; only a flip stores it and runs
     * refreshAvatarAndUrl.
     */
    private void updateLoginState(boolean isLogin) {
        if (this.isLogin != isLogin) {
            this.isLogin = isLogin;
            refreshAvatarAndUrl();
        }
    }

    /**
     * Compares two URLs without regard to case, and with one param treated as absent. Null on
     * either side gives false. If the plain comparison fails and either URL contains param, every
     * "param=value" run up to the next & is cut from both and they are compared again:
     * "a?id=1&label=x" and "a?id=1&label=y" both become "a?id=1&", so the result is true.
     */
    private boolean isSameUrlIgnoringParam(
            String urlA,
            String urlB,
            String param) {
        if (urlA == null || urlB == null) {
            return false;
        }
        boolean result = urlA.equalsIgnoreCase(urlB);
        if (!result && (urlA.contains(param) || urlB.contains(param))) {
            urlA = urlA.replaceAll(param + "=[^&]*", "");
            urlB = urlB.replaceAll(param + "=[^&]*", "");
            result = urlA.equalsIgnoreCase(urlB);
        }
        return result;
    }


    /**
     * Each emission of the login service is turned by flatMap into a new inner Observable that
     * emits isAccountBound, so the flag used is the binding state and not the emitted UserInfo;
     * results are delivered on the main thread.
     */
    @SuppressLint("AutoDispose")
    private void subscribeLoginState() {
        loginDisposable = ServiceRouter
                .getService(IUniformLoginService.class)
                .observeLoginState()
                .flatMap(userInfo -> createLoginObservable(userInfo))
                .observeOn(AppExecutors.MAIN_THREAD())
                .subscribe(this::onLoginStateChanged);
    }

    /**
     * The two items are the copy and report strings; their positions 0 and 1 are the which values
     * that onReplyOptionClick tests, with id passed through unchanged.
     */
    private Dialog createReplyDialog(Context context, String id) {
        String[] options = new String[]{
                context.getString(R.string.option_copy),
                context.getString(R.string.option_report)
        };

        return DialogHelper.Companion.build(params -> setupReplyDialog(options, id, params))
                .createAlertDialog(requireContext());
    }

    /**
     * readArguments must run first, because the bridge takes videoArticle at this point. Clients,
     * theme, bridge and settings are set here; loading the URL is left to onActivityCreated.
     */
    private void initWebView() {
        webView.setWebViewClient(new BaseWebViewClient(getActivity()) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageLoaded runs before pageFinished is set. The preview is hidden for every
                // finished page, with or without a load error.
                onPageLoaded();
                pageFinished = true;
                binding.preView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The fragment's handler runs first, and loadError is then cleared, so a new load
                // can reach the success state again.
                YoliWebCommentFragment.this.onPageStarted();
                loadError = false;
            }

            @Override
            public void onReceivedError(
                    WebView view,
                    int errorCode,
                    String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (webView != null) {
                    webView.setVisibility(View.GONE);
                    binding.pageStatus.noNetWork();
                }
                loadError = true;
                pageFinished = true;

                YoliWebCommentFragment.this.onLoadError(errorCode);
                binding.preView.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });

        H5ThemeHelper.initTheme(webView, true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only 100 counts as loaded, and only without a load error; every other progress
                // value keeps the loading message visible.
                if (newProgress == 100) {
                    if (!loadError) {
                        binding.pageStatus.loadSuccess();
                    }
                } else {
                    binding.pageStatus.loadingMsg();
                }
            }

        });
        // The bridge is registered twice: as a JavaScript interface under its own name, and as an
        // API of the proxy, which is then started.
        jsApiProxy = new JsApiProxy(webView);
        jsBridge = new CommentJsBridge(videoArticle, this);
        webView.addJavascriptInterface(jsBridge.getSelf(), jsBridge.getJsName());
        jsApiProxy.addApi(jsBridge)
                .startProxy(true);
        // Settings are applied through the overridable hook, so a subclass can change them after
        // calling super.
        onWebSettingConfig(webView.getSettings());

        if (APIExtendKt.alwaysFalse()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        // The scroll listener that drives the top divider is only installed when the component
        // flag allows it.
        if (ComponentUtils.INSTANCE.shouldListenScroll()) {
            webView.setOnScrollChangeListener(
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> toggleTopLine(
                            v,
                            scrollX,
                            scrollY,
                            oldScrollX,
                            oldScrollY));
        }
    }

    /**
     * Builds the report argument from the current article and the docId from the page. This reads
     * getVideoArticle() and getReportInfo() on the article, so both must be non-null. With no
     * context, it returns after building the argument, and no stat or navigation follows.
     */
    private void jumpReportPage(String docId) {
        AccuseArg accuseArg = new AccuseArg();
        accuseArg.setChannel_id(videoArticle.getFromId());
        accuseArg.setDocid(docId);
        accuseArg.setFromId(videoArticle.getFromId());
        accuseArg.setSource(videoArticle.getSource());
        accuseArg.setStatisticsid(
                videoArticle
                        .getVideoArticle()
                        .getStatisticsid());
        accuseArg.setStyleType("" + videoArticle.getStyleType());
        accuseArg.setTitle(videoArticle.getTitle());
        accuseArg.setUrl(UnifiedVideoArticleEntityKt.getRealPlayUrl(videoArticle, 0));
        accuseArg.setCategory(videoArticle.getCategory0());
        accuseArg.setTransparent(videoArticle.getReportInfo().getTransparent());
        accuseArg.setIssuedReason(videoArticle.getIssuedReason());

        if (getContext() == null) {
            return;
        }

        // Same category rule as processReport: "shortVideo" for the VIDEO style type, "smallVideo"
        // for any other.
        String category = (videoArticle.getStyleType() == StyleServerType.VIDEO.getType())
                ? "shortVideo"
                : "smallVideo";
        Map<String, String> params = new HashMap<>();
        params.put("categoryCode", "10001");
        params.put("docID", videoArticle.getArticleId());
        params.put("category", category);
        NewMainModelStatUtils
                .report(getContext(), SourcePageInfo
                        .from(sourcePageInfo, "2002", "2002"), params);
        // Navigation failures such as an unknown route are caught and logged, so a report tap
        // cannot crash the page.
        try {
            ARouter.getInstance().build("/yoliUserProfile/report").withSerializable("accuseArg",
                    accuseArg).navigation();
        } catch (Exception e) {
            YoliLog.error(LOG_TAG, "report error:" + e.getMessage());
        }
    }

    /**
     * Without a bundle the fields keep their current values. Since onCreateView calls this on each
     * view creation of the retained instance, it overwrites values changed at run time, such as
     * url from loadUrl and the openComment and openInputOnStart flags.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        url = arguments.getString(URL_KEY);
        videoArticle = (UnifiedVideoArticleEntity) arguments
                .getSerializable("video_info");
        openComment = arguments
                .getBoolean("isOpenComment");
        openInputOnStart = arguments
                .getBoolean("comment_input");
        sourcePageInfo = (SourcePageInfo) arguments
                .getSerializable("source_pageinfo");
    }

    /**
     * Style type 49 gives "2001"; any other style takes the source page id, or "6001" when there
     * is no source info. videoArticle must be non-null.
     */
    private String getPageId() {
        String pageId;
        if (videoArticle.getStyleType()
                == 49) {
            pageId = "2001";
        } else {
            if (sourcePageInfo != null) {
                pageId = sourcePageInfo.getPageID();
            } else {
                pageId = "6001";
            }
        }
        return pageId;
    }

    private void loadUrl(String temp) {
        // First branch: the comment page is not marked open yet, and temp matches url apart from
        // label. It is then marked open and url replaced, but the page loads only if the WebView
        // has no URL yet. For url "a?label=1", temp "a?label=2" and a page already shown, nothing
        // reloads.
        if (!openComment && isSameUrlIgnoringParam(temp, url, "label")) {
            openComment = true;
            url = temp;
            if (webView != null && webView.getUrl() == null) {
                YoliLog.info(
                        LOG_TAG,
                        "loadUrl web view url empty load comment url: %s",
                        temp);
                webView.loadUrl(temp);
            }
        } else if (TextUtils.isEmpty(url)
                || !isSameUrlIgnoringParam(temp, url, "label")) {
            url = temp;
            if (webView != null) {
                YoliLog.info(
                        LOG_TAG,
                        "loadUrl load comment url: %s",
                        temp);
                webView.loadUrl(temp);
            }
        }
    }

    /**
     * Writes one info line with source, uid, doc id, title and message; the uid is replaced by "no
     * login " when there is no cached user.
     */
    private void logCommentFail(
            String commentSource,
            String commentDocId,
            String commentDocTitle,
            String failInfo) {
        UserInfo userInfo =
                ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        StringBuilder sb = new StringBuilder();
        sb.append("comment fail：");
        sb.append("source = ").append(commentSource);
        sb.append(" uid=").append(userInfo == null ? "no login " : userInfo.getUid());
        sb.append(" docId=").append(commentDocId);
        sb.append(" docTitle=").append(commentDocTitle);
        sb.append(" msg=").append(failInfo);
        YoliLog.info(LOG_TAG, sb.toString());
    }

    /**
     * A one-shot read of the binding state on a worker thread, delivered on the main thread;
     * ignoreError drops any error, leaving isLogin unchanged.
     */
    @SuppressLint("CheckResult")
    private void loadLoginState() {
        Single.create(
                (SingleOnSubscribe<Boolean>) YoliWebCommentFragment::emitLoginSingle).subscribeOn(AppExecutors.WORKER())
                .observeOn(AppExecutors.MAIN_THREAD()).subscribe(
                this::setLoginStateResult,
                YoliWebCommentFragment::ignoreError);
    }

    /**
     * The avatar URL comes from the login service each time, and the avatar is GONE when logged
     * out.
     */
    private void updateAvatar(boolean isLogin) {
        if (isLogin) {
            binding.avatar.setVisibility(View.VISIBLE);
            binding.avatar
                    .setImageUrl(
                            ServiceRouter
                                    .getService(IUniformLoginService.class)
                                    .getAvatar());
        } else {
            binding.avatar.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the input dialog, not replyDialog, when it is showing; onDestroyView calls it before
     * dropping the dialog.
     */
    private void dismissReplyDialog() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    /**
     * Expects JSON with commentId and an optional nickname; an empty id stops here, while an empty
     * name still opens the dialog with an empty reply target.
     */
    private void processReply(String data) {
        try {
            final JSONObject object = new JSONObject(data);
            final String id = JsonUtils.getString(object, "commentId");
            final String name = JsonUtils.getString(object, "nickname");
            if (TextUtils.isEmpty(id)) {
                YoliLog.debug(LOG_TAG, "processReply return for commentId is empty");
                return;
            }
            postSubmitReply(id, name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Unit because DialogHelper takes a Kotlin function; the items and the cancel button
     * each dismiss replyDialog through their handlers.
     */
    private Unit setupReplyDialog(String[] options, String id, DialogHelper.Params params) {
        params.setTheme(R.style.COUIAlertDialog_Bottom);
        params.setItems(
                options,
                (dialog, which) -> onReplyOptionClick(
                        id,
                        dialog,
                        which));
        params.setNegativeButtonRes(
                R.string.cancel,
                (dialog, which) -> onReplyCancelClick(
                        dialog,
                        which));
        return Unit.INSTANCE;
    }

    private void onReplyOptionClick(String id, DialogInterface dialog, int which) {
        // BUTTON_POSITIVE is -1, so it cannot clash with the item indices 0 and 1; other values
        // only close the interface dialog.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ActivityStateUtils.dismissSafely(getActivity(), replyDialog);
        } else if (which == 0) {
            processReply(id);
            ActivityStateUtils.dismissSafely(getActivity(), replyDialog);
        } else if (which == 1) {
            processReport(getContext(), id);
            ActivityStateUtils.dismissSafely(getActivity(), replyDialog);
        }
        dialog.dismiss();
    }

    private void onReplyCancelClick(DialogInterface dialog, int which) {
        ActivityStateUtils.dismissSafely(getActivity(), replyDialog);
        dialog.dismiss();
    }

    /**
     * The input dialog opens only when the privacy service returns true. requireActivity throws
     * once the fragment is detached.
     */
    private void showInputAfterPrivacy(String id, String name) {
        IBaseUserPrivacyService privacyService = ServiceRouter
                .getService(IBaseUserPrivacyService.class);
        if (privacyService.isLoginWithBaseUserStatement(
                requireActivity(),
                sourcePageInfo,
                false)) {
            showInputDialog(id, name);
        }
    }

    // 设置登录态结果
    private void setLoginStateResult(Boolean res) throws Exception {
        isLogin = res;
        updateAvatar(isLogin);
    }

    /**
     * Style type 49 is reported under page id "2002" and every other style under "6001". The error
     * code is sent as text, so -2 becomes "-2". Nothing is reported without an article or
     * activity.
     */
    public void onLoadError(int errorCode) {
        if (videoArticle == null || getActivity() == null) {
            return;
        }
        String pageId;
        if (videoArticle.getStyleType() == 49) {
            pageId = "2002";
        } else {
            pageId = "6001";
        }
        Map<String, String> statValues = new HashMap<>();
        statValues.put("categoryCode", "10001");
        statValues.put("docID", videoArticle.getArticleId());
        statValues.put("url", videoArticle.getVideoArticle().getCmtUrl());
        statValues.put("failedInfo", errorCode + "");

        NewMainModelStatUtils
                .reportGetCommentFail(
                        getActivity(),
                        SourcePageInfo.from(sourcePageInfo, pageId, pageId),
                        statValues);
    }

    /**
     * Called from onPageFinished; after an error the WebView stays hidden and the no-network view
     * stays.
     */
    public void onPageLoaded() {
        if (!loadError) {
            binding.pageStatus.loadSuccess();
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null is ignored and the current article kept; otherwise its comment URL goes through the
     * loadUrl rules, so a URL that differs only in label may not reload.
     */
    public void onVideoUpdated(UnifiedVideoArticleEntity video) {
        if (video == null) {
            return;
        }
        videoArticle = video;
        loadUrl(videoArticle.getVideoArticle().getCmtUrl());
    }

    /**
     * Reports the result of a comment attempt. On success a stat is sent, and task 19 is credited
     * for the article if the last sent text passes CommentTaskChecker; null text counts as "". On
     * failure the log uses source "toutiao" and a failure stat carries failType. Both paths call
     * sourcePageInfo.getPageDetail(), so sourcePageInfo must be set.
     */
    @Override
    public void onUserInfoUpdated(boolean success, String failType) {
        String pageId = getPageId();
        String category = CategoryResolver.INSTANCE
                .getCategory(videoArticle);
        if (success) {
            Map<String, String> statValues = new HashMap<>();
            statValues.put("categoryCode", "10001");
            statValues.put("docID", videoArticle.getArticleId());
            statValues.put("wording", "");
            statValues.put("title", videoArticle.getTitle());
            statValues.put("category", category);

            SourcePageInfo source = SourcePageInfo
                    .from(
                            sourcePageInfo,
                            pageId,
                            sourcePageInfo.getPageDetail());
            NewMainModelStatUtils
                    .reportCommentSuc(
                            getActivity(),
                            source,
                            statValues);

            String comment = currentCommentText;
            if (comment == null) {
                comment = "";
            }

            if (CommentTaskChecker.isValidComment(comment)) {
                YoliLog.debug(LOG_TAG, "onCommentSuc,comment is valid");
                TaskRecordModel
                        .getInstance()
                        .updateTaskRecord(
                                19,
                                videoArticle.getArticleId(),
                                0L);
            } else {
                YoliLog.info(LOG_TAG, "onCommentSuc,comment is invalid,comment:%s", currentCommentText);
            }
        } else {
            YoliLog.info(LOG_TAG, "onCommentSuc,comment fail,failtype:%s", failType);
            logCommentFail(
                    "toutiao",
                    videoArticle.getArticleId(),
                    videoArticle.getTitle(),
                    failType);

            Map<String, String> statValues = new HashMap<>();
            statValues.put("categoryCode", "10001");
            statValues.put("docID", videoArticle.getArticleId());
            statValues.put("category", category);
            statValues.put("title", videoArticle.getTitle());
            statValues.put("failedInfo", failType);
            SourcePageInfo source = SourcePageInfo
                    .from(
                            sourcePageInfo,
                            pageId,
                            sourcePageInfo.getPageDetail());
            NewMainModelStatUtils
                    .reportCommentFail(
                            getActivity(),
                            source,
                            statValues);
        }
    }

    /**
     * Sends a stat through reportVideoShare with the page id from getPageId and the current
     * article; the application context is used, so it does not need the fragment to be attached.
     */
    @Override
    public void onReload() {
        VideoStatReporter.INSTANCE
                .reportVideoShare(
                        AppContextHolder.getInstance().getContext(),
                        getPageId(),
                        0,
                        "",
                        0,
                        videoArticle);
    }

    /**
     * A failure logs under source "yoli" and reports failedInfo = result, then stops. On success,
     * the content passed in is checked rather than currentCommentText; null counts as "". Valid
     * text credits task 19 for the article, and invalid text is only logged.
     */
    @Override
    public void onCommentSent(String url, String content, boolean isSuccess, String result) {
        String pageId = getPageId();
        String category = CategoryResolver.INSTANCE
                .getCategory(videoArticle);
        if (!isSuccess) {
            YoliLog.info(LOG_TAG, "onCommentResultForYouli,comment fail,resultMsg:%s", result);
            logCommentFail(
                    "yoli",
                    videoArticle.getArticleId(),
                    videoArticle.getTitle(),
                    result);

            Map<String, String> statValues = new HashMap<>();
            statValues.put("categoryCode", "10001");
            statValues.put("docID", videoArticle.getArticleId());
            statValues.put("category", category);
            statValues.put("title", videoArticle.getTitle());
            statValues.put("failedInfo", result);
            SourcePageInfo source = SourcePageInfo
                    .from(
                            sourcePageInfo,
                            pageId,
                            sourcePageInfo.getPageDetail());
            NewMainModelStatUtils
                    .reportCommentFail(
                            getActivity(),
                            source,
                            statValues);

            return;
        }

        String realContent = "";
        if (content != null) {
            realContent = content;
        }

        if (CommentTaskChecker.isValidComment(realContent)) {
            TaskRecordModel
                    .getInstance()
                    .updateTaskRecord(19, videoArticle.getArticleId(), 0L);
            return;
        }

        YoliLog.info(LOG_TAG, "onCommentResultForYouli,comment is invalid,comment:%s", content);
    }

    /**
     * This is where the argument URL is first loaded, after onCreateView has created the WebView;
     * a null url leaves the page blank until onVideoUpdated loads one.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        YoliLog.info(LOG_TAG, "onActivityCreated load url:" + url);

        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Attach is the first of the subscribe points; with a retained instance it runs again after
     * each new attach.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The subscription starts on attach, is disposed in onPause and is restarted on resume.
        subscribeLoginState();
    }

    /**
     * With no article the event carries id "" and old count 0. Otherwise the count computed by the
     * event is written back into the article before the event is posted on the
     * "COMMENT_COUNT_CHANGE_EVENT" channel.
     */
    @Override
    public void onCommentNumChange(int delta) {
        int oldCount = videoArticle == null ? 0 : videoArticle.getCommentCount();
        String articleId = videoArticle == null ? "" : videoArticle.getArticleId();
        EventCommentCount event = new EventCommentCount(articleId, oldCount, delta, "");
        if (videoArticle != null) {
            videoArticle.setCommentCount(event.getCount());
        }
        LiveDataBus.get().with("COMMENT_COUNT_CHANGE_EVENT").postValue(event);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance and its fields survive configuration changes while the view is rebuilt,
        // which is why readArguments and initWebView run in onCreateView.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The order matters: the WebView field is set before initWebView, and the arguments are
        // read before the bridge is made and before setVideoAndLoad uses the article.
        binding = YoliWidgetCommentFragmentYoliWebCommentBinding
                .inflate(getLayoutInflater(), container, false);

        binding.pageStatus.setOnRetryClickListener(this::onRetryClick, true);

        webView = binding.webview;
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        readArguments();
        initWebView();
        bindInputEntrance();
        setVideoAndLoad(videoArticle);
        return binding.getRoot();
    }

    /**
     * Tears down in order: the proxy first, then the WebView's children and the WebView itself,
     * then the bridge, and finally the login subscription.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (jsApiProxy != null) {
            jsApiProxy.destroyProxy();
            jsApiProxy = null;
        }

        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }

        if (jsBridge != null) {
            jsBridge.onDestroy();
        }
        disposeLoginSubscription();
    }

    /**
     * The auto-open is posted to the main thread so the dialog shows after the current WebView
     * callback returns, and the flag is cleared first so later page starts don't open it again.
     */
    public void onPageStarted() {
        binding.pageStatus.loadingMsg();
        if (openInputOnStart) {
            openInputOnStart = false;
            AppExecutors.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    openInputDialog(YoliWebCommentFragment.this, "", "");
                }
            });
        }
    }

    /**
     * Paired with onResume: the subscription is dropped here and rebuilt there, so login changes
     * made while paused are only seen after the next emission.
     */
    @Override
    public void onPause() {
        super.onPause();
        disposeLoginSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginDisposable == null) {
            subscribeLoginState();
        }
    }

    /**
     * Marked CallSuper so overrides keep these base settings; JavaScript and DOM storage are on,
     * file access is off, and the default cache mode is used.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    public WebSettings onWebSettingConfig(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // adjust Cookies acceptance
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed only when the component flag enables them, and mixed
        // content is then blocked; first-party cookies are always on.
        if (ComponentUtils.isThirdPartyCookieEnabled()) {
            CookieManager.getInstance()
                    .setAcceptThirdPartyCookies(webView, true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        return settings;
    }

    /**
     * Sends a detail stat with the page id from getPageId; like onReload, it uses the application
     * context.
     */
    @Override
    public void onRetry() {
        VideoStatReporter.INSTANCE
                .reportVideoDetail(AppContextHolder.getInstance().getContext(), getPageId(), 0, "", 0, videoArticle);
    }

    /**
     * Sends a JSON object whose status is "success" when night mode is on and "failed" otherwise
     * to OppoFeeds.onLogined, through a javascript: URL; without a WebView it only logs.
     */
    @Override
    public void onNightModeChanged(boolean nightModeOn) {
        if (webView != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("status", nightModeOn ? "success" : "failed");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = "javascript:OppoFeeds.onLogined(" + json.toString() + ")";
            webView.loadUrl(url);
        } else {
            YoliLog.debug(LOG_TAG, "onLoginSuccess webView is null");
        }
    }

    /**
     * Used by the retry button and after a login change; it reloads whatever page is current, not
     * url.
     */
    public void reloadCommentUrl() {
        if (webView != null) {
            webView.reload();
        }
    }

    /**
     * Error consumer for loadLoginState; errors are dropped without logging.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
    }

    private void onInputEntranceClick(View v) {
        showInputDialog("", "");
    }


    /**
     * The retry result flag is not read; every retry tap reloads.
     */
    private void onRetryClick(View v, boolean retryResult) {
        reloadCommentUrl();
    }

    private static void logJsResult(String result) {
        YoliLog.info(LOG_TAG, "" + result);
    }

    /**
     * Only resId and content are passed on to the page; type and extra stay unread.
     */
    private void onDialogSubmit(String resId, String type, String extra, String content) {
        sendCommentToWeb(resId, content);
    }

    /**
     * These static helpers take the fragment as their first argument and read or write its private
     * fields directly; the setters return the value they wrote.
     */
    public static void openInputDialog(
            YoliWebCommentFragment relyOnInject, String id, String metaData) {
        relyOnInject.showInputDialog(id, metaData);
    }

    public static BaseWebview getWebView(YoliWebCommentFragment relyOnInject) {
        return relyOnInject.webView;
    }

    public static YoliWidgetCommentFragmentYoliWebCommentBinding getBinding(
            YoliWebCommentFragment relyOnInject) {
        return relyOnInject.binding;
    }

    public static boolean setLoadError(
            YoliWebCommentFragment relyOnInject, boolean loadError) {
        relyOnInject.loadError = loadError;
        return loadError;
    }

    public static boolean setPageFinished(
            YoliWebCommentFragment relyOnInject, boolean pageFinished) {
        relyOnInject.pageFinished = pageFinished;
        return pageFinished;
    }

    /**
     * Posted to the main thread so the privacy check and the dialog run there, whatever thread the
     * option click came from.
     */
    private void postSubmitReply(String id, String name) {
        AppExecutors.mainThread().execute(() -> showInputAfterPrivacy(id, name));
    }

    private void bindInputEntrance() {
        binding.inputEntrance.setOnClickListener(this::onInputEntranceClick);
    }

    /**
     * Emits one binding flag and does not complete; flatMap merges these inner sources, so each
     * login emission adds one value.
     */
    private static void emitLoginState(ObservableEmitter<Boolean> emitter)
            throws Exception {
        emitter
                .onNext(
                        ServiceRouter
                                .getService(IUniformLoginService.class)
                                .isAccountBound());
    }

    /**
     * The UserInfo argument is ignored; only the binding state read at subscription time is
     * emitted.
     */
    private static ObservableSource<Boolean> createLoginObservable(UserInfo it)
            throws Exception {
        return Observable
                .create(
                        (ObservableOnSubscribe<Boolean>) YoliWebCommentFragment::emitLoginState);
    }

    private void onLoginStateChanged(Boolean state) throws Exception {
        updateLoginState(state);
    }

    /**
     * Single form of the binding read used by loadLoginState; it runs on whatever thread it is
     * subscribed on, the worker there.
     */
    private static void emitLoginSingle(SingleEmitter<Boolean> emitter) throws Exception {
        emitter
                .onSuccess(
                        ServiceRouter
                                .getService(IUniformLoginService.class)
                                .isAccountBound());
    }

    /**
     * Is enable comment.
     *
     * @param enable is comment enabled
     */
    @Override
    public void onCommentEnabled(boolean enable) {
        // Enabling needs no action; when disabled, the privacy check is run and its result
        // ignored, only for the prompt it may show.
        if (enable) {
            return;
        }
        ServiceRouter.getService(IBaseUserPrivacyService.class).
                isLoginWithBaseUserStatement(getActivity(), sourcePageInfo, false);
    }

    /**
     * Returns the last URL stored by readArguments or loadUrl, which may differ from the URL the
     * WebView shows.
     */
    public String getUrl() {
        return url;
    }

    @Override
    public void onCommentClick(String id) {
        // Posted to the main thread because the dialog must be built and shown there.
        AppExecutors.runOnMainThread(() -> showReplyDialog(id));
    }

    @Override
    public void onCommentLongClick(String id) {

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

    @Override
    public void onDestroyView() {
        // The dismiss listener reads inputDialog, which is dropped here, so it is cleared first.
        if (inputDialog != null) {
            inputDialog.setOnDismissListener(null);
        }
        // The input dialog is dismissed before the field is dropped, so no dialog window outlives
        // the view it belongs to.
        dismissReplyDialog();
        inputDialog = null;
        super.onDestroyView();
    }

}
