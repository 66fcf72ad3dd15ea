/*
 * Static helpers shared across the app: an OS version check parsed from a system property, cached
 * screen dimensions and a corner radius, immersive window flags, and EditText filters that cap
 * text length. The version property is read once when the class loads. The screen size getters
 * return 0 until updateScreenSize has been called with a Context. limitInputLength builds on
 * addInputFilter, so its length check runs after any filters already on the field.
 */
package com.oplus.video.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.heytap.yoli.component.utils.SystemPropertyUtils;

import io.reactivex.annotations.NonNull;

/**
 * Collector of utilities
 */
public class CommonUtils2 {
    private static final String TAG = "Utils";

    /**
     * Read once when the class loads, so isOsVersionAtLeast does not see a later change to the
     * property.
     */
    private static String osVersionProp = SystemPropertyUtils.getProperty(
            "ro.build.version.oplusrom");

    private static String osVersionFallback = SystemPropertyUtils.getProperty(
                "ro.build.version.oplusrom");

    /**
     * Threshold for isOsVersionAtLeast, compared as a double against the parsed version, so a
     * version of 11.3 or higher passes.
     */
    private static Double minOsVersion = 11.3;
    //标识符前缀
    private static int versionPrefixLength = 1;

    private static int screenMinSize;

    private static int screenMaxSize;

    private static int cornerRadius;

    private static Toast toast;

    /**
     * Returns true if the os version greater or equal min version
     */
    public static boolean isOsVersionAtLeast() {
        // Stays 0 when the property is empty or parsing fails, and 0 is below the threshold, so
        // those cases return false.
        double version = 0;

        try {
            if (!TextUtils.isEmpty(osVersionProp)) {
                // Drops the one-character prefix and keeps at most the first two dot-separated
                // parts: for example "V11.3.0" becomes "11.3.0", then "11.3", which parses to 11.3
                // and passes the threshold.
                String osVersion = osVersionProp.substring(versionPrefixLength);
                String[] splitNum = osVersion.split("\\.");
                String versionNumStr = "";
                if (splitNum.length > 0) {
                    versionNumStr = splitNum[0];
                    if (splitNum.length >= 2) {
                        versionNumStr = versionNumStr + "." + splitNum[1];
                    }
                }
                if (!TextUtils.isEmpty(versionNumStr)) {
                    version = Double.parseDouble(versionNumStr);
                }
            } else if (!TextUtils.isEmpty(osVersionFallback)) {
                // This branch keeps everything after the prefix, so a value with two dots such as
                // "V11.3.0" throws NumberFormatException, which is caught and leaves the version
                // at 0.
                String versionNumStr = osVersionFallback.substring(versionPrefixLength);
                if (!TextUtils.isEmpty(versionNumStr)) {
                    version = Double.parseDouble(versionNumStr);
                }
            }

        } catch (NumberFormatException ex) {
            VideoLogger.error(TAG, "get os version fail!");
        }

        if(version >= minOsVersion)
        {
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Only clears the static reference; cancel is not called on the Toast.
     */
    public static void cancelToast() {
        if (toast != null) {
            toast = null;
        }
    }

    public static void updateScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display, including the areas used by the system bars.
        // Taking the min and max makes the result the same in either orientation: 1080x2400 and
        // 2400x1080 both give min 1080 and max 2400.
        display.getRealMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int screenMax = screenWidth < screenHeight ? screenHeight : screenWidth;
        int screenMin = screenWidth < screenHeight ? screenWidth : screenHeight;
        screenMinSize = screenMin;
        screenMaxSize = screenMax;
    }

    public static int getScreenMinSize() {
        return screenMinSize;
    }

    public static int getScreenMaxSize() {
        return screenMaxSize;
    }

    /**
     * 获取屏幕的圆角半径
     */
    private static int readCornerRadius() {
        // The property is a comma-separated list and the largest entry that parses as an int wins.
        // An empty property gives 0 and an entry that fails to parse counts as 0, so "50,60,x"
        // gives 60.
        int fillet = 0;
        String radiusStr = SystemPropertyUtils.getPropertyOrDefault("ro.display.rc.size", "");
        if (TextUtils.isEmpty(radiusStr)) {
            return fillet;
        }
        String[] radiusArr = radiusStr.split(",");
        for (int i = 0; i < radiusArr.length; i++) {
            int temp = 0;
            try {
                temp = Integer.parseInt(radiusArr[i]);
            } catch (NumberFormatException ex) {
                VideoLogger.debug(TAG, "getScreenFilletRadius, number format faild, radius is " + radiusStr);
            }
            if (temp > fillet) {
                fillet = temp;
            }
        }
        return fillet;
    }

    public static int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Hides the navigation bar and lays content out as if the bars were hidden. In sticky mode a
     * swipe shows the bars briefly without clearing these flags.
     */
    public static void setImmersiveMode(@NonNull Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Appends the filter to the end of the current array, so it sees text only after every
     * existing filter has run. A null editText is ignored.
     */
    public static void addInputFilter(EditText editText, InputFilter filter) {
        if (editText == null) {
            return;
        }
        // filter执行过程是从前到后逐个执行
        InputFilter[] originFilters = editText.getFilters();

        InputFilter[] addFilters = null;
        int length = 0;
        if (originFilters == null) {
            addFilters = new InputFilter[1];
        } else {
            length = originFilters.length;
            addFilters = new InputFilter[length + 1];
        }

        System.arraycopy(originFilters, 0, addFilters, 0, length);
        addFilters[length] = filter;
        editText.setFilters(addFilters);
    }

    /**
     * Caps the field at maxLength characters by truncating inserted text. warningToast is shown
     * when an insertion overflows, except when the field was empty: that case is truncated without
     * showing it.
     */
    public static void limitInputLength(EditText editText, int maxLength, Toast warningToast) {
        addInputFilter(editText, new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // 输入内容为空时，不加以处理
                if (TextUtils.isEmpty(source)) {
                    return source;
                }
                // 输入内容不为空时，取新增内容的长度
                int addLength = source.length();
                // 已有内容为空时直接判断新增长度是否超出，超出则截断
                if (TextUtils.isEmpty(dest)) {
                    if (addLength > maxLength) {
                        return source.subSequence(0, maxLength);
                    }
                }
                // 结果超出上限时，需要Toast提示用户
                int keptLength = dest.length() - (dend - dstart);
                int resultLength = keptLength + addLength;
                // Any insertion that would make the text longer than maxLength triggers the toast
                // and is truncated to the remaining room.
                if (resultLength > maxLength) {
                    if (warningToast != null) {
                        warningToast.show();
                    }
                    // 截断新增内容
                    int room = maxLength - keptLength;
                    if (room <= 0) {
                        // Returning an empty string rejects the whole insertion.
                        return "";
                    }
                    return source.subSequence(0, room);
                }
                return source;
            }
        });
    }
}
