// Stand-in for com.color.inner.view.accessibility.AccessibilityNodeInfoWrapper, a wrapper of the
// phone maker's OS framework (its inner API, shipped on its phones, served by no registry). Off
// those phones a node carries no maker-provided real class name: absent (null).
package com.color.inner.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityNodeInfoWrapper {
    private AccessibilityNodeInfoWrapper() {
    }

    public static CharSequence getRealClassName(AccessibilityNodeInfo info) {
        return null;
    }
}
