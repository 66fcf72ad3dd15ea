/*
 * Gives H5 pages login, session and user-info calls, plus two credit-page openers. Most calls
 * first check that the current page url is whitelisted and the referrer passes checkJumpUrl;
 * isLogin and close skip that check. The constructor registers a weakly-held listener with the
 * login service. Login state changes come back through LoginStateListener, postLoginResult moves
 * them to the main thread, and they reach the page as a javascript: call to onLogined. The host
 * must call setUrl as pages change, setActivity before getUserInfo, and unregisterLoginListener
 * when finished; it also reads and resets the flags the credit openers set.
 */
package com.heytap.yoli.h5.jsinterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.heytap.common.utils.StringUtils;
import com.heytap.config.business.h5.DomainWhiteListManager;
import com.heytap.login.UserInfo;
import com.heytap.mid_kit.common.jsapi.AccountJsApiHelper;
import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.mid_kit.common.jsapi.JsApiHelper;
import com.heytap.mid_kit.common.jsapi.interfaces.ILoginJsApi;
import com.heytap.mid_kit.common.jsapi.interfaces.IUserJsApi;
import com.heytap.struct.webservice.executor.AppExecutors;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel1PermissionStrategy;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy;
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService;
import com.heytap.yoli.component.utils.ShowOnLock;

import user.info.callback.UserInfoCallback;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginJsInterface extends BaseJsInterface implements ILoginJsApi, IUserJsApi {
    private static final String TAG = "LoginJsInterface";

    /**
     * Set only through setActivity and handed to getUserInfoWithLogin; it stays null until the
     * host sets it.
     */
    private Activity activity;
    /**
     * Starts as the proxy's url at construction and is replaced by setUrl; every guarded call
     * tests it against the domain whitelist.
     */
    private String url;
    private String referrerUrl;
    private UserInfoCallback loginStateListener;
    /**
     * Set to true only when the matching helper reports the page opened; only the setter clears
     * it.
     */
    private boolean creditDetailOpened;
    private boolean creditInstructionsOpened;
    /**
     * Static nested class holding a WeakReference, so the login service's hold on this listener
     * does not keep the interface, and with it the WebView proxy, reachable.
     */
    public static final class LoginStateListener implements UserInfoCallback {

        public WeakReference<LoginJsInterface> jsInterfaceRef;

        public LoginStateListener(LoginJsInterface loginJsInterface) {
            this.jsInterfaceRef = new WeakReference<>(loginJsInterface);
        }

        @Override
        public void onUserInfoBack(@Nullable UserInfo userInfo) {
            LoginJsInterface jsInterface = jsInterfaceRef.get();
            // Once the interface has been collected, or no user info arrives, the update is
            // dropped without notifying anyone.
            if (userInfo == null || jsInterface == null) {
                return;
            }
            // Success needs both states at once: userCenterState 3 with serverState 2 reports
            // success, while 3 with 1, or 2 with 2, reports failed.
            if (userInfo.getUserCenterState() == 3 && userInfo.getServerState() == 2) {
                notifyLoginResult(jsInterface, true);
            } else {
                notifyLoginResult(jsInterface, false);
            }
        }

        @Override
        public void onUserInfoObserveError(@NonNull Throwable throwable) {
            // Observe errors are only logged; the page gets no onLogined call for them.
            YoliLog.error(TAG, "onUserInfoObserveError!");
        }
    }

    private static void notifyLoginResult(LoginJsInterface loginJsInterface, boolean loginSuccess) {
        loginJsInterface.postLoginResult(loginSuccess);
    }

    @SuppressLint("CheckResult")
    public LoginJsInterface(BaseJsApiProxy jsApiProxy) {
        super(jsApiProxy);
        // Created before registration so the same instance can be removed later in
        // unregisterLoginListener.
        this.loginStateListener = new LoginStateListener(this);
        this.url = jsApiProxy.getUrl();
        // A null referrer makes checkJumpUrl pass until setUrl supplies a real one.
        this.referrerUrl = null;
        // The service holds this listener until unregisterLoginListener runs; only the interface
        // itself is held weakly.
        ServiceRouter.getService(IUniformLoginService.class).addLoginListener(loginStateListener);
    }

    /**
     * 来源页url为空或在白名单内时才允许调用
     */
    private boolean checkJumpUrl() {
        // An empty referrer and a null one both pass, so a page opened without a referrer is
        // judged only by its own url.
        if (TextUtils.isEmpty(referrerUrl)
                || DomainWhiteListManager.isWhiteListedUrl(referrerUrl)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The login callback can arrive on any thread, and loadUrl on the WebView has to run on the
     * main thread.
     */
    private void postLoginResult(final boolean loginSuccess) {
        AppExecutors.runOnMainThread(() -> callOnLogined(loginSuccess));
    }

    private void callOnLogined(boolean loginSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            // put with a literal key and string value should not throw; if it did, the JSON would
            // go out as {} and the page would still be called.
            jsonObject.put("status", loginSuccess ? "success" : "failed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With a successful login this builds
        // "javascript:<jsName>.onLogined({\"status\":\"success\"})", which calls the page-side
        // handler on the same object name.
        String loginResult = String.format(Locale.CHINA, "javascript:%s.onLogined(%s)", getJsName(),
                jsonObject.toString());
        mJsApiProxy.loadUrl(loginResult);
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "startLogin", category = "Login", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void startLogin() {
        // A non-whitelisted page or referrer makes the call do nothing silently; page script gets
        // no error.
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return;
        }
        // When handleLockedEntry returns true it has taken over the entry, and the login screen is
        // not started.
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return;
        }
        AccountJsApiHelper.startLogin(mJsApiProxy.getContainerView());
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "isLogin", category = "Login", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public boolean isLogin() {
        // Reads the service state directly, with no whitelist check, so any page allowed by the
        // level-2 strategy can ask.
        return ServiceRouter.getService(IUniformLoginService.class).isRegistered();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "getNewsSource", category = "Common", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public String getNewsSource() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            // An empty string stands for both a blocked call and a missing user, so the page
            // cannot tell them apart.
            return "";
        }
        // Reads only the cached user info and does not fetch it; a null cache gives "".
        UserInfo userInfo = ServiceRouter.getService(IUniformLoginService.class).getCachedUserInfo();

        if (userInfo != null) {
            // nullToEmpty keeps the result non-null even when the cached user has no source.
            return StringUtils.nullToEmpty(userInfo.getUserSource());
        }
        return "";
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "getSession", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    @NotNull
    public String getSession() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return "";
        }

        return AccountJsApiHelper.getSession();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "close", category = "Action", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void close() {
        // Returns early when the container view is already gone; otherwise it finishes the hosting
        // Activity through the WebView's context.
        if (mJsApiProxy.getContainerView() == null) {
            return;
        }
        ((Activity) mJsApiProxy.getWebViewContext()).finish();
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "getUserInfo", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    @NotNull
    public String getUserInfo() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return "";
        }
        // Same lock check as startLogin, because this path may start login when the user is not
        // signed in.
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return "";
        }
        // Uses the Activity from setActivity, not the WebView context that the other methods use.
        return AccountJsApiHelper.getUserInfoWithLogin(activity);
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "getUserInfoImmediately", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    @NotNull
    public String getUserInfoImmediately() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return "";
        }

        // Unlike getUserInfo it has no lock check and only returns what is available now.
        return AccountJsApiHelper.getUserInfoImmediately();
    }

    @Override
    @JavascriptInterface
    @UnifiedJsApi(name = "getFeedsSession", category = "User", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    @NotNull
    public String getFeedsSession() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return "";
        }

        return AccountJsApiHelper.getFeedsSession();
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "openCreditDetail", category = "Task", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void openCreditDetail() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return;
        }
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return;
        }

        // The flag records only an open the helper reports as successful, so the host can react
        // when the user comes back from that page.
        if (JsApiHelper.openCreditDetail(mJsApiProxy.getWebViewContext())) {
            creditDetailOpened = true;
        }
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "openCreditInstructions", category = "Task", permissionStrategy = DefaultLevel1PermissionStrategy.class)
    public void openCreditInstructions() {
        if (!DomainWhiteListManager.isWhiteListedUrl(url) || !checkJumpUrl()) {
            return;
        }
        if (ShowOnLock.INSTANCE.handleLockedEntry(mJsApiProxy.getWebViewContext())) {
            return;
        }

        // Same pattern as openCreditDetail, with its own flag.
        if (JsApiHelper.openCreditInstructions(mJsApiProxy.getWebViewContext())) {
            creditInstructionsOpened = true;
        }
    }

    public boolean isCreditDetailOpened() {
        return creditDetailOpened;
    }

    public void setCreditDetailOpened(boolean creditDetailOpened) {
        this.creditDetailOpened = creditDetailOpened;
    }

    public boolean isCreditInstructionsOpened() {
        return creditInstructionsOpened;
    }

    public void setCreditInstructionsOpened(boolean creditInstructionsOpened) {
        this.creditInstructionsOpened = creditInstructionsOpened;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must be called when the WebView moves to a new page, because every guarded call checks these
     * two values.
     */
    public void setUrl(String url, String referrer) {
        this.url = url;
        this.referrerUrl = referrer;
    }

    @Override
    @NotNull
    public String getJsName() {
        return "OppoVideo";
    }

    /**
     * 释放LoginStateListener的引用
     */
    public void unregisterLoginListener() {
        // Removes the same listener instance registered in the constructor; until this runs the
        // service keeps delivering login updates to it.
        ServiceRouter.getService(IUniformLoginService.class).removeLoginListener(loginStateListener);
    }
}
