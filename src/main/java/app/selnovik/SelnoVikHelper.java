/*
 * Reads the TOUCH_OPTIMIZED_TIME_NODE constant from OplusTouchNodeManager by reflection. Any
 * failure, including running below Android R, is reported as UnSupportedApiVersionException.
 */
package app.selnovik;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.touchnode.OplusTouchNodeManager;

import java.lang.reflect.Field;

import app.compat.OsVersion;

public class SelnoVikHelper {

    private SelnoVikHelper() {
        // This utility class is not publicly instantiable.
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    public static int getTouchOptimizedTimeNode() throws UnSupportedApiVersionException {
        // The runtime check runs in addition to @RequiresApi, so a call below R fails with an
        // exception rather than reaching the reflective lookup.
        if (!OsVersion.isAtLeastR()) {
            throw new UnSupportedApiVersionException("not supported before R");
        }
        try {
            // The field is looked up by name at runtime, so a platform without it fails here
            // instead of at class load. getInt(null) works because the field is static.
            Field field = OplusTouchNodeManager.class.getField("TOUCH_OPTIMIZED_TIME_NODE");
            return field.getInt(null);
        } catch (Throwable e) {
            throw new UnSupportedApiVersionException(e);
        }
    }
}
