/*
 * Finds the Activity behind a Context, reads the real display size, and fetches the status bar
 * height through reflection, caching it. It also toggles an immersive full-screen mode with a
 * matching orientation. setFullScreen ties these together: it finds the Activity and its decor
 * view, then enters or leaves full screen.
 */
package display;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil2 {
    /**
     * 0 means not yet read; a failed lookup leaves it at 0, so the next call tries again.
     */
    public static int statusBarHeight;


    public static int getStatusBarHeight(Context context) {
        if (statusBarHeight == 0) {
            try {
                // Reads the resource id of the platform status_bar_height dimen from the internal
                // R class; any failure lands in the catch.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }




    public static int getScreenWidth(Context context) {
        Activity activity = getActivity(context);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics reports the whole display, system bars included. The context must lead to
        // an Activity; otherwise getActivity returns null and this line throws
        // NullPointerException.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return  dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        Activity activity = getActivity(context);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        return  dm.heightPixels;
    }

    public static ViewGroup setFullScreen(Context context, boolean isFull) {
        Activity activity = getActivity(context);
        ViewGroup decorView = getDecorView2(activity);
        // Null when no Activity is found behind context; nothing is changed in that case.
        if (decorView == null) {
            return null;
        }

        if (isFull) {
            enterFullScreen(activity, decorView);
            // Entering full screen forces landscape, and leaving it forces portrait.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            exitFullScreen(activity, decorView);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return decorView;
    }

    /**
     * 全屏状态，关闭系统部分ui
     */
    @TargetApi(23)
    public static void enterFullScreen(Activity activity, ViewGroup decorView) {
        int visibility = decorView.getSystemUiVisibility();
        // OR keeps the other UI flags already set on the decor view.
        visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        visibility |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(visibility);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 退出全屏
     */
    @TargetApi(23)
    public static void exitFullScreen(Activity activity, ViewGroup decorView) {
        int visibility = decorView.getSystemUiVisibility();
        // AND with the complement clears only these two flags.
        visibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        visibility &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(visibility);
        activity.getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            // Walks the wrapper chain through getBaseContext until it reaches an Activity or a
            // context that is not a wrapper.
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static ViewGroup getDecorView2(Activity activity) {
        if (activity == null) {
            return null;
        }

        return (ViewGroup) activity.getWindow().getDecorView();
    }
}
