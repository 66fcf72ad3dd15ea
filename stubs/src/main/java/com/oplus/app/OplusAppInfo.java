// Stand-in for the vendor OS's com.oplus.app.OplusAppInfo (a framework class of that OS, absent
// from AOSP): one top app as the vendor activity manager reports it.
package com.oplus.app;

import android.content.ComponentName;
import android.content.pm.ApplicationInfo;

public class OplusAppInfo {
    public ApplicationInfo appInfo;
    public ComponentName topActivity;
    public boolean isRootActivity;
}
