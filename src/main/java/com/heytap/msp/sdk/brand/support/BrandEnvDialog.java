package com.heytap.msp.sdk.brand.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BrandEnvDialog {
    private static BrandEnvDialog instance;
    private AlertDialog dialog;

    private void showDialog(Activity context) {
        String appName = BrandUtils.buildMessage(context, BrandUtils.packageName(context));
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(2131559419, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        this.dialog = builder.create();
        Button button = (Button) dialogView.findViewById(2131364411);
        TextView textView = (TextView) dialogView.findViewById(2131364412);
        textView.setText(String.format(context.getResources().getString(2131887465), appName));
        button.setOnClickListener(v -> onConfirmClick(context, v));
        Window window = this.dialog.getWindow();
        View view = window.getDecorView();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        this.dialog.show();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = 17;
        if (Build.VERSION.SDK_INT >= 28) {
            attributes.layoutInDisplayCutoutMode = 1;
        }
        window.setAttributes(attributes);
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        contentLayoutParams.width = metrics.widthPixels;
        contentLayoutParams.height = metrics.heightPixels + BrandUtils.statusBarHeight(context) + BrandUtils.navigationBarHeight(context);
        dialogView.setLayoutParams(contentLayoutParams);
        view.setBackgroundColor(0);
        view.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(2818);
    }

    private static void onConfirmClick(Activity context, View v) {
        context.finish();
    }

    public static BrandEnvDialog getInstance() {
        if (instance == null) {
            instance = new BrandEnvDialog();
        }
        return instance;
    }

    public void dismissDialog() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
    }

    public void showIfNeeded(Activity context) {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog == null || !alertDialog.isShowing()) {
            showDialog(context);
        }
    }
}
