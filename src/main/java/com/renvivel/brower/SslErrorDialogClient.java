/*
 * Bridge web view client that asks the user whether to continue when a page has an SSL certificate
 * error. The continue button proceeds with the load, while the return button or cancelling the
 * dialog cancels it.
 */
package com.renvivel.brower;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.renvivel.brower.jsbridge.BridgeWebView;
import com.renvivel.brower.jsbridge.BridgeWebViewClient;

public class SslErrorDialogClient extends BridgeWebViewClient {
    private Activity activity;

    public SslErrorDialogClient(BridgeWebView webView,Activity activity) {
        super(webView);
        this.activity = activity;
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        // With no activity that can show a dialog, the load is cancelled at once instead of
        // waiting for an answer.
        if(activity ==null||activity.isDestroyed()||activity.isFinishing()){
            handler.cancel();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(R.string.sdk_ssl_warning_info);
        builder.setPositiveButton(R.string.sdk_web_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.proceed();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.str_ali_login_return, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.cancel();
                dialog.dismiss();
            }
        });
        // A back press or an outside touch also cancels, so the handler is answered on every way
        // out of the dialog.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                handler.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
