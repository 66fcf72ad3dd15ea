package bitmapicon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.oplus.dcc.internal.common.utils.AppLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils2 {

    /**
     * Decodes in RGB_565, which uses half the memory of ARGB_8888 but has no alpha. It returns
     * null on any failure, including a malformed URL. The stream is closed after decoding.
     */
    public static Bitmap loadBitmapFromUrl(String url) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            URL bitmapUrl = new URL(url);
            try (InputStream in = bitmapUrl.openStream()) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            AppLogger.error("createBitmap--IOException");
        } catch (Exception e) {
            AppLogger.error("createBitmap--Exception" + e.getMessage());
        }
        return bitmap;
    }

    /**
     * Non-opaque drawables get ARGB_8888 to keep transparency; opaque ones use RGB_565. A null
     * drawable gives null. A drawable with intrinsic size of zero or less, such as a color, is
     * drawn into a 1x1 bitmap.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                                                               : Bitmap.Config.RGB_565;
            int width = Math.max(drawable.getIntrinsicWidth(), 1);
            int height = Math.max(drawable.getIntrinsicHeight(), 1);
            bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static Bitmap getAppIconBitmap(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Drawable drawable = null;
        if (packageManager != null) {
            try {
                // Flag 8192 is passed through as given. A missing package leaves the drawable
                // null, which leads to the default icon.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 8192);
                drawable = packageManager.getDrawable(packageName, applicationInfo.icon, applicationInfo);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        Bitmap mTemp = drawableToBitmap(drawable);
        //判断获取的Bitmap如果为null，就使用系统默认的图标，如果不为null，使用获取到的Bitmap
        if (null == mTemp) {
            return BitmapFactory.decodeResource(context.getResources(),
                                                android.R.mipmap.sym_def_app_icon);
        }
        return mTemp;
    }

    /**
     * Makes up to 3 attempts with 300 ms sleeps after each failure, including the last one. The
     * worst case is about 900 ms plus download time, so call it off the main thread. An interrupt
     * is logged and restored, and retrying stops. An empty URL returns null right away.
     */
    public static Bitmap fetchAppLargeBitmap(String largeIconUrl) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(largeIconUrl)) {
            int tryTime = 3;
            while(tryTime-- > 0) {
                bitmap = loadBitmapFromUrl(largeIconUrl);
                if (bitmap != null) {
                    break;
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    AppLogger.warn("getAppLargeBitmap--InterruptedException");
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
     
        AppLogger.info("getAppLargeBitmap:" + (bitmap == null ? "false" : "true"));
        return bitmap;
    }

   
}
