/*
 * Reads and writes the system screen brightness and reports display size, density, text extent and
 * status bar height. Every metric method goes through getDefaultDisplay2 and getDisplayMetrics, so
 * a null context makes it return 0 (or null) instead of throwing. Brightness changes are written
 * both to the system setting and to the current window's attributes, so they take effect in this
 * window right away.
 */
package app.util10;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Rect;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class DisplayUtils {
    public static final String TAG = "g";

    /**
     * Returns the raw system brightness value. If the setting does not exist, it logs and returns
     * 255, which is the same top value that setScreenBrightness divides by.
     */
    public static int getScreenBrightness(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            return Settings.System.getInt(contentResolver, "screen_brightness");
        } catch (Settings.SettingNotFoundException e) {
            String str = TAG;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(e.toString());
            LogUtils2.w(str, stringBuilder.toString());
            return 255;
        }
    }

    /**
     * Negative values are ignored. The context is cast to Activity, so it must be an Activity. For
     * example, i = 128 gives 128 / 255 ≈ 0.502 as the window brightness.
     */
    public static void setScreenBrightness(int i, Context context) {
        if (i < 0) {
            return;
        }
        Settings.System.putInt(context.getContentResolver(), "screen_brightness", i);
        // The window attribute sets the brightness for this window only. The system setting
        // written just above is what applies outside it.
        WindowManager.LayoutParams attributes = ((Activity) context).getWindow().getAttributes();
        float brightness = i / 255.0f;
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("brightNess : ");
        stringBuilder.append(brightness);
        LogUtils2.d(str, stringBuilder.toString());
        attributes.screenBrightness = brightness;
        ((Activity) context).getWindow().setAttributes(attributes);
    }

    /**
     * Brightness mode 1 is the framework's automatic mode. Any other value, or a missing setting,
     * gives false.
     */
    public static boolean isAutoBrightness(ContentResolver contentResolver) {
        boolean z = false;
        try {
            if (Settings.System.getInt(contentResolver, "screen_brightness_mode") == 1) {
                z = true;
            }
            return z;
        } catch (Settings.SettingNotFoundException e) {
            LogUtils2.e(e);
            return false;
        }
    }

    /**
     * A null context gives null. Each caller in this class turns that into 0, 0.0f or null.
     */
    public static Display getDefaultDisplay2(Context context) {
        if (context == null) {
            return null;
        }
        return ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
    }

    /**
     * A new DisplayMetrics is filled on each call, so callers never share an instance.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Display defaultDisplay2 = getDefaultDisplay2(context);
        if (defaultDisplay2 == null) {
            return null;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay2.getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics == null ? 0 : metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics == null ? 0 : metrics.heightPixels;
    }

    /**
     * getRealMetrics reports the full physical display size, including areas used by system
     * decorations. getScreenWidth uses getMetrics, which can report a smaller size.
     */
    @SuppressLint({"NewApi"})
    public static int getRealWidth(Context context) {
        Display defaultDisplay2 = getDefaultDisplay2(context);
        int i = 0;
        if (defaultDisplay2 == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay2.getRealMetrics(displayMetrics);
        i = displayMetrics.widthPixels;
        return i;
    }

    @SuppressLint({"NewApi"})
    public static int getRealHeight(Context context) {
        int i = 0;
        Display defaultDisplay2 = getDefaultDisplay2(context);
        if (defaultDisplay2 == null) {
            return 0;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay2.getRealMetrics(displayMetrics);
        i = displayMetrics.heightPixels;
        return i;
    }

    public static float getDensity(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0.0f;
        }
        return displayMetrics.density;
    }

    public static int getDensityDpi(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0;
        }
        return displayMetrics.densityDpi;
    }

    /**
     * Rounds half up for positive input. For example, at density 2.75, 10 dp is 27.5 + 0.5 = 28.0,
     * which truncates to 28 px.
     */
    public static int dpToPx(Context context, float f) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0;
        }
        return (int) ((displayMetrics.density * f) + 0.5f);
    }

    /**
     * For example, 100 px at density 3.0 is 33.33 + 0.5 = 33.83, which truncates to 33 dp.
     */
    public static int pxToDp(Context context, int i) {
        DisplayMetrics displayMetrics = getDisplayMetrics(context);
        if (displayMetrics == null) {
            return 0;
        }
        return (int) ((((float) i) / displayMetrics.density) + 0.5f);
    }

    /**
     * getTextBounds gives the tight bounds of the current text as drawn with the view's own paint.
     * This is not the laid-out line height, so padding and line spacing are not included.
     */
    public static int getTextHeight(TextView textView) {
        Rect rect = new Rect();
        String charSequence = textView.getText().toString();
        textView.getPaint().getTextBounds(charSequence, 0, charSequence.length(), rect);
        return rect.height();
    }

    public static int getTextWidth(TextView textView) {
        if (textView == null) {
            return 0;
        }
        // Null text is measured as an empty string, which gives a width of 0.
        String charSequence = textView.getText() != null ? textView.getText().toString() : "";
        Rect rect = new Rect();
        textView.getPaint().getTextBounds(charSequence, 0, charSequence.length(), rect);
        return rect.width();
    }

    /**
     * The top of the visible display frame equals the status bar height once the window is laid
     * out below it. It is 0 before layout or when the window covers the status bar, and that case
     * falls through to the resource lookup.
     */
    public static int getStatusBarHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int i = rect.top;
        if (i != 0) {
            return i;
        }
        // Fall back to the framework's status bar dimension resource, looked up by reflection
        try {
            Class cls = Class.forName("com.android.internal.R$dimen");
            Object newInstance = cls.newInstance();
            // Reads the integer resource id from the static field and resolves it to pixels for
            // the current resources. Any failure is logged and 0 is returned.
            return activity.getResources().getDimensionPixelSize(Integer.parseInt(cls.getField("status_bar_height").get(newInstance).toString()));
        } catch (Exception e) {
            LogUtils2.e(TAG, e);
            return i;
        }
    }
}
