/*
 * Connects the platform WebView to a WebLayoutClient: page start, page finish and load errors are
 * logged and then passed on, while request interception and URL overriding ask the layout client
 * first and use the default WebViewClient behaviour only when it declines. SSL errors are answered
 * through a themed modal dialog, which calls proceed on the positive button and cancel on the
 * negative button or on any other dismissal. A boolean flag shared by the dialog's listeners makes
 * sure the handler is answered once. onColorModeChanged stores the night flag, which is read only
 * when the next dialog is built, and dismisses any dialog still showing.
 */
package com.ixtavio.ca.ui.web.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;
import com.ixtavio.cmn.an.logan.LogTool;

public class AdLoadCallback extends WebViewClient {

    private final WebLayoutClient layoutClient;
    /**
     * The SSL dialog currently on screen. It is stored after show() and set back to null by its
     * own dismiss listener, so onColorModeChanged can reach it.
     */
    private AlertDialog dialog;
    /**
     * Chooses the dark or light dialog theme and the button colour, but only when a dialog is
     * built, so an open dialog keeps its old look.
     */
    private boolean nightMode;

    public AdLoadCallback(WebLayoutClient webLayoutClient) {
        layoutClient = webLayoutClient;
    }

    /**
     * A dialog dismissed here goes through its dismiss listener, which cancels the handler because
     * no button was pressed, so the SSL request ends as cancelled rather than pending.
     */
    public void onColorModeChanged(boolean isNightMode) {
        this.nightMode = isNightMode;
        AlertDialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        LogTool.i("SysWebViewClient", "onPageStarted: url = " + url);
        layoutClient.onPageStarted(url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogTool.i("SysWebViewClient", "onPageFinished: url = " + url);
        layoutClient.onPageFinished(url);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        LogTool.w("SysWebViewClient", "FeedWarn onReceivedError: errorCode = " + errorCode + ", description = " + description + ", failingUrl = " + failingUrl);
        layoutClient.onReceivedError(errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        LogTool.w("SysWebViewClient", "FeedWarn onReceivedSslError: error = " + error);
        // Super is not called; the handler is answered from the dialog instead.
        showSSLErrorAlertDialog(view.getContext(), handler);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        LogTool.w("SysWebViewClient", "FeedWarn onUnhandledKeyEvent: event = " + event);
        super.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A non-null response from the layout client replaces the network load; null falls back to
        // the default handling.
        WebResourceResponse result = layoutClient.shouldInterceptRequest(url);
        if (result != null) {
            return result;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Reduces the request to its URL string and reuses the string overload, so both WebView
        // entry points run the same layout-client check; a null request or URL goes straight to
        // super.
        if (request != null) {
            Uri uri;
            if ((uri = request.getUrl()) != null) {
                return shouldInterceptRequest(view, uri.toString());
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // True means the layout client took the URL and the WebView must not load it itself.
        boolean result = layoutClient.shouldOverrideUrlLoading(url);
        if (result) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void showSSLErrorAlertDialog(Context context, final SslErrorHandler handler) {
        try {
            Activity activity = FeedUtilities.scanForActivity(context);
            // With no handler there is nothing to answer, so no dialog is built.
            if (handler == null) {
                return;
            }
            final int themeId;
            if (nightMode) {
                themeId = android.R.style.Theme_Material_Dialog_Alert;
            } else {
                themeId = android.R.style.Theme_Material_Light_Dialog_Alert;
            }
            // Captured locals must be effectively final, so a one-element array serves as a
            // mutable flag for the listeners. A button click also dismisses the dialog: for
            // example, after "proceed" the flag is true, so onDismiss does not call cancel a
            // second time.
            final boolean[] resolved = new boolean[1];
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
            builder.setMessage("SSL证书验证错误，是否继续？");
            builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    resolved[0] = true;
                    handler.proceed();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    resolved[0] = true;
                    handler.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            // Back key and outside touches cannot close the dialog, so the user must pick a button
            // unless code dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // getButton returns buttons only once the dialog has been shown, so the colouring has
            // to follow show().
            int btnColor = Color.parseColor(this.nightMode ? "#4E77FD" : "#3D43EB");
            Button btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (btn != null) {
                btn.setTextColor(btnColor);
            }
            btn = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            if (btn != null) {
                btn.setTextColor(btnColor);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    AdLoadCallback.this.dialog = null;
                    if (!resolved[0]) {
                        resolved[0] = true;
                        handler.cancel();
                    }
                }
            });
            this.dialog = dialog;
        } catch (Exception e) {
            LogTool.w("SysWebViewClient", "FeedWarn showSSLErrorAlertDialog", e);
            if (handler != null) {
                handler.cancel();
            }
        }
    }
}
