/*
 * Returns the real class name recorded for an accessibility node, using the first source the
 * running OS version supports, checked in a fixed order: node extras, then the oplus inner
 * wrapper, then the color wrapper on Q and later. Before Q it throws rather than returning null.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.view.accessibility.AccessibilityNodeInfoWrapper;

import app.compat.OsVersion;

public class AccessibilityCompat {
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static CharSequence getRealClassName(AccessibilityNodeInfo info) throws UnSupportedApiVersionException {
        if (OsVersion.supportsNodeExtras()) {
            // A null node, or a node without extras, yields null instead of an exception.
            return (info != null && info.hasExtras()) ? info.getExtras().getCharSequence("realClassName") : null;
        } else if (OsVersion.supportsOplusInner()) {
            return AccessibilityNodeInfoWrapper.getRealClassName(info);
        } else if (OsVersion.isAtLeastQ()) {
            Object result = getOplusRealClassName(info);
            return (CharSequence) result;
        } else {
            throw new UnSupportedApiVersionException("not supported before Q");
        }
    }

    private AccessibilityCompat() {
    }

    @OplusCompatibleMethod
    private static Object getOplusRealClassName(AccessibilityNodeInfo info) {
        return ColorAccessibilityCompat.getColorRealClassName(info);
    }
}
