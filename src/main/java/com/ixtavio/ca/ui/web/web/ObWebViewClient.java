/*
 * Bridges the imported browser-kernel WebViewClient to the same WebLayoutClient: page events,
 * errors and first visually non-empty paint are forwarded, and URL overriding asks the layout
 * client before the default. Intercepted responses come back from the layout client as platform
 * android.webkit responses and are rewrapped into the kernel's type. SSL errors open a themed
 * modal dialog whose buttons call proceed or cancel. A separate cancel listener covers closing
 * from code, and onColorModeChanged uses it by calling cancel() on a showing dialog. The stored
 * night flag is read only when the next dialog is built.
 */
package com.ixtavio.ca.ui.web.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.heytap.browser.export.webview.SslErrorHandler;
import com.heytap.browser.export.webview.WebResourceResponse;
import com.heytap.browser.export.webview.WebView;
import com.heytap.browser.export.webview.WebViewClient;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

public class ObWebViewClient extends WebViewClient{

    private static final String TAG = "ObWebViewClient";
    private final WebLayoutClient mWebLayoutClient;
    /**
     * The SSL dialog being shown. It is set after show() and cleared by the dismiss listener, and
     * onColorModeChanged uses it to cancel the dialog.
     */
    private AlertDialog mDialog;
    /**
     * Read only while a dialog is built, to pick its theme and button colour.
     */
    private boolean mIsNightMode;

    public ObWebViewClient(WebLayoutClient webLayoutClient) {
        mWebLayoutClient = webLayoutClient;
    }

    private void showSSLErrorAlertDialog(Context context, final SslErrorHandler handler) {
        try {
            Activity activity = FeedUtilities.scanForActivity(context);
            // With a null handler the dialog is skipped entirely and nothing is answered.
            if (handler != null) {
                final int themeId;
                if (mIsNightMode) {
                    themeId = android.R.style.Theme_Material_Dialog_Alert;
                } else {
                    themeId = android.R.style.Theme_Material_Light_Dialog_Alert;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
                builder.setMessage("SSL证书验证错误，是否继续？");
                builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                // Since the user cannot cancel the dialog, the cancel listener fires only when
                // code calls cancel(), as onColorModeChanged does.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Button clicks dismiss the dialog without cancelling it, so this listener does
                // not run after proceed and the handler gets a single answer on each path.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                });
                dialog.show();
                // Buttons exist only after show(), so the colours are applied afterwards.
                int btnColor = Color.parseColor(mIsNightMode ? "#4E77FD" : "#3D43EB");
                Button positiveBtn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (positiveBtn != null) {
                    positiveBtn.setTextColor(btnColor);
                }
                Button navigationBtn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (navigationBtn != null) {
                    navigationBtn.setTextColor(btnColor);
                }

                // Only clears the stored reference; answering the handler is left to the button
                // and cancel listeners.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        mDialog = null;
                    }
                });
                mDialog = dialog;
            }
        } catch (Exception e) {
            LogTool.w(ObWebViewClient.TAG, "FeedWarn showSSLErrorAlertDialog", e);
            if (handler != null) {
                handler.cancel();
            }
        }
    }

    /**
     * cancel() is used rather than dismiss() so the cancel listener runs and the handler receives
     * cancel; the new mode applies to the next dialog.
     */
    public void onColorModeChanged(boolean isNightMode) {
        mIsNightMode = isNightMode;
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.cancel();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogTool.i(TAG, "onPageFinished: url = " + url);
        mWebLayoutClient.onPageFinished(url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogTool.i(TAG, "onPageStarted: url = " + url);
        mWebLayoutClient.onPageStarted(url, favicon);
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogTool.w(TAG, "FeedWarn onReceivedError: errorCode = " + errorCode + ", description = " + description + ", failingUrl = " + failingUrl);
        mWebLayoutClient.onReceivedError(errorCode, description, failingUrl);
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogTool.w(TAG, "FeedWarn onReceivedSslError: error = " + error);
        showSSLErrorAlertDialog(view.getContext(), handler);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        LogTool.w(TAG, "FeedWarn onUnhandledKeyEvent: event = " + event);
        super.onUnhandledKeyEvent(view, event);
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only the MIME type, encoding and data stream are copied into the kernel's response type,
        // so a status code or headers set on the layout client's response are not carried over.
        android.webkit.WebResourceResponse webResponse = mWebLayoutClient.shouldInterceptRequest(url);
        if (webResponse != null) {
            WebResourceResponse response = new WebResourceResponse(webResponse.getMimeType(), webResponse.getEncoding(), webResponse.getData());
            return response;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the layout client handled the URL, so the default is not consulted.
        boolean result = mWebLayoutClient.shouldOverrideUrlLoading(url);
        if (result) {
            return result;
        }
        result = super.shouldOverrideUrlLoading(view, url);
        return result;
    }

    /**
     * Passed straight to the layout client with no logging.
     */
    public void didFirstVisuallyNonEmptyPaint(WebView view) {
        mWebLayoutClient.didFirstVisuallyNonEmptyPaint();
    }
}
