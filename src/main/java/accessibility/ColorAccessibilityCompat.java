/*
 * Passes the real-class-name lookup for a node to the color inner wrapper and returns its result
 * untyped as Object.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

import com.color.inner.view.accessibility.AccessibilityNodeInfoWrapper;

public class ColorAccessibilityCompat {
    public ColorAccessibilityCompat() {
    }

    public static Object getColorRealClassName(AccessibilityNodeInfo info) {
        return AccessibilityNodeInfoWrapper.getRealClassName(info);
    }
}
