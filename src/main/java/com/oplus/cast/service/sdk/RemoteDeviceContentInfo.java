/*
 * Carries a remote device's descriptive strings and two capability flags between processes as an
 * Android Parcelable. Callers fill it through setters. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. clear resets every field to its initial default so one instance can be reused. equals and
 * hashCode let instances be compared and used as keys in hash-based collections.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 设备的状态，属性信息
 */
public class RemoteDeviceContentInfo implements Parcelable {
    /**
     * All seven strings start null and may stay null; Parcel.writeString and readString carry null
     * through, so an unset field comes back as null after a round trip.
     */
    private String mManufacturer = null;//设备生产商
    private String mModel = null;//设备类型
    private String mHwVersion = null;//设备硬件版本
    private String mSwVersion = null;//设备软件版本
    private String mUuid = null;//设备唯一编号
    private String mLocalAddress = null;//设备IP地址
    private String mDeviceName = null;//设备名称
    private boolean mSupportProprietary = false;//是否支持私有协议
    private boolean mCanInstallCustomizedVer = false;//可否安装定制化版本

    public RemoteDeviceContentInfo() {
    }

    /**
     * 清空数据
     */
    public void clear() {
        // Restores the same defaults as the field initializers, so a cleared instance compares and
        // hashes like a newly constructed one.
        mManufacturer = null;
        mModel = null;
        mHwVersion = null;
        mSwVersion = null;
        mUuid = null;
        mLocalAddress = null;
        mDeviceName = null;
        mSupportProprietary = false;
        mCanInstallCustomizedVer = false;
    }

    /**
     * 比较数据
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Each string field is compared only when it is non-null on this object; a null here is
        // skipped and matches any value in obj, while the two flags must always match. For
        // example, an instance with only mUuid "a" set equals any instance whose uuid is "a" and
        // whose flags are both false.
        RemoteDeviceContentInfo new_con_info = (RemoteDeviceContentInfo) obj;
        if (mManufacturer != null && !mManufacturer.equals(new_con_info.mManufacturer)) {
            return false;
        }
        if (mModel != null && !mModel.equals(new_con_info.mModel)) {
            return false;
        }
        if (mHwVersion != null && !mHwVersion.equals(new_con_info.mHwVersion)) {
            return false;
        }
        if (mSwVersion != null && !mSwVersion.equals(new_con_info.mSwVersion)) {
            return false;
        }
        if (mUuid != null && !mUuid.equals(new_con_info.mUuid)) {
            return false;
        }
        if (mLocalAddress != null && !mLocalAddress.equals(new_con_info.mLocalAddress)) {
            return false;
        }
        if (mDeviceName != null && !mDeviceName.equals(new_con_info.mDeviceName)) {
            return false;
        }
        if (this.mSupportProprietary != new_con_info.mSupportProprietary) {
            return false;
        }
        return this.mCanInstallCustomizedVer == new_con_info.mCanInstallCustomizedVer;
    }

    /**
     * @return 返回hash值
     */
    @Override
    public int hashCode() {
        // Hashes all nine fields, nulls included, through Objects.hash.
        return Objects.hash(mManufacturer, mModel, mHwVersion, mSwVersion, mUuid,
                mLocalAddress, mDeviceName, mSupportProprietary,
                mCanInstallCustomizedVer);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format: seven strings, then the two flags as bytes. The
        // Parcel constructor must read in exactly this order, or every later field is read from
        // the wrong slot.
        dest.writeString(mManufacturer);
        dest.writeString(mModel);
        dest.writeString(mHwVersion);
        dest.writeString(mSwVersion);
        dest.writeString(mUuid);
        dest.writeString(mLocalAddress);
        dest.writeString(mDeviceName);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (mSupportProprietary ? 1 : 0));
        dest.writeByte((byte) (mCanInstallCustomizedVer ? 1 : 0));
    }

    public RemoteDeviceContentInfo(Parcel in) {
        mManufacturer = in.readString();
        mModel = in.readString();
        mHwVersion = in.readString();
        mSwVersion = in.readString();
        mUuid = in.readString();
        mLocalAddress = in.readString();
        mDeviceName = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 written by writeToParcel.
        mSupportProprietary = in.readByte() != 0;
        mCanInstallCustomizedVer = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android uses this factory to rebuild single instances and arrays from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<RemoteDeviceContentInfo> CREATOR
            = new Creator<RemoteDeviceContentInfo>() {
        @Override
        public RemoteDeviceContentInfo createFromParcel(Parcel in) {
            return new RemoteDeviceContentInfo(in);
        }

        @Override
        public RemoteDeviceContentInfo[] newArray(int size) {
            return new RemoteDeviceContentInfo[size];
        }
    };

    /**
     * @return 是否可以安装定制化版本
     */
    public boolean getCanInstallCustomizedVer() {
        return mCanInstallCustomizedVer;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public String getHwVersion() {
        return mHwVersion;
    }

    public String getLocalAddress() {
        return mLocalAddress;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModel() {
        return mModel;
    }

    /**
     * @return 是否支持私有协议
     */
    public boolean getSupportProprietary() {
        return mSupportProprietary;
    }

    public String getSwVersion() {
        return mSwVersion;
    }

    public String getUuid() {
        return mUuid;
    }

    /**
     * @param can_install 是否可以安装定制化版本
     */
    public void setCanInstallCustomizedVer(boolean can_install) {
        mCanInstallCustomizedVer = can_install;
    }

    public void setDeviceName(String name) {
        mDeviceName = name;
    }

    public void setHwVersion(String version) {
        mHwVersion = version;
    }

    public void setLocalAddress(String address) {
        mLocalAddress = address;
    }

    public void setManufacturer(String manufacturer) {
        mManufacturer = manufacturer;
    }

    public void setModel(String model) {
        mModel = model;
    }

    /**
     * @param is_supported 是否支持私有协议
     */
    public void setSupportProprietary(boolean is_supported) {
        mSupportProprietary = is_supported;
    }

    public void setSwVersion(String version) {
        mSwVersion = version;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    /**
     * @return 设备属性信息字符串
     */
    @Override
    public String toString() {
        // Both flags are printed in quotes like the strings, and null fields appear as the word
        // null.
        return "DeviceContentInfo {" +
                "mManufacturer='" + mManufacturer + '\'' +
                ", mModel='" + mModel + '\'' +
                ", mHwVersion='" + mHwVersion + '\'' +
                ", mSwVersion='" + mSwVersion + '\'' +
                ", mUuid='" + mUuid + '\'' +
                ", mLocalAddress='" + mLocalAddress + '\'' +
                ", mDeviceName='" + mDeviceName + '\'' +
                ", mSupportProprietary='" + mSupportProprietary + '\'' +
                ", mCanInstallCustomizedVer='" + mCanInstallCustomizedVer + '\'' +
                '}';
    }
}
