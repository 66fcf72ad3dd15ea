package com.valberen.sau.common.client;

/**
 * An update that the system update service offers: what UpdateInfoHolder answers for.
 */
public interface BrandUtils {

    String getVersionName();

    long getFileSize();

    int getVersionCode();

    String getDescription();

    boolean isAvailable();
}
