// Stands in for com.bykv.vk.openvk.TTVfSdk, the entry point of the OPPO build of the Pangle ad SDK
// (not in the first commit, served by no registry). The SDK is not here: there is no ad manager, so
// callers take their no-ad paths.
package com.bykv.vk.openvk;

public final class TTVfSdk {
    private TTVfSdk() {
    }

    public static TTVfManager getVfManager() {
        return null;
    }
}
