// Stands in for com.apm.insight.l.a_2, the process helper of ByteDance's APMInsight (Npth) crash SDK
// (obfuscated name; not in the first commit, served by no registry): j tells whether this is the
// app's main process (the process named as the package).
package com.apm.insight.l;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

public final class a_2 {
    private a_2() {
    }

    public static boolean j(Context context) {
        return TextUtils.equals(Application.getProcessName(), context.getPackageName());
    }
}
