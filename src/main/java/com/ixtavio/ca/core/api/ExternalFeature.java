/*
 * Abstract hooks the host supplies: two launch methods that report success as a boolean, and
 * factories for a WebInjection and a BlockingDialog that may return null.
 */
package com.ixtavio.ca.core.api;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ExternalFeature {
    public abstract boolean startWxNativePage(String page);
    public abstract boolean startWxMiniProgram(String id, String page);
    @Nullable
    public abstract WebInjection createWebInjection();
    @Nullable
    public abstract BlockingDialog createBlockingDialog(@NonNull Context context);
}
