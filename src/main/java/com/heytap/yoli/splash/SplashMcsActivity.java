/*
 * Splash entry that first rewrites its intent data from a realDeepLink query parameter. It then
 * records the launch and the deep link and, when the data asks for it, finishes the activities
 * already open. On create, an intent the push handler accepts gets a transparent full-screen
 * layout whose mask fades out, and every other intent takes the parent splash flow. onBeforeCreate
 * runs the rewrite before reading the data, so the launch record, the lock check and the parent
 * class all see the decoded link.
 */
package com.heytap.yoli.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.heytap.config.utils.TellaToTracker;
import com.heytap.yoli.R;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.component.utils.ActivityOrientationUtils;
import com.heytap.yoli.component.utils.ImmersiveUtils;

import app.log4.YoliLog;

import app.lifecycle.stat.LaunchManagerHolder;
import app.network3.PreviewHeaderInterceptor;
import app.push.bridge.PushIntentHandler;
import app.service.ServiceRouter;

import java.util.ArrayList;
import java.util.List;

import pip2.ShareResultListener;

public class SplashMcsActivity extends SplashActivity implements ShareResultListener {

    public static final String TAG = "SplashMcsActivity";

    /**
     * 解析意图数据，用 realDeepLink 参数替换 Intent 的 Data
     */
    private void parseIntentData() {
        Intent intent = getIntent();
        Uri data = intent.getData();
        YoliLog.info(TAG, "parseIntentData data = " + data);
        if (data == null) {
            return;
        }
        // getQueryParameter throws on non-hierarchical URIs; any failure is logged and the
        // original data is kept.
        try {
            String realDeepLink = data.getQueryParameter("realDeepLink");
            YoliLog.info(TAG, "parseIntentData realDeepLink = " + realDeepLink);
            if (!TextUtils.isEmpty(realDeepLink)) {
                String decodeRealDeepLink = Uri.decode(realDeepLink);
                YoliLog.info(TAG, "parseIntentData decodeRealDeepLink = " + decodeRealDeepLink);
                if (!TextUtils.isEmpty(decodeRealDeepLink)) {
                    intent.setData(Uri.parse(decodeRealDeepLink));
                }
            }
        } catch (Exception e) {
            YoliLog.error(TAG, "parseIntentData error:" + e.toString());
        }
    }

    @Override
    public void handleCreate(@Nullable Bundle savedInstanceState) {
        //  处理push信息，展示透明页
        if (new PushIntentHandler().handleIntent(this, this.getIntent()) && shouldUseCustomLayout()) {
            ImmersiveUtils.setViewDarkMode(getWindow().getDecorView(), true);
            setContentView(R.layout.activity_mcs_transparent);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            ActivityOrientationUtils.enterFullscreen(this);
            // Fades the mask from opaque to clear over 300 ms, easing out.
            ObjectAnimator anim = ObjectAnimator.ofFloat(findViewById(R.id.view_splash_mask), "alpha", 1f, 0f);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.setDuration(300L);
            anim.start();
        } else {
           super.handleCreate(savedInstanceState);
        }
    }

    @Override
    public void onBeforeCreate(@Nullable Bundle savedInstanceState) {
        if (isTransitionEnabled()) {
            overridePendingTransition(R.anim.mcs_splash_in, R.anim.mcs_splash_out);
        } else {
            overridePendingTransition(0, 0);
        }
        TellaToTracker.markSplashLaunch();
        parseIntentData();
        Intent intent = getIntent();
        Uri uri = intent.getData();

        YoliLog.info(TAG, "beforeCreate data = " + uri);

        if (intent != null && uri != null) {
            LaunchManagerHolder.INSTANCE.setDpValue(uri.toString());
            // Gathers the top activity and the activity stack; they are finished only when the
            // data carries showWhenLocked=1.
            List<Activity> finishAct = new ArrayList<>();
            finishAct.add(ServiceRouter.getService(IAppService.class).getTopActivity());
            finishAct.addAll(ServiceRouter.getService(IAppService.class).getActivityStack());
            finishActivitiesIfLocked(finishAct);
            uri.getQueryParameter(PreviewHeaderInterceptor.Companion.getPreviewType());
        }
        // Called last so the parent class sees the rewritten data.
        super.onBeforeCreate(savedInstanceState);

    }

    /**
     * 当 Data 带有 showWhenLocked=1 时，结束列表中的所有 Activity
     * @param activityList 要结束的 Activity 列表
     */
    public void finishActivitiesIfLocked(List<Activity> activityList) {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        // A missing parameter or any value other than the string 1 leaves every activity running;
        // null entries in the list are skipped.
        if (!"1".equals(uri.getQueryParameter("showWhenLocked"))) {
            return;
        }
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public boolean shouldUseCustomLayout() {
        return true;
    }

    public boolean isTransitionEnabled() {
        return true;
    }
}
