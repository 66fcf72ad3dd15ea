/*
 * Chrome client that turns page requests into native UI on the held activity. JavaScript alerts
 * and prompts and geolocation requests become modal dialogs, popup windows become a child WebView,
 * and video loading shows a layout inflated once. Progress and title events go to two empty hooks,
 * onProgressText and onTitleReceived, which subclasses override. A third hook, shouldOverrideUrl,
 * decides navigations inside a popup, and any URL it declines is passed to
 * AppIntentUtils.openLink.
 */
package com.renvivel.brower;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.renvivel.mgutil.AppIntentUtils;

public class BrowserChromeClient extends WebChromeClient {

    /**
     * Context for dialogs and inflation. onCreateWindow and the geolocation prompt allow it to be
     * null, but onJsAlert and onJsPrompt call it unchecked, so it must be non-null when they run.
     */
    private Activity activity;
    private View loadingView;

    public BrowserChromeClient(Activity activity){
        this.activity = activity;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getVideoLoadingProgressView() {
        if(loadingView == null) {
            // Inflated without a parent because none is known yet; later calls return this same
            // instance.
            loadingView = LayoutInflater.from(activity).inflate(R.layout.view_loading, null);
        }
        return loadingView;
    }

    /**
     * Adds a fresh WebView as a child of the requesting view and hands it to WebView through the
     * transport in resultMsg, so the popup's content loads into it. When the activity is gone or
     * finishing it returns false, which refuses the popup.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if(activity != null && !activity.isFinishing()){
            WebView mWebView = new WebView(activity);
            view.addView(mWebView);
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(mWebView);
            // Must come after setWebView, because sending the message tells WebView the new window
            // is ready.
            resultMsg.sendToTarget();
            // Every navigation inside the popup returns true, so the popup never loads another
            // page itself; either the hook handles it or openLink does.
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (shouldOverrideUrl(view, url)) {
                        return true;
                    } else {
                        if (activity != null) {
                            AppIntentUtils.openLink(activity, url);
                        }
                        return true;
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Returning true tells WebView the alert is handled here, so the page's script waits until the
     * OK button calls result.confirm.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        if(activity.isFinishing()){
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        // With no cancel path, OK is the only way to close the dialog, so the result is always
        // confirmed once the dialog is shown.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                              final JsPromptResult result) {
        // Cancelling makes the page's prompt() return null instead of waiting on a dialog that
        // can't be shown.
        if(activity.isFinishing()){
            result.cancel();
            return true;
        }
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setText(defaultValue);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(input)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                result.confirm(input.getText().toString());
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                result.cancel();
                            }
                        })
                .setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                result.cancel();
                            }
                        })
                .create();
        dialog.show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        onProgressText(view, String.valueOf(newProgress));
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        onTitleReceived(view, title);
    }

    public void onProgressText(WebView view, String text){

    }

    public void onTitleReceived(WebView view, String title){

    }

    /**
     * Returns true when the subclass handles a popup navigation; the default false sends every
     * popup URL to openLink.
     */
    public boolean shouldOverrideUrl(View view, String url) {
        return false;
    }

    /**
     * The last argument to invoke is always false, so no decision is kept and the page is asked
     * again next time. With no usable activity the request is denied without a dialog.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, @NonNull final GeolocationPermissions.Callback callback) {
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(origin + " wants to use your device's location.")
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                callback.invoke(origin, true, false);
                            }
                        })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                callback.invoke(origin, false, false);
                            }
                        })
                .setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                .create().show();
    }
}
