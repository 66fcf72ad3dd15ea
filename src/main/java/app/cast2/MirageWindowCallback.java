/*
 * Receives mirage window show, config-change and exit events with CastModeFlagInfo, and window
 * death by package name.
 */
package app.cast2;

import com.oplus.cast.service.sdk.CastModeFlagInfo;

public interface MirageWindowCallback {
    void onMirageWindowExit(CastModeFlagInfo info);

    void onMirageWindConfigChanged(CastModeFlagInfo info);

    void onMirageWindowShow(CastModeFlagInfo info);

    void onMirageWindowDied(String pkg);
}
