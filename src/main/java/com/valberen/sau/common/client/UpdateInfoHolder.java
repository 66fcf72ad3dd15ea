/*
 * Holds an optional BrandUtils and reads its update details through null-safe getters. Before
 * setInfo is called, or after null is passed to it, the getters return null for text, -1 for
 * numbers and false for availability. The on-callbacks have empty bodies and do nothing unless a
 * subclass overrides them.
 */
package com.valberen.sau.common.client;

public class UpdateInfoHolder {

    private BrandUtils info;

    public UpdateInfoHolder() {
    }

    public void setInfo(BrandUtils info) {
        this.info = info;
    }

    public String getVersionName() {
        return info != null ? info.getVersionName() : null;
    }

    public long getFileSize() {
        // -1 stands for no info and is distinct from a genuine size of 0.
        return info != null ? info.getFileSize() : -1L;
    }

    public int getVersionCode() {
        return info != null ? info.getVersionCode() : -1;
    }

    public String getDescription() {
        return info != null ? info.getDescription() : null;
    }

    public boolean isAvailable() {
        return info != null && info.isAvailable();
    }

    public void onStatusChanged(int operatorOn, int currentTime, boolean isRedownload) {
    }

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
