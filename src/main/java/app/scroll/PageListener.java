package app.scroll;

import android.view.View;

/**
 * 滑动监听接口
 */
public interface PageListener {

    /**
     * 初始化完成回调
     */
    void onInitComplete(View rootView);

    /**
     * 选中回调
     */
    void onPageSelected(int position, boolean isBottom, boolean isFirstEnter);

    /**
     * 释放回调
     */
    void onPageRelease(boolean isNext, int position);

}
