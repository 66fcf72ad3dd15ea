/*
 * Exposes methods to page script in the points-mall web view. Script can read the calling package
 * name and app code, copy text, open an in-app link, ask for login, and report menu rendering and
 * DOM load completion. Script calls arrive on a background bridge thread, so every action other
 * than the two getters posts its work to the web view. Each posted task checks isAvailableDomain
 * before it acts. Login, menu and DOM-load events go to the DuibaJsListener given at construction,
 * which the hosting screen implements.
 */
package com.platform.usercenter.credits.widget.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.heytap.tbl.webkit.WebView;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.credits.R;
import com.platform.usercenter.credits.ServiceManager;
import com.platform.usercenter.credits.data.response.LinkDataCredit;
import com.platform.usercenter.mws.view.MwsWebView;
import com.platform.usercenter.newcommon.router.LinkInfo;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.CustomToast;

import java.lang.ref.WeakReference;

import app.credit.impl.CreditSdkUtil;

/**
 * 兑吧JS接口(登陆接口)
 */
public class DuibaJsInterface {
    /**
     * Used for the clipboard service and for opening links. When it is null, both getters return
     * an empty string and copying does nothing.
     */
    public Context context;
    public DuibaJsListener listener;
    public MwsWebView webView;

    public DuibaJsInterface(Context context, MwsWebView webView, DuibaJsListener listener) {
        this.context = context;
        this.webView = webView;
        this.listener = listener;
    }

    @JavascriptInterface
    public String getFromPkgName() {
        // With no context, script gets an empty string instead of the value from ServiceManager.
        if (context == null) {
            return "";
        }
        return ServiceManager.getInstance().getFromPkgName();
    }

    @JavascriptInterface
    public String getFromAppCode() {
        if (context == null) {
            return "";
        }
        return ServiceManager.getInstance().getServingAppCode();
    }

    @JavascriptInterface
    public void copyCode(final String value) {
        // Copying is skipped when there is no listener, even though copyToClipboard itself never
        // uses the listener.
        if (listener == null) {
            return;
        }
        // Posting moves the clipboard and toast work off the bridge thread and onto the web view's
        // thread.
        webView.post(() -> copyToClipboard(value));
    }

    @JavascriptInterface
    public void localRefresh(String value) {
    }

    @JavascriptInterface
    public void launchActivity(final String value) {
        // Empty or null JSON is dropped before anything is posted.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        webView.post(() -> launchLink(value));
    }

    private void launchLink(String value) {
        // The domain check runs inside the posted task, so it judges the page that is loaded when
        // the task runs, not when script made the call.
        if (webView == null || !webView.isAvailableDomain()) {
            return;
        }
        try {
            // The JSON is parsed into LinkDataCredit and converted to a LinkInfo by CreditSdkUtil,
            // and the link opens only if a LinkInfo comes back. Parse or open failures are logged
            // at info level and swallowed, so script never sees them.
            LinkDataCredit linkDataCredit = JsonUtil.stringToClass(value, LinkDataCredit.class);
            LinkInfo linkInfo = CreditSdkUtil.getLinkInfo(context, linkDataCredit);
            if (null != linkInfo) {
                linkInfo.open(context);
            }
        } catch (Exception ex) {
            UCLogUtil.i(ex.getMessage());
        }
    }

    @JavascriptInterface
    public void login() {
        // Login takes two posts: this one runs doLogin, and doLogin checks the domain and then
        // posts a LoginTask that calls the listener.
        webView.post(() -> doLogin());
    }

    /**
     * Calls the listener's login only if the listener has not been collected. The weak reference
     * stops a queued task from keeping the listener alive.
     */
    public static class LoginTask implements Runnable {

        public WeakReference<DuibaJsListener> listenerRef;

        public LoginTask(DuibaJsListener listener) {
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void run() {
            if (listenerRef == null || listenerRef.get() == null) {
                return;
            }
            listenerRef.get().login();
        }
    }

    private void doLogin() {
        if (webView == null || !webView.isAvailableDomain()) return;
        UCLogUtil.i("JS login()");
        if (webView != null && webView.isAvailableDomain()) {
            webView.post(new LoginTask(listener));
        }
    }

    @JavascriptInterface
    public void renderMenu(final String isResult) {
        // The raw string from script is forwarded unchanged, and the listener decides what it
        // means.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null || !webView.isAvailableDomain()) {
                    return;
                }
                if (null != listener) {
                    listener.renderMenu(isResult);
                }
            }
        });
    }

    @JavascriptInterface
    public void domLoadFinish(final String url) {
        // Hands the listener this web view together with the URL that the page reported.
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (webView == null || !webView.isAvailableDomain()) {
                    return;
                }
                if (null != listener) {
                    listener.onDomLoadFinish(webView, url);
                }
            }
        });
    }

    private void copyToClipboard(String value) {
        if (webView == null || !webView.isAvailableDomain()) {
            return;
        }
        if (context != null && !TextUtils.isEmpty(value)) {
            // The clip has a null label. The toast uses BaseApp's context and the copy-success
            // string, and the same resource id is logged through CreditSdkUtil.
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText(null, value);
            clipboard.setPrimaryClip(clipData);
            CustomToast.showToast(BaseApp.mContext, R.string.credit_copy_success);
            CreditSdkUtil.logToast("strid:" + R.string.credit_copy_success);
        }
    }

    /**
     * Implemented by the hosting screen. All three callbacks are invoked from tasks posted to the
     * web view.
     */
    public interface DuibaJsListener {
        void login();

        void onDomLoadFinish(WebView webView, String url);

        void renderMenu(String isResult);
    }
}
