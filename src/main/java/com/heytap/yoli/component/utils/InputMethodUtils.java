/*
 * Small helpers for the soft keyboard. They hide it for a window token, show or hide it for an
 * EditText while moving focus, and test whether a touch falls inside a view's bounds.
 */
package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {
    /**
     * 隐藏输入法
     *
     * @param activity    Activity实例
     * @param winToken 窗口Token
     */
    public static void hideKeyboard(Activity activity, IBinder winToken)   //隐藏键盘
    {
        // A null token does nothing, but a non-null token needs a non-null activity.
        // HIDE_NOT_ALWAYS does not hide a keyboard that was forced open.
        if (winToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(winToken, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 是否点击view内部区域
     *
     * @param targetView 目标View
     * @param event     事件数据
     * @return
     */
    public static boolean isTouchInsideView(View targetView, MotionEvent event) {
        // The view's bounds come from getLocationInWindow, so the event's x and y must also be
        // relative to the window. Edges are excluded: a 50x40 view at (100, 200) accepts only 100
        // < x < 150 and 200 < y < 240.
        if (targetView != null) {
            int[] viewPos = new int[] {0, 0};
            targetView.getLocationInWindow(viewPos);
            int left = viewPos[0];
            int top = viewPos[1];
            int bottom = top + targetView.getHeight();
            int right = left + targetView.getWidth();
            final float x = event.getX();
            final float y = event.getY();
            return (x > left && x < right) && (y > top && y < bottom);
        }
        return false;
    }

    /**
     * 切换输入法可见性
     *
     * @param activity Activity实例
     * @param editText 编辑框
     * @param isShow   是否显示
     */
    public static void toggleSoftInput(Activity activity, EditText editText, boolean isShow) {
        if (activity == null || editText == null) {
            return;
        }
        // Focus moves before the manager is fetched, so it changes even when no InputMethodManager
        // is available.
        if (isShow) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        if (isShow) {
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            // Hiding needs the EditText to be attached to a window. Without a token, only the
            // focus is cleared.
            IBinder winToken = editText.getWindowToken();
            if (winToken != null) {
                inputMethodManager.hideSoftInputFromWindow(winToken, 0);
            }
        }
    }
}
