/*
 * Lets a WebView page read the signed-in user's session, profile and token, and forwards its
 * comment and like events to the host app. Every @JavascriptInterface method either reads state or
 * only logs. Login data comes from the unified login service, fetched through ServiceRouter on
 * each call. Event methods reach the host through the CommentCallback set with setCallback, and
 * getChannelType reads the article set with setArticle. The constructor registers a login listener
 * that reports the logged-in state to the callback once and then unregisters itself. onDestroy
 * also unregisters it, so the callback must be set before that result arrives or the result is
 * lost.
 */
package app.jsbridge2;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import app.AppContextHolder;
import app.activitystack.ActivityStack;
import app.comment.jsapi.CommentJsApi;
import app.common3.BuildFlags;
import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.heytap.common.utils.StringUtils;
import com.heytap.common.utils.toast.ToastUtils;
import com.heytap.login.UserInfo;
import com.heytap.login.yoli.YoliEnvironment;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.video.unified.biz.entity.UnifiedVideoArticleEntity;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;

import org.json.JSONException;
import org.json.JSONObject;

import track.JsonUtils;

import user.info.callback.UserInfoCallback;

/**
 * 这个类用于把用户 token、uid 等登录信息提供给 H5； 转发文章点赞、评论事件，如果要处理评论或点赞事件，需要依赖此js
 * bridge实现。
 */
public class OppoFlowJsBridge implements CommentJsApi<OppoFlowJsBridge> {

    private static final String TAG = "a";
    private static final String JS_NAME = "OppoFlow";

    /**
     * 返回当前登录 session，为空时返回 ""
     * @tag1 getSession
     */
    @Override
    @JavascriptInterface
    public String getSession() {
        YoliLog.debug(TAG, "getSession");
        // The session is looked up on every call, not cached here; a null session becomes "" so
        // the page always receives a string.
        String session = ServiceRouter.getService(IUniformLoginService.class).getSession();
        return (null == session) ? "" : session;
    }

    /**
     * js方法：获取登录后的用户信息 返回类型： uid，昵称，头像，token；未获取到时拉起登录并返回 "" <br/>
     * 返回值：json 格式化数据
     * @tag1 getUserInfo
     */
    @Override
    @JavascriptInterface
    public String getUserInfo() {
        String value = "";
        // JSON comes back only when the service reports a registered user and has cached user
        // info. Otherwise the login page is opened and "" is returned at once, so the page does
        // not wait for the login to finish.
        if (ServiceRouter.getService(IUniformLoginService.class).isRegistered()) {
            UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
            if (null != userInfo) {
                return buildUserInfoJson(userInfo);
            }
        }
        // When no current activity is found, the login page is not opened and the method still
        // returns "".
        Activity ctx = findActivity();
        if (null != ctx) {
            ServiceRouter.getService(IUniformLoginService.class).openLoginPage(ctx);
        }
        return value;
    }

    /**
     * Get cached user information
     *
     * @return Json
     * @tag1 getUserInfoImmediately
     */
    @Override
    @JavascriptInterface
    public String getUserInfoImmediately() {
        YoliLog.debug(TAG, "getUserInfoImmediately ");
        // Unlike getUserInfo, this skips the isRegistered check and never opens the login page; it
        // returns "" when nothing is cached.
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();
        if (null != userInfo) {
            return buildUserInfoJson(userInfo);
        }
        return "";
    }

    /**
     * @tag1 openCommentPage
     */
    @Override
    @JavascriptInterface
    public void openCommentPage(String params) {
        YoliLog.debug(TAG, "openCommentPage url " + params);
    }

    /**
     * start login
     * @tag1 startLogin
     */
    @Override
    @JavascriptInterface
    public void startLogin(String params) {
        YoliLog.debug(TAG, "startLogin");
        Activity ctx = findActivity();
        if (null != ctx) {
            ServiceRouter.getService(IUniformLoginService.class).openLoginPage(ctx);
        }
    }

    /**
     * toast
     * @tag1 showToast
     */
    @Override
    @JavascriptInterface
    public void showToast(String msg, boolean isShort) {
        // Uses the application context, so the toast does not depend on a foreground activity.
        ToastUtils.showToast(AppContextHolder.getInstance().getApplication(), msg, isShort);
    }

    /**
     * comment result callback
     * @tag1 sendCommentResult
     */
    @Override
    @JavascriptInterface
    public boolean sendCommentResult(String commentId, String userIcon, boolean isLike, String commentInfo) {
        if (null != callback) {
            callback.onCommentSent(commentId, userIcon, isLike, commentInfo);
        }
        // Returns true whether or not a callback was set to receive the result.
        return true;
    }

    /**
     * @tag1 startComment
     */
    @Override
    @JavascriptInterface
    public void startComment(String json) {
        YoliLog.debug(TAG, "startComment.url=" + json);
    }

    /**
     * @tag1 switchBigPicMode
     */
    @Override
    @JavascriptInterface
    public void switchBigPicMode(String mode) {
        YoliLog.debug(TAG, "switchBigPicMode url " + mode);
    }

    /**
     * list of comment changes
     * @tag1 onCommentChange
     */
    @Override
    @JavascriptInterface
    public void onCommentChange(String json) {
        YoliLog.debug(TAG, "onCommentChange.info=" + json);
        if (callback != null) {
            // parseCommentCount returns 0 for malformed JSON or a missing key. For
            // {"comment_count_changed":2} the callback gets onCommentResult(true, "") and then
            // onCommentNumChange(2). For 0 or a negative count it gets only onCommentNumChange.
            final int commentCount = parseCommentCount(json);
            if (commentCount >= 1) {
                callback.onCommentResult(true, "");
            }
            // The JSON is parsed a second time here and yields the same count as above.
            callback.onCommentNumChange(parseCommentCount(json));
        }
    }

    /**
     * comment click
     * @tag1 onCommentClick
     */
    @Override
    @JavascriptInterface
    public void onCommentClick(String json) {
        YoliLog.debug(TAG, "onCommentClick.json=" + json);
        if (callback != null) {
            callback.onCommentClick(json);
        }
    }

    /**
     * no use，comment list event
     * @tag1 onCommentLongClick
     */
    @Override
    public void onCommentLongClick(String json) {
    }

    /**
     * Notice to the APP that the sync user info operation has been completed
     *
     * @tag1 onSyncUserInfoResult
     */
    @Override
    @JavascriptInterface
    public void onSyncUserInfoResult(String userInfo) {
        YoliLog.debug(TAG, "onSyncUserInfoResult json " + userInfo);
    }

    /**
     * @tag1 onEnterCommentZone
     */
    @Override
    @JavascriptInterface
    public void onEnterCommentZone(String json) {
        YoliLog.debug(TAG, "onEnterCommentZone.data=" + json);
    }

    /**
     * exit comment zone
     * @tag1 onLeaveCommentZone
     */
    @Override
    @JavascriptInterface
    public void onLeaveCommentZone(String json) {
        YoliLog.debug(TAG, "onLeaveCommentZone.data = " + json);
    }

    @Override
    @JavascriptInterface
    public void setCommentIdAndUser(String id, String nickName) {
        YoliLog.debug(TAG, "setCommentIdAndUser id = " + id + "username = " + nickName);
    }

    /**
     * Reads "id" and "username" from a JSON object and logs them; malformed JSON only prints a
     * stack trace.
     */
    public void logCommentIdAndUser(String json) {
        try {
            JSONObject jObj = new JSONObject(json);
            String id  = JsonUtils.getString(jObj, "id");
            String username = JsonUtils.getString(jObj, "username");
            YoliLog.debug(TAG, "setCommentIdAndUser id = " + id + "username = " + username);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @tag1 closeCommentBox
     */
    @JavascriptInterface
    @Override
    public void closeCommentBox() {
        YoliLog.debug(TAG, "closeCommentBox.");
    }

    /**
     * @tag1 getArticleInfo
     */
    @Override
    @JavascriptInterface
    public void getArticleInfo(String articleInfoJson) {
        YoliLog.debug(TAG, "getArticleInfo.info=" + articleInfoJson);
    }

    /**
     * @tag1 statLikeClickEvent
     */
    @Override
    @JavascriptInterface
    public void statLikeClickEvent() {
        YoliLog.debug(TAG, "statLikeClickEvent");
        if (callback != null) {
            callback.onLikeClick();
        }
    }

    /**
     * @tag1 statdisLikeClickEvent
     */
    @Override
    @JavascriptInterface
    public void statdisLikeClickEvent() {
        YoliLog.debug(TAG, "statdisLikeClickEvent");
        if (callback != null) {
            callback.onDislikeClick();
        }
    }

    @Override
    @JavascriptInterface
    public void onRelatedNewsExposured(String json) {
        YoliLog.debug(TAG, "onRelatedNewsExposured.json=" + json);
    }

    @Override
    @JavascriptInterface
    public void commentFailType(String failType) {
        YoliLog.debug(TAG, "commentFailType " + failType);
        if (null != callback) {
            // The failure reason from the page becomes the second argument; the success path in
            // onCommentChange passes "" there instead.
            callback.onCommentResult(false, failType);
        }
    }

    @Override
    @JavascriptInterface
    public void statGetCommentsFailType(String failType) {
        YoliLog.debug(TAG, "statGetCommentsFailType.reason=" + failType);
    }

    /**
     * @tag1 getChannelType
     */
    @JavascriptInterface
    @Override
    public String getChannelType() {
        // Logs the article's from-id but returns its source; "" is returned until setArticle has
        // supplied an article.
        YoliLog.debug(TAG, "getChannelType " + (null != article ? article.getFromId() : null));
        if (null != article) {
            return article.getSource();
        }
        return "";
    }

    /**
     * @tag1 isVideo
     */
    @JavascriptInterface
    @Override
    public boolean isVideo() {
        // Always reports true, whatever article is set.
        return true;
    }

    /**
     * @tag1 isHeytap
     */
    @JavascriptInterface
    @Override
    public boolean isHeytap() {
        return BuildFlags.isHeytap;
    }

    /**
     * @tag1 getHost
     */
    @Override
    @JavascriptInterface
    @UnifiedJsApi(category = "Common", name = "getHost", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getIflowHost() {
        // Also exposed to the unified JS API framework as "Common"/"getHost" under the level-1
        // permission strategy; the URL comes from the environment's service configuration.
        return YoliEnvironment.getIvideoPbService().getUrl();
    }

    @JavascriptInterface
    @Override
    public boolean isNightMode() {
        // Dark mode is read from the application context, so the answer does not depend on the
        // page's activity.
        return AppUtilsVideo.isDarkMode(AppContextHolder.getInstance().getApplication());
    }

    @Override
    public String getJsName() {
        return JS_NAME;
    }

    /**
     * One-shot listener: both the success and the error path unregister it, so it reports at most
     * one result. Only user-center state 3 together with server state 2 counts as logged in, and
     * any other pair reports false. A null user or a missing callback reports nothing, but the
     * listener is still removed.
     */
    private UserInfoCallback loginListener = new UserInfoCallback() {

        @Override
        public void onUserInfoObserveError(Throwable t) {
            // On error the callback is not told anything; the listener is only removed.
            releaseLoginObserver();
        }

        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            if (callback != null && null != userInfo) {
                if (userInfo.getUserCenterState() == 3 && userInfo.getServerState() == 2) {
                    callback.setLoggedIn(true);
                } else {
                    callback.setLoggedIn(false);
                }
            }
            releaseLoginObserver();
        }
    };

    /**
     * Stays null until setArticle is called; getChannelType falls back to "" while it is null.
     */
    private UnifiedVideoArticleEntity article;

    public void setArticle(UnifiedVideoArticleEntity articleEntity) {
        this.article = articleEntity;
    }

    private void releaseLoginObserver() {
        removeLoginObserver();
    }

    private void removeLoginObserver() {
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(loginListener);
    }

    /**
     * 注册登录监听器 最终返回登录信息或者登录异常。 返回结果只触发一次，请求结束后就进行反注册。 请在onDestroy和合适的时机反注册，防止内存泄漏
     */
    public OppoFlowJsBridge() {
        // Registration happens on construction, so each instance must later reach onDestroy or a
        // login result to be unregistered.
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginListener);
    }

    @Override
    public OppoFlowJsBridge getSelf() {
        return this;
    }

    /**
     * May be null; every forwarding method checks it before calling, so events that arrive before
     * setCallback are dropped.
     */
    private CommentCallback callback;

    public void setCallback(CommentCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public void onDestroy() {
        // Covers the case where no login result ever arrived and the listener is still registered.
        removeLoginObserver();
    }


    /**
     * Returns 0 when the JSON is malformed or has no "comment_count_changed" integer, so
     * onCommentChange treats it as no new comment.
     */
    private int parseCommentCount(String json) {
        int messageCount = 0;
        try {
            JSONObject object = new JSONObject(json);
            messageCount = object.getInt("comment_count_changed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return messageCount;
    }


    /**
     * Implemented by the host screen; each method receives one kind of event forwarded from the
     * bridge.
     */
    public interface CommentCallback {

        void onCommentSent(String s1, String s2, boolean flag, String s3);

        void setLoggedIn(boolean param);

        void onCommentClick(String s);

        void onCommentResult(boolean b, String failType);

        void onCommentNumChange(int messageCount);

        void onLikeClick();

        void onDislikeClick();
    }

    @Nullable
    private Activity findActivity() {
        // The cast requires the Application to implement ActivityStack, and the result can be null
        // when there is no current activity.
        final Activity activity = ((ActivityStack) AppContextHolder.getInstance().getApplication()).getCurrentFragmentActivity();
        return activity;
    }

    /**
     * Builds {"uid","nick_name","avatar","token"}, with null fields written as "". The token comes
     * from getToken2. A JSONException yields "" rather than partial JSON.
     */
    private String buildUserInfoJson(UserInfo userInfo) {
        String value;
        try {
            JSONObject object = new JSONObject();
            object.put("uid", StringUtils.nullToEmpty(userInfo.getUid()));
            object.put("nick_name", StringUtils.nullToEmpty(userInfo.getNickname()));
            object.put("avatar", StringUtils.nullToEmpty(userInfo.getAvatar()));
            object.put("token", StringUtils.nullToEmpty(userInfo.getToken2()));
            value = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }
}
