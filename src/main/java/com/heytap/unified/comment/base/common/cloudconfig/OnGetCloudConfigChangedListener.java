package com.heytap.unified.comment.base.common.cloudconfig;

/**
 * What the host gives the comment SDK for its cloud config: the current value of a key, and
 * registration of listeners told when keys change.
 */
public interface OnGetCloudConfigChangedListener {

    /** The value of {@code key}, or {@code defValue} when it is not set. */
    String onGetConfigValue(String key, String defValue);

    void addCloudConfigChangedListener(IUnifiedConfigChangedListener listener);
}
