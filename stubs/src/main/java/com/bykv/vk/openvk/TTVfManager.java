// Stands in for com.bykv.vk.openvk.TTVfManager, the ad manager of the OPPO build of the Pangle ad SDK
// (not in the first commit, served by no registry); TTVfSdk has none to give.
package com.bykv.vk.openvk;

public interface TTVfManager {
    void register(Object listener);
}
