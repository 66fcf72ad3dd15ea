/*
 * Supplies the WebChromeClient side of the web views. JavaScript alert and prompt calls and
 * geolocation requests become AlertDialogs on the host Activity, and each is answered through the
 * result or callback object WebView passed in. Progress and title changes are relayed to two hooks
 * that do nothing until a subclass overrides them. Each dialog path first checks that the Activity
 * is not finishing, so no dialog is built on an Activity that is going away. A window a page asks
 * to open gets a child WebView, and each link it follows is either taken by shouldHandleUrl or
 * sent out as an ACTION_VIEW intent.
 */
package com.cyvenor.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.rallerel.imgo.util.AppOpener;

public class BaseWebChromeClient extends WebChromeClient {
    /**
     * Activity that hosts the dialogs and child WebViews, set once by the constructor;
     * onGeolocationPermissionsShowPrompt and onCreateWindow treat null as no UI being available.
     */
    private Activity hostActivity;

    public BaseWebChromeClient(Activity activity) {
        this.hostActivity = activity;
    }

    /**
     * Static accessor so code outside the instance can reach the same Activity the dialogs use.
     */
    public static Activity getHostActivity(BaseWebChromeClient client) {
        return client.hostActivity;
    }

    /**
     * Called from onProgressChanged with the progress as a decimal string, so 75 arrives as "75".
     */
    public void onProgressUpdated(WebView webView, String progress) {
    }

    /**
     * Called from onReceivedTitle after the base class has handled the title.
     */
    public void onTitleUpdated(WebView webView, String title) {
    }

    /**
     * Decides whether the subclass consumes a link followed inside a window made by
     * onCreateWindow; returning false, as here, sends every such link to an external ACTION_VIEW
     * intent.
     */
    public boolean shouldHandleUrl(View view, String url) {
        return false;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        // Cancelling before returning true tells WebView the prompt was handled, so the page's
        // prompt() call gets no value instead of waiting on a dialog that is never shown.
        if (hostActivity.isFinishing()) {
            result.cancel();
            return true;
        }
        // Single-line text field prefilled with the page's default value; its text at the moment
        // OK is pressed becomes the prompt's return value.
        final EditText input = new EditText(hostActivity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(defaultValue);
        // Each way of closing the dialog (OK, Cancel, or back or outside touch through the cancel
        // listener) answers result once, and the page's script stays blocked until that happens.
        new AlertDialog.Builder(hostActivity).setView(input)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                }).create().show();

        // True means this client owns the prompt, so WebView shows no dialog of its own.
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin,
            @NonNull final GeolocationPermissions.Callback callback) {
        // Without a usable Activity the origin is denied and the answer is not retained (third
        // argument false), so the page may ask again later.
        if (hostActivity == null || hostActivity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        // The grant from OK is not retained either, so a later request from the same origin shows
        // this dialog again.
        new AlertDialog.Builder(hostActivity)
                .setMessage(origin + " wants to use your device's location.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                }).create().show();
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Returning true here keeps WebView from showing its own alert while the Activity is
        // closing.
        if (hostActivity.isFinishing()) {
            return true;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(hostActivity);
        b.setMessage(message);
        b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        // The dialog cannot be cancelled, so the OK button is the only way out and
        // result.confirm() is reached once the dialog is shown.
        b.setCancelable(false);
        b.create().show();
        return true;
    }

    @Override
    public boolean onCreateWindow(final WebView webView, boolean dialog, boolean userGesture, Message resultMsg) {
        // Returning false at the end declines the new window when no live Activity can host it.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            final WebView newWebView = new WebView(hostActivity);
            webView.addView(newWebView);
            // WebView learns which view should load the popup only once the transport in resultMsg
            // holds the new WebView and the message is sent.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            // Every URL the popup tries to load is consumed by returning true: shouldHandleUrl
            // gets first pick, otherwise the URL opens outside through AppOpener, and the popup
            // does not load it.
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (shouldHandleUrl(view, url)) {
                        return true;
                    }
                    if (hostActivity != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        AppOpener.openIntent(hostActivity, intent);
                    }
                    return true;
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The base class runs first, then the integer is passed on as text.
        super.onProgressChanged(view, newProgress);
        onProgressUpdated(view, String.valueOf(newProgress));
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        onTitleUpdated(webView, title);
    }
}
