package com.teltenix.conversion;

/**
 * Event types for tracking ad conversions through app download and install.
 */
public enum ConversionType {
    /**
     * Order is not used. Status codes are assigned by name in ConversionManager.
     */
    CONVERTION_TYPE_USER_CANCEL_DOWNLOAD,
    CONVERTION_TYPE_USER_PAUSE_DOWNLOAD,
    CONVERTION_TYPE_DOWNLOAD_START,
    CONVERTION_TYPE_DOWNLOAD_COMPLETE,
    CONVERTION_TYPE_INSTALL_COMPLETE,
    CONVERTION_TYPE_START_INSTALL
}
