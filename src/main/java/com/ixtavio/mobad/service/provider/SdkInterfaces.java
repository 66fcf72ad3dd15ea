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
}
