/*
 * Connects a comment web page to native code. Page script calls the @JavascriptInterface methods,
 * and most of them either only log their argument or pass it on to one CommentListener supplied by
 * the host. The host's setters store the listener, the article and the source page info, and the
 * page-facing methods read these later. Every login-related call fetches its service from
 * ServiceRouter at the time of the call. The constructor registers a login observer, and onDestroy
 * clears the listener and removes that observer, so the host should call onDestroy when the page
 * goes away.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.heytap.common.utils.StringUtils;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.login.UserInfo;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService;
import com.heytap.yoli.component.stat.bean.SourcePageInfo;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContextHolder;
import app.comment.jsapi.CommentJsApi;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import user.info.callback.UserInfoCallback;

public class CommentWebBridge implements CommentJsApi<CommentWebBridge> {

    /**
     * Tag passed to every YoliLog.debug call in this class.
     */
    private static final String logTag = "c";

    /**
     * Returned by getJsName and not used anywhere else in this class.
     */
    private static final String jsName = "OppoFlow";

    /**
     * startLogin and getUserInfo cast this to Activity, so it must be an Activity for those two
     * calls to work.
     */
    private final Context context;

    /**
     * Stays null until setSourcePageInfo is called, and is passed as-is to the privacy-statement
     * check in startLogin and getUserInfo.
     */
    private SourcePageInfo sourcePageInfo;

    /**
     * Null before setListener and again after onDestroy. Every forwarding method checks for null
     * first, so page events arriving at those times are dropped.
     */
    private CommentListener listener;

    /**
     * Read only by getChannelType, which returns an empty string while this is null.
     */
    private UnifiedVideoArticleEntity article;

    // Observes the login result once, then unregisters itself.
    private UserInfoCallback loginObserver = new UserInfoCallback() {
        // Reports true only when the user-center state is 3 and the server state is 2; any other
        // pair reports false. A null user info skips the listener but still unregisters the
        // observer.
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            if (listener != null && userInfo != null) {
                listener.onLoginStateChanged(userInfo.getUserCenterState() == 3 &&
                        userInfo.getServerState() == 2);
            }
            unregisterLoginObserver();
        }

        @Override
        public void onUserInfoObserveError(Throwable throwable) {
            // An error also unregisters, so only the first result of either kind is ever handled.
            unregisterLoginObserver();
        }
    };

    /**
     * Registers the observer at once, so the first login result after construction goes to
     * whichever listener is set at that moment. If none is set yet, the result is dropped and the
     * observer is removed anyway.
     */
    public CommentWebBridge(Context context) {
        this.context = context;
        ServiceRouter.getService(IUniformLoginService.class)
                .addLoginListener(loginObserver);
    }

    @Override
    @JavascriptInterface
    public void closeCommentBox() {
        YoliLog.debug(logTag, "closeCommentBox.");
    }

    @Override
    public CommentWebBridge getSelf() {
        return this;
    }

    @Override
    @JavascriptInterface
    public void getArticleInfo(String info) {
        YoliLog.debug(logTag, "getArticleInfo.info=" + info);
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getHost", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getIflowHost() {
        // Published to the unified JS API as Common.getHost under the level-1 permission strategy,
        // and returns the environment's video service URL.
        return YoliEnvironment.getIvideoPbService().getUrl();
    }

    @Override
    public String getJsName() {
        return jsName;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    @Override
    @JavascriptInterface
    public boolean isHeytap() {
        return BuildFlags.isHeytap;
    }

    @Override
    @JavascriptInterface
    public boolean isNightMode() {
        // Uses the application-wide context from AppContextHolder, not the context given to the
        // constructor.
        return AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().getContext());
    }

    @Override
    @JavascriptInterface
    public boolean isVideo() {
        return true;
    }

    @Override
    @JavascriptInterface
    public void onCommentChange(String info) {
        YoliLog.debug(logTag, "onCommentChange.info=" + info);
        if (listener != null) {
            // A count of 1 or more first reports a successful status with an empty message, then
            // the count. For example, {"comment_count_changed":2} gives
            // onCommentStatusChanged(true, "") and then onCommentNumChange(2). Text that cannot be
            // parsed gives only onCommentNumChange(0).
            if (parseCommentCount(info) >= 1) {
                listener.onCommentStatusChanged(true, "");
            }
            listener.onCommentNumChange(parseCommentCount(info));
        }
    }

    /**
     * Returns the integer field comment_count_changed. Malformed JSON, a missing key or a value
     * that cannot be read as a number all throw JSONException, and the method then returns 0.
     */
    private int parseCommentCount(String info) {
        try {
            JSONObject jsonObject = new JSONObject(info);
            return jsonObject.getInt("comment_count_changed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    @JavascriptInterface
    public void onCommentClick(String json) {
        YoliLog.debug(logTag, "onCommentClick.json=" + json);
        if (listener != null) {
            listener.onCommentClick(json);
        }
    }

    @Override
    @JavascriptInterface
    public void onCommentLongClick(String json) {
        YoliLog.debug(logTag, "onCommentLongClick.json=" + json);
        if (listener != null) {
            listener.onCommentLongClick(json);
        }
    }

    @Override
    @JavascriptInterface
    public void onEnterCommentZone(String data) {
        YoliLog.debug(logTag, "onEnterCommentZone.data=" + data);
    }

    @Override
    @JavascriptInterface
    public void onLeaveCommentZone(String data) {
        YoliLog.debug(logTag, "onLeaveCommentZone.data = " + data);
    }

    @Override
    public void onDestroy() {
        // With the listener cleared, any page callback that still arrives is ignored. Removing the
        // observer stops further login results from reaching this bridge.
        listener = null;
        unregisterLoginObserver();
    }

    @Override
    @JavascriptInterface
    public void onRelatedNewsExposured(String json) {
        YoliLog.debug(logTag, "onRelatedNewsExposured.json=" + json);
    }

    @Override
    @JavascriptInterface
    public boolean sendCommentResult(String commentId, String content, boolean perm, String msg) {
        // Returns true to the page whether or not a listener received the result.
        if (listener != null) {
            listener.onCommentSent(commentId, content, perm, msg);
        }
        return true;
    }

    @Override
    @JavascriptInterface
    public String getSession() {
        YoliLog.debug(logTag, "getSession");
        String session = ServiceRouter.getService(IUniformLoginService.class)
                .getSession();
        // A missing session becomes an empty string, so the page always gets a string.
        return session != null ? session : "";
    }

    @Override
    @JavascriptInterface
    public void startLogin(String data) {
        YoliLog.debug(logTag, "startLogin");

        // Opens the login page only when the privacy-statement check passes for this activity and
        // source page. Otherwise the call returns without doing anything.
        if (!ServiceRouter.getService(IBaseUserPrivacyService.class)
                .isLoginWithBaseUserStatement((Activity) context, sourcePageInfo, false)) {
            return;
        }

        ServiceRouter.getService(IUniformLoginService.class)
                .openLoginPage((Activity) context);
    }

    @Override
    @JavascriptInterface
    public void startComment(String url) {
        YoliLog.debug(logTag, "startComment.url=" + url);
    }

    @Override
    @JavascriptInterface
    public void statLikeClickEvent() {
        YoliLog.debug(logTag, "statLikeClickEvent");
        if (listener != null) {
            listener.onLikeClick();
        }
    }

    @Override
    @JavascriptInterface
    public void statdisLikeClickEvent() {
        YoliLog.debug(logTag, "statdisLikeClickEvent");
        if (listener != null) {
            listener.onDislikeClick();
        }
    }

    @Override
    @JavascriptInterface
    public void statGetCommentsFailType(String reason) {
        YoliLog.debug(logTag, "statGetCommentsFailType.reason=" + reason);
    }

    @Override
    @JavascriptInterface
    public void switchBigPicMode(String url) {
        YoliLog.debug(logTag, "switchBigPicMode url " + url);
    }

    @Override
    @JavascriptInterface
    public void commentFailType(String reason) {
        YoliLog.debug(logTag, "commentFailType " + reason);
        if (listener != null) {
            listener.onCommentStatusChanged(false, reason);
        }
    }

    @Override
    @JavascriptInterface
    public void showToast(String content, boolean isShowLikeIcon) {
        // Shown with the application context rather than the bridge's own context.
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(), content, isShowLikeIcon);
    }

    @Override
    @JavascriptInterface
    public void onSyncUserInfoResult(String json) {
        YoliLog.debug(logTag, "onSyncUserInfoResult json " + json);
    }

    @Override
    @JavascriptInterface
    public String getUserInfo() {
        // Returns the cached user as JSON only when three conditions hold: the context is
        // non-null, the same privacy check as startLogin passes, and a cached user exists. Every
        // other path returns an empty string. getUserInfoImmediately skips the first two
        // conditions.
        if (context != null &&
                ServiceRouter.getService(IBaseUserPrivacyService.class)
                        .isLoginWithBaseUserStatement((Activity) context, sourcePageInfo, false)) {
            UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class)
                    .getCachedUserInfo();
            if (userInfo != null) {
                return userInfoToJson(userInfo);
            }
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public void setCommentIdAndUser(String id, String username) {
        YoliLog.debug(logTag, "setCommentIdAndUser id = " + id +
                "username = " + username);
    }

    @Override
    @JavascriptInterface
    public void openCommentPage(String url) {
        YoliLog.debug(logTag, "openCommentPage url " + url);
    }

    /**
     * Builds an object with the keys uid, nick_name, avatar and token, turning each null into an
     * empty string. For example, uid "42" with no avatar gives "uid":"42" and "avatar":"". The
     * token value comes from getToken2. If JSONException is thrown, the method returns an empty
     * string.
     */
    private String userInfoToJson(UserInfo userInfo) {
        try {
            JSONObject json = new JSONObject();
            json.put("uid", StringUtils.nullToEmpty(userInfo.getUid()));
            json.put("nick_name", StringUtils.nullToEmpty(userInfo.getNickname()));
            json.put("avatar", StringUtils.nullToEmpty(userInfo.getAvatar()));
            json.put("token", StringUtils.nullToEmpty(userInfo.getToken2()));
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return "";
    }

    public interface CommentListener {
        void onCommentNumChange(int commentNum);
        void onCommentClick(String commentClickId);
        void onCommentLongClick(String commentClickId);
        /**
         * Receives sendCommentResult's commentId, content, perm and msg in that order, whatever
         * the parameter names here say.
         */
        void onCommentSent(String article_id, String content, boolean is_off_line, String email);
        void onLikeClick();
        void onDislikeClick();
        void onLoginStateChanged(boolean login);
        /**
         * A true status comes from onCommentChange with an empty message. A false status comes
         * from commentFailType and carries the page's reason.
         */
        void onCommentStatusChanged(boolean status, String failMsg);
    }

    public void setArticle(UnifiedVideoArticleEntity article) {
        this.article = article;
    }

    /**
     * Called from both observer callbacks and from onDestroy, so one registration can be removed
     * more than once.
     */
    private void unregisterLoginObserver() {
        ServiceRouter.getService(IUniformLoginService.class)
                .removeLoginListener(loginObserver);
    }

    @JavascriptInterface
    @Override
    public String getChannelType() {
        // Logs the article's from-id but returns the source field of its video article.
        YoliLog.debug(logTag, "getChannelType " + (article != null ? article.getFromId() : null));
        return article != null ? article.getVideoArticle().getSource() : "";
    }

    /**
     * Should be set before startLogin or getUserInfo runs, so that the privacy check receives it
     * instead of null.
     */
    public void setSourcePageInfo(SourcePageInfo sourcePageInfo) {
        this.sourcePageInfo = sourcePageInfo;
    }

    @JavascriptInterface
    @Override
    public String getUserInfoImmediately() {
        // Unlike getUserInfo, this needs neither a context nor a passed privacy check, only a
        // cached user.
        YoliLog.debug(logTag, "getUserInfoImmediately ");
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class)
                .getCachedUserInfo();
        if (userInfo != null) {
            return userInfoToJson(userInfo);
        }
        return "";
    }
}
