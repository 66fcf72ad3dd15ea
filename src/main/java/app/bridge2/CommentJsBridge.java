/*
 * Exposes native methods to a comment web page in a WebView: page script calls each
 * @JavascriptInterface method, and most either only log or forward the event to a weakly held
 * CommentJsApiCallback. Login results arrive through loginListener, which the constructor and
 * startLogin register and which is removed after the first non-null user info, on an observe
 * error, or in onDestroy. User data goes back to the page as a JSON string from buildUserInfoJson,
 * or as an empty string when privacy consent or a cached user is absent. onDestroy clears and
 * nulls the callback reference, after which the guarded forwarding methods do nothing.
 */
package app.bridge2;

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
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import app.AppContextHolder;
import app.common3.BuildFlags;
import app.comment.jsapi.CommentJsApi;
import app.log4.YoliLog;
import app.service.ServiceRouter;
import user.info.callback.UserInfoCallback;

public class CommentJsBridge implements CommentJsApi<CommentJsBridge> {

    /**
     * Used only as the log tag for the debug and info calls in this class; it is never sent to the
     * page.
     */
    private String interfaceName = "CommentSDKJsCallAndroidObj";

    /**
     * Returned by getJsName, which the JsBridge contract describes as the name the bridge is
     * exposed under in JavaScript.
     */
    private String jsName = "OppoFlow";
    /**
     * A weak reference keeps the host from being held alive by the bridge; onDestroy sets it to
     * null, so forwarding code checks both the reference and get().
     */
    private WeakReference<CommentJsApiCallback> callback;

    /**
     * The fromId of this article is logged and its video source is returned by getChannelType.
     */
    private final UnifiedVideoArticleEntity article;

    public CommentJsBridge(UnifiedVideoArticleEntity article, CommentJsApi.CommentJsApiCallback callback) {
        this.callback = new WeakReference<>(callback);
        this.article = article;
        // Registering here means each bridge stays in the login service until a non-null user info
        // arrives, an observe error occurs, or onDestroy runs; until then the anonymous listener
        // also keeps this bridge reachable.
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginListener);
    }

    @Override
    @JavascriptInterface
    public void closeCommentBox() {
        YoliLog.debug(interfaceName, "closeCommentBox.");
    }

    @Override
    @JavascriptInterface
    public void onCommentClick(String data) {
        YoliLog.debug(interfaceName, "onCommentClick.json=" + data);
        if (callback != null && callback.get() != null) {
            callback.get().onCommentClick(data);
        }
    }

    @Override
    @JavascriptInterface
    public void getArticleInfo(String info) {
        YoliLog.debug(interfaceName, "getArticleInfo.info=" + info);
    }

    @Override
    @JavascriptInterface
    public void onEnterCommentZone(String data) {
        YoliLog.debug(interfaceName, "onEnterCommentZone.data=" + data);
    }

    @Override
    @JavascriptInterface
    public String getSession() {
        final String session = ServiceRouter.getService(IUniformLoginService.class).getSession();
        YoliLog.debug(interfaceName, "getSession:" + session);
        // A null session becomes an empty string so the page always receives a string value.
        return session != null ? session : "";
    }

    @Override
    @JavascriptInterface
    public void onSyncUserInfoResult(String json) {
        YoliLog.debug(interfaceName, "onSyncUserInfoResult json " + json);
    }

    @Override
    @JavascriptInterface
    public void onLeaveCommentZone(String data) {
        YoliLog.debug(interfaceName, "onLeaveCommentZone.data = " + data);
    }

    @Override
    @JavascriptInterface
    public void onRelatedNewsExposured(String json) {
        YoliLog.debug(interfaceName, "onRelatedNewsExposured.json=" + json);
    }

    @Override
    @JavascriptInterface
    public void showToast(String content, boolean visible) {
        // The flag is passed straight through as the third argument of ToastUtils.showToast, using
        // the application context rather than an activity.
        ToastUtils.showToast(AppContextHolder.getInstance().getContext(), content, visible);
    }

    @Override
    @JavascriptInterface
    public void switchBigPicMode(String url) {
        YoliLog.debug(interfaceName, "switchBigPicMode url " + url);
    }

    @Override
    @JavascriptInterface
    public String getUserInfo() {
        UserInfo userInfo = null;
        // The cached user is read only after privacy consent; with no consent or no cached user,
        // the host is told comments are disabled and the page gets an empty string.
        if (ServiceRouter.getService(IBaseUserPrivacyService.class).isPrivacyAgreed()) {
            userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
            if (userInfo != null) {
                return buildUserInfoJson(userInfo);
            }
        }
        callback.get().onCommentEnabled(false);
        return "";
    }

    /**
     * Maps four user fields to the keys uid, nick_name, avatar and token, with null values turned
     * into empty strings; for example a uid of 42 and a null avatar give uid "42" and avatar "". A
     * JSONException yields an empty string.
     */
    private String buildUserInfoJson(UserInfo userInfo) {
        try {
            JSONObject userInfoJson = new JSONObject();
            userInfoJson.put("uid", StringUtils.nullToEmpty(userInfo.getUid()));
            userInfoJson.put("nick_name", StringUtils.nullToEmpty(userInfo.getNickname()));
            userInfoJson.put("avatar", StringUtils.nullToEmpty(userInfo.getAvatar()));
            userInfoJson.put("token", StringUtils.nullToEmpty(userInfo.getToken2()));
            return userInfoJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public String getUserInfoImmediately() {
        YoliLog.debug(interfaceName, "getUserInfoImmediately ");
        // Unlike getUserInfo, this skips the privacy check and never notifies the callback when no
        // user is cached.
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        if (userInfo != null) {

            return buildUserInfoJson(userInfo);
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public void startLogin(String jsonStr) {
        YoliLog.info(interfaceName, "startLogin");
        // Without privacy consent, comments are disabled at once and no listener is added.
        if (!ServiceRouter.getService(IBaseUserPrivacyService.class).isPrivacyAgreed()) {
            callback.get().onCommentEnabled(false);
            return;
        }
        // The login outcome is delivered later to loginListener.onUserInfoBack, not returned to
        // the page from this call.
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginListener);
    }

    @Override
    @JavascriptInterface
    public String getChannelType() {
        YoliLog.debug(interfaceName, "getChannelType " + article.getFromId());
        // Returns the source of the article's video object, not the fromId logged above.
        return article.getVideoArticle().getSource();
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getHost", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getIflowHost() {
        // The annotation also publishes this method in the unified JS API framework as getHost in
        // the Common category, checked by the level-1 permission strategy.
        return YoliEnvironment.getIvideoPbService().getUrl();
    }

    @Override
    @JavascriptInterface
    public void startComment(String url) {
        YoliLog.debug(interfaceName, "startComment.url=" + url);
    }

    @Override
    @JavascriptInterface
    public boolean sendCommentResult(String result, String data, boolean flag, String str) {
        // Returns true whether or not a callback is still attached.
        if (callback != null && callback.get() != null) {
            callback.get().onCommentSent(result, data, flag, str);
        }
        return true;
    }

    @Override
    @JavascriptInterface
    public boolean isHeytap() {
        return BuildFlags.isHeytap;
    }

    @Override
    @JavascriptInterface
    public void onCommentChange(String data) {
        YoliLog.debug(interfaceName, "onCommentChange.info=" + data);
        if (callback != null && callback.get() != null) {
            // The count is parsed twice; with {"comment_count_changed":2} the host gets
            // onUserInfoUpdated(true, "") and then onCommentNumChange(2), while 0, a negative
            // value or unparseable data skip the first call.
            if (parseCommentCount(data) >= 1) {
                callback.get().onUserInfoUpdated(true, "");
            }
            callback.get().onCommentNumChange(parseCommentCount(data));
        }
    }

    @Override
    @JavascriptInterface
    public void commentFailType(String data) {
        YoliLog.debug(interfaceName, "commentFailType " + data);
        if (callback != null && callback.get() != null) {
            // Failures reuse onUserInfoUpdated with false and the raw failure data.
            callback.get().onUserInfoUpdated(false, data);
        }
    }

    @Override
    @JavascriptInterface
    public void statGetCommentsFailType(String data) {
        YoliLog.debug(interfaceName, "statGetCommentsFailType.reason=" + data);
    }

    @Override
    @JavascriptInterface
    public boolean isNightMode() {
        // Reads the dark-mode state from the application context on each call.
        return AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().getContext());
    }

    @Override
    @JavascriptInterface
    public boolean isVideo() {
        return true;
    }

    @Override
    @JavascriptInterface
    public void statLikeClickEvent() {
        YoliLog.debug(interfaceName, "statLikeClickEvent");
        if (callback != null && callback.get() != null) {
            // A like click is forwarded as onReload and a dislike click as onRetry.
            callback.get().onReload();
        }
    }

    @Override
    @JavascriptInterface
    public void statdisLikeClickEvent() {
        YoliLog.debug(interfaceName, "statdisLikeClickEvent");
        if (callback != null && callback.get() != null) {
            callback.get().onRetry();
        }
    }

    @Override
    @JavascriptInterface
    public void setCommentIdAndUser(String commentId, String replyId) {
        YoliLog.debug(interfaceName, "setCommentIdAndUser id = " + commentId + "username = " + replyId);
    }

    @Override
    @JavascriptInterface
    public void openCommentPage(String dataId) {
        YoliLog.debug(interfaceName, "openCommentPage url " + dataId);
    }

    @Override
    @JavascriptInterface
    public void onCommentLongClick(String data) {
        YoliLog.debug(interfaceName, "onCommentLongClick.json=" + data);
        if (callback != null && callback.get() != null) {
            callback.get().onCommentLongClick(data);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the callback is cleared so a late login result cannot
        // reach the host.
        removeLoginListener();
        if (callback != null) {
            callback.clear();
            callback = null;
        }
    }

    /**
     * Acts as a one-shot listener; as an anonymous inner class it holds a reference to this bridge
     * for as long as it stays registered.
     */
    private UserInfoCallback loginListener = new UserInfoCallback() {
        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            if (userInfo != null) {
                YoliLog.info(interfaceName, callback + "-=-=--=--=-" + userInfo.getUserCenterState() + "-=-=--=--=-getServerState:" + userInfo.getServerState());
                if (callback != null && callback.get() != null) {
                    // Only the pair userCenterState 3 with serverState 2 gives true; any other
                    // combination gives false.
                    if (userInfo.getUserCenterState() == 3 && userInfo.getServerState() == 2) {
                        callback.get().onNightModeChanged(true);
                    } else {
                        callback.get().onNightModeChanged(false);
                    }
                }
                // Only a non-null result unregisters the listener, so a null result leaves it
                // waiting for another update.
                removeLoginListener();
            }
        }

        @Override
        public void onUserInfoObserveError(Throwable t) {
            removeLoginListener();
        }
    };

    /**
     * Public so the host can unregister early; the login service is looked up again on each call.
     */
    public void removeLoginListener() {
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(loginListener);
    }

    /**
     * Reads the integer comment_count_changed from the JSON text; malformed JSON, a missing key or
     * a non-numeric value throw JSONException and give 0.
     */
    private int parseCommentCount(String data) {
        try {
            JSONObject json = new JSONObject(data);
            return json.getInt("comment_count_changed");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public CommentJsBridge getSelf() {
        // Returns this bridge as the object the JsBridge contract calls its own instance.
        return this;
    }

    @Override
    public String getJsName() {
        return jsName;
    }
}
