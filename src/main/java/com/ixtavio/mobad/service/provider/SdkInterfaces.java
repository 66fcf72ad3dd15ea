package com.ixtavio.mobad.service.provider;

/**
 * The interfaces through which the host app hands information to the SDK.
 */
public final class SdkInterfaces {
    private SdkInterfaces() {
    }

    /** Gives the user's age group: "ADULT", "CHILD" or "TEEN" (anything else counts as unknown). */
    public interface AgeProvider {
        String getAgeGroup();
    }

    /** The host app's identity as the SDK is started with it. */
    public interface ConfigInfo {
        String getAppId();

        String getAppKey();

        int getAppCode();

        String getPkgName();
    }

    /** The SDK's own version, as its modules report it. */
    public interface SdkInfoProvider {
        String getSdkVersion();

        int getSdkBuild();
    }

    /** Hears the SDK's events. */
    public interface EventListener2 {
    }

    /** The host's further providers. */
    public interface ProviderSet {
    }

    /** Hears the SDK's reports. */
    public interface ReportCallback {
    }
}
