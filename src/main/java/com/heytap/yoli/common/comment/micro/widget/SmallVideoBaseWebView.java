/*
 * A nested-scroll WebView for the comment area. On Android Q and later it turns off forced dark
 * rendering and paints a night background in dark mode, and it claims every touch gesture for
 * itself.
 */
package com.heytap.yoli.common.comment.micro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.heytap.yoli.common.comment.VerticalNestedScrollWebView;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;
import com.heytap.yoli.component.utils.ComponentUtils;

public class SmallVideoBaseWebView extends VerticalNestedScrollWebView {
    public SmallVideoBaseWebView(Context context) {
        this(context, null);
    }

    public SmallVideoBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDarkModeSettings();
    }

    /**
     * 关闭强制暗黑模式，暗黑模式下修改背景
     */
    private void applyDarkModeSettings() {
        if (ComponentUtils.INSTANCE.isAndroidQOrLater()) {
            setForceDarkAllowed(false);
            if (AppUtilsVideo.isDarkMode(getContext())) {
                setBackgroundColor(getResources().getColor(R.color.night_item_bg));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Stops ancestors from intercepting, and returning true routes every event to this view
        // instead of its children.
        requestDisallowInterceptTouchEvent(true);
        return true;
    }
}
