/*
 * Connects a host web view to the JavaScript bridge held by a WebJsApiManager, and supplies the
 * per-page state that the bridge asks for. A caller passes either a platform WebView or an
 * IWebView. The first successful injection wraps it in a WebViewAdapter, which routes resource
 * cache and visit id requests back to this manager. It then hands the adapter to the bridge,
 * attaches a mobile download dialog if one can be built, and fires a statistics event. Night mode,
 * prompt handling, scroll position and destroy are passed on to the bridge or the dialog.
 */
package com.ixtavio.ca.ui.web.web.js.injector;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.api.WebInjection;
import com.ixtavio.ca.core.innerapi.utils.AppContext;
import com.ixtavio.ca.core.innerapi.utils.IdUtilities;
import com.ixtavio.ca.core.innerapi.utils.Stat;
import com.ixtavio.ca.ui.common.view.MobileDownloadDialog;
import com.ixtavio.ca.ui.web.api.WebUtilities;
import com.ixtavio.ca.ui.web.view.WebViewApi;
import com.ixtavio.ca.ui.web.web.js.IMobileDownloadDialogBuilder;
import com.ixtavio.ca.ui.web.web.js.WebJsApiManager;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebInjectionManager extends WebInjection {
    private static final String TAG = "WebInjectionManager";
    private final WebJsApiManager mWebJsApiManager;
    private final Context mContext;
    private WebViewApi.ResourceCache2 mWebResCache;
    /**
     * Guards injectJsApi so its body runs once per manager. Nothing in this class clears it, so
     * later calls, even with a different view, only log.
     */
    private final AtomicBoolean injectJs = new AtomicBoolean(false);
    private String mVisitId;
    /**
     * Read from the system state at construction and afterwards changed only through setNightMode.
     * It is applied to the dialog when the dialog is created and whenever the mode changes.
     */
    private boolean isNightMode;
    private IMobileDownloadDialogBuilder mDialogBuilder;
    private MobileDownloadDialog mMobileDownloadDialog;

    /**
     * A null context falls back to the application context from AppContext, so mContext is not
     * null when AppContext.get() returns a context.
     */
    public WebInjectionManager(Context context) {
        if (context == null) {
            context = AppContext.get();
        }
        mContext = context;
        isNightMode = WebUtilities.isNightMode(mContext);
        mWebJsApiManager = new WebJsApiManager(mContext, 2, false);
    }

    @NonNull
    public synchronized WebViewApi.ResourceCache2 getResourceCache(Context context) {
        if (mWebResCache == null) {
            mWebResCache = new WebViewApi.ResourceCache2() {
                @Override
                public Map<String, Boolean> getResourceIntercept() {
                    return null;
                }

                @Override
                public boolean isResourceCachedEnable() {
                    return false;
                }

                @Override
                public void setResourceCachedEnable(boolean enable) {

                }

                @Override
                public boolean isResourceCached(String url) {
                    return false;
                }

                @Override
                public WebResourceResponse loadResourceFormLocalCache(String url) {
                    return null;
                }
            };
        }
        return mWebResCache;
    }

    @Override
    @NonNull
    public synchronized String getVisitId() {
        if (mVisitId == null) {
            mVisitId = IdUtilities.generateUniqueId();
        }
        return mVisitId;
    }

    @Override
    public void injectJsApi(WebView webView) {
        LogTool.i(TAG, "injectJsApi WebView=" + webView);
        if (webView == null) return;
        // Wraps the platform view so that both overloads share the one-time injection path below.
        injectJsApi(new SysWebViewAdapter(webView));
    }

    @Override
    public void setNightMode(boolean isNightMode) {
        // Returns early when the mode is unchanged, so the dialog is notified only on a real
        // switch.
        if (isNightMode == this.isNightMode) return;
        this.isNightMode = isNightMode;
        if (mMobileDownloadDialog != null) {
            mMobileDownloadDialog.onModeChanged(isNightMode);
        }
    }

    @Override
    public void injectJsApi(IWebView webView) {
        View view = null;
        if (webView != null) {
            view = webView.getWebView();
        }
        LogTool.i(TAG, "injectJsApi IWebView=" + webView + ",webView=" + view);
        // Both the wrapper and the view it exposes must be non-null. A null in either returns
        // before the flag is set, so a later call with a valid view can still inject.
        if (webView == null || view == null) return;
        if (!injectJs.compareAndSet(false, true)) {
            LogTool.i(TAG, "already inject js!");
            return;
        }
        WebViewAdapter adapter = new WebViewAdapter(this, webView);
        mWebJsApiManager.injectJsApi(mContext, adapter);
        Context context = view.getContext();
        // The dialog is built at most once. It is built only when a builder was set before this
        // first injection and the view's context is an Activity; with an application context no
        // dialog is attached.
        if (mMobileDownloadDialog == null && mDialogBuilder != null && context instanceof Activity) {
            mMobileDownloadDialog = mDialogBuilder.buildMobileDownloadDialog((Activity) context);
        }
        if (mMobileDownloadDialog != null) {
            // Applies the stored mode here because setNightMode may have changed it before the
            // dialog existed.
            mMobileDownloadDialog.onModeChanged(isNightMode);
            mWebJsApiManager.setMobileDownloadDialog(mMobileDownloadDialog);
        }
        Stat.newStat(mContext, 122)
                .putStatMsg(Stat.newStatMsgObject()
                        .put("url", webView.getUrl())
                        .put("visitId", getVisitId())
                        .getStatMsg())
                .fire();
    }

    @Override
    public void destroy() {
        mWebJsApiManager.destroy();
    }

    @Override
    public boolean onJsPrompt(String url, String message, IJsPromptResult jsPromptResult) {
        // Adapts the caller's prompt result to the bridge's result type. A null jsPromptResult
        // turns cancel and confirm into no-ops, and the bridge's return value is passed straight
        // back.
        return mWebJsApiManager.onJsPrompt(url, message, new com.ixtavio.cmn.jsapi.api.IJsPromptResult() {
            @Override
            public void cancel() {
                if (jsPromptResult != null) {
                    jsPromptResult.cancel();
                }
            }

            @Override
            public void confirm(String value) {
                if (jsPromptResult != null) {
                    jsPromptResult.confirm(value);
                }
            }
        });
    }

    /**
     * Takes effect only if called before the first successful injectJsApi, because the dialog is
     * built there and the injection body never runs again.
     */
    public void setMobileDownloadDialogBuilder(IMobileDownloadDialogBuilder builder) {
        this.mDialogBuilder = builder;
    }

    @Override
    public void setWebWindowScrollY(boolean isComplete, int scrollY) {
        mWebJsApiManager.setWebWindowScrollY(isComplete, scrollY);
    }
}
