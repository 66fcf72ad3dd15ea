package com.heytap.msp.sdk.brand;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;

import com.heytap.msp.sdk.brand.support.BrandEnvDialog;

public class BrandEnvActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        setContentView(2131559420);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        View view = window.getDecorView();
        view.setBackgroundColor(0);
        view.setPadding(0, 0, 0, 0);
        view.setSystemUiVisibility(770);
        BrandEnvDialog.getInstance().showIfNeeded(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BrandEnvDialog.getInstance().dismissDialog();
        Process.killProcess(Process.myPid());
    }
}
