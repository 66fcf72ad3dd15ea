package com.heytap.yoli.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import app.log4.YoliLog;

/**
 * Launcher activity (route /yoliStartUp/splash). It runs the two steps that subclasses hook:
 * {@link #onBeforeCreate} before the activity is created (deep-link and transition set-up in
 * SplashMcsActivity) and {@link #handleCreate} once it is, which by default goes on to the main
 * tab screen, carrying the launch intent's data and extras, and closes the splash screen.
 */
public class SplashActivity extends AppCompatActivity {

    public static final String TAG = "SplashActivity";

    /** Route of the main tab screen (ARouter$$Group$$yoliMainTabAct). */
    public static final String MAIN_TAB_PATH = "/yoliMainTabAct/main";

    private static final String MAIN_TAB_CLASS = "com.heytap.yoli.maintabact.MainTabActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        onBeforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        handleCreate(savedInstanceState);
    }

    /**
     * Called before super.onCreate; subclasses read or rewrite the launch intent here.
     */
    public void onBeforeCreate(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Called after super.onCreate: the splash screen hands over to the main tab screen.
     */
    public void handleCreate(@Nullable Bundle savedInstanceState) {
        openMainTab();
        finish();
    }

    /**
     * Finds the main tab screen through its route and starts it with the launch intent; when the router
     * has not been set up or does not know the route, the activity is started by its class name.
     */
    protected void openMainTab() {
        Intent launch = getIntent();
        Uri data = launch != null ? launch.getData() : null;
        Bundle extras = launch != null ? launch.getExtras() : null;
        YoliLog.info(TAG, "openMainTab data = " + data);
        // The route names the screen; the intent carries the launch's data, which a routed start drops.
        Class<?> destination = null;
        try {
            Postcard postcard = ARouter.getInstance().build(MAIN_TAB_PATH);
            LogisticsCenter.completion(postcard);
            destination = postcard.getDestination();
        } catch (RuntimeException e) {
            YoliLog.warn(TAG, "openMainTab route failed: " + e);
        }
        Intent intent = new Intent();
        if (destination != null) {
            intent.setClass(this, destination);
        } else {
            intent.setClassName(this, MAIN_TAB_CLASS);
        }
        if (data != null) {
            intent.setData(data);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            YoliLog.error(TAG, "openMainTab failed: " + e);
        }
    }
}
