/*
 * Gives subclass activities a soft-keyboard shown/hidden signal inferred from layout changes. Once
 * a subclass calls registerKeyboardListener with a container view ID, every global layout pass
 * compares the root view height with the window's visible frame. onShowKeyboard and onHideKeyboard
 * are empty hooks for subclasses to override, and the listener is detached again in onDestroy.
 */
package com.heytap.yoli.mine.information.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.component.utils.SystemBarUtils;

import app.log4.YoliLog;

public class InformationBaseActivity extends BaseActivity {

    private static final String TAG = SplitEntryInformationActivity.class.getSimpleName();

    private ViewGroup contentContainer;
    private boolean keyboardVisible;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 获取当前window区域高度
                    Rect rect = new Rect();
                    contentContainer.getWindowVisibleDisplayFrame(rect);
                    Point navigationBarSize = SystemBarUtils.getNavigationBarSize(InformationBaseActivity.this);
                    int statusBarHeight = SystemBarUtils.getStatusBarHeight(InformationBaseActivity.this);
                    YoliLog.error(TAG, "navigationBarHeight " + navigationBarSize.x + " " + navigationBarSize.y + statusBarHeight);
                    // 计算差值，即为可能是键盘占有区域的高度
                    int rootInvisibleHeight = contentContainer.getRootView().getHeight() - (rect.bottom - rect.top);
                    // 如果比较大，则说明键盘弹出
                    if (rootInvisibleHeight > navigationBarSize.y + 100 + statusBarHeight) {
                        keyboardVisible = true;
                        onShowKeyboard(rootInvisibleHeight);
                    } else {
                        // 否则，键盘收起
                        if (keyboardVisible == true) {
                            onHideKeyboard();
                            keyboardVisible = false;
                        }
                    }
                }
            };
    private boolean isListening = false;

    /**
     * Only the first call takes effect, and later calls with a different containerId keep the
     * original container. It must run after the content view is set so that findViewById can
     * resolve the container.
     */
    public void registerKeyboardListener(int containerId) {
        if (isListening) {
            return;
        }
        contentContainer = findViewById(containerId);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        isListening = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isListening) {
            contentContainer.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }
    }

    public void onShowKeyboard(int rootInvisibleHeight) {
    }

    public void onHideKeyboard() {
    }
}
