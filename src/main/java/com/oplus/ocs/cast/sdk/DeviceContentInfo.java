package com.oplus.ocs.cast.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description of the remote (sink) device, sent by the cast service through
 * IRemotePlayListener#onGetDeviceInfo; the field order in writeToParcel and the Parcel
 * constructor is the wire format.
 */
public class DeviceContentInfo implements Parcelable {
    public static final Parcelable.Creator<DeviceContentInfo> CREATOR = new Parcelable.Creator<DeviceContentInfo>() {
        @Override
        public DeviceContentInfo createFromParcel(Parcel parcel) {
            return new DeviceContentInfo(parcel);
        }

        @Override
        public DeviceContentInfo[] newArray(int size) {
            return new DeviceContentInfo[size];
        }
    };

    public String manufacturer = null;
    public String model = null;
    public String hwVersion = null;
    public String swVersion = null;
    public String uuid = null;
    public String deviceName = null;
    public String localAddress = null;
    public boolean supportProprietary = false;
    public boolean canInstallCustomizedVer = false;

    public DeviceContentInfo() {
    }

    protected DeviceContentInfo(Parcel in) {
        manufacturer = in.readString();
        model = in.readString();
        hwVersion = in.readString();
        swVersion = in.readString();
        uuid = in.readString();
        deviceName = in.readString();
        localAddress = in.readString();
        supportProprietary = in.readInt() != 0;
        canInstallCustomizedVer = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(hwVersion);
        dest.writeString(swVersion);
        dest.writeString(uuid);
        dest.writeString(deviceName);
        dest.writeString(localAddress);
        dest.writeInt(supportProprietary ? 1 : 0);
        dest.writeInt(canInstallCustomizedVer ? 1 : 0);
    }

    @Override
    public String toString() {
        return "DeviceContentInfo{manufacturer='" + manufacturer + "', model='" + model
                + "', deviceName='" + deviceName + "'}";
    }
}
