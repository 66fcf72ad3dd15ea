/*
 * Lets an H5 page show a native alert with its own title, message and single button label.
 * showNoticeDialog builds the dialog through DialogHelper's builder callback and shows it with the
 * WebView's context. The button just dismisses the dialog, and nothing is reported back to the
 * page.
 */
package com.heytap.yoli.h5.jsinterface;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.heytap.mid_kit.common.jsapi.BaseJsApiProxy;
import com.heytap.unified.jsapi_framework.core.UnifiedJsApi;
import com.heytap.unified.jsapi_permission.permission_strategy.DefaultLevel2PermissionStrategy;
import com.heytap.yoli.component.utils.DialogHelper;

import kotlin.Unit;

/**
 * h5弹窗
 */
public class NoticeJsInterface extends BaseJsInterface {
    public NoticeJsInterface(@NonNull BaseJsApiProxy jsApiProxy) {
        super(jsApiProxy);
    }

    @JavascriptInterface
    @UnifiedJsApi(name = "showNoticeDialog", category = "Common", permissionStrategy = DefaultLevel2PermissionStrategy.class)
    public void showNoticeDialog(String title, String content, String button) {
        // A missing container view means the page is detached, so no dialog is built.
        if (mJsApiProxy.getContainerView() == null) {
            return;
        }

        Context context = mJsApiProxy.getWebViewContext();

        // The lambda fills DialogHelper's params; it returns Unit because the builder takes a
        // function that gives Kotlin Unit.
        AlertDialog dialog = DialogHelper.Companion.build(params -> buildNoticeDialog(title, content, button, params))
                .createAlertDialog(context);

        dialog.show();
        // Dialog buttons exist only after show(), so the colour is set after showing; before that
        // getButton would return null.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(Color.BLACK);
    }

    private static Unit buildNoticeDialog(String title, String content, String button, DialogHelper.Params params) {
        params.setTitle(title);
        params.setMessage(content);
        // The button's only action is to dismiss; the page is not told which button was pressed.
        params.setPositiveButton(button, (dialog, which) -> dismissDialog(dialog, which));

        return Unit.INSTANCE;
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @NonNull
    @Override
    public String getJsName() {
        return "Notice";
    }
}
