/*
 * A mutable holder describing a device: manufacturer, model, versions, UUID, local address, name
 * and two capability flags. Every string starts as null and both flags start as false until the
 * setters fill them. No setter validates its input. toString prints all nine fields in single
 * quotes, so an unset string shows as 'null'.
 */
package com.oplus.ocs.cast.sdk.config;

public class DeviceInfo {

    /**
     * null means the value was never set.
     */
    private String mManufacturer = null;
    private String mModel = null;
    private String mHwVersion = null;
    private String mSwVersion = null;
    private String mUuid = null;
    private String mLocalAddress = null;
    private String mDeviceName = null;
    /**
     * Both capability flags read as false until set.
     */
    private boolean mSupportProprietary = false;
    private boolean mCanInstallCustomizedVer = false;

    /**
     * Uses a get prefix, not is, for the boolean, as getSupportProprietary does.
     */
    public boolean getCanInstallCustomizedVer() {
        return mCanInstallCustomizedVer;
    }

    public void setCanInstallCustomizedVer(boolean value) {
        this.mCanInstallCustomizedVer = value;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String value) {
        this.mDeviceName = value;
    }

    public String getHwVersion() {
        return mHwVersion;
    }

    public void setHwVersion(String value) {
        this.mHwVersion = value;
    }

    public String getLocalAddress() {
        return mLocalAddress;
    }

    public void setLocalAddress(String value) {
        this.mLocalAddress = value;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(String value) {
        this.mManufacturer = value;
    }

    public String getModel() {
        return mModel;
    }

    public void setModel(String value) {
        this.mModel = value;
    }

    public boolean getSupportProprietary() {
        return mSupportProprietary;
    }

    public void setSupportProprietary(boolean value) {
        this.mSupportProprietary = value;
    }

    public String getSwVersion() {
        return mSwVersion;
    }

    public void setSwVersion(String value) {
        this.mSwVersion = value;
    }

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String value) {
        this.mUuid = value;
    }

    @Override
    public String toString() {
        // Intended for logs; it lists every field, including the UUID and the local address.
        return "DeviceInfo {" + "mManufacturer='" + mManufacturer + '\'' + ", mModel='" + mModel
                + '\'' + ", mHwVersion='" + mHwVersion + '\'' + ", mSwVersion='" + mSwVersion + '\''
                + ", mUuid='" + mUuid + '\'' + ", mLocalAddress='" + mLocalAddress + '\''
                + ", mDeviceName='" + mDeviceName + '\'' + ", mSupportProprietary='"
                + mSupportProprietary + '\'' + ", mCanInstallCustomizedVer='"
                + mCanInstallCustomizedVer + '\'' + '}';
    }
}
