/*
 * Hosts the casting screen as a single fragment inside its layout container. onCreate reads two
 * intent flags, may close open FilmDetailActivity instances, inflates the layout and then adds the
 * fragment, handing it the one-touch flag. Back presses and entering multi-window mode both end in
 * the fragment's handleBack, with a toast in the multi-window case. Key presses are passed to an
 * optional listener set from outside before normal handling.
 */
package com.heytap.longvideo.detail.castscreen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.log4.YoliLog;
import app.service.ServiceRouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.heytap.longvideo.detail.R;
import com.heytap.longvideo.detail.ui.FilmDetailActivity;
import com.heytap.longvideo.framework.utils.ToastUtils;
import com.heytap.yoli.commoninterface.app.provide.connector.IAppService;
import com.heytap.yoli.component.app.BaseVideoActivity;
import com.heytap.yoli.component.utils.ResponsiveUtilsKt;

import input.keys.KeyDownListener;

import org.jetbrains.annotations.NotNull;

/**
 * 投屏主页面
 */
@Route(path = "/castscreen/activity/film_cast_activity")
public class FilmCastActivity extends BaseVideoActivity {
    public final String TAG = "FilmCastActivity";
    private FilmCastFragment castFragment;
    public static final String EXTRA_FINISH_DETAIL = "finish_detail";
    /**
     * Boxed flag filled by parseIntent from the intent extra, defaulting to false, and read by
     * initData.
     */
    private Boolean startByOneTouch;
    /**
     * Null until setOnKeyDownListener is called; while null, key events go straight to the
     * superclass.
     */
    private KeyDownListener keyDownListener;

    private void parseIntent() {
        Intent intent = getIntent();
        startByOneTouch = intent.getBooleanExtra("startActivityByOneTouch", false);
        YoliLog.info("startActivityByOneTouch", "initData: " + startByOneTouch);

        boolean finish = intent.getBooleanExtra(EXTRA_FINISH_DETAIL, false);
        YoliLog.info(TAG, "finish:" + finish);
        // When set, every FilmDetailActivity in the app's activity list that is not already
        // finishing is finished, closing the detail pages under this one.
        if (finish) {
            for (Activity activity : ServiceRouter.getService(IAppService.class).getActivities()) {
                if (activity instanceof FilmDetailActivity && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    private void initData() {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        castFragment = FilmCastFragment.newFragment();
        castFragment.setStartByOneTouch(startByOneTouch);
        transaction.replace(R.id.activity_film_cast_fragment_container, castFragment, "FilmCastFragment");
        // Allows the commit even after state has been saved, accepting that the fragment may be
        // lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        YoliLog.debug(TAG, "onBackPressed: ");
        super.onBackPressed();
        // castFragment is created in onCreate, and here it runs after the superclass has already
        // handled the back press.
        castFragment.handleBack();
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        YoliLog.debug(TAG, "onConfigurationChanged: ");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        YoliLog.debug(TAG, "onCreate: ");
        // Called before super.onCreate, so it runs ahead of the base activity's own setup.
        exitTrack();
        super.onCreate(savedInstanceState);
        // Must precede initData, which passes the one-touch flag filled in here to the new
        // fragment.
        parseIntent();
        setContentView(R.layout.activity_film_cast);
        initData();
    }

    @Override
    public void onDestroy() {
        YoliLog.debug(TAG, "onDestroy: ");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyDownListener != null) {
            // The listener's result is ignored; the event always continues to the superclass.
            keyDownListener.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (isInMultiWindowMode) {
            ToastUtils.show(R.string.toast_long_video_not_support_mutil_window);
            castFragment.handleBack();
        }
    }

    @Override
    public void onPause() {
        YoliLog.debug(TAG, "onPause: ");
        super.onPause();
    }

    @Override
    public void onResume() {
        YoliLog.debug(TAG, "onResume: ");
        super.onResume();
        // Covers resuming while already in multi-window, a case that onMultiWindowModeChanged does
        // not report again.
        if (ResponsiveUtilsKt.isInMultiWindow(this)) {
            ToastUtils.show(R.string.toast_long_video_not_support_mutil_window);
            castFragment.handleBack();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        YoliLog.debug(TAG, "onSaveInstanceState: ");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        YoliLog.debug(TAG, "onStart: ");
        super.onStart();
    }

    public void setOnKeyDownListener(KeyDownListener listener) {
        this.keyDownListener = listener;
    }
}
