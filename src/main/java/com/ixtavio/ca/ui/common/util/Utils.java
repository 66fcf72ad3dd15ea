/*
 * Static helpers for UI code: clamping, dp-to-pixel conversion, fuzzy number comparison,
 * package-manager lookups, byte-size formatting, drawing a drawable into a bitmap and rounding a
 * dialog. The class holds no state. fixRoundDialog uses convertDpToPixel for its width and radius
 * and setViewRoundOutline for the corners. The dp conversions fall back to FeedUtilities resources
 * when no Resources is given.
 */
package com.ixtavio.ca.ui.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;

import java.math.BigDecimal;

public class Utils {
    /**
     * Bounds are inclusive, so a v equal to min or max is returned unchanged; the float overload
     * below follows the same checks.
     */
    public static int clamp(int v, int min, int max) {
        if (v < min) {
            return min;
        }

        if (v > max) {
            return max;
        }
        return v;
    }

    public static float clamp(float v, float min, float max) {
        if (v < min) {
            return min;
        }

        if (v > max) {
            return max;
        }
        return v;
    }

    /**
     * Truncates toward zero rather than rounding: 1.5 dp at density 2.75 gives 4.125, returned as
     * 4.
     */
    public static int convertDpToPixel(float dp) {
        return (int) convertDpToPixelFloat(dp);
    }

    public static float convertDpToPixelFloat(float dp) {
        return convertDpToPixelFloat(dp, null);
    }

    /**
     * A null Resources falls back to FeedUtilities.getResources(), so the density comes from that
     * object rather than from any given screen; the result is dp times density, e.g. 40 dp at
     * density 2.75 is 110.0.
     */
    public static float convertDpToPixelFloat(float dp, Resources resources) {
        resources = resources == null ? FeedUtilities.getResources() : resources;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * metrics.density;
    }

    /**
     * 比较两个数值，是否相差不大
     */
    public static boolean isValueClose(double valueA, double valueB, double fuzzyValue) {
        // The comparison is inclusive, so values exactly fuzzyValue apart count as close:
        // isValueClose(1.0, 1.5, 0.5) is true.
        return Math.abs(valueA - valueB) <= fuzzyValue;
    }

    public static Drawable getAppIcon(Context context, String pkg) {
        Drawable appIcon = null;
        // Any failure, including an unknown package name, is swallowed and null is returned, so
        // callers must handle a null icon.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            appIcon = packageManager.getApplicationIcon(appInfo);
        } catch (Exception ignore) {
        }
        return appIcon;
    }

    public static String getAppLabel(Context context,String pkg) {
        String appName = null;
        // Follows the same null-on-failure rule as getAppIcon; the label CharSequence is turned
        // into a String.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
            appName = packageManager.getApplicationLabel(appInfo).toString();
        } catch (Exception ignore) {

        }
        return appName;
    }

    public static Intent getLaunchIntentForPackage(Context context, String packageName) {
        Intent intent = null;
        // Returns null both when the package manager finds no launchable activity and when the
        // lookup throws.
        try {
            PackageManager packageManager = context.getPackageManager();
            intent = packageManager.getLaunchIntentForPackage(packageName);
        } catch (Exception ignore) {}
        return intent;
    }

    /**
     * Divides by 1024 step by step and prints the value in the largest unit in which it is at
     * least 1, rounded to digitCount decimals. Example: size 1536 with digitCount 2 gives
     * kiloBytes 1.5, under one MB, so "1.50 KB". Sizes under 1024 are not rounded and print the
     * raw double, e.g. "512.0 B".
     */
    public static String getFormatSize(double size, int digitCount) {
        double kiloBytes = size / 1024.0D;
        if (kiloBytes < 1.0D) {
            return size + " B";
        } else {
            double megaBytes = kiloBytes / 1024.0D;
            if (megaBytes < 1.0D) {
                // Building the BigDecimal from Double.toString starts from the decimal text the
                // double prints as, not from its full binary expansion.
                return (new BigDecimal(Double.toString(kiloBytes))).setScale(digitCount, 4).toPlainString() + " KB";
            } else {
                double gigaBytes = megaBytes / 1024.0D;
                if (gigaBytes < 1.0D) {
                    return (new BigDecimal(Double.toString(megaBytes))).setScale(digitCount, 4).toPlainString() + " MB";
                } else {
                    double teraBytes = gigaBytes / 1024.0D;
                    if (teraBytes < 1.0D) {
                        return (new BigDecimal(Double.toString(gigaBytes))).setScale(digitCount, 4).toPlainString() + " GB";
                    }
                    return (new BigDecimal(teraBytes)).setScale(digitCount, 4).toPlainString() + " TB";
                }
            }
        }
    }

    /**
     * drawable 转 Bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned directly instead of drawing a new one; one
        // without a bitmap falls through to drawing.
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }
        Bitmap bitmap;
        // Drawables with no intrinsic size, such as a ColorDrawable, are drawn into a 1x1 bitmap,
        // so createBitmap never gets zero or negative dimensions.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        // 创建操作图片用的画布
        Canvas canvas = new Canvas(bitmap);
        // The drawable is stretched to fill the whole bitmap, and its bounds stay changed after
        // this call.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 将弹窗设置成圆角
     * @param dialog 弹窗
     */
    public static void fixRoundDialog(Dialog dialog) {
        if(dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background keeps a rectangular background from showing outside the
        // rounded corners set below.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
        // Using the shorter screen side gives the same width in portrait and landscape; e.g. a
        // 1080 x 2400 screen at density 2.75 gives 1080 - 110 = 970 px.
        int width = Math.min(dm.widthPixels, dm.heightPixels) - Utils.convertDpToPixel(40f);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (layoutParams != null) {
            layoutParams.width = width;
            window.setAttributes(layoutParams);
        }
        // 设置窗口的圆角效果
        final float radius = Utils.convertDpToPixel(20f);
        View dialogContentView = window.getDecorView();
        Utils.setViewRoundOutline(dialogContentView, radius);
    }

    /**
     * 为 View 设置圆角
     * @param view View
     * @param radius 圆角 radius
     */
    public static void setViewRoundOutline(View view, final float radius) {
        if (view == null) {
            return;
        }
        // The outline is rebuilt from the view's current width and height each time the framework
        // asks, so it follows later size changes; the clipping set on the next line is what hides
        // content outside the corners.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
