/*
 * Resizes an activity's content view while the soft keyboard is shown. attach registers a
 * global-layout listener on the first child of the content frame. On each layout pass,
 * adjustLayout compares the visible window bottom with the root height. The saved original height
 * and the last seen bottom are static, so every attached activity shares them.
 */
package app.util4;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resize
 */
public class SoftKeyboardHelper {
    private static int lastVisibleBottom;
    private static int originalHeight;

    public SoftKeyboardHelper() {
    }


    private static void addLayoutListener(Activity activity) {
        View contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);

        if (contentView == null) {
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                applyLayout(contentView, lp);
            }
        });
    }


    private static int visibleBottom(View view) {
        if (view == null) {
            return 0;
        }
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        return rect.bottom;
    }


    private static void adjustLayout(View view, FrameLayout.LayoutParams lp) {
        if ((view == null) || (lp == null)) {
            return;
        }
        int visibleBottom = visibleBottom(view);
        // Returning early when the bottom is unchanged stops the layout request below from
        // retriggering this listener in a loop.
        if (visibleBottom == lastVisibleBottom) {
            return;
        }
        int totalHeight = view.getRootView().getHeight();
        int keyboardHeight = totalHeight - visibleBottom;
        // Example: a root height of 2000 and a visible bottom of 1200 give a gap of 800, which is
        // over a quarter (500), so the view height becomes 1200. A later bottom of 1950 gives a
        // gap of 50 and restores the saved height. A zero originalHeight means nothing is saved.
        if (keyboardHeight > (totalHeight / 4)) {
            if (originalHeight == 0) {
                originalHeight = lp.height;
            }
            lp.height = totalHeight - keyboardHeight;
        } else {
            if (originalHeight != 0) {
                lp.height = originalHeight;
                originalHeight = 0;
            }
        }
        view.requestLayout();
        lastVisibleBottom = visibleBottom;
    }

    public static void applyLayout(View view, FrameLayout.LayoutParams lp) {
        adjustLayout(view, lp);
    }

    public static void attach(Activity activity) {
        if (activity != null) {
            addLayoutListener(activity);
        }
    }

}
