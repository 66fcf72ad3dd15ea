/*
 * Shrinks an activity's content root view while the soft keyboard covers it and restores the
 * height when the keyboard hides. install adds a global layout listener to the first child of the
 * content frame, and each layout pass goes through onLayoutChanged into resizeForKeyboard. The
 * three fields are static, so every installed activity shares one saved height, last bottom and
 * shown flag.
 */
package app.util5;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

public class KeyboardResizer {
    /**
     * Height saved at the moment the keyboard first appears; 0 means nothing has been saved yet.
     */
    private static int originalHeight;
    /**
     * Last visible bottom that was acted on; layout passes that report the same bottom are
     * skipped.
     */
    private static int lastVisibleBottom;
    private static boolean keyboardShown;

    /*
     * 软键盘弹出与收起的适配方案：
     * 通过全局布局事件获取可见区域的底部坐标，判断软键盘的弹出与收起
     * 1.获取 content 布局的第一个子视图，这代表整个 Activity 界面内容的根视图
     * 2.为根视图设置全局布局监听
     * 3.布局变化时，获取窗口可见区域的底部坐标
     * 4.底部差值超过根视图高度的 1/4 时视为键盘弹出，把根视图高度缩小到可见区域；否则恢复原来的高度
     * 5.调整后执行 requestLayout() 重新测量
     * */

    private static void attachLayoutListener(Activity activity) {
        // The cast assumes the content view is a FrameLayout; without a child nothing is
        // installed.
        View child = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
        if (null != child) {
            // Cast once and captured by the listener, which mutates these same params on later
            // layouts.
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            child.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    KeyboardResizer.onLayoutChanged(child, layoutParams);
                }
            });
        }
    }

    /**
     * 获取窗口可见区域 bottom 所在的坐标位置
     *
     * @param rootView
     *         用于获取窗口可见区域的视图
     * @return 窗口可见区域的底部坐标，视图为空时返回 0
     */
    private static int getVisibleBottom(View rootView) {
        int bottom;
        if (null == rootView) {
            bottom = 0;
        } else {
            Rect visibleFrame = new Rect();
            rootView.getWindowVisibleDisplayFrame(visibleFrame);
            bottom = visibleFrame.bottom;
        }
        return bottom;
    }

    private static void resizeForKeyboard(View rootView, LayoutParams viewLayoutParams) {
        if ((null != rootView) && (null != viewLayoutParams)) {
            int visibleBottom = getVisibleBottom(rootView);
            // Besides saving work, this stops a loop, because requestLayout below triggers another
            // global layout that sees the same bottom.
            if (visibleBottom != lastVisibleBottom) {
                int rootViewHeight = rootView.getRootView().getHeight();
                // 获取视图底部位置差，这相当于获取键盘占据的高度
                int deltaBottom = rootViewHeight - visibleBottom;
                // With a root height of 2000 and a visible bottom of 1200, delta is 800, above
                // 500, so the height becomes 1200. A bottom of 1950 gives 50, which counts as
                // hidden.
                if (deltaBottom > (rootViewHeight / 4)) {
                    if (!keyboardShown) {
                        // Saved only on the hidden-to-shown transition, so repeated resizes while
                        // the keyboard is up do not overwrite the original height.
                        originalHeight = viewLayoutParams.height;
                        keyboardShown = true;
                    }
                    viewLayoutParams.height = rootViewHeight - deltaBottom;
                } else {
                    keyboardShown = false;
                    // Skipped while nothing was saved, leaving the current height unchanged.
                    if (0 != originalHeight) {
                        viewLayoutParams.height = originalHeight;
                    }
                }
                rootView.requestLayout();
                lastVisibleBottom = visibleBottom;
            }
        }
    }

    public static void onLayoutChanged(View view, LayoutParams params) {
        resizeForKeyboard(view, params);
    }

    public static void install(Activity activity) {
        if (null != activity) {
            attachLayoutListener(activity);
        }
    }
}
