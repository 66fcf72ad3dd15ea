package com.rallerel.imgo.safe;

/**
 * Supplies device identifiers that the host app has already collected (under its own privacy
 * rules), so that the SDK does not read them itself. A null or empty answer lets
 * {@link SafeDeviceInfo} fall back where it has a fallback.
 */
public interface SafeInformationInterface {
    String getAndroidId();

    String getDeviceId();

    String getMac();
}
