/*
 * Web page screen built on BaseWebActivity. It slides in from the right and shows a shadow
 * whenever the page has scrolled. It colours the content, top bar, close icon, status bar area and
 * navigation bar from the night-mode state when created and again on every configuration change. A
 * right swipe on the SwipeBackLayout calls castBack and finishes the activity.
 */
package com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.web;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ixtavio.ca.biz.cmn.splash.ui.apiimpl.SplashUiAdapter;
import com.ixtavio.ca.ui.common.view.SwipeBackLayout;
import com.ixtavio.ca.ui.web.api.BaseWebActivity;
import com.ixtavio.ca.ui.web.api.WebUtilities;

public class WebActivity extends BaseWebActivity {


    /**
     * Lets the anonymous swipe listener call castBack on the outer activity.
     */
    private static void triggerCastBack(WebActivity activity) {
        activity.castBack();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Night mode can change with the configuration, so colours and system-bar flags are
        // applied again here rather than only in onCreate.
        applyNightMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the entering animation applies to this launch.
        overridePendingTransition(R.anim.ca_slide_in_right, 0);
        // The returned instance is discarded; only the side effect of getInstance before the base
        // setup matters.
        SplashUiAdapter.getInstance();
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because applyNightMode looks up views by id and dereferences
        // them.
        applyNightMode();
        final View scrollShadow = findViewById(R.id.scroll_shadow);
        // The observer reports any scroll in the window; the shadow is shown only while the web
        // content's scrollY is not zero.
        scrollShadow.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                scrollShadow.setVisibility(getWebScrollY() != 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.web_layout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void applyNightMode() {
        //获得夜间模式的状态
        final boolean nightMode = WebUtilities.isNightMode(this);
        final int backgroundColor = nightMode ? 0xFF000000 : 0xFFFFFFFF;
        final int textColor = nightMode ? 0xFFFFFFFF : 0xFF000000;
        //判断时候夜间模式完成背景的样式修改
        findViewById(R.id.content_wrapper).setBackgroundColor(backgroundColor);
        findViewById(R.id.top_wrapper).setBackgroundColor(backgroundColor);
        ImageView imageView= findViewById(R.id.close);
        imageView.setColorFilter(textColor);

        //设置底部手机虚拟键盘的适配问题
        Window window = getWindow();
        //判断夜间模式后其的一些颜色的适配问题
        int uiOption = nightMode
                ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        int color = nightMode ? Color.BLACK : Color.WHITE;
        // The light-status-bar flag is set only in day mode, giving dark status icons over the
        // white bar. LAYOUT_FULLSCREEN lets content run under the status bar, which is why
        // status_bar_view is sized to the status bar height below.
        window.setNavigationBarColor(color);
        window.getDecorView().setSystemUiVisibility(uiOption);
        // This flag must be set for the status and navigation bar colours to be drawn by the
        // window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        SwipeBackLayout swipeBackLayout = (SwipeBackLayout) this.findViewById(R.id.swipe_layout);
        // Each call to applyNightMode installs new listeners through the setters, replacing the
        // earlier ones.
        swipeBackLayout.setSwipeListener(new SwipeBackLayout.ISwipeBackListener() {

            @Override
            public void onBackFinish() {
                //右滑出的时候，finish掉Activity
                triggerCastBack(WebActivity.this);
                finish();
                // Passing -1 for both animations on finish replaces the default exit animation,
                // since the swipe has already moved the content away.
                overridePendingTransition(-1, -1);
            }
        });
        final View topBar = findViewById(R.id.status_bar_view);
        topBar.setBackgroundColor(backgroundColor);

        // Keeps the status_bar_view spacer exactly as tall as the status bar that SwipeBackLayout
        // reports.
        swipeBackLayout.setStatusBarHeightListener(new SwipeBackLayout.IStatusBarHeightListener() {
            @Override
            public void onStatusBarHeightChanged(int statusBarHeight) {
                ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = statusBarHeight;
                    topBar.setLayoutParams(layoutParams);
                }
            }
        });
    }
}
