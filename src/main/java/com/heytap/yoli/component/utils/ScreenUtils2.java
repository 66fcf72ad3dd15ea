/*
 * Collects screen, window and orientation queries for activities and the application. It also
 * holds a popup helper that places a view next to a target, and a shared timer for ignoring
 * repeated clicks. Size queries come in pairs: real metrics include the space of the system bars,
 * while plain display metrics and getSize may not. Navigation-bar height is read from the
 * platform's dimension resources; getNavigationBarHeight gates it on hasNavigationBar and
 * isWindowFullscreen. attachAnchoredView uses getViewBounds to measure views against a common
 * container after layout. isFastClick and isFastClickWithin both read and write lastClickTime.
 */
package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.heytap.common.utils.DimenExtendsKt;

import app.AppContextHolder;
import io.reactivex.functions.Action;
import app.log4.YoliLog;

@Deprecated
public final class ScreenUtils2 {
    private static final String logTag = "ScreenUtils";

    /**
     * Time in ms of the last click accepted as not fast. It starts at 0, so the first check
     * passes. Both click checks share it, so a tap accepted by one also throttles the other.
     */
    private static long lastClickTime;

    /**
     * Position relative to the container given to getViewBounds, plus the view's own unscaled
     * width and height, all in pixels.
     */
    public static class ViewBounds {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    /**
     * In landscape, returns true when the content view's width differs from the real screen width.
     * In portrait, returns true when the bottom of the visible frame differs from the real screen
     * height.
     */
    private static boolean isWindowFullscreen(Activity activity) {
        Display lDisplay = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point lPoint = new Point();
        lDisplay.getRealSize(lPoint);
        View lDecor = activity.getWindow().getDecorView();
        if (Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation) {
            View lRootLayout = lDecor.findViewById(android.R.id.content);
            return lPoint.x != lRootLayout.getWidth();
        }
        Rect lRect = new Rect();
        lDecor.getWindowVisibleDisplayFrame(lRect);
        return lRect.bottom != lPoint.y;
    }

    /**
     * Removes the view first, then runs the callback. Any exception from the callback is
     * swallowed, including one from a null action. A null container or view skips both steps.
     */
    private static void removeViewSafely(ViewGroup conditionGroup, ViewGroup aViewGroup,
                                         Action aAction) {
        if (conditionGroup == null || aViewGroup == null) {
            return;
        }
        conditionGroup.removeView(aViewGroup);
        try {
            aAction.run();
        } catch (Exception ignored) {
        }
    }

    /**
     * Replaces all of the decor view's system UI visibility flags with those from
     * getFullScreenSystemUiFlags.
     */
    public static void setFullScreenSystemUi(Activity activity) {
        if (activity == null) {
            YoliLog.info(logTag, "setActivitySystemUiFullScreen window == null");
            return;
        }

        Window window = activity.getWindow();
        if (window == null) {
            YoliLog.info(logTag, "setActivitySystemUiFullScreen window == null");
            return;
        }
        window.getDecorView().setSystemUiVisibility(getFullScreenSystemUiFlags());
    }

    // 将anchor加入container，布局完成后按对齐方式定位到目标视图旁，longDelay不为-1时延时移除
    public static View attachAnchoredView(ViewGroup container, View composeRoot, ViewGroup anchor,
                                          View rootView, ImageView peakView, int longDelay, int anchoredGravity,
                                          int paddingH, int paddingV,
                                          Action action, View.OnClickListener listener) {

        // -2 is WRAP_CONTENT in both dimensions, so the anchor takes the size of its content
        // before it is positioned.
        container.addView(anchor, new FrameLayout.LayoutParams(-2, -2));
        anchor.setVisibility(View.INVISIBLE);
        final ViewGroup viewGroup = anchor;
        anchor.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                // The listener removes itself first, so the position is computed once, on the
                // anchor's first layout. Later relayouts keep the same translations.
                viewGroup.removeOnLayoutChangeListener(this);
                // composeRoot, rootView and peakView are all measured relative to container, so
                // the differences between their positions are in one coordinate space.
                ViewBounds conditionViewBounds = ScreenUtils2.getViewBounds(composeRoot, container);
                ViewBounds authorViewBounds = ScreenUtils2.getViewBounds(rootView, container);
                ViewBounds publishTimeOptionBounds = ScreenUtils2.getViewBounds(peakView, container);
                int finalOffsetX = 0;
                int finalOffsetY = 0;
                int indicatorOffsetX = 0;
                // 7 is Gravity's horizontal mask, and 3 and 5 are LEFT and RIGHT once
                // getAbsoluteGravity has resolved START and END by layout direction; any other
                // value centers. Example for the default case: composeRoot at x 100 with width 200
                // and rootView at x 0 with width 120 give an offset of 100 + (200 - 120) / 2 =
                // 140.
                switch (Gravity.getAbsoluteGravity(anchoredGravity, ViewCompat.getLayoutDirection(container)) & 7) {
                    case 3:
                        finalOffsetX = conditionViewBounds.x - authorViewBounds.x + paddingH;
                        indicatorOffsetX = ((conditionViewBounds.width - publishTimeOptionBounds.width) / 2) - paddingH;
                        break;
                    case 5:
                        finalOffsetX = (conditionViewBounds.x - authorViewBounds.x) + (conditionViewBounds.width - authorViewBounds.width) + paddingH;
                        indicatorOffsetX = (authorViewBounds.width - (conditionViewBounds.width / 2)) - (publishTimeOptionBounds.width / 2);
                        indicatorOffsetX -= paddingH;
                        break;
                    default:
                        finalOffsetX = (conditionViewBounds.x - authorViewBounds.x) + ((conditionViewBounds.width - authorViewBounds.width) / 2);
                        indicatorOffsetX = (authorViewBounds.width - publishTimeOptionBounds.width) / 2;
                        break;
                }
                // 112 is Gravity's vertical mask and 48 is TOP. TOP takes the vertical gap minus
                // rootView's height, plus getPx(16) and paddingV. Any other vertical gravity adds
                // rootView's height to the gap instead.
                switch (anchoredGravity & 112) {
                    case 48:
                        finalOffsetY = ((conditionViewBounds.y - authorViewBounds.y) - authorViewBounds.height) + DimenExtendsKt.getPx(16) + paddingV;
                        break;
                    default:
                        finalOffsetY = (conditionViewBounds.y - authorViewBounds.y) + authorViewBounds.height;
                        break;
                }
                viewGroup.setTranslationX((float) finalOffsetX);
                // The vertical translation also subtracts peakView's height and getPx(4). peakView
                // itself only moves horizontally.
                viewGroup.setTranslationY((float) ((finalOffsetY - publishTimeOptionBounds.height) - DimenExtendsKt.getPx(4)));
                peakView.setTranslationX((float) indicatorOffsetX);
                if (listener != null) {
                    viewGroup.setOnClickListener(listener);
                }
            }
        });
        anchor.setVisibility(View.VISIBLE);
        // -1 keeps the anchor attached. Any other value removes it from container after that many
        // milliseconds and then runs action.
        if (longDelay != -1) {
            container.postDelayed(() -> removeViewSafely(container, anchor, action), longDelay);
        }
        return anchor;
    }

    /**
     * Walks up the parents until contentView, adding each view's left or top, minus its scroll,
     * plus its translation, so the result is relative to contentView. A null anchor gives all
     * zeros. The cast to int at each step truncates fractional translations.
     */
    public static ViewBounds getViewBounds(View anchor, View contentView) {
        ViewBounds lViewViewBounds = new ViewBounds();
        if (anchor == null) {
            return lViewViewBounds;
        }
        lViewViewBounds.width = anchor.getWidth();
        lViewViewBounds.height = anchor.getHeight();
        while (anchor != null && anchor != contentView) {
            lViewViewBounds.x = (int) (((float) lViewViewBounds.x) + (((float) (anchor.getLeft() - anchor.getScrollX())) + anchor.getTranslationX()));
            lViewViewBounds.y = (int) (((float) lViewViewBounds.y) + (((float) (anchor.getTop() - anchor.getScrollY())) + anchor.getTranslationY()));
            anchor = (View) anchor.getParent();
        }
        return lViewViewBounds;
    }

    /**
     * 判断是否竖屏
     * @param context
     * @return
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 判断当前是否竖屏
     */
    public static boolean isPortraitNow() {
        return getAppContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 当前是否横屏
     *
     * @return
     */
    public static boolean isLandscape() {
        // This method and isPortraitNow read the application's configuration rather than an
        // activity's. Both return false when the orientation is undefined.
        return getAppContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取状态栏高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity) {
        // Returns 0 when the system dimension is missing or the lookup throws.
        int result = 0;
        try {
            int resourceId = activity.getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = activity.getResources().getDimensionPixelSize(
                        resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Checks only the window's FLAG_FULLSCREEN bit, not the system UI visibility flags set by
     * setFullScreenSystemUi.
     */
    public static boolean isFullScreenWindow(@NonNull Activity activity) {
        return (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 获取显示区域高度
     *
     * @return
     */
    public static int getDisplayHeight() {
        // Uses the display metrics of the application's resources, which can be smaller than the
        // real size that getScreenHeight returns.
        return AppContextHolder.getInstance().getApplication()
                .getResources().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayWidth() {
        return AppContextHolder.getInstance().getApplication()
                .getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕真实高度
     *
     * @param activity
     * @return
     */
    public static int getScreenHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    private static Application getAppContext() {
        return (Application) AppContextHolder.getInstance().getApplication();
    }

    public static int getScreenWidth(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getRealScreenWidth() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        // -1 means no WindowManager was available, so callers must not treat it as a width.
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        Display d = wm.getDefaultDisplay();
        d.getRealSize(point);
        return point.x;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) getAppContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        Display d = wm.getDefaultDisplay();
        // getSize can leave out system decorations, so this value may be smaller than
        // getRealScreenWidth.
        d.getSize(point);
        return point.x;
    }

    public static int getRealScreenHeight() {
        WindowManager wm = (WindowManager) AppContextHolder.getInstance().getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        Display d = wm.getDefaultDisplay();
        d.getRealSize(point);
        return point.y;
    }

    public static int getFullScreenSystemUiFlags() {
        int uiOptions;
        // Both branches hide the status and navigation bars in sticky immersive mode. From Q on
        // the layout flag is LAYOUT_FULLSCREEN; below Q it is LAYOUT_HIDE_NAVIGATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return uiOptions;
    }

    public static int getContentHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        // Real screen height minus the navigation bar height; getNavigationBarHeight reports that
        // height as 0 unless a bar is detected.
        return getScreenHeight(activity) - getNavigationBarHeight(activity);
    }

    /**
     * 获取导航栏的高度,若无navigationBar，则返回高度值为0
     *
     * @param activity
     * @return
     */
    public static int getNavigationBarHeight(Activity activity) {
        int height = 0;
        int resourceId = 0;
        Resources rs = activity.getResources();
        if (isPortrait(activity)) {
            resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        } else {
            resourceId = rs.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        }
        // A height is reported only when all three hold: the platform defines the dimension, the
        // real and app display sizes differ, and isWindowFullscreen finds the content not matching
        // the real screen.
        if (resourceId > 0 && hasNavigationBar(activity) && isWindowFullscreen(activity)) {
            //获取NavigationBar的高度
            height = rs.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Unlike getNavigationBarHeight, returns the resource value whether or not a bar is shown.
     */
    public static int getNavBarHeight(Context context) {
        int result = 0;
        int resourceId = 0;
        Resources rs = context.getResources();
        if (isPortrait(context)) {
            resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        } else {
            resourceId = rs.getIdentifier("navigation_bar_height_landscape", "dimen", "android");
        }
        if (resourceId > 0) {
            result = rs.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getDecorViewWidth(Activity activity) {
        return activity.getWindow().getDecorView().getWidth();
    }

    public static int getDecorViewHeight(Activity activity) {
        return activity.getWindow().getDecorView().getHeight();
    }

    public static int getContentTop(Activity activity) {
        return activity.getWindow().findViewById(android.R.id.content).getTop();
    }

    /**
     * True when the real display is larger than the app's display area in either dimension.
     */
    public static boolean hasNavigationBar(Activity activity) {
        Display lDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics lRealDisplayMetrics = new DisplayMetrics();
        lDisplay.getRealMetrics(lRealDisplayMetrics);
        int lRealHeight = lRealDisplayMetrics.heightPixels;
        int lRealWidth = lRealDisplayMetrics.widthPixels;
        DisplayMetrics lDisplayMetrics = new DisplayMetrics();
        lDisplay.getMetrics(lDisplayMetrics);
        int lDisplayHeight = lDisplayMetrics.heightPixels;
        int lDisplayWidth = lDisplayMetrics.widthPixels;
        return lRealWidth - lDisplayWidth > 0 || lRealHeight - lDisplayHeight > 0;
    }

    // 视图底部到屏幕底部的距离，再减去offsetY
    public static int getBottomSpaceBelowView(Activity activity, View targetView, int offsetY) {
        // Example: a screen height of 2400, a view top at 2000 on screen, a height of 100 and an
        // offsetY of 50 give 2400 - 2100 - 50 = 250. A view that reaches past the bottom gives a
        // negative value.
        if (targetView == null) {
            return 0;
        }
        int screenHeight = getScreenHeight(activity);
        int[] location = new int[2];
        targetView.getLocationOnScreen(location);
        int bottomY = location[1];
        return screenHeight - (bottomY + targetView.getHeight()) - offsetY;
    }

    /**
     * 检测用户是否快速点击，注意！只能用于控制点击同一个控件时的快速点击，
     * 如果是用于控制一次弹出之后点击各个item直接立马弹出另一个的业务逻辑，请采用另一个方法 isFastClickWithin
     *
     * @return
     */
    public static boolean isFastClick() {
        // A tap within 1500 ms of the last accepted click counts as fast and leaves lastClickTime
        // unchanged. So with taps at t, t+1000 and t+2000, only the first and third are accepted.
        // Because of abs, a clock moved back by less than 1500 ms also counts as fast.
        long time = System.currentTimeMillis();
        boolean isFaseClick = Math.abs(time - lastClickTime) < 1500;
        if (!isFaseClick) {
            lastClickTime = time;
        }
        return isFaseClick;
    }

    /**
     * 此接口用于控制一次弹出之后点击各个item直接立马弹出另一个的业务逻辑
     *
     * @return true. 表示时间间隔在 miliseconds; false.表示大于miliseconds
     */
    public static boolean isFastClickWithin(long miliseconds) {
        // Same rule with a window chosen by the caller. A miliseconds value of zero or less never
        // counts as fast.
        long time = System.currentTimeMillis();
        boolean isFastClick = Math.abs(time - lastClickTime) < miliseconds;
        if (!isFastClick) {
            lastClickTime = time;
        }
        return isFastClick;
    }

    /**
     * 设置横屏
     *
     * @param activity
     */
    public static void setLandscape(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置竖屏
     *
     * @param activity
     */
    public static void setPortrait(@NonNull Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public static boolean isNavigationBarHidden(Context context) {
        // Reads a secure system setting. A missing setting reads as 0, and only the values 2 and 3
        // count as hidden.
        int navigationBarStatus = Settings.Secure.getInt(context.getContentResolver(), "hide_navigationbar_enable", 0);
        return navigationBarStatus == 2 || navigationBarStatus == 3;
    }

    public static boolean isRtl(View view) {
        return ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }
}
