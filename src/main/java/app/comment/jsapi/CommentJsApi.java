package app.comment.jsapi;

import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy;

import app.bridge2.JsBridge;

public interface CommentJsApi<T> extends JsBridge<T> {

    interface CommentJsApiCallback{

        void onNightModeChanged(boolean isNight);

        void onUserInfoUpdated(boolean isSave, String currentTime);

        void onReload();

        void onRetry();

        void onCommentEnabled(boolean isEnabled);

        //评论个数发生改变
        void onCommentNumChange(int num);

        //监听发送评论结果
        void onCommentSent(String commentId, String content, boolean addToZone, String title);

        //监听评论点击
        void onCommentClick(String commentId);

        void onCommentLongClick(String commentId);
    }

    @UnifiedJsApi(category = "Common", name = "getHost", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    String getIflowHost();

    /**
     * 打开评论详情页
     */
    void openCommentPage(String url);

    @UnifiedJsApi(category = "Common", name = "isVideo")
    boolean isVideo();

    @UnifiedJsApi(category = "Common", name = "isHeytap")
    boolean isHeytap();

    @UnifiedJsApi(category = "Common", name = "isDarkMode")
    boolean isNightMode();

    /**
     * 显示Toast
     */
    void showToast(String msg, boolean isLong);

    void setCommentIdAndUser(String cid, String key);

    void getArticleInfo(String aid);

    /**
     * 唤起评论输入
     */
    void startComment(String commentId);

    /**
     * 发送评论结果
     */
    boolean sendCommentResult(String cid, String content, boolean showToast, String title);

    /**
     * 更新用户信息
     *
     */
    void onSyncUserInfoResult(String str);

    /**
     * 监听进入评论区
     *
     */
    void onEnterCommentZone(String id);

    /**
     * 监听离开评论区
     *
     */
    void onLeaveCommentZone(String id);

    void onRelatedNewsExposured(String articleInfo);

    @UnifiedJsApi(category = "Login", name = "startLogin", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    void startLogin(String url);

    /**
     * 关闭评论框
     */
    void closeCommentBox();

    @UnifiedJsApi(category = "User", name = "getSession", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    String getSession();

    @UnifiedJsApi(category = "User", name = "getUserInfo", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    String getUserInfo();

    @UnifiedJsApi(category = "User", name = "getUserInfoImmediately", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    String getUserInfoImmediately();

    //切换大图模式
    @UnifiedJsApi(category = "Action", name = "openBigPicMode", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    void switchBigPicMode(String in);

    String getChannelType();

    void statLikeClickEvent();

    void statdisLikeClickEvent();

    void statGetCommentsFailType(String s);

    void commentFailType(String s);

    void onCommentChange(String s);

    void onCommentClick(String id);

    void onCommentLongClick(String id);


}
