/*
 * A web view that reports each scroll change to one optional callback, classing it as reaching the
 * bottom, being at the top, or scrolling in between. destroy clears the callback before teardown,
 * so no report follows destruction.
 */
package com.heytap.mid_kit.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Keep;

import com.heytap.yoli.component.h5.SafetyWebView;

@Keep
public class EnhanceWebView extends SafetyWebView {

    private String TAG = "EnhanceWebView";
    private onScrollChangeCallback callback;

    public EnhanceWebView(Context context) {
        super(context);
    }

    public EnhanceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhanceWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void destroy() {
        callback = null;
        super.destroy();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callback != null) {
            // Bottom means the scaled content height is within 1 px of height plus scrollY, e.g.
            // content 1000 at scale 2.0 with height 800 and scrollY 1200. It is tested first, so
            // content that just fits at scrollY 0 counts as end.
            if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
                //UI直接判断是否已经滑到底部了
                callback.onPageEnd(l, t, oldl, oldt);
            } else if (getScrollY() == 0) {
                callback.onPageTop(l, t, oldl, oldt);
            } else {
                // The last two arguments here are deltas, not old positions.
                callback.onScrollChange(l, t, l - oldl, t - oldt);
            }
        }

    }

    public onScrollChangeCallback getOnScrollChangeCallback() {
        return callback;
    }

    public void setScrollChangeCallback(onScrollChangeCallback callback) {
        this.callback = callback;
    }

    public interface onScrollChangeCallback {
        /**
         * 到达了底部
         */
        void onPageEnd(int l, int t, int oldl, int oldt);

        /**
         * 页面已到达界面顶部
         */
        void onPageTop(int l, int t, int oldl, int oldt);

        /**
         * 页面未到顶
         */
        void onScrollChange(int l, int t, int oldl, int oldt);
    }

}
