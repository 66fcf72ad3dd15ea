/*
 * Provides view measuring, visibility setting and click throttling. lastClickTime is shared static
 * state.
 */
package app.util10;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    public static final String TAG = "ViewUtils";
    public static long lastClickTime;

    public static void measureWrapContent(View view) {
        // Views without layout params are measured as MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // Height is exact when positive and otherwise unspecified, so the measured height reflects
        // the content. The caller reads the result from getMeasuredHeight.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
    }

    public static void setVisibilitySafe(View view, int i) {
        if (view == null) {
            LogUtils2.w(TAG, "dest view is null!!!");
        } else if (view.getVisibility() != i) {
            view.setVisibility(i);
        }
    }

    // Returns true when called again within 800 ms of the last accepted call.
    public static synchronized boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 800) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }
}
