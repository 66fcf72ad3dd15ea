/*
 * Wraps a bitmap in an IconCompat by calling IconCompat.createWithBitmap through reflection, so an
 * exception from the lookup or the call gives null instead of propagating.
 */
package bitmapicon;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.Method;

public final class BitmapIconCompat {
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static IconCompat createIconFromBitmap(Bitmap bitmap) {
        IconCompat iconCompat = null;
        try {
            // looked up reflectively; any failure yields null
            Method method = IconCompat.class.getMethod("createWithBitmap", Bitmap.class);
            iconCompat = (IconCompat)method.invoke(null, bitmap);
        } catch (Exception e) {}
        return iconCompat;
    }
}
