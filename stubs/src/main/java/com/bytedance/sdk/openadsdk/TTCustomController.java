/*
 * Stand-in for the Pangle ad SDK entry points (com.bytedance.sdk.openadsdk), which no registry
 * serves. Ad servers are not reached: initialising the SDK answers that it is unavailable and
 * there is no ad manager, so the app runs its no-ad paths. No impression, click or reward is
 * reported.
 */
package com.bytedance.sdk.openadsdk;

/** What the host allows the SDK to read; each answer defaults to the SDK's own default. */
public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public LocationProvider getTTLocation() {
        return null;
    }

    public boolean alist() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public boolean isCanUseWifiState() {
        return true;
    }

    public String getMacAddress() {
        return null;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return null;
    }

    public boolean isCanUsePermissionRecordAudio() {
        return true;
    }
}
