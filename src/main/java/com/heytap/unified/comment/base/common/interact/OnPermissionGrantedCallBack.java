package com.heytap.unified.comment.base.common.interact;

/**
 * Holds the action waiting for a permission (login, network) and runs it once the permission is
 * granted.
 */
public interface OnPermissionGrantedCallBack {

    Runnable getTask();

    void setTask(Runnable task);

    void onPermissionGranted();
}
