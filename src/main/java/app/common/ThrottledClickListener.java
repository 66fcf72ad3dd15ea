/*
 * Click listener that forwards a click to onThrottledClick only when more than the interval has
 * passed since the last forwarded click, defaulting to 1000 ms.
 */
package app.common;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    private long lastClickTime; // 上次点击时间
    private long intervalMillis; // 点击间隔时间

    public ThrottledClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis(); // 当前时间
        // lastClickTime starts at 0, so the first click always passes. A click exactly one
        // interval later is dropped, because the test is strictly greater.
        if (currentTime - lastClickTime > intervalMillis || currentTime < lastClickTime) {
            //防止修改系统时间
            // 超过间隔时间，执行点击动作
            onThrottledClick(v);
            lastClickTime = currentTime; // 更新点击时间
        }
    }

    public ThrottledClickListener() {
        this(1000); // 默认间隔时间为1000毫秒
    }

    public abstract void onThrottledClick(View v);
}
