/*
 * For each SSL error reported to the bridge's WebViewClient, shows a dialog on the given Activity
 * and passes the user's choice to the SslErrorHandler; every route, through the dialog or around
 * it, calls proceed or cancel.
 */
package com.cyvenor.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cyvenor.webview.jsbridge.BridgeWebView;
import com.cyvenor.webview.jsbridge.BridgeWebViewClient;

/**
 * Asks the user whether to continue when the page has an SSL error.
 */
public class SslErrorWebViewClient extends BridgeWebViewClient {

    /**
     * Host for the dialog, supplied with the bridge view at construction.
     */
    private Activity activity;

    public SslErrorWebViewClient(BridgeWebView webView, Activity activity) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
        // A null, destroyed or finishing Activity makes the error cancel at once with no dialog.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.ssl_message);
            builder.setPositiveButton(R.string.ssl_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The handler is answered before the dialog closes; dismiss does not fire the
                    // cancel listener, so proceed and cancel are never both called.
                    handler.proceed();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.ssl_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                    dialog.dismiss();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Back or an outside touch counts as cancel.
                    handler.cancel();
                }
            });
            builder.create().show();
        } else {
            handler.cancel();
        }
    }
}
