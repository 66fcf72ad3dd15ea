package com.android.dlna.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A remote DLNA renderer as the device's DLNA service reports it: its id and its name. Only the
 * members the app reads are here.
 */
public class DeviceInfo implements Parcelable {

    private String mDeviceId;
    private String mDeviceName;

    public DeviceInfo(String deviceId, String deviceName) {
        mDeviceId = deviceId;
        mDeviceName = deviceName;
    }

    protected DeviceInfo(Parcel in) {
        mDeviceId = in.readString();
        mDeviceName = in.readString();
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceId);
        dest.writeString(mDeviceName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    @Override
    public String toString() {
        return "DeviceInfo{" + mDeviceId + ", " + mDeviceName + "}";
    }
}
