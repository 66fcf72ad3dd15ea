/*
 * Describes a cast device by name, local and remote address, port, manufacturer, support flags,
 * uid, type, display id and density, and moves it between processes as a Parcelable. Unset strings
 * default to null and unset ints to -1. clear() restores those defaults so one instance can be
 * reused. equals compares only five string fields, and toString masks the identifying ones before
 * they are printed. writeToParcel and the Parcel constructor share one field order.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import app.cast.util.DataMasker;

public class DeviceInfo implements Parcelable {

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {

        @Override
        public DeviceInfo createFromParcel(Parcel source) {
            return new DeviceInfo(source);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    private String mDeviceName = null;

    private String mDeviceIp = null;

    private String mRemoteIp = null;

    /**
     * -1 marks a value not reported yet; mDisplayID and mDpi use the same marker, and mDeviceType
     * starts as null without an initializer.
     */
    private int mDevicePort = -1;

    private String mDeviceManufacturer = null;

    private boolean mSupportMirror = false;

    private boolean mSupportContext = false;

    private String mUid = null;

    private int mDisplayID = -1;

    private int mDpi = -1;

    private String mDeviceType;

    public DeviceInfo() {
    }

    /**
     * Resets each field to the value its declaration gives, so a cleared instance matches a newly
     * constructed one.
     */
    public void clear() {
        this.mDeviceName = null;
        this.mDeviceIp = null;
        this.mRemoteIp = null;
        this.mDevicePort = -1;
        this.mDeviceManufacturer = null;
        this.mSupportMirror = false;
        this.mSupportContext = false;
        this.mUid = null;
        this.mDeviceType = null;
        this.mDisplayID = -1;
        this.mDpi = -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so a subclass instance never equals
        // a plain DeviceInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceInfo that = (DeviceInfo)o;

        // Each check runs only when this side's field is non-null, so a null field here matches
        // any value. For example, an instance with only mDeviceName "tv" set equals every
        // DeviceInfo named "tv", whatever its uid or addresses.
        if (mUid != null && !mUid.equals(that.mUid)) {
            return false;
        }
        if (mDeviceIp != null && !mDeviceIp.equals(that.mDeviceIp)) {
            return false;
        }
        if (mRemoteIp != null && !mRemoteIp.equals(that.mRemoteIp)) {
            return false;
        }
        if (mDeviceName != null && !mDeviceName.equals(that.mDeviceName)) {
            return false;
        }
        if (mDeviceType != null && !mDeviceType.equals(that.mDeviceType)) {
            return false;
        }

        // Port, manufacturer, both support flags, display id and dpi never take part in equality.
        return true;
    }

    @Override
    public String toString() {
        // name, addresses and uid are masked before they are printed
        return "DeviceInfo{" +
            "mDeviceName='" + DataMasker.mask(mDeviceName) + '\'' +
            ", mDeviceIp='" + DataMasker.mask(mDeviceIp) + '\'' +
            ", mRemoteIp='" + DataMasker.mask(mRemoteIp) + '\'' +
            ", mDevicePort=" + mDevicePort +
            ", mDeviceManufacturer='" + mDeviceManufacturer + '\'' +
            ", mSupportMirror=" + mSupportMirror +
            ", mSupportContext=" + mSupportContext +
            ", mUid='" + DataMasker.mask(mUid) + '\'' +
            ", mDeviceType='" + mDeviceType + '\'' +
            ", mDisplayID=" + mDisplayID + '\'' +
            ", mDpi=" + mDpi +
            '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceName);
        dest.writeString(mDeviceIp);
        dest.writeString(mRemoteIp);
        dest.writeInt(mDevicePort);
        dest.writeString(mDeviceManufacturer);
        // Each boolean goes over as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte)(mSupportMirror ? 1 : 0));
        dest.writeByte((byte)(mSupportContext ? 1 : 0));
        dest.writeString(mUid);
        dest.writeString(mDeviceType);
        dest.writeInt(mDisplayID);
        dest.writeInt(mDpi);
    }

    /**
     * Reads fields in the same order writeToParcel writes them. A field added to one method
     * without the other would shift every later read, for example putting the uid into the device
     * type.
     */
    public DeviceInfo(Parcel in) {
        mDeviceName = in.readString();
        mDeviceIp = in.readString();
        mRemoteIp = in.readString();
        mDevicePort = in.readInt();
        mDeviceManufacturer = in.readString();
        mSupportMirror = (in.readByte() != 0);
        mSupportContext = (in.readByte() != 0);
        mUid = in.readString();
        mDeviceType = in.readString();
        mDisplayID = in.readInt();
        mDpi = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDeviceIp() {
        return mDeviceIp;
    }

    public String getDeviceManufacturer() {
        return mDeviceManufacturer;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getDevicePort() {
        return mDevicePort;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Returns mDpi, which is -1 until setDisplayDPI or a parcel supplies a value.
     */
    public int getDisplayDPI() {
        return mDpi;
    }

    public int getDisplayID() {
        return mDisplayID;
    }

    public String getRemoteIp() {
        return mRemoteIp;
    }

    public String getUid() {
        return mUid;
    }

    @Override
    public int hashCode() {
        // equals lets a null field match any value, so no field can contribute to the hash.
        return 0;
    }

    public boolean isSupportContext() {
        return mSupportContext;
    }

    public boolean isSupportMirror() {
        return mSupportMirror;
    }

    public void setDeviceIp(String deviceIp) {
        mDeviceIp = deviceIp;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        mDeviceManufacturer = deviceManufacturer;
    }

    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    public void setDevicePort(int devicePort) {
        mDevicePort = devicePort;
    }

    public void setDeviceType(String type) {
        mDeviceType = type;
    }

    public void setDisplayDPI(int dpi) {
        this.mDpi = dpi;
    }

    public void setDisplayID(int displayID) {
        this.mDisplayID = displayID;
    }

    public void setRemoteIp(String remoteIp) {
        mRemoteIp = remoteIp;
    }

    public void setSupportContext(boolean supportContext) {
        mSupportContext = supportContext;
    }

    public void setSupportMirror(boolean supportMirror) {
        mSupportMirror = supportMirror;
    }

    public void setUid(String uid) {
        mUid = uid;
    }
}
